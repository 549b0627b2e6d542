/*
 * Represents one chat line, exposed through the MessageNode getters. The derived fields depend on
 * call order: onNameChanged must follow each name change to rebuild nameKey, refreshSender each
 * sender change to rebuild senderPlain, and onUpdated each edit to bump revision. Nothing in the
 * class calls these automatically.
 */
package unnamed;

/**
 * One chat line (ByteStream.initMessage fills it): when it came (createdAt, read times the
 * inverse of 928688463), its number, its type (read times -1377519445), the speaker's name, the
 * sender (the channel it came through) and the text. The host may give a formatted text of its own.
 * The static pools are the byte arrays of the sizes in AsyncLoader.buffer (see BufferPool).
 */
public class ChatMessage extends ListNode implements net.runelite.api.MessageNode {
    static byte[][][] pools;

    long createdAt;
    int messageId;
    int type;
    String name;
    String sender;
    String text;
    /** The speaker's name as a Key, kept in step with name. */
    Key nameKey;
    /** The sender without formatting tags, kept in step with sender. */
    String senderPlain;
    /** The host's formatted text, or null. */
    String hostFormatMessage;
    /** Counts changes, so views can tell the line was updated. */
    int revision;

    ChatMessage() {
    }

    public int getId() {
        return messageId;
    }

    public int getType() {
        // type is stored encoded, so the getter multiplies it back; messageId is returned as it
        // is.
        return type * -1377519445;
    }

    public String getName() {
        return name;
    }

    public String getSender() {
        return sender;
    }

    public String getValue() {
        return text;
    }

    void onNameChanged(int guard) {
        nameKey = name == null ? null : new Key(name);
    }

    void onUpdated(int guard) {
        revision++;
    }

    static void refreshSender(ChatMessage message, int guard) {
        // Strips every <...> tag, so "<col=ff0000>Clan</col>" becomes "Clan".
        message.senderPlain = message.sender == null ? null : message.sender.replaceAll("<[^>]*>", "");
    }

    void setRuneLiteFormatMessage(String message) {
        hostFormatMessage = message;
    }

    /**
     * The line's number in the message log (ComponentCache: its key in the node cache and what
     * prevId/nextId report); read ×1492045231.
     */
    int id;
}
