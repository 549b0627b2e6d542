/*
 * Holds the fixed numeric id that one kind of chat message is sent as.
 */
package unnamed;

/**
 * A kind of outgoing chat message, sent as its id in the chat packet.
 */
public class ChatType {
    final int id;

    ChatType(int id) {
        this.id = id;
    }

    int getId(int guard) {
        return id;
    }
}
