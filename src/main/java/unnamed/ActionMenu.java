/*
 * Builds npc menu entries from a definition's action texts. Each call makes one pass that takes
 * either only the Attack action or only the others, and every action that passes becomes an entry
 * through TickCounter.addMenuEntry, with an opcode derived from its slot.
 */
package unnamed;

/** Adds an npc's own right-click actions to the menu. */
public class ActionMenu {
    /**
     * Adds the definition's actions named "Attack" (attackPass) or all the others, action 5 first
     * so that action 1 ends up on top. The actions are menu actions 9..13, plus priority (2000
     * puts them below the plain options). An attack on an npc of a higher level than the player's
     * also goes below them.
     */
    static void addOptions(int priority, Flags definition, int playerLevel, boolean attackPass, Settings3 npc, String target, int index, int x, int y, int tag, int guard) {
        String[] actions = definition.actions;
        if (actions == null) {
            return;
        }
        for (int i = actions.length - 1; i >= 0; i--) {
            String action = actions[i];
            if (action == null || "Attack".equalsIgnoreCase(action) != attackPass) {
                continue;
            }
            // With priority 0, slot 2 gives opcode 11; with priority 2000 it gives 2011.
            int opcode = 9 + i + priority;
            if (attackPass && priority == 0 && definition.level * 96908317 > playerLevel) {
                opcode += 2000;
            }
            TickCounter.addMenuEntry(action, target, opcode, index, x, y, -1, false, tag, guard);
        }
    }
}
