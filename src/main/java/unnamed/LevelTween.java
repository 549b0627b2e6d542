/*
 * Eases an audio stream's level toward a target over time. A move call records the stream's level,
 * the current time, the target, a duration scaled by distance, and an easing. Each later tick or
 * update reads the stream's level, computes the eased value for the elapsed time and writes it
 * back when it differs. It drops the stream once SceneEntity.isLinkedStatic reports that the
 * stream is unlinked. The moveToward family takes rise or fall timing from a FaceSet by comparing
 * the level with the target, and the static helpers also place a location model into a builder and
 * load client scripts through an LRU cache.
 */
package unnamed;

public class LevelTween {
   // Numeric fields are kept multiplied by fixed keys and decoded on each read.
   AudioStream handle;
   /**
    * Easing for the current move; each move that starts replaces it.
    */
   ConstantTable easing = ConstantTable.DEFAULT;
   int currentLevel;
   int startLevel;
   int targetLevel;
   long startTime;


   public void startMove(int target, int speed, int duration, ConstantTable easing, int guard) {
      try {
         if(null != this.handle) {
            if (guard == 1316079283) throw new IllegalStateException();
            // Repeating the same target leaves the running move alone, so calling this every frame
            // does not keep restarting its clock.
            if(-1027618971 * this.targetLevel != target) {
               if (guard == 1316079283) throw new IllegalStateException();
               // The start is the stream's present level, so a move that interrupts another begins
               // from wherever the level has got to.
               this.startLevel = this.handle.getLevel() * -1730845153;
               this.startTime = TimeClock.getAdjustedTime((short)134) * -4029262334319522057L;
               this.targetLevel = target * -1319693715;
               // currentLevel holds the duration of this move, not a level. A distance (up or down)
               // of at least speed gets the full duration; a shorter one gets a proportional share.
               this.currentLevel = this.scaleValue(duration, Math.abs(-388721185 * this.startLevel - this.targetLevel * -1027618971), speed, 1798819048) * -1351139209;
               this.easing = easing;
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.ag(" + ')');
      }
   }

   /**
    * Same as startMove, with no guard value and no exception wrapping.
    */
   public void queueMove(int target, int speed, int duration, ConstantTable easing) {
      if(null != this.handle) {
         if(-1027618971 * this.targetLevel != target) {
            this.startLevel = this.handle.getLevel() * -1730845153;
            this.startTime = TimeClock.getAdjustedTime((short)134) * -4029262334319522057L;
            this.targetLevel = target * -1319693715;
            this.currentLevel = this.scaleValue(duration, Math.abs(-388721185 * this.startLevel - this.targetLevel * -1027618971), speed, 1798819048) * -1351139209;
            this.easing = easing;
         }
      }
   }

   /**
    * Identical to queueMove.
    */
   public void retargetIfChanged(int target, int speed, int duration, ConstantTable easing) {
      if(null != this.handle) {
         if(-1027618971 * this.targetLevel != target) {
            this.startLevel = this.handle.getLevel() * -1730845153;
            this.startTime = TimeClock.getAdjustedTime((short)134) * -4029262334319522057L;
            this.targetLevel = target * -1319693715;
            this.currentLevel = this.scaleValue(duration, Math.abs(-388721185 * this.startLevel - this.targetLevel * -1027618971), speed, 1798819048) * -1351139209;
            this.easing = easing;
         }
      }
   }

   /**
    * Unlike queueMove, this passes the start-minus-target distance to scaleValue with its sign
    * kept.
    */
   public void resetMove(int target, int speed, int duration, ConstantTable easing) {
      if(null != this.handle) {
         if(-1027618971 * this.targetLevel != target) {
            this.startLevel = this.handle.getLevel() * -1730845153;
            this.startTime = TimeClock.getAdjustedTime((short)134) * -4029262334319522057L;
            this.targetLevel = target * -1319693715;
            this.currentLevel = this.scaleValue(duration, -388721185 * this.startLevel - this.targetLevel * -1027618971, speed, 1798819048) * -1351139209;
            this.easing = easing;
         }
      }
   }

   int interpolateBetween(int startLevel, long time) {
      return this.targetLevel * -1027618971 == startLevel?startLevel:(startLevel > this.targetLevel * -571790027?(int)((1.0D - (double)NodeEntry.progress(time, 1189842544 * this.currentLevel, this.easing, -1314667584)) * (double)(1944593185 * this.startLevel - this.targetLevel * 961857718)) + this.targetLevel * -1027618971:(int)((double)NodeEntry.progress(time, 1434543793 * this.currentLevel, this.easing, -1781754431) * (double)(this.targetLevel * -1846296702 - this.startLevel * -274548144)) + this.startLevel * -851150526);
   }

   /**
    * Same eased calculation as interpolateStatic, run on this instance.
    */
   int interpolateClamped(int startLevel, long time) {
      return this.targetLevel * -1027618971 == startLevel?startLevel:(startLevel > this.targetLevel * -1027618971?(int)((1.0D - (double)NodeEntry.progress(time, -2109040313 * this.currentLevel, this.easing, 446526108)) * (double)(-388721185 * this.startLevel - this.targetLevel * -1027618971)) + this.targetLevel * -1027618971:(int)((double)NodeEntry.progress(time, -2109040313 * this.currentLevel, this.easing, 443002810) * (double)(this.targetLevel * -1027618971 - this.startLevel * -388721185)) + this.startLevel * -388721185);
   }

   int interpolateOther(int startLevel, long time) {
      return this.targetLevel * -1027618971 == startLevel?startLevel:(startLevel > this.currentLevel * -1027618971?(int)((1.0D - (double)NodeEntry.progress(time, -2109040313 * this.currentLevel, this.easing, 446526108)) * (double)(-388721185 * this.currentLevel - this.targetLevel * -1027618971)) + this.targetLevel * -1027618971:(int)((double)NodeEntry.progress(time, -2109040313 * this.targetLevel, this.easing, 443002810) * (double)(this.startLevel * -1027618971 - this.startLevel * -388721185)) + this.startLevel * -388721185);
   }

   public void update(int guard) {
      try {
         if(this.handle != null) {
            if (guard <= 1923837110) return;
            int current = this.handle.getLevel();
            // Elapsed time is the adjusted clock minus the start time recorded by the last move.
            int next = interpolateStatic(this, current, TimeClock.getAdjustedTime((short)134) - -8102483112993549625L * this.startTime);
            if(next != current) {
               if (guard <= 1923837110) throw new IllegalStateException();
               this.handle.setLevel(next);
            }

            // Once the stream is released, every method treats this tween as having no stream.
            if(!SceneEntity.isLinkedStatic(this.handle)) {
               if (guard <= 1923837110) throw new IllegalStateException();
               this.handle = null;
            }

         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.az(" + ')');
      }
   }

   public LevelTween(SoundData sound, int level, int loops) {
      // Zero reads back as zero under the multipliers, so the initial target is 0, and a first
      // move to 0 is ignored as unchanged.
      this.startTime = 0L;
      this.startLevel = 0;
      this.currentLevel = 0;
      this.targetLevel = 0;
      this.handle = AudioStream.create(sound, 100, level);
      // AudioStream.create can give null here, and every method checks the handle for that.
      if(this.handle != null) {
         this.handle.setLoopCount(loops);
      }

   }

   /**
    * Reports 0 when no stream is attached; currentValue, getCount and lookupLevel compute the same
    * result without a guard.
    */
   public int getLevel(int guard) {
      try {
         if(null != this.handle) {
            if (guard >= 595403879) throw new IllegalStateException();
            return this.handle.getLevel();
         } else {
            return 0;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.av(" + ')');
      }
   }

   public int currentValue() {
      return null != this.handle?this.handle.getLevel():0;
   }

   /**
    * Returns null once the stream has been released or if it was never created.
    */
   public AudioStream getHandleChecked(int unused) {
      try {
         return this.handle;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.ae(" + ')');
      }
   }

   public int getCount() {
      return null != this.handle?this.handle.getLevel():0;
   }

   /**
    * Scales num by den/limit in float and truncates, returning num unchanged once den reaches
    * limit. With duration 1000, distance 30 and speed 60 the move gets (30/60)*1000 = 500; with
    * distance 90 it gets the full 1000.
    */
   int scaleValue(int num, int den, int limit, int guard) {
      try {
         if (den >= limit) {
            if (guard != 1798819048) throw new IllegalStateException();
            return num;
         }
         return (int)((float)den / (float)limit * (float)num);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.ah(" + ')');
      }
   }

   public int lookupLevel() {
      return null != this.handle?this.handle.getLevel():0;
   }

   public AudioStream getHandle() {
      return this.handle;
   }

   public static int levelOf(LevelTween tween) {
      if (tween == null) {
         tween.tick();
      }
      return null != tween.handle?tween.handle.getLevel():0;
   }

   public static int interpolateStatic(LevelTween tween, int level, long elapsed) {
      if (tween == null) {
         return tween.interpolateOther(level, elapsed);
      }
      try {
         // A level already at the target is returned as is. Above the target it falls: (1 - p) *
         // (start - target) + target, where p is NodeEntry.progress for the elapsed time, duration
         // and easing. Otherwise it rises: p * (target - start) + start. With start 0, target 100
         // and p 0.25 the rise gives 25; with start 100 and target 0 the fall gives 75, so both
         // cover a quarter of the way. The level passed in, not the start, picks the direction.
         return tween.targetLevel * -1027618971 == level?level:(level > -1027618971 * tween.targetLevel?(int)((1.0D - (double)NodeEntry.progress(elapsed, tween.currentLevel * -2109040313, tween.easing, -1990549142)) * (double)(-388721185 * tween.startLevel - tween.targetLevel * -1027618971)) + tween.targetLevel * -1027618971:(int)((double)NodeEntry.progress(elapsed, -2109040313 * tween.currentLevel, tween.easing, -87506616) * (double)(tween.targetLevel * -1027618971 - tween.startLevel * -388721185)) + tween.startLevel * -388721185);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.aw(" + ')');
      }
   }

   public static int scaleByRatio(LevelTween tween, int value, int part, int total) {
      if (tween == null) {
         tween.getHandle();
      }
      // Same proportional scaling as scaleValue without a guard: value in full once part reaches
      // total, otherwise the truncated part/total share of it. scaleRatio computes the same.
      return part >= total?value:(int)((float)part / (float)total * (float)value);
   }

   public static int scaleRatio(LevelTween tween, int value, int part, int total) {
      if (tween == null) {
         tween.tick();
      }
      return part >= total?value:(int)((float)part / (float)total * (float)value);
   }

   public static void prepareSession(SessionHolder holder, boolean flag) {
      if (holder == null) {
         holder.getSession();
      }
   }

   public static void flushQueue(ScriptHandle script, boolean flag) {
      if (script == null) {
         script.reset();
      }
      script.moveCaretInternal(0, flag, (short)1707);
   }

   static void buildTile(int plane, int tileX, int tileY, int type, int orientation, int layer, int definitionId, int startDelay, int endDelay, int minX, int minY, int maxX, int maxY, ModelBuilder builder, int guard) {
      try {
         LocDefinition definition = LocDefinitions.get(definitionId, 239270537);
         int sizeY;
         int sizeX;
         // Orientations 1 and 3 are rotated a quarter turn, so width and length swap.
         if(orientation != 1 && orientation != 3) {
            sizeX = definition.sizeX * 1444253843;
            sizeY = definition.sizeY * 695712753;
         } else {
            sizeX = definition.sizeY * 695712753;
            sizeY = definition.sizeX * 1444253843;
         }

         // Picks the columns and rows around the footprint's centre. A size of 1 gives tileX and
         // tileX + 1, and a size of 2 gives tileX + 1 for both.
         int westX = tileX + (sizeX >> 1);
         int eastX = tileX + (sizeX + 1 >> 1);
         int southY = tileY + (sizeY >> 1);
         int northY = tileY + (1 + sizeY >> 1);
         int[][] heights = WorldHolder.topLevelWorldView.tileHeights[plane];
         // Ground height is the average of the four corner heights; shifting right by 2 divides
         // the sum by four.
         int height = heights[westX][southY] + heights[eastX][southY] + heights[westX][northY] + heights[eastX][northY] >> 2;
         // Positions use 128 units per tile, so tileX * 128 plus half of sizeX * 128 is the
         // footprint's centre; tileX 10 and sizeX 2 give 1280 + 128 = 1408.
         Model2 model = definition.getModel(type, orientation, heights, (tileX << 7) + (sizeX << 6), height, (tileY << 7) + (sizeY << 6), (byte)-69);
         // Without a model, nothing is added and the builder keeps its old values.
         if(null != model) {
            if (guard == 2139851407) throw new IllegalStateException();
            AbstractRaster.addOrUpdateSprite(WorldHolder.topLevelWorldView, plane, tileX, tileY, layer, -1, 0, 0, 31, null, startDelay + 1, endDelay + 1, (byte)74);
            // Both cycles are delays added to the client's current cycle.
            builder.startCycle = (startDelay + client.cycle * -1675823537) * -503660307;
            builder.endCycle = (endDelay + client.cycle * -1675823537) * 1998974043;
            builder.model = model;
            builder.modelX = tileX * 1350662528 + sizeX * 675331264;
            builder.modelY = tileY * 1234115712 + sizeY * -1530425792;
            builder.modelHeight = height * 32646491;
            // XOR swaps put the smaller bound first, so minX 3 and maxX -1 become -1 and 3, before
            // both are shifted by the tile coordinate.
            if(minX > maxX) {
               if (guard == 2139851407) throw new IllegalStateException();
               minX ^= maxX;
               maxX ^= minX;
               minX ^= maxX;
            }

            if(minY > maxY) {
               minY ^= maxY;
               maxY ^= minY;
               minY ^= maxY;
            }

            builder.minX = (tileX + minX) * 1617694467;
            builder.maxX = (tileX + maxX) * 966815829;
            builder.minY = -633333229 * (tileY + minY);
            builder.maxY = (tileY + maxY) * 1933654219;
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.df(" + ')');
      }
   }

   static ClientScript loadCachedSprite(int id, int unused, byte guard) {
      try {
         // The cache key is the id shifted left 16 bits, so id 5 uses key 327680.
         ClientScript cached = (ClientScript)LruCache.get(ClientScript.CACHE, id << 16);
         if(cached != null) {
            return cached;
         } else {
            // On a miss, the archive group is looked up by the id's decimal text, such as "5".
            String name = String.valueOf(id);
            int groupId = Archives.scriptArchive.getGroupId(name, (byte)1);
            if(groupId == -1) {
               if (guard != 0) throw new IllegalStateException();
               return null;
            } else {
               byte[] data = Archives.scriptArchive.readFile(groupId, (byte)97);
               if(data != null) {
                  if (guard != 0) throw new IllegalStateException();
                  // Data of one byte or less counts as no script.
                  if(data.length <= 1) {
                     if (guard != 0) throw new IllegalStateException();
                     return null;
                  }

                  ClientScript script = Scene.decodeScript(data, (byte)112);
                  if(script != null) {
                     if (guard != 0) throw new IllegalStateException();
                     // Only decoded scripts are cached. A missing group, a missing file or a
                     // failed decode returns null and reaches the archive again on the next call.
                     LruCache.put(ClientScript.CACHE, script, id << 16);
                     return script;
                  }
               }

               return null;
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.az(" + ')');
      }
   }

   public void moveToward(int target, int speed, FaceSet faceSet, int guard) {
      try {
         int level = this.getLevel(261329470);
         // A lower level rises with the FaceSet's rise duration and easing, a higher one falls
         // with its fall timing, and an equal level starts nothing. stepToward and stepTowardAlt
         // do the same.
         if(level < target) {
            if (guard != -1180038547) throw new IllegalStateException();
            this.startMove(target, speed, faceSet.getRiseDuration((byte)127), faceSet.getRiseEasing((byte)1), -721103810);
         } else if(level > target) {
            if (guard != -1180038547) throw new IllegalStateException();
            this.startMove(target, speed, FaceSet.getFallDuration(faceSet, (byte)52), faceSet.getFallEasing(-1897016173), 278493264);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "wj.ak(" + ')');
      }
   }

   public AudioStream fetchHandle() {
      return this.handle;
   }

   public void stepToward(int target, int speed, FaceSet faceSet) {
      int level = this.getLevel(-1194720790);
      if(level < target) {
         this.startMove(target, speed, faceSet.getRiseDuration((byte)89), faceSet.getRiseEasing((byte)1), 1957015620);
      } else if(level > target) {
         this.startMove(target, speed, FaceSet.getFallDuration(faceSet, (byte)29), faceSet.getFallEasing(-1897016173), 1170891177);
      }

   }

   public void tick() {
      // Same per-frame step as update, without a guard.
      if(this.handle != null) {
         int current = this.handle.getLevel();
         int next = interpolateStatic(this, current, TimeClock.getAdjustedTime((short)134) - -8102483112993549625L * this.startTime);
         if(next != current) {
            this.handle.setLevel(next);
         }

         if(!SceneEntity.isLinkedStatic(this.handle)) {
            this.handle = null;
         }

      }
   }

   public void stepTowardAlt(int target, int speed, FaceSet faceSet) {
      int level = this.getLevel(-802824078);
      if(level < target) {
         this.startMove(target, speed, faceSet.getRiseDuration((byte)3), faceSet.getRiseEasing((byte)1), 186252932);
      } else if(level > target) {
         this.startMove(target, speed, FaceSet.getFallDuration(faceSet, (byte)27), faceSet.getFallEasing(-1897016173), -421247970);
      }

   }

   /** Decodes script bytes from one source; null when there are none (one byte or less counts as none). */
   static ClientScript loadCachedSprite(byte[] data, int id, byte guard) {
      return data == null || data.length <= 1 ? null : Scene.decodeScript(data, guard);
   }
}
