/*
 * Ties an id encoding to a ValueType; modelFormat is a mutable static, so the whole program shares
 * one choice.
 */
package unnamed;

/**
 * The encoding of an id in definition data. modelFormat is the one graphic definitions use for
 * model ids: unsigned shorts (VersionSource.DEFAULT) unless start-up picks the 4-byte form
 * (VersionSource.ALTERNATE) for caches that need it.
 */
public class ValueFormat {

	static ValueFormat modelFormat = new ValueFormat(VersionSource.DEFAULT.backend);

	final ValueType type;

	ValueFormat(ValueType type) {
		this.type = type;
	}
}
