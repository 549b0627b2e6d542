/*
 * Each call builds a fresh array holding NONE at index 0, SMALL at 1 and LARGE at 2.
 */
package unnamed;

/** The Destination kinds by id. */
public class KindTable {
	static DestinationKind[] load(byte guard) {
		return new DestinationKind[] {DestinationKind.NONE, DestinationKind.SMALL, DestinationKind.LARGE};
	}
}
