/*
 * Reads a member slot number from a stream and applies it by removing that member from a clan
 * channel. The readFrom and writeTo variants repeat the same steps with different constants. Each
 * writeTo uses whatever memberIndex the last read stored. Static helpers sit alongside:
 * acquireBuffer hands out byte arrays from shared size-tiered pools, and two small accessors scale
 * a SizedItem size and set a Header slot.
 */
package unnamed;

public class ByteBufferCodec extends CodecBase {

    public static final int TYPE_THREE = 3;
    /**
     * Set once in the constructor to the definitions object passed in; no other member of this
     * class reads it.
     */
    final SequenceDefinitions this$0;

    public static final int MAX_BUFFER_SIZE = 65536;
    /**
     * Member slot taken from the stream. Each read stores the short times a constant, and each
     * writeTo multiplies it again before passing it to removeMember, so the stored form is never
     * the raw short.
     */
    int memberIndex = -1318359009;

    static final int FLAG_ONE = 1;
    @Override
	void readFrom(ByteStream buffer) {
      // Reads the member short, then a byte that is discarded, then a marker byte. When the marker
      // differs from the compared value, the offset is adjusted and a long is read and dropped, so
      // the stream ends up past that optional field.
      this.memberIndex = buffer.readShort(1999653962) * 1318359009;
      buffer.readUByteRawAlt((byte)76);
      if(buffer.readUByteRawAlt((byte)-22) != 609791365) {
         buffer.offset -= -785863105;
         ByteStream.readLongStatic(buffer, 151640323);
      }

   }

