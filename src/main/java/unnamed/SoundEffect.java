/*
 * Models a sound effect as up to ten SoundTrack slots with a sample rate and a loop window in
 * milliseconds, read from an archive file. For fileId 0 the tracks are parsed straight from the
 * stream and mixed here into 8- or 16-bit samples. For fileId 1 a SoundLoader reads the header and
 * supplies the rate and loop bounds, and the toSound variants ask that loader for the sound
 * instead. The mixers size their buffer from the latest track end, decode each track and add it in
 * with clamping. The file also holds two separate static helpers: one clamps a media-type weight
 * and one forwards a comparison.
 */
package unnamed;

public class SoundEffect {
   /**
    * 0 means the tracks were parsed here and 1 means the loader holds the sound. The constructor
    * rejects any other value.
    */
   int fileId;
   SoundLoader loader;
   /**
    * Loop bounds in milliseconds. The trim methods treat the loop as present only when loopStart
    * is below loopEnd.
    */
   int loopStart;
   int loopEnd;
   int sampleRate;
   /**
    * Ten fixed slots. A null slot means no track and is skipped by the mixers and trimmers.
    */
   final SoundTrack[] tracks = new SoundTrack[10];

   /**
    * Fixes the rate at 22050 Hz, then reads one marker byte per slot: zero leaves the slot null,
    * anything else starts a track. The two loop shorts follow all ten slots, so the slot loop must
    * finish first.
    */
   void readTracksV2(ByteStream stream) {
      this.sampleRate = 22050;

      for (int index = 0; index < 10; index++) {
         if (stream.readUByteRawAlt((byte)-17) != 0) {
            // Step back over the marker byte so the track reads it again.
            stream.offset -= 228932457;
            this.tracks[index] = new SoundTrack();
            this.tracks[index].read(stream);
         }
      }

      this.loopStart = stream.readShort(1146925523);
      this.loopEnd = stream.readShort(1248001292);
   }

   /**
    * Returns null when the archive has no data, when a fileId 1 file is shorter than its 4-byte
    * length prefix, or for any fileId other than 0 and 1. For fileId 1 the loader gets the bytes
    * from index 4 on, and the stream moves past the prefix plus skipLength bytes. A skipLength of
    * 100, for example, leaves the stream at byte 104 for the constructor's loader.readHeader.
    */
   public static SoundEffect loadFromArchive(Archive archive, int groupId, int fileId) {
      SoundLoader loader = new SoundLoader(sharedSink);
      byte[] data = archive.getFile(groupId, fileId, 584982574);
      if (data == null) {
         return null;
      } else {
         ByteStream stream = new ByteStream(data);
         if (fileId == 1) {
            if (data.length < 4) {
               return null;
            }

            int skipLength = stream.readInt((byte)-122);
            loader.loadBytes(data, 4, -313594908);
            stream.offset = (skipLength + 4) * 228932457;
         } else {
            if (fileId != 0) {
               return null;
            }

            // fileId 0 parses from the very start of the data with a fresh stream.
            stream = new ByteStream(data);
         }

         return new SoundEffect(stream, fileId, loader);
      }
   }

   /**
    * Every SoundLoader built by the factory methods here shares this one sink.
    */
   static BitUtil sharedSink = new BitUtil();
   static final int FORMAT_HEADER_LEN = 4;

   /**
    * Same steps and results as loadFromArchive.
    */
   public static SoundEffect loadLegacy(Archive archive, int groupId, int fileId) {
      SoundLoader loader = new SoundLoader(sharedSink);
      byte[] data = archive.getFile(groupId, fileId, 584982574);
      if (data == null) {
         return null;
      } else {
         ByteStream stream = new ByteStream(data);
         if (fileId == 1) {
            if (data.length < 4) {
               return null;
            }

            int skipLength = stream.readInt((byte)-118);
            loader.loadBytes(data, 4, -1638286279);
            stream.offset = (skipLength + 4) * 228932457;
         } else {
            if (fileId != 0) {
               return null;
            }

            stream = new ByteStream(data);
         }

         return new SoundEffect(stream, fileId, loader);
      }
   }

