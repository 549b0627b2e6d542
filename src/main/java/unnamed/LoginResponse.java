/*
 * Holds one entry, made of a long key, a nullable name and a short value. Each readState variant
 * fills it from a stream, and each apply variant passes it to Sprites.writeEntry. On the stream
 * the entry starts with a marker byte; unless that byte is 255, the offset is adjusted and a long
 * key is read, and a nullable string and a short follow. The class also carries separate static
 * helpers: an HTTP request that returns a long from the reply, a world-to-screen projection, a
 * quicksort of parallel key and value arrays, and a fixed-order definition reader.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class LoginResponse extends StateCodec {

    public static final int MAX_NAME_LENGTH = 40;
    String entryName = null;
    static final int TYPE_SIXTY_TWO = 62;
    /**
     * Keeps its initial or earlier value whenever the marker byte is 255, because the read then
     * skips the key.
     */
    long entryKey = -4010211347816854707L;
    static final int TYPE_SEVENTY_SIX = 76;
    /**
     * Set by the constructor; no other member of this class reads it.
     */
    final EntryGroup owner;
    int entryValue = 0;

    LoginResponse(EntryGroup entryGroup) {
        this.owner = entryGroup;
    }


    /**
     * Posts data1=req to a login path under the services base URL and reads the reply into a
     * 1000-byte buffer. Once the stream ends it returns the long at the start of the buffer. It
     * returns 0 if the reply fills all 1000 bytes before ending, or if any exception occurs, such
     * as a failed connect, the 5000 ms connect timeout or a read error. So 0 also stands for
     * failure.
     */
    static long fetchLoginResponse(int guard) {
        try {
            try {
                URLConnection loginRequest = new URL(BitPosition.buildBaseUrl("services", false, (byte) -34) + "m=accountappeal/login.ws").openConnection();
                // The connection: close header asks the server to close after one reply, so the
                // read loop can rely on end of stream.
                loginRequest.setRequestProperty("connection", "close");
                loginRequest.setDoInput(true);
                loginRequest.setDoOutput(true);
                loginRequest.setConnectTimeout(5000);
                OutputStreamWriter outputWriter = new OutputStreamWriter(loginRequest.getOutputStream());
                outputWriter.write("data1=req");
                outputWriter.flush();
                InputStream inputStream = loginRequest.getInputStream();
                ByteStream packetBuffer = new ByteStream(new byte[1000]);
                do {
                    // Each read fills from the current offset up to the 1000-byte limit, so short
                    // reads pile up until -1 marks end of stream.
                    int response = inputStream.read(packetBuffer.buffer, packetBuffer.offset * -661977895, 1000 - -661977895 * packetBuffer.offset);
                    if (response == -1) {
                    	if (guard == -964578897) {
                    		throw new IllegalStateException();
                    	}
                        // The offset is reset to 0 so the long comes from the first reply bytes,
                        // not from where reading stopped.
                        packetBuffer.offset = 0;
                        long responseLong = ByteStream.readLongStatic(packetBuffer, -1955802427);
                        return responseLong;
                    }
                    packetBuffer.offset += 228932457 * response;
                } while (packetBuffer.offset * -661977895 < 1000);

                return 0L;
            } catch (Exception exception) {
                return 0L;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "id.ak(" + ')');
        }
    }

    @Override
    void applyToChecked(Sprites sprites, int i) {
        try {
            sprites.writeEntry(this.entryKey * -2558719364586235269L, this.entryName, -1654282045 * this.entryValue, (byte) -30);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "id.ag(" + ')');
        }
    }

    @Override
    void readStateAlt(ByteStream buffer) {
        // A 255 marker leaves entryKey untouched, so a reused object keeps any key it read before.
        if (buffer.readUByteRawAlt((byte) -18) != 255) {
            buffer.offset -= 228932457;
            this.entryKey = ByteStream.readLongStatic(buffer, -165334179) * 4010211347816854707L;
        }

        this.entryName = buffer.readNullableString(1977860755);
        this.entryValue = buffer.readShort(607901599) * 1218463723;
    }

    @Override
    void readStateLegacy(ByteStream buffer) {
        if (buffer.readUByteRawAlt((byte) -102) != 255) {
            buffer.offset -= 228932457;
            this.entryKey = ByteStream.readLongStatic(buffer, 1335062652) * 4010211347816854707L;
        }

        this.entryName = buffer.readNullableString(-1165190601);
        this.entryValue = buffer.readShort(1279328142) * 1218463723;
    }

   /**
    * Projects a world point to screen coordinates and stores them in SegmentHandlerCh.screenX and
    * screenY. Points outside the map bounds, or too near the camera, get the same fixed pair in
    * both off-screen branches instead.
    */
   static void updateCameraPosition(Context root, int screenX, int screenY, int yOffset, int plane, int optional) {
      try {
         int adjustedX = screenX;
         int adjustedY = screenY;
         int terrainHeight = TerrainHeight.sampleHeight(root, screenX, screenY, root.plane * -457350413, plane, (byte)2) - yOffset;
         // When root is not ready and the entity at root.id exists, its located position replaces
         // the given x and y, with the vector's z taken as y. A height offset at the player's
         // local position is then added. The vector is recycled once its fields are copied.
         if(!root.isReady(-787091592)) {
        	 if (optional == -1297699294) {
        		 throw new IllegalStateException();
        	 }
            PlayerState2 player = (PlayerState2)WorldHolder.topLevelWorldView.entities.get(root.id * 1674941469);
            if(player != null) {
            	if (optional == -1297699294) {
            		throw new IllegalStateException();
            	}
               Vec3 vec3 = ArraySorter.locate(root, screenX, screenY, -1276154647);
               adjustedX = (int)vec3.x;
               adjustedY = (int)vec3.z;
               terrainHeight += StreamHelper.calcOffset(WorldHolder.topLevelWorldView, player.getLocalX(-938110694), player.getLocalY(189745805), WorldHolder.topLevelWorldView.plane * -457350413, (byte)-102);
               vec3.recycle(1884461458);
            }
         }

         int worldX = adjustedX;
         int worldY = adjustedY;
         int worldZ = terrainHeight;
         int minX = 128;
         int minY = 128;
         int maxX = BitUtil.clampRange(WorldHolder.topLevelWorldView.width * -1334495393 - 2, (byte)59);
         int maxY = BitUtil.clampRange(930798681 * WorldHolder.topLevelWorldView.height - 2, (byte)-37);
         if (worldX >= minX && optional == -1297699294) {
            throw new IllegalStateException();
         }
         // Only points inside 128 up to the clamped map width or height minus 2, on both axes, are
         // projected.
         if (worldX >= minX && maxX >= worldX && !(worldY < minY) && maxY >= worldY) {
            // Deltas are measured from the camera: deltaY is the height difference and deltaZ the
            // second ground axis.
            int deltaX = worldX - CameraOffset.offsetX * -1223221893;
            int deltaY = worldZ - CameraPosition.height * 57497381;
            int deltaZ = worldY - -1705155239 * MapRegion.sharedCount;
            int pitchSin = TrigTables.sin[-70953483 * ModeStateCodec.counter];
            int pitchCos = TrigTables.cos[ModeStateCodec.counter * -70953483];
            int yawSin = TrigTables.sin[-334119141 * CameraAngle.yaw];
            int yawCos = TrigTables.cos[CameraAngle.yaw * -334119141];
            // Rotates by yaw around the vertical axis, then by pitch. Each product is shifted
            // right 16 bits, treating the trig tables as fixed point with 16 fraction bits.
            int rotatedX = (deltaX * yawCos + deltaZ * yawSin) >> 16;
            int rotatedZ = (deltaZ * yawCos - deltaX * yawSin) >> 16;
            int rotatedY = (deltaY * pitchCos - rotatedZ * pitchSin) >> 16;
            int depth = (deltaY * pitchSin + rotatedZ * pitchCos) >> 16;
            // A depth under 50 covers points behind or very near the camera, where dividing by
            // depth would flip or blow up the result. It also keeps the division away from zero.
            if (depth >= 50) {
               // Screen x is the view centre plus rotatedX scaled by zoom over depth. With a half
               // width of 256, rotatedX 100, unscaled zoom 512 and depth 200, it is 256 +
               // 100*512/200 = 512.
               SegmentHandlerCh.screenX = 143277501 * (client.viewWidth * -1916219671 / 2 + (rotatedX * (1597877631 * client.zoom) / depth));
               SegmentHandlerCh.screenY = (client.viewHeight * 607679773 / 2 + (rotatedY * (1597877631 * client.zoom) / depth)) * 1067093745;
            } else {
               SegmentHandlerCh.screenX = -143277501;
               SegmentHandlerCh.screenY = -1067093745;
            }
         } else {
            SegmentHandlerCh.screenX = -143277501;
            SegmentHandlerCh.screenY = -1067093745;
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "id.as(" + ')');
      }
   }

    @Override
    void applyToCopy(Sprites sprites) {
        sprites.writeEntry(this.entryKey * -2558719364586235269L, this.entryName, -1654282045 * this.entryValue, (byte) -44);
    }

    @Override
    void applyToTarget(Sprites sprites) {
        sprites.writeEntry(this.entryKey * -2558719364586235269L, this.entryName, -1654282045 * this.entryValue, (byte) 98);
    }

    @Override
    void applyToView(Sprites sprites) {
        sprites.writeEntry(this.entryKey * -2558719364586235269L, this.entryName, -1654282045 * this.entryValue, (byte) -22);
    }

	/**
	 * Quicksorts keys over the inclusive range startIdx..endIdx and moves values in step, so
	 * values[i] stays paired with keys[i]. A sortOrder of 1 or less returns at once; the recursive
	 * calls pass 88 and 84, so they always proceed.
	 */
	public static void sortByKey(int[] keys, Object[] values, int startIdx, int endIdx, byte sortOrder) {
		   try {
		      if(startIdx < endIdx) {
		    	  if (sortOrder <= 1) {
		    		  return;
		    	  }
		         // The middle element is the pivot. It is parked at endIdx during partitioning,
		         // then swapped into nextIdx, which is its final position.
		         int pivotIdx = (endIdx + startIdx) / 2;
		         int nextIdx = startIdx;
		         

		         int tempKeyValue = keys[pivotIdx];
		         keys[pivotIdx] = keys[endIdx];
		         keys[endIdx] = tempKeyValue;
		         Object tempItemValue = values[pivotIdx];
		         values[pivotIdx] = values[endIdx];
		         values[endIdx] = tempItemValue;
		         // Tie-break mask; disabled when the pivot is Integer.MAX_VALUE to avoid overflow
		         int tieBreak;
		         if(tempKeyValue == Integer.MAX_VALUE) {
		        	 if (sortOrder <= 1) {
		        		  throw new IllegalStateException();
		        	  }
		            tieBreak = 0;
		         } else {
		            tieBreak = 1;
		         }

		         for(int index = startIdx; index < endIdx; ++index) {
		        	 if (sortOrder <= 1) {
		        		  throw new IllegalStateException();
		        	  }
		            // Keys below the pivot go left. With tieBreak 1, a key equal to the pivot also
		            // goes left at odd indices, so runs of equal keys split across both sides
		            // instead of all landing on one.
		            if(keys[index] < (keys[endIdx] + (index & tieBreak))) {
		            	 if (sortOrder <= 1) {
		            		  throw new IllegalStateException();
		            	  }
		               int swapKey = keys[index];
		               keys[index] = keys[nextIdx];
		               keys[nextIdx] = swapKey;

		               Object swapValue = values[index];
		               values[index] = values[nextIdx];
		               values[nextIdx++] = swapValue;
		            }
		         }

		         // For keys [3,1,2] over 0..2, the pivot 1 moves to the end, giving [3,2,1].
		         // Neither 3 nor 2 is less than 1 plus its tie bit, so nextIdx stays 0. The pivot
		         // swap then gives [1,2,3], and the ranges 0..-1 and 1..2 recurse.
		         keys[endIdx] = keys[nextIdx];
		         keys[nextIdx] = tempKeyValue;
		         values[endIdx] = values[nextIdx];
		         values[nextIdx] = tempItemValue;

		         sortByKey(keys, values, startIdx, nextIdx - 1, (byte)88);
		         sortByKey(keys, values, 1 + nextIdx, endIdx, (byte)84);
		      }

		   } catch (RuntimeException e) {
		      throw ExceptionWrapper.wrapException(e, "id.al(" + ')');
		   }
		}
	
	 @Override
	    void readWithVersion(ByteStream buffer, int flag) {
	        try {
	            if(buffer.readUByteRawAlt((byte)43) != 255) {
	            	if (flag >= 1870278714) {
	            		return;
	            	}
	                buffer.offset -= 228932457;
	                this.entryKey = ByteStream.readLongStatic(buffer, 864927921) * 4010211347816854707L;
	            }

	            this.entryName = buffer.readNullableString(-1607290497);
	            this.entryValue = buffer.readShort(1552929484) * 1218463723;
	        } catch (RuntimeException e) {
	            throw ExceptionWrapper.wrapException(e, "id.ak(" + ')');
	        }
	    }
	 /**
	  * Fills an ActorDef from the stream in one fixed order: a leading byte that is discarded,
	  * then shared fields, then blocks present only for certain formatVersion values, then
	  * strings, options, eighteen attachments and three extra lists. Every read advances the
	  * stream, so adding, removing or reordering a read shifts every later field. It also sets
	  * hasPayload.
	  */
	 public static void readLocDefinition(ActorDef def, ByteStream buffer2) {
	        if (def == null) {
	            def.getOriginalX();
	        }
	        buffer2.readUByteRawAlt((byte) -32);
	        def.hasPayload = true;
	        def.formatVersion = buffer2.readUByteRawAlt((byte) -31) * 1817348069;
	        def.modelWidth = buffer2.readShort(1038598345) * -868651010;
	        def.ambient = buffer2.readSignedShort(1156269875) * 1929139669;
	        def.contrast = buffer2.readSignedShort(1156269875) * 1723159913;
	        def.fogStart = buffer2.readShort(1471823473) * -1701357480;
	        // How fogEnd is read depends on formatVersion: one version uses readSignedShort and
	        // all others use readShort.
	        if (9 == def.formatVersion * 1404198381) {
	            def.fogEnd = buffer2.readSignedShort(1156269875) * -1644924798;
	        } else {
	            def.fogEnd = buffer2.readShort(1688678816) * -794239085;
	        }

	        def.originX = ByteStream.readByteStatic(buffer2, -258363569) * 1320325300;
	        def.originY = ByteStream.readByteStatic(buffer2, -325863210) * -2039943749;
	        def.originZ = ByteStream.readByteStatic(buffer2, -1290427005) * -1977540311;
	        def.scaleX = ByteStream.readByteStatic(buffer2, -377959748) * -1615104396;

	        def.modelId = buffer2.readShort(1617868275) * 1696815699;
	        // A short of 65535, with all sixteen bits set, stores a fixed modelId. Any other short
	        // is combined with flagsA.
	        if (65535 == def.modelId * -946515025) {
	            def.modelId = -1995802935;
	        } else {
	            def.modelId = -1872657625 * ((1461045985 * def.flagsA & 0x63c6ef43) + def.modelId * 694320263);
	        }

	        def.castShadow = buffer2.readUByteRawAlt((byte) 19) == 1;
	        // Each versioned block below reads its fields only when its formatVersion check
	        // passes. When none pass, the stream goes straight on to priority.
	        if (0 == 292575050 * def.formatVersion) {
	            def.anchorX = buffer2.readShort(2127649290) * -1601508759;
	            def.anchorY = buffer2.readShort(803075335) * -348242603;
	            def.anchorEnabled = buffer2.readUByteRawAlt((byte) 30) == 1;
	        }

	        if (def.formatVersion * 702896065 == 5) {
	            def.colorA = buffer2.readInt((byte) -123) * -1277215969;
	            def.colorB = buffer2.readShort(332924564) * -298869581;
	            def.colorC = buffer2.readUByteRawAlt((byte) -20) == 1;
	            def.brightness = buffer2.readUByteRawAlt((byte) 99) * 1213948940;
	            def.tint = buffer2.readUByteRawAlt((byte) 37) * -2019917881;
	            def.shade = buffer2.readInt((byte) -115) * 468598969;
	            def.blink = buffer2.readUByteRawAlt((byte) 5) == 1;
	            def.interactive = buffer2.readUByteRawAlt((byte) 59) == 1;
	        }

	        if (def.formatVersion * 524736058 == 6) {
	            def.mode = 658583697;
	            def.texture = ByteStream.readTypedStatic(buffer2, VersionSource.ALTERNATE.backend, -1157673809) * 340962923;
	            def.offsetA = buffer2.readSignedShort(1156269875) * 2060613333;
	            def.offsetB = buffer2.readSignedShort(1156269875) * 2070216514;
	            def.sizeA = buffer2.readShort(1409175669) * -1983433456;
	            def.sizeB = buffer2.readShort(862155018) * -455174001;
	            def.heightA = buffer2.readShort(951429237) * 496517315;
	            def.heightB = buffer2.readShort(1539669789) * -964578897;

	            def.animId = buffer2.readShort(1035557031) * 968762547;
	            if (1975696353 == -1754977669 * def.animId) {
	                def.animId = 997960001;
	            }

	            def.resetOnLoad = buffer2.readUByteRawAlt((byte) -68) == 1;

	            // Consume unread data
	            buffer2.readShort(1085714870);

	            // These extra shorts are present only when originX or originY, read earlier and
	            // scaled here, is non-zero. So those earlier reads decide how many bytes this
	            // block takes.
	            if (0 != def.originX * 293022888) {
	                def.extraA = buffer2.readShort(865914328) * -610147485;
	            }

	            if (def.originY * 1483089828 != 0) {
	                buffer2.readShort(1497758069);
	            }

	        }

	        if (4 == 766890249 * def.formatVersion) {
	            def.groupId = buffer2.readShort(744669164) * -57339867;
	            if (1886587611 == 159419309 * def.groupId) {
	                def.groupId = -529272795;
	            }
	            def.label = ByteStream.readStringStaticB(buffer2, -104639611);
	            def.dimX = buffer2.readUByteRawAlt((byte) 5) * -1709219775;
	            def.dimY = buffer2.readUByteRawAlt((byte) -102) * 1579793947;
	            def.dimZ = buffer2.readUByteRawAlt((byte) 30) * 1503082921;
	            def.solid = buffer2.readUByteRawAlt((byte) -54) == 1;
	            def.extra = buffer2.readInt((byte) -85) * -1758080874;
	        }

	        if (1329345345 * def.formatVersion == 3) {
	            def.extra = buffer2.readInt((byte) -55) * -1472248907;
	            def.passable = buffer2.readUByteRawAlt((byte) 64) == 1;
	            def.brightness = buffer2.readUByteRawAlt((byte) 40) * 343872093;
	        }

	        if (def.formatVersion * 656186560 == 9) {
	            def.ambientB = buffer2.readUByteRawAlt((byte) 51) * -2082490013;
	            def.extra = buffer2.readInt((byte) -27) * -1170168797;
	            def.hidden = buffer2.readUByteRawAlt((byte) -40) == 1;
	        }

	        def.priority = buffer2.readMediumC(-335086292) * -950189223;
	        def.description = ByteStream.readStringStaticB(buffer2, 1124431347);
	        // Options are a count byte followed by that many strings. With a count of 0,
	        // def.options is not assigned and keeps its previous value.
	        int optionCount = buffer2.readUByteRawAlt((byte) 75);
	        if (optionCount > 0) {
	            def.options = new String[optionCount];
	            for (int index = 0; index < optionCount; ++index) {
	                def.options[index] = ByteStream.readStringStaticB(buffer2, 224067346);
	            }

	        }

	        def.rotation = buffer2.readUByteRawAlt((byte) -32) * -1113601817;
	        def.scale = buffer2.readUByteRawAlt((byte) -122) * 131304914;
	        def.cullable = buffer2.readUByteRawAlt((byte) -22) == 1;
	        def.name = ByteStream.readStringStaticB(buffer2, -415877578);
	        // The attachments are read back to back through readAttachment, each one starting
	        // where the previous one stopped.
	        def.attachment1 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment2 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment3 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment4 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment5 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment6 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment7 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment8 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment9 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment10 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment11 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment12 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment13 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment14 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment15 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment16 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment17 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.attachment18 = ActorDef.readAttachment(def, buffer2, 1006055606);
	        def.extraList1 = def.readExtraList(buffer2, 288211997);
	        def.extraList2 = def.readExtraList(buffer2, 1474329466);
	        def.extraList3 = def.readExtraList(buffer2, 955192697);
	    }
    
    @Override
    void readState(ByteStream buffer2) {
        // Same layout as readStateAlt and readStateLegacy, so any change to the entry format has
        // to be made in every variant alike.
        if (buffer2.readUByteRawAlt((byte) 6) != 255) {
            buffer2.offset -= 228932457;
            this.entryKey = ByteStream.readLongStatic(buffer2, -295583461) * 4010211347816854707L;
        }

        this.entryName = buffer2.readNullableString(86287701);
        this.entryValue = buffer2.readShort(1507116758) * 1218463723;
    }

}
