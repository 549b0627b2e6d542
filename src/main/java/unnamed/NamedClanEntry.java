/*
 * Decodes a clan-channel entry that carries a full member record and appends a new ClanMember2 to
 * the channel. Each readFrom variant reads an optional long guarded by a leading byte, then the
 * name, a short world, a rank byte and a trailing long that is dropped. Each writeTo variant
 * builds a member from those fields and passes it to channel.addMember. The class also hosts
 * static helpers: resetting a ValueHolder, recursively clearing an ActorDef subtree, building
 * right-click menu entries with a level-coloured label, and resolving a Handle through its
 * resolver.
 */
package unnamed;

public class NamedClanEntry extends CodecBase {
   static final int TYPE_FLAG_A = 65;
   static final int TYPE_FLAG_B = 68;
   public static final int FLAG_HIGH_BIT = 1073741824;
   static final int TYPE_FLAG_C = 94;
   static final int TYPE_FLAG_D = 3;
   int world;
   byte rank;
   final SequenceDefinitions owner;
   static final long mask = 4095L;
   String name;

   @Override
   void readFrom(ByteStream stream) {
      // A leading byte other than 255 makes the reader adjust the offset and read a long whose
      // value is dropped. A byte of 255 skips that long.
      if (stream.readUByteRawAlt((byte) -14) != 255) {
         stream.offset -= 228932457;
         ByteStream.readLongStatic(stream, 925935629);
      }

      // Here the name comes before world and rank, unlike IndexedClanEntry, where it comes last.
      this.name = stream.readNullableString(632227541);
      this.world = stream.readShort(1387046840) * -244390637;
      this.rank = ByteStream.readByteStatic(stream, -1960473387);
      ByteStream.readLongStatic(stream, -1014031500);
   }

   public static void resetValue(ValueHolder holder) {
      // Restores value from initialValue, applying the constant multiplier the value field is
      // stored with.
      holder.value = holder.initialValue * -349353067;
   }

