/*
 * Supplies the fixed strings that menu text is assembled from, placed around entity levels and
 * between a used item and its target.
 */
package unnamed;

/** Fixed pieces of menu texts. */
public class TextConstants {
    /** Around the level shown after an entity's name: " (level-12)". */
    static String levelStart = "(";
    static String levelEnd = ")";

    /** Between a selected item or spell and the target it is used on. */
    static String useSeparator = "->";
}
