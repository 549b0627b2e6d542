/*
 * Callers on any thread add requests to pending and unsent under this object's monitor. A daemon
 * connection thread connects, queues everything pending again with the master-table request in
 * front, and starts a writer thread that drains unsent into the socket while it reads the replies
 * itself. Each reply is matched by its (archive id, group) key to a pending request and passed to
 * deliver, which either hands out the master table or checks the CRC and stores the group.
 * notifyAll wakes the writer when work arrives or the connection ends. After a failure the thread
 * waits five seconds and connects again until close is called.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.CRC32;

/**
 * The update-server client. It keeps one connection to host:port (client.serverHost and
 * client.updatePort by default) and asks for groups on behalf of the attached Cache2 archives.
 *
 * Protocol: a request is 6 bytes: 1 if urgent else 0, the archive id, and the group id as an int.
 * A reply is the archive id (1 byte), the group id (int), the length (int) and that many bytes of
 * packed data. Archive 255 holds the indexes: its group n is the index of archive n, and its group
 * 255 is the master table, one (crc, version) pair of ints per archive, which is requested first
 * on every connection and passed to each attached archive's setExpected.
 *
 * The master table is also kept on disk, as group 255 of the index store (the attached archives'
 * backupSource). When a stored copy exists, the archives are given their entries from it and the
 * connection is opened only when a request must go out; without one, it opens on the first attach.
 */
public class ArchiveStore2 implements Runnable {
	/**
	 * A failed CRC is retried while ++errors stays below 3, so a group is checked at most three
	 * times: the first reply and two retries. After the third failure nothing re-queues it.
	 */
	static final int MAX_ERRORS = 3;

	/** One outstanding request. */
	static final class Request {
		/**
		 * Null for the master-table request that run queues itself; keep false marks a prefetch
		 * from requestFlush.
		 */
		Cache2 archive;
		int archiveId;
		int group;
		int crc;
		boolean urgent;
		boolean keep;
		int errors;
	}

	final String host;
	final int port;
	final Cache2[] archives = new Cache2[256];
	/**
	 * One request per key: it stays in pending from the first ask until its reply is read, and
	 * deliver puts it back only for a retry.
	 */
	final HashMap<Long, Request> pending = new HashMap<>();
	/**
	 * Requests still to be written; urgent ones go to the front and the writer thread polls from
	 * the front.
	 */
	final ArrayDeque<Request> unsent = new ArrayDeque<>();
	/** The last master table received (8 bytes per archive), or null. */
	byte[] masterTable;
	/** The index store the master table is read from and written to (group 255), or null. */
	FileSource masterSource;
	/** Archives already given their master table entry. */
	final boolean[] expected = new boolean[256];
	Thread thread;
	volatile boolean closed;
	volatile Socket socket;
	/**
	 * -1 means no reply is being read; keyOf never yields -1 for archive ids 0 to 255.
	 */
	long receivingKey = -1L;
	int receivedBytes;
	int receivingLength;

	public ArchiveStore2() {
		this(client.serverHost, client.updatePort);
	}

	public ArchiveStore2(String host, int port) {
		this.host = host;
		this.port = port;
	}

	static long keyOf(int archiveId, int group) {
		// The group is masked so a negative group cannot sign-extend over the archive id; keyOf(2,
		// 5) is 0x0000000200000005.
		return (long) archiveId << 32 | group & 0xffffffffL;
	}

	/**
	 * Records archive as the owner of archive id. The first archive with an index store brings the
	 * stored master table, if any; without one the connection thread starts.
	 */
	void attach(Cache2 archive, int archiveId, int guard) {
		boolean known;
		synchronized (this) {
			archives[archiveId] = archive;
			if (masterSource == null && archive.backupSource != null) {
				masterSource = archive.backupSource;
				masterTable = masterSource.read(255);
			}

			// An entry counts only if the table covers it (archive 3 needs at least 32 bytes) and
			// the archive has not been given it yet.
			known = masterTable != null && masterTable.length >= archiveId * 8 + 8 && !expected[archiveId];
			if (known) {
				expected[archiveId] = true;
			}

			// With a stored table the connection waits for the first request; without one it must
			// open now to get the table.
			if (masterTable == null) {
				connect();
			}
		}

		if (known) {
			expect(archive, archiveId);
		}
	}

	/** Starts the connection thread, once. */
	synchronized void connect() {
		// The thread field keeps a second call from starting another connection thread.
		if (thread == null) {
			thread = new Thread(this, "Update client");
			thread.setDaemon(true);
			thread.start();
		}
	}

