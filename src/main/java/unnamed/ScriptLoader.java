/*
 * Decodes an opcode stream in which only opcode 2 has an effect: it sets flagged. Any other
 * non-zero opcode is skipped with no payload read, and 0 ends the stream. Several loops and static
 * setters repeat the same work under different names, and every setter writes the shared source
 * archive.
 */
package unnamed;

public class ScriptLoader extends ListNode {

    public static LruCache cache;
    public boolean flagged;
    public static Archive source;
    static int counter;


    public static void setCache(Archive archive) {
        ScriptLoader.source = archive;
    }

    public void readAll(ByteStream stream) {
        while(true) {
            int opcode = stream.readUByteRawAlt((byte) 7);
            if(opcode == 0) {
                return;
            }

            this.readTag(stream, opcode, (byte) 47);
        }
    }

    /**
     * Every caller shown passes a guard above 1. A guard of 1 or less throws
     * IllegalStateException, on opcode 2 only and before flagged is set.
     */
    void readTag(ByteStream stream, int opcode, byte guard) {
		try {
			if (2 == opcode) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}

				this.flagged = true;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pq.az(" + ')');
		}
	}

    /**
     * Unlike the other loops, this one checks token at the terminator. A 0 opcode with any token
     * other than 20897183 throws, wrapped, after the tags before it have been applied.
     */
    public void readUntilEnd(ByteStream stream, int token) {
		try {
			while (true) {
				int opcode = stream.readUByteRawAlt((byte) 86);
				if (opcode == 0) {
					if (token != 20897183) {
						throw new IllegalStateException();
					}
					break;
				}
				this.readTag(stream, opcode, (byte) 28);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pq.ag(" + ')');
		}
	}


    public static void setLoaderStatic(Archive archive) {
        ScriptLoader.source = archive;
    }

    public static void setArchive(Archive archive) {
        ScriptLoader.source = archive;
    }

    void readFlag(ByteStream stream, int opcode) {
        if(2 == opcode) {
            this.flagged = true;
        }

    }

    public static void setStore(Archive archive) {
        ScriptLoader.source = archive;
    }

    public void readLoop(ByteStream stream) {
        while(true) {
            int opcode = stream.readUByteRawAlt((byte) -11);
            if(opcode == 0) {
                return;
            }

            this.readTag(stream, opcode, (byte) 113);
        }
    }

    /**
     * A null loader ends in NullPointerException through readLoop. Otherwise the same loop runs
     * directly.
     */
    public static void readAllStatic(ScriptLoader loader, ByteStream stream) {
        if(null == loader) {
            loader.readLoop(stream);
        } else {
            while(true) {
                int opcode = stream.readUByteRawAlt((byte) -27);
                if(opcode == 0) {
                    return;
                }

                loader.readTag(stream, opcode, (byte) 112);
            }
        }
    }

    void readFlagAlt(ByteStream stream, int opcode) {
        if(2 == opcode) {
            this.flagged = true;
        }

    }

    void readFlagLast(ByteStream stream, int opcode) {
        if(2 == opcode) {
            this.flagged = true;
        }

    }

    static {
        cache = new LruCache(64);
    }
}
