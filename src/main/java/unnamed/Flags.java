/*
 * Holds the menu-related data of one npc definition and its state-dependent variants. A definition
 * counts as usable only when both data parts are set, and isEnabled reports exactly that through
 * isLoaded. transform picks the variant for transformIndex and gives null for any index outside
 * the transforms array.
 */
package unnamed;

/**
 * An npc's definition as its menu is built from it (NamedClanEntry.sendFormattedMessage): name,
 * the five right-click actions, combat level, and the definitions it turns into by state.
 */
public class Flags {
    String name;
    /** The right-click actions 1..5; null where there is none. */
    String[] actions = new String[5];
    /** Combat level; read ×96908317 (0: none shown). */
    int level;
    /** False for an npc that gets no menu entries. */
    boolean interactable = true;
    /** Gets menu entries only while it is client.targetIndex. */
    boolean restricted;
    /** In client.priorityMode its default action comes first. */
    boolean usesPriority;
    /** The definitions this one turns into, by state; null when it has one look only. */
    Flags[] transforms;
    /** The index into transforms of the current state; out of range: none applies. */
    int transformIndex = -1;
    /** The two parts of the definition's data; both are needed before it can be used. */
    Object primaryData;
    Object secondaryData;

    boolean isLoaded() {
        // If either part is missing the definition stays unusable. The order in which the two
        // parts arrive does not matter.
        return primaryData != null && secondaryData != null;
    }

    /** The definition of the current state, or null when none applies. */
    static Flags transform(Flags definition, byte guard) {
        int index = definition.transformIndex;
        // Both bounds are checked, so the default -1, or any index at or past the length, yields
        // null. For example, index 2 with three transforms returns transforms[2]. transforms
        // itself must be non-null, because its length is read.
        return index >= 0 && index < definition.transforms.length ? definition.transforms[index] : null;
    }

    /** The draw pass its npcs are placed in (ClientUtils.refreshObjects). */
    UpdateKind updateKind;

    /** Set for an npc that cannot be clicked (its scene tag is not interactive). */
    boolean nonInteractive;

    /** Whether npcs of this definition are placed in the scene: only once its data is loaded. */
    static boolean isEnabled(Flags definition, int guard) {
        return definition.isLoaded();
    }
}