	/** Passes the master table's crc and version of archive id to archive.setExpected. */
	void expect(Cache2 archive, int archiveId) {
		ByteStream stream = new ByteStream(masterTable);
		stream.offset = archiveId * 8 * 228932457;
		int crc = stream.readInt((byte) 0);
		int version = stream.readInt((byte) 0);
		archive.setExpected(crc, version, 0);
	}

	/**
	 * Asks for a group, once: a repeated ask only raises an existing request to urgent. The reply
	 * is checked against crc and handed to archive.storeBlock (whole for archive 255).
	 */
	public static void fetchRequest(ArchiveStore2 store, Cache2 archive, int archiveId, int group, int crc,
			byte priority, boolean urgent, int guard) {
		// keep is true, so storeBlock is told to keep the group in memory.
		store.request(archive, archiveId, group, crc, urgent, true);
	}

	/** Asks again after a failed check; same as fetchRequest. */
	void reportError(Cache2 archive, int archiveId, int group, int crc, byte priority, boolean urgent) {
		request(archive, archiveId, group, crc, urgent, true);
	}

	/**
	 * Fetches a group into the disk cache without keeping it in memory (a background prefetch). The
	 * archive's index must be loaded.
	 */
	static void requestFlush(ArchiveStore2 store, int archiveId, int group, byte guard) {
		Cache2 archive = store.archives[archiveId];
		// Groups outside the loaded index, or an archive with no index, are ignored; the expected
		// crc comes from that index.
		if (archive != null && archive.crcs != null && group >= 0 && group < archive.crcs.length) {
			store.request(archive, archiveId, group, archive.crcs[group], false, false);
		}
	}

	synchronized void request(Cache2 archive, int archiveId, int group, int crc, boolean urgent, boolean keep) {
		long key = keyOf(archiveId, group);
		Request request = pending.get(key);
		if (request != null) {
			if (urgent && !request.urgent) {
				request.urgent = true;
				// An upgraded request is pushed to the front so it goes out before queued
				// prefetches.
				unsent.addFirst(request);
				notifyAll();
			}

			// A prefetch followed by a real fetch of the same group keeps the data in memory.
			request.keep |= keep;
			return;
		}

		request = new Request();
		request.archive = archive;
		request.archiveId = archiveId;
		request.group = group;
		request.crc = crc;
		request.urgent = urgent;
		request.keep = keep;
		pending.put(key, request);
		if (urgent) {
			unsent.addFirst(request);
		} else {
			unsent.addLast(request);
		}

		// The connection may not be open yet when a stored master table was found, so the first
		// request starts it.
		connect();
		notifyAll();
	}

	/** Percent of the group received so far: only the reply being read counts; else 0. */
	synchronized int queryAvailability(int archiveId, int group, int guard) {
		if (receivingKey == keyOf(archiveId, group) && receivingLength > 0) {
			// 100L keeps the product in long range; 250 of 1000 bytes gives 25.
			return (int) (receivedBytes * 100L / receivingLength);
		}

		return 0;
	}

	/** Ends the connection and the thread. */
	public void close() {
		// Set before notifying so the woken writer sees it; closing the socket makes the reader's
		// blocked read fail.
		closed = true;
		synchronized (this) {
			notifyAll();
		}

		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
	}

