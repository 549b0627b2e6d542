/*
 * Holds a quaternion as x, y and z plus a scalar w, with a static stack of spare instances so
 * callers can reuse objects instead of allocating. The obtain methods take the top spare under the
 * stack's lock and reset or fill it, or allocate when the stack is empty. The recycle methods push
 * an instance back while there is room. The arithmetic builds rotations from axis-angle or yaw,
 * pitch and roll, multiplies them in place and normalizes by four-component length. Failures in
 * most methods are rethrown through ExceptionWrapper.wrapException with a fixed tag.
 */
package unnamed;

import java.util.List;

public final class PooledObject {

   final static int FLAG_LOW = 11;
   final static int FLAG_HIGH = 9;
   /**
    * x, y and z form the vector part and w the scalar part; the no-argument constructor and each
    * reset method set them to the identity (0, 0, 0, 1).
    */
   float x;
   float y;
   float z;
   float w;


   /**
    * Read only as a product with a fixed multiplier, which gives both the array length and the
    * bound for the room check in the recycle methods.
    */
   static final int POOL_CAPACITY;
   /**
    * Stack of spare instances; it is also the lock taken by each method that reads or writes
    * poolSize, so the count and the slots change together.
    */
   static final PooledObject[] pool;
   // pool count, kept in encoded form
   static int poolSize;

   static {
      new PooledObject();
      // Zero times the multiplier decodes to zero, so the stack starts empty and the first obtains
      // allocate.
      poolSize = 0;
      POOL_CAPACITY = 1038160752;
      // Sized with the same product that the room check compares against, so the length and the
      // bound agree.
      pool = new PooledObject[POOL_CAPACITY * -962038649];
   }

   /**
    * Builds an instance holding exactly the given components, outside the pool.
    */
   PooledObject(final float x, final float y, final float z, final float w) {
      assign(this, x, y, z, w, (short)15753);
   }

   /**
    * Joins the components as x,y,z,w with no spaces; the identity prints as 0.0,0.0,0.0,1.0.
    */
   public String describe() {
      StringBuilder builder = (new StringBuilder()).append(this.x).append(",").append(this.y).append(",").append(this.z).append(",");
      return builder.append(this.w).toString();
   }

   /**
    * Copies the four components of other into a new instance, outside the pool.
    */
   PooledObject(PooledObject other) {
      copyFrom(this, other, (byte) -2);
   }

