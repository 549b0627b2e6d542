/*
 * Stand-in for the host API's event posted after a struct definition is loaded, which no registry
 * serves: a plain holder with the setter the client uses.
 */
package net.runelite.api.events;

import net.runelite.api.StructComposition;

public class PostStructComposition {
    private StructComposition structComposition;

    public StructComposition getStructComposition() {
        return structComposition;
    }

    public void setStructComposition(StructComposition structComposition) {
        this.structComposition = structComposition;
    }
}
