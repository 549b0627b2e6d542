/*
 * Static character lists for a separator check; because secondary is empty, only primary's four
 * characters are accepted besides letters and digits.
 */
package unnamed;

/**
 * Characters that ScriptDefinition.isSeparator accepts besides ASCII letters and digits. primary
 * holds the name separators (space, no-break space, '_' and '-', as ExchangeOffer.isSeparator
 * lists them); secondary holds further allowed characters, none by default.
 */
public class CharTables {
	static char[] primary = {' ', '\u00a0', '_', '-'};
	static char[] secondary = {};
}
