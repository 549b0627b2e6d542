/*
 * Loads and caches definition records, and lazily parses the data of a pending resource into
 * entries. loadParam and loadClientHolder take the same path: look in the LruCache, and on a miss
 * read bytes from an archive, decode them into a new object, finish it and cache it under its id.
 * loadClientHolder also recurses to apply up to three template pairs, then strips restricted items
 * when GameSettings.unrestricted is false. Each instance shares cachedEntries and pendingSource
 * across its resolve methods, which can be polled until the reader reports it is done.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

public class ResourceLoader {
	public static int getCount(RenderHelper renderHelper) {
		return renderHelper.count * -1558912725;
	}

	public static ParamDefinition loadParam(int id, int guard) {
		try {
			// A cache hit returns at once, but only when guard is below 779573065; otherwise it
			// throws IllegalStateException.
			ParamDefinition paramDefinition = (ParamDefinition) LruCache.get(
					ParamDefinition.cache, id);
			if (null != paramDefinition) {
				if (guard >= 779573065) {
					throw new IllegalStateException();
				}
				return paramDefinition;
			}
			// If the file is missing the bytes are null, and the object is left undecoded. It
			// still gets defaults and is cached, so later calls for that id hit the cache while
			// the entry remains.
			byte[] bytes = ConfigArchives.paramArchive.getFile(11, id, 584982574);
			paramDefinition = new ParamDefinition();
			if (null != bytes) {
				if (guard >= 779573065) {
					throw new IllegalStateException();
				}
				ParamDefinition.decode(paramDefinition, new ByteStream(bytes),
						1302923407);
			}
			ParamDefinition.initDefaults(paramDefinition, (byte) 1);
			LruCache.put(ParamDefinition.cache, paramDefinition, id);
			return paramDefinition;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "kb.ag(" + ')');
		}
	}

	ResourceLoader(ResourceReader fs) {
		// The loader starts with no parsed entries and waits for fs to report that it is done.
		pendingSource = fs;
	}

	EntryArray resolveEntries(int guard) {
		try {
			// The data is parsed at most once. While isDone is false, each call returns null and
			// keeps the reader. After the reader is dropped, every call returns the same
			// cachedEntries, which is null if no data arrived.
			if (cachedEntries == null) {
				if (guard >= -575447348) {
					throw new IllegalStateException();
				}
				if (null != pendingSource) {
					if (guard >= -575447348) {
						throw new IllegalStateException();
					}
					if (pendingSource.isDone((byte) -2)) {
						if (guard >= -575447348) {
							throw new IllegalStateException();
						}
						// getData is called twice: once to test for null and once to pass the data
						// to the parser.
						if (ResourceReader.getData(pendingSource, (byte) 2) != null) {
							if (guard >= -575447348) {
								throw new IllegalStateException();
							}
							cachedEntries = EntryParser.parse(ResourceReader.getData(pendingSource,
											(byte) -33), (byte) 1);
						}
						// The reader is dropped whether or not data arrived, so a load that
						// produced no data stays null for this instance and is never retried.
						pendingSource = null;
					}
				}
			}
			return cachedEntries;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "kb.ak(" + ')');
		}
	}

	/**
	 * Uses the same polling and one-time parse as resolveEntries, but takes no guard parameter.
	 * The later resolve methods repeat this body with different byte arguments.
	 */
	EntryArray resolveFirst() {
		if (cachedEntries == null && null != pendingSource
				&& pendingSource.isDone((byte) -27)) {
			if (ResourceReader.getData(pendingSource, (byte) -96) != null)
				cachedEntries = EntryParser.parse(
						ResourceReader.getData(pendingSource, (byte) -79),
						(byte) 1);
			pendingSource = null;
		}
		return cachedEntries;
	}

	EntryArray resolveSecond() {
		if (cachedEntries == null && null != pendingSource
				&& pendingSource.isDone((byte) -20)) {
			if (ResourceReader.getData(pendingSource, (byte) -63) != null)
				cachedEntries = EntryParser.parse(
						ResourceReader.getData(pendingSource, (byte) -42),
						(byte) 1);
			pendingSource = null;
		}
		return cachedEntries;
	}

	EntryArray resolveThird() {
		if (cachedEntries == null && null != pendingSource
				&& pendingSource.isDone((byte) -31)) {
			if (ResourceReader.getData(pendingSource, (byte) -123) != null)
				cachedEntries = EntryParser.parse(
						ResourceReader.getData(pendingSource, (byte) -114),
						(byte) 1);
			pendingSource = null;
		}
		return cachedEntries;
	}

	/**
	 * A malformed URL leaves pendingSource null, so every resolve call on this instance returns
	 * null.
	 */
	ResourceLoader(String url, FileStore fs) {
		try {
			pendingSource = FileStore.openUrl(fs, new URL(url), (byte) 82);
		} catch (MalformedURLException e) {
			pendingSource = null;
		}
	}

	EntryArray resolveFourth() {
		if (cachedEntries == null && null != pendingSource
				&& pendingSource.isDone((byte) 55)) {
			if (ResourceReader.getData(pendingSource, (byte) -79) != null)
				cachedEntries = EntryParser.parse(
						ResourceReader.getData(pendingSource, (byte) -54),
						(byte) 1);
			pendingSource = null;
		}
		return cachedEntries;
	}


	/**
	 * Every guard check throws IllegalStateException unless guard is -1752383175, the same value
	 * the recursive calls pass. Template references must not lead back to an id that is still
	 * loading, because an object enters the cache only after all its template loads return.
	 */
	public static ClientHolder loadClientHolder(int id, int guard) {
		try {
			ClientHolder clientHolder = (ClientHolder) LruCache.get(
					ClientHolder.cache, id);
			if (null != clientHolder) {
				if (guard != -1752383175) {
					throw new IllegalStateException();
				}
				return clientHolder;
			}
			byte[] config = StringUtil.definitionArchive.getFile(10, id, 584982574);
			clientHolder = new ClientHolder();
			clientHolder.id = id * 731799639;
			if (config != null) {
				if (guard != -1752383175) {
					throw new IllegalStateException();
				}
				ClientHolder.decode(clientHolder, new ByteStream(config), 82289904);
			}
			clientHolder.postDecode(1771536038);
			// A template id of -1, after scaling, means no template. Otherwise the template and
			// its source are both loaded through this method, so they share the same cache.
			if (-1 != -1756350359 * clientHolder.templateId) {
				if (guard != -1752383175) {
					throw new IllegalStateException();
				}
				clientHolder.applyTemplate(
						(loadClientHolder(-1756350359 * clientHolder.templateId, -1752383175)),
						(loadClientHolder(-279611401 * clientHolder.templateSourceId, -1752383175)),
						(byte) -13);
			}
			if (-1 != clientHolder.altTemplateId * -905965499) {
				if (guard != -1752383175) {
					throw new IllegalStateException();
				}
				clientHolder.applyAltTemplate((loadClientHolder(-905965499 * clientHolder.altTemplateId,
								-1752383175)),
						(loadClientHolder(552268435 * clientHolder.altSourceId, -1752383175)),
						-776631127);
			}
			if (-1 != -446176385 * clientHolder.thirdTemplateId)
				ClientHolder.applyThirdTemplate(clientHolder, (loadClientHolder(
						-446176385 * clientHolder.thirdTemplateId, -1752383175)),
						(loadClientHolder(261173237 * clientHolder.thirdSourceId, -1752383175)),
						(byte) 54);
			// Restriction handling runs only when GameSettings.unrestricted is false and the item
			// is restricted. Because it runs after the templates, its assignments are the final
			// values.
			if (!GameSettings.unrestricted) {
				if (guard != -1752383175) {
					throw new IllegalStateException();
				}
				if (clientHolder.restricted) {
					// The name suffix is appended only when none of the three template ids is set.
					if (-1 == -1756350359 * clientHolder.templateId) {
						if (guard != -1752383175) {
							throw new IllegalStateException();
						}
						if (clientHolder.altTemplateId * -905965499 == -1) {
							if (guard != -1752383175) {
								throw new IllegalStateException();
							}
							if (-446176385 * clientHolder.thirdTemplateId == -1) {
								if (guard != -1752383175) {
									throw new IllegalStateException();
								}
								clientHolder.name = (clientHolder.name
										+ OptionPrefixes.nameSuffix);
							}
						}
					}
					clientHolder.displayText = OptionPrefixes.replacementText;
					clientHolder.active = false;
					clientHolder.visible = false;
					clientHolder.options.clear(-382953070);
					clientHolder.options.set(2, OptionPrefixes.optionText, 454599448);
					// Every action slot except index 4 is cleared, together with the matching
					// actionExtras slot when that array exists.
					for (int leftOverWidth = 0; leftOverWidth < clientHolder.actions.length; leftOverWidth++) {
						if (guard != -1752383175) {
							throw new IllegalStateException();
						}
						if (4 != leftOverWidth) {
							if (null != clientHolder.actionExtras) {
								if (guard != -1752383175) {
									throw new IllegalStateException();
								}
								clientHolder.actionExtras[leftOverWidth] = null;
							}
							clientHolder.actions[leftOverWidth] = null;
						}
					}
					clientHolder.cost = -2133468910;
					clientHolder.category = 0;
					clientHolder.slotIndex = -1910353587;
					// Removes each param whose ParamDefinition is visible. leftOverX becomes 1 if
					// any param stays, and if none stays the whole params table is set to null.
					if (null != clientHolder.params) {
						if (guard != -1752383175) {
							throw new IllegalStateException();
						}
						int leftOverX = 0;
						for (SceneEntity objCache = clientHolder.params.first(); null != objCache; objCache = clientHolder.params
								.next()) {
							if (loadParam((int) objCache.key, -147159662).visible) {
								if (guard != -1752383175) {
									throw new IllegalStateException();
								}
								objCache.remove();
							} else
								leftOverX = 1;
						}
						if (leftOverX == 0) {
							if (guard != -1752383175) {
								throw new IllegalStateException();
							}
							clientHolder.params = null;
						}
					}
				}
			}
			// The object is cached only after all changes are made, so a later hit returns the
			// finished and possibly restricted object.
			LruCache.put(ClientHolder.cache, clientHolder, id);
			return clientHolder;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "kb.ag(" + ')');
		}
	}

	EntryArray resolveFifth() {
		if (cachedEntries == null && null != pendingSource
				&& pendingSource.isDone((byte) 77)) {
			if (ResourceReader.getData(pendingSource, (byte) -95) != null)
				cachedEntries = EntryParser.parse(
						ResourceReader.getData(pendingSource, (byte) -86),
						(byte) 1);
			pendingSource = null;
		}
		return cachedEntries;
	}


	/**
	 * Holds the parsed result, which stays null until the reader is done and has returned data.
	 */
	EntryArray cachedEntries;
	/**
	 * Holds the reader still being awaited. It becomes null once consumed, or at once when the URL
	 * could not be parsed.
	 */
	ResourceReader pendingSource;
	static final int CACHE_SIZE = 73;
	public static final int BUFFER_CAPACITY = 32768;
}
