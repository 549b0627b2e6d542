package unnamed;

/** Menu option texts. */
public class ActionText {
    /** Before the level number in an entity's name ("level-12"). */
    static String levelLabel = "level-";

    /** The option every entity has (menu action 1003). */
    static String defaultAction = "Examine";

    /** The option of an item selected for use (menu action 7). */
    static String useAction = "Use";
}
