/*
 * Declares the read and apply steps of one clan channel change. Each subclass reads its own fields
 * from the buffer and then applies them to a ClanChannelImpl, so a change is read before it is
 * applied.
 */
package unnamed;

/**
 * One change of a clan channel delta (SequenceDefinitions): the readers fill it from a buffer
 * (readFrom(buf, guard) is the checked one, the others read the same layout) and the writers
 * apply it to the channel.
 */
abstract class CodecBase extends SceneEntity {
    abstract void readFrom(ByteStream buffer);

    abstract void readFrom(ByteStream buffer, int flag);

    abstract void readFrom2(ByteStream buffer);

    abstract void readFrom3(ByteStream buffer);

    abstract void writeTo(ClanChannelImpl channel, byte flag);

    abstract void writeTo(ClanChannelImpl channel);

    abstract void writeTo2(ClanChannelImpl channel);

    abstract void writeTo3(ClanChannelImpl channel);
}
