/*
 * Static client helpers. One builds and sends an action packet, one loads object definitions
 * through an LRU cache, and a scene refresh re-adds a view's active objects of each update kind,
 * along with their attached effects. placeAll fixes the order of the refresh passes and calls
 * refreshObjects once for each of three kinds. An RSA modulus and exponent are held as BigInteger
 * constants parsed from hexadecimal at class load. Runtime failures in the larger methods are
 * rethrown through ExceptionWrapper with a method label.
 */
package unnamed;

import java.math.BigInteger;

public class ClientUtils {
    static int counter;
    /**
     * Parsed once from a hexadecimal string when the class loads, and paired with RSA_EXPONENT
     * below.
     */
    static final BigInteger RSA_MODULUS = new BigInteger(
            "a7b1ae885e95f7c5ea4e2fcdde65a02ea9e37539818a80e81e923f874a7454426401a58defc93f41f7f1209fac21dcbe31517b3bb090a2ab114c507703c15a454047b103ed22cc16199c820c87a073c6ec3fa0252d2522c53c4f78ed393e065ef5b0ed32aa4fd9f1d37d33589237457b380ecbe58d100e975d539167f318f8f3", 16);

    static Cache2 objectCache;
    static final BigInteger RSA_EXPONENT = new BigInteger("10001", 16);
    static final int CHUNK_SIZE = 9;

    /**
     * Always throws, so the class only serves as a holder of static members.
     */
    ClientUtils() throws Throwable {
        throw new Error();
    }

