/*
 * Stand-in for the host API's view of the running client, which no registry serves: only the
 * members the client's files call on it. The program's start class implements it.
 */
package net.runelite.api;

import net.runelite.api.hooks.Callbacks;

public interface Client {
    /** The host's event sink. */
    Callbacks getCallbacks();

    /** Non-zero while the free camera (orb) is in use. */
    int getOculusOrbState();

    MenuEntry[] getMenuEntries();

    void setMenuEntries(MenuEntry[] entries);

    /** The item containers, keyed by container id. */
    IterableHashTable<ItemContainer> getItemContainers();

    /** The exchange offers by slot; null for a slot no offer has come for. */
    GrandExchangeOffer[] getGrandExchangeOffers();

    /** Per skill, indexed like Skill.values(). */
    int[] getSkillExperiences();

    int[] getRealSkillLevels();

    int[] getBoostedSkillLevels();

    /** The item definition, loaded and cached by the client. */
    ItemComposition getItemDefinition(int id);

    /** The struct definition, loaded and cached by the client. */
    StructComposition getStructComposition(int id);

    /** The param definition, loaded and cached by the client. */
    ParamComposition getParamDefinition(int id);

    /** The world view of the whole scene; null before the first region is built. */
    WorldView getTopLevelWorldView();

    /** The players the top level world view shows. */
    java.util.List<Player> getPlayers();

    /** The friends chat; null before the game is entered. */
    FriendsChatManager getFriendsChatManager();

    /** The ignore list; null before the game is entered. */
    NameableContainer getIgnoreContainer();

    /** The clan channel in a slot, or null. */
    net.runelite.api.clan.ClanChannel getClanChannel(int slot);

    /** The settings of the clan channel in a slot, or null. */
    net.runelite.api.clan.ClanSettings getClanSettings(int slot);

    /** The chat messages, keyed by their log number. */
    IterableHashTable<MessageNode> getMessages();

    /** The world list, sorted; null before it has loaded at the title screen. */
    World[] getWorldList();

    /** A builder of a script event: the script's id, then its arguments. */
    ScriptEventBuilder createScriptEventBuilder(Object[] arguments);

    BufferProvider getBufferProvider();

    /** The world map view; null before it has been opened. */
    net.runelite.api.worldmap.WorldMap getWorldMap();

    /** The textures of the 3D scene; null when the cache has no texture definitions. */
    TextureProvider getTextureProvider();

    /** The ambient sounds of the loaded map's sound areas. */
    Deque<AmbientSoundEffect> getAmbientSoundEffects();
}