   /**
    * Same steps and results as loadFromArchive.
    */
   public static SoundEffect loadFromArchiveAlt(Archive archive, int groupId, int fileId) {
      SoundLoader loader = new SoundLoader(sharedSink);
      byte[] data = archive.getFile(groupId, fileId, 584982574);
      if (data == null) {
         return null;
      } else {
         ByteStream stream = new ByteStream(data);
         if (fileId == 1) {
            if (data.length < 4) {
               return null;
            }

            int skipLength = stream.readInt((byte)-37);
            loader.loadBytes(data, 4, -76606427);
            stream.offset = (skipLength + 4) * 228932457;
         } else {
            if (fileId != 0) {
               return null;
            }

            stream = new ByteStream(data);
         }

         return new SoundEffect(stream, fileId, loader);
      }
   }

   /**
    * Mixes every track into one buffer at sampleRate. The buffer spans the latest track end,
    * offset plus length in milliseconds. At 22050 Hz, a track at offset 100 ms lasting 200 ms
    * gives 300 ms, or 22050 * 300 / 1000 = 6615 samples, and that track is written from sample
    * 2205 for 4410 samples. With no tracks, an empty array is returned.
    */
   final short[] mixTracks(boolean eightBit) {
      int duration = 0;

      for (int index = 0; index < 10; index++) {
         if (this.tracks[index] != null && this.tracks[index].length + this.tracks[index].offset > duration) {
            duration = this.tracks[index].length + this.tracks[index].offset;
         }
      }

      if (duration == 0) {
         return new short[0];
      } else {
         short[] samples = new short[this.sampleRate * duration / 1000];

         for (int index = 0; index < 10; index++) {
            if (this.tracks[index] != null) {
               int sampleCount = this.tracks[index].length * this.sampleRate / 1000;
               int start = this.tracks[index].offset * this.sampleRate / 1000;
               int[] decoded = this.tracks[index].decode(sampleCount, this.tracks[index].length, this.sampleRate);
               // In 8-bit mode each decoded value drops its low 8 bits, then the running sum is
               // clamped to -128..127. Otherwise the sum is clamped to the 16-bit range, so
               // overlapping tracks saturate instead of wrapping.
               if (eightBit) {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)(byte)ClientHolder.clamp(
                        -128, 127, samples[i + start] + (decoded[i] >> 8), -1385204023
                     );
                  }
               } else {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)ClientHolder.clamp(-32768, 32767, samples[i + start] + decoded[i], -820947864);
                  }
               }
            }
         }

         return samples;
      }
   }

   final short[] mixTracksTail(boolean eightBit) {
      int duration = 0;

      for (int index = 0; index < 10; index++) {
         if (this.tracks[index] != null && this.tracks[index].offset + this.tracks[index].endOffset > duration) {
            duration = this.tracks[index].endOffset + this.tracks[index].endOffset;
         }
      }

      if (duration == 0) {
         return new short[0];
      } else {
         short[] samples = new short[this.loopEnd * duration / 1000];

         for (int index = 0; index < 10; index++) {
            if (this.tracks[index] != null) {
               int sampleCount = this.tracks[index].length * this.sampleRate / 1000;
               int start = this.tracks[index].offset * this.loopEnd / 1000;
               int[] decoded = this.tracks[index].decode(sampleCount, this.tracks[index].offset, this.fileId);
               if (eightBit) {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)(byte)ClientHolder.clamp(
                        -128, 127, samples[i + start] + (decoded[i] >> 8), 751750491
                     );
                  }
               } else {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)ClientHolder.clamp(-32768, 32767, samples[i + start] + decoded[i], 104795722);
                  }
               }
            }
         }

         return samples;
      }
   }

   /**
    * Clamps level into 0..1 before storing it, so 1.7 is stored as 1.0 and -0.2 as 0.0, then calls
    * HeaderBuilder.updateAcceptHeader on the builder.
    */
   public static void setClampedLevel(HeaderBuilder builder, MediaType type, float level) {
      builder.mediaTypeWeights.put(type, Math.max(0.0F, Math.min(1.0F, level)));
      HeaderBuilder.updateAcceptHeader(builder, -1389332873);
   }

   /**
    * fileId 0 mixes the parsed tracks here at 16 bits. Any other fileId asks the loader, since
    * those effects have no parsed tracks.
    */
   public SoundData toSoundOrDefault() {
      return this.fileId == 0 ? toSound(this, false) : SoundLoader.loadSound(this.loader, 178831264);
   }

   final short[] mixTracksWide(boolean eightBit) {
      int duration = 0;

      for (int index = 0; index < 10; index++) {
         if (this.tracks[index] != null && this.tracks[index].length + this.tracks[index].offset > duration) {
            duration = this.tracks[index].length + this.tracks[index].offset;
         }
      }

      if (duration == 0) {
         return new short[0];
      } else {
         short[] samples = new short[this.sampleRate * duration / -1644812371];

         for (int index = 0; index < 10; index++) {
            if (this.tracks[index] != null) {
               int sampleCount = this.tracks[index].length * this.sampleRate / -848143282;
               int start = this.tracks[index].offset * this.sampleRate / -1372283392;
               int[] decoded = this.tracks[index].decode(sampleCount, this.tracks[index].length, this.sampleRate);
               if (eightBit) {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)(byte)ClientHolder.clamp(
                        -499366076, 127, samples[i + start] + (decoded[i] >> 8), -1030309469
                     );
                  }
               } else {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)ClientHolder.clamp(836636427, -493427909, samples[i + start] + decoded[i], -871862063);
                  }
               }
            }
         }

         return samples;
      }
   }

   /**
    * Same computation as mixTracks.
    */
   final short[] mixTracksUnscaled(boolean eightBit) {
      int duration = 0;

      for (int index = 0; index < 10; index++) {
         if (this.tracks[index] != null && this.tracks[index].length + this.tracks[index].offset > duration) {
            duration = this.tracks[index].length + this.tracks[index].offset;
         }
      }

      if (duration == 0) {
         return new short[0];
      } else {
         short[] samples = new short[this.sampleRate * duration / 1000];

         for (int index = 0; index < 10; index++) {
            if (this.tracks[index] != null) {
               int sampleCount = this.tracks[index].length * this.sampleRate / 1000;
               int start = this.tracks[index].offset * this.sampleRate / 1000;
               int[] decoded = this.tracks[index].decode(sampleCount, this.tracks[index].length, this.sampleRate);
               if (eightBit) {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)(byte)ClientHolder.clamp(
                        -128, 127, samples[i + start] + (decoded[i] >> 8), -970104138
                     );
                  }
               } else {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)ClientHolder.clamp(-32768, 32767, samples[i + start] + decoded[i], 133789797);
                  }
               }
            }
         }

         return samples;
      }
   }

   /**
    * Same choice as toSoundOrDefault.
    */
   public SoundData toSound() {
      return this.fileId == 0 ? toSound(this, false) : this.loader.loadSound(this.loader, -1392324299);
   }

   public SoundData toSoundChecked(boolean eightBit) {
      return this.sampleRate == 0 ? toSound(this, eightBit) : this.loader.loadSound(this.loader, -347534849);
   }

   /**
    * Same choice as toSoundOrDefault.
    */
   public SoundData toSoundCopy() {
      return this.fileId == 0 ? toSound(this, false) : this.loader.loadSound(this.loader, 554544702);
   }

   public static SoundData toSound(SoundEffect effect, boolean eightBit) {
      if (effect == null) {
         return effect.toSoundGated(eightBit);
      } else {
         // Loop bounds are converted from milliseconds to sample indices at the effect's rate, so
         // loopStart 500 ms at 22050 Hz becomes 11025.
         short[] samples = mixTracksStatic(effect, eightBit);
         return new SoundData(effect.sampleRate, samples, effect.sampleRate * effect.loopStart / 1000, effect.sampleRate * effect.loopEnd / 1000, false, eightBit);
      }
   }

   /**
    * Builds the same SoundData as toSound without checking fileId. A fileId 1 effect has no parsed
    * tracks, so its samples come back empty.
    */
   public SoundData toSoundLooped(boolean eightBit) {
      short[] samples = mixTracksStatic(this, eightBit);
      return new SoundData(this.sampleRate, samples, this.sampleRate * this.loopStart / 1000, this.sampleRate * this.loopEnd / 1000, false, eightBit);
   }

   /**
    * Same as toSoundLooped.
    */
   public SoundData toSoundAlt(boolean eightBit) {
      short[] samples = mixTracksStatic(this, eightBit);
      return new SoundData(this.sampleRate, samples, this.sampleRate * this.loopStart / 1000, this.sampleRate * this.loopEnd / 1000, false, eightBit);
   }

   public SoundData toSoundGated(boolean eightBit) {
      return this.loopStart == 0 ? toSound(this, eightBit) : this.loader.loadSound(this.loader, -347534849);
   }

   /**
    * Same choice as toSoundOrDefault.
    */
   public SoundData toSoundCached() {
      return this.fileId == 0 ? toSound(this, false) : SoundLoader.loadSound(this.loader, -1254107905);
   }

   public SoundData toSoundDefault() {
      return this.toSound();
   }

   /**
    * Like toSoundOrDefault, but passes eightBit through to the local mixing.
    */
   public SoundData toSoundOrCached(boolean eightBit) {
      return this.fileId == 0 ? toSound(this, eightBit) : SoundLoader.loadSound(this.loader, 745041210);
   }

   /**
    * Same choice as toSoundOrDefault.
    */
   public SoundData toSoundPlain() {
      return this.fileId == 0 ? toSound(this, false) : SoundLoader.loadSound(this.loader, -890993091);
   }

   /**
    * Static form of toSoundOrCached that takes the effect as an argument. A null effect fails when
    * fileId is read.
    */
   public static SoundData toSoundOrNull(SoundEffect effect, boolean eightBit) {
      return effect.fileId == 0 ? toSound(effect, eightBit) : SoundLoader.loadSound(effect.loader, -1341660116);
   }

   /**
    * Same steps and results as loadFromArchive.
    */
   public static SoundEffect loadScaled(Archive archive, int groupId, int fileId) {
      SoundLoader loader = new SoundLoader(sharedSink);
      byte[] data = archive.getFile(groupId, fileId, 584982574);
      if (data == null) {
         return null;
      } else {
         ByteStream stream = new ByteStream(data);
         if (fileId == 1) {
            if (data.length < 4) {
               return null;
            }

            int skipLength = stream.readInt((byte)-66);
            loader.loadBytes(data, 4, -2000989534);
            stream.offset = (skipLength + 4) * 228932457;
         } else {
            if (fileId != 0) {
               return null;
            }

            stream = new ByteStream(data);
         }

         return new SoundEffect(stream, fileId, loader);
      }
   }

   public static int compareWith(SortComparator comparator, Object first, Object second) {
      if (comparator == null) {
         return comparator.compare(first, first);
      }

      // Both objects are cast to SortEntry, so any other type fails with ClassCastException.
      return SortComparator.compareEntries(comparator, (SortEntry)first, (SortEntry)second, (byte)0);
   }

   /**
    * fileId 0 parses tracks and loop bounds from the stream. fileId 1 leaves every track slot null
    * and takes the header, sample rate and loop bounds from the loader, in that order. Any other
    * fileId throws.
    */
   SoundEffect(ByteStream stream, int fileId, SoundLoader loader) {
      this.fileId = fileId;
      this.loader = loader;
      if (fileId == 0) {
         this.readTracksV0(stream);
      } else {
         if (fileId != 1) {
            throw new RuntimeException("Invalid fileId for SFX");
         }

         loader.readHeader(stream, 1522242692);
         this.sampleRate = SoundLoader.readSampleRate(loader, -1664956090);
         this.loopStart = loader.readLoopStart(-1719504982);
         this.loopEnd = loader.readLoopEnd(-2009283495);
      }
   }

   // Moves all tracks and the loop window earlier by their common start, in steps of 20.
   public final int trimLeadingSilence() {
      // 9999999 means no shift has been set yet. That value and zero both mean nothing moves and 0
      // is returned.
      int shift = 9999999;

      // Example: offsets 45 and 130 with no loop give 45 / 20 = 2 and 130 / 20 = 6. The shift is
      // 2, the offsets become 5 and 90, and 2 is returned, so callers get the shift in units of
      // 20.
      for (int index = 0; index < 10; index++) {
         if (this.tracks[index] != null && this.tracks[index].offset / 20 < shift) {
            shift = this.tracks[index].offset / 20;
         }
      }

      // The loop window limits the shift only when loopStart is below loopEnd, and only then is it
      // moved along with the tracks.
      if (this.loopStart < this.loopEnd && this.loopStart / 20 < shift) {
         shift = this.loopStart / 20;
      }

      if (shift != 9999999 && shift != 0) {
         for (int index = 0; index < 10; index++) {
            if (this.tracks[index] != null) {
               this.tracks[index].offset -= shift * 20;
            }
         }

         if (this.loopStart < this.loopEnd) {
            this.loopStart -= shift * 20;
            this.loopEnd -= shift * 20;
         }

         return shift;
      } else {
         return 0;
      }
   }

   /**
    * Same trimming as trimLeadingSilence.
    */
   public final int trimLeadingSilenceCopy() {
      int shift = 9999999;

      for (int index = 0; index < 10; index++) {
         if (this.tracks[index] != null && this.tracks[index].offset / 20 < shift) {
            shift = this.tracks[index].offset / 20;
         }
      }

      if (this.loopStart < this.loopEnd && this.loopStart / 20 < shift) {
         shift = this.loopStart / 20;
      }

      if (shift != 9999999 && shift != 0) {
         for (int index = 0; index < 10; index++) {
            if (this.tracks[index] != null) {
               this.tracks[index].offset -= shift * 20;
            }
         }

         if (this.loopStart < this.loopEnd) {
            this.loopStart -= shift * 20;
            this.loopEnd -= shift * 20;
         }

         return shift;
      } else {
         return 0;
      }
   }

   /**
    * The parser the constructor uses for fileId 0. The rate is fixed at 22050 Hz, then there is
    * one marker byte per slot, with zero meaning an empty slot, then the two loop shorts.
    */
   void readTracksV0(ByteStream stream) {
      this.sampleRate = 22050;

      for (int index = 0; index < 10; index++) {
         if (stream.readUByteRawAlt((byte)39) != 0) {
            stream.offset -= 228932457;
            this.tracks[index] = new SoundTrack();
            this.tracks[index].read(stream);
         }
      }

      this.loopStart = stream.readShort(1509615930);
      this.loopEnd = stream.readShort(943429438);
   }

   /**
    * Same layout and steps as readTracksV0.
    */
   void readTracksV1(ByteStream stream) {
      this.sampleRate = 22050;

      for (int index = 0; index < 10; index++) {
         if (stream.readUByteRawAlt((byte)-1) != 0) {
            stream.offset -= 228932457;
            this.tracks[index] = new SoundTrack();
            this.tracks[index].read(stream);
         }
      }

      this.loopStart = stream.readShort(1702684123);
      this.loopEnd = stream.readShort(1285092237);
   }

   public static short[] mixTracksStatic(SoundEffect effect, boolean eightBit) {
      if (effect == null) {
         effect.mixTracksTail(eightBit);
      }

      // Same mixing as mixTracks, applied to the given effect. toSound, toSoundLooped and
      // toSoundAlt all get their samples from here.
      int duration = 0;

      for (int index = 0; index < 10; index++) {
         if (effect.tracks[index] != null && effect.tracks[index].length + effect.tracks[index].offset > duration) {
            duration = effect.tracks[index].length + effect.tracks[index].offset;
         }
      }

      if (duration == 0) {
         return new short[0];
      } else {
         short[] samples = new short[effect.sampleRate * duration / 1000];

         for (int index = 0; index < 10; index++) {
            if (effect.tracks[index] != null) {
               int sampleCount = effect.tracks[index].length * effect.sampleRate / 1000;
               int start = effect.tracks[index].offset * effect.sampleRate / 1000;
               int[] decoded = effect.tracks[index].decode(sampleCount, effect.tracks[index].length, effect.sampleRate);
               if (eightBit) {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)(byte)ClientHolder.clamp(
                        -128, 127, samples[i + start] + (decoded[i] >> 8), 751750491
                     );
                  }
               } else {
                  for (int i = 0; i < sampleCount; i++) {
                     samples[i + start] = (short)ClientHolder.clamp(-32768, 32767, samples[i + start] + decoded[i], 104795722);
                  }
               }
            }
         }

         return samples;
      }
   }

   /** The sound resampled to the resampler's rate (the mixer's output rate). */
   public static SoundData createSound(SoundEffect effect, Resamplers resampler) {
      // toSound mixes here for fileId 0 and asks the loader otherwise, so either kind of effect
      // reaches the resampler.
      return resampler.resample(effect.toSound());
   }
}
