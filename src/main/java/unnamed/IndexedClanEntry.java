/*
 * Decodes a clan-channel update that targets an existing member by index and applies it to that
 * member. Each readFrom variant reads the same layout: a byte, a short member index, a rank byte,
 * a short world, a long that is dropped, the name string and a final byte. Each writeTo variant
 * then looks up the member in channel.members by the stored index and overwrites its rank, world
 * and name in place. A read must therefore come before a write.
 */
package unnamed;

public class IndexedClanEntry extends CodecBase {
   /**
    * Stored multiplied by a constant; writeTo applies another multiplier before using it as the
    * list index.
    */
   int memberIndex = 1846039331;
   static final int TYPE_FLAG_E = 46;
   byte rank;
   /**
    * Assigned only by the constructor.
    */
   final SequenceDefinitions owner;
   int world;
   String name;
   static final int TYPE_FLAG_F = 30;

   @Override
   void readFrom(ByteStream stream) {
      stream.readUByteRawAlt((byte) 95);
      this.memberIndex = stream.readShort(1238525998) * -1846039331;
      this.rank = ByteStream.readByteStatic(stream, -1891131071);
      this.world = stream.readShort(1516083799) * -1121286165;
      // This long is read only to move past it, and its value is dropped.
      ByteStream.readLongStatic(stream, 605628788);
      this.name = ByteStream.readStringStaticB(stream, -1768111407);
      // The trailing byte is consumed and ignored, so the stream position ends after the whole
      // entry.
      stream.readUByteRawAlt((byte) 49);
   }

   @Override
   void readFrom2(ByteStream stream) {
      stream.readUByteRawAlt((byte) 50);
      this.memberIndex = stream.readShort(1683487437) * -1846039331;
      this.rank = ByteStream.readByteStatic(stream, 1226203759);
      this.world = stream.readShort(1667524459) * -1121286165;
      ByteStream.readLongStatic(stream, 640194980);
      this.name = ByteStream.readStringStaticB(stream, -640532537);
      stream.readUByteRawAlt((byte) 90);
   }

   @Override
   void readFrom3(ByteStream stream) {
      stream.readUByteRawAlt((byte) -71);
      this.memberIndex = stream.readShort(977035492) * -1846039331;
      this.rank = ByteStream.readByteStatic(stream, -1120546285);
      this.world = stream.readShort(1699529235) * -1121286165;
      ByteStream.readLongStatic(stream, 371891125);
      this.name = ByteStream.readStringStaticB(stream, 991464915);
      stream.readUByteRawAlt((byte) 29);
   }

   @Override
   void readFrom(ByteStream stream, int unused) {
      try {
         stream.readUByteRawAlt((byte) 38);
         this.memberIndex = stream.readShort(386463001) * -1846039331;
         this.rank = ByteStream.readByteStatic(stream, -504519723);
         this.world = stream.readShort(835300434) * -1121286165;
         ByteStream.readLongStatic(stream, -1839298949);
         this.name = ByteStream.readStringStaticB(stream, -1276049740);
         stream.readUByteRawAlt((byte) 20);
      } catch (RuntimeException e) {
         // Runtime failures are rethrown through ExceptionWrapper with a method label attached.
         throw ExceptionWrapper.wrapException(e, "hz.ak(" + ')');
      }
   }

   @Override
   void writeTo(ClanChannelImpl channel, byte unused) {
      try {
         // The index must name an existing member in channel.members. This entry edits that member
         // rather than adding a new one.
         ClanMember2 member = (ClanMember2)channel.members.get(this.memberIndex * -90535051);
         member.rank = this.rank;
         // World is converted into ClanMember2's stored form, which getWorld multiplies back out.
         member.world = this.world * -76768917;
         // Each apply builds a new Key from the decoded string, replacing the member's previous
         // name object.
         member.name = new Key(this.name);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "hz.ag(" + ')');
      }
   }

   @Override
   void writeTo(ClanChannelImpl channel) {
      // Same in-place update as the overload above, without the exception wrapping.
      ClanMember2 member = (ClanMember2)channel.members.get(this.memberIndex * -90535051);
      member.rank = this.rank;
      member.world = this.world * -76768917;
      member.name = new Key(this.name);
   }

   @Override
   void writeTo2(ClanChannelImpl channel) {
      ClanMember2 member = (ClanMember2)channel.members.get(this.memberIndex * -90535051);
      member.rank = this.rank;
      member.world = this.world * -76768917;
      member.name = new Key(this.name);
   }

   IndexedClanEntry(SequenceDefinitions owner) {
      this.owner = owner;
   }

   public static int getLinkedId(WorldMapRegion region) {
      return region == null ? region.getDataMaxYCopy2() : 2115450829 * region.data.revision;
   }

   static void setDecodedName(String text, byte unused) {
      try {
         // Stores the text, after Coordinates.stripHash, in the shared NameState.decodedName.
         NameState.decodedName = Coordinates.stripHash(text, -1699354081);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "hz.aj(" + ')');
      }
   }

   @Override
   void writeTo3(ClanChannelImpl channel) {
      // Identical to the other writeTo variants: rank, world and name of the indexed member are
      // overwritten.
      ClanMember2 member = (ClanMember2)channel.members.get(this.memberIndex * -90535051);
      member.rank = this.rank;
      member.world = this.world * -76768917;
      member.name = new Key(this.name);
   }
}
