/*
 * Lets a definition be given its params table.
 */
package unnamed;

/** A definition that carries a params table. */
public interface ParamsHolder {
	void setParams(NodeHashTable params);
}
