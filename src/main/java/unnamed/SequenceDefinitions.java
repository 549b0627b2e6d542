package unnamed;

/**
 * A delta of one clan channel: the channel's hash, the update number it applies to, then
 * type-tagged changes ending with a zero type byte. Kind 1 adds a member (NamedClanEntry), kind 2
 * overwrites member i (IndexedClanEntry), kind 3 removes a member (ByteBufferCodec).
 * apply runs the changes only on the channel with that hash at that update number, and then
 * counts the channel one update on.
 * This header layout is this project's own choice, not fixed by other code.
 */
public class SequenceDefinitions {
    long channelHash;
    long updateNumber;
    final NodeList changes = new NodeList();

    SequenceDefinitions(ByteStream buffer) {
        this.channelHash = ByteStream.readLongStatic(buffer, -1955802427);
        this.updateNumber = ByteStream.readLongStatic(buffer, -1955802427);
        // A type byte is read before each change, and a zero type ends the list, so an empty delta
        // is just the two longs followed by a zero byte.
        for (int type = buffer.readUByteRawAlt((byte) 8); type != 0; type = buffer.readUByteRawAlt((byte) 8)) {
            CodecBase change;
            if (type == 1) {
                change = new NamedClanEntry(this);
            } else if (type == 2) {
                change = new IndexedClanEntry(this);
            } else if (type == ByteBufferCodec.TYPE_THREE) {
                change = new ByteBufferCodec(this);
            } else {
                // An unknown type aborts the whole parse; no partial delta is kept.
                throw new RuntimeException("");
            }
            // Each change reads its own payload, so the stream is left exactly at the next type
            // byte; a change reading too few or too many bytes would misalign every later one.
            change.readFrom(buffer, 142218418);
            NodeLinker.linkNode(this.changes, change);
        }
    }

    void apply(ClanChannelImpl channel) {
        // Both checks must pass before anything changes: the key must equal the stored hash, and
        // hash2, kept in a multiplied form, must give back this delta's update number.
        if (channel.key != this.channelHash || channel.hash2 * 89774674213838977L != this.updateNumber) {
            throw new RuntimeException("");
        }
        // Changes are replayed in the order they were read.
        for (CodecBase change = (CodecBase) this.changes.nextNode(); change != null; change = (CodecBase) NodeList.pollCursor(this.changes)) {
            change.writeTo(channel, (byte) 0);
        }
        // The counter is written back in the same multiplied form, so the next accepted delta must
        // carry updateNumber + 1; a delta for update 5 leaves the channel expecting 6.
        channel.hash2 = (this.updateNumber + 1L) * -7223120255832776831L;
    }
}
