/*
 * Keeps the sound entities tied to one model: a slot entity for each of the model's indices, an
 * optional primary entity started at random times from the model's shape, and a list of entities
 * that are fading out. Loading a model through prepareModel or its variants releases the previous
 * model's entities, either by stopping their handles on the sink or by handing them to addEntity
 * to fade to level 0. updateEntities is the per-tick step: it drops faded entities, steers slot
 * and primary entities toward the given volume, rebuilds missing slot entities and counts down to
 * the next primary spawn. Entities are built from sounds in source and registered on sink, so both
 * must be set before a model is updated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class SceneBuilder {
	
	/**
	 * One entity per model index; model.indexCount must stay at most 8, or the loops that index
	 * this array throw ArrayIndexOutOfBoundsException.
	 */
	final LevelTween[] slots = new LevelTween[8];
	
	/**
	 * Raw list of LevelTween entities that are fading out; updateEntities stops and removes each
	 * one once its level reaches 0.
	 */
	final ArrayList activeEntities = new ArrayList();
	
	/**
	 * Countdown to the next primary spawn from the shape's values; it is seeded when a model is
	 * loaded and refilled after each spawn attempt.
	 */
	int spawnCountdown;
	
	/**
	 * Entity started from the model's shape; it is replaced only when it is null or has no handle
	 * and the countdown has run out.
	 */
	LevelTween primaryEntity;
	
	/**
	 * Null means no model is loaded, and every release method then returns at once.
	 */
	ModelData2 model;
	
	Archive source;
	
	/**
	 * Passed to SoundEffect.toSound when an entity is built from a type 0 sound.
	 */
	boolean lowDetail;
	
	SampleMixer sink;

	static final int SLOT_COUNT = 8;

	static final int DEFAULT_STATE = 0;

	/**
	 * Static form of discardEntities with the same steps. With fadeOut, each entity goes to
	 * addEntity and fades out through activeEntities; without it, a live handle is stopped on the
	 * sink at once. Either way the slots and primaryEntity are cleared and model becomes null, so
	 * a second call returns immediately.
	 */
	public static void releaseStatic(SceneBuilder builder, boolean fadeOut) {
	      if(builder.model == null) {
	         return;
	      } else {
	         for(int slot = 0; slot < builder.model.indexCount(1990958515); ++slot) {
	            if(null != builder.slots[slot]) {
	               if(fadeOut) {
	                  builder.addEntity(builder.slots[slot], -178528722);
	               } else if(builder.slots[slot].getHandleChecked(-677586246) != null) {
	                  builder.sink.stopSource(builder.slots[slot].getHandleChecked(-1766526120));
	               }

	               builder.slots[slot] = null;
	            }
	         }

	         if(null != builder.primaryEntity) {
	            if(fadeOut) {
	               builder.addEntity(builder.primaryEntity, -2076754111);
	            } else if(builder.primaryEntity.getHandleChecked(-783422671) != null) {
	               builder.sink.stopSource(builder.primaryEntity.getHandleChecked(-1304740188));
	            }

	            builder.primaryEntity = null;
	         }

	         builder.model = null;
	      }
	   }

	   /**
	    * Same release steps as discardEntities. The check argument must be 1796016238, the value
	    * every caller in this class passes; otherwise, if the model has any index, the loop
	    * returns on its first pass and leaves model set. Runtime exceptions are rethrown through
	    * ExceptionWrapper with a method tag.
	    */
	   public void releaseEntities(boolean fadeOut, int check) {
	      try {
	         if(this.model == null) {
	            return;
	         } else {
	            for(int slot = 0; slot < this.model.indexCount(1990958515); ++slot) {
	               if(check != 1796016238) {
	                  return;
	               }

	               if(null != this.slots[slot]) {
	                  if(fadeOut) {
	                     if(check != 1796016238) {
	                        throw new IllegalStateException();
	                     }

	                     this.addEntity(this.slots[slot], 651836288);
	                  } else if(this.slots[slot].getHandleChecked(-1660369184) != null) {
	                     if(check != 1796016238) {
	                        throw new IllegalStateException();
	                     }

	                     this.sink.stopSource(this.slots[slot].getHandleChecked(-2144921556));
	                  }

	                  this.slots[slot] = null;
	               }
	            }

	            if(null != this.primaryEntity) {
	               if(fadeOut) {
	                  if(check != 1796016238) {
	                     throw new IllegalStateException();
	                  }

	                  this.addEntity(this.primaryEntity, 1695558852);
	               } else if(this.primaryEntity.getHandleChecked(-1494181883) != null) {
	                  if(check != 1796016238) {
	                     return;
	                  }

	                  this.sink.stopSource(this.primaryEntity.getHandleChecked(-1537326651));
	               }

	               this.primaryEntity = null;
	            }

	            this.model = null;
	         }
	      } catch (RuntimeException e) {
	         throw ExceptionWrapper.wrapException(e, "ru.az(" + ')');
	      }
	   }

	   /**
	    * Releases every slot entity and the primary entity, then forgets the model; fadeOut
	    * chooses between a faded hand-off to activeEntities and an immediate stopSource.
	    */
	   public void discardEntities(boolean fadeOut) {
	      if(this.model == null) {
	         return;
	      } else {
	         // Only indices below the current model's count are visited.
	         for(int slot = 0; slot < this.model.indexCount(1990958515); ++slot) {
	            if(null != this.slots[slot]) {
	               if(fadeOut) {
	                  this.addEntity(this.slots[slot], -846674460);
	               } else if(this.slots[slot].getHandleChecked(-2053484893) != null) {
	                  this.sink.stopSource(this.slots[slot].getHandleChecked(-1381796141));
	               }

	               this.slots[slot] = null;
	            }
	         }

	         if(null != this.primaryEntity) {
	            if(fadeOut) {
	               this.addEntity(this.primaryEntity, 8130136);
	            } else if(this.primaryEntity.getHandleChecked(-1370489433) != null) {
	               this.sink.stopSource(this.primaryEntity.getHandleChecked(-396125787));
	            }

	            this.primaryEntity = null;
	         }

	         this.model = null;
	      }
	   }

	   /**
	    * Same steps as discardEntities.
	    */
	   public void discardAllEntities(boolean fadeOut) {
	      if(this.model == null) {
	         return;
	      } else {
	         for(int slot = 0; slot < this.model.indexCount(1990958515); ++slot) {
	            if(null != this.slots[slot]) {
	               if(fadeOut) {
	                  this.addEntity(this.slots[slot], -472313593);
	               } else if(this.slots[slot].getHandleChecked(-565779126) != null) {
	                  this.sink.stopSource(this.slots[slot].getHandleChecked(-1554195667));
	               }

	               this.slots[slot] = null;
	            }
	         }

	         if(null != this.primaryEntity) {
	            if(fadeOut) {
	               this.addEntity(this.primaryEntity, -1824466373);
	            } else if(this.primaryEntity.getHandleChecked(-722839890) != null) {
	               this.sink.stopSource(this.primaryEntity.getHandleChecked(-1959243141));
	            }

	            this.primaryEntity = null;
	         }

	         this.model = null;
	      }
	   }

	   /**
	    * For a non-null builder, stores source and sink directly, like applySourceAndSink.
	    */
	   public static void setStaticLoaderSink(SceneBuilder builder, Archive source, SampleMixer sink) {
	      if(builder == null) {
	         builder.applySourceAndSink(source, sink);
	      } else {
	         builder.source = source;
	         builder.sink = sink;
	      }

	   }

	   /**
	    * Starts a fall from the entity's current level to 0 using the duration and easing of the
	    * model's face set, ticks it once and queues it on activeEntities, where updateEntities
	    * removes it after it reaches 0. model must be non-null, because the face set is read from
	    * it.
	    */
	   void addEntityPlain(LevelTween entity) {
	      entity.startMove(0, entity.getLevel(-356293237), FaceSet.getFallDuration(ModelData2.getFacesStatic(this.model, (byte)1), (byte)20), ModelData2.getFacesStatic(this.model, (byte)1).getFallEasing(-1897016173), 1460783804);
	      entity.update(2049939518);
	      this.activeEntities.add(entity);
	   }

	   /**
	    * The createEntity methods read both fields without null checks.
	    */
	   public void applySourceAndSink(Archive source, SampleMixer sink) {
	      this.source = source;
	      this.sink = sink;
	   }

	   /**
	    * Switches to a new model. The old model's entities are released with the given fadeOut,
	    * slots up to the new model's count are cleared, and when the model has a shape the spawn
	    * countdown is seeded with a delay drawn uniformly from [minDelay, maxDelay). For example,
	    * minDelay 100, maxDelay 300 and Math.random() 0.25 give 100 + 50 = 150; equal bounds
	    * always give minDelay.
	    */
	   public void prepareModel(ModelData2 model, boolean fadeOut, boolean lowDetail) {
	      if(this.model != null) {
	         this.releaseEntities(fadeOut, 1796016238);
	      }

	      this.model = model;
	      this.lowDetail = lowDetail;

	      // Clears up to the new model's count, which can exceed the old model's count released
	      // above.
	      for(int slot = 0; slot < model.indexCount(1990958515); ++slot) {
	         this.slots[slot] = null;
	      }

	      if(model.getShape(-1798309031) != null) {
	         int minDelay = model.getShape(-1429536518).mode * -239181913;
	         int maxDelay = model.getShape(814371186).bits * -1441812743;
	         this.spawnCountdown = 97156417 * (minDelay + (int)(Math.random() * (double)(maxDelay - minDelay)));
	      }

	   }

	   /**
	    * Same steps as prepareModel.
	    */
	   public void reloadModel(ModelData2 model, boolean fadeOut, boolean lowDetail) {
	      if(this.model != null) {
	         this.releaseEntities(fadeOut, 1796016238);
	      }

	      this.model = model;
	      this.lowDetail = lowDetail;

	      for(int slot = 0; slot < model.indexCount(1990958515); ++slot) {
	         this.slots[slot] = null;
	      }

	      if(model.getShape(-46484497) != null) {
	         int minDelay = model.getShape(-92377214).mode * -239181913;
	         int maxDelay = model.getShape(-1923744732).bits * -1441812743;
	         this.spawnCountdown = 97156417 * (minDelay + (int)(Math.random() * (double)(maxDelay - minDelay)));
	      }

	   }

	   public void setLoaderAndSink(Archive source, SampleMixer sink) {
	      this.source = source;
	      this.sink = sink;
	   }

	   /**
	    * The file count minus one picks the kind of sound: 0 converts through SoundEffect.toSound
	    * with lowDetail, 1 through effect.toSound(), and any other value returns null. A missing
	    * effect, or an entity without a handle, also yields null; otherwise the handle is added to
	    * the sink before returning, so the caller receives an entity already registered for
	    * playback.
	    */
	   LevelTween createEntity(int soundId, int volume, int loops) {
	      int type = this.source.getFileCount(soundId, -584540345) - 1;
	      SoundEffect effect = SoundEffect.loadFromArchive(this.source, soundId, type);
	      if(effect != null) {
	         SoundData sound;
	         if(type == 0) {
	            sound = SoundEffect.toSound(effect, this.lowDetail);
	         } else {
	            if(1 != type) {
	               return null;
	            }

	            sound = effect.toSound();
	         }

	         LevelTween entity = new LevelTween(sound, volume, loops);
	         if(entity.getHandleChecked(-184014045) == null) {
	            return null;
	         } else {
	            this.sink.addSource(entity.getHandleChecked(186316539));
	            return entity;
	         }
	      } else {
	         return null;
	      }
	   }

	   /**
	    * Same steps as prepareModel.
	    */
	   public void initModel(ModelData2 model, boolean fadeOut, boolean lowDetail) {
	      if(this.model != null) {
	         this.releaseEntities(fadeOut, 1796016238);
	      }

	      this.model = model;
	      this.lowDetail = lowDetail;

	      for(int slot = 0; slot < model.indexCount(1990958515); ++slot) {
	         this.slots[slot] = null;
	      }

	      if(model.getShape(-483713570) != null) {
	         int minDelay = model.getShape(10373657).mode * -239181913;
	         int maxDelay = model.getShape(1131054152).bits * -1441812743;
	         this.spawnCountdown = 97156417 * (minDelay + (int)(Math.random() * (double)(maxDelay - minDelay)));
	      }

	   }

	   public static boolean isFlagSet(ScriptHandle handle) {
	      return handle.editable;
	   }

	   /**
	    * For a non-null builder, does the same as addEntityPlain.
	    */
	   public static void addEntityStatic(SceneBuilder builder, LevelTween entity) {
	      if(builder == null) {
	         builder.addEntityPlain(entity);
	      }

	      entity.startMove(0, entity.getLevel(-738865038), FaceSet.getFallDuration(ModelData2.getFacesStatic(builder.model, (byte)1), (byte)-82), ModelData2.getFacesStatic(builder.model, (byte)1).getFallEasing(-1897016173), -78307040);
	      entity.update(1941780635);
	      builder.activeEntities.add(entity);
	   }

	   /**
	    * Stores source and sink; the check argument plays no part.
	    */
	   public void setSourceAndSink(Archive source, SampleMixer sink, int check) {
	      try {
	         this.source = source;
	         this.sink = sink;
	      } catch (RuntimeException e) {
	         throw ExceptionWrapper.wrapException(e, "ru.ak(" + ')');
	      }
	   }

	   /**
	    * Same construction as createEntity.
	    */
	   LevelTween createEntityOther(int soundId, int volume, int loops) {
	      int type = this.source.getFileCount(soundId, 1447732424) - 1;
	      SoundEffect effect = SoundEffect.loadFromArchive(this.source, soundId, type);
	      if(effect != null) {
	         SoundData sound;
	         if(type == 0) {
	            sound = SoundEffect.toSound(effect, this.lowDetail);
	         } else {
	            if(1 != type) {
	               return null;
	            }

	            sound = effect.toSound();
	         }

	         LevelTween entity = new LevelTween(sound, volume, loops);
	         if(entity.getHandleChecked(-774398956) == null) {
	            return null;
	         } else {
	            this.sink.addSource(entity.getHandleChecked(-1889510151));
	            return entity;
	         }
	      } else {
	         return null;
	      }
	   }

	   /**
	    * Same fade hand-off as addEntityPlain.
	    */
	   void addEntityPending(LevelTween entity) {
	      entity.startMove(0, entity.getLevel(521031547), FaceSet.getFallDuration(ModelData2.getFacesStatic(this.model, (byte)1), (byte)28), ModelData2.getFacesStatic(this.model, (byte)1).getFallEasing(-1897016173), 123189769);
	      entity.update(2079230829);
	      this.activeEntities.add(entity);
	   }

	   /**
	    * Same fade hand-off as addEntityPlain.
	    */
	   void addEntityTimed(LevelTween entity) {
	      entity.startMove(0, entity.getLevel(-38303984), FaceSet.getFallDuration(ModelData2.getFacesStatic(this.model, (byte)1), (byte)7), ModelData2.getFacesStatic(this.model, (byte)1).getFallEasing(-1897016173), 1716329378);
	      entity.update(2143587639);
	      this.activeEntities.add(entity);
	   }

	   /**
	    * Static, checked form of createEntity, used by updateEntities. A check of 1156268500 or
	    * more throws IllegalStateException once an effect loads; the callers in this class pass
	    * smaller values. Runtime exceptions are wrapped with a tag.
	    */
	   public static LevelTween createEntityStatic(SceneBuilder builder, int soundId, int volume, int loops, int check) {
	      if(builder == null) {
	         return builder.createEntityFromSource(soundId, soundId, soundId, soundId);
	      } else {
	         try {
	            int type = builder.source.getFileCount(soundId, 1556967604) - 1;
	            SoundEffect effect = SoundEffect.loadFromArchive(builder.source, soundId, type);
	            if(effect != null) {
	               if(check >= 1156268500) {
	                  throw new IllegalStateException();
	               }

	               SoundData sound;
	               if(type == 0) {
	                  sound = SoundEffect.toSound(effect, builder.lowDetail);
	               } else {
	                  if(1 != type) {
	                     return null;
	                  }

	                  if(check >= 1156268500) {
	                     throw new IllegalStateException();
	                  }

	                  sound = effect.toSound();
	               }

	               LevelTween entity = new LevelTween(sound, volume, loops);
	               if(entity.getHandleChecked(-189699703) == null) {
	                  if(check >= 1156268500) {
	                     throw new IllegalStateException();
	                  }

	                  return null;
	               } else {
	                  builder.sink.addSource(entity.getHandleChecked(-748312467));
	                  return entity;
	               }
	            } else {
	               return null;
	            }
	         } catch (RuntimeException e) {
	            throw ExceptionWrapper.wrapException(e, "ru.ae(" + ')');
	         }
	      }
	   }

	   /**
	    * Static form of createEntity without a check argument.
	    */
	   public static LevelTween createEntityStaticAlt(SceneBuilder builder, int soundId, int volume, int loops) {
	      int type = builder.source.getFileCount(soundId, 1886806791) - 1;
	      SoundEffect effect = SoundEffect.loadFromArchive(builder.source, soundId, type);
	      if(effect != null) {
	         SoundData sound;
	         if(type == 0) {
	            sound = SoundEffect.toSound(effect, builder.lowDetail);
	         } else {
	            if(1 != type) {
	               return null;
	            }

	            sound = effect.toSound();
	         }

	         LevelTween entity = new LevelTween(sound, volume, loops);
	         if(entity.getHandleChecked(241133428) == null) {
	            return null;
	         } else {
	            builder.sink.addSource(entity.getHandleChecked(-498087085));
	            return entity;
	         }
	      } else {
	         return null;
	      }
	   }

	   /**
	    * Same construction as createEntity.
	    */
	   LevelTween createEntityAlt(int soundId, int volume, int loops) {
	      int type = this.source.getFileCount(soundId, 878093933) - 1;
	      SoundEffect effect = SoundEffect.loadFromArchive(this.source, soundId, type);
	      if(effect != null) {
	         SoundData sound;
	         if(type == 0) {
	            sound = SoundEffect.toSound(effect, this.lowDetail);
	         } else {
	            if(1 != type) {
	               return null;
	            }

	            sound = effect.toSound();
	         }

	         LevelTween entity = new LevelTween(sound, volume, loops);
	         if(entity.getHandleChecked(-1768487620) == null) {
	            return null;
	         } else {
	            this.sink.addSource(entity.getHandleChecked(-713956492));
	            return entity;
	         }
	      } else {
	         return null;
	      }
	   }

	   /**
	    * For a non-null builder, stores source and sink; check is unused on that path.
	    */
	   public static void setStaticSourceAndSink(SceneBuilder builder, Archive source, SampleMixer sink, int check) {
	      if(builder == null) {
	         builder.setSourceAndSink(source, sink, check);
	      } else {
	         try {
	            builder.source = source;
	            builder.sink = sink;
	         } catch (RuntimeException e) {
	            throw ExceptionWrapper.wrapException(e, "ru.ak(" + ')');
	         }
	      }

	   }

	   /**
	    * Same as the checked path of createEntityStatic, except the handle goes to
	    * sink.registerSource instead of addSource.
	    */
	   LevelTween createEntityFromSource(int soundId, int volume, int loops, int check) {
	      try {
	         int type = this.source.getFileCount(soundId, 1556967604) - 1;
	         SoundEffect effect = SoundEffect.loadFromArchive(this.source, soundId, type);
	         if(effect != null) {
	            if(check >= 1156268500) {
	               throw new IllegalStateException();
	            }

	            SoundData sound;
	            if(type == 0) {
	               sound = SoundEffect.toSound(effect, this.lowDetail);
	            } else {
	               if(1 != type) {
	                  return null;
	               }

	               if(check >= 1156268500) {
	                  throw new IllegalStateException();
	               }

	               sound = effect.toSound();
	            }

	            LevelTween entity = new LevelTween(sound, volume, loops);
	            if(entity.getHandleChecked(-189699703) == null) {
	               if(check >= 1156268500) {
	                  throw new IllegalStateException();
	               }

	               return null;
	            } else {
	               this.sink.registerSource(entity.getHandleChecked(-748312467));
	               return entity;
	            }
	         } else {
	            return null;
	         }
	      } catch (RuntimeException e) {
	         throw ExceptionWrapper.wrapException(e, "ru.ae(" + ')');
	      }
	   }

	   /**
	    * Same fade hand-off as addEntityPlain.
	    */
	   void addEntityCached(LevelTween entity) {
	      entity.startMove(0, entity.getLevel(-1211369157), FaceSet.getFallDuration(ModelData2.getFacesStatic(this.model, (byte)1), (byte)-79), ModelData2.getFacesStatic(this.model, (byte)1).getFallEasing(-1897016173), -665465872);
	      entity.update(1959852973);
	      this.activeEntities.add(entity);
	   }

	   /**
	    * check must be below 8; larger values throw or return at the first guard reached. The
	    * steps run in a fixed order: the fading list first, then the slots, then the primary
	    * entity.
	    */
	   public void updateEntities(int volume, int elapsed, byte check) {
	      try {
	         Iterator iterator = this.activeEntities.iterator();

	         while(iterator.hasNext()) {
	            if(check >= 8) {
	               throw new IllegalStateException();
	            }

	            // Entities whose level has reached 0 are stopped and removed through the iterator,
	            // which avoids ConcurrentModificationException; the others advance by one update.
	            LevelTween entity = (LevelTween)iterator.next();
	            if(entity.getLevel(161395374) == 0) {
	               if(check >= 8) {
	                  return;
	               }

	               if(entity.getHandleChecked(113514655) != null) {
	                  if(check >= 8) {
	                     throw new IllegalStateException();
	                  }

	                  this.sink.stopSource(entity.getHandleChecked(-1720533193));
	               }

	               iterator.remove();
	            } else {
	               entity.update(1979848000);
	            }
	         }

	         // Without a model, only the fading list is serviced.
	         if(null == this.model) {
	            return;
	         }

	         for(int slot = 0; slot < this.model.indexCount(1990958515); ++slot) {
	            if(check >= 8) {
	               return;
	            }

	            LevelTween slotEntity = this.slots[slot];
	            if(slotEntity != null) {
	               if(check >= 8) {
	                  throw new IllegalStateException();
	               }

	               // A slot entity with a live handle is steered toward volume using the face
	               // set's timing and updated.
	               if(slotEntity.getHandleChecked(-59614809) != null) {
	                  if(check >= 8) {
	                     throw new IllegalStateException();
	                  }

	                  slotEntity.moveToward(volume, volume, ModelData2.getFacesStatic(this.model, (byte)1), -1180038547);
	                  slotEntity.update(1947073605);
	                  continue;
	               }
	            }

	            // An empty slot, or one whose handle is gone, is rebuilt from model.getIndex with
	            // loops -1; a failed build leaves null, so it is retried on every call.
	            this.slots[slot] = createEntityStatic(this, this.model.getIndex(slot, 1764298799), volume, -1, 547576116);
	         }

	         // A primary entity with a live handle is steered like a slot entity; otherwise the
	         // shape drives spawning.
	         if(null != this.primaryEntity && this.primaryEntity.getHandleChecked(384689072) != null) {
	            if(check >= 8) {
	               throw new IllegalStateException();
	            }

	            this.primaryEntity.moveToward(volume, volume, ModelData2.getFacesStatic(this.model, (byte)1), -1180038547);
	            this.primaryEntity.update(1972802995);
	         } else {
	            SortHelper shape = this.model.getShape(947001128);
	            if(shape != null) {
	               if(check >= 8) {
	                  return;
	               }

	               if(null != shape.values) {
	                  if(check >= 8) {
	                     throw new IllegalStateException();
	                  }

	                  // spawnCountdown drops in proportion to elapsed on each call while the
	                  // primary entity is absent or has no handle.
	                  int countdown = this.spawnCountdown -= 97156417 * elapsed;
	                  // If the countdown has run out but volume is 0 or less, nothing spawns and
	                  // no new delay is drawn, so the countdown keeps falling and a sound starts
	                  // on the first call with a positive volume.
	                  if(countdown * 776540865 <= 0) {
	                     if(check >= 8) {
	                        throw new IllegalStateException();
	                     }

	                     // when the countdown runs out, start a random sound of the shape and pick the next delay
	                     if(volume > 0) {
	                        // Picks an index uniformly: with 4 values, Math.random() 0.6 gives
	                        // (int)2.4 = 2.
	                        int pick = (int)(Math.random() * (double)shape.values.length);
	                        // Loops is 0 here, unlike the -1 used for slots. The entity rises over
	                        // the face set's rise duration; if creation fails, primaryEntity
	                        // becomes null, but the next delay is still drawn.
	                        this.primaryEntity = createEntityStatic(this, shape.values[pick], volume, 0, -412108160);
	                        if(this.primaryEntity != null) {
	                           if(check >= 8) {
	                              return;
	                           }

	                           this.primaryEntity.startMove(volume, volume, ModelData2.getFacesStatic(this.model, (byte)1).getRiseDuration((byte)13), ModelData2.getFacesStatic(this.model, (byte)1).getRiseEasing((byte)1), 711221221);
	                           this.primaryEntity.update(1998499442);
	                        }

	                        int minDelay = shape.mode * -239181913;
	                        int maxDelay = shape.bits * -1441812743;
	                        // Same uniform draw from [minDelay, maxDelay) as when a model is
	                        // loaded.
	                        int delay = (int)(Math.random() * (double)(maxDelay - minDelay)) + minDelay;
	                        this.spawnCountdown = delay * 97156417;
	                     }
	                  }
	               }
	            }
	         }

	      } catch (RuntimeException e) {
	         throw ExceptionWrapper.wrapException(e, "ru.av(" + ')');
	      }
	   }

	   public void assignSourceAndSink(Archive source, SampleMixer sink) {
	      this.source = source;
	      this.sink = sink;
	   }

	   /**
	    * Same steps as prepareModel, guarded by check. A check of -1124625579 or less throws, or
	    * returns before the countdown is seeded, possibly after model has already been replaced.
	    */
	   public void loadModelSeeded(ModelData2 model, boolean fadeOut, boolean lowDetail, int check) {
	      try {
	         if(this.model != null) {
	            if(check <= -1124625579) {
	               throw new IllegalStateException();
	            }

	            this.releaseEntities(fadeOut, 1796016238);
	         }

	         this.model = model;
	         this.lowDetail = lowDetail;

	         for(int slot = 0; slot < model.indexCount(1990958515); ++slot) {
	            if(check <= -1124625579) {
	               throw new IllegalStateException();
	            }

	            this.slots[slot] = null;
	         }

	         if(model.getShape(-1220279551) != null) {
	            if(check <= -1124625579) {
	               return;
	            }

	            int minDelay = model.getShape(-2054782348).mode * -239181913;
	            int maxDelay = model.getShape(816355202).bits * -1441812743;
	            this.spawnCountdown = 97156417 * (minDelay + (int)(Math.random() * (double)(maxDelay - minDelay)));
	         }

	      } catch (RuntimeException e) {
	         throw ExceptionWrapper.wrapException(e, "ru.ag(" + ')');
	      }
	   }

	   /**
	    * Same fade hand-off as addEntityPlain, used by the release methods. Runtime exceptions are
	    * wrapped with a tag, and check plays no part.
	    */
	   void addEntity(LevelTween entity, int check) {
	      try {
	         entity.startMove(0, entity.getLevel(-1219283670), FaceSet.getFallDuration(ModelData2.getFacesStatic(this.model, (byte)1), (byte)15), ModelData2.getFacesStatic(this.model, (byte)1).getFallEasing(-1897016173), -1025719262);
	         entity.update(2126605068);
	         this.activeEntities.add(entity);
	      } catch (RuntimeException e) {
	         throw ExceptionWrapper.wrapException(e, "ru.ah(" + ')');
	      }
	   }
	
}
