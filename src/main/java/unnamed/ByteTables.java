package unnamed;

/**
 * keyTable maps AWT key codes (up to 520, VK_NUMBER_SIGN) to the client's key ids; 0 means not
 * mapped. StructDefinition.initTables sets the punctuation keys, which differ by OS.
 */
public class ByteTables {
	static int[] keyTable = new int[521];
}
