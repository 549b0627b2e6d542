/*
 * A static field shared by all callers; it stays null until it is first assigned.
 */
package unnamed;

/** The font the hover text is drawn in (FriendsChatEntry.drawChatHeader); set once fonts are loaded. */
public class SegmentHandlerText {
    static CachedEntry font;
}
