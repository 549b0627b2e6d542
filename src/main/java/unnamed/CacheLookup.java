/*
 * Holds the archives for fonts and interfaces and the per-group arrays of interface components.
 * loadGroup decodes a whole group from the widget archive into groups. lookupDef and findActor
 * read those arrays by packed id, and unloadGroup clears a slot so that the next loadGroup
 * rebuilds it. The groups array is sized once, in the five-archive constructor; the no-argument
 * constructor leaves it null, so lookups then return null and loadGroup returns false.
 */
package unnamed;

/**
 * Where fonts come from: the archive of their glyph pictures (primaryArchive, the sprites), the
 * archive of their glyph metrics (secondaryArchive, the fonts), and the cache of fonts already built.
 */
public class CacheLookup {
    LruCache cache = new LruCache(20);
    Archive primaryArchive;
    Archive secondaryArchive;

    // ---- the interface groups (used by ClientContext) ----

    /** The archive of the interface groups (one file per component) and two more the interfaces draw from. */
    Archive widgetArchive;
    Archive modelArchive;
    Archive spriteArchive;

    /** The components of each loaded interface group, indexed by group and then by component index. */
    public ActorDef[][] groups;

    CacheLookup() {
    }

    /** widgets, models, sprites, then the font picture and font metrics archives. */
    CacheLookup(Archive widgets, Archive models, Archive sprites, Archive fontGlyphs, Archive fontMetrics) {
        this.widgetArchive = widgets;
        this.modelArchive = models;
        this.spriteArchive = sprites;
        this.primaryArchive = fontGlyphs;
        this.secondaryArchive = fontMetrics;
        // With no widget archive, or one with no object groups yet, the array has length 0 and
        // every group is out of range.
        this.groups = new ActorDef[widgets != null && widgets.objectGroups != null ? widgets.getFileCount((byte) 0) : 0][];
    }

    /** The component with the packed id (group << 16 | index), or null when its group is not loaded. */
    public ActorDef lookupDef(int id, byte guard) {
        // For example, id 0x0005000A splits into group 5, index 10; a negative id gives a negative
        // group and so yields null.
        int group = id >> 16;
        int index = id & 0xffff;
        if (this.groups == null || group < 0 || group >= this.groups.length || this.groups[group] == null
                || index >= this.groups[group].length) {
            return null;
        }
        return this.groups[group][index];
    }

    /** The same as lookupDef. */
    public ActorDef getActor(int id, byte guard) {
        return lookupDef(id, guard);
    }

    /** The component id itself for childIndex -1, else its dynamic child childIndex; null when absent. */
    public ActorDef findActor(int id, int childIndex, int guard) {
        ActorDef def = lookupDef(id, (byte) 0);
        if (def == null || childIndex == -1) {
            return def;
        }
        // A child index below -1 or past the children array gives null rather than throwing.
        return def.children != null && childIndex >= 0 && childIndex < def.children.length ? def.children[childIndex] : null;
    }

    // ---- loading and unloading interface groups (EntityRenderer) ----

    /** Whether the components of the group are loaded. */
    public boolean isLoaded(int group, int guard) {
        return this.groups != null && group >= 0 && group < this.groups.length && this.groups[group] != null;
    }

    /**
     * Loads the group unless it is loaded: one component per file of the group, each with its
     * packed id (group << 16 | file), decoded by ActorDef.decode. False while the archive does not hold the group yet.
     */
    public boolean loadGroup(int group, int guard) {
        if (this.isLoaded(group, guard)) {
            return true;
        }
        if (this.widgetArchive == null || this.groups == null || group < 0 || group >= this.groups.length
                || !this.widgetArchive.isLoaded(group, 0)) {
            return false;
        }
        ActorDef[] components = new ActorDef[this.widgetArchive.getFileCount(group, 0)];
        for (int file = 0; file < components.length; file++) {
            components[file] = new ActorDef();
            // The packed id is stored encoded, multiplied by the field's constant.
            components[file].id = ((group << 16) + file) * 190642465;
            byte[] data = this.widgetArchive.getFile(group, file, 0);
            // A file with no data keeps a default component, so the group never holds a null.
            if (data != null) {
                components[file].decode(new ByteStream(data), 0);
            }
            if (components[file].scriptHandle != null) {
                components[file].setUpField(this);
            }
            // A layer's children are the components of the group whose parent it is.
            components[file].lastChildIndex = (components.length - 1) * -1634032991;
        }
        // The group is published only after all its components are built, so isLoaded never sees a
        // partial group.
        this.groups[group] = components;
        return true;
    }

    /** Drops the components of the group; it is loaded again when next needed. */
    public void unloadGroup(int group, byte guard) {
        if (this.isLoaded(group, 0)) {
            this.groups[group] = null;
        }
    }
}
