/*
 * Describes an object decoded from an opcode stream and turns it into a posed model. Each
 * definition comes from file id of group 13 in StatKeys.configArchive and is cached by id in
 * objectCache; it keeps its defaults when that file is absent. The base model is loaded through
 * ModelFactory from group sceneId of IndexMath.modelArchive, then recolored, retextured and lit,
 * and cached in modelCache under definitionId. The per-frame methods animate or copy that base,
 * then scale it and turn it in quarter turns. Decoding must come before the first build, because
 * the cached model keeps the field values it was built from until the caches are cleared.
 */
package unnamed;

public class ObjectDefinition extends ListNode {
  /**
   * Read by opcode 2. Multiplied by 158714689, it gives the AnimationSequence id used for posed
   * models, and -1 means no animation.
   */
  public int modelId;
  /**
   * Texture ids replaced by the matching textureTo entries, read by opcode 41; both arrays always
   * have the same length.
   */
  short[] textureFrom;
  /**
   * Horizontal scale read by opcode 4. When it reads back as 128 (with sizeY also 128) the model
   * is not scaled, and it scales both x and z.
   */
  int sizeX;
  short[] recolorFrom;
  /**
   * Group id of the model in IndexMath.modelArchive, read by opcode 3 in the
   * ValueFormat.modelFormat encoding.
   */
  int sceneId;
  short[] textureTo;
  /**
   * Vertical scale read by opcode 5; as with sizeX, 128 leaves that axis unscaled.
   */
  int sizeY;
  /**
   * Read by opcode 6 and compared with 90, 180 and 270, which select one, two or three rotate90
   * calls. Any other value leaves the model unrotated.
   */
  int rotation;
  /**
   * Set true by the no-argument constructor and cleared by opcode 10.
   */
  boolean interactive;
  /**
   * Unsigned byte from opcode 7, added to 64 to form the first lighting argument of
   * ModelFactory.light.
   */
  int offsetX;
  short[] recolorTo;
  /**
   * The opcode constants do not name their fields. In the decode methods, opcodes 2, 3, 4, 5 and 7
   * read modelId, sceneId, sizeX, sizeY and offsetX.
   */
  static final int OPCODE_NAME_ALT = 2;
  static final int OPCODE_MODEL_ALT = 3;
  /**
   * Unsigned byte from opcode 8, added to 850 to form the second lighting argument.
   */
  int offsetY;
  static final int OPCODE_SIZE_ALT = 4;
  static final int OPCODE_ROTATE_ALT = 5;
  /**
   * Decoded definitions keyed by id; the static block gives it 64 entries.
   */
  static LruCache objectCache;
  /**
   * Lit base models keyed by definitionId * -922060493; the static block gives it 30 entries.
   */
  static LruCache modelCache;
  /**
   * Set from the id when a definition is created, and used as the modelCache key, so definitions
   * made for the same id share one built model.
   */
  int definitionId;
  static final int OPCODE_FLAG_ALT = 7;

  /**
   * With frame -1 or a modelId of -1, Model2.copy gives an unanimated model. Otherwise
   * AnimationSequence.shiftModel applies that frame of the sequence to the base. The method
   * returns null while the base model cannot be loaded.
   */
  public final Model2 getModelForFrame(int frame) {
    Model2 baseModel = getBuiltModel(1116249367);
    if (null == baseModel) {
      return null;
    } else {
      Model2 model;
      if (-1 != modelId * 158714689 && frame != -1) {
        model = AnimationSequence.shiftModel(
            AnimationSequence.getSequence(modelId * 158714689, 99986428), baseModel, frame,
            (short) 187);
      } else {
        model = Model2.copy(baseModel, true);
      }

      // Scaling happens only when an axis differs from 128. For example, sizeX 256 and sizeY 128
      // call scale(256, 128, 256), because sizeX supplies both x and z.
      if (-1942772739 * sizeX != 128 || -1024419789 * sizeY != 128) {
        model.scale(-1942772739 * sizeX, -1024419789 * sizeY, -1942772739 * sizeX);
      }

      // Rotation is applied in quarter turns
      if (0 != -998211891 * rotation) {
        // The three tests are separate ifs, but a rotation value can match only one of them.
        if (90 == rotation * -998211891) {
          model.rotate90();
        }

        if (180 == -998211891 * rotation) {
          model.rotate90();
          model.rotate90();
        }

        if (-998211891 * rotation == 270) {
          model.rotate90();
          model.rotate90();
          model.rotate90();
        }
      }

      return model;
    }
  }