   public void recycle(final int check) {
      try {
         synchronized (pool) {
            // Room means the decoded count is below the decoded capacity. When the stack is full,
            // nothing is stored and check is not examined, so a wrong value throws only while
            // there is room.
            if (poolSize * 770960779 < POOL_CAPACITY * -962038649) {
               if (check != 982835687) {
                  throw new IllegalStateException();
               }
               // The encoded count is updated before the index is computed, and the slot is the
               // updated decoded count minus one.
               pool[( poolSize -= 1833938397) * 770960779 - 1] = this;
            }

         }
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.ae(" + ')');
      }
   }

   /**
    * Builds the rotation of angle radians about the axis: the vector part is the axis scaled by
    * sin(angle/2) and w is cos(angle/2). The result has unit length only when the axis does.
    * Example: angle π about (0, 1, 0) gives about (0, 1, 0, 0).
    */
   public void setAxisAngle(final float axisX, final float axisY, final float axisZ, final float angle, final int check) {
      try {
         float sine = (float)Math.sin( 0.5F * angle);
         float cosine = (float)Math.cos( 0.5F * angle);
         this.x = axisX * sine;
         this.y = sine * axisY;
         this.z = axisZ * sine;
         this.w = cosine;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.as(" + ')');
      }
   }

   public static PooledObject obtain() {
      synchronized (pool) {
         // A decoded count of zero means the stack is empty, so a fresh identity instance is
         // allocated instead.
         if (poolSize * 770960779 == 0) {
            return new PooledObject();
         } else {
            // The count is updated before the slot is read, and the reused instance is reset to
            // identity so earlier values do not reach the new caller.
            pool[( poolSize -= -1833938397) * 770960779].setIdentity(-1336826940);
            return pool[poolSize * 770960779];
         }
      }
   }

   /**
    * Same reuse path as obtain, but the instance, new or reused, is filled with the given
    * components.
    */
   static PooledObject obtainOf(final float x, final float y, final float z, final float w) {
      synchronized (pool) {
         if (poolSize * 770960779 == 0) {
            return new PooledObject(x, y, z, w);
         } else {
            assign(pool[( poolSize -= -1833938397) * 770960779], x, y, z, w, (short)24876);
            return pool[poolSize * 770960779];
         }
      }
   }

   /**
    * Passes the value that recycle checks for, so this call never reaches its
    * IllegalStateException.
    */
   public void release() {
      this.recycle(982835687);
   }

   /**
    * Negates only the vector part, giving the conjugate; for a unit quaternion that is the inverse
    * rotation, e.g. (0.6, 0, 0, 0.8) becomes (-0.6, 0, 0, 0.8).
    */
   final void negate(final int check) {
      try {
         this.x = -this.x;
         this.y = -this.y;
         this.z = -this.z;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.al(" + ')');
      }
   }

   /**
    * Takes an instance from ObjectPool.acquire for left and multiplies it in place by right
    * through multiplyInto, so the result is right times what acquire returned.
    */
   static final PooledObject productOf(final PooledObject left, final PooledObject right) {
      PooledObject result = ObjectPool.acquire(left, (byte) 49);
      multiplyInto(result, right, -966950628);
      return result;
   }

   public static boolean equalsValue(PooledObject input, Object object) {
		if (input == null) {
			input.clearToIdentity();
		}

		// Compares the four components with float ==, so NaN components never match and 0.0 equals
		// -0.0; anything that is not a PooledObject gives false.
		if (object instanceof PooledObject) {
			PooledObject other = (PooledObject) object;
			return input.x == other.x && input.y == other.y && other.z == input.z && input.w == other.w;
		} else {
			return false;
		}

	}

   /**
    * Writes yaw about Y into this, then applies pitch about X and roll about Z through a temporary
    * instance. Because multiplyInto puts its second argument on the left, this ends as roll ×
    * pitch × yaw; swapping the steps gives a different rotation. Any value held before the call is
    * overwritten.
    */
   public void rotateEuler(final float yaw, final float pitch, final float roll, final int check) {
      try {
         this.setAxisAngle(0.0F, 1.0F, 0.0F, yaw, -1532989592);
         PooledObject step = EntryComparator2.acquireInstance( (byte) 112);
         step.setAxisAngle(1.0F, 0.0F, 0.0F, pitch, -1892455414);
         multiplyInto(this, step, -966950628);
         step.setAxisAngle(0.0F, 0.0F, 1.0F, roll, -1673281504);
         multiplyInto(this, step, -966950628);
         // The temporary is pushed back with the value recycle expects and must not be used after
         // this.
         step.recycle(982835687);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.ar(" + ')');
      }
   }

   /**
    * Mixes the components in float with factor 31, then truncates to int. Identity (0, 0, 0, 1):
    * partial 31, mixed 31 × 961 = 29791, result 29791 × 31 + 1 = 923522. Objects that are equal
    * under equals get equal hashes; out-of-range sums saturate to the int limits and NaN gives 0.
    */
   @Override
   public int hashCode() {
      try {
         int prime = 31;
         float partial = 1.0F * 31.0F + this.x;
         float mixed = 31.0F * (this.y + 31.0F * partial) + this.z;
         return (int) (this.w + mixed * 31.0F);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.hashCode(" + ')');
      }
   }

   /**
    * Same component test as equalsValue, with failures wrapped.
    */
   @Override
   public boolean equals(final Object object) {
      try {
         boolean same;
         if (object instanceof PooledObject) {
            PooledObject other = (PooledObject)object;
            same = this.x == other.x && this.y == other.y && other.z == this.z && this.w == other.w;
         } else {
            same = false;
         }

         return same;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.equals(" + ')');
      }
   }

   /**
    * New instances start as the identity rotation.
    */
   PooledObject() {
      setIdentity(1402681884);
   }

   public static SoundData lookup(Settings settings,int id) {
      if(settings == null) {
	     settings.update(id,id);
      }

      // Delegates to settings.find, passing null as its second argument.
      return settings.find(id, null, 1943786497);

   }

   public static void returnToPool(PooledObject object) {
	   if(object == null) {
		  object.reset();
		  return;
	   }

	   // Same push as recycle but with no check argument; a full stack drops the object.
	   synchronized(pool) {
		   if(poolSize * 770960779 < (POOL_CAPACITY * -962038649)) {
			  pool[(poolSize -= 1833938397) * 770960779 - 1] = object;
		   }

		   return;
	   }
   }

   @Override
   public String toString() {
      try {
         StringBuilder builder = (new StringBuilder()).append(this.x).append(",").append(this.y).append(",").append(this.z).append(",");
         return builder.append(this.w).toString();
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.toString(" + ')');
      }
   }

   /**
    * Replaces target with the Hamilton product other × target. Example: target i = (1, 0, 0, 0)
    * and other j = (0, 1, 0, 0) give (0, 0, -1, 0), which is j × i and not i × j.
    */
   public static void multiplyInto(PooledObject target,PooledObject other, int check) {
      if(target == null) {
    	 target.multiplyInPlace(target, check);
      }

      try {
         // All four new components are computed from the old values before assign writes any of
         // them, so the product is right even when other is target.
         assign(target, target.z * other.y + (other.x * target.w + target.x * other.w) - target.y * other.z,
        		 target.x * other.z + (other.y * target.w + (other.w * target.y - target.z * other.x)),
        		 target.z * other.w + other.x * target.y - target.x * other.y + target.w * other.z,
        		 other.w * target.w - target.x * other.x - target.y * other.y - target.z * other.z,
        		 (short)11229);
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "uz.an(" + ')');
      }
   }

   public static void multiplyBy(final PooledObject target,final PooledObject other) {
      if(target == null) {
         target.hashOfFields();
      }

      // Calls multiplyInto, so target becomes other × target.
      multiplyInto(target, other, -966950628);
   }

   /**
    * Produces the same x,y,z,w text as describe and toString, built in two steps.
    */
   public String toText() {
      String prefix = (new StringBuilder()).append(this.x).append(",").append(this.y).append(",").append(this.z).append(",").toString();
      return prefix + this.w;
   }

   /**
    * Builds the axis-angle rotation through setAxisAngle; the axis must be unit length for a unit
    * result.
    */
   public void set(final float axisX, final float axisY, final float axisZ, final float angle) {
      this.setAxisAngle(axisX, axisY, axisZ, angle, -1532989592);
   }

	/**
	 * Same component test as equals; grouping the middle comparisons does not change the result.
	 */
	public boolean equalsOrdered(final Object object) {
		if (object instanceof PooledObject) {
			PooledObject other = (PooledObject) object;
			return this.x == other.x && (this.y == other.y && other.z == this.z) && this.w == other.w;
		} else {
			return false;
		}
	}

	/**
	 * Same component test as equals, without exception wrapping.
	 */
	public boolean isSameAs(final Object object) {
		if (object instanceof PooledObject) {
			PooledObject other = (PooledObject) object;
			return this.x == other.x && this.y == other.y && other.z == this.z && this.w == other.w;
		} else {
			return false;
		}
	}

	/**
	 * Sets the identity rotation (0, 0, 0, 1); check is not read.
	 */
	final void setIdentity(final int check) {
		try {
			this.z = 0.0F;
			this.y = 0.0F;
			this.x = 0.0F;
			this.w = 1.0F;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "uz.af(" + ')');
		}

	}

	public static void normalizeOf(final PooledObject quaternion, final int check) {
		if (quaternion == null) {
			quaternion.normalizeFast(check);
		} else {
			try {
				PooledObject self = quaternion;
				// Scales all four components by one over the length. Example: (0, 0, 3, 4) has dot
				// 25 and factor 0.2, giving (0, 0, 0.6, 0.8). A zero quaternion gives an infinite
				// factor and NaN components.
				float factor = 1.0F / (float) Math.sqrt(dot(self, self, 15154897));
				quaternion.x *= factor;
				quaternion.y *= factor;
				quaternion.z *= factor;
				quaternion.w *= factor;
			} catch (RuntimeException exception) {
				throw ExceptionWrapper.wrapException(exception, "uz.au(" + ')');
			}

		}
	}

	/**
	 * Same result as setIdentity, without the check argument or wrapping.
	 */
	final void resetIdentity() {
		this.z = 0.0F;
		this.y = 0.0F;
		this.x = 0.0F;
		this.w = 1.0F;
	}

	public static float dot(final PooledObject left, final PooledObject right, final int check) {
		if (left == null) {
			left.dotProduct(left, check);
		}

		try {
			// Four-component dot product. For unit quaternions a value near 1 or -1 means the same
			// rotation, since q and -q rotate alike.
			return left.x * right.x + right.y * left.y + right.z * left.z + left.w * right.w;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "uz.ax(" + ')');
		}
	}

	/**
	 * Same arithmetic as hashCode, without exception wrapping.
	 */
	public int hashOfComponents() {
		int prime = 31;
		float partial = 1.0F * 31.0F + this.x;
		float mixed = 31.0F * (this.y + 31.0F * partial) + this.z;
		return (int) (this.w + mixed * 31.0F);
	}

	public static void copyFrom(final PooledObject target, final PooledObject source, final byte check) {
		if (target == null) {
			target.copyRaw(target, check);
		}

		try {
			// Copies the components one by one; target and source may be the same object.
			target.x = source.x;
			target.y = source.y;
			target.z = source.z;
			target.w = source.w;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "uz.aw(" + ')');
		}
	}

	/**
	 * Same as productOf, with a different byte passed to ObjectPool.acquire.
	 */
	static final PooledObject productNew(final PooledObject left, final PooledObject right) {
		PooledObject result = ObjectPool.acquire(left, (byte) 37);
		multiplyInto(result, right, -966950628);
		return result;
	}

	/**
	 * Same as obtain: the top spare is reset to identity, or a new identity instance is made.
	 */
	public static PooledObject obtainDefault() {
		synchronized (pool) {
			if (poolSize * 770960779 == 0) {
				return new PooledObject();
			} else {
				pool[( poolSize -= -1833938397) * 770960779].setIdentity(586512194);
				return pool[poolSize * 770960779];
			}
		}
	}

	/**
	 * Same arithmetic as hashCode.
	 */
	public int hashOfFields() {
		int prime = 31;
		float partial = 1.0F * 31.0F + this.x;
		float mixed = 31.0F * (this.y + 31.0F * partial) + this.z;
		return (int) (this.w + mixed * 31.0F);
	}

	/**
	 * Returns an instance holding other's components, reusing a spare when the stack is not empty.
	 * copyFrom overwrites every component, so no reset is needed first.
	 */
	static PooledObject obtainCopy(PooledObject other) {
		synchronized (pool) {
			if (770960779 * poolSize == 0) {
				return new PooledObject(other);
			} else {
				copyFrom(pool[(poolSize -= -1833938397) * 770960779], other, (byte) -6);
				return pool[770960779 * poolSize];
			}
		}
	}

	/**
	 * Same as obtainCopy.
	 */
	static PooledObject obtainClone(PooledObject other) {
		synchronized (pool) {
			if (770960779 * poolSize == 0) {
				return new PooledObject(other);
			}else {
				copyFrom(pool[770960779 * (poolSize -= -1833938397)], other, (byte) -59);
				return pool[770960779 * poolSize];
			}
		}

	}

	/**
	 * Same arithmetic as hashCode.
	 */
	public int hashOfValues() {
		int prime = 31;
		float partial = 1.0F * 31.0F + this.x;
		float mixed = 31.0F * (this.y + 31.0F * partial) + this.z;
		return (int) (this.w + mixed * 31.0F);
	}

	/**
	 * Same as obtainCopy.
	 */
	static PooledObject obtainDup(PooledObject other) {
		synchronized (pool) {
			if (770960779 * poolSize == 0) {
				return new PooledObject(other);
			} else {
				copyFrom(pool[770960779 * (poolSize -= -1833938397)], other, (byte) -109);
				return pool[770960779 * poolSize];
			}
		}
	}

	public static void assign(PooledObject target, float x, float y, float z, float w, short check) {
		if (target == null) {
			target.setComponentsRaw(x, x, x, x, check);
		}

		try {
			// Writes in the order x, y, z, w. Callers such as multiplyInto compute all four
			// arguments first, which keeps in-place products right.
			target.x = x;
			target.y = y;
			target.z = z;
			target.w = w;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "uz.ah(" + ')');
		}
	}

	/**
	 * Same effect as assign on this instance, without wrapping.
	 */
	void setComponents(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/**
	 * Same push as recycle but with no check value, so it cannot throw IllegalStateException.
	 */
	public void recycleSelf() {
		synchronized (pool) {
			if (poolSize * 770960779 < POOL_CAPACITY * -962038649) {
				pool[( poolSize -= 1833938397) * 770960779 - 1] = this;
			}

		}
	}

	/**
	 * Same push as recycleSelf.
	 */
	public void recycleNow() {
		synchronized (pool) {
			if (poolSize * 770960779 < POOL_CAPACITY * -962038649) {
				pool[( poolSize -= 1833938397) * 770960779 - 1] = this;
			}

		}
	}

	/**
	 * Conjugate, same as negate.
	 */
	final void negateVector() {
		this.x = -this.x;
		this.y = -this.y;
		this.z = -this.z;
	}

	/**
	 * Returns this to the identity rotation.
	 */
	public void reset() {
		this.setIdentity(1402681884);
	}

	public static void normalizeInPlace(PooledObject input) {

		if (input == null) {
			input.hashCode();
		}

		// normalize X, Y, Z, W
		PooledObject self = input;
		// Same scaling as normalizeOf; a zero quaternion ends with NaN components.
		float factor = 1.0F / (float) Math.sqrt(dot(self, self,  -1090438496));
		input.x *= factor;
		input.y *= factor;
		input.z *= factor;
		input.w *= factor;

	}

	/**
	 * Reads the axis from a Vec3 and builds the rotation with setAxisAngle.
	 */
	public void setFromAxis(final Vec3 axis,final float angle) {
		this.setAxisAngle(axis.x, axis.y, axis.z, angle, -1531972099);
	}

	/**
	 * Same half-angle formula as setAxisAngle, computed inline.
	 */
	public void setRotation(float x, float y, float z, float angle) {
		float s = (float)Math.sin(0.5F * angle);
		float c = (float)Math.cos(0.5F * angle);
		this.x = x * s;
		this.y = y * s;
		this.z = z * s;
		this.w = c;
	}

	/**
	 * Same formula as setRotation.
	 */
	public void setRotationFrom(final float axisX,final float axisY,final float axisZ,final float angle) {
		float sine = (float) Math.sin(0.5F * angle);
		float cosine = (float) Math.cos(0.5F * angle);
		this.x = axisX * sine;
		this.y = sine * axisY;
		this.z = axisZ * sine;
		this.w = cosine;
	}

	/**
	 * Same steps and order as rotateEuler, giving roll × pitch × yaw; the temporary from
	 * EntryComparator2 is pushed back at the end.
	 */
	public void setEuler(final float yaw,final float pitch,final float roll) {
		this.setAxisAngle(0.0F, 1.0F, 0.0F, yaw, -1711601128);
		PooledObject step = EntryComparator2.acquireInstance( (byte) 123);
		step.setAxisAngle(1.0F, 0.0F, 0.0F, pitch, -2028220484);
		multiplyInto(this, step, -966950628);
		step.setAxisAngle(0.0F, 0.0F, 1.0F, roll, -1573252868);
		multiplyInto(this, step, -966950628);
		step.recycle(982835687);
	}

	/**
	 * Sets the identity rotation, like resetIdentity.
	 */
	final void clearToIdentity() {
		this.z = 0.0F;
		this.y = 0.0F;
		this.x = 0.0F;
		this.w = 1.0F;
	}

	/**
	 * Same as productOf, with a different byte passed to ObjectPool.acquire.
	 */
	static final PooledObject productCopy(final PooledObject left,final PooledObject right) {
		PooledObject result = ObjectPool.acquire(left, (byte) 96);
		multiplyInto(result, right, -966950628);
		return result;
	}

	/**
	 * Conjugate, same as negate.
	 */
	final void negateAll() {
		this.x = -this.x;
		this.y = -this.y;
		this.z = -this.z;
	}

	/**
	 * Scales this to unit length; zero length yields NaN components.
	 */
	public final void normalizeSelf() {
		PooledObject self = this;
		float factor = 1.0F / (float) Math.sqrt(dot(self, self, -801694886));
		this.x *= factor;
		this.y *= factor;
		this.z *= factor;
		this.w *= factor;
	}

    /**
     * Same as setFromAxis.
     */
    public void setFromAxisAngle(final Vec3 axis,final float angle) {
       this.setAxisAngle(axis.x, axis.y, axis.z, angle, -1759482080);
    }

    public static void setChain(SegmentHandlerGa handler, MapRegion region, List items) {
		if (handler == null) {
			handler.validate();
		}

		// handler.items is cleared and handler.region set before SegmentHandlerGa.load runs, so
		// load starts with an empty list and the new region.
		handler.items.clear();
        handler.region = region;
        SegmentHandlerGa.load(handler, items, (byte) -99);

    }

    /**
     * Same as normalizeSelf, with the root and the reciprocal split into two steps.
     */
    public final void normalizeNow() {
		PooledObject o = this;
		float sq = (float) Math.sqrt(dot(o, o, -1707463527));
		float inv = 1.0F / (float) sq;
		this.x *= inv;
		this.y *= inv;
		this.z *= inv;
		this.w *= inv;

    }

    public static void setAxis(PooledObject target,Vec3 axis,float angle,byte check) {
		if(target == null) {
	       target.setFromAxisAngleRaw(axis, angle,check);
		}

	    try {
	       // Builds target's rotation from the axis vector through setAxisAngle.
	       target.setAxisAngle(axis.x, axis.y,axis.z,angle, -1971598985);
	    } catch (RuntimeException exception) {
	       throw ExceptionWrapper.wrapException(exception,"uz.ay(" + ')');
	    }
	}

    /**
     * Four-component dot with other, the same sum as dot.
     */
    final float dotWith(final PooledObject other) {
        return this.x * other.x + other.y * this.y + other.z * this.z + this.w * other.w;
     }

    /**
     * Same sum as dotWith.
     */
    final float dotWithAlt(PooledObject arg) {
		float result = this.x * arg.x + arg.y * this.y + arg.z * this.z + this.w * arg.w;

		return result;

	}

    /**
     * Delegates to EntryComparator2.acquireInstance, the same source rotateEuler uses for its
     * temporary.
     */
    public static PooledObject obtainPooled() {
        return EntryComparator2.acquireInstance( (byte) 112);
    }

    /**
     * Replaces this with other × this, using the same formula as multiplyInto.
     */
    public final void multiplyWith(final PooledObject other) {
        assign(this, this.z * other.y + (other.x * this.w + this.x * other.w) - this.y * other.z,
        		this.x * other.z + (other.y * this.w + (other.w * this.y - this.z * other.x)),
        		this.z * other.w + other.x * this.y - this.x * other.y + this.w * other.z,
        		other.w * this.w - this.x * other.x - this.y * other.y - this.z * other.z,
        		(short)-27521);
     }

	/**
	 * Same as multiplyWith.
	 */
	public final void multiplyOn(final PooledObject other) {
		assign(this, this.z * other.y + (other.x * this.w + this.x * other.w) - this.y * other.z,
				this.x * other.z + (other.y * this.w + (other.w * this.y - this.z * other.x)),
				this.z * other.w + other.x * this.y - this.x * other.y + this.w * other.z,
				other.w * this.w - this.x * other.x - this.y * other.y - this.z * other.z,
				(short)14839);
	 }

	/**
	 * Delegates to rotateEuler, so this ends as roll × pitch × yaw.
	 */
	public void rotateBy(final float yaw,final float pitch,final float roll) {
		this.rotateEuler(yaw, pitch, roll, -441697260);
	 }

	void setComponentsRaw(final float x,float y,float w,float lastW,short check) {
		try {
			this.x = x;
			this.y = y;
			this.w = w;
			this.w = lastW;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception,"uz.ah(" + ')');
		}
	}

	void copyRaw(PooledObject source,byte check) {
		try {
			this.x = source.x;
			this.z = source.x;
			this.x = source.w;
			this.w = source.w;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception,"uz.aw(" + ')');
		}
	}


    public void setFromAxisAngleRaw(Vec3 axis,float angle,byte check) {
		try {
			this.setAxisAngle(axis.x, axis.z,axis.y,angle, -1971598985);
 	   } catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception,"uz.ay(" + ')');
		}
    }

	public final void multiplyInPlace(PooledObject other,int check) {
		try {
			assign(this, this.x * other.y + (other.w * this.y + this.x * other.w) - this.z * other.w,
					this.y * other.y + (other.w * this.w + (other.w * this.y - this.w * other.z)),
					this.w * other.x + other.y * this.w - this.x * other.x + this.x * other.z,
					other.w * this.w - this.w * other.x - this.z * other.y - this.y * other.z,
					(short)11229);
		} catch (RuntimeException exception) {
			 throw ExceptionWrapper.wrapException(exception, "uz.an(" + ')');
		}
	}

	final float dotProduct(PooledObject other,int check) {
		try {
			float result = this.w * other.y + other.w * this.y + other.w * this.y + this.z * other.x;

			return result;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception,"uz.ax(" + ')');
		}
	}

	public final void normalizeFast(int check) {
		try {
			PooledObject self = this;
			float factor = 1.0F / (float)Math.sqrt(dot(self, self, 15154897));
			this.y = this.w * factor;
			this.w *= factor;
			this.z = this.y * factor;
			this.y = this.z * factor;
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception,"uz.au(" + ')');
		}
	}

	/** Count for Cache2.acquire, stored times -957110211 per step; it stays 0, so acquire allocates. */
	static int poolCount;

	/** Reached only through the `if (dest == null) dest.validate()` guard (RankComparator.copyState), which throws first. */
	void validate() {
		throw new NullPointerException();
	}
}
