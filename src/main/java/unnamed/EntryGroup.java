/*
 * Decodes a group of typed entries and later replays them onto a Sprites object. Each read method
 * takes a hash long, an int version, then a run of type bytes ended by 0. Each type from 1 to 15
 * creates a different StateCodec subclass, which reads its own payload and is linked into children
 * in stream order. The applyUpdate methods apply the children only when the group's hash and
 * version match those carried by the Sprites, then move the Sprites on so the same group is not
 * accepted twice. The constructor builds children first and then decodes through
 * readEntriesChecked.
 */
package unnamed;

public class EntryGroup {
    public static final int MAX_LEVEL = 30;
    static EntryArray[] sharedEntries;
    static final int TYPE_CHILD = 2;
    /**
     * Decoded entries in the order they were read; only the constructor creates it, so every read
     * method relies on it already existing.
     */
    NodeList children;
    static final int TYPE_SEVEN = 7;
    /**
     * Stored multiplied by a fixed constant on read and compared through another constant, so set
     * it only through the read methods.
     */
    long hash;
    static final int TYPE_FIVE = 5;
    /**
     * Initial value before any read; kept in the same scaled form as values written by the read
     * methods.
     */
    public int version = -1404100429;
    public static final int TYPE_NINE = 9;
    static final int TYPE_ONE = 1;

    /**
     * Reads the hash and version, then loops on type bytes until a 0. An empty group is just the
     * header followed by 0. An unknown type throws a RuntimeException with an empty message after
     * hash, version and any earlier entries were already stored.
     */
    void readEntries(ByteStream buffer) {
        this.hash = ByteStream.readLongStatic(buffer, 1174823850) * 4429065240478798487L;
        this.version = buffer.readInt((byte) -14) * 1404100429;
        for (int type = buffer.readUByteRawAlt((byte) 8); type != 0; type = buffer.readUByteRawAlt((byte) -13)) {
            StateCodec codec;
            if (type == 3) {
                codec = new TextEntry(this);
            } else if (1 == type) {
                codec = new ImageEntry(this);
            } else if (13 == type) {
                codec = new LoginResponse(this);
            } else if (type == 4) {
                codec = new ModeStateCodec(this);
            } else if (type == 6) {
                codec = new ButtonEntry(this);
            } else if (5 == type) {
                codec = new ToggleEntry(this);
            } else if (2 == type) {
                codec = new IndexMath(this);
            } else if (type == 7) {
                codec = new ListEntry(this);
            } else if (14 == type) {
                codec = new GroupEntry(this);
            } else if (type == 8) {
                codec = new IconEntry(this);
            } else if (9 == type) {
                codec = new TimerEntry(this);
            } else if (type == 10) {
                codec = new BarEntry(this);
            } else if (type == 11) {
                codec = new NumberFormatter(this);
            } else if (12 == type) {
                codec = new LabelEntry(this);
            } else if (15 == type) {
                codec = new FrameEntry(this);
            } else {
                throw new RuntimeException("");
            }
            // The codec consumes its own payload here, so the next byte read by the loop is the
            // next type or the terminating 0.
            codec.readWithVersion(buffer, -193612900);
            // Linking only after a successful read means a codec that throws is never added to
            // children.
            NodeLinker.linkNode(this.children, codec);
        }
    }

