/*
 * Decodes the per-frame player update stream into 2048 pre-built PlayerEntity slots and keeps each
 * player's presence in every client context in step with it. A bit-packed section is read first,
 * in four passes over the active and idle index lists; these passes move, spawn or remove players
 * and queue the indices that carry extra data in extendedInfoIds. Between the bit section and the
 * byte section, removed players lose their context nodes and visibility is recomputed per context.
 * The byte section then applies each queued player's flagged blocks in queue order, and pending
 * model snapshots are applied last. The index lists, their counts and each entity's updateFlags
 * are shared by every step, so the steps must run in the order readPlayersPacket uses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import net.runelite.api.events.PlayerDespawned;

public class PlayerManager {

	/**
	 * Player indices whose movement bits announced an extra-data block, in the order the byte
	 * section will supply those blocks. Entries are only appended during the bit section, and
	 * readPlayersPacket zeroes extendedInfoCount before each packet.
	 */
	final int[] extendedInfoIds;
	/**
	 * Every player slot, filled once in the constructor so that any index in 0..2047 maps to a
	 * live entity. All the update readers index straight into this array without null checks.
	 */
	final PlayerEntity[] players;
	/**
	 * Indices of the players that are currently active. The list is rebuilt from isActive at the
	 * end of each bit section, and the initializers seed it with the local player alone.
	 */
	final int[] activeIndices = new int[2048];
	/**
	 * Players removed during the current bit section. The list is cleared at the start of that
	 * section and then walked to drop their context nodes and call onDespawn.
	 */
	final int[] inactiveIndices;
	/**
	 * Set when a movement update snapshots the player's model into lastModels, and cleared once
	 * applyPendingUpdates applies it. Spawns, the no-movement case and block 8192 also clear it,
	 * so nothing is applied for those players.
	 */
	final boolean[] needsUpdate;
	/**
	 * Per-player model handed to applyModel after the extended blocks. Movement stores
	 * player.model here, block 2048 stores the new model, and block 32768 replaces the entry with
	 * a looked-up model or ModelType.EMPTY.
	 */
	final ModelType[] lastModels;
	/**
	 * Scratch stream over a 5000-byte array, reused by the 256 and 128 blocks. Its offset is
	 * zeroed before bytes are copied in and zeroed again before they are read back.
	 */
	final ByteStream tempBuffer;
	/**
	 * Indices 1..2047 that were not active after the last bit section. The two idle passes read
	 * readMovementUpdate records for these players.
	 */
	final int[] idleIndices;
	static final int FLAG_BITS = 29;
	/**
	 * Number of entries in inactiveIndices. This count and the other three counts are never read
	 * as raw fields: every read multiplies by a fixed constant, and every append uses a fixed
	 * compound assignment. Code that touches them must copy the existing expressions exactly.
	 */
	int inactiveCount;
	static final int INITIAL_STATE = 1;
	/**
	 * Three-entry array reused by every 1024 block. setActions receives this same array object
	 * each time.
	 */
	final String[] overheadTexts;
	int idleCount;
	int activeCount;
	int extendedInfoCount;
	public static final int NONE = -1;
	static final int MAX_FLAG = 2;

	/**
	 * For each player removed this frame, detaches its node from every client context and then
	 * calls onDespawn once. Detaching means removeNode on the entity, then unlink from the context
	 * map. Unlike updatePlayerSync, it posts no PlayerDespawned event.
	 */
	void despawnInactive() {
		for (int i = 0; i < 450716151 * inactiveCount; ++i) {
			int playerIndex = inactiveIndices[i];
			PlayerEntity entity = players[playerIndex];
			for (Context context : (Iterable<Context>) client.contexts) {
				PlayerNode node = (PlayerNode) context.playerNodes.get(playerIndex);
				if (node != null) {
					entity.removeNode(node, -654740915);
					node.unlink();
				}
			}
			entity.onDespawn(-545932035);
		}
	}

	/**
	 * Final step of readPlayersPacket. It clears Actor.decodingPlayers, which markDirty set at the
	 * start, then calls sync on every node in each active player's syncNodes list. Only players in
	 * the freshly rebuilt active list are synced.
	 */
	public void processPlayerSync(BitPacketBuffer buffer, int size) {
		Actor.decodingPlayers = false;
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			ArrayList posChanges = players[activeIndices[slot]].syncNodes;
			for (int n = 0; n < posChanges.size(); ++n) {
				((PlayerNode) posChanges.get(n)).sync();
			}
		}
	}

	/**
	 * Builds the initial player state from a full bit-packed snapshot. All slots are reset, the
	 * local player gets a 30-bit packed position and becomes the only active entry, and every
	 * other index from 1 to 2047 reads an 18-bit position and is listed as idle. With a local
	 * index between 1 and 2047, this consumes 30 + 18 × 2046 = 36858 bits. client.localPlayerIndex
	 * must therefore be set before this runs.
	 */
	final void initLocalPlayers(BitPacketBuffer buffer, int check) {
		try {
			resetAllPlayers(this, 1892411727);
			buffer.startBitAccess(1835603047);
			int localIndex = client.localPlayerIndex * 750844961;
			PlayerEntity localPlayer = players[localIndex];
			int packed = BitPacketBuffer.getBits(buffer, 30, -106081977);
			// initPosition(-1) runs first, and setPacked then overwrites the position with the
			// 30-bit value already read.
			localPlayer.initPosition(-1, (byte) 1);
			localPlayer.position.setPacked(packed, 1511929594);
			// Zeroing updateFlags puts the local player in the first active pass, the one for bit
			// 0 clear, of the next frame.
			localPlayer.updateFlags = 0;
			activeCount = 0;
			// The count was just zeroed, so this append puts localIndex in slot 0 of the active
			// list.
			activeIndices[(activeCount -= 9684059) * -273927123 - 1] = localIndex;
			idleCount = 0;
			for (int index = 1; index < 2048; ++index) {
				if (check != -1207804782) {
					throw new IllegalStateException();
				}
				if (index == localIndex) {
					if (check != -1207804782) {
						return;
					}
				} else {
					// The 18 bits hold a 2-bit plane above two 8-bit fields. For example, 143923 =
					// (2 << 16) | (50 << 8) | 51 gives plane 2 with fields 50 and 51. pos >> 16
					// needs no mask because only 18 bits were read.
					int pos = BitPacketBuffer.getBits(buffer, 18, -106081977);
					players[index].initPosition(CoordScaler.pack(pos >> 16, pos >> 8 & 255, pos & 255, 265991461), (byte) 1);
					// Every non-local index starts idle. Index 0 never enters either list, because
					// the loop starts at 1.
					idleIndices[(idleCount -= 260300649) * 1540972327 - 1] = index;
				}
			}
			// Closes bit access so later reads continue byte-aligned after the snapshot.
			BitPacketBuffer.endBitAccess(buffer, 872525068);
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown through ExceptionWrapper with a fixed tag string;
			// the other wrapped methods follow the same pattern.
			throw ExceptionWrapper.wrapException(e, "di.ag(" + ')');
		}
	}

	/**
	 * Posts a PlayerDespawned event for the node through the client callbacks. A null node posts
	 * nothing.
	 */
	public void postDespawned(PlayerNode node) {
		if (node != null) {
			ClientHolder.instance.getCallbacks().post(new PlayerDespawned(node));
		}
	}

	/**
	 * Clears client.playerContextId, then reruns the visibility pass for every context. Afterwards
	 * it holds the id of the last context whose bounds contain the local player, or stays 0 if
	 * there is none.
	 */
	void refreshAllPlayers(int check) {
		try {
			client.playerContextId = 0;
			Iterator iterator = client.contexts.iterator();
			while (iterator.hasNext()) {
				if (check == 1199024922) {
					return;
				}
				updateVisibilityStatic(this, (Context) iterator.next(), -1496394045);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.as(" + ')');
		}
	}

	/**
	 * Reads the bit-packed section in four passes over two lists. The passes cover, in order:
	 * active players with updateFlags bit 0 clear, active players with it set, idle players with
	 * it set, and idle players with it clear. In each pass a player is covered by a pending skip
	 * run, starts a new run, or has an update read. A new run is a 0 bit followed by
	 * readSkipCount. Active players are updated through readPlayerChange and idle ones through
	 * readMovementUpdate.
	 */
	void readPlayerUpdates(BitPacketBuffer buffer, byte mode) {
		try {
			// Only this frame's removals are collected; updatePlayerSync walks this list straight
			// afterwards.
			inactiveCount = 0;
			// One counter serves all four passes. Each pass must end with it at zero, otherwise
			// the packet aborts.
			int skipCount = 0;
			buffer.startBitAccess(1354976927);
			for (int slot = 0; slot < -273927123 * activeCount; ++slot) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}
				int index = activeIndices[slot];
				// Pass 1 only handles active players that were not skipped last frame.
				if ((players[index].updateFlags & 1) == 0) {
					// Inside a skip run the player consumes no bits and is only marked with bit 1.
					if (skipCount > 0) {
						--skipCount;
						players[index].updateFlags |= 2;
					} else if (0 == BitPacketBuffer.getBits(buffer, 1, -106081977)) {
						if (mode >= 1) {
							throw new IllegalStateException();
						}
						// The 0 bit says this player has no update, and the count read next covers
						// that many further eligible players. For example, a count of 3 skips this
						// player and the next three players this pass visits.
						skipCount = readSkipCount(this, buffer, 196256772);
						players[index].updateFlags |= 2;
					} else {
						// A 1 bit means the player's update follows; it may move the player, queue
						// extended info or remove the player.
						readPlayerChange(buffer, index, (byte) -87);
					}
				}
			}

			BitPacketBuffer.endBitAccess(buffer, 934723216);
			// A run longer than the players left in the pass means the stream and the local lists
			// disagree, so the whole packet fails.
			if (skipCount != 0) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}
				throw new RuntimeException();
			}

			buffer.startBitAccess(934871781);
			// Pass 2 handles active players that were skipped last frame, under the same skip-run
			// rules.
			for (int slot = 0; slot < activeCount * -273927123; ++slot) {
				int index = activeIndices[slot];
				if (0 != (players[index].updateFlags & 1)) {
					if (skipCount > 0) {
						--skipCount;
						players[index].updateFlags |= 2;
					} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
						skipCount = readSkipCount(this, buffer, 539464846);
						players[index].updateFlags |= 2;
					} else {
						readPlayerChange(buffer, index, (byte) 41);
					}
				}
			}

			BitPacketBuffer.endBitAccess(buffer, -903449990);
			if (skipCount != 0) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}
				throw new RuntimeException();
			}

			buffer.startBitAccess(-613165895);
			// Pass 3 handles idle players that were skipped last frame. Their updates go through
			// readMovementUpdate, which returns true only for a spawn.
			for (int slot = 0; slot < 1540972327 * idleCount; ++slot) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}
				int index = idleIndices[slot];
				if ((players[index].updateFlags & 1) != 0) {
					if (mode >= 1) {
						return;
					}
					if (skipCount > 0) {
						--skipCount;
						players[index].updateFlags |= 2;
					} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
						if (mode >= 1) {
							throw new IllegalStateException();
						}
						skipCount = readSkipCount(this, buffer, -270786553);
						players[index].updateFlags |= 2;
					} else if (readMovementUpdate(buffer, index, (byte) -12)) {
						if (mode >= 1) {
							throw new IllegalStateException();
						}
						players[index].updateFlags |= 2;
					}
				}
			}

			BitPacketBuffer.endBitAccess(buffer, 1868826832);
			if (skipCount != 0) {
				throw new RuntimeException();
			}

			buffer.startBitAccess(1363379217);
			// Pass 4 handles idle players that were not skipped last frame. It is the last pass
			// before the lists are rebuilt.
			for (int slot = 0; slot < idleCount * 1540972327; ++slot) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}
				int index = idleIndices[slot];
				if (0 == (players[index].updateFlags & 1)) {
					if (skipCount > 0) {
						if (mode >= 1) {
							return;
						}
						--skipCount;
						players[index].updateFlags |= 2;
					} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
						skipCount = readSkipCount(this, buffer, 1887156882);
						players[index].updateFlags |= 2;
					} else if (readMovementUpdate(buffer, index, (byte) -79)) {
						if (mode >= 1) {
							throw new IllegalStateException();
						}
						players[index].updateFlags |= 2;
					}
				}
			}

			BitPacketBuffer.endBitAccess(buffer, 1477499512);
			if (0 != skipCount) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}
				throw new RuntimeException();
			}
			// Both lists are rebuilt from scratch, so membership is whatever isActive reports
			// after this frame's spawns and removals.
			activeCount = 0;
			idleCount = 0;
			// The rebuild starts at 1, so index 0 is never placed in either list.
			for (int i = 1; i < 2048; ++i) {
				if (mode >= 1) {
					return;
				}
				// Drops last frame's bit 0 and makes this frame's skip bit the new bit 0. For
				// example, flags 3 (skipped in both frames) become 1, and flags 1 (not skipped
				// now) become 0.
				players[i].updateFlags >>= 1;
				if (players[i].isActive(1349718386)) {
					if (mode >= 1) {
						return;
					}
					activeIndices[(activeCount -= 9684059) * -273927123 - 1] = i;
				} else {
					idleIndices[(idleCount -= 260300649) * 1540972327 - 1] = i;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.av(" + ')');
		}
	}

	/**
	 * Applies one active player's update from the bit stream. A 1-bit flag that queues the index
	 * in extendedInfoIds comes first, then a 2-bit op. Op 0 means no movement when flagged and
	 * removal otherwise. Ops 1 and 2 shift position by fixed offsets, and op 3 reads a 12-bit or
	 * 30-bit relative jump. Every moving op sets needsUpdate and snapshots player.model for
	 * applyPendingUpdates.
	 */
	void readPlayerChange(BitPacketBuffer buffer, int index, byte mode) {
		try {
			boolean hasFlag;
			if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 1) {
				if (mode == 33) {
					throw new IllegalStateException();
				}
				hasFlag = true;
			} else {
				hasFlag = false;
			}

			boolean extendedInfo = hasFlag;
			if (extendedInfo) {
				if (mode == 33) {
					throw new IllegalStateException();
				}
				// The order of this queue fixes the order in which the byte section reads flag
				// blocks, so the flag bit must be read before the op.
				extendedInfoIds[(extendedInfoCount -= 1004737463) * -910506503 - 1] = index;
			}

			int op = BitPacketBuffer.getBits(buffer, 2, -106081977);
			PlayerEntity player = players[index];

			if (op == 0) { // no movement, or removal when there is no extended info
				if (mode == 33) {
					throw new IllegalStateException();
				}
				if (extendedInfo) {
					if (mode == 33) {
						return;
					}
					// With no movement the model snapshot is cancelled, so applyPendingUpdates
					// leaves this player alone.
					needsUpdate[index] = false;
					return;
				}
				if (750844961 * client.localPlayerIndex == index) { // the local player is never removed
					if (mode == 33) {
						throw new IllegalStateException();
					}
					throw new RuntimeException();
				}
				// The entity is marked removed before the optional trailing update, so that update
				// is read as one for an idle player.
				player.markRemoved(-178250224);

				// A set bit means a readMovementUpdate record for the departing player follows
				// straight away in the same bit stream.
				if (BitPacketBuffer.getBits(buffer, 1, -106081977) != 0) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					readMovementUpdate(buffer, index, (byte) 71);
				}

				// Queued so that updatePlayerSync can detach this player's context nodes later in
				// the same packet.
				inactiveIndices[(inactiveCount += 727166919) * 450716151 - 1] = index;
			} else if (op == 1) { // one step in one of eight directions
				// Three bits pick one of eight fixed one-step offsets. Every code from 0 to 7 has
				// a branch, so position always changes.
				int subRegion = BitPacketBuffer.getBits(buffer, 3, -106081977);
				CoordScaler coord = player.position;
				if (subRegion == 0) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= -1810751103;
					coord.y -= -1225554487;
				} else if (1 == subRegion) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.y -= -1225554487;
				} else if (subRegion == 2) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= 1810751103;
					coord.y -= -1225554487;
				} else if (3 == subRegion) {
					if (mode == 33) {
						return;
					}
					coord.x -= -1810751103;
				} else if (4 == subRegion) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= 1810751103;
				} else if (subRegion == 5) {
					coord.x -= -1810751103;
					coord.y -= 1225554487;
				} else if (6 == subRegion) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.y -= 1225554487;
				} else if (7 == subRegion) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= 1810751103;
					coord.y -= 1225554487;
				}

				// These two writes mark the player for applyPendingUpdates, which runs after the
				// extended blocks.
				needsUpdate[index] = true;
				lastModels[index] = player.model;
			} else if (op == 2) { // two steps in one of sixteen directions
				// Four bits pick one of sixteen fixed offsets, and every value from 0 to 15 has a
				// branch. Offsets mix the single-step constants with a second pair of constants.
				int subRegion = BitPacketBuffer.getBits(buffer, 4, -106081977);
				CoordScaler coord = player.position;
				if (0 == subRegion) {
					coord.x -= 673465090;
					coord.y -= 1843858322;
				} else if (1 == subRegion) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= -1810751103;
					coord.y -= 1843858322;
				} else if (subRegion == 2) {
					if (mode == 33) {
						return;
					}
					coord.y -= 1843858322;
				} else if (subRegion == 3) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= 1810751103;
					coord.y -= 1843858322;
				} else if (subRegion == 4) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x += 673465090;
					coord.y -= 1843858322;
				} else if (subRegion == 5) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= 673465090;
					coord.y -= -1225554487;
				} else if (subRegion == 6) {
					if (mode == 33) {
						return;
					}
					coord.x += 673465090;
					coord.y -= -1225554487;
				} else if (7 == subRegion) {
					coord.x -= 673465090;
				} else if (subRegion == 8) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x += 673465090;
				} else if (subRegion == 9) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= 673465090;
					coord.y -= 1225554487;
				} else if (subRegion == 10) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x += 673465090;
					coord.y -= 1225554487;
				} else if (subRegion == 11) {
					if (mode == 33) {
						return;
					}
					coord.x -= 673465090;
					coord.y += 1843858322;
				} else if (12 == subRegion) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= -1810751103;
					coord.y += 1843858322;
				} else if (subRegion == 13) {
					coord.y += 1843858322;
				} else if (subRegion == 14) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x -= 1810751103;
					coord.y += 1843858322;
				} else if (15 == subRegion) {
					if (mode == 33) {
						throw new IllegalStateException();
					}
					coord.x += 673465090;
					coord.y += 1843858322;
				}

				needsUpdate[index] = true;
				lastModels[index] = player.model;
			} else {
				if (0 == BitPacketBuffer.getBits(buffer, 1, -106081977)) { // short jump as packed plane, x and y deltas
					if (mode == 33) {
						throw new IllegalStateException();
					}

					// Twelve bits: the top 2 bits are added to the plane (dxVal), the next 5 are a
					// signed x delta (dy), and the low 5 are a signed y delta (dz), each in
					// −16..15. For example, 1571 = (1 << 10) | (17 << 5) | 3 gives plane +1, x 17
					// − 32 = −15 and y +3.
					int packedMove = BitPacketBuffer.getBits(buffer, 12, -106081977);
					int dxVal = packedMove >> 10;
					int dy = (packedMove >> 5) & 31;
					if (dy > 15) {
						dy -= 32;
					}
					int dz = packedMove & 31;
					if (dz > 15) {
						if (mode == 33) {
							throw new IllegalStateException();
						}
						dz -= 32;
					}

					CoordScaler coord = player.position;
					// The plane wraps modulo 4, so plane 3 plus 1 becomes 0.
					coord.plane = 615342573 * (byte) (coord.plane * 1846813669 + dxVal & 3);
					coord.x += dy * -1810751103;
					coord.y += dz * -1225554487;
					needsUpdate[index] = true;
					lastModels[index] = player.model;
				} else { // long jump as a packed 30-bit delta
					// CoordScaler splits the thirty bits into a plane delta and x and y deltas.
					// The new x and y wrap into 0..16383 through the mask: x 16380 plus a delta of
					// 10 becomes 6.
					int fullPacked = BitPacketBuffer.getBits(buffer, 30, -106081977);
					int planeDelta = CoordScaler.unpackPlane(fullPacked, 680113809);
					int x = CoordScaler.unpackX(fullPacked, 531864745);
					int y = CoordScaler.unpackY(fullPacked, 2079555429);
					CoordScaler coord = player.position;
					coord.plane = (byte) (1846813669 * coord.plane + planeDelta & 3) * 615342573;
					coord.x = (x + coord.x * -621797759 & 16383) * -1810751103;
					coord.y = (y + coord.y * 1479124089 & 16383) * -1225554487;

					needsUpdate[index] = true;
					lastModels[index] = player.model;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ah(" + ')');
		}
	}

	/**
	 * Reads one update for a player outside the active list, working on player.packedPosition
	 * rather than position. Op 0 spawns the player at a 13-bit x and y and returns true. Ops 1 to
	 * 3 only shift the stored packed position and return false; they change the plane only, take
	 * one of eight steps, or add 8-bit offsets. Callers use a true result to set updateFlags bit
	 * 1.
	 */
	boolean readMovementUpdate(BitPacketBuffer buf, int index, byte check) {
		try {
			PlayerEntity player = players[index];
			int op = BitPacketBuffer.getBits(buf, 2, -106081977);
			if (op == 0) {
				if (check == 8) {
					throw new IllegalStateException();
				}
				// A set bit nests a further movement record for the same player before the spawn
				// coordinates, read by this recursive call.
				if (BitPacketBuffer.getBits(buf, 1, -106081977) != 0) {
					if (check == 8) {
						throw new IllegalStateException();
					}
					readMovementUpdate(buf, index, (byte) 26);
				}
				// Spawn coordinates are 13 bits each, so they range over 0..8191.
				int x = BitPacketBuffer.getBits(buf, 13, -106081977);
				int y = BitPacketBuffer.getBits(buf, 13, -106081977);
				int hasFlag;
				// Here the extended-info bit comes after the coordinates, whereas readPlayerChange
				// reads it first; the two layouts are not interchangeable.
				if (BitPacketBuffer.getBits(buf, 1, -106081977) == 1) {
					if (check == 8) {
						throw new IllegalStateException();
					}
					hasFlag = 1;
				} else {
					hasFlag = 0;
				}
				boolean extendedInfo = hasFlag != 0;
				if (extendedInfo) {
					extendedInfoIds[(extendedInfoCount -= 1004737463) * -910506503 - 1] = index;
				}
				// Spawning a player that is already active means the stream disagrees with local
				// state, so the packet fails.
				if (player.isActive(2066800489)) {
					if (check == 8) {
						throw new IllegalStateException();
					}
					throw new RuntimeException();
				}
				player.spawnAt(x, y, 230632533);
				// A fresh spawn has no pending model snapshot.
				needsUpdate[index] = false;
				return true;
			}
			if (1 == op) {
				if (check == 8) {
					throw new IllegalStateException();
				}
				// Only the plane changes. The low 28 bits holding the two fields are kept, and the
				// new plane goes in bits 28 and above. For example, plane 1 with delta 3 gives (1
				// + 3) & 3 = 0.
				int planeDelta = BitPacketBuffer.getBits(buf, 2, -106081977);
				int packed = -104994775 * player.packedPosition;
				int plane = CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3;
				player.setPlane(plane, (byte) 45);
				player.packedPosition = 1483486233 * ((plane << 28) + (packed & 268435455));
				return false;
			}
			if (2 == op) {
				// Five bits: the top 2 are a plane delta and the low 3 a direction code 0..7. The
				// direction moves the 8-bit fields at bit 14 and bit 0 of the packed value by one
				// each.
				int value = BitPacketBuffer.getBits(buf, 5, -106081977);
				int planeDelta = value >> 3;
				int direction = value & 7;
				int packed = player.packedPosition * -104994775;
				int plane = CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3;
				int regionX = (packed >> 14) & 255;
				int regionY = packed & 255;

				if (0 == direction) {
					--regionX;
					--regionY;
				}
				if (direction == 1) {
					--regionY;
				}
				if (direction == 2) {
					++regionX;
					--regionY;
				}
				if (3 == direction) {
					if (check == 8) {
						throw new IllegalStateException();
					}
					--regionX;
				}
				if (direction == 4) {
					if (check == 8) {
						throw new IllegalStateException();
					}
					++regionX;
				}
				if (5 == direction) {
					if (check == 8) {
						throw new IllegalStateException();
					}
					--regionX;
					++regionY;
				}
				if (6 == direction) {
					if (check == 8) {
						throw new IllegalStateException();
					}
					++regionY;
				}
				if (7 == direction) {
					++regionX;
					++regionY;
				}
				// The plane is set on the entity first, then the whole packed position is rebuilt
				// from the new plane and the adjusted fields.
				player.setPlane(plane, (byte) 45);
				player.packedPosition = CoordScaler.pack(plane, regionX, regionY, 217877946) * 1483486233;
				return false;
			}
			// Eighteen bits: a 2-bit plane delta, then 8-bit x and y offsets added modulo 256. For
			// example, 66554 = (1 << 16) | (3 << 8) | 250 adds 1 to the plane and 3 to x. With y
			// at 10 it gives (10 + 250) & 255 = 4, which is a step of −6.
			int value = BitPacketBuffer.getBits(buf, 18, -106081977);
			int planeDelta = value >> 16;
			int dx = value >> 8 & 255;
			int dy = value & 255;
			int packed = player.packedPosition * -104994775;
			player.setPlane(CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3, (byte) 45);
			int regionX = CoordScaler.unpackX(packed, 1465366437) + dx & 255;
			int regionY = CoordScaler.unpackY(packed, -456129369) + dy & 255;
			// The plane is read back from the entity so that the repack uses the value setPlane
			// has just stored.
			player.packedPosition = CoordScaler.pack(player.getPlane(1970928487), regionX, regionY, 1937725108) * 1483486233;
			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.aw(" + ')');
		}
	}

	/**
	 * Byte-section reader. For each index queued in extendedInfoIds, in queue order, it reads a
	 * flag mask of one to three bytes and hands it to readExtendedUpdate. Bit 2 of the first byte
	 * means a second byte follows as bits 8–15, and bit 16384 means a third byte follows as bits
	 * 16–23. For example, a first byte of 6 and a second of 64 give 6 + (64 << 8) = 16390, which
	 * has 16384 set, so a third byte is read.
	 */
	void readExtendedInfo(BitPacketBuffer buf, int check) {
		try {
			for (int slot = 0; slot < extendedInfoCount * -910506503; ++slot) {
				if (check == 915197995) {
					throw new IllegalStateException();
				}
				int index = extendedInfoIds[slot];
				int flags = buf.readUByteRawAlt((byte) -1);
				if ((flags & 2) != 0) {
					if (check == 915197995) {
						return;
					}
					flags += buf.readUByteRawAlt((byte) 14) << 8;
				}

				if (0 != (flags & 16384)) {
					if (check == 915197995) {
						throw new IllegalStateException();
					}
					flags += buf.readUByteRawAlt((byte) -13) << 16;
				}

				readExtendedUpdate(buf, index, flags, -2088174785);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.af(" + ')');
		}
	}

	/**
	 * Static form of readPlayerChange that takes the manager explicitly. It has the same bit
	 * layout and the same effects on the manager's lists, needsUpdate and lastModels.
	 */
	public static void readPlayerPacket(PlayerManager manager, BitPacketBuffer buffer, int index) {
		if (manager == null) {
			manager.resetPendingB();
		}

		boolean extendedInfo = BitPacketBuffer.getBits(buffer, 1, -106081977) == 1;
		if (extendedInfo) {
			manager.extendedInfoIds[(manager.extendedInfoCount -= 1004737463) * -910506503 - 1] = index;
		}

		int op = BitPacketBuffer.getBits(buffer, 2, -106081977);
		PlayerEntity player = manager.players[index];

		if (op == 0) {
			if (extendedInfo) {
				manager.needsUpdate[index] = false;
				return;
			}

			if (750844961 * client.localPlayerIndex == index) {
				throw new RuntimeException();
			}

			player.markRemoved(-1190222514);
			if (BitPacketBuffer.getBits(buffer, 1, -106081977) != 0) {
				manager.readMovementUpdate(buffer, index, (byte) 51);
			}

			manager.inactiveIndices[(manager.inactiveCount += 727166919) * 450716151 - 1] = index;
			return;
		}

		if (op == 1) {
			int direction = BitPacketBuffer.getBits(buffer, 3, -106081977);
			CoordScaler coord = player.position;
			if (direction == 0) {
				coord.x -= -1810751103;
				coord.y -= -1225554487;
			} else if (1 == direction) {
				coord.y -= -1225554487;
			} else if (direction == 2) {
				coord.x -= 1810751103;
				coord.y -= -1225554487;
			} else if (3 == direction) {
				coord.x -= -1810751103;
			} else if (4 == direction) {
				coord.x -= 1810751103;
			} else if (direction == 5) {
				coord.x -= -1810751103;
				coord.y -= 1225554487;
			} else if (6 == direction) {
				coord.y -= 1225554487;
			} else if (7 == direction) {
				coord.x -= 1810751103;
				coord.y -= 1225554487;
			}
			manager.needsUpdate[index] = true;
			manager.lastModels[index] = player.model;
			return;
		}

		if (op == 2) {
			int direction = BitPacketBuffer.getBits(buffer, 4, -106081977);
			CoordScaler coord = player.position;
			if (0 == direction) {
				coord.x -= 673465090;
				coord.y -= 1843858322;
			} else if (1 == direction) {
				coord.x -= -1810751103;
				coord.y -= 1843858322;
			} else if (direction == 2) {
				coord.y -= 1843858322;
			} else if (direction == 3) {
				coord.x -= 1810751103;
				coord.y -= 1843858322;
			} else if (direction == 4) {
				coord.x += 673465090;
				coord.y -= 1843858322;
			} else if (direction == 5) {
				coord.x -= 673465090;
				coord.y -= -1225554487;
			} else if (direction == 6) {
				coord.x += 673465090;
				coord.y -= -1225554487;
			} else if (7 == direction) {
				coord.x -= 673465090;
			} else if (direction == 8) {
				coord.x += 673465090;
			} else if (direction == 9) {
				coord.x -= 673465090;
				coord.y -= 1225554487;
			} else if (direction == 10) {
				coord.x += 673465090;
				coord.y -= 1225554487;
			} else if (direction == 11) {
				coord.x -= 673465090;
				coord.y += 1843858322;
			} else if (12 == direction) {
				coord.x -= -1810751103;
				coord.y += 1843858322;
			} else if (direction == 13) {
				coord.y += 1843858322;
			} else if (direction == 14) {
				coord.x -= 1810751103;
				coord.y += 1843858322;
			} else if (15 == direction) {
				coord.x += 673465090;
				coord.y += 1843858322;
			}
			manager.needsUpdate[index] = true;
			manager.lastModels[index] = player.model;
			return;
		}

		if (0 == BitPacketBuffer.getBits(buffer, 1, -106081977)) {
			int packedMove = BitPacketBuffer.getBits(buffer, 12, -106081977);
			int dxVal = packedMove >> 10;
			int dy = (packedMove >> 5) & 31;
			if (dy > 15) {
				dy -= 32;
			}
			int dz = packedMove & 31;
			if (dz > 15) {
				dz -= 32;
			}
			CoordScaler coord = player.position;
			coord.plane = 615342573 * (byte) (coord.plane * 1846813669 + dxVal & 3);
			coord.x += dy * -1810751103;
			coord.y += dz * -1225554487;
			manager.needsUpdate[index] = true;
			manager.lastModels[index] = player.model;
			return;
		}

		int fullPacked = BitPacketBuffer.getBits(buffer, 30, -106081977);
		int planeDelta = CoordScaler.unpackPlane(fullPacked, 680113809);
		int x = CoordScaler.unpackX(fullPacked, 622706364);
		int y = CoordScaler.unpackY(fullPacked, 1489238009);
		CoordScaler coord = player.position;
		coord.plane = (byte) (1846813669 * coord.plane + planeDelta & 3) * 615342573;
		coord.x = (x + coord.x * -621797759 & 16383) * -1810751103;
		coord.y = (y + coord.y * 1479124089 & 16383) * -1225554487;
		manager.needsUpdate[index] = true;
		manager.lastModels[index] = player.model;
	}

	/**
	 * Instance copy of readExtendedUpdate's block decoding, with the same fixed block order. Each
	 * block consumes bytes that the next block starts after, so that order is the stream format.
	 */
	void readExtendedFlags(BitPacketBuffer buf, int index, int flags) {
		PlayerEntity player = players[index];
		// unset is never changed, so the 2048 block below always copies the new model into
		// lastModels.
		int unset = Integer.MAX_VALUE;
		if ((flags & 131072) != 0) {
			int count = buf.readShortD();
			if (count > 0) {
				for (int n = 0; n < count; ++n) {
					int localX = ByteStream.readBigSmartStatic(buf, (byte) 88);
					int localY = ByteStream.readBigSmartStatic(buf, (byte) -105);
					if (localY != 32767) {
						int point = ByteStream.readBigSmartStatic(buf, (byte) 33);
						int value = buf.readUByteRawAlt((byte) -46);
						player.addDamage(localX, localY, point, value, localY > 0 ? buf.readUByteRaw() : value, -168989512);
					} else {
						player.clearDamage(localX, 201272883);
					}
				}
			}
		}

		if (0 != (flags & 256)) {
			int effects = buf.readShortOffsetB((byte) 1);
			int colorCode = effects >> 8;
			int length = colorCode >= 13 && colorCode <= 20 ? colorCode - 12 : 0;
			Sequence sequence = (Sequence) Status.findByIndex(SequenceTypes.getTypes((byte) 8), buf.readUByteRaw(), 1643793529);
			boolean flag = buf.readUByteRaw() == 1;
			int textLength = buf.readShortD();
			tempBuffer.offset = 0;
			buf.readBytesChecked(tempBuffer.buffer, 0, textLength, (byte) 8);
			tempBuffer.offset = 0;
			String text = TextDecoder.decode(Buffers.filter(BufferUtil.readText(tempBuffer, (byte) -114), -793949605));
			byte[] extraBytes = null;
			if (length > 0 && length <= 8) {
				extraBytes = new byte[length];
				for (int n = 0; n < length; ++n) {
					extraBytes[n] = ByteStream.readByteStatic(buf, -1134409442);
				}
			}
			PlayerEntity.showMessage(player, effects, sequence, flag, text, extraBytes, (byte) -60);
		}

		if (0 != (flags & 8)) {
			player.readBlock(buf.readUByteRaw(), buf, -1243308823);
		}

		if ((flags & 16) != 0) {
			player.setOverheadText(ByteStream.readStringStaticB(buf, 166496896), -1286278843);
		}

		if ((flags & 2048) != 0) {
			player.model = (ModelType) Status.findByIndex(HexUtils.getTypes(-824479380), buf.readShort(-1708285175), 902855244);
			if (Integer.MAX_VALUE == unset) {
				lastModels[index] = player.model;
			}
		}

		if ((flags & 65536) != 0) {
			int count = buf.readUByteRawAlt((byte) -6);
			for (int n = 0; n < count; ++n) {
				int id = buf.readShortD();
				int height = buf.readShortOffsetSigned((byte) 86);
				int packed = buf.readIntLE((byte) -7);
				player.addGraphic(id, height, packed >> 16, packed & 65535, 1523497849);
			}
		}

		if ((flags & 32768) != 0) {
			byte modelId = buf.readByteNeg(1309128811);
			if (modelId == 127) {
				lastModels[index] = ModelType.EMPTY;
			} else {
				lastModels[index] = (ModelType) Status.findByIndex(HexUtils.getTypes(-1241675626), modelId, 995877537);
			}
		}

		if ((flags & 4096) != 0) {
			PlayerEntity.setExactMove(player, client.cycle * -1675823537 + buf.readShort(-1949524749),
					-1675823537 * client.cycle + buf.readShortOffsetB((byte) 1), buf.readShort(-1985742420),
					buf.readShort(-1894270363), buf.readShort(-1628943203), (byte) buf.readUByteRawAlt((byte) -9), 1946956526);
		}

		if ((flags & 128) != 0) {
			buf.readShortOffsetB((byte) 1);
			buf.readUByteRaw();
			buf.readIntB();
			int length = buf.readUByteRawAlt((byte) -5);
			tempBuffer.offset = 0;
			buf.readBytesOffset(tempBuffer.buffer, 0, length, -1297020828);
			tempBuffer.offset = 0;
		}

		if (0 != (flags & 1024)) {
			for (int n = 0; n < 3; ++n) {
				overheadTexts[n] = ByteStream.readStringStaticB(buf, 1705045318);
			}
			PlayerEntity.setActions(player, overheadTexts, (byte) -37);
		}

		if ((flags & 262144) != 0) {
			int count = buf.readUByteRaw();
			if (count > 0) {
				for (int n = 0; n < count; ++n) {
					player.addBar(ByteStream.readBigSmartStatic(buf, (byte) -59), ByteStream.readBigSmartStatic(buf, (byte) 39),
							ByteStream.readBigSmartStatic(buf, (byte) 27), ByteStream.readBigSmartStatic(buf, (byte) -21), 2070569461);
				}
			}
		}

		if ((flags & 64) != 0) {
			player.setFacing(buf.readShortOffsetSigned((byte) 43), buf.readUByteRaw(), (byte) 1);
		}

		if ((flags & 1) != 0) {
			int animation = buf.readShort(-1949524749);
			if (animation == 65535) {
				animation = -1;
			}
			PlayerEntity.setAnimation(player, animation, buf.readShortD(), (byte) 8);
		}

		if (0 != (flags & 4)) {
			int length = buf.readShortD();
			byte[] bytes = new byte[length];
			ByteStream appearance = new ByteStream(bytes);
			buf.readBytesReverseC(bytes, 0, length, -1928562144);
			player.decodeAppearance(appearance, (byte) -127);
		}

		if (0 != (flags & 32)) {
			player.setTarget(buf.readShort(-1949524749), 326977321);
		}

		if ((flags & 8192) != 0) {
			player.setForcedMove(buf.readByteNeg(1127100194), buf.readByteComplement(1469597225),
					buf.readShort(-1984396702), ByteStream.readByteStatic(buf, -1134409442),
					buf.readShortOffsetSigned((byte) 25) + -1675823537 * client.cycle,
					buf.readShortOffsetB((byte) 1) + -1675823537 * client.cycle,
					buf.readShortOffsetSigned((byte) 125), (short) 26850);
			needsUpdate[index] = false;
		}
	}

	/**
	 * Returns the entity for id, or null when id is outside 0..players.length − 1. In-range slots
	 * are never null, because the constructor fills them all.
	 */
	PlayerEntity getPlayer(int id) {
		return id >= 0 && id < players.length ? players[id] : null;
	}

	/**
	 * Posts the PlayerDespawned event first, then detaches the node from the entity that
	 * node.playerIndex selects. The node stays in its context map, so callers unlink it next.
	 */
	void removeSyncedPlayer(PlayerNode node, int check) {
		postDespawned(node);
		try {
			if (node == null) {
				if (check != 1610651027) {
					throw new IllegalStateException();
				}
			} else {
				players[-1857618981 * node.playerIndex].removeNode(node, -611577879);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ax(" + ')');
		}
	}

	/**
	 * Applies one player's flagged blocks from the byte stream in this fixed order: 131072, 256,
	 * 8, 16, 2048, 65536, 32768, 4096, 128, 1024, 262144, 64, 1, 4, 32, 8192. The order is the
	 * stream format. Reordering blocks or dropping a read misaligns every later block and the size
	 * check in readPlayersPacket. Bits 2 and 16384 only announce extra mask bytes and have no
	 * block of their own.
	 */
	void readExtendedUpdate(BitPacketBuffer buf, int index, int flags, int check) {
		try {
			PlayerEntity player = players[index];
			int unset = Integer.MAX_VALUE;
			if ((flags & 131072) != 0) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				// Number of entries, each starting with two big-smart values. A second value of
				// 32767 means entry localX is cleared instead of added.
				int footprint = buf.readShortD();
				if (footprint > 0) {
					if (check >= -2049343944) {
						return;
					}
					for (int n = 0; n < footprint; ++n) {
						if (check >= -2049343944) {
							throw new IllegalStateException();
						}
						int localX = ByteStream.readBigSmartStatic(buf, (byte) 93);
						int localY = ByteStream.readBigSmartStatic(buf, (byte) 81);
						if (localY != 32767) {
							if (check >= -2049343944) {
								throw new IllegalStateException();
							}
							int point = ByteStream.readBigSmartStatic(buf, (byte) -69);
							int value = buf.readUByteRawAlt((byte) 37);
							int extra;
							// When localY is positive one more byte follows; otherwise the value
							// byte is passed twice to addDamage.
							if (localY > 0) {
								if (check >= -2049343944) {
									return;
								}
								extra = buf.readUByteRaw();
							} else {
								extra = value;
							}
							player.addDamage(localX, localY, point, value, extra, -1788903067);
						} else {
							player.clearDamage(localX, 201272883);
						}
					}
				}
			}

			if (0 != (flags & 256)) {
				// The high byte of effects decides how many bytes follow the text. Codes 13..20
				// give 1..8 bytes: effects 3840 has code 15 and reads 3. Other codes read none.
				int effects = buf.readShortOffsetB((byte) 1);
				int colorCode = effects >> 8;
				int length;
				if (colorCode >= 13) {
					if (check >= -2049343944) {
						throw new IllegalStateException();
					}
					if (colorCode <= 20) {
						if (check >= -2049343944) {
							throw new IllegalStateException();
						}
						length = colorCode - 12;
					} else {
						length = 0;
					}
				} else {
					length = 0;
				}
				Sequence sequence = (Sequence) Status.findByIndex(SequenceTypes.getTypes((byte) 8), buf.readUByteRaw(), 756911157);
				boolean flag;
				if (buf.readUByteRaw() == 1) {
					if (check >= -2049343944) {
						throw new IllegalStateException();
					}
					flag = true;
				} else {
					flag = false;
				}
				int textLength = buf.readShortD();
				// Text bytes are copied into tempBuffer with the offset reset before the copy and
				// again before readText, which reads from the current offset.
				tempBuffer.offset = 0;
				buf.readBytesChecked(tempBuffer.buffer, 0, textLength, (byte) 8);
				tempBuffer.offset = 0;
				String text = TextDecoder.decode(Buffers.filter(BufferUtil.readText(tempBuffer, (byte) 77), -1545916930));
				byte[] extraBytes = null;
				if (length > 0) {
					if (check >= -2049343944) {
						throw new IllegalStateException();
					}
					if (length <= 8) {
						if (check >= -2049343944) {
							return;
						}
						extraBytes = new byte[length];
						for (int n = 0; n < length; ++n) {
							if (check >= -2049343944) {
								throw new IllegalStateException();
							}
							extraBytes[n] = ByteStream.readByteStatic(buf, -1134409442);
						}
					}
				}
				PlayerEntity.showMessage(player, effects, sequence, flag, text, extraBytes, (byte) 71);
			}

			if (0 != (flags & 8)) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				// readBlock receives the leading byte and reads the rest of the block itself.
				player.readBlock(buf.readUByteRaw(), buf, -1243308823);
			}

			if ((flags & 16) != 0) {
				if (check >= -2049343944) {
					return;
				}
				player.setOverheadText(ByteStream.readStringStaticB(buf, -1592067221), -1286278843);
			}

			if ((flags & 2048) != 0) {
				// The new model goes onto the player and, because unset is never changed, also
				// replaces the snapshot in lastModels.
				player.model = (ModelType) Status.findByIndex(HexUtils.getTypes(-1925779397), buf.readShort(-1510198870), 224763094);
				if (Integer.MAX_VALUE == unset) {
					lastModels[index] = player.model;
				}
			}

			if ((flags & 65536) != 0) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				// Each graphic is a short id, a signed short and an int whose high and low 16 bits
				// are passed separately. For example, 327696 = (5 << 16) | 16 passes 5 and 16.
				int count = buf.readUByteRawAlt((byte) -18);
				for (int n = 0; n < count; ++n) {
					if (check >= -2049343944) {
						throw new IllegalStateException();
					}
					int id = buf.readShortD();
					int size = buf.readShortOffsetSigned((byte) 120);
					int packed = buf.readIntLE((byte) 49);
					player.addGraphic(id, size, packed >> 16, packed & 65535, -1640076571);
				}
			}

			if ((flags & 32768) != 0) {
				if (check >= -2049343944) {
					return;
				}
				// A value of 127 maps to ModelType.EMPTY, and any other value is looked up. Either
				// result replaces what movement snapshotted.
				byte modelId = buf.readByteNeg(809298492);
				if (modelId == 127) {
					lastModels[index] = ModelType.EMPTY;
				} else {
					lastModels[index] = (ModelType) Status.findByIndex(HexUtils.getTypes(-2042151594), modelId, 1303853183);
				}
			}

			if ((flags & 4096) != 0) {
				if (check >= -2049343944) {
					return;
				}
				// The two times are offsets from the current client.cycle. Java evaluates
				// arguments left to right, so the read order follows the argument order.
				PlayerEntity.setExactMove(player, client.cycle * -1675823537 + buf.readShort(-1949524749),
						-1675823537 * client.cycle + buf.readShortOffsetB((byte) 1), buf.readShort(-2138521840),
						buf.readShort(-1873587485), buf.readShort(-2021156308), (byte) buf.readUByteRawAlt((byte) 14), -1278270422);
			}

			if ((flags & 128) != 0) {
				if (check >= -2049343944) {
					return;
				}
				// Every field of this block is read so that the later blocks start at the right
				// offset.
				buf.readShortOffsetB((byte) 1);
				buf.readUByteRaw();
				buf.readIntB();
				int length = buf.readUByteRawAlt((byte) 10);
				tempBuffer.offset = 0;
				buf.readBytesOffset(tempBuffer.buffer, 0, length, -1541353078);
				tempBuffer.offset = 0;
			}

			if (0 != (flags & 1024)) {
				// The three strings go into the shared overheadTexts array, which setActions
				// receives and the next 1024 block overwrites.
				for (int n = 0; n < 3; ++n) {
					overheadTexts[n] = ByteStream.readStringStaticB(buf, 1955261850);
				}
				PlayerEntity.setActions(player, overheadTexts, (byte) -94);
			}

			if ((flags & 262144) != 0) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				// A count byte, then four big-smart values per entry, each passed to addBar in
				// read order.
				int count = buf.readUByteRaw();
				if (count > 0) {
					if (check >= -2049343944) {
						return;
					}
					for (int n = 0; n < count; ++n) {
						if (check >= -2049343944) {
							throw new IllegalStateException();
						}
						player.addBar(ByteStream.readBigSmartStatic(buf, (byte) -47), ByteStream.readBigSmartStatic(buf, (byte) -38),
								ByteStream.readBigSmartStatic(buf, (byte) 47), ByteStream.readBigSmartStatic(buf, (byte) -32), 1572844042);
					}
				}
			}

			if ((flags & 64) != 0) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				player.setFacing(buf.readShortOffsetSigned((byte) 49), buf.readUByteRaw(), (byte) 1);
			}

			if ((flags & 1) != 0) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				// A value of 65535 becomes −1 before it reaches setAnimation.
				int animation = buf.readShort(-1949524749);
				if (animation == 65535) {
					animation = -1;
				}
				PlayerEntity.setAnimation(player, animation, buf.readShortD(), (byte) 8);
			}

			if (0 != (flags & 4)) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				// The appearance bytes are copied into a fresh array and decoded from a ByteStream
				// over only those bytes.
				int length = buf.readShortD();
				byte[] bytes = new byte[length];
				ByteStream appearance = new ByteStream(bytes);
				buf.readBytesReverseC(bytes, 0, length, 1382587346);
				player.decodeAppearance(appearance, (byte) -119);
			}

			if (0 != (flags & 32)) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				player.setTarget(buf.readShort(-1949524749), 598308189);
			}

			if ((flags & 8192) != 0) {
				if (check >= -2049343944) {
					throw new IllegalStateException();
				}
				// The start and end times are offsets added to client.cycle.
				player.setForcedMove(buf.readByteNeg(815912735), buf.readByteComplement(1513370254),
						buf.readShort(-1956679190), ByteStream.readByteStatic(buf, -1134409442),
						buf.readShortOffsetSigned((byte) 41) + -1675823537 * client.cycle,
						buf.readShortOffsetB((byte) 1) + -1675823537 * client.cycle,
						buf.readShortOffsetSigned((byte) 65), (short) 15083);
				// A forced move cancels any model snapshot pending from this frame's movement.
				needsUpdate[index] = false;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.au(" + ')');
		}
	}

	/**
	 * Same mask-building loop as readExtendedInfo, calling readExtendedUpdate for each queued
	 * index in order.
	 */
	void readExtendedUpdates(BitPacketBuffer buf) {
		for (int slot = 0; slot < extendedInfoCount * -910506503; ++slot) {
			int index = extendedInfoIds[slot];
			int flags = buf.readUByteRawAlt((byte) -95);
			if ((flags & 2) != 0) {
				flags += buf.readUByteRawAlt((byte) -24) << 8;
			}
			if (0 != (flags & 16384)) {
				flags += buf.readUByteRawAlt((byte) 14) << 16;
			}
			readExtendedUpdate(buf, index, flags, -2134460834);
		}
	}

	/**
	 * Static copy of initLocalPlayers for an explicit manager. The bit layout, the resets and the
	 * resulting active and idle lists are the same.
	 */
	public static void readLocalPlayerInit(PlayerManager manager, BitPacketBuffer buffer) {
		if (manager == null) {
			manager.initPlayersAlt(buffer);
		}
		resetAllPlayers(manager, 1664051548);
		buffer.startBitAccess(-901582417);
		int localIndex = client.localPlayerIndex * 750844961;
		PlayerEntity localPlayer = manager.players[localIndex];
		int packed = BitPacketBuffer.getBits(buffer, 30, -106081977);
		localPlayer.initPosition(-1, (byte) 1);
		localPlayer.position.setPacked(packed, 1612377218);
		localPlayer.updateFlags = 0;
		manager.activeCount = 0;
		manager.activeIndices[(manager.activeCount -= 9684059) * -273927123 - 1] = localIndex;
		manager.idleCount = 0;
		for (int index = 1; index < 2048; ++index) {
			if (index != localIndex) {
				int pos = BitPacketBuffer.getBits(buffer, 18, -106081977);
				manager.players[index].initPosition(CoordScaler.pack(pos >> 16, pos >> 8 & 255, pos & 255, 296991851), (byte) 1);
				manager.idleIndices[(manager.idleCount -= 260300649) * 1540972327 - 1] = index;
			}
		}
		BitPacketBuffer.endBitAccess(buffer, 1972545492);
	}

	/**
	 * Copy of readPlayerChange with the same layout. In this copy the short-jump locals are named
	 * planeDelta, dx and dy.
	 */
	void readPlayerMove(BitPacketBuffer buf, int index) {
		boolean extendedInfo = BitPacketBuffer.getBits(buf, 1, -106081977) == 1;
		if (extendedInfo) {
			extendedInfoIds[(extendedInfoCount -= 1004737463) * -910506503 - 1] = index;
		}
		int op = BitPacketBuffer.getBits(buf, 2, -106081977);
		PlayerEntity player = players[index];
		if (op == 0) {
			if (extendedInfo) {
				needsUpdate[index] = false;
				return;
			}
			if (750844961 * client.localPlayerIndex == index) {
				throw new RuntimeException();
			}
			player.markRemoved(1606003730);
			if (BitPacketBuffer.getBits(buf, 1, -106081977) != 0) {
				readMovementUpdate(buf, index, (byte) -37);
			}
			inactiveIndices[(inactiveCount += 727166919) * 450716151 - 1] = index;
			return;
		}
		if (op == 1) {
			int direction = BitPacketBuffer.getBits(buf, 3, -106081977);
			CoordScaler coord = player.position;
			if (direction == 0) {
				coord.x -= -1810751103;
				coord.y -= -1225554487;
			} else if (1 == direction) {
				coord.y -= -1225554487;
			} else if (direction == 2) {
				coord.x -= 1810751103;
				coord.y -= -1225554487;
			} else if (3 == direction) {
				coord.x -= -1810751103;
			} else if (4 == direction) {
				coord.x -= 1810751103;
			} else if (direction == 5) {
				coord.x -= -1810751103;
				coord.y -= 1225554487;
			} else if (6 == direction) {
				coord.y -= 1225554487;
			} else if (7 == direction) {
				coord.x -= 1810751103;
				coord.y -= 1225554487;
			}
			needsUpdate[index] = true;
			lastModels[index] = player.model;
			return;
		}
		if (op == 2) {
			int direction = BitPacketBuffer.getBits(buf, 4, -106081977);
			CoordScaler coord = player.position;
			if (0 == direction) {
				coord.x -= 673465090;
				coord.y -= 1843858322;
			} else if (1 == direction) {
				coord.x -= -1810751103;
				coord.y -= 1843858322;
			} else if (direction == 2) {
				coord.y -= 1843858322;
			} else if (direction == 3) {
				coord.x -= 1810751103;
				coord.y -= 1843858322;
			} else if (direction == 4) {
				coord.x += 673465090;
				coord.y -= 1843858322;
			} else if (direction == 5) {
				coord.x -= 673465090;
				coord.y -= -1225554487;
			} else if (direction == 6) {
				coord.x += 673465090;
				coord.y -= -1225554487;
			} else if (7 == direction) {
				coord.x -= 673465090;
			} else if (direction == 8) {
				coord.x += 673465090;
			} else if (direction == 9) {
				coord.x -= 673465090;
				coord.y -= 1225554487;
			} else if (direction == 10) {
				coord.x += 673465090;
				coord.y -= 1225554487;
			} else if (direction == 11) {
				coord.x -= 673465090;
				coord.y += 1843858322;
			} else if (12 == direction) {
				coord.x -= -1810751103;
				coord.y += 1843858322;
			} else if (direction == 13) {
				coord.y += 1843858322;
			} else if (direction == 14) {
				coord.x -= 1810751103;
				coord.y += 1843858322;
			} else if (15 == direction) {
				coord.x += 673465090;
				coord.y += 1843858322;
			}
			needsUpdate[index] = true;
			lastModels[index] = player.model;
			return;
		}
		if (0 == BitPacketBuffer.getBits(buf, 1, -106081977)) {
			int packedMove = BitPacketBuffer.getBits(buf, 12, -106081977);
			int planeDelta = packedMove >> 10;
			int dx = packedMove >> 5 & 31;
			if (dx > 15) {
				dx -= 32;
			}
			int dy = packedMove & 31;
			if (dy > 15) {
				dy -= 32;
			}
			CoordScaler coord = player.position;
			coord.plane = 615342573 * (byte) (coord.plane * 1846813669 + planeDelta & 3);
			coord.x += dx * -1810751103;
			coord.y += dy * -1225554487;
			needsUpdate[index] = true;
			lastModels[index] = player.model;
			return;
		}
		int fullPacked = BitPacketBuffer.getBits(buf, 30, -106081977);
		int planeDelta = CoordScaler.unpackPlane(fullPacked, 680113809);
		int x = CoordScaler.unpackX(fullPacked, -507976300);
		int y = CoordScaler.unpackY(fullPacked, 1432092800);
		CoordScaler coord = player.position;
		coord.plane = (byte) (planeDelta + 1846813669 * coord.plane & 3) * 615342573;
		coord.x = -1810751103 * (x + coord.x * -621797759 & 16383);
		coord.y = -1225554487 * (coord.y * 1479124089 + y & 16383);
		needsUpdate[index] = true;
		lastModels[index] = player.model;
	}

	/**
	 * Linear search of the active list. Returns the slot holding player, or −1 when it is absent;
	 * the cost grows with activeCount.
	 */
	int indexOfActive(int player, int mode) {
		try {
			for (int i = 0; i < -273927123 * activeCount; ++i) {
				if (mode != 1464483175) {
					throw new IllegalStateException();
				}

				if (player == activeIndices[i]) {
					if (mode != 1464483175) {
						throw new IllegalStateException();
					}
					return i;
				}
			}

			return -1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.aa(" + ')');
		}
	}

	/**
	 * Static copy of readPlayerUpdates' four passes and list rebuild for an explicit manager. It
	 * has the same skip-run rules and the same abort when a run outlasts its pass.
	 */
	public static void readPlayersFrame(PlayerManager manager, BitPacketBuffer buffer) {
		if (manager == null) {
			manager.refreshPlayersReset();
			return;
		}
		manager.inactiveCount = 0;
		int skipCount = 0;

		buffer.startBitAccess(-1314493947);
		for (int i = 0; i < -273927123 * manager.activeCount; ++i) {
			int playerIndex = manager.activeIndices[i];
			if ((manager.players[playerIndex].updateFlags & 1) == 0) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (0 == BitPacketBuffer.getBits(buffer, 1, -106081977)) {
					skipCount = readSkipCount(manager, buffer, 2023356513);
					manager.players[playerIndex].updateFlags |= 2;
				} else {
					manager.readPlayerChange(buffer, playerIndex, (byte) -45);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, -1563528929);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buffer.startBitAccess(-2050731280);
		for (int i = 0; i < manager.activeCount * -273927123; ++i) {
			int playerIndex = manager.activeIndices[i];
			if (0 != (manager.players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
					skipCount = readSkipCount(manager, buffer, 1667595136);
					manager.players[playerIndex].updateFlags |= 2;
				} else {
					manager.readPlayerChange(buffer, playerIndex, (byte) -31);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, 1050125400);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buffer.startBitAccess(-40678327);
		for (int i = 0; i < 1540972327 * manager.idleCount; ++i) {
			int playerIndex = manager.idleIndices[i];
			if ((manager.players[playerIndex].updateFlags & 1) != 0) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
					skipCount = readSkipCount(manager, buffer, 103524476);
					manager.players[playerIndex].updateFlags |= 2;
				} else if (manager.readMovementUpdate(buffer, playerIndex, (byte) 65)) {
					manager.players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, 271331872);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buffer.startBitAccess(508003816);
		for (int i = 0; i < manager.idleCount * 1540972327; ++i) {
			int playerIndex = manager.idleIndices[i];
			if (0 == (manager.players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
					skipCount = readSkipCount(manager, buffer, 1923886505);
					manager.players[playerIndex].updateFlags |= 2;
				} else if (manager.readMovementUpdate(buffer, playerIndex, (byte) -17)) {
					manager.players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, -1734829887);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		manager.activeCount = 0;
		manager.idleCount = 0;

		for (int i = 1; i < 2048; ++i) {
			manager.players[i].updateFlags >>= 1;
			if (manager.players[i].isActive(489552778)) {
				manager.activeIndices[(manager.activeCount -= 9684059) * -273927123 - 1] = i;
			} else {
				manager.idleIndices[(manager.idleCount -= 260300649) * 1540972327 - 1] = i;
			}
		}
	}

	/**
	 * Bounds-checked lookup that returns null outside 0..players.length − 1, like getPlayer.
	 */
	PlayerEntity getPlayerAt(int id) {
		return id >= 0 && id < players.length ? players[id] : null;
	}

	/**
	 * Static copy of updateVisibility for an explicit manager. It creates nodes for active players
	 * entering the context's bounds and removes nodes of those leaving, without posting a despawn
	 * event.
	 */
	public static void updatePlayerVisibility(PlayerManager manager, Context context) {
		if (manager == null) {
			manager.despawnInactive();
			return;
		}
		for (int slot = 0; slot < manager.activeCount * -273927123; ++slot) {
			int playerIndex = manager.activeIndices[slot];
			PlayerEntity entity = manager.players[playerIndex];
			CoordScaler coord = entity.position;
			PlayerNode node = (PlayerNode) context.playerNodes.get(playerIndex);
			// All four bounds are strict. With context x 100 and width 50, player x 100 and 150
			// are outside while 101 to 149 are inside; y works the same way.
			int isVisible = coord.x * -621797759 > context.x * -106081977
					&& coord.y * 1479124089 > context.y * -1497807591
					&& coord.x * -621797759 < -106081977 * context.x + -1334495393 * context.width
					&& coord.y * 1479124089 < -1497807591 * context.y + 930798681 * context.height ? 1
					: 0;
			// Only the local player, inside a context with a nonzero id, updates
			// client.playerContextId.
			if (client.localPlayerIndex * 750844961 == playerIndex && (isVisible != 0 && 0 != context.id * 1674941469)) {
				client.playerContextId = -1784608945 * context.id;
			}

			if (isVisible != 0 && node == null) {
				node = entity.createNode(playerIndex, context, (byte) 0);
				entity.addNode(node, -602451377);
				context.playerNodes.put(node, playerIndex);
			} else if (isVisible == 0 && null != node) {
				entity.removeNode(node, 177458037);
				node.unlink();
			}
		}
	}

	/**
	 * Bounds-checked lookup identical to getPlayer.
	 */
	PlayerEntity findPlayer(int id) {
		return id >= 0 && id < players.length ? players[id] : null;
	}

	/**
	 * Another static copy of the four-pass bit-section decode and list rebuild, with
	 * readPlayerChange for active players and readMovementUpdate for idle ones.
	 */
	public static void decodePlayersFrame(PlayerManager manager, BitPacketBuffer buffer) {
		if (manager == null) {
			manager.initPlayersAlt(buffer);
			return;
		}
		manager.inactiveCount = 0;
		int skipCount = 0;

		buffer.startBitAccess(-2097965206);
		for (int i = 0; i < -273927123 * manager.activeCount; ++i) {
			int playerIndex = manager.activeIndices[i];
			if ((manager.players[playerIndex].updateFlags & 1) == 0) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (0 == BitPacketBuffer.getBits(buffer, 1, -106081977)) {
					skipCount = readSkipCount(manager, buffer, 1770819933);
					manager.players[playerIndex].updateFlags |= 2;
				} else {
					manager.readPlayerChange(buffer, playerIndex, (byte) 65);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, -582404284);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buffer.startBitAccess(-259252045);
		for (int i = 0; i < manager.activeCount * -273927123; ++i) {
			int playerIndex = manager.activeIndices[i];
			if (0 != (manager.players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
					skipCount = readSkipCount(manager, buffer, 701584633);
					manager.players[playerIndex].updateFlags |= 2;
				} else {
					manager.readPlayerChange(buffer, playerIndex, (byte) -30);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, -2043446941);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buffer.startBitAccess(-2134816069);
		for (int i = 0; i < 1540972327 * manager.idleCount; ++i) {
			int playerIndex = manager.idleIndices[i];
			if ((manager.players[playerIndex].updateFlags & 1) != 0) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
					skipCount = readSkipCount(manager, buffer, 901029536);
					manager.players[playerIndex].updateFlags |= 2;
				} else if (manager.readMovementUpdate(buffer, playerIndex, (byte) 81)) {
					manager.players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, -249702873);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buffer.startBitAccess(1188762499);
		for (int i = 0; i < manager.idleCount * 1540972327; ++i) {
			int playerIndex = manager.idleIndices[i];
			if (0 == (manager.players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					manager.players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buffer, 1, -106081977) == 0) {
					skipCount = readSkipCount(manager, buffer, -160690296);
					manager.players[playerIndex].updateFlags |= 2;
				} else if (manager.readMovementUpdate(buffer, playerIndex, (byte) 39)) {
					manager.players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buffer, -1984317787);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		manager.activeCount = 0;
		manager.idleCount = 0;

		for (int i = 1; i < 2048; ++i) {
			manager.players[i].updateFlags >>= 1;
			if (manager.players[i].isActive(461887062)) {
				manager.activeIndices[(manager.activeCount -= 9684059) * -273927123 - 1] = i;
			} else {
				manager.idleIndices[(manager.idleCount -= 260300649) * 1540972327 - 1] = i;
			}
		}
	}

	/**
	 * Copy of initLocalPlayers: reset, the local player's 30-bit position, then an 18-bit position
	 * for each other index with those indices listed as idle.
	 */
	final void initPlayers(BitPacketBuffer buf) {
		resetAllPlayers(this, 1576106432);
		buf.startBitAccess(-379543771);
		int localIndex = client.localPlayerIndex * 750844961;
		PlayerEntity localPlayer = this.players[localIndex];
		int packed = BitPacketBuffer.getBits(buf, 30, -106081977);
		localPlayer.initPosition(-1, (byte) 1);
		localPlayer.position.setPacked(packed, 1994604055);
		localPlayer.updateFlags = 0;
		this.activeCount = 0;
		this.activeIndices[(this.activeCount -= 9684059) * -273927123 - 1] = localIndex;
		this.idleCount = 0;
		for (int index = 1; index < 2048; ++index) {
			if (index != localIndex) {
				int pos = BitPacketBuffer.getBits(buf, 18, -106081977);
				this.players[index].initPosition(CoordScaler.pack(pos >> 16, pos >> 8 & 255, pos & 255, 812951229), (byte) 1);
				this.idleIndices[(this.idleCount -= 260300649) * 1540972327 - 1] = index;
			}
		}
		BitPacketBuffer.endBitAccess(buf, 292636571);
	}

	/**
	 * Same snapshot decode as initPlayers, consuming the same number of bits and leaving the same
	 * lists.
	 */
	final void initPlayersAlt(BitPacketBuffer buf) {
		resetAllPlayers(this, 1442419582);
		buf.startBitAccess(-1765525869);
		int localIndex = client.localPlayerIndex * 750844961;
		PlayerEntity localPlayer = this.players[localIndex];
		int packed = BitPacketBuffer.getBits(buf, 30, -106081977);
		localPlayer.initPosition(-1, (byte) 1);
		localPlayer.position.setPacked(packed, -483414489);
		localPlayer.updateFlags = 0;
		this.activeCount = 0;
		this.activeIndices[(this.activeCount -= 9684059) * -273927123 - 1] = localIndex;
		this.idleCount = 0;
		for (int index = 1; index < 2048; ++index) {
			if (index != localIndex) {
				int pos = BitPacketBuffer.getBits(buf, 18, -106081977);
				this.players[index].initPosition(CoordScaler.pack(pos >> 16, pos >> 8 & 255, pos & 255, 621601430), (byte) 1);
				this.idleIndices[(this.idleCount -= 260300649) * 1540972327 - 1] = index;
			}
		}
		BitPacketBuffer.endBitAccess(buf, 366283578);
	}

	/**
	 * Static copy of despawnInactive. It detaches each removed player's nodes from every context
	 * without an event, then calls onDespawn.
	 */
	public static void despawnInactiveStatic(PlayerManager manager) {
		if (manager == null) {
			manager.despawnInactive();
		}
		for (int i = 0; i < 450716151 * manager.inactiveCount; ++i) {
			int index = manager.inactiveIndices[i];
			PlayerEntity entity = manager.players[index];
			for (Context context : (Iterable<Context>) client.contexts) {
				PlayerNode node = (PlayerNode) context.playerNodes.get(index);
				if (node != null) {
					entity.removeNode(node, 1271443610);
					node.unlink();
				}
			}
			entity.onDespawn(-1931965696);
		}
	}

	/**
	 * Same snapshot decode as initPlayers, under a different name.
	 */
	final void initPlayersLite(BitPacketBuffer buf) {
		resetAllPlayers(this, 1876152777);
		buf.startBitAccess(-367097064);
		int localIndex = client.localPlayerIndex * 750844961;
		PlayerEntity localPlayer = this.players[localIndex];
		int packed = BitPacketBuffer.getBits(buf, 30, -106081977);
		localPlayer.initPosition(-1, (byte) 1);
		localPlayer.position.setPacked(packed, 541676652);
		localPlayer.updateFlags = 0;
		this.activeCount = 0;
		this.activeIndices[(this.activeCount -= 9684059) * -273927123 - 1] = localIndex;
		this.idleCount = 0;
		for (int index = 1; index < 2048; ++index) {
			if (index != localIndex) {
				int pos = BitPacketBuffer.getBits(buf, 18, -106081977);
				this.players[index].initPosition(CoordScaler.pack(pos >> 16, pos >> 8 & 255, pos & 255, -647206287), (byte) 1);
				this.idleIndices[(this.idleCount -= 260300649) * 1540972327 - 1] = index;
			}
		}
		BitPacketBuffer.endBitAccess(buf, -1404776600);
	}

	/**
	 * Detaches every player removed this frame from all contexts, posting PlayerDespawned through
	 * removeSyncedPlayer for each node found, then calls onDespawn once per player. It runs after
	 * the bit section, when inactiveIndices is complete, and before the visibility refresh, so the
	 * refresh only sees remaining active players.
	 */
	void updatePlayerSync(byte check) {
		try {
			for (int i = 0; i < 450716151 * inactiveCount; ++i) {
				if (check <= 0) {
					return;
				}
				int index = inactiveIndices[i];
				PlayerEntity entity = players[index];

				Iterator iterator = client.contexts.iterator();
				while (iterator.hasNext()) {
					if (check <= 0) {
						throw new IllegalStateException();
					}
					Context context = (Context) iterator.next();
					PlayerNode node = (PlayerNode) context.playerNodes.get(index);
					if (node != null) {
						if (check <= 0) {
							return;
						}
						// removeSyncedPlayer leaves the node in the context map, so unlink
						// follows.
						removeSyncedPlayer(node, 1610651027);
						node.unlink();
					}
				}
				entity.onDespawn(751745270);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ay(" + ')');
		}
	}

	/**
	 * Returns the item's state field directly, without the getState call that applyLocationUpdate
	 * uses.
	 */
	public static ObjectState getSceneData(TileItem objectNode) {
		return objectNode.state;
	}

	/**
	 * Finds the first item in the tile deque context.tiles[height][x][y] whose id equals pos and
	 * whose quantity equals id, and edits its ObjectState. It can set one recolor entry, one
	 * retexture entry and an override id. An index of −1 for tileHeight, bridgeFlag or
	 * wallRotation leaves that part unchanged. The tile is then refreshed through
	 * GroundItemUpdater.
	 */
	static void applyLocationUpdate(Context context, int height, int x, int y, int pos, int id, short tileBottom, int tileHeight, short tileTop, int bridgeFlag, int wallRotation, byte check) {
		try {
			NodeDeque deque = context.tiles[height][x][y];
			if (deque != null) {
				if (check >= 7) {
					throw new IllegalStateException();
				}
				for (TileItem objectNode = (TileItem) NodeDeque.first(deque); objectNode != null; objectNode = (TileItem) deque.next()) {
					if (check >= 7) {
						throw new IllegalStateException();
					}
					// Both id and quantity must match; after the first match the loop breaks, so
					// later duplicates are left untouched.
					if (500879017 * objectNode.id == pos) {
						if (check >= 7) {
							return;
						}
						if (id == -1736653849 * objectNode.quantity) {
							if (check >= 7) {
								return;
							}
							ObjectState sceneData = objectNode.getState(853948365);
							if (sceneData == null) {
								if (check >= 7) {
									throw new IllegalStateException();
								}
								// With no existing state, a new ObjectState is created for pos and
								// attached by setState below.
								sceneData = new ObjectState(pos);
							}
							if (sceneData.hasRecolors((byte) -1)) {
								if (check >= 7) {
									throw new IllegalStateException();
								}
								// A negative or too-large recolor index is ignored, as is any
								// array the state does not have.
								if (tileHeight > -1 && tileHeight < sceneData.recolors.length) {
									sceneData.recolors[tileHeight] = tileBottom;
								}
							}
							if (ObjectState.hasRetextures(sceneData, (byte) 53)) {
								if (check >= 7) {
									throw new IllegalStateException();
								}
								if (bridgeFlag > -1) {
									if (check >= 7) {
										throw new IllegalStateException();
									}
									if (bridgeFlag < sceneData.retextures.length) {
										if (check >= 7) {
											return;
										}
										sceneData.retextures[bridgeFlag] = tileTop;
									}
								}
							}
							if (wallRotation > -1) {
								if (check >= 7) {
									throw new IllegalStateException();
								}
								// Setting overrideId drops cachedModel, so the next use rebuilds
								// from the new id.
								sceneData.overrideId = wallRotation * 1659238233;
								sceneData.cachedModel = null;
							}
							objectNode.setState(sceneData, -2091273894);
							break;
						}
					}
				}
				// The tile is refreshed whenever it has a deque, even when no item matched.
				GroundItemUpdater.refresh(height, x, y, 1192229927);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.dy(" + ')');
		}
	}

	/**
	 * Full player packet. The steps run in this order: markDirty, the bit section, despawn of
	 * removed players, the visibility refresh, the byte section, pending model application, the
	 * size check, and node sync. Each step depends on lists the previous one filled.
	 */
	final void readPlayersPacket(BitPacketBuffer buf, int size, byte flag) {
		markDirty(buf, size);
		try {
			// The start offset lets the method check that exactly size bytes were consumed.
			int start = buf.offset * -661977895;
			// Reset before the bit section, because the movement readers only append to
			// extendedInfoIds.
			extendedInfoCount = 0;
			readPlayerUpdates(buf, (byte) -1);
			// Must follow readPlayerUpdates, which fills inactiveIndices, and precede the
			// visibility refresh.
			updatePlayerSync((byte) 48);
			refreshAllPlayers(1266968455);
			// Reads the blocks for the indices queued during the bit section, in queue order.
			readExtendedInfo(buf, -1676625560);
			applyPendingUpdates(this, 1217613053);
			// For example, consuming 120 bytes against a size of 118 throws with the message "120
			// 118".
			if (buf.offset * -661977895 - start != size) {
				if (flag <= 1) {
					throw new IllegalStateException();
				}

				throw new RuntimeException((-661977895 * buf.offset - start) + " " + size);
			}
			// A size mismatch throws before this point, so in that case Actor.decodingPlayers is
			// left set.
			processPlayerSync(buf, size);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "di.az(" + ')');
		}
	}

	/**
	 * Same sequence as readPlayersPacket for an explicit manager, but without markDirty and
	 * processPlayerSync. Actor.decodingPlayers is therefore not touched and no node sync runs.
	 */
	public static void readPlayersWithSize(PlayerManager manager, BitPacketBuffer buffer, int size) {
		if (manager == null) {
			manager.refreshAllFor(size);
			return;
		}
		int start = buffer.offset * -661977895;
		manager.extendedInfoCount = 0;
		manager.readPlayerUpdates(buffer, (byte) -38);
		manager.updatePlayerSync((byte) 101);
		manager.refreshAllPlayers(-1430480506);
		manager.readExtendedInfo(buffer, -1997951482);
		applyPendingUpdates(manager, 1217613053);
		if (buffer.offset * -661977895 - start != size) {
			throw new RuntimeException((-661977895 * buffer.offset - start) + " " + size);
		}
	}

	/**
	 * Same loop as despawnInactive: each removed player's nodes are detached from every context,
	 * then onDespawn is called.
	 */
	void despawnAll() {
		for (int i = 0; i < 450716151 * inactiveCount; ++i) {
			int index = inactiveIndices[i];
			PlayerEntity entity = players[index];
			for (Context context : (Iterable<Context>) client.contexts) {
				PlayerNode node = (PlayerNode) context.playerNodes.get(index);
				if (node != null) {
					entity.removeNode(node, -1878357570);
					node.unlink();
				}
			}
			entity.onDespawn(-1789026075);
		}
	}

	/**
	 * Allocates every per-player array at 2048 entries, plus the 5000-byte tempBuffer and the
	 * three-entry overheadTexts, and zeroes all four counts.
	 */
	PlayerManager() {
		players = new PlayerEntity[2048];
		needsUpdate = new boolean[2048];
		lastModels = new ModelType[2048];
		tempBuffer = new ByteStream(new byte[5000]);
		overheadTexts = new String[3];
		idleIndices = new int[2048];
		inactiveIndices = new int[2048];
		extendedInfoIds = new int[2048];
		activeCount = 0;
		idleCount = 0;
		inactiveCount = 0;
		extendedInfoCount = 0;

		// Every slot gets an entity up front, constructed with its own index, so in-range lookups
		// never see null.
		for (int index = 0; index < 2048; ++index) {
			players[index] = new PlayerEntity(index);
		}
	}

	/**
	 * Instance copy of the four-pass bit-section decode. It has the same skip runs, abort rules,
	 * updateFlags shift and list rebuild.
	 */
	void readFrame(BitPacketBuffer buf) {
		inactiveCount = 0;
		int skipCount = 0;

		buf.startBitAccess(836096032);
		for (int slot = 0; slot < -273927123 * activeCount; ++slot) {
			int playerIndex = activeIndices[slot];
			if ((players[playerIndex].updateFlags & 1) == 0) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (0 == BitPacketBuffer.getBits(buf, 1, -106081977)) {
					skipCount = readSkipCount(this, buf, 1896914067);
					players[playerIndex].updateFlags |= 2;
				} else {
					readPlayerChange(buf, playerIndex, (byte) -1);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, -1118488724);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buf.startBitAccess(502767353);
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			int playerIndex = activeIndices[slot];
			if (0 != (players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buf, 1, -106081977) == 0) {
					skipCount = readSkipCount(this, buf, -352563614);
					players[playerIndex].updateFlags |= 2;
				} else {
					readPlayerChange(buf, playerIndex, (byte) 16);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, -1487355310);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buf.startBitAccess(740331866);
		for (int slot = 0; slot < 1540972327 * idleCount; ++slot) {
			int playerIndex = idleIndices[slot];
			if ((players[playerIndex].updateFlags & 1) != 0) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buf, 1, -106081977) == 0) {
					skipCount = readSkipCount(this, buf, 1691837623);
					players[playerIndex].updateFlags |= 2;
				} else if (readMovementUpdate(buf, playerIndex, (byte) 96)) {
					players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, 639822474);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buf.startBitAccess(-1624596660);
		for (int slot = 0; slot < idleCount * 1540972327; ++slot) {
			int playerIndex = idleIndices[slot];
			if (0 == (players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buf, 1, -106081977) == 0) {
					skipCount = readSkipCount(this, buf, -271097813);
					players[playerIndex].updateFlags |= 2;
				} else if (readMovementUpdate(buf, playerIndex, (byte) -63)) {
					players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, 521791823);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		activeCount = 0;
		idleCount = 0;

		for (int index = 1; index < 2048; ++index) {
			players[index].updateFlags >>= 1;
			if (players[index].isActive(786239521)) {
				activeIndices[(activeCount -= 9684059) * -273927123 - 1] = index;
			} else {
				idleIndices[(idleCount -= 260300649) * 1540972327 - 1] = index;
			}
		}
	}

	/**
	 * Another copy of the four-pass bit-section decode with identical layout and effects.
	 */
	void readFrameLarge(BitPacketBuffer buf) {
		inactiveCount = 0;
		int skipCount = 0;

		buf.startBitAccess(895686739);
		for (int slot = 0; slot < -273927123 * activeCount; ++slot) {
			int playerIndex = activeIndices[slot];
			if ((players[playerIndex].updateFlags & 1) == 0) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (0 == BitPacketBuffer.getBits(buf, 1, -106081977)) {
					skipCount = readSkipCount(this, buf, -426564967);
					players[playerIndex].updateFlags |= 2;
				} else {
					readPlayerChange(buf, playerIndex, (byte) -34);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, 1671762047);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buf.startBitAccess(-1634664914);
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			int playerIndex = activeIndices[slot];
			if (0 != (players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buf, 1, -106081977) == 0) {
					skipCount = readSkipCount(this, buf, 1442253107);
					players[playerIndex].updateFlags |= 2;
				} else {
					readPlayerChange(buf, playerIndex, (byte) -61);
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, 519795553);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buf.startBitAccess(-2049525542);
		for (int slot = 0; slot < 1540972327 * idleCount; ++slot) {
			int playerIndex = idleIndices[slot];
			if ((players[playerIndex].updateFlags & 1) != 0) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buf, 1, -106081977) == 0) {
					skipCount = readSkipCount(this, buf, -626022447);
					players[playerIndex].updateFlags |= 2;
				} else if (readMovementUpdate(buf, playerIndex, (byte) 38)) {
					players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, -1099543678);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		buf.startBitAccess(-758833977);
		for (int slot = 0; slot < idleCount * 1540972327; ++slot) {
			int playerIndex = idleIndices[slot];
			if (0 == (players[playerIndex].updateFlags & 1)) {
				if (skipCount > 0) {
					--skipCount;
					players[playerIndex].updateFlags |= 2;
				} else if (BitPacketBuffer.getBits(buf, 1, -106081977) == 0) {
					skipCount = readSkipCount(this, buf, 276873181);
					players[playerIndex].updateFlags |= 2;
				} else if (readMovementUpdate(buf, playerIndex, (byte) 50)) {
					players[playerIndex].updateFlags |= 2;
				}
			}
		}

		BitPacketBuffer.endBitAccess(buf, -1827357665);
		if (0 != skipCount) {
			throw new RuntimeException();
		}

		activeCount = 0;
		idleCount = 0;

		for (int index = 1; index < 2048; ++index) {
			players[index].updateFlags >>= 1;
			if (players[index].isActive(467706174)) {
				activeIndices[(activeCount -= 9684059) * -273927123 - 1] = index;
			} else {
				idleIndices[(idleCount -= 260300649) * 1540972327 - 1] = index;
			}
		}
	}

	/**
	 * Copy of readPlayerChange's layout and effects, with the locals named as in readPlayerMove.
	 */
	void readPlayerMoveAlt(BitPacketBuffer buf, int index) {
		boolean extendedInfo = BitPacketBuffer.getBits(buf, 1, -106081977) == 1;
		if (extendedInfo) {
			extendedInfoIds[(extendedInfoCount -= 1004737463) * -910506503 - 1] = index;
		}
		int op = BitPacketBuffer.getBits(buf, 2, -106081977);
		PlayerEntity player = players[index];
		if (op == 0) {
			if (extendedInfo) {
				needsUpdate[index] = false;
				return;
			}
			if (750844961 * client.localPlayerIndex == index) {
				throw new RuntimeException();
			}
			player.markRemoved(-1152427193);
			if (BitPacketBuffer.getBits(buf, 1, -106081977) != 0) {
				readMovementUpdate(buf, index, (byte) 19);
			}
			inactiveIndices[(inactiveCount += 727166919) * 450716151 - 1] = index;
			return;
		}
		if (op == 1) {
			int direction = BitPacketBuffer.getBits(buf, 3, -106081977);
			CoordScaler coord = player.position;
			if (direction == 0) {
				coord.x -= -1810751103;
				coord.y -= -1225554487;
			} else if (1 == direction) {
				coord.y -= -1225554487;
			} else if (direction == 2) {
				coord.x -= 1810751103;
				coord.y -= -1225554487;
			} else if (3 == direction) {
				coord.x -= -1810751103;
			} else if (4 == direction) {
				coord.x -= 1810751103;
			} else if (direction == 5) {
				coord.x -= -1810751103;
				coord.y -= 1225554487;
			} else if (6 == direction) {
				coord.y -= 1225554487;
			} else if (7 == direction) {
				coord.x -= 1810751103;
				coord.y -= 1225554487;
			}
			needsUpdate[index] = true;
			lastModels[index] = player.model;
			return;
		}
		if (op == 2) {
			int direction = BitPacketBuffer.getBits(buf, 4, -106081977);
			CoordScaler coord = player.position;
			if (0 == direction) {
				coord.x -= 673465090;
				coord.y -= 1843858322;
			} else if (1 == direction) {
				coord.x -= -1810751103;
				coord.y -= 1843858322;
			} else if (direction == 2) {
				coord.y -= 1843858322;
			} else if (direction == 3) {
				coord.x -= 1810751103;
				coord.y -= 1843858322;
			} else if (direction == 4) {
				coord.x += 673465090;
				coord.y -= 1843858322;
			} else if (direction == 5) {
				coord.x -= 673465090;
				coord.y -= -1225554487;
			} else if (direction == 6) {
				coord.x += 673465090;
				coord.y -= -1225554487;
			} else if (7 == direction) {
				coord.x -= 673465090;
			} else if (direction == 8) {
				coord.x += 673465090;
			} else if (direction == 9) {
				coord.x -= 673465090;
				coord.y -= 1225554487;
			} else if (direction == 10) {
				coord.x += 673465090;
				coord.y -= 1225554487;
			} else if (direction == 11) {
				coord.x -= 673465090;
				coord.y += 1843858322;
			} else if (12 == direction) {
				coord.x -= -1810751103;
				coord.y += 1843858322;
			} else if (direction == 13) {
				coord.y += 1843858322;
			} else if (direction == 14) {
				coord.x -= 1810751103;
				coord.y += 1843858322;
			} else if (15 == direction) {
				coord.x += 673465090;
				coord.y += 1843858322;
			}
			needsUpdate[index] = true;
			lastModels[index] = player.model;
			return;
		}
		if (0 == BitPacketBuffer.getBits(buf, 1, -106081977)) {
			int packedMove = BitPacketBuffer.getBits(buf, 12, -106081977);
			int planeDelta = packedMove >> 10;
			int dx = packedMove >> 5 & 31;
			if (dx > 15) {
				dx -= 32;
			}
			int dy = packedMove & 31;
			if (dy > 15) {
				dy -= 32;
			}
			CoordScaler coord = player.position;
			coord.plane = 615342573 * (byte) (coord.plane * 1846813669 + planeDelta & 3);
			coord.x += dx * -1810751103;
			coord.y += dy * -1225554487;
			needsUpdate[index] = true;
			lastModels[index] = player.model;
			return;
		}
		int fullPacked = BitPacketBuffer.getBits(buf, 30, -106081977);
		int planeDelta = CoordScaler.unpackPlane(fullPacked, 680113809);
		int x = CoordScaler.unpackX(fullPacked, 2054832409);
		int y = CoordScaler.unpackY(fullPacked, 277297510);
		CoordScaler coord = player.position;
		coord.plane = (byte) (planeDelta + 1846813669 * coord.plane & 3) * 615342573;
		coord.x = -1810751103 * (x + coord.x * -621797759 & 16383);
		coord.y = -1225554487 * (coord.y * 1479124089 + y & 16383);
		needsUpdate[index] = true;
		lastModels[index] = player.model;
	}

	/**
	 * Same as readPlayersWithSize but on this instance. It also leaves out markDirty and
	 * processPlayerSync.
	 */
	final void readPlayersWithSizeAlt(BitPacketBuffer buf, int size) {
		int start = buf.offset * -661977895;
		extendedInfoCount = 0;
		readPlayerUpdates(buf, (byte) -42);
		updatePlayerSync((byte) 34);
		refreshAllPlayers(1256262501);
		readExtendedInfo(buf, -1698084881);
		applyPendingUpdates(this, 1217613053);
		if (buf.offset * -661977895 - start != size) {
			throw new RuntimeException((-661977895 * buf.offset - start) + " " + size);
		}
	}

	/**
	 * Copy of readMovementUpdate: a spawn returns true and the three position ops return false.
	 * The extended-info bit is again read after the spawn coordinates.
	 */
	boolean readPlayerSlot(BitPacketBuffer buf, int index) {
		PlayerEntity player = players[index];
		int op = BitPacketBuffer.getBits(buf, 2, -106081977);
		if (op == 0) {
			if (BitPacketBuffer.getBits(buf, 1, -106081977) != 0) {
				readMovementUpdate(buf, index, (byte) 14);
			}
			int x = BitPacketBuffer.getBits(buf, 13, -106081977);
			int y = BitPacketBuffer.getBits(buf, 13, -106081977);
			if ((BitPacketBuffer.getBits(buf, 1, -106081977) == 1 ? 1 : 0) != 0) {
				extendedInfoIds[(extendedInfoCount -= 1004737463) * -910506503 - 1] = index;
			}
			if (player.isActive(1646902685)) {
				throw new RuntimeException();
			}
			player.spawnAt(x, y, 1849567894);
			needsUpdate[index] = false;
			return true;
		}
		if (1 == op) {
			int planeDelta = BitPacketBuffer.getBits(buf, 2, -106081977);
			int packed = -104994775 * player.packedPosition;
			int plane = CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3;
			player.setPlane(plane, (byte) 45);
			player.packedPosition = 1483486233 * ((plane << 28) + (packed & 268435455));
			return false;
		}
		if (2 == op) {
			int value = BitPacketBuffer.getBits(buf, 5, -106081977);
			int planeDelta = value >> 3;
			int direction = value & 7;
			int packed = player.packedPosition * -104994775;
			int plane = CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3;
			int regionX = (packed >> 14) & 255;
			int regionY = packed & 255;

			if (0 == direction) {
				--regionX;
				--regionY;
			}
			if (direction == 1) {
				--regionY;
			}
			if (direction == 2) {
				++regionX;
				--regionY;
			}
			if (3 == direction) {
				--regionX;
			}
			if (direction == 4) {
				++regionX;
			}
			if (5 == direction) {
				--regionX;
				++regionY;
			}
			if (6 == direction) {
				++regionY;
			}
			if (7 == direction) {
				++regionX;
				++regionY;
			}

			player.setPlane(plane, (byte) 45);
			player.packedPosition = CoordScaler.pack(plane, regionX, regionY, -751061436) * 1483486233;
			return false;
		}
		int value = BitPacketBuffer.getBits(buf, 18, -106081977);
		int planeDelta = value >> 16;
		int dx = value >> 8 & 255;
		int dy = value & 255;
		int packed = player.packedPosition * -104994775;
		player.setPlane(CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3, (byte) 45);
		int regionX = CoordScaler.unpackX(packed, -684653224) + dx & 255;
		int regionY = CoordScaler.unpackY(packed, -837474970) + dy & 255;
		player.packedPosition = CoordScaler.pack(player.getPlane(740887796), regionX, regionY, -1959918400) * 1483486233;
		return false;
	}

	/**
	 * Identical copy of readPlayerSlot.
	 */
	boolean readPlayerSlotAlt(BitPacketBuffer buf, int index) {
		PlayerEntity player = players[index];
		int op = BitPacketBuffer.getBits(buf, 2, -106081977);
		if (op == 0) {
			if (BitPacketBuffer.getBits(buf, 1, -106081977) != 0) {
				readMovementUpdate(buf, index, (byte) 87);
			}
			int x = BitPacketBuffer.getBits(buf, 13, -106081977);
			int y = BitPacketBuffer.getBits(buf, 13, -106081977);
			if ((BitPacketBuffer.getBits(buf, 1, -106081977) == 1 ? 1 : 0) != 0) {
				extendedInfoIds[(extendedInfoCount -= 1004737463) * -910506503 - 1] = index;
			}
			if (player.isActive(-475022545)) {
				throw new RuntimeException();
			}
			player.spawnAt(x, y, 155167432);
			needsUpdate[index] = false;
			return true;
		}
		if (1 == op) {
			int planeDelta = BitPacketBuffer.getBits(buf, 2, -106081977);
			int packed = -104994775 * player.packedPosition;
			int plane = CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3;
			player.setPlane(plane, (byte) 45);
			player.packedPosition = 1483486233 * ((plane << 28) + (packed & 268435455));
			return false;
		}
		if (2 == op) {
			int value = BitPacketBuffer.getBits(buf, 5, -106081977);
			int planeDelta = value >> 3;
			int direction = value & 7;
			int packed = player.packedPosition * -104994775;
			int plane = CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3;
			int regionX = (packed >> 14) & 255;
			int regionY = packed & 255;

			if (0 == direction) {
				--regionX;
				--regionY;
			}
			if (direction == 1) {
				--regionY;
			}
			if (direction == 2) {
				++regionX;
				--regionY;
			}
			if (3 == direction) {
				--regionX;
			}
			if (direction == 4) {
				++regionX;
			}
			if (5 == direction) {
				--regionX;
				++regionY;
			}
			if (6 == direction) {
				++regionY;
			}
			if (7 == direction) {
				++regionX;
				++regionY;
			}

			player.setPlane(plane, (byte) 45);
			player.packedPosition = CoordScaler.pack(plane, regionX, regionY, 1132560375) * 1483486233;
			return false;
		}
		int value = BitPacketBuffer.getBits(buf, 18, -106081977);
		int planeDelta = value >> 16;
		int dx = value >> 8 & 255;
		int dy = value & 255;
		int packed = player.packedPosition * -104994775;
		player.setPlane(CoordScaler.unpackPlane(packed, 680113809) + planeDelta & 3, (byte) 45);
		int regionX = CoordScaler.unpackX(packed, 963751516) + dx & 255;
		int regionY = CoordScaler.unpackY(packed, -1569615600) + dy & 255;
		player.packedPosition = CoordScaler.pack(player.getPlane(-524841822), regionX, regionY, -557250635) * 1483486233;
		return false;
	}

	/**
	 * Sets Actor.decodingPlayers for the span of readPlayersPacket, and processPlayerSync clears
	 * it. The buffer and size are not read.
	 */
	public void markDirty(BitPacketBuffer buf, int size) {
		Actor.decodingPlayers = true;
	}

	/**
	 * Reads a run length: a 2-bit width selector, then 0, 5, 8 or 11 bits, giving 0, 0..31, 0..255
	 * or 0..2047. It uses the same format as readSkipCount.
	 */
	int readBits(BitPacketBuffer buf) {
		int type = BitPacketBuffer.getBits(buf, 2, -106081977);
		int count;
		if (0 == type) {
			count = 0;
		} else if (1 == type) {
			count = BitPacketBuffer.getBits(buf, 5, -106081977);
		} else if (type == 2) {
			count = BitPacketBuffer.getBits(buf, 8, -106081977);
		} else {
			count = BitPacketBuffer.getBits(buf, 11, -106081977);
		}

		return count;
	}

	/**
	 * Static copy of readExtendedUpdate's blocks in the same order. Here size is the player index,
	 * used to pick the entity and the lastModels and needsUpdate entries.
	 */
	public static void readPlayerExtendedStatic(PlayerManager manager, BitPacketBuffer buf, int size, int flags) {
		PlayerEntity player = manager.players[size];
		int unset = Integer.MAX_VALUE;
		if ((flags & 131072) != 0) {
			int count = buf.readShortD();
			if (count > 0) {
				for (int n = 0; n < count; ++n) {
					int localX = ByteStream.readBigSmartStatic(buf, (byte) -59);
					int localY = ByteStream.readBigSmartStatic(buf, (byte) 25);
					if (localY != 32767) {
						int point = ByteStream.readBigSmartStatic(buf, (byte) 45);
						int value = buf.readUByteRawAlt((byte) -88);
						player.addDamage(localX, localY, point, value, localY > 0 ? buf.readUByteRaw() : value, -714844734);
					} else {
						player.clearDamage(localX, 201272883);
					}
				}
			}
		}

		if (0 != (flags & 256)) {
			int effects = buf.readShortOffsetB((byte) 1);
			int colorCode = effects >> 8;
			int length = colorCode >= 13 && colorCode <= 20 ? colorCode - 12 : 0;
			Sequence sequence = (Sequence) Status.findByIndex(SequenceTypes.getTypes((byte) 8), buf.readUByteRaw(), 749455446);
			boolean flag = buf.readUByteRaw() == 1;
			int textLength = buf.readShortD();
			manager.tempBuffer.offset = 0;
			buf.readBytesChecked(manager.tempBuffer.buffer, 0, textLength, (byte) 8);
			manager.tempBuffer.offset = 0;
			String text = TextDecoder.decode(Buffers.filter(BufferUtil.readText(manager.tempBuffer, (byte) 4), -2014099659));
			byte[] extraBytes = null;
			if (length > 0 && length <= 8) {
				extraBytes = new byte[length];
				for (int n = 0; n < length; ++n) {
					extraBytes[n] = ByteStream.readByteStatic(buf, -1134409442);
				}
			}
			PlayerEntity.showMessage(player, effects, sequence, flag, text, extraBytes, (byte) 5);
		}

		if (0 != (flags & 8)) {
			player.readBlock(buf.readUByteRaw(), buf, -1243308823);
		}

		if ((flags & 16) != 0) {
			player.setOverheadText(ByteStream.readStringStaticB(buf, 1086031367), -1286278843);
		}

		if ((flags & 2048) != 0) {
			player.model = (ModelType) Status.findByIndex(HexUtils.getTypes(-769087485), buf.readShort(-1843574869), -526466612);
			if (Integer.MAX_VALUE == unset) {
				manager.lastModels[size] = player.model;
			}
		}

		if ((flags & 65536) != 0) {
			int count = buf.readUByteRawAlt((byte) -87);
			for (int n = 0; n < count; ++n) {
				int id = buf.readShortD();
				int height = buf.readShortOffsetSigned((byte) 80);
				int packed = buf.readIntLE((byte) 6);
				player.addGraphic(id, height, packed >> 16, packed & 65535, -1840383453);
			}
		}

		if ((flags & 32768) != 0) {
			byte modelId = buf.readByteNeg(-23463823);
			if (modelId == 127) {
				manager.lastModels[size] = ModelType.EMPTY;
			} else {
				manager.lastModels[size] = (ModelType) Status.findByIndex(HexUtils.getTypes(-549387871), modelId, 1669376429);
			}
		}

		if ((flags & 4096) != 0) {
			PlayerEntity.setExactMove(player, client.cycle * -1675823537 + buf.readShort(-1949524749),
					-1675823537 * client.cycle + buf.readShortOffsetB((byte) 1), buf.readShort(-2129449402),
					buf.readShort(-1528258303), buf.readShort(-1800096019), (byte) buf.readUByteRawAlt((byte) -40), 1786837581);
		}

		if ((flags & 128) != 0) {
			buf.readShortOffsetB((byte) 1);
			buf.readUByteRaw();
			buf.readIntB();
			int length = buf.readUByteRawAlt((byte) -87);
			manager.tempBuffer.offset = 0;
			buf.readBytesOffset(manager.tempBuffer.buffer, 0, length, -549130521);
			manager.tempBuffer.offset = 0;
		}

		if (0 != (flags & 1024)) {
			for (int n = 0; n < 3; ++n) {
				manager.overheadTexts[n] = ByteStream.readStringStaticB(buf, -347592161);
			}
			PlayerEntity.setActions(player, manager.overheadTexts, (byte) -84);
		}

		if ((flags & 262144) != 0) {
			int count = buf.readUByteRaw();
			if (count > 0) {
				for (int n = 0; n < count; ++n) {
					player.addBar(ByteStream.readBigSmartStatic(buf, (byte) -18), ByteStream.readBigSmartStatic(buf, (byte) 33),
							ByteStream.readBigSmartStatic(buf, (byte) -81), ByteStream.readBigSmartStatic(buf, (byte) 64), 1885725842);
				}
			}
		}

		if ((flags & 64) != 0) {
			player.setFacing(buf.readShortOffsetSigned((byte) 67), buf.readUByteRaw(), (byte) 1);
		}

		if ((flags & 1) != 0) {
			int animation = buf.readShort(-1949524749);
			if (animation == 65535) {
				animation = -1;
			}
			PlayerEntity.setAnimation(player, animation, buf.readShortD(), (byte) 8);
		}

		if (0 != (flags & 4)) {
			int length = buf.readShortD();
			byte[] bytes = new byte[length];
			ByteStream appearance = new ByteStream(bytes);
			buf.readBytesReverseC(bytes, 0, length, 1177492401);
			player.decodeAppearance(appearance, (byte) -7);
		}

		if (0 != (flags & 32)) {
			player.setTarget(buf.readShort(-1949524749), 1065271050);
		}

		if ((flags & 8192) != 0) {
			player.setForcedMove(buf.readByteNeg(-1032951505), buf.readByteComplement(1410723405),
					buf.readShort(-2106261374), ByteStream.readByteStatic(buf, -1134409442),
					buf.readShortOffsetSigned((byte) 26) + -1675823537 * client.cycle,
					buf.readShortOffsetB((byte) 1) + -1675823537 * client.cycle,
					buf.readShortOffsetSigned((byte) 83), (short) 27335);
			manager.needsUpdate[size] = false;
		}
	}

	/**
	 * Runs after the byte section. For each active player with needsUpdate set, it applies
	 * lastModels through applyModel and clears the flag. Running earlier would miss the overrides
	 * from blocks 2048 and 32768 and the cancellation from block 8192.
	 */
	public static void applyPendingUpdates(PlayerManager manager, int check) {
		if (manager == null) {
			manager.applyPendingRemovals(check);
		}
		try {
			for (int slot = 0; slot < manager.activeCount * -273927123; ++slot) {
				if (check != 1217613053) {
					throw new IllegalStateException();
				}

				int playerIndex = manager.activeIndices[slot];
				if (manager.needsUpdate[playerIndex]) {
					if (check != 1217613053) {
						return;
					}
					manager.players[playerIndex].applyModel(manager.lastModels[playerIndex], (byte) 76);
					manager.needsUpdate[playerIndex] = false;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "di.al(" + ')');
		}
	}

	/**
	 * Same as refreshAllPlayers without its early-return check. It clears playerContextId, then
	 * runs updateVisibilityStatic per context.
	 */
	void refreshPlayers() {
		client.playerContextId = 0;
		for (Context context : (Iterable<Context>) client.contexts) {
			updateVisibilityStatic(this, context, -372757021);
		}
	}

	/**
	 * Same body as refreshPlayers.
	 */
	void refreshPlayersReset() {
		client.playerContextId = 0;
		for (Context context : (Iterable<Context>) client.contexts) {
			updateVisibilityStatic(this, context, -579489706);
		}
	}

	public static void releaseQuery(Query query) {
		if (query == null) {
			query.release();
			return;
		}
	}

	/**
	 * Visibility pass for one context. Each active player inside the strict bounds gets a node
	 * created, added to the entity and stored under its index in context.playerNodes. A player
	 * outside loses its node through removeNode and unlink, with no despawn event.
	 */
	void updateVisibility(Context context) {
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			int playerIndex = this.activeIndices[slot];
			PlayerEntity entity = players[playerIndex];
			CoordScaler coord = entity.position;
			PlayerNode node = (PlayerNode) context.playerNodes.get(playerIndex);
			int isVisible = coord.x * -621797759 > context.x * -106081977
					&& coord.y * 1479124089 > context.y * -1497807591
					&& coord.x * -621797759 < -106081977 * context.x + -1334495393 * context.width
					&& coord.y * 1479124089 < -1497807591 * context.y + 930798681 * context.height ? 1
					: 0;
			if (client.localPlayerIndex * 750844961 == playerIndex && isVisible != 0 && 0 != context.id * 1674941469) {
				client.playerContextId = -1784608945 * context.id;
			}

			if (isVisible != 0 && node == null) {
				node = entity.createNode(playerIndex, context, (byte) 0);
				entity.addNode(node, -1226907778);
				context.playerNodes.put(node, playerIndex);
			} else if (isVisible == 0 && null != node) {
				entity.removeNode(node, 203874006);
				node.unlink();
			}
		}
	}

	/**
	 * Same mask-building loop as readExtendedInfo.
	 */
	void readExtendedAll(BitPacketBuffer buf) {
		for (int slot = 0; slot < extendedInfoCount * -910506503; ++slot) {
			int index = extendedInfoIds[slot];
			int flags = buf.readUByteRawAlt((byte) -1);
			if ((flags & 2) != 0) {
				flags += buf.readUByteRawAlt((byte) 41) << 8;
			}
			if (0 != (flags & 16384)) {
				flags += buf.readUByteRawAlt((byte) -30) << 16;
			}
			readExtendedUpdate(buf, index, flags, -2091823155);
		}
	}

	/**
	 * Bounds-checked lookup through an explicit manager, returning null outside the array.
	 */
	public static PlayerEntity getPlayerStatic(PlayerManager manager, int id) {
		if (manager == null) {
			manager.resetAll();
		}
		return id >= 0 && id < manager.players.length ? manager.players[id] : null;
	}

	/**
	 * Bounds-checked lookup identical to getPlayer.
	 */
	PlayerEntity getPlayerOrNull(int id) {
		return id >= 0 && id < players.length ? players[id] : null;
	}

	/**
	 * Same loop as applyPendingUpdates: it applies each active player's pending lastModels entry
	 * and clears needsUpdate.
	 */
	void resetPendingA() {
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			int playerIndex = activeIndices[slot];
			if (needsUpdate[playerIndex]) {
				players[playerIndex].applyModel(lastModels[playerIndex], (byte) 40);
				needsUpdate[playerIndex] = false;
			}
		}
	}

	/**
	 * Same as resetPendingA.
	 */
	void resetPendingB() {
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			int playerIndex = activeIndices[slot];
			if (needsUpdate[playerIndex]) {
				players[playerIndex].applyModel(lastModels[playerIndex], (byte) -5);
				needsUpdate[playerIndex] = false;
			}
		}
	}

	/**
	 * Same as resetPendingA.
	 */
	void resetPendingC() {
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			int playerIndex = activeIndices[slot];
			if (needsUpdate[playerIndex]) {
				players[playerIndex].applyModel(lastModels[playerIndex], (byte) -50);
				needsUpdate[playerIndex] = false;
			}
		}
	}

	/**
	 * Same as resetPendingA.
	 */
	void resetPendingD() {
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			int playerIndex = activeIndices[slot];
			if (needsUpdate[playerIndex]) {
				players[playerIndex].applyModel(lastModels[playerIndex], (byte) 15);
				needsUpdate[playerIndex] = false;
			}
		}
	}

	/**
	 * Detaches the node from the entity at node.playerIndex, with no event and no unlink from the
	 * context map. A null node is ignored.
	 */
	void releaseSyncedPlayer(PlayerNode node) {
		if (node == null) {
			return;
		}

		players[-1857618981 * node.playerIndex].removeNode(node, 590190817);
	}

	/**
	 * Same as releaseSyncedPlayer.
	 */
	void discardSyncedPlayer(PlayerNode node) {
		if (node == null) {
			return;
		}

		players[-1857618981 * node.playerIndex].removeNode(node, -180868292);
	}

	/**
	 * Same as releaseSyncedPlayer.
	 */
	void dropSyncedPlayer(PlayerNode node) {
		if (node == null) {
			return;
		}

		players[-1857618981 * node.playerIndex].removeNode(node, 230404865);
	}

	/**
	 * Static form of releaseSyncedPlayer for an explicit manager. It detaches the node from its
	 * entity only, posting no event.
	 */
	public static void dropPlayerStatic(PlayerManager manager, PlayerNode node) {
		if (manager == null) {
			manager.discardSyncedPlayer(node);
			return;
		}
		if (node == null) {
			return;
		}

		manager.players[-1857618981 * node.playerIndex].removeNode(node, 80733994);
	}

	/**
	 * Resets all 2048 entities and empties the active list; idleCount and inactiveCount keep their
	 * values.
	 */
	void resetAll() {
		activeCount = 0;
		for (int index = 0; index < 2048; ++index) {
			players[index].reset(99451347);
		}
	}

	/**
	 * Linear search of the active list, returning the slot or −1, like indexOfActive.
	 */
	int indexOfActiveSlot(int playerIndex) {
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			if (playerIndex == activeIndices[slot]) {
				return slot;
			}
		}

		return -1;
	}

	/**
	 * Same search as indexOfActiveSlot.
	 */
	int findActiveSlot(int playerIndex) {
		for (int slot = 0; slot < activeCount * -273927123; ++slot) {
			if (playerIndex == activeIndices[slot]) {
				return slot;
			}
		}

		return -1;
	}

	/**
	 * Reads the skip-run length used by the bit-section passes: a 2-bit width selector, then 0, 5,
	 * 8 or 11 bits. For example, selector 1 followed by the five bits 00110 gives 6, so six more
	 * players in the pass are skipped. The largest run, 2047, covers every index.
	 */
	public static int readSkipCount(PlayerManager manager, BitPacketBuffer buf, int check) {
		if (manager == null) {
			return manager.readSkipCountLocal(buf, check);
		}
		try {
			int type = BitPacketBuffer.getBits(buf, 2, -106081977);
			int count;
			if (0 == type) {
				if (check <= -756247824) {
					throw new IllegalStateException();
				}
				count = 0;
			} else if (1 == type) {
				if (check <= -756247824) {
					throw new IllegalStateException();
				}
				count = BitPacketBuffer.getBits(buf, 5, -106081977);
			} else if (type == 2) {
				if (check <= -756247824) {
					throw new IllegalStateException();
				}
				count = BitPacketBuffer.getBits(buf, 8, -106081977);
			} else {
				count = BitPacketBuffer.getBits(buf, 11, -106081977);
			}

			return count;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ae(" + ')');
		}
	}

	/**
	 * Visibility pass used by the refresh in readPlayersPacket. Bounds and node creation match
	 * updateVisibility, and the local player inside a context with a nonzero id sets
	 * client.playerContextId. A player leaving the bounds is detached through removeSyncedPlayer,
	 * so a PlayerDespawned event is posted, and then unlinked.
	 */
	public static void updateVisibilityStatic(PlayerManager manager, Context context, int check) {
		if (manager == null) {
			manager.refreshVisibleForAlt(context, check);
			return;
		}
		try {
			for (int slot = 0; slot < manager.activeCount * -273927123; ++slot) {
				if (check >= -344962779) {
					return;
				}
				int playerIndex = manager.activeIndices[slot];
				PlayerEntity entity = manager.players[playerIndex];
				CoordScaler coord = entity.position;
				PlayerNode node = (PlayerNode) context.playerNodes.get(playerIndex);
				int inside;
				if (coord.x * -621797759 > context.x * -106081977) {
					if (check >= -344962779) {
						throw new IllegalStateException();
					}
					if (coord.y * 1479124089 > context.y * -1497807591) {
						if (check >= -344962779) {
							throw new IllegalStateException();
						}
						if (coord.x * -621797759 < -106081977 * context.x + -1334495393 * context.width) {
							if (check >= -344962779) {
								return;
							}
							if (coord.y * 1479124089 < -1497807591 * context.y + 930798681 * context.height) {
								if (check >= -344962779) {
									throw new IllegalStateException();
								}
								inside = 1;
							} else {
								inside = 0;
							}
						} else {
							inside = 0;
						}
					} else {
						inside = 0;
					}
				} else {
					inside = 0;
				}
				int isVisible = inside;

				if (client.localPlayerIndex * 750844961 == playerIndex) {
					if (check >= -344962779) {
						throw new IllegalStateException();
					}
					if (isVisible != 0) {
						if (check >= -344962779) {
							throw new IllegalStateException();
						}
						if (0 != context.id * 1674941469) {
							if (check >= -344962779) {
								throw new IllegalStateException();
							}
							client.playerContextId = -1784608945 * context.id;
						}
					}
				}

				if (isVisible != 0) {
					if (check >= -344962779) {
						throw new IllegalStateException();
					}
					if (node == null) {
						PlayerNode created = entity.createNode(playerIndex, context, (byte) 0);
						entity.addNode(created, -1629734723);
						context.playerNodes.put(created, playerIndex);
						// continue skips the leave check for a player that has just received its
						// node.
						continue;
					}
				}
				if (isVisible == 0) {
					if (check >= -344962779) {
						return;
					}
					if (null != node) {
						if (check >= -344962779) {
							throw new IllegalStateException();
						}
						manager.removeSyncedPlayer(node, 1610651027);
						node.unlink();
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ar(" + ')');
		}
	}

	/**
	 * Returns players[id] for 0 ≤ id < players.length and null otherwise.
	 */
	PlayerEntity getPlayerChecked(int id, byte check) {
		try {
			if (id >= 0) {
				if (check == 2) {
					throw new IllegalStateException();
				}

				if (id < players.length) {
					return players[id];
				}

				if (check == 2) {
					throw new IllegalStateException();
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ak(" + ')');
		}
	}

	/**
	 * Resets all 2048 entities and zeroes activeCount. The snapshot initializers call this before
	 * rebuilding both lists from the stream.
	 */
	public static void resetAllPlayers(PlayerManager manager, int check) {
		if (manager == null) {
			manager.refreshAllFor(check);
			return;
		}
		try {
			manager.activeCount = 0;
			for (int index = 0; index < 2048; ++index) {
				manager.players[index].reset(1991707552);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.an(" + ')');
		}
	}

	/**
	 * Clears client.activeContextId, then runs updateVisibilityStatic for each context from a
	 * fresh iterator.
	 */
	void refreshAllFor(int check) {
		try {
			client.activeContextId = 0;
			Iterator iterator = client.contexts.newIterator();
			while (iterator.hasNext()) {
				if (check == 1199024922) {
					return;
				}
				updateVisibilityStatic(this, (Context) iterator.next(), -1496394045);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.as(" + ')');
		}
	}

	/**
	 * Instance copy of readSkipCount with the same 2-bit selector and the 0, 5, 8 or 11 count
	 * bits.
	 */
	int readSkipCountLocal(BitPacketBuffer buf, int check) {
		try {
			int type = BitPacketBuffer.getBits(buf, 2, -106081977);
			int count;
			if (0 == type) {
				if (check <= -756247824) {
					throw new IllegalStateException();
				}
				count = 0;
			} else if (1 == type) {
				if (check <= -756247824) {
					throw new IllegalStateException();
				}
				count = BitPacketBuffer.getBits(buf, 5, -106081977);
			} else if (type == 2) {
				if (check <= -756247824) {
					throw new IllegalStateException();
				}
				count = BitPacketBuffer.getBits(buf, 8, -106081977);
			} else {
				count = BitPacketBuffer.getBits(buf, 11, -106081977);
			}

			return count;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ae(" + ')');
		}
	}

	/**
	 * Visibility variant that walks activeIndices for inactiveCount slots. It records a context id
	 * in client.trackedContextId for client.trackedPlayerIndex and stores new nodes in
	 * context.auxNodes.
	 */
	void refreshVisibleForAlt(Context context, int check) {
		try {
			for (int slot = 0; slot < inactiveCount * -273927123; ++slot) {
				if (check >= -344962779) {
					return;
				}
				int playerIndex = this.activeIndices[slot];
				PlayerEntity entity = players[playerIndex];
				CoordScaler coord = entity.position;
				PlayerNode node = (PlayerNode) context.playerNodes.get(playerIndex);
				int inside;
				if (coord.plane * -621797759 > context.x * -106081977) {
					if (check >= -344962779) {
						throw new IllegalStateException();
					}
					if (coord.x * 1479124089 > context.x * -1497807591) {
						if (check >= -344962779) {
							throw new IllegalStateException();
						}
						if (coord.y * -621797759 < -106081977 * context.x + -1334495393 * context.width) {
							if (check >= -344962779) {
								return;
							}
							if (coord.x * 1479124089 < -1497807591 * context.x + 930798681 * context.width) {
								if (check >= -344962779) {
									throw new IllegalStateException();
								}
								inside = 1;
							} else {
								inside = 0;
							}
						} else {
							inside = 0;
						}
					} else {
						inside = 0;
					}
				} else {
					inside = 0;
				}
				int isVisible = inside;

				if (client.trackedPlayerIndex * 750844961 == playerIndex) {
					if (check >= -344962779) {
						throw new IllegalStateException();
					}
					if (isVisible != 0) {
						if (check >= -344962779) {
							throw new IllegalStateException();
						}
						if (0 != context.height * 1674941469) {
							if (check >= -344962779) {
								throw new IllegalStateException();
							}
							client.trackedContextId = -1784608945 * context.id;
						}
					}
				}

				if (isVisible != 0) {
					if (check >= -344962779) {
						throw new IllegalStateException();
					}
					if (node == null) {
						PlayerNode created = entity.createNode(playerIndex, context, (byte) 0);
						entity.addNode(created, -1629734723);
						context.auxNodes.put(created, playerIndex);
						continue;
					}
				}
				if (isVisible == 0) {
					if (check >= -344962779) {
						return;
					}
					if (null != node) {
						if (check >= -344962779) {
							throw new IllegalStateException();
						}
						entity.addNode(node, 428324790);
						node.unlink();
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "di.ar(" + ')');
		}
	}

	/**
	 * Walks inactiveIndices for idleCount slots. For each entry with needsUpdate set, it applies
	 * the lastModels entry and clears the flag.
	 */
	void applyPendingRemovals(int check) {
		try {
			for (int slot = 0; slot < idleCount * -273927123; ++slot) {
				if (check != 1217613053) {
					throw new IllegalStateException();
				}
				int playerIndex = inactiveIndices[slot];
				if (needsUpdate[playerIndex]) {
					if (check != 1217613053) {
						return;
					}
					players[playerIndex].applyModel(lastModels[playerIndex], (byte) 76);
					needsUpdate[playerIndex] = false;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "di.al(" + ')');
		}
	}
}
