/*
 * Measures milliseconds since construction or reset; read casts to int, which wraps after about
 * 24.8 days.
 */
package unnamed;

/** A stopwatch: read gives the milliseconds since the last reset. */
public class Clock {
	long start = System.currentTimeMillis();

	Clock() {
	}

	int read(int guard) {
		return (int) (System.currentTimeMillis() - start);
	}

	void reset(int guard) {
		start = System.currentTimeMillis();
	}
}