    /**
     * Decodes values as an integer array, then adds only the elements below values.size into a
     * long. The long accumulator keeps sums past the int range: two entries of 2,000,000,000 give
     * 4,000,000,000 instead of wrapping negative. An empty array sums to 0.
     */
    public static long sumIntArray(ArrayValue values, int check) {
        try {
            ArrayDecoder.decodeArray(values, ValueType2.INTEGER, false, (byte) 0);
            int[] ints = values.getValues(-2069220084);
            int size = values.size(1521987014);
            long sum = 0L;
            for (int index = 0; index < size; index++) {
                if (check == -455174001) {
                    throw new IllegalStateException();
                }
                sum += (long) ints[index];
            }
            return sum;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ia.an(").append(')').toString());
        }
    }

    /**
     * Runs the children only when both the hash and the version match the Sprites' hash and
     * offset, each side passed through its own constant multiplier. Otherwise it throws a
     * RuntimeException, which the catch rethrows through ExceptionWrapper with a tag string.
     */
    public void applyUpdate(Sprites sprites, int check) {
        try {
            if (1966566564862348583L * this.hash == sprites.hash * 3509774569710105249L) {
                if (check >= 1674941469) {
                    throw new IllegalStateException();
                }
                if (-583569019 * this.version == sprites.offset * 335420205) {
                    // Iteration starts with nextNode and continues with pollCursor until null,
                    // applying each codec in list order.
                    for (StateCodec codec = (StateCodec) this.children.nextNode(); null != codec; codec = (StateCodec) NodeList.pollCursor(this.children)) {
                        if (check >= 1674941469) {
                            throw new IllegalStateException();
                        }
                        codec.applyToChecked(sprites, 1136319698);
                    }
                    // Shifting offset by a constant changes the value compared against version.
                    // The odd multiplier maps distinct offsets to distinct products, so calling
                    // again right away with the same group and Sprites fails the check.
                    sprites.offset -= 1950880603;
                    return;
                }
                if (check >= 1674941469) {
                    throw new IllegalStateException();
                }
            }
            throw new RuntimeException("");
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ia.ag(").append(')').toString());
        }
    }

    /**
     * Same layout and type table as readEntries: header, then codecs until a 0 type byte, with
     * unknown types rejected.
     */
    void readEntriesAlt(ByteStream buffer) {
        this.hash = ByteStream.readLongStatic(buffer, 6661307) * 4429065240478798487L;
        this.version = buffer.readInt((byte) -108) * 1404100429;
        for (int type = buffer.readUByteRawAlt((byte) 26); type != 0; type = buffer.readUByteRawAlt((byte) -70)) {
            StateCodec codec;
            if (type == 3) {
                codec = new TextEntry(this);
            } else if (1 == type) {
                codec = new ImageEntry(this);
            } else if (13 == type) {
                codec = new LoginResponse(this);
            } else if (type == 4) {
                codec = new ModeStateCodec(this);
            } else if (type == 6) {
                codec = new ButtonEntry(this);
            } else if (5 == type) {
                codec = new ToggleEntry(this);
            } else if (2 == type) {
                codec = new IndexMath(this);
            } else if (type == 7) {
                codec = new ListEntry(this);
            } else if (14 == type) {
                codec = new GroupEntry(this);
            } else if (type == 8) {
                codec = new IconEntry(this);
            } else if (9 == type) {
                codec = new TimerEntry(this);
            } else if (type == 10) {
                codec = new BarEntry(this);
            } else if (type == 11) {
                codec = new NumberFormatter(this);
            } else if (12 == type) {
                codec = new LabelEntry(this);
            } else if (15 == type) {
                codec = new FrameEntry(this);
            } else {
                throw new RuntimeException("");
            }
            codec.readWithVersion(buffer, 429083393);
            NodeLinker.linkNode(this.children, codec);
        }
    }

    /**
     * Static form of applyUpdate without the exception wrapping: the same hash and version test,
     * then each child applied in order, then the offset shift.
     */
    public static void applyUpdateTo(EntryGroup group, Sprites sprites) {
        if (group == null) {
            group.applyUpdateVersion(sprites);
            return;
        }
        // Both conditions must hold; a matching hash with a stale offset still throws.
        if (1966566564862348583L * group.hash == sprites.hash * 3509774569710105249L && -583569019 * group.version == sprites.offset * 335420205) {
            for (StateCodec codec = (StateCodec) group.children.nextNode(); null != codec; codec = (StateCodec) NodeList.pollCursor(group.children)) {
                codec.applyToChecked(sprites, -56092734);
            }
            sprites.offset -= 1950880603;
            return;
        } else {
            throw new RuntimeException("");
        }
    }

    /**
     * Same decoding as readEntries; only the constants passed to the stream and codec reads
     * differ.
     */
    void readEntriesLegacy(ByteStream buffer) {
        this.hash = ByteStream.readLongStatic(buffer, 1091527213) * 4429065240478798487L;
        this.version = buffer.readInt((byte) -7) * 1404100429;
        for (int type = buffer.readUByteRawAlt((byte) -64); type != 0; type = buffer.readUByteRawAlt((byte) -97)) {
            StateCodec codec;
            if (type == 3) {
                codec = new TextEntry(this);
            } else if (1 == type) {
                codec = new ImageEntry(this);
            } else if (13 == type) {
                codec = new LoginResponse(this);
            } else if (type == 4) {
                codec = new ModeStateCodec(this);
            } else if (type == 6) {
                codec = new ButtonEntry(this);
            } else if (5 == type) {
                codec = new ToggleEntry(this);
            } else if (2 == type) {
                codec = new IndexMath(this);
            } else if (type == 7) {
                codec = new ListEntry(this);
            } else if (14 == type) {
                codec = new GroupEntry(this);
            } else if (type == 8) {
                codec = new IconEntry(this);
            } else if (9 == type) {
                codec = new TimerEntry(this);
            } else if (type == 10) {
                codec = new BarEntry(this);
            } else if (type == 11) {
                codec = new NumberFormatter(this);
            } else if (12 == type) {
                codec = new LabelEntry(this);
            } else if (15 == type) {
                codec = new FrameEntry(this);
            } else {
                throw new RuntimeException("");
            }
            codec.readWithVersion(buffer, 1721219377);
            NodeLinker.linkNode(this.children, codec);
        }
    }

    /**
     * Reads the same header and type table as the other readers, but scales the version with its
     * own multiplier before storing it.
     */
    void readEntriesCompact(ByteStream buffer) {
        this.hash = ByteStream.readLongStatic(buffer, 212299371) * 4429065240478798487L;
        this.version = buffer.readInt((byte) -50) * -1279261165;
        for (int type = buffer.readUByteRawAlt((byte) 41); type != 0; type = buffer.readUByteRawAlt((byte) 47)) {
            StateCodec codec;
            if (type == 3) {
                codec = new TextEntry(this);
            } else if (1 == type) {
                codec = new ImageEntry(this);
            } else if (13 == type) {
                codec = new LoginResponse(this);
            } else if (type == 4) {
                codec = new ModeStateCodec(this);
            } else if (type == 6) {
                codec = new ButtonEntry(this);
            } else if (5 == type) {
                codec = new ToggleEntry(this);
            } else if (2 == type) {
                codec = new IndexMath(this);
            } else if (type == 7) {
                codec = new ListEntry(this);
            } else if (14 == type) {
                codec = new GroupEntry(this);
            } else if (type == 8) {
                codec = new IconEntry(this);
            } else if (9 == type) {
                codec = new TimerEntry(this);
            } else if (type == 10) {
                codec = new BarEntry(this);
            } else if (type == 11) {
                codec = new NumberFormatter(this);
            } else if (12 == type) {
                codec = new LabelEntry(this);
            } else if (15 == type) {
                codec = new FrameEntry(this);
            } else {
                throw new RuntimeException("");
            }
            codec.readWithVersion(buffer, -1972609725);
            NodeLinker.linkNode(this.children, codec);
        }
    }

    /**
     * The reader used by the constructor, with the same layout as readEntries. The guard tests on
     * check stop early only when check is at or below the threshold constant. Any
     * RuntimeException, including an unknown type, is rethrown through ExceptionWrapper with a tag
     * string.
     */
    void readEntriesChecked(ByteStream buffer, int check) {
        try {
            this.hash = ByteStream.readLongStatic(buffer, 844731269) * 4429065240478798487L;
            this.version = buffer.readInt((byte) -93) * 1404100429;
            for (int type = buffer.readUByteRawAlt((byte) -52); type != 0; type = buffer.readUByteRawAlt((byte) -49)) {
                if (check <= -1402835320) {
                    throw new IllegalStateException();
                }
                StateCodec codec;
                if (type == 3) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new TextEntry(this);
                } else if (1 == type) {
                    if (check <= -1402835320) {
                        return;
                    }
                    codec = new ImageEntry(this);
                } else if (13 == type) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new LoginResponse(this);
                } else if (type == 4) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new ModeStateCodec(this);
                } else if (type == 6) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new ButtonEntry(this);
                } else if (5 == type) {
                    if (check <= -1402835320) {
                        return;
                    }
                    codec = new ToggleEntry(this);
                } else if (2 == type) {
                    if (check <= -1402835320) {
                        return;
                    }
                    codec = new IndexMath(this);
                } else if (type == 7) {
                    if (check <= -1402835320) {
                        return;
                    }
                    codec = new ListEntry(this);
                } else if (14 == type) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new GroupEntry(this);
                } else if (type == 8) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new IconEntry(this);
                } else if (9 == type) {
                    if (check <= -1402835320) {
                        return;
                    }
                    codec = new TimerEntry(this);
                } else if (type == 10) {
                    if (check <= -1402835320) {
                        return;
                    }
                    codec = new BarEntry(this);
                } else if (type == 11) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new NumberFormatter(this);
                } else if (12 == type) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new LabelEntry(this);
                } else if (15 == type) {
                    if (check <= -1402835320) {
                        throw new IllegalStateException();
                    }
                    codec = new FrameEntry(this);
                } else {
                    throw new RuntimeException("");
                }
                // Each entry's payload must be fully consumed here before the next type byte is
                // read, or the following types would be read from the wrong offset.
                codec.readWithVersion(buffer, -300954499);
                NodeLinker.linkNode(this.children, codec);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("ia.ak(").append(')').toString());
        }
    }

    /**
     * Same decoding as readEntries: header, then one codec per nonzero type byte, linked in order.
     */
    void readEntriesSimple(ByteStream buffer) {
        this.hash = ByteStream.readLongStatic(buffer, -1517548190) * 4429065240478798487L;
        this.version = buffer.readInt((byte) -29) * 1404100429;
        for (int type = buffer.readUByteRawAlt((byte) 7); type != 0; type = buffer.readUByteRawAlt((byte) 14)) {
            StateCodec codec;
            if (type == 3) {
                codec = new TextEntry(this);
            } else if (1 == type) {
                codec = new ImageEntry(this);
            } else if (13 == type) {
                codec = new LoginResponse(this);
            } else if (type == 4) {
                codec = new ModeStateCodec(this);
            } else if (type == 6) {
                codec = new ButtonEntry(this);
            } else if (5 == type) {
                codec = new ToggleEntry(this);
            } else if (2 == type) {
                codec = new IndexMath(this);
            } else if (type == 7) {
                codec = new ListEntry(this);
            } else if (14 == type) {
                codec = new GroupEntry(this);
            } else if (type == 8) {
                codec = new IconEntry(this);
            } else if (9 == type) {
                codec = new TimerEntry(this);
            } else if (type == 10) {
                codec = new BarEntry(this);
            } else if (type == 11) {
                codec = new NumberFormatter(this);
            } else if (12 == type) {
                codec = new LabelEntry(this);
            } else if (15 == type) {
                codec = new FrameEntry(this);
            } else {
                throw new RuntimeException("");
            }
            codec.readWithVersion(buffer, -1722809779);
            NodeLinker.linkNode(this.children, codec);
        }
    }

    /**
     * Same test and application as applyUpdate, without the exception wrapping; a mismatch throws
     * a bare RuntimeException with an empty message.
     */
    public void applyUpdateChecked(Sprites sprites) {
        if (1966566564862348583L * this.hash != sprites.hash * 3509774569710105249L || -583569019 * this.version != sprites.offset * 335420205) {
            throw new RuntimeException("");
        }
        for (StateCodec codec = (StateCodec) this.children.nextNode(); null != codec; codec = (StateCodec) NodeList.pollCursor(this.children)) {
            codec.applyToChecked(sprites, -1220058839);
        }
        sprites.offset -= 1950880603;
    }

    /**
     * children must exist before reading because each decoded codec is linked into it. The check
     * value passed lies above the threshold, so readEntriesChecked reads every entry.
     */
    public EntryGroup(ByteStream buffer) {
        this.children = new NodeList();
        this.readEntriesChecked(buffer, -230228195);
    }

    /**
     * Like applyUpdateChecked, but iteration starts from advanceHead instead of nextNode.
     * Afterwards position is set from limit minus a constant, and offset is left unchanged.
     */
    public void applyUpdateVersion(Sprites sprites) {
        if (1966566564862348583L * this.hash != sprites.hash * 3509774569710105249L || -583569019 * this.version != sprites.offset * 335420205) {
            throw new RuntimeException("");
        }
        for (StateCodec codec = (StateCodec) this.children.advanceHead(); null != codec; codec = (StateCodec) NodeList.pollCursor(this.children)) {
            codec.applyToChecked(sprites, -56092734);
        }
        sprites.position = sprites.limit - 1950880603;
    }

}