    /**
     * Fills a SEND_ACTION packet, using the packet writer's cipher, with four writes in a fixed
     * order: offsetValue, the client's decoded action modifier (or 0 when withModifier is false),
     * byteValue, then shortValue. The order of these writes defines the packet layout. The packet
     * is then handed to the packet writer. The last parameter is never read.
     */
    public static void sendAction(int shortValue, int byteValue, int offsetValue, boolean withModifier, byte unused) {
        try {
            PooledBuffer packet = PooledBuffer.acquireByLevel(PacketType.SEND_ACTION, client.packetWriter.cipher);
            packet.buffer.writeByteOffset(offsetValue, -652374910);
            packet.buffer.writeIntShuffledB(withModifier ? -942631889 * client.actionModifier : 0, -1444815553);
            ByteStream.writeByteAddStatic(packet.buffer, byteValue, (byte) -150440565);
            ByteStream.writeShortLEAddStatic(packet.buffer, shortValue, -68735139);
            client.packetWriter.send(packet, -2053308088);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bu.he(").append(')').toString());
        }
    }

    /**
     * Returns the cached definition for id. On a miss it builds one from
     * ObjectDefinitionLoader.source, using the group and file derived from id. A definition that
     * fails to load is returned as null and is not cached, so a later call tries again. Only
     * loaded definitions are put in client.objectDefinitionCache. On a miss, a check at or below
     * 558796766 throws IllegalStateException before any loading.
     */
    static ObjectDefinition loadObjectDefinition(int id, int check) {
        try {
            ObjectDefinition definition = (ObjectDefinition) LruCache.get(client.objectDefinitionCache, id);
            if (definition == null) {
                if (check <= 558796766) {
                    throw new IllegalStateException();
                }
                definition = new ObjectDefinition(ObjectDefinitionLoader.source, BlockSink.groupOf(id, -1987685408), Caches.fileOf(id, -2064520104));
                if (!definition.load((short) 189)) {
                    return null;
                }
                LruCache.put(client.objectDefinitionCache, definition, id);
            }
            return definition;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bu.hv(").append(')').toString());
        }
    }

    /** Places the view's npcs, players and world entities in its scene (client.refreshScene, FriendsChatList.handleMemberUpdate). */
    static void placeAll(Context view) {
        // Placement passes run in this order: SCENE, then the list refresh, then PANEL, then
        // ENTRY, then the panel update.
        refreshObjects(view, UpdateKind.SCENE, -433702046);
        ListRefresher.refresh(view, -2119820701);
        refreshObjects(view, UpdateKind.PANEL, -394707938);
        refreshObjects(view, UpdateKind.ENTRY, -757862531);
        PanelUpdater.update(view, (byte) 77);
    }

    // Re-adds the holder's objects of the given kind to its scene, together with their effects
    static final void refreshObjects(Context holder, UpdateKind kind, int check) {
        try {
            // Walks the holder's index buffer and resolves each index in npcTable. Null, inactive,
            // disabled or other-kind entries are skipped. A check of 1003509737 or more makes the
            // guards below throw or return early. placeAll passes negative values, so its passes
            // run to completion.
            for (int index = 0; index < ArrayUtils.sizeOf(holder.indexBuffer, (byte) -78); index++) {
                if (check >= 1003509737) {
                    throw new IllegalStateException();
                }
                Settings3 object = (Settings3) holder.npcTable.get(holder.indexBuffer.getChecked(index, (byte) 12));
                if (null != object) {
                    if (check >= 1003509737) {
                        return;
                    }
                    if (object.isActive(1646425248)) {
                        if (check >= 1003509737) {
                            return;
                        }
                        if (object.definition.updateKind == kind) {
                            if (check >= 1003509737) {
                                return;
                            }
                            if (Flags.isEnabled(object.definition, -1019607204)) {
                                if (check >= 1003509737) {
                                    throw new IllegalStateException();
                                }
                                // The plane and scene tile indices come from decoded fields.
                                // Object positions pass through CoordScaler.toTile only for the
                                // bounds and tileCycles lookups; the unconverted values go to
                                // tileHeight and to the scene.
                                int plane = -457350413 * holder.plane;
                                int sceneX = CoordScaler.toTile(-1254596105 * object.tileX, -1684678759);
                                int sceneY = CoordScaler.toTile(object.tileY * -1009984759, -1684678759);
                                if (holder.isInBounds(sceneX, sceneY, 1853908949)) {
                                    // Single-tile objects centred on their tile are added at most once per cycle
                                    if (1 == object.sizeX * -2106839931) {
                                        if (check >= 1003509737) {
                                            throw new IllegalStateException();
                                        }
                                        // Centred means the low seven bits equal 64, half of 128.
                                        // For example, a decoded tileX of 192 gives 192 & 0x7f =
                                        // 64.
                                        if ((object.tileX * -1254596105 & 0x7f) == 64) {
                                            if (check >= 1003509737) {
                                                return;
                                            }
                                            if ((-1009984759 * object.tileY & 0x7f) == 64) {
                                                // tileCycles records the render cycle in which a
                                                // centred single-tile object was last added at each
                                                // tile. A match means one was already placed this
                                                // cycle, so this object is skipped; otherwise the
                                                // tile is stamped with the current cycle.
                                                if (client.renderCycle * 1935543171 == holder.tileCycles[sceneX][sceneY]) {
                                                    if (check >= 1003509737) {
                                                        return;
                                                    }
                                                    continue;
                                                }
                                                holder.tileCycles[sceneX][sceneY] = client.renderCycle * 1935543171;
                                            }
                                        }
                                    }
                                    boolean interactive;
                                    if (!object.definition.nonInteractive) {
                                        if (check >= 1003509737) {
                                            throw new IllegalStateException();
                                        }
                                        interactive = true;
                                    } else {
                                        interactive = false;
                                    }

                                    // The tag packs the interactive flag with the object's type id
                                    // and the holder id. Effects reuse it when usesTag is true and
                                    // otherwise get -1.
                                    long tag = Trace.packTag(0, 0, 0, 1, interactive, object.typeId * -1857618981, holder.id * 1674941469, (byte) 39);

                                    // lastDrawCycle is stamped before the add, so it is updated
                                    // even when the scene rejects the entity.
                                    object.lastDrawCycle = client.gameCycle * -333254287;
                                    int height = PathHelper.tileHeight(holder, -1254596105 * object.tileX, object.tileY * -1009984759, plane, object.getHeight((byte) 49), (byte) 2);
                                    // 60 minus 64 nets to subtracting 4 from the size-scaled term.
                                    int offset = 60 + -1693769408 * object.sizeX - 64;

                                    // The rotation is stored on the object before the object is
                                    // handed to addEntity.
                                    object.rotation = Rotation.compute(object, (byte) 127);
                                    if (holder.scene.addEntity(plane, -1254596105 * object.tileX, object.tileY * -1009984759, height, offset, object,
                                            object.angle * 1559125397, tag, object.renderFlags)) {
                                        if (check >= 1003509737) {
                                            throw new IllegalStateException();
                                        }
                                        // Effects are attached only when addEntity succeeded and
                                        // effectCount is non-zero. The shared client.effectCursor
                                        // is reset to this object's effect list each time, so it
                                        // is not reentrant across objects.
                                        if (object.effectCount * -1126782829 == 0) {
                                            if (check >= 1003509737) {
                                                throw new IllegalStateException();
                                            }
                                        } else {
                                            client.effectCursor.reset(object.effects);
                                            for (Effect effect = (Effect) CursorUtil.first(client.effectCursor); null != effect; effect = (Effect) client.effectCursor.next()) {
                                                if (check >= 1003509737) {
                                                    return;
                                                }
                                                // Effects whose start cycle is still ahead of the
                                                // current game cycle are skipped on this pass. For
                                                // example, an effect starting at 120 is not attached
                                                // at cycle 100; it is added on a later pass once the
                                                // cycle reaches 120.
                                                if (client.gameCycle * -1675823537 < -982125955 * effect.startCycle) {
                                                    if (check >= 1003509737) {
                                                        return;
                                                    }
                                                } else {
                                                    long effectTag = effect.usesTag((byte) -21) ? tag : -1L;

                                                    holder.scene.addAttachment(plane, -1254596105 * object.tileX, -1009984759 * object.tileY, height,
                                                            effect, object.angle * 1559125397, effectTag);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("bu.cm(").append(')').toString());
        }
    }
}