	@Override
	public void run() {
		while (!closed) {
			try (Socket connection = new Socket()) {
				// The connect attempt gives up after 10 seconds, and the IOException path then
				// retries.
				connection.connect(new InetSocketAddress(host, port), 10000);
				connection.setTcpNoDelay(true);
				// Published so close can close it and the writer can tell its connection has been
				// replaced.
				socket = connection;
				synchronized (this) {
					// Everything outstanding is asked again on a new connection.
					unsent.clear();
					for (Request request : pending.values()) {
						if (request.urgent) {
							unsent.addFirst(request);
						} else {
							unsent.addLast(request);
						}
					}
				}

				// Added after the rebuild as urgent, so it sits at the front and is the first
				// thing written.
				request(null, 255, 255, 0, true, true);
				Thread writer = new Thread(() -> writeRequests(connection), "Update client writer");
				writer.setDaemon(true);
				writer.start();
				// Returns only on close or by throwing; try-with-resources then closes the
				// connection.
				readReplies(new DataInputStream(connection.getInputStream()));
			} catch (IOException e) {
				// the connection is tried again below
			}

			socket = null;
			synchronized (this) {
				// No reply is in flight any more, so queryAvailability falls back to 0; notifyAll
				// lets the writer see that socket changed and exit.
				receivingKey = -1L;
				notifyAll();
			}

			if (!closed) {
				try {
					// An interrupt during the wait ends the thread for good.
					Thread.sleep(5000L);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	void writeRequests(Socket connection) {
		try {
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			while (!closed && !connection.isClosed()) {
				Request request;
				synchronized (this) {
					// The one-second timeout rechecks closed and socket even without a notify; the
					// loop ends with null when the connection is replaced or closed.
					while ((request = unsent.poll()) == null && !closed && socket == connection) {
						wait(1000L);
					}
				}

				if (request == null) {
					return;
				}

				// Six bytes per request: urgency flag, archive id, group int.
				out.writeByte(request.urgent ? 1 : 0);
				out.writeByte(request.archiveId);
				out.writeInt(request.group);
				out.flush();
			}
		} catch (IOException | InterruptedException e) {
			try {
				// Closing the socket makes the reader's read fail, so run drops this connection
				// and connects again.
				connection.close();
			} catch (IOException e2) {
			}
		}
	}

	void readReplies(DataInputStream in) throws IOException {
		while (!closed) {
			int archiveId = in.readUnsignedByte();
			int group = in.readInt();
			int length = in.readInt();
			// A length outside 0 to 100,000,000 ends the connection through the IOException, so
			// the next connection asks for everything again.
			if (length < 0 || length > 100000000) {
				throw new IOException("bad length " + length);
			}

			long key = keyOf(archiveId, group);
			synchronized (this) {
				receivingKey = key;
				receivedBytes = 0;
				receivingLength = length;
			}

			// Room for the 4-byte version trailer that Cache2.storeBlock writes over.
			byte[] data = new byte[archiveId == 255 ? length : length + 4];
			readFully(in, data, length, key);
			Request request;
			synchronized (this) {
				receivingKey = -1L;
				// A reply with no pending request is read fully, so the stream stays aligned, and
				// then dropped.
				request = pending.remove(key);
			}

			if (request != null) {
				try {
					deliver(request, data, length);
				} catch (RuntimeException e) {
					// A failing handler is only printed, so one bad group does not drop the
					// connection.
					e.printStackTrace();
				}
			}
		}
	}

	void readFully(InputStream in, byte[] data, int length, long key) throws IOException {
		int done = 0;
		while (done < length) {
			int count = in.read(data, done, length - done);
			if (count < 0) {
				throw new IOException("end of stream");
			}

			done += count;
			synchronized (this) {
				// Updated after every read so queryAvailability can report progress while the
				// reply is still arriving.
				receivedBytes = done;
			}
		}
	}

	void deliver(Request request, byte[] data, int length) {
		if (request.archiveId == 255 && request.group == 255) {
			// Each attached archive is given its entry once; archives attached later get theirs
			// in attach. A table that differs from the one held is stored for the next start.
			if (masterSource != null && !Arrays.equals(data, masterTable)) {
				// The table is written only when an index store exists and the new table differs
				// from the held one.
				Status.queueWrite(255, data, masterSource, (byte) 0);
			}

			// Bounded by both the 256 slots and the table size: 40 bytes covers ids 0 to 4.
			for (int id = 0; id < archives.length && id * 8 + 8 <= length; id++) {
				Cache2 archive;
				synchronized (this) {
					// Replaced under the lock so a concurrent attach reads the new table.
					masterTable = data;
					archive = archives[id];
					if (archive == null || expected[id]) {
						continue;
					}

					expected[id] = true;
				}

				// Called outside the lock; the expected flag already set above keeps attach from
				// giving the same entry again.
				expect(archive, id);
			}

			return;
		}

		CRC32 crc32 = new CRC32();
		crc32.update(data, 0, length);
		// The CRC32 value is truncated to its low 32 bits to compare with the int crc from the
		// index.
		if ((int) crc32.getValue() != request.crc) {
			if (++request.errors < MAX_ERRORS) {
				synchronized (this) {
					// readReplies already removed it from pending, so it is put back and queued at
					// the end.
					pending.put(keyOf(request.archiveId, request.group), request);
					unsent.addLast(request);
					notifyAll();
				}
			}

			return;
		}

		if (request.archive != null) {
			// The last argument is true for archive 255, so index groups are stored whole, without
			// the version trailer.
			request.archive.storeBlock(request.group, data, request.archiveId == 255, request.keep, (byte) 0);
		}
	}

	/** Set on leaving the title screen: later requests go out as a logged-in client's (ClientState.changeState). */
	static boolean loggedIn;
	static int displayMode;

	static void reload(int displayMode, boolean loggedIn, byte guard) {
		// Only stores both values; nothing else in this class changes.
		ArchiveStore2.displayMode = displayMode;
		ArchiveStore2.loggedIn = loggedIn;
	}
}