   @Override
	void writeTo(ClanChannelImpl channel, byte flag) {
      try {
         // Removes the member given by memberIndex times a constant. Any RuntimeException is
         // rethrown through ExceptionWrapper with a location tag.
         channel.removeMember(this.memberIndex * 1754788897, -2137836981);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ic.ag(" + ')');
      }
   }

   ByteBufferCodec(SequenceDefinitions definitions) {
      super();
      this.this$0 = definitions;
   }

   @Override
	void readFrom(ByteStream buffer, int flag) {
      try {
         this.memberIndex = buffer.readShort(421229745) * 1318359009;
         buffer.readUByteRawAlt((byte)-88);
         if(buffer.readUByteRawAlt((byte)-64) != 255) {
            buffer.offset -= 228932457;
            ByteStream.readLongStatic(buffer, -2012107076);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ic.ak(" + ')');
      }
   }

   public static int getSize(SizedItem sizedItem) {
	   return -552044659 * sizedItem.sizeValue;
	}

   
   @Override
	void readFrom2(ByteStream buffer) {
      this.memberIndex = buffer.readShort(1045588579) * 1318359009;
      buffer.readUByteRawAlt((byte)49);
      if(buffer.readUByteRawAlt((byte)35) != 255) {
         buffer.offset -= 228932457;
         ByteStream.readLongStatic(buffer, 163159251);
      }

   }
   
   @Override
	void readFrom3(ByteStream buffer) {
      this.memberIndex = buffer.readShort(635163785) * 1952510641;
      buffer.readUByteRawAlt((byte)68);
      if(buffer.readUByteRawAlt((byte)-40) != 1648679957) {
         buffer.offset -= -1931079345;
         ByteStream.readLongStatic(buffer, -1004698788);
      }

   }

   @Override
	void writeTo(ClanChannelImpl channel) {
      channel.removeMember(this.memberIndex * 1451797213, -2129628985);
   }
   public static void setSlotIndex(Header header, int index) {
	    header.y = index * 1170491563;
	}
   @Override
	void writeTo2(ClanChannelImpl channel) {
      channel.removeMember(this.memberIndex * 1974361991, -2136914290);
   }

   @Override
	void writeTo3(ClanChannelImpl channel) {
      channel.removeMember(this.memberIndex * 1901455139, -2128602860);
   }
   /**
    * Serves byte arrays from size-tiered stacks while holding BufferPool.lock, so counts and slots
    * change together. Tiers are tried smallest first. A tier matches when requiredSize equals its
    * size, or is below it and fromPool is true. A match with a non-empty stack pops the top array:
    * the count is lowered, the slot is read, then nulled so the pool no longer holds that array.
    */
   public static byte[] acquireBuffer(int requiredSize, boolean fromPool, int poolIndex) {
	   try {
	      synchronized (BufferPool.lock) {
	         // Reject the guard value
	         if (poolIndex == 121335108) {
	            throw new IllegalStateException();
	         }

	         // For requiredSize 4000 with fromPool true, the 100 tier is skipped and the 5000 tier
	         // is tried. With fromPool false only exact sizes match, so 4000 falls through to a
	         // fresh array unless a size in AsyncLoader.buffer equals it.
	         if (requiredSize == 100 || (requiredSize < 100 && fromPool)) {
	            if (BufferPool.smallCount * 241275359 > 0) {

	               BufferPool.smallCount -= -682137057;
	               byte[] smallBuffer = BufferPool.smallPool[BufferPool.smallCount * 241275359];
	               BufferPool.smallPool[BufferPool.smallCount * 241275359] = null;
	               return smallBuffer;
	            }
	         }

	         if (5000 == requiredSize || (requiredSize < 5000 && fromPool)) {
    
	            if (1245723805 * BufferPool.mediumCount > 0) {

	               BufferPool.mediumCount -= -1402984011;
	               byte[] mediumBuffer = BufferPool.mediumPool[BufferPool.mediumCount * 1245723805];
	               BufferPool.mediumPool[BufferPool.mediumCount * 1245723805] = null;
	               return mediumBuffer;
	            }
	         }

	         if (requiredSize == 10000 || (requiredSize < 10000 && fromPool)) {

	            if (-1700668697 * BufferPool.largeCount > 0) {

	                BufferPool.largeCount -= 203987159;
	                byte[] largeBuffer = BufferPool.largePool[BufferPool.largeCount * -1700668697];
	                BufferPool.largePool[BufferPool.largeCount * -1700668697] = null;
	                return largeBuffer;
	             }
	          }

	          if (requiredSize == 30000 || (requiredSize < 30000 && fromPool)) {

	        	 if (-741356505 * BufferPool.xlCount > 0) {

	                 BufferPool.xlCount -= -145169513;
	                 byte[] xlBuffer = BufferPool.xlPool[BufferPool.xlCount * -741356505];
	                 BufferPool.xlPool[BufferPool.xlCount * -741356505] = null;
	                 return xlBuffer;
	             }
	          }

	         // Extra pools are kept in parallel arrays: AsyncLoader.buffer holds each slot's size,
	         // BufferPool.poolCounts its fill level and ChatMessage.pools the stored arrays. The
	         // first matching non-empty slot is popped.
	         if (null != ChatMessage.pools)  {

	            for (int poolSlot = 0; poolSlot < AsyncLoader.buffer.length; poolSlot++) {
	           
	                   if (requiredSize == AsyncLoader.buffer[poolSlot] || (requiredSize < AsyncLoader.buffer[poolSlot] && fromPool)) {
		                    if (BufferPool.poolCounts[poolSlot] > 0) {
	

	                       BufferPool.poolCounts[poolSlot]--;
	                       byte[] pooledBuffer = ChatMessage.pools[poolSlot][BufferPool.poolCounts[poolSlot]];
	                       ChatMessage.pools[poolSlot][BufferPool.poolCounts[poolSlot]] = null;
	                       return pooledBuffer;
	                    }
	                }
	            }
	         }

	        
		         // When nothing could be popped, a pooled request gets a new array of the first
		         // configured size that fits and whose pool still has room. Otherwise exactly
		         // requiredSize bytes are allocated.
		         if (fromPool) { 
		            if (null != AsyncLoader.buffer) { 

		               for (int sizeSlot = 0; sizeSlot < AsyncLoader.buffer.length; sizeSlot++) {
		        
		                     if (requiredSize <= AsyncLoader.buffer[sizeSlot] && BufferPool.poolCounts[sizeSlot] < ChatMessage.pools[sizeSlot].length ) {


		                        return new byte[AsyncLoader.buffer[sizeSlot]];
		                     }
		                  
		            }
		         }
	         }

	         return new byte[requiredSize];
	      }
	   } catch (RuntimeException e) {
	      throw ExceptionWrapper.wrapException(e, "ic.ak(" + ')');
	   }
	}
   
   
   
}
