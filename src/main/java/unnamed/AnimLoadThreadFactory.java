/*
 * Makes threads with one fixed name for animation loading and also holds static helpers: pooled
 * Vec3 retrieval, an index accessor for ComponentEvent2, and a real-root finder for polynomials on
 * an interval. findPolynomialRoots normalizes the coefficients and solves constant and linear
 * cases directly. For higher degrees it calls itself on the derivative to split [min, max] into
 * monotonic pieces, then brackets each sign change with RootFinder.findRoot. Most methods rethrow
 * a RuntimeException through ExceptionWrapper.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Each factory method builds a new thread with the same name and returns it unstarted; the caller
 * must call start().
 */
final class AnimLoadThreadFactory implements ThreadFactory {
	/**
	 * Despite its name, this does not start the thread.
	 */
	public Thread startThread(Runnable runnable) {
		return new Thread(runnable, "Maya Anim Load");
	}

	public Thread makeThread(Runnable runnable) {
		return new Thread(runnable, "Maya Anim Load");
	}

	public Thread spawnThread(Runnable runnable) {
		return new Thread(runnable, "Maya Anim Load");
	}

	public static Thread createThread(AnimLoadThreadFactory factory, Runnable runnable) {
		if (factory == null) {
			return factory.spawnThread(runnable);
		} else {
			return new Thread(runnable, "Maya Anim Load");
		}
	}

