/*
 * Mutable static strings read by menu, chat and login code; they are not final, so they can be
 * replaced at run time.
 */
package unnamed;

/** Fixed texts shown in menus and definitions. */
public class OptionPrefixes {

	/** Pushed by script op 3408 when a table has no string value. */
	static String defaultText = "null";

	/** Appended to the name of an entry restricted on this world. */
	static String nameSuffix = " (restricted)";

	/** Replaces the description text of a restricted entry. */
	static String replacementText = "Not available on this world.";

	/** The single option left on a restricted entry. */
	static String optionText = "Restricted";

	/** Hover text of a selected item: itemPrefix + separator + item name + " ->". */
	static String itemPrefix = "Use";

	/** Between an action and its target in the hover text. */
	static String separator = " ";

	/** After the count of further options in the hover text (" / 3 more options"). */
	static String countSuffix = " more options";

	/** Typed at the start of a chat message to pick its colour (codes 0..12); checked lowercased. */
	static String colorPrefix0 = "col0:";
	/**
	 * The number in each prefix is its code, from colorPrefix0 for 0 through colorPrefix12 for 12.
	 */
	static String colorPrefix1 = "col1:";
	static String colorPrefix2 = "col2:";
	static String colorPrefix3 = "col3:";
	static String colorPrefix4 = "col4:";
	static String colorPrefix5 = "col5:";
	static String colorPrefix6 = "col6:";
	static String colorPrefix7 = "col7:";
	static String colorPrefix8 = "col8:";
	static String colorPrefix9 = "col9:";
	/**
	 * Because of the colon, "col1:" is not a prefix of "col10:", so the one-digit and two-digit
	 * codes can't be confused.
	 */
	static String colorPrefix10 = "col10:";
	static String colorPrefix11 = "col11:";
	static String colorPrefix12 = "col12:";

	/** Followed by up to 8 base-36 colour digits and ':' (OptionCodes.parseHexSuffix). */
	static String patternPrefix = "pattern";

	/** Typed after the colour prefix to pick a text effect (codes 1..5). */
	static String effectPrefix1 = "fx1:";
	/**
	 * The number in each prefix is its effect code, from 1 to 5.
	 */
	static String effectPrefix2 = "fx2:";
	static String effectPrefix3 = "fx3:";
	static String effectPrefix4 = "fx4:";
	static String effectPrefix5 = "fx5:";

	/** Login-screen lines for an authenticator code of the wrong length (TileGrid2.parseInput). */
	static String codeLengthErrorLine1 = "";
	static String codeLengthErrorLine2 = "The authenticator code must be";
	/**
	 * Must agree with the length the code check enforces.
	 */
	static String codeLengthErrorLine3 = "exactly 6 digits long.";

	/** Login-screen lines once the authenticator code is sent. */
	static String codeSubmittedLine1 = "";
	/**
	 * Shown while the code is being checked.
	 */
	static String codeSubmittedLine2 = "Checking the authenticator code...";
	static String codeSubmittedLine3 = "";
}
