/*
 * Two fixed instances that name format codes. Each instance stores its code multiplied by a
 * constant, and readers apply the factor noted on the code field.
 */
package unnamed;

/**
 * The format byte at the head of a world map square's data. Only CURRENT is read.
 */
public class FormatIds {
	public static final FormatIds LEGACY = new FormatIds(0);
	public static final FormatIds CURRENT = new FormatIds(1);

	/** read ×455105703 */
	public final int code;

	FormatIds(int code) {
		this.code = code * -267416809;
	}
}
