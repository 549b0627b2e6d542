/*
 * Decodes records, each holding an index list, a SortHelper shape and a FaceSet, from opcode
 * streams, and caches them by id in a 16-entry LruCache. On a miss, a load method asks
 * ObjectDefinitionLoader.dataLoader for file 15 with that id, runs readOpcodes over the bytes and
 * stores the record. readField handles one opcode. readStatic repeats it without the guard check
 * or exception wrapping, and readInstance decodes the same opcodes with other ByteStream readers.
 */
package unnamed;

public class ModelData2 extends ListNode {

    public static LruCache modelCache;
    static final int TYPE_SHAPE = 2;
    static final int TYPE_FACES = 3;
    static final int SIZE_LIMIT = 74;
    /**
     * This is null until opcode 1 is decoded, so the index getters throw NullPointerException on a
     * record without it.
     */
    int[] indices;
    final SortHelper shape;
    final FaceSet faces;
    static Cache2 sink;
    static final int TYPE_INDICES = 1;
    public static final int SIZE = 67;
    static final int MAX_ID = 1003;


    /**
     * Reads opcode bytes until a 0 byte. readField consumes each opcode's payload, so the next
     * byte read is again an opcode. Example: opcode 1, count 2 and two shorts, then 0, leaves
     * indices with length 2 and ends the loop.
     */
    void readOpcodes(ByteStream stream, byte guard) {
		try {
			int opcode = stream.readUByteRawAlt((byte) -21);

			while (0 != opcode) {
				this.readField(stream, opcode, 870384914);
				opcode = stream.readUByteRawAlt((byte) 0);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pn.az(" + ')');
		}
	}

    /**
     * Runs the same loop as readOpcodes, but statically and without exception wrapping. A null
     * model ends in NullPointerException before any byte is read.
     */
    public static void readInto(ModelData2 model, ByteStream stream) {
        if(null == model) {
            model.countIndices();
        }

        int opcode = stream.readUByteRawAlt((byte) 48);

        while(opcode != 0) {
            model.readField(stream, opcode, 870384914);
            opcode = stream.readUByteRawAlt((byte) 21);
        }

    }

    /**
     * Opcode 1 reads an unsigned byte count, then that many shorts into indices, replacing any
     * earlier array. Opcode 2 reads two shorts into shape, then a byte count of shape values.
     * Opcodes 3 and 4 read a byte index into ConstantTable.curves plus a short. Any other opcode
     * reads no payload, so the next byte is taken as an opcode.
     */
    void readField(ByteStream stream, int opcode, int guard) {
		try {
			if (1 == opcode) {
				int count = stream.readUByteRawAlt((byte) 18);
				this.indices = new int[count];

				for (int i = 0; i < count; ++i) {
					// The guard is checked once per element, so a wrong guard throws only when
					// count is above zero. indices is then left as a zeroed array of that length.
					if (870384914 != guard) {
						throw new IllegalStateException();
					}

					this.indices[i] = stream.readShort(1938426100);
				}
			} else {
				FaceSet faceSet;
				int value;
				if (2 == opcode) {
					// mode and bits are stored as the read short times a constant, with int
					// wraparound, while values are kept as read.
					this.shape.mode = stream.readShort(477534921) * -1319348201;
					this.shape.bits = stream.readShort(1074963345) * 1147646793;
					value = stream.readUByteRawAlt((byte) -61);
					this.shape.values = new int[value];

					for (int i = 0; i < value; ++i) {
						this.shape.values[i] = stream.readShort(441082376);
					}
				} else if (3 == opcode) {
					faceSet = this.faces;
					value = stream.readUByteRawAlt((byte) 64);
					// The byte is used directly as an index. A value at or past
					// ConstantTable.curves.length throws ArrayIndexOutOfBoundsException, which is
					// wrapped below.
					faceSet.setPrimary(ConstantTable.curves[value], stream.readShort(1253971122), -1822306036);
				} else if (4 == opcode) {
					faceSet = this.faces;
					value = stream.readUByteRawAlt((byte) -46);
					faceSet.setSecondary(ConstantTable.curves[value], stream.readShort(1490088789), (byte) 4);
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pn.av(" + ')');
		}
	}

    /**
     * A null model ends in NullPointerException through the instance call. Otherwise faces is
     * returned.
     */
    public static FaceSet getFacesStatic(ModelData2 model, byte guard) {
        if(null == model) {
            return model.getFacesChecked(guard);
        } else {
			try {
				return model.faces;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "pn.ay(" + ')');
			}
        }
    }

    /**
     * Throws a wrapped NullPointerException when opcode 1 was never decoded.
     */
    public int indexCount(int guard) {
		try {
			return this.indices.length;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pn.ae(" + ')');
		}
	}

    public int getIndex(int index, int guard) {
		try {
			return this.indices[index];
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pn.ah(" + ')');
		}
	}

    public SortHelper getShape(int guard) {
		try {
			return this.shape;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pn.aw(" + ')');
		}
	}

    /**
     * A missing file still yields an empty record, and that record is stored in modelCache too.
     */
    public static ModelData2 loadModel(int id) {
        ModelData2 model = (ModelData2)LruCache.lookup(modelCache, id);
        if(null != model) {
            return model;
        } else {
            byte[] data = ObjectDefinitionLoader.dataLoader.getFile(15, id, 584982574);
            model = new ModelData2();
            if(null != data) {
                model.readOpcodes(new ByteStream(data), (byte) 79);
            }

            LruCache.store(modelCache, model, id);
            return model;
        }
    }

    public static void setSource(Archive archive) {
        ObjectDefinitionLoader.dataLoader = archive;
    }

    public static void setLoader(Archive archive) {
        ObjectDefinitionLoader.dataLoader = archive;
    }

    /**
     * Works like loadModel, including the store into modelCache.
     */
    public static ModelData2 loadCopy(int id) {
        ModelData2 model = (ModelData2)LruCache.lookup(modelCache, id);
        if(null != model) {
            return model;
        } else {
            byte[] data = ObjectDefinitionLoader.dataLoader.getFile(15, id, 584982574);
            model = new ModelData2();
            if(null != data) {
                model.readOpcodes(new ByteStream(data), (byte) 31);
            }

            LruCache.store(modelCache, model, id);
            return model;
        }
    }

    /**
     * Returns masterVolume times a constant, with int wraparound. No model data is read.
     */
    public static int descriptorSize(ClientPreferences preferences) {
        return preferences.masterVolume * 1975834693;
    }

    public int countIndices() {
        return this.indices.length;
    }

    /**
     * Also looks up the id in modelCache and stores the result there, like loadModel.
     */
    public static ModelData2 loadUncached(int id) {
        ModelData2 model = (ModelData2)LruCache.lookup(modelCache, id);
        if(null != model) {
            return model;
        } else {
            byte[] data = ObjectDefinitionLoader.dataLoader.getFile(15, id, 584982574);
            model = new ModelData2();
            if(null != data) {
                model.readOpcodes(new ByteStream(data), (byte) 118);
            }

            LruCache.store(modelCache, model, id);
            return model;
        }
    }

    public int indexLength() {
        return this.indices.length;
    }

    public FaceSet getFaces() {
        return this.faces;
    }

    public int vertexCount() {
        return this.indices.length;
    }

    public int getIndexAt(int index) {
        return this.indices[index];
    }

    public int getIndexValue(int index) {
        return this.indices[index];
    }

    public SortHelper getShapeData() {
        return this.shape;
    }

    public SortHelper getShapeView() {
        return this.shape;
    }

    public SortHelper getShapeRaw() {
        return this.shape;
    }

    /**
     * Applies one opcode like readField, without the guard check or exception wrapping. A null
     * model ends in NullPointerException through readInstance.
     */
    public static void readStatic(ModelData2 model, ByteStream stream, int opcode) {
        if(null == model) {
            model.readInstance(stream, opcode);
        } else {
            if(1 == opcode) {
                int count = stream.readUByteRawAlt((byte) 82);
                model.indices = new int[count];

                for(int i = 0; i < count; ++i) {
                    model.indices[i] = stream.readShort(511306621);
                }
            } else {
                FaceSet faceSet;
                int value;
                if(2 == opcode) {
                    model.shape.mode = stream.readShort(1132167968) * -1319348201;
                    model.shape.bits = stream.readShort(2040986830) * 1147646793;
                    value = stream.readUByteRawAlt((byte) -27);
                    model.shape.values = new int[value];

                    for(int i = 0; i < value; ++i) {
                        model.shape.values[i] = stream.readShort(1493998891);
                    }
                } else if(3 == opcode) {
                    faceSet = model.faces;
                    value = stream.readUByteRawAlt((byte) 62);
                    faceSet.setPrimary(ConstantTable.curves[value], stream.readShort(1707250344), -1720465408);
                } else if(4 == opcode) {
                    faceSet = model.faces;
                    value = stream.readUByteRawAlt((byte) 69);
                    faceSet.setSecondary(ConstantTable.curves[value], stream.readShort(779161764), (byte) 4);
                }

            }
        }
    }

    public SortHelper getShapeState() {
        return this.shape;
    }

    public int getIndexChecked(int index) {
        return this.indices[index];
    }

    /**
     * shape and faces are final and created only here, so every decode writes into these instances
     * instead of replacing them.
     */
    ModelData2() {
        this.shape = new SortHelper();
        this.faces = new FaceSet();
    }

    /**
     * Handles the same opcodes as readField, but reads every field with different ByteStream
     * methods, so it expects a different byte layout.
     */
    void readInstance(ByteStream stream, int opcode) {
        if(1 == opcode) {
            int count = stream.readShortOffsetB((byte) 82);
            this.indices = new int[count];

            for(int i = 0; i < count; ++i) {
                this.indices[i] = stream.readSmartMinusOne(511306621);
            }
        } else {
            FaceSet faceSet;
            int value;
            if(2 == opcode) {
                this.shape.bits = stream.readSignedShort(1132167968) * -1319348201;
                this.shape.bits = stream.readIntVariant(2040986830) * 1147646793;
                value = stream.readUnsignedSmartNeg((byte) -27);
                this.shape.values = new int[value];

                for(int i = 0; i < value; ++i) {
                    this.shape.values[i] = stream.readShortOffsetSigned(1493998891);
                }
            } else if(3 == opcode) {
                faceSet = this.faces;
                value = stream.readMediumSignedB((byte) 62);
                faceSet.setPrimary(ConstantTable.curves[value], stream.readSignedShort(1707250344), -1720465408);
            } else if(4 == opcode) {
                faceSet = this.faces;
                value = stream.readShortOffsetB((byte) 69);
                faceSet.setSecondary(ConstantTable.curves[value], stream.readShortOffsetSigned(779161764), (byte) 4);
            }

        }
    }

    public FaceSet getFacesChecked(byte guard) {
		try {
			return this.faces;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "pn.ay(" + ')');
		}
	}

    static {
        // Holds up to 16 records, and all three load methods share it.
        modelCache = new LruCache(16);
    }
}