  public static int bitCount(long value) {
    try {
      // Parallel bit count. The masks select alternating 1-, 2- and 4-bit fields, so each step
      // adds neighbouring counts into fields twice as wide. For 11 (binary 1011), this step gives
      // 0110, which holds the counts 1 and 2.
      value = (value & 6148914691236517205L) + (value >>> 1 & 6148914691236517205L);
      // Continuing the example, 0110 becomes 0011, a total of 3 held in one 4-bit field.
      value = (value & 3689348814741910323L) + (value >>> 2 & 3689348814741910323L);
      // Because + binds tighter than &, the sum is taken before masking, which leaves one count
      // per byte.
      value = value + (value >>> 4) & 1085102592571150095L;
      // The shifts below add every byte's count into the low byte; the higher bytes are left
      // holding partial sums.
      value += value >>> 8;
      value += value >>> 16;
      value += value >>> 32;
      // At most 64 bits can be set, so the low byte holds the full count; for 11 the result is 3.
      return (int) (value & 255L);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.az(" + ')');
    }
  }

  /**
   * Reads one opcode's payload into the fields. Opcodes 2, 4, 5 and 6 read a short, 7 and 8 read
   * an unsigned byte, and 10 reads nothing. Opcodes not listed here read no bytes.
   */
  void decodeOpcode(ByteStream stream, int opcode, int check) {
    try {
      if (OPCODE_NAME_ALT == opcode) {
        modelId = stream.readShort(429814409) * -309017407;
      } else if (OPCODE_MODEL_ALT == opcode) {
        sceneId = ByteStream.readTypedStaticB(stream, ValueFormat.modelFormat.type,
            503861411) * 1735992481;
      } else if (OPCODE_SIZE_ALT == opcode) {
        sizeX = stream.readShort(542816341) * -659697323;
      } else if (OPCODE_ROTATE_ALT == opcode) {
        sizeY = stream.readShort(602454816) * -1702092037;
      } else if (6 == opcode) {
        rotation = stream.readShort(584664164) * -1306026491;
      } else if (opcode == OPCODE_FLAG_ALT) {
        offsetX = stream.readUByteRawAlt((byte) -67) * -1962181033;
      } else if (8 == opcode) {
        offsetY = stream.readUByteRawAlt((byte) 57) * 2145606675;
      } else if (10 == opcode) {
        interactive = false;
      } else if (40 == opcode) {
        // The count is an unsigned byte, so a table holds at most 255 pairs. A count of 0 leaves
        // empty arrays rather than null, and the build loops then do nothing.
        int count = stream.readUByteRawAlt((byte) 42);
        recolorFrom = new short[count];
        recolorTo = new short[count];

        for (int i = 0; i < count; ++i) {
          // check must be above -647229344 for any pair to be read; decodeAll passes 1524062355
          // and decode passes 728844277.
          if (check <= -647229344) {
            throw new IllegalStateException();
          }

          recolorFrom[i] = (short) stream.readShort(666675046);
          recolorTo[i] = (short) stream.readShort(1759684173);
        }
      } else if (41 == opcode) {
        int count = stream.readUByteRawAlt((byte) -23);
        textureFrom = new short[count];
        textureTo = new short[count];

        for (int i = 0; i < count; ++i) {
          if (check <= -647229344) {
            throw new IllegalStateException();
          }

          textureFrom[i] = (short) stream.readShort(726732038);
          textureTo[i] = (short) stream.readShort(1808608147);
        }
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.av("
          + ')');
    }
  }

  /**
   * Follows the same steps as getModelForFrame, with check tests that throw IllegalStateException
   * whenever check is 205903255 or less and one of them is reached.
   */
  public final Model2 getModelForLocation(int frame, int check) {
    try {
      Model2 baseModel = getBuiltModel(-146781010);
      if (null == baseModel) {
        if (check <= 205903255) {
          throw new IllegalStateException();
        }

        return null;
      } else {
        Model2 model;
        if (-1 != modelId * 158714689) {
          if (check <= 205903255) {
            throw new IllegalStateException();
          }

          if (frame != -1) {
            if (check <= 205903255) {
              throw new IllegalStateException();
            }

            model = AnimationSequence.shiftModel(
                AnimationSequence.getSequence(modelId * 158714689, -1600241253), baseModel,
                frame, (short) 187);
          } else {
            model = Model2.copy(baseModel, true);
          }
        } else {
          model = Model2.copy(baseModel, true);
        }

        // The nested tests scale by the same rule as getModelForFrame: only when sizeX or sizeY is
        // not 128.
        if (-1942772739 * sizeX == 128) {
          if (check <= 205903255) {
            throw new IllegalStateException();
          }

          if (sizeY * -1024419789 != 128) {
            if (check <= 205903255) {
              throw new IllegalStateException();
            }

            model.scale(-1942772739 * sizeX, sizeY * -1024419789, sizeX
                * -1942772739);
          }
        } else {
          model.scale(sizeX * -1942772739, sizeY * -1024419789, sizeX
              * -1942772739);
        }

        if (0 != -998211891 * rotation) {
          if (90 == rotation * -998211891) {
            if (check <= 205903255) {
              throw new IllegalStateException();
            }

            model.rotate90();
          }

          if (180 == -998211891 * rotation) {
            if (check <= 205903255) {
              throw new IllegalStateException();
            }

            model.rotate90();
            model.rotate90();
          }

          if (-998211891 * rotation == 270) {
            if (check <= 205903255) {
              throw new IllegalStateException();
            }

            model.rotate90();
            model.rotate90();
            model.rotate90();
          }
        }

        return model;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e,
          "ot.ae(" + ')');
    }
  }

  public final Model2 getBuiltModel(int check) {
    try {
      // Gives the lit base model from modelCache, building it on a miss.
      Model2 model = (Model2) LruCache.get(modelCache, -922060493 * definitionId);
      if (null == model) {
        if (check <= -1782492650) {
          throw new IllegalStateException();
        }

        // Loads group sceneId with 0 through ModelFactory. A null result returns null without
        // caching anything, so a later call tries again.
        ModelFactory factory = ModelFactory.load(IndexMath.modelArchive, -1381646495 * sceneId, 0);
        if (null == factory) {
          return null;
        }

        if (recolorFrom != null) {
          if (check <= -1782492650) {
            throw new IllegalStateException();
          }

          // Recolor pairs are applied first, then texture pairs, each table in array order.
          for (int i = 0; i < recolorFrom.length; ++i) {
            if (check <= -1782492650) {
              throw new IllegalStateException();
            }

            ModelFactory.recolor(factory, recolorFrom[i], recolorTo[i]);
          }
        }

        if (null != textureFrom) {
          if (check <= -1782492650) {
            throw new IllegalStateException();
          }

          for (int i = 0; i < textureFrom.length; ++i) {
            factory.retexture(textureFrom[i], textureTo[i]);
          }
        }

        // Lighting uses 64 + offsetX and 850 + offsetY along with fixed -30, -50 and -30; offsets
        // of 0 give 64 and 850.
        model = factory.light(offsetX * -1784656537 + 64, offsetY * -1759850981
            + 850, -30, -50, -30);
        LruCache.put(modelCache, model, -922060493 * definitionId);
      }

      return model;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.ah("
          + ')');
    }
  }

  /**
   * Sets the values a stream decode starts from: interactive is true, rotation and the offsets are
   * 0, and modelId, sizeX and sizeY get stored starting values.
   */
  ObjectDefinition() {
    modelId = 309017407;
    sizeX = 1458088576;
    sizeY = 1175551360;
    rotation = 0;
    offsetX = 0;
    offsetY = 0;
    interactive = true;
  }

  /**
   * clearCaches and resetCaches have the same effect: definitions are decoded again on their next
   * lookup, and models are rebuilt on their next use.
   */
  public static void clearCaches() {
    objectCache.clear();
    modelCache.clear();
  }

  /**
   * Uses the same opcode mapping as decodeOpcode, without the check tests or the exception
   * wrapping; readOpcode repeats it.
   */
  void decodeOpcodeV2(ByteStream stream, int opcode) {
    int index;
    int count;
    if (OPCODE_NAME_ALT == opcode) {
      modelId = stream.readShort(411465147) * -309017407;
    } else if (OPCODE_MODEL_ALT == opcode) {
      sceneId = ByteStream.readTypedStaticB(stream, ValueFormat.modelFormat.type,
          -1472651755) * 1735992481;
    } else if (OPCODE_SIZE_ALT == opcode) {
      sizeX = stream.readShort(1492267744) * -659697323;
    } else if (OPCODE_ROTATE_ALT == opcode) {
      sizeY = stream.readShort(1106124246) * -1702092037;
    } else if (6 == opcode) {
      rotation = stream.readShort(1461312211) * -1306026491;
    } else if (opcode == OPCODE_FLAG_ALT) {
      offsetX = stream.readUByteRawAlt((byte) -53) * -1962181033;
    } else if (8 == opcode) {
      offsetY = stream.readUByteRawAlt((byte) 12) * 2145606675;
    } else if (10 == opcode) {
      interactive = false;
    } else if (40 == opcode) {
      count = stream.readUByteRawAlt((byte) 53);
      recolorFrom = new short[count];
      recolorTo = new short[count];

      for (index = 0; index < count; ++index) {
        recolorFrom[index] = (short) stream.readShort(1636213708);
        recolorTo[index] = (short) stream.readShort(1179928085);
      }
    } else if (41 == opcode) {
      count = stream.readUByteRawAlt((byte) 67);
      textureFrom = new short[count];
      textureTo = new short[count];

      for (index = 0; index < count; ++index) {
        textureFrom[index] = (short) stream.readShort(1036144400);
        textureTo[index] = (short) stream.readShort(1481606858);
      }
    }

  }

  public static void decodeOpcodeFor(ObjectDefinition definition, ByteStream stream, int opcode) {
    if (definition == null) {
      definition.readOpcode(stream, opcode);
      return;
    }

    // Writes the same fields that readOpcode writes, but into the given definition.
    if (OPCODE_NAME_ALT == opcode) {
      definition.modelId = stream.readShort(887554429) * -309017407;
    } else if (OPCODE_MODEL_ALT == opcode) {
      definition.sceneId = ByteStream.readTypedStaticB(stream, ValueFormat.modelFormat.type,
          99510825) * 1735992481;
    } else if (OPCODE_SIZE_ALT == opcode) {
      definition.sizeX = stream.readShort(784428424) * -659697323;
    } else if (OPCODE_ROTATE_ALT == opcode) {
      definition.sizeY = stream.readShort(462615412) * -1702092037;
    } else if (6 == opcode) {
      definition.rotation = stream.readShort(1864519608) * -1306026491;
    } else if (opcode == OPCODE_FLAG_ALT) {
      definition.offsetX = stream.readUByteRawAlt((byte) 53) * -1962181033;
    } else if (8 == opcode) {
      definition.offsetY = stream.readUByteRawAlt((byte) 15) * 2145606675;
    } else if (10 == opcode) {
      definition.interactive = false;
    } else if (40 == opcode) {
      int count = stream.readUByteRawAlt((byte) 24);
      definition.recolorFrom = new short[count];
      definition.recolorTo = new short[count];

      for (int i = 0; i < count; ++i) {
        definition.recolorFrom[i] = (short) stream.readShort(1800917691);
        definition.recolorTo[i] = (short) stream.readShort(975508501);
      }
    } else if (41 == opcode) {
      int count = stream.readUByteRawAlt((byte) -112);
      definition.textureFrom = new short[count];
      definition.textureTo = new short[count];

      for (int i = 0; i < count; ++i) {
        definition.textureFrom[i] = (short) stream.readShort(1136330102);
        definition.textureTo[i] = (short) stream.readShort(2139659453);
      }
    }
  }

  static WidgetItem getSelectedWidgetItem(int check) {
    try {
      // Looks up the definition for client.selectedWidgetId and returns its item at
      // client.selectedItemIndex, or null when there is no definition.
      ActorDef widget = ModelFactory.actors.lookupDef(848761555 * client.selectedWidgetId, (byte) -31);
      return null != widget ? ActorDef.getItem(widget, 750844961 * client.selectedItemIndex, -291488604) : null;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.ef(" + ')');
    }
  }

  public static Model2 buildAnimatedModel(ObjectDefinition definition, int frame) {
    if (definition == null) {
      definition.buildModel();
    }

    // From here the steps are those of getModelForFrame, applied to the given definition.
    Model2 baseModel = definition.getBuiltModel(1652351489);
    if (null == baseModel) {
      return null;
    }

    Model2 model;
    if (-1 != definition.modelId * 158714689 && frame != -1) {
      model = AnimationSequence.shiftModel(
          AnimationSequence.getSequence(definition.modelId * 158714689, -993756088), baseModel,
          frame, (short) 187);
    } else {
      model = Model2.copy(baseModel, true);
    }

    if (-1942772739 * definition.sizeX != 128 || definition.sizeY * -1024419789 != 128) {
      model.scale(-1942772739 * definition.sizeX, -1024419789 * definition.sizeY,
          -1942772739 * definition.sizeX);
    }

    if (0 != -998211891 * definition.rotation) {
      if (90 == definition.rotation * -998211891) {
        model.rotate90();
      }

      if (180 == -998211891 * definition.rotation) {
        model.rotate90();
        model.rotate90();
      }

      if (-998211891 * definition.rotation == 270) {
        model.rotate90();
        model.rotate90();
        model.rotate90();
      }
    }

    return model;
  }

  public static ObjectDefinition getDefinition(int id) {
    // getDefinition, lookupDefinition, loadDefinition and forId run the same code.
    ObjectDefinition cached = (ObjectDefinition) LruCache.get(objectCache, id);
    if (cached != null) {
      return cached;
    }

    byte[] data = StatKeys.configArchive.getFile(13, id, 584982574);
    ObjectDefinition definition = new ObjectDefinition();
    // definitionId is set before decoding, so the modelCache key comes from the id.
    definition.definitionId = id * 1768303099;
    // When the file is missing, the definition keeps its constructor defaults and is still cached,
    // so later lookups for that id return it without reading again.
    if (data != null) {
      definition.decode(new ByteStream(data), (byte) 17);
    }

    LruCache.put(objectCache, definition, id);
    return definition;
  }

  public boolean isInteractive(int check) {
    try {
      // False only after opcode 10 has been decoded into a definition made by the no-argument
      // constructor.
      return interactive;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.aw(" + ')');
    }
  }

  public static void resetCaches() {
    objectCache.clear();
    modelCache.clear();
  }

  void decodeAll(ByteStream stream) {
    while (true) {
      // Opcodes are read until a 0 byte ends the definition; decode runs the same loop inside the
      // exception wrapper.
      int opcode = stream.readUByteRawAlt((byte) 32);
      if (0 == opcode) {
        return;
      }

      decodeOpcode(stream, opcode, 1524062355);
    }
  }

  public static void applyOption(OptionGroup group, int index) {
    if (group == null) {
      group.select(index);
      return;
    }

    // Stores the group's values[index] as the target's currentValue; an index outside values
    // throws ArrayIndexOutOfBoundsException.
    group.target.currentValue = group.values[index] * 228932457;
  }

  public static ObjectDefinition lookupDefinition(int id) {
    ObjectDefinition cached = (ObjectDefinition) LruCache.get(objectCache, id);
    if (cached != null) {
      return cached;
    }

    byte[] data = StatKeys.configArchive.getFile(13, id, 584982574);
    ObjectDefinition definition = new ObjectDefinition();
    definition.definitionId = id * 1768303099;
    if (data != null) {
      definition.decode(new ByteStream(data), (byte) 17);
    }

    LruCache.put(objectCache, definition, id);
    return definition;
  }

  void readOpcode(ByteStream stream, int opcode) {
    if (OPCODE_NAME_ALT == opcode) {
      modelId = stream.readShort(1263573520) * -309017407;
    } else if (OPCODE_MODEL_ALT == opcode) {
      sceneId = ByteStream.readTypedStaticB(stream, ValueFormat.modelFormat.type,
          -1321419868) * 1735992481;
    } else if (OPCODE_SIZE_ALT == opcode) {
      sizeX = stream.readShort(1241537987) * -659697323;
    } else if (OPCODE_ROTATE_ALT == opcode) {
      sizeY = stream.readShort(1902467550) * -1702092037;
    } else if (6 == opcode) {
      rotation = stream.readShort(635098332) * -1306026491;
    } else if (opcode == OPCODE_FLAG_ALT) {
      offsetX = stream.readUByteRawAlt((byte) -56) * -1962181033;
    } else if (8 == opcode) {
      offsetY = stream.readUByteRawAlt((byte) -64) * 2145606675;
    } else if (10 == opcode) {
      interactive = false;
    } else if (40 == opcode) {
      int count = stream.readUByteRawAlt((byte) -7);
      recolorFrom = new short[count];
      recolorTo = new short[count];

      for (int i = 0; i < count; ++i) {
        recolorFrom[i] = (short) stream.readShort(1479184503);
        recolorTo[i] = (short) stream.readShort(1708514809);
      }
    } else if (41 == opcode) {
      int count = stream.readUByteRawAlt((byte) 6);
      textureFrom = new short[count];
      textureTo = new short[count];

      for (int i = 0; i < count; ++i) {
        textureFrom[i] = (short) stream.readShort(1571986487);
        textureTo[i] = (short) stream.readShort(1650390631);
      }
    }
  }

  void decode(ByteStream stream, byte check) {
    try {
      while (true) {
        int opcode = stream.readUByteRawAlt((byte) 88);
        if (0 == opcode) {
          return;
        }

        decodeOpcode(stream, opcode, 728844277);
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.az(" + ')');
    }
  }

  public final Model2 buildModel() {
    // Follows the same steps as getBuiltModel without the check tests; buildModelAlt repeats them,
    // and all three share the same modelCache entries.
    Model2 model = (Model2) LruCache.get(modelCache, -922060493 * definitionId);
    if (null == model) {
      ModelFactory factory = ModelFactory.load(IndexMath.modelArchive, sceneId * -1381646495, 0);
      if (null == factory) {
        return null;
      }

      if (recolorFrom != null) {
        for (int i = 0; i < recolorFrom.length; ++i) {
          ModelFactory.recolor(factory, recolorFrom[i], recolorTo[i]);
        }
      }

      if (null != textureFrom) {
        for (int i = 0; i < textureFrom.length; ++i) {
          factory.retexture(textureFrom[i], textureTo[i]);
        }
      }

      model = factory.light(offsetX * -1784656537 + 64, offsetY * -1759850981
          + 850, -30, -50, -30);
      LruCache.put(modelCache, model, -922060493 * definitionId);
    }

    return model;
  }

  public static ObjectDefinition loadDefinition(int id) {
    ObjectDefinition cached = (ObjectDefinition) LruCache.get(objectCache, id);
    if (cached != null) {
      return cached;
    }

    byte[] data = StatKeys.configArchive.getFile(13, id, 584982574);
    ObjectDefinition definition = new ObjectDefinition();
    definition.definitionId = id * 1768303099;
    if (data != null) {
      definition.decode(new ByteStream(data), (byte) 17);
    }

    LruCache.put(objectCache, definition, id);
    return definition;
  }

  public final Model2 buildModelAlt() {
    Model2 model = (Model2) LruCache.get(modelCache, definitionId * -922060493);
    if (null == model) {
      ModelFactory factory = ModelFactory.load(IndexMath.modelArchive, -1381646495 * sceneId, 0);
      if (null == factory) {
        return null;
      }

      if (recolorFrom != null) {
        for (int i = 0; i < recolorFrom.length; ++i) {
          ModelFactory.recolor(factory, recolorFrom[i], recolorTo[i]);
        }
      }

      if (null != textureFrom) {
        for (int i = 0; i < textureFrom.length; ++i) {
          factory.retexture(textureFrom[i], textureTo[i]);
        }
      }

      model = factory.light(64 + -1784656537 * offsetX, 850 + offsetY * -1759850981,
          -30, -50, -30);
      LruCache.put(modelCache, model, -922060493 * definitionId);
    }

    return model;
  }

  public static void startMovement(Actor actor, int x, int y, int startCycle, int endCycle) {
    if (actor == null) {
      actor.reset(x, x, x, x);
    }

    // The start is the actor's tile times 8 and the end is x and y times 16. For example, tileX 10
    // gives 80, and x 5 also gives 80.
    actor.setPath(actor.tileX << 3, actor.tileY << 3, x << 4, y << 4, startCycle, endCycle);
  }

  static void setDisplayMode(DisplayMode mode, byte check) {
    try {
      // Passing the mode that is already current changes nothing; with check at 57 or less this
      // case throws instead of returning.
      if (mode == DisplaySettings.currentMode) {
        if (check <= 57) {
          throw new IllegalStateException();
        }

        return;
      }

      DisplaySettings.currentMode = mode;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.hw(" + ')');
    }
  }

  static void selectLastMenuEntry(byte check) {
    try {
      // Index of the last menu option. With no options it is -1, and nothing is selected.
      int last = client.menu.optionCount * -930898849 - 1;
      if (last != -1) {
        // check must be 0 whenever the menu has options.
        if (check != 0) {
          throw new IllegalStateException();
        }

        MenuState.selectedEntry = new MenuEntry();
        // The row's columns are read after client.closeMenu(-1), so they come from the menu arrays
        // as they stand once the menu is closed.
        client.closeMenu(-1);
        MenuState.selectedEntry.argument0 = client.menu.arguments0[last] * 1850932291;
        MenuState.selectedEntry.argument1 = client.menu.arguments1[last] * 1871583563;
        MenuState.selectedEntry.opcode = client.menu.opcodes[last] * -41755663;
        MenuState.selectedEntry.identifier = 1938802821 * client.menu.identifiers[last];
        MenuState.selectedEntry.itemId = client.menu.itemIds[last] * 1434533299;
        MenuState.selectedEntry.action = client.menu.actions[last];
        MenuState.selectedEntry.target = client.menu.targets[last];
        MenuState.selectedEntry.worldViewId = -1042596647 * client.menu.worldViewIds[last];
        MenuState.selectedEntry.shiftClick = client.menu.shiftClicks[last];
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.ft(" + ')');
    }
  }

  public static StructDefinition loadStructDefinition(int id, byte check) {
    try {
      StructDefinition cached = (StructDefinition) LruCache.get(StructDefinition.cache, id);
      if (cached != null) {
        return cached;
      }

      // Reads file id of group 38 from StructDefinition.loader.
      byte[] data = StructDefinition.loader.getFile(38, id, 584982574);
      StructDefinition definition = new StructDefinition();
      if (null != data) {
        definition.decode(new ByteStream(data), -1818511622);
      }

      // postDecode runs even when the file is missing, and the result is cached in either case.
      StructDefinition.postDecode(definition, (byte) 101);
      LruCache.put(StructDefinition.cache, definition, id);
      return definition;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ot.ak(" + ')');
    }
  }

  public static ObjectDefinition forId(int id) {
    ObjectDefinition cached = (ObjectDefinition) LruCache.get(objectCache, id);
    if (cached != null) {
      return cached;
    }

    byte[] data = StatKeys.configArchive.getFile(13, id, 584982574);
    ObjectDefinition definition = new ObjectDefinition();
    definition.definitionId = id * 1768303099;
    if (data != null) {
      definition.decode(new ByteStream(data), (byte) 17);
    }

    LruCache.put(objectCache, definition, id);
    return definition;
  }

  static {
    objectCache = new LruCache(64);
    modelCache = new LruCache(30);
  }

  /** True once the model archive holds this definition's model group (it is requested otherwise). */
  public boolean isReady(int guard) {
    // Checks the same sceneId and 0 that getBuiltModel passes to ModelFactory.load.
    return IndexMath.modelArchive.isArchiveReady(-1381646495 * sceneId, 0);
  }

  /** Where load reads this definition from. */
  Archive sourceArchive;
  int sourceGroup;
  int sourceFile;

  /** A definition still to be read from file of group in archive (by load); the file number is its id. */
  ObjectDefinition(Archive archive, int group, int file) {
    // This constructor does not chain to the no-argument one, so interactive starts false and the
    // other fields start at 0 or null until decode sets them.
    this.sourceArchive = archive;
    this.sourceGroup = group;
    this.sourceFile = file;
    this.definitionId = file * 1768303099;
  }

  /** Reads and decodes the definition; false while the archive cannot give its file. */
  boolean load(short guard) {
    // Unlike the static lookups, this neither reads nor fills objectCache, and it can be called
    // again after it returns false.
    byte[] data = sourceArchive.getFile(sourceGroup, sourceFile, 584982574);
    if (data == null) {
      return false;
    }
    decode(new ByteStream(data), (byte) 17);
    return true;
  }
}
