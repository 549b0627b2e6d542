package unnamed;

public class ParamDefinition extends ListNode implements net.runelite.api.ParamComposition {

	static final int TYPE_CODE = 7;

	public int intValue;

	static LruCache cache = new LruCache(64);

	int type;

	static final int DEFAULT_CODE = 62;

	public long longValue;

	public String stringValue;

	boolean visible = true;

	@Deprecated
	static final int LEGACY_FLAG = 1;

	public Object getValue(int arg0) {
		try {
			if (isIntType(1558549487)) {
				if (arg0 <= 501095062)
					throw new IllegalStateException();
				return stringValue;
			}
			if (isLongType((short) 10000)) {
				if (arg0 <= 501095062)
					throw new IllegalStateException();
				return longValue * 7885969468784509699L;
			}
			return 1990887085 * intValue;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.as(" + ')');
		}
	}

	void postDecode() {
	}

	public boolean isIntType(int arg0) {
		try {
			boolean equals;
			if (ValueTypes.getTextureDefinition(type * -1525764549, -1861702859) == ValueType2.STRING) {
				if (arg0 == 1395981233)
					throw new IllegalStateException();
				equals = true;
			} else {
				equals = false;
			}
			return equals;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.aw(" + ')');
		}
	}

	public boolean isLongType(short arg0) {
		try {
			boolean equals;
			if (ValueTypes.getTextureDefinition(-1525764549 * type, -1777565536) == ValueType2.LONG) {
				if (arg0 != 10000)
					throw new IllegalStateException();
				equals = true;
			} else {
				equals = false;
			}
			return equals;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.ay(" + ')');
		}
	}

	public static void setArchive(Archive arg0) {
		ArchiveHolder.archive = arg0;
	}

	public static void setArchiveAlt(Archive arg0) {
		ArchiveHolder.archive = arg0;
	}

	public static void setArchiveB(Archive arg0) {
		ArchiveHolder.archive = arg0;
	}

	public static void setArchiveC(Archive arg0) {
		ArchiveHolder.archive = arg0;
	}

	void readLoop(ByteStream arg0) {
		while (true) {
			int opcode = arg0.readUByteRawAlt((byte) 35);
			if (0 == opcode)
				break;
			readField(this, arg0, opcode, -1144008440);
		}
	}

	public static void setArchiveD(Archive arg0) {
		ArchiveHolder.archive = arg0;
	}

	public static void decodeStatic(ParamDefinition arg0, ByteStream arg1, int arg2) {
		if (arg0 == null)
			arg0.isLongTypeAlt2();
		if (1 == arg2) {
			int arg4 = ByteStream.readByteStatic(arg1, -1678514328) & 255;
			if (0 == arg4)
				throw new IllegalArgumentException("" + Integer.toString(arg4, 16));
			if (arg4 >= 128 && arg4 < 160) {
				int arg5 = NumUtil.charTable[arg4 - 128];
				if (0 == arg5)
					arg5 = 1495299249;
				arg4 = arg5;
			}
			if ('s' == (char) arg4) {
				arg0.type = 1720142380;
			} else {
				arg0.type = 0;
			}
		} else if (arg2 == 8) {
			arg0.type = -408147831 * arg1.readUByteRawAlt((byte) 30);
		} else if (2 == arg2) {
			arg0.intValue = -1626071294 * arg1.readInt((byte) -87);
		} else if (4 == arg2) {
			arg0.visible = false;
		} else if (arg2 == 5) {
			arg0.stringValue = ByteStream.readStringStaticB(arg1, 1907002398);
		} else if (7 == arg2) {
			arg0.longValue = ByteStream.readLongStatic(arg1, -591437018) * 4666074788307992491L;
		}
	}

	public static ParamDefinition getParam(int arg0) {
		ParamDefinition def = (ParamDefinition) LruCache.get(cache, arg0);
		if (null != def)
			return def;
		byte[] data = ArchiveHolder.archive.loadFile(11, arg0, 584982574);
		def = new ParamDefinition();
		if (null != data)
			decode(def, new ByteStream(data), -939602512);
		initDefaults(def, (byte) 1);
		LruCache.put(cache, def, arg0);
		return def;
	}

	public Object getValueOf() {
		if (isIntType(138295933))
			return stringValue;
		if (isLongType((short) 10000))
			return longValue * 7885969468784509699L;
		return 1990887085 * intValue;
	}

	public boolean hasLongType() {
		return ValueTypes.getTextureDefinition(-1525764549 * type, -1905233451) == ValueType2.LONG;
	}

	public static void clearCache() {
		cache.clear();
	}

	public static void clearCacheAlt() {
		cache.clear();
	}

	void readLoopAlt(ByteStream arg0) {
		while (true) {
			int opcode = arg0.readUByteRawAlt((byte) 91);
			if (0 == opcode)
				break;
			readField(this, arg0, opcode, 1114925403);
		}
	}

	public static void decode(ParamDefinition arg0, ByteStream arg1, int arg2) {
		if (arg0 == null)
			arg0.readLoopEx(arg1, arg2);
		try {
			while (true) {
				int opcode = arg1.readUByteRawAlt((byte) 13);
				if (0 == opcode)
					break;
				readField(arg0, arg1, opcode, -1842455528);
			}
			if (arg2 == -680467369)
				throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.ae(" + ')');
		}
	}

	public boolean isLongTypeAlt() {
		return ValueTypes.getTextureDefinition(-1525764549 * type, -1819732557) == ValueType2.LONG;
	}

	void readFieldAlt(ByteStream arg0, int arg1) {
		if (1 == arg1) {
			int arg3 = ByteStream.readByteStatic(arg0, 536784170) & 255;
			if (0 == arg3)
				throw new IllegalArgumentException("" + Integer.toString(arg3, 16));
			if (arg3 >= 128 && arg3 < 160) {
				char arg4 = NumUtil.charTable[arg3 - 128];
				if ('\u0000' == arg4)
					arg4 = '?';
				arg3 = arg4;
			}
			if ('s' == (char) arg3) {
				type = 1720142380;
			} else {
				type = 0;
			}
		} else if (arg1 == 8) {
			type = -1861092621 * arg0.readUByteRawAlt((byte) 5);
		} else if (2 == arg1) {
			intValue = 63622437 * arg0.readInt((byte) -110);
		} else if (4 == arg1) {
			visible = false;
		} else if (arg1 == 5) {
			stringValue = ByteStream.readStringStaticB(arg0, -1516256481);
		} else if (7 == arg1) {
			longValue = ByteStream.readLongStatic(arg0, -66460691) * 4666074788307992491L;
		}
	}

	public static void initDefaults(ParamDefinition arg0, byte arg1) {
		if (arg0 == null)
			arg0.init(arg1);
		try {
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.av(" + ')');
		}
	}

	void readFieldAlt2(ByteStream arg0, int arg1) {
		if (1 == arg1) {
			int arg3 = ByteStream.readByteStatic(arg0, -1452906827) & 255;
			if (0 == arg3)
				throw new IllegalArgumentException("" + Integer.toString(arg3, 16));
			if (arg3 >= 128 && arg3 < -2006440042) {
				int arg4 = NumUtil.charTable[arg3 - 128];
				if (0 == arg4)
					arg4 = -712355577;
				arg3 = arg4;
			}
			if ('s' == (char) arg3) {
				type = 1720142380;
			} else {
				type = 0;
			}
		} else if (arg1 == 8) {
			type = -1327802399 * arg0.readUByteRawAlt((byte) -54);
		} else if (2 == arg1) {
			intValue = -1581362012 * arg0.readInt((byte) -120);
		} else if (4 == arg1) {
			visible = false;
		} else if (arg1 == 5) {
			stringValue = ByteStream.readStringStaticB(arg0, 2074935209);
		} else if (7 == arg1) {
			longValue = ByteStream.readLongStatic(arg0, -624298242) * 4666074788307992491L;
		}
	}

	ParamDefinition() {
	}

	public boolean isStringType() {
		return ValueTypes.getTextureDefinition(-1525764549 * type, -1849809140) == ValueType2.STRING;
	}

	public static ParamDefinition loadParam(int arg0) {
		ParamDefinition def = (ParamDefinition) LruCache.get(cache, arg0);
		if (null != def)
			return def;
		byte[] data = ArchiveHolder.archive.loadFile(11, arg0, 584982574);
		def = new ParamDefinition();
		if (null != data)
			decode(def, new ByteStream(data), -338501424);
		initDefaults(def, (byte) 1);
		LruCache.put(cache, def, arg0);
		return def;
	}

	public static void readField(ParamDefinition arg0, ByteStream arg1, int arg2, int arg3) {
		if (arg0 == null)
			arg0.readFieldB(arg1, arg2, arg2);
		else {
			try {
				if (1 == arg2) {
					if (arg3 == 1461045985)
						throw new IllegalStateException();
					int arg5 = ByteStream.readByteStatic(arg1, 325553018) & 255;
					if (0 == arg5) {
						if (arg3 == 1461045985)
							throw new IllegalStateException();
						throw new IllegalArgumentException("" + Integer.toString(arg5, 16));
					}
					if (arg5 >= 128) {
						if (arg3 == 1461045985)
							throw new IllegalStateException();
						if (arg5 < 160) {
							if (arg3 == 1461045985)
								return;
							char arg6 = NumUtil.charTable[arg5 - 128];
							if ('\u0000' == arg6)
								arg6 = '?';
							arg5 = arg6;
						}
					}
					if ('s' == (char) arg5) {
						if (arg3 == 1461045985)
							throw new IllegalStateException();
						arg0.type = 1720142380;
					} else {
						arg0.type = 0;
					}
				} else if (arg2 == 8) {
					if (arg3 == 1461045985)
						throw new IllegalStateException();
					arg0.type = -1861092621 * arg1.readUByteRawAlt((byte) 33);
				} else if (2 == arg2) {
					if (arg3 == 1461045985)
						throw new IllegalStateException();
					arg0.intValue = 63622437 * arg1.readInt((byte) -95);
				} else if (4 == arg2) {
					if (arg3 == 1461045985)
						throw new IllegalStateException();
					arg0.visible = false;
				} else if (arg2 == 5) {
					if (arg3 == 1461045985)
						throw new IllegalStateException();
					arg0.stringValue = ByteStream.readStringStaticB(arg1, -193208254);
				} else if (7 == arg2) {
					if (arg3 == 1461045985)
						return;
					arg0.longValue = ByteStream.readLongStatic(arg1, -757817385) * 4666074788307992491L;
				}
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "px.ah(" + ')');
			}
		}
	}

	public boolean isLongTypeAlt2() {
		return ValueTypes.getTextureDefinition(-1525764549 * type, -1821725786) == ValueType2.LONG;
	}

	static void reverseLongs(long[] arg0, int arg1, int arg2, int arg3) {
		try {
			for (; arg1 < arg2; arg1++, arg2--) {
				if (arg3 != -1375345270)
					throw new IllegalStateException();
				long arg5 = arg0[arg1];
				arg0[arg1] = arg0[arg2];
				arg0[arg2] = arg5;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.at(" + ')');
		}
	}

	public static Node2 insertRange(Node2 arg0, int arg1, int arg2, int arg3, int arg4, byte arg5) {
		try {
			Node2 prev = null;
			for (Node2 cur = arg0; cur != null; cur = cur.next) {
				if (-1666372233 * cur.end >= arg1 && 233761761 * cur.start <= arg2) {
					if (prev != null) {
						if (arg5 >= 8)
							throw new IllegalStateException();
						prev.next = cur.next;
					} else {
						arg0 = cur.next;
					}
					if (233761761 * cur.start < arg1) {
						if (arg5 >= 8)
							throw new IllegalStateException();
						Node2 newNode = new Node2(233761761 * cur.start, arg1 - 1, 1428995369 * cur.data1, 272571727 * cur.data2);
						if (null != prev) {
							newNode.next = prev.next;
						} else {
							newNode.next = arg0;
						}
						if (null != prev) {
							if (arg5 >= 8)
								throw new IllegalStateException();
							prev.next = newNode;
						} else {
							arg0 = newNode;
						}
						prev = newNode;
					}
					if (-1666372233 * cur.end > arg2) {
						if (arg5 >= 8)
							throw new IllegalStateException();
						Node2 newNode = new Node2(1 + arg2, -1666372233 * cur.end, cur.data1 * 1428995369, cur.data2 * 272571727);
						if (null != prev) {
							if (arg5 >= 8)
								throw new IllegalStateException();
							newNode.next = prev.next;
						} else {
							newNode.next = arg0;
						}
						if (prev != null) {
							if (arg5 >= 8)
								throw new IllegalStateException();
							prev.next = newNode;
						} else {
							arg0 = newNode;
						}
						prev = newNode;
					}
				} else {
					prev = cur;
				}
			}
			Node2 last = null;
			for (Node2 cur = arg0; null != cur; cur = cur.next) {
				if (arg5 >= 8)
					throw new IllegalStateException();
				if (233761761 * cur.start <= arg1) {
					last = cur;
				} else
					break;
			}
			Node2 newNode = new Node2(arg1, arg2, arg3, arg4);
			if (last != null) {
				if (arg5 >= 8)
					throw new IllegalStateException();
				newNode.next = last.next;
			} else {
				newNode.next = arg0;
			}
			if (null != last) {
				if (arg5 >= 8)
					throw new IllegalStateException();
				last.next = newNode;
			} else {
				arg0 = newNode;
			}
			return arg0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.az(" + ')');
		}
	}

	public int getIntValue() {
		return intValue * 1990887085;
	}

	public long getLongValue() {
		return longValue * 7885969468784509699L;
	}

	void init(byte arg0) {
		try {
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.av(" + ')');
		}
	}

	public String getStringValue() {
		return stringValue;
	}

	void readFieldB(ByteStream arg0, int arg1, int arg2) {
		try {
			if (1 == arg1) {
				if (arg2 == 1461045985)
					throw new IllegalStateException();
				int arg4 = ByteStream.readByteStatic(arg0, 325553018) & 255;
				if (0 == arg4) {
					if (arg2 == 1461045985)
						throw new IllegalStateException();
					throw new IllegalArgumentException("" + Integer.toString(arg4, 16));
				}
				if (arg4 >= 128) {
					if (arg2 == 1461045985)
						throw new IllegalStateException();
					if (arg4 < 160) {
						if (arg2 == 1461045985)
							return;
						char arg5 = NumUtil.charTable[arg4 - 128];
						if ('\u0000' == arg5)
							arg5 = '?';
						arg4 = arg5;
					}
				}
				if ('s' == (char) arg4) {
					if (arg2 == 1461045985)
						throw new IllegalStateException();
					type = 1720142380;
				} else {
					type = 0;
				}
			} else if (arg1 == 8) {
				if (arg2 == 1461045985)
					throw new IllegalStateException();
				type = -1861092621 * arg0.readUByte((byte) 33);
			} else if (2 == arg1) {
				if (arg2 == 1461045985)
					throw new IllegalStateException();
				intValue = 63622437 * arg0.readMediumSignedB((byte) -95);
			} else if (4 == arg1) {
				if (arg2 == 1461045985)
					throw new IllegalStateException();
				visible = false;
			} else if (arg1 == 5) {
				if (arg2 == 1461045985)
					throw new IllegalStateException();
				stringValue = ByteStream.readStringStaticB(arg0, -193208254);
			} else if (7 == arg1) {
				if (arg2 == 1461045985)
					return;
				longValue = ByteStream.readLongStatic(arg0, -757817385) * 4666074788307992491L;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.ah(" + ')');
		}
	}

	void readLoopEx(ByteStream arg0, int arg1) {
		try {
			while (true) {
				int shortOpcode = arg0.readShortSignedB((byte) 13);
				if (0 == shortOpcode)
					break;
				readField(this, arg0, shortOpcode, -1842455528);
			}
			if (arg1 == -680467369)
				throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "px.ae(" + ')');
		}
	}

}