   @Override
   void readFrom(ByteStream stream, int check) {
      try {
         if (stream.readUByteRawAlt((byte) -89) != 255) {
            // This overload also checks its integer argument: a non-255 leading byte with any
            // check value other than 142218418 raises IllegalStateException, which the catch block
            // wraps.
            if (check != 142218418) {
               throw new IllegalStateException();
            }

            stream.offset -= 228932457;
            ByteStream.readLongStatic(stream, -2072870123);
         }

         this.name = stream.readNullableString(-4810696);
         this.world = stream.readShort(718607721) * -244390637;
         this.rank = ByteStream.readByteStatic(stream, -152750064);
         // The trailing long is read only to advance the stream.
         ByteStream.readLongStatic(stream, -525920078);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "hy.ak(" + ')');
      }
   }

   @Override
   void readFrom2(ByteStream stream) {
      if (stream.readUByteRawAlt((byte) -14) != 255) {
         stream.offset -= 228932457;
         ByteStream.readLongStatic(stream, 512021501);
      }

      this.name = stream.readNullableString(827915840);
      this.world = stream.readShort(1977672211) * -244390637;
      this.rank = ByteStream.readByteStatic(stream, 3968468);
      ByteStream.readLongStatic(stream, 335847961);
   }

   @Override
   void readFrom3(ByteStream stream) {
      if (stream.readUByteRawAlt((byte) -2) != 255) {
         stream.offset -= 228932457;
         ByteStream.readLongStatic(stream, 1223927121);
      }

      this.name = stream.readNullableString(572141796);
      this.world = stream.readShort(1048755254) * -244390637;
      this.rank = ByteStream.readByteStatic(stream, -1734165753);
      ByteStream.readLongStatic(stream, 1067180530);
   }

   @Override
   void writeTo2(ClanChannelImpl channel) {
      // Builds a new ClanMember2 on every call and hands it to addMember, unlike IndexedClanEntry,
      // which edits an existing member.
      ClanMember2 member = new ClanMember2();
      member.name = new Key(this.name);
      // Converts world into the form ClanMember2 stores, which getWorld reverses.
      member.world = 2085191939 * this.world;
      member.rank = this.rank;
      channel.addMember(member, -1613729020);
   }

   @Override
   void writeTo(ClanChannelImpl channel) {
      ClanMember2 member = new ClanMember2();
      member.name = new Key(this.name);
      member.world = 2085191939 * this.world;
      member.rank = this.rank;
      channel.addMember(member, -1466294004);
   }

   @Override
   void writeTo3(ClanChannelImpl channel) {
      ClanMember2 member = new ClanMember2();
      member.name = new Key(this.name);
      member.world = 2085191939 * this.world;
      member.rank = this.rank;
      channel.addMember(member, -1757160166);
   }

   @Override
   void writeTo(ClanChannelImpl channel, byte unused) {
      try {
         ClanMember2 member = new ClanMember2();
         member.name = new Key(this.name);
         member.world = 2085191939 * this.world;
         member.rank = this.rank;
         channel.addMember(member, -1568625618);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "hy.ag(" + ')');
      }
   }

   NamedClanEntry(SequenceDefinitions owner) {
      // Name stays null until one of the readFrom methods assigns it.
      this.name = null;
      this.owner = owner;
   }

   public static boolean isReady(Flags flags) {
      return flags == null ? flags.isLoaded() : flags.primaryData != null && null != flags.secondaryData;
   }

   /**
    * For type 0, scans child slots from firstChildIndex to lastChildIndex inclusive and recurses
    * into each child whose parentChildIndex equals this parent's childIndex. Descendants are
    * therefore cleared before the parent. For example, a parent in slot 5 with range 6..8, where
    * slots 6 and 8 point back to 5, clears 6 and 8 with their subtrees and then 5.
    */
   static void removeChainedEntry(ActorDef parent, ActorDef root, int unused) {
      try {
         if (parent.type * 1404198381 == 0) {
            for (int i = parent.firstChildIndex * 545998793; i <= parent.lastChildIndex * -324157087; ++i) {
               ActorDef child = root.children[i];
               if (null != child && child.parentChildIndex * -1661012943 == parent.childIndex * -2140649577) {
                  removeChainedEntry(child, root, 1257772621);
               }
            }
         }

         // The parent's own slot is cleared last, whatever its type.
         root.children[parent.childIndex * -2140649577] = null;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "hy.cz(" + ')');
      }
   }

   static final void sendFormattedMessage(Settings3 entity, int index, int x, int y, int tag, int unused) {
      // Nothing is added unless Sprite.isValid accepts the entity.
      if (Sprite.isValid(entity, false)) {
         try {
            Flags definition = entity.definition;
            // Stops once the menu holds 400 or more options, capping its size.
            if (client.menu.optionCount * -930898849 >= 400) {
               return;
            }

            if (definition.transforms != null) {
               // A definition with transforms is replaced by the one Flags.transform picks; a null
               // result adds no entries.
               definition = Flags.transform(definition, (byte)6);
            }

            if (null != definition && definition.interactable) {
               // Restricted definitions only offer options when index equals client.targetIndex.
               if (definition.restricted && client.targetIndex * 1113479747 != index) {
                  return;
               }

               int playerLevel = LocalPlayerInfo.getLevel(-1003258937);
               String label = entity.getDisplayName((byte)1);
               // A level suffix is added only when both the definition level and levelOverride are
               // nonzero. A levelOverride of -1 falls back to the definition's level.
               if (96908317 * definition.level != 0 && 0 != entity.levelOverride * 1100713367) {
                  int level;
                  if (entity.levelOverride * 1100713367 != -1) {
                     level = entity.levelOverride * 1100713367;
                  } else {
                     level = definition.level * 96908317;
                  }

                  // colour reflects the level difference to the local player
                  int difference = playerLevel - level;
                  String color;
                  // Nine bands by difference: below -9, -9..-7, -6..-4, -3..-1, above 9, 7..9,
                  // 4..6, 1..3 and exactly 0. For example, player level 50 against level 58 gives
                  // -8, which takes the second branch.
                  if (difference < -9) {
                     color = ColorUtil.colorTag(16711680, -1940547058);
                  } else if (difference < -6) {
                     color = ColorUtil.colorTag(16723968, -1940547058);
                  } else if (difference < -3) {
                     color = ColorUtil.colorTag(16740352, -1940547058);
                  } else if (difference < 0) {
                     color = ColorUtil.colorTag(16756736, -1940547058);
                  } else if (difference > 9) {
                     color = ColorUtil.colorTag(65280, -1940547058);
                  } else if (difference > 6) {
                     color = ColorUtil.colorTag(4259584, -1940547058);
                  } else if (difference > 3) {
                     color = ColorUtil.colorTag(8453888, -1940547058);
                  } else if (difference > 0) {
                     color = ColorUtil.colorTag(12648192, -1940547058);
                  } else {
                     color = ColorUtil.colorTag(16776960, -1940547058);
                  }

                  // The label becomes the name, the colour tag, a space and the level wrapped in
                  // levelStart and levelEnd.
                  label = label + color + " " + TextConstants.levelStart + ActionText.levelLabel + level + TextConstants.levelEnd;
               }

               int priority = 0;

               // In priority mode the default action (opcode 1003) is added first, and priority
               // 2000 is passed to addOptions.
               if (definition.usesPriority && client.priorityMode) {
                  TickCounter.addMenuEntry(ActionText.defaultAction, ColorUtil.colorTag(16776960, -1940547058) + label, 1003, index, x, y, -1, false, tag, 1492426591);
                  priority = 2000;
               }

               // Only one branch adds entries. A selected item adds a use entry (opcode 7); a
               // selected spell adds opcode 8 only when targetFlags has its 2 bit set; otherwise
               // the definition's own options are added.
               if (!InputState.disabled && client.itemSelectionState * 363032105 == 1) {
                  TickCounter.addMenuEntry(ActionText.useAction, client.selectedItemName + " " + TextConstants.useSeparator + " " + ColorUtil.colorTag(16776960, -1940547058) + label, 7, index, x, y, -1, false, tag, 1962727429);
               } else if (client.spellSelected) {
                  if (!InputState.disabled && (Bounds2.targetFlags * -1996164195 & 2) == 2) {
                     TickCounter.addMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + TextConstants.useSeparator + " " + ColorUtil.colorTag(16776960, -1940547058) + label, 8, index, x, y, -1, false, tag, -126944289);
                  }
               } else {
                  // addOptions is called twice with the same priority, first with false and then
                  // with true.
                  ActionMenu.addOptions(priority, definition, playerLevel, false, entity, ColorUtil.colorTag(16776960, -1940547058) + label, index, x, y, tag, -1333760723);
                  ActionMenu.addOptions(priority, definition, playerLevel, true, entity, ColorUtil.colorTag(16776960, -1940547058) + label, index, x, y, tag, -1405910078);
                  // When the default action was already added in priority mode, it is not added a
                  // second time.
                  if (definition.usesPriority && client.priorityMode) {
                     return;
                  }

                  TickCounter.addMenuEntry(ActionText.defaultAction, ColorUtil.colorTag(16776960, -1940547058) + label, 1003, index, x, y, -1, false, tag, 1809153198);
               }
            }
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "hy.fu(" + ')');
         }
      }
   }

   public static BitUtil resolveLink(Handle handle) {
      // Returns null when the handle has no resolver; otherwise the resolver receives the handle's
      // group and child ids.
      return handle.resolver == null ? null : handle.resolver.resolve(handle.getGroupId((byte) 57), handle.getChildId(1721645088), (byte) -107);
   }
}
