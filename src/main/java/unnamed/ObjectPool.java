/*
 * Hands out PooledObject instances from a shared static pool and runs one client-script toggle
 * operation. acquire works under the pool's lock: it reuses a pooled instance refilled from
 * source, or allocates a new one when the pool is empty. checkFlag pops a value from the script
 * int stack and applies it as a setting toggle.
 */
package unnamed;

public class ObjectPool {

	public static final int ACQUIRE_LIMIT = 25;
	int bufferIndex;
	final Header buffer = new Header();
	public static final int RELEASE_LIMIT = 6;
	static final int POOL_SIZE = 103;

	/**
	 * With an empty pool, a new PooledObject(source) is returned, which requires b above 32.
	 * Otherwise the size field is stepped down, the slot it then indexes is refilled from source,
	 * and that same object is returned. Holding the lock keeps the size and the slot consistent.
	 */
	static PooledObject acquire(PooledObject source, byte b) {
		try {
			synchronized (PooledObject.pool) {
				if (0 == 770960779 * PooledObject.poolSize) {
					if (b <= 32) {
						throw new IllegalStateException();
					}

					return new PooledObject(source);
				} else {
					PooledObject.copyFrom(PooledObject.pool[770960779 * (PooledObject.poolSize -= -1833938397)], source, (byte) -16);
					return PooledObject.pool[770960779 * PooledObject.poolSize];
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rk.az(")
					.append(')').toString());
		}
	}

	public static int arrayLength(ValueList array) {
		return array.values.length;
	}

	ObjectPool() {
	}

	/**
	 * Returns 1 after handling code 7463 and 2 for any other code, leaving the stack untouched in
	 * that case; for 7463, flags must equal -2140649577.
	 */
	static int checkFlag(int code, ClientScript script, boolean enabled, int flags) {
		try {
			if (code == 7463) {
				if (flags != -2140649577) {
					throw new IllegalStateException();
				}

				IntStackPointer.position -= -1684678759;
				boolean value;
				// A popped value of exactly 1 means true; 0 or any other value means false.
				if (1 == ScriptState.intStack[-776631127 * IntStackPointer.position]) {
					if (flags != -2140649577) {
						throw new IllegalStateException();
					}

					value = true;
				} else {
					value = false;
				}

				boolean state = value;
				ClientSettings.applyToggle(state, -1575199047);
				return 1;
			} else {
				return 2;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rk.cf(")
					.append(')').toString());
		}
	}
}
