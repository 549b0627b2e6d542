/*
 * Holds a chat player's world, rank and ordinal as scaled integers on top of NameEntry, and
 * several accessors read world by multiplying it with 1107825689. Two static helpers sit
 * alongside. The first runs script opcodes 3500 to 3502, testing the client's key state for a key
 * code taken from the script int stack. The second takes an object from ObjectPool using outer and
 * multiplies inner into it.
 */
package unnamed;

import net.runelite.api.ChatPlayer;

public class ChatPlayerData extends NameEntry implements ChatPlayer {

	static final int SLOT_COUNT = 14;

	static final int BUFFER_SIZE = 24;
	public static final int PACKED_SIZE = 76;

	/**
	 * World in scaled form; setWorldAndRank and setAll write it with -1355544535, and most reads
	 * use 1107825689.
	 */
	public int world = 1355544535;

	public int rank;

	public int ordinal;

	ChatPlayerData() {}

	@Override
	public int getWorld() {
		return this.world * 1107825689;
	}

	public int readWorld(int check) {
		try {
			return this.world * 1107825689;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rr.by(" + ')');
		}
	}

	public static void setFields(ChatPlayerData target, int rank, int ordinal, int world) {
		if(target == null) {
			target.setAll(rank, rank, rank);
			return;
		}
		try {
			target.world = rank * -1355544535;
			target.rank = -967505865 * ordinal;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rr.bf(" + ')');
		}

	}

	/**
	 * Returns 1 when the opcode is one of 3500, 3501 or 3502 and 2 for any other opcode. For the
	 * handled opcodes, check must be -661977895 or the call throws a wrapped
	 * IllegalStateException.
	 */
	static int executeChatOp(int opcode, ClientScript script, boolean flag, int check) {
		int result;
		try {
			if(opcode == 3500) {
				if(check != -661977895) {
					throw new IllegalStateException();
				} else {
					// Reads the key code from the int stack, adjusts the stack position again, and
					// writes the 0 or 1 result into the slot one below that position.
					int value = ScriptState.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
					int[] stack = ScriptState.intStack;
					int slot = (IntStackPointer.position -= 1684678759) * -776631127 - 1;
					// Opcode 3500 asks whether the key was pressed.
					if(KeyboardState.checkPressed(client.keyState, value, (byte) 10)) {
						if(check != -661977895) {
							throw new IllegalStateException();
						}

						result = 1;
					} else {
						result = 0;
					}

					stack[slot] = result;
					return 1;
				}
			}

			if(opcode == 3501) {
				if(check != -661977895) {
					throw new IllegalStateException();
				} else {
					int value = ScriptState.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
					int[] stack = ScriptState.intStack;
					int slot = (IntStackPointer.position -= 1684678759) * -776631127 - 1;
					// Opcode 3501 asks whether the key is held.
					if(KeyboardState.checkHeld(client.keyState, value, (byte) 21)) {
						if(check != -661977895) {
							throw new IllegalStateException();
						}

						result = 1;
					} else {
						result = 0;
					}

					stack[slot] = result;
					return 1;
				}
			}

			if(3502 == opcode) {
				if(check != -661977895) {
					throw new IllegalStateException();
				} else {
					int value = ScriptState.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
					int[] stack = ScriptState.intStack;
					int slot = (IntStackPointer.position -= 1684678759) * -776631127 - 1;
					// Opcode 3502 asks whether the key was released.
					if(KeyboardState.checkReleased(client.keyState, value, -2004758355)) {
						if(check != -661977895) {
							throw new IllegalStateException();
						}

						result = 1;
					} else {
						result = 0;
					}

					stack[slot] = result;
					return 1;
				}
			}

			result = 2;
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rr.bf(" + ')');
		}
	}

	/**
	 * True only when world, read with 1107825689, is above 0. On that path check must be
	 * 1023170160, or the call throws.
	 */
	public boolean hasPositiveWorld(int check) {
		try {
			boolean positive;
			if(this.world * 1107825689 > 0) {
				if(check != 1023170160) {
					throw new IllegalStateException();
				}

				positive = true;
			} else {
				positive = false;
			}

			return positive;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rr.bl(" + ')');
		}
	}

	/**
	 * Writes world and rank with the same multipliers that getWorld and getLevel-style readers
	 * pair with elsewhere in this class.
	 */
	void setWorldAndRank(int world, int rank) {
		this.world = world * -1355544535;
		this.rank = -967505865 * rank;
	}

	public int getWorldId() {
		return this.world * 1107825689;
	}

	public int getWorldValue() {
		return this.world * 1107825689;
	}

	public int getWorldCode() {
		return this.world * 1107825689;
	}

	void setWorldAndRankAlt(int world, int rank) {
		this.world = world * 267957414;
		this.rank = -1808184316 * rank;
	}

	public int getWorldRaw() {
		return this.world * -2130324188;
	}

	public boolean isWorldPositive() {
		return this.world * 1107825689 > 0;
	}

	public int getLevel() {
		return this.ordinal * 964405635;
	}

	public boolean isWorldAboveZero() {
		return this.world * 1882414177 > 0;
	}

	/**
	 * Writes rank and world with the same multipliers as setWorldAndRank, only in the opposite
	 * order.
	 */
	void setAll(int rank, int world, int check) {
		try {
			this.rank = -967505865 * rank;
			this.world = world * -1355544535;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rr.bf(" + ')');
		}

	}

	/**
	 * Acquires an object from ObjectPool using outer, multiplies inner into that acquired object,
	 * and returns it.
	 */
	static final PooledObject mergeComponents(PooledObject outer, PooledObject inner, int taskId) {
		try {
			PooledObject result = ObjectPool.acquire(outer, (byte) 119);
			PooledObject.multiplyInto(result, inner, -966950628);
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rr.av(" + ')');
		}
	}

}
