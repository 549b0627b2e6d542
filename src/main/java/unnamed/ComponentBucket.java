/*
 * Keeps one bucket of message-log lines in a fixed array ordered newest first; create recycles or
 * makes a line, shifts the array and fills the line, while get and size read it back.
 */
package unnamed;

/**
 * The lines of one message type in the message log (ComponentCache.components), newest first. It
 * keeps the newest CAPACITY lines: a new line in a full bucket reuses the oldest one, which first
 * leaves ComponentCache's node cache and list.
 */
public class ComponentBucket {
    static final int CAPACITY = 100;

    final ChatMessage[] lines = new ChatMessage[CAPACITY];
    int count;

    /**
     * A new newest line with the next log number (ComponentCache.stepCounterB); the caller files
     * it in the node cache and list.
     */
    ChatMessage create(int type, String name, String sender, String text, int guard) {
        // Once the bucket is full the last slot holds the oldest line, and its object is recycled
        // rather than a new one being made.
        ChatMessage line = lines[CAPACITY - 1];
        if (line == null) {
            line = new ChatMessage();
        } else {
            line.unlink();
            line.unlink2();
        }
        // Shifting every entry one slot older overwrites that last slot, which is why its line was
        // taken out first.
        System.arraycopy(lines, 0, lines, 1, CAPACITY - 1);
        lines[0] = line;
        // count stops at CAPACITY, so the hundred-and-first line leaves it at 100.
        if (count < CAPACITY) {
            count++;
        }
        ByteStream.initMessage(line, type, name, sender, text);
        line.id = ComponentCache.stepCounterB() * 928688463;
        return line;
    }

    /** How many lines the bucket holds. */
    int size(int guard) {
        return count;
    }

    /** The index-th newest line (0 is the newest); null past the end. */
    ChatMessage get(int index, int guard) {
        return index >= 0 && index < count ? lines[index] : null;
    }
}