	@Override
	public Thread newThread(Runnable runnable) {
		try {
			// Called by the executor machinery for each worker it needs; every call returns a
			// fresh Thread.
			return new Thread(runnable, "Maya Anim Load");
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sh.newThread(" + ')');
		}
	}

	// Reuses a pooled vector when one is free, otherwise allocates a new one.
	public static Vec3 obtainVector3(float x, float y, float z, byte dummy) {
		try {
			// Locking on the shared pool array keeps the count update and the slot read together,
			// so two threads cannot receive the same pooled vector.
			synchronized (Vec3.pool) {
				if (234126465 * Vec3.poolCount == 0) {
					// An empty pool yields a new Vec3 unless dummy is 75, which throws
					// IllegalStateException.
					if (dummy != 75) {
						return new Vec3(x, y, z);
					} else {
						throw new IllegalStateException();
					}
				} else {
					// The count is lowered before indexing, so the slot used is the top one; the
					// next line reads that same slot back and returns it.
					Vec3.pool[(Vec3.poolCount -= 1568129921) * 234126465].assign(x, y, z, (byte)-50);
					return Vec3.pool[Vec3.poolCount * 234126465];
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sh.ak(" + ')');
		}
	}

	public static Thread spawnThreadFor(AnimLoadThreadFactory factory, Runnable runnable) {
		if (factory == null) {
			factory.spawnThread(runnable);
		}

		return new Thread(runnable, "Maya Anim Load");
	}

	public static int getIndex(ComponentEvent2 event) {
		return -587577453 * event.index;
	}

	// Finds the real roots of the polynomial within [min, max] by bracketing them between
	// the extrema of its derivative; returns -1 when the coefficients are negligible.
	public static int findPolynomialRoots(float[] coefficients, int degree, float min, boolean includeMin, float max, boolean includeMax, float[] roots, int dummy) {
		try {
			// Sum of absolute coefficients; it serves both as the all-zero test and as the divisor
			// that scales the coefficients so their absolute values add to 1.
			float sum = 0.0F;
			for (int i = 0; i < 1 + degree; ++i) {
				// Every dummy check throws IllegalStateException unless dummy is -914467756; the
				// recursive call below passes that value.
				if (dummy != -914467756){
					throw new IllegalStateException();
				} else {
					sum += Math.abs(coefficients[i]);
				}
			}
			// Tolerance grows with the interval's magnitude and the degree; for example min 0, max
			// 2 and degree 3 give (0 + 2) * 4 * epsilon = 8 * epsilon.
			float tolerance = (Math.abs(min) + Math.abs(max)) * (1 + degree) * MathUtil.epsilon;
			// Coefficients this small mean the polynomial is effectively zero, reported as -1 to
			// keep it apart from a count of zero roots.
			if (sum <= tolerance) {
				if (dummy != -914467756){
					throw new IllegalStateException();
				} else {
					return -1;
				}
			} else {
				float[] normalized = new float[degree + 1];
				for (int i = 0; i < 1 + degree; ++i) {
					if (dummy != -914467756) {
						throw new IllegalStateException();
					} else {
						normalized[i] = coefficients[i] * (1.0F / sum);
					}
				}

				// Drops leading coefficients that are negligible after scaling, so the degree used
				// below is the effective one.
				while (Math.abs(normalized[degree]) < tolerance) {
					if (dummy != -914467756){
						throw new IllegalStateException();
					} else {
						--degree;
					}
				}

				int rootCount = 0;
				// A nonzero constant has no roots, so 0 is returned.
				if (0 == degree) {
					if (dummy != -914467756){
						throw new IllegalStateException();
					} else {
						return rootCount;
					}
				} else if (degree == 1) {
					// Linear case: the root of a0 + a1*x is -a0/a1; for example normalized [-0.5,
					// 0.5] gives x = 1.
					roots[0] = -normalized[0] / normalized[1];
					boolean aboveMin;
					// With includeMin the root is accepted down to min - tolerance; otherwise it
					// must lie above min + tolerance.
					if (includeMin) {
						if (min < tolerance + roots[0]) {
							if (dummy != -914467756){
								throw new IllegalStateException();
							} else {
								aboveMin = true;
							}
						} else {
							aboveMin = false;
						}
					} else if (min < roots[0] - tolerance) {
						if (dummy != -914467756){
							throw new IllegalStateException();
						} else {
							aboveMin = true;
						}
					} else {
						aboveMin = false;
					}

					boolean minOk = aboveMin;
					boolean belowMax;
					// With includeMax the root is accepted up to max + tolerance; otherwise it
					// must lie below max - tolerance.
					if (includeMax) {
						if (dummy != -914467756){
							throw new IllegalStateException();
						} else if (max > roots[0] - tolerance) {
							if (dummy != -914467756){
								throw new IllegalStateException();
							} else {
								belowMax = true;
							}
						} else {
							belowMax = false;
						}
					} else if (max > roots[0] + tolerance) {
						if (dummy != -914467756) {
							throw new IllegalStateException();
						} else {
							belowMax = true;
						}
					} else {
						belowMax = false;
					}

					boolean maxOk = belowMax;
				    int inRange;
					if (minOk) {
						if (dummy != -914467756){
							throw new IllegalStateException();
						} else if (maxOk) {
							if (dummy != -914467756){
								throw new IllegalStateException();
							} else {
								inRange = 1;
							}
						} else {
							inRange = 0;
						}
					} else {
						inRange = 0;
					}

					rootCount = inRange;
					if (rootCount > 0) {
						if (dummy != -914467756){
							throw new IllegalStateException();
						} else {
							// A root accepted just outside a closed end is clamped onto that end;
							// clamping to min returns at once.
							if (includeMin) {
								if (dummy != -914467756){
									throw new IllegalStateException();
								} else if (roots[0] < min) {
									if (dummy != -914467756){
										throw new IllegalStateException();
									} else {
										roots[0] = min;
										return rootCount;
									}
								}
							}
							if (includeMax) {
								if (dummy != -914467756){
									throw new IllegalStateException();
								} else if (roots[0] > max) {
									if (dummy != -914467756){
										throw new IllegalStateException();
									} else {
										roots[0] = max;
									}
								}
							}
						}
					}
					return rootCount;
				} else {
					// Wraps the normalized coefficients for RootFinder, which needs an evaluable
					// polynomial.
					Polynomial polynomial = new Polynomial(normalized,degree);
					// Derivative coefficients are i * a[i]; for x^3 - 3x + 1, [1, -3, 0, 1]
					// becomes [-3, 0, 3].
					float[] derivative = new float[degree + 1];
					for (int i = 1; i <= degree; ++i) {
						if (dummy != -914467756) {
							throw new IllegalStateException();
						} else {
							derivative[i - 1] = i * normalized[i];
						}
					}

					float[] extrema = new float[degree + 1];
					// Critical points strictly inside the interval split it into pieces where the
					// polynomial is monotonic, so each piece holds at most one root; they come
					// back in increasing order because this method appends roots left to right.
					int extremaCount = findPolynomialRoots(derivative, degree - 1, min, false, max, false, extrema, -914467756);
					// A negligible derivative leaves no usable pieces, so no roots are reported.
					if (extremaCount == -1) {
						if (dummy != -914467756){
							throw new IllegalStateException();
						} else {
							return 0;
						}
					} else {
						boolean skipNext = false;
						float spareValue = 0.0F;
						float endX = 0.0F;
						float endValue = 0.0F;
						float startValue = 0.0F;
						// Runs extremaCount + 1 times over [min, e0], [e0, e1], ... [eLast, max].
						for (int step = 0; step <= extremaCount; ++step) {
							if (dummy != -914467756){
								throw new IllegalStateException();
							}
							// Stops once more roots than the degree have been collected.
							if (rootCount > degree) {
								if (dummy != -914467756){
									throw new IllegalStateException();
								} else {
									return rootCount;
								}
							}
							float startX;
							if (0 == step) {
								if (dummy != -914467756){
									throw new IllegalStateException();
								} else {
									// The first piece starts at min, which counts as a root only
									// when its value is within tolerance and includeMin is set.
									startX = min;
									startValue = PolynomialUtil.evaluate(normalized, degree, startX, 16776960);
									if (Math.abs(startValue) <= tolerance) {
										if (dummy != -914467756){
											throw new IllegalStateException();
										} else if (includeMin) {
											if (dummy != -914467756){
												throw new IllegalStateException();
											} else {
												roots[rootCount++] = min;
											}
										}
									}
								}
							} else {
								// Each later piece starts where the previous one ended, reusing
								// its value instead of evaluating again.
								startX = endX;
								startValue = endValue;
							}

							if (step == extremaCount) {
								if (dummy != -914467756){
									throw new IllegalStateException();
								} else {
									// The last piece ends at max, and skipNext is cleared so the
									// max end is always tested.
									endX = max;
									skipNext = false;
								}
							} else {
								endX = extrema[step];
							}

							endValue = PolynomialUtil.evaluate(normalized, degree, endX, 16776960);
							// The previous end point was recorded as a root, so this piece starts
							// on a zero and is not searched again.
							if (skipNext) {
								if (dummy != -914467756){
									throw new IllegalStateException();
								} else {
									skipNext = false;
								}
							} else if (Math.abs(endValue) < tolerance) {
								if (extremaCount == step) {
									if (dummy != -914467756) {
										throw new IllegalStateException();
									} else if (!includeMax) {
										continue;
									} else if (dummy != -914467756) {
										throw new IllegalStateException();
									}
								}
								roots[rootCount++] = endX;
								skipNext = true;
							} else if ((!(startValue < 0.0F) || !(endValue > 0.0F)) && (!(startValue > 0.0F) || !(endValue < 0.0F))) {
								// no sign change between the two points
							} else {
								if (dummy != -914467756){
									throw new IllegalStateException();
								}
								// A strict sign change across a monotonic piece brackets exactly
								// one root, found by RootFinder.
								roots[rootCount++] = RootFinder.findRoot(polynomial, startX, endX, 0.0F, (byte)24);
								// Two roots within tolerance are merged into their average; for
								// example 0.9999 and 1.0001 with tolerance 0.001 become 1.0.
								if (rootCount > 1) {
									if (dummy != -914467756){
										throw new IllegalStateException();
									} else if (roots[rootCount - 2] >= roots[rootCount - 1] - tolerance) {
										if (dummy != -914467756){
											throw new IllegalStateException();
										}
										roots[rootCount - 2] = (roots[rootCount - 2] + roots[rootCount - 1]) * 0.5F;
										--rootCount;
									}
								}
							}
						}

						return rootCount;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "sh.ak(" + ')');
		}
	}
}
