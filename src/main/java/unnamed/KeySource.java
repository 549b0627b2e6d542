package unnamed;

/**
 * The store a WrappedSource maps keys through: a SparseStore of key values.
 */
public interface KeySource extends SparseStore {
}
