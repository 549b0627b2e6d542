/*
 * Represents an animated effect attached to an Actor: it keeps an effect id, a height, a start
 * cycle, the Actor held in config and an AnimationState, and builds a Model2 for the current
 * animation frame. The getModel variants and resolveModel share one pipeline. They return null
 * when there is no Actor, when the game cycle has not reached the start cycle, or when the
 * sequence state reports frame window 30. Otherwise they load the definition by id, fetch the
 * model for the current frame step, lift it by height, then apply the Actor's render mode,
 * recolor, transparency and vertical offset. The readiness checks share the same early exits but
 * test a built model's face data instead, and a static tick pushes one brightness value through
 * the renderer. Numeric fields are stored multiplied by fixed constants, and each read multiplies
 * by a paired constant, so fields should only be touched through that pattern.
 */
package unnamed;

import net.runelite.api.ActorSpotAnim;

public class ActorSpotAnimation extends Renderable implements ActorSpotAnim {

	//region Fields

	static final int DEFAULT_LIMIT = 200;

	public static final int LONG_LIMIT = 30000;

	public static final String DATE_NOT_VALID = "Date not valid.";

	/**
	 * Actor whose render mode, recolor, transparency, vertical offset and frame count shape the
	 * models built here; when it is null the model getters return null and most readiness checks
	 * return false.
	 */
	final Actor config;

	/**
	 * Animation progress for this effect; frameStep and frameTime are read and written through
	 * multiplier pairs, and resolveModel temporarily overwrites frameStep.
	 */
	public final AnimationState sequenceState;

	/**
	 * Effect id in scaled form: it is written as id * 1027742471 and read as id * 1978294967; a
	 * negative read value skips the sequence setup in the constructor.
	 */
	public int id = -1027742471;

	/**
	 * Scaled start cycle, read with -982125955; until client.gameCycle, read with -1675823537,
	 * reaches it, models are null and readiness checks are false.
	 */
	public int startCycle;

	/**
	 * Scaled height, read with 148355747; models are translated by its negation before the Actor's
	 * own vertical offset is added.
	 */
	int height;

	//endregion
	//region Constructor / Init

	public ActorSpotAnimation(int id, int height, int startCycle, Actor config) {
		// Created before the id test, so sequenceState is non-null even when no sequence is ever
		// set.
		this.sequenceState = new AnimationState();
		this.id = 1027742471 * id;
		this.height = 438028555 * height;
		this.startCycle = 1315477205 * startCycle;
		this.config = config;
		// Only a non-negative id loads a definition; that definition's modelId, rescaled, becomes
		// the sequence to play.
		if (1978294967 * this.id >= 0) {
			this.sequenceState.setSequence(ObjectDefinitionLoader.loadObjectDefinition(this.id * 1978294967, -1569586834).modelId * 158714689, -2044211288);
		}
	}

	//endregion - Constructor / Init
	//region Methods

	public boolean isCached() {
		// Delegates to the definition's own readiness check; isAvailable, isLoaded and checkLoaded
		// make the same call.
		return ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -771507746).isReady(-1243529450);
	}

	// Sets a run of (endBit - startBit + 1) bits, starting at startBit, in the given value
	public static long packBits(long value, int startBit, int endBit, int check) {
		try {
			// The mask width is endBit - startBit + 1, for example 4 for bits 4 to 7. Because the
			// shifted mask is ORed into value, this can only add bits and never clears any bit
			// already set.
			return Archive.bitMask(endBit - startBit + 1, -1793925999) << startBit | value;
		} catch (RuntimeException e) {
			// A runtime failure is rethrown through ExceptionWrapper with a tag naming this
			// method.
			throw ExceptionWrapper.wrapException(e, "rq.aw(" + ')');
		}
	}

	/**
	 * Builds the model for the current frame; getModelB through getModelE and resolveModel repeat
	 * these steps in the same order.
	 */
	@Override
	protected final Model2 getModelA() {
		if (this.config == null) {
			return null;
		}
		// An effect scheduled for a later cycle has nothing to show yet.
		if (-1675823537 * client.gameCycle < this.startCycle * -982125955) {
			return null;
		}
		// When the sequence state reports frame window 30, no model is produced for this frame.
		if (this.sequenceState.isFrameInWindow(30, -69754514)) {
			return null;
		}
		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -1857931047).getModelForLocation(AnimationState.frameStepOf(this.sequenceState, -143676335), 1772033900);
		if (null == model) {
			return null;
		}
		// The height is subtracted first, and the Actor's vertical offset is added after recolor
		// and transparency, so both translations land on the same model.
		Model2.translateVertically(model, -(this.height * 148355747));
		// Render mode 1 switches on the model's alternate mode; any other value leaves the flag as
		// it already was.
		if (this.config.getRenderMode((byte) 1) == 1) {
			model.alternateMode = true;
		}
		// Recolors from the model's own base color to the Actor's recolor value.
		model.recolor(this.config.getRecolor(-561100680), (short) model.baseColor);
		model.setTransparency(this.config.getTransparency(-1073773374));
		Model2.translateVertically(model, this.config.getVerticalOffset(-31775092));
		return model;
	}

	@Override
	protected final Model2 getModelB() {
		if (this.config == null) {
			return null;
		}
		if (-1675823537 * client.gameCycle < -982125955 * this.startCycle) {
			return null;
		}
		if (this.sequenceState.isFrameInWindow(30, -47646040)) {
			return null;
		}
		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(1978294967 * this.id, -1974069657).getModelForLocation(AnimationState.frameStepOf(this.sequenceState, -728002383), 572438483);
		if (null == model) {
			return null;
		}
		Model2.translateVertically(model, -(this.height * 148355747));
		if (this.config.getRenderMode((byte) 1) == 1) {
			model.alternateMode = true;
		}
		model.recolor(this.config.getRecolor(-1764098559), (short) model.baseColor);
		model.setTransparency(this.config.getTransparency(-1073773374));
		Model2.translateVertically(model, this.config.getVerticalOffset(-31775092));
		return model;
	}

	public boolean isAvailable() {
		return ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -1109826153).isReady(2087667896);
	}

	/**
	 * Passes timeSinceLastTick as the brightness to the rasterizer and its texture store,
	 * refreshes the current Config, clears RenderCache, and finally hands the same value to the
	 * cached world view.
	 */
	static final void tick(double timeSinceLastTick) {
		try {
			Rasterizer.setBrightness(timeSinceLastTick);
			((TextureStore) Rasterizer.context.textureProvider).applyBrightness(timeSinceLastTick);
			// Config.current can be absent, so it is refreshed only when set.
			if (Config.current != null) {
				Config.current.refresh((byte) 20);
			}

			RenderCache.clear((byte) 0);
			WorldViewManager.cachedWorldView.setBrightness(timeSinceLastTick);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("rq.gh(").append(')').toString());
		}
	}

	public boolean isLoaded() {
		return ObjectDefinitionLoader.loadObjectDefinition(1978294967 * this.id, -971607496).isReady(-2133074518);
	}

	@Override
	protected int getFrameSpeed(byte check) {
		try {
			return this.config.getFrameCount((byte) -1);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("rq.ae(").append(')').toString());
		}
	}

	@Override
	protected boolean isModelLoaded() {
		// True once the effect has started and either the current sequence frame is blocked or the
		// definition's built model has face data; hasModel and isSpriteReady apply the same test.
		if (null == this.config) {
			return false;
		}
		if (client.gameCycle * -1675823537 < this.startCycle * -982125955) {
			return false;
		}
		// hasSequence is tested first, so getSequenceAt is consulted only when a sequence exists;
		// an unblocked frame falls through to the model test.
		if (this.sequenceState.hasSequence(818567523) && AnimationSequence.isBlocked(this.sequenceState.getSequenceAt(-1543446968), AnimationState.frameStepOf(this.sequenceState, -1531196546), (byte) 76)) {
			return true;
		}

		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -1531448291).getBuiltModel(-809422406);
		if (model != null && null != model.faceData) {
			return true;
		}

		return false;
	}

	@Override
	public int getCycle() {
		// Reads frameTime from the sequence state; setCycle writes it with the paired multiplier.
		return 1668710195 * this.sequenceState.frameTime;
	}

	/**
	 * Makes the same test as isModelLoaded when check is anything but 20. With check 20 it returns
	 * false only when config is set, the start cycle has passed, there is no sequence and no built
	 * model exists; every other path throws a wrapped IllegalStateException.
	 */
	@Override
	protected boolean isReady(byte check) {
		try {
			if (null == this.config) {
				if (check == 20) {
					throw new IllegalStateException();
				}
				return false;
			}
			if (client.gameCycle * -1675823537 < this.startCycle * -982125955) {
				if (check == 20) {
					throw new IllegalStateException();
				}
				return false;
			}
			if (this.sequenceState.hasSequence(-208142640)) {
				if (check == 20) {
					throw new IllegalStateException();
				}
				if (AnimationSequence.isBlocked(this.sequenceState.getSequenceAt(-93414468), AnimationState.frameStepOf(this.sequenceState, -91962256), (byte) 113)) {
					if (check == 20) {
						throw new IllegalStateException();
					}
					return true;
				}
			}

			Model2 model = ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -1591293314).getBuiltModel(-1379476444);
			if (model != null) {
				if (check == 20) {
					throw new IllegalStateException();
				}
				if (null != model.faceData) {
					return true;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("rq.av(").append(')').toString());
		}
	}

	@Override
	protected final Model2 resolveModel(int cycle) {
		// Saves the read-out frameStep so the finally block can restore it after the temporary
		// override.
		int frameStepBackup = 249909987 * this.sequenceState.frameStep;
		// The step is rewritten only when a frame step is set and client.frameLockFilter accepts
		// this sequence's index.
		if (frameStepBackup != -1 && client.frameLockFilter != null && client.frameLockFilter.test(163458875 * this.sequenceState.index)) {
			// Set the high flag bit and clamp the frame to one before the current cycle
			int frameToUse = Math.max((this.sequenceState.frameTime * 1668710195) - 1, 0);
			// Example: with frameStep 5 and frameTime 10, the step becomes 5 | Integer.MIN_VALUE |
			// (9 << 16); a frameTime of 0 clamps to 0, leaving just the flag bit and the step.
			this.sequenceState.frameStep = (frameStepBackup | Integer.MIN_VALUE | (frameToUse << 16)) * 1085309643;
		}
		try {
			ActorSpotAnimation spotAnim = this;
			int guard = -178304394;
			Model2 result;
			try {
				Model2 emptyModel;
				if (spotAnim.config == null) {
					if (guard >= 1118481) {
						throw new IllegalStateException();
					}
					emptyModel = null;
					return emptyModel;
				}
				if (-1675823537 * client.gameCycle < -982125955 * spotAnim.startCycle) {
					if (guard >= 1118481) {
						throw new IllegalStateException();
					}
					emptyModel = null;
					return emptyModel;
				}
				if (spotAnim.sequenceState.isFrameInWindow(30, 604749760)) {
					emptyModel = null;
					return emptyModel;
				}
				// The model is fetched while the overridden frameStep is in place, so frameStepOf
				// sees the locked frame.
				Model2 model = ObjectDefinitionLoader.loadObjectDefinition(1978294967 * spotAnim.id, -1141453521).getModelForLocation(AnimationState.frameStepOf(spotAnim.sequenceState, 1506555292), 677503036);
				if (null == model) {
					result = null;
					return result;
				}
				Model2.translateVertically(model, -(spotAnim.height * 148355747));
				if (spotAnim.config.getRenderMode((byte) 1) == 1) {
					model.alternateMode = true;
				}

				model.recolor(spotAnim.config.getRecolor(-402314115), (short) model.baseColor);
				model.setTransparency(spotAnim.config.getTransparency(-1073773374));
				Model2.translateVertically(model, spotAnim.config.getVerticalOffset(-31775092));
				result = model;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, new StringBuilder().append("rq.az(").append(')').toString());
			}

			return result;
		} finally {
			// Restores the saved step on every exit, including the early null returns and wrapped
			// exceptions, so the override never outlives this call.
			this.sequenceState.frameStep = frameStepBackup * 1085309643;
		}
	}

	public boolean checkLoaded(byte check) {
		try {
			return ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -1973177672).isReady(131656774);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, new StringBuilder().append("rq.ak(").append(')').toString());
		}
	}

	@Override
	protected int getFrameCount() {
		return this.config.getFrameCount((byte) -1);
	}

	@Override
	protected boolean hasModel() {
		if (null == this.config) {
			return false;
		}
		if (client.gameCycle * -1675823537 < this.startCycle * -982125955) {
			return false;
		}
		if (this.sequenceState.hasSequence(1417371311) && AnimationSequence.isBlocked(this.sequenceState.getSequenceAt(-525072712), AnimationState.frameStepOf(this.sequenceState, -1367295922), (byte) 103)) {
			return true;
		}

		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -844226481).getBuiltModel(-1161547696);
		if (model != null && null != model.faceData) {
			return true;
		}

		return false;
	}

	@Override
	protected boolean isSpriteReady() {
		if (null == this.config) {
			return false;
		}
		if (client.gameCycle * -1675823537 < this.startCycle * -982125955) {
			return false;
		}
		if (this.sequenceState.hasSequence(-400363954) && AnimationSequence.isBlocked(this.sequenceState.getSequenceAt(393237800), AnimationState.frameStepOf(this.sequenceState, -1453112016), (byte) 19)) {
			return true;
		}

		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(id * 1978294967, -1436661013).getBuiltModel(-809567135);
		if (model != null && null != model.faceData) {
			return true;
		}

		return false;
	}

	@Override
	protected final Model2 getModelC() {
		if (this.config == null) {
			return null;
		}
		if (-1675823537 * client.gameCycle < -982125955 * this.startCycle) {
			return null;
		}
		if (this.sequenceState.isFrameInWindow(30, 967664381)) {
			return null;
		}
		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(1978294967 * this.id, -1144770277).getModelForLocation(AnimationState.frameStepOf(this.sequenceState, -1771384501), 755042457);
		if (null == model) {
			return null;
		}
		Model2.translateVertically(model, -(this.height * 148355747));
		if (this.config.getRenderMode((byte) 1) == 1) {
			model.alternateMode = true;
		}
		model.recolor(this.config.getRecolor(-778244749), (short) model.baseColor);
		model.setTransparency(this.config.getTransparency(-1073773374));
		Model2.translateVertically(model, this.config.getVerticalOffset(-31775092));
		return model;
	}

	@Override
	protected final Model2 getModelD() {
		if (this.config == null) {
			return null;
		}
		if (-1675823537 * client.gameCycle < -982125955 * this.startCycle) {
			return null;
		}
		if (this.sequenceState.isFrameInWindow(30, 1516967558)) {
			return null;
		}
		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(1978294967 * this.id, -1357750987).getModelForLocation(AnimationState.frameStepOf(this.sequenceState, -1159308246), 708533907);
		if (null == model) {
			return null;
		}
		Model2.translateVertically(model, -(this.height * 148355747));
		if (this.config.getRenderMode((byte) 1) == 1) {
			model.alternateMode = true;
		}
		model.recolor(this.config.getRecolor(-117304951), (short) model.baseColor);
		model.setTransparency(this.config.getTransparency(-1073773374));
		Model2.translateVertically(model, this.config.getVerticalOffset(-31775092));
		return model;
	}

	@Override
	protected final Model2 getModelE() {
		if (this.config == null) {
			return null;
		}
		if (-1675823537 * client.gameCycle < -982125955 * this.startCycle) {
			return null;
		}
		if (this.sequenceState.isFrameInWindow(30, 816600252)) {
			return null;
		}
		Model2 model = ObjectDefinitionLoader.loadObjectDefinition(1978294967 * this.id, -892532677).getModelForLocation(AnimationState.frameStepOf(this.sequenceState, -1231191735), 1942637814);
		if (null == model) {
			return null;
		}
		Model2.translateVertically(model, -(this.height * 148355747));
		if (this.config.getRenderMode((byte) 1) == 1) {
			model.alternateMode = true;
		}
		model.recolor(this.config.getRecolor(-1102882614), (short) model.baseColor);
		model.setTransparency(this.config.getTransparency(-1073773374));
		Model2.translateVertically(model, this.config.getVerticalOffset(-31775092));
		return model;
	}

	//endregion - Methods
	//region Accessors

	@Override
	public int getId() {
		return this.id * 1978294967;
	}

	@Override
	public void setId(int id) {
		this.id = id * 1027742471;
	}

	@Override
	public int getHeight() {
		return this.height * 148355747;
	}

	@Override
	public void setHeight(int height) {
		this.height = height * 438028555;
	}

	@Override
	public int getStartCycle() {
		return this.startCycle * -982125955;
	}

	@Override
	public void setStartCycle(int startCycle) {
		this.startCycle = startCycle * 1315477205;
	}

	@Override
	public void setCycle(int cycle) {
		// Writes frameTime with -585264133; getCycle reads it back with 1668710195.
		this.sequenceState.frameTime = cycle * -585264133;
	}

	@Override
	public void setFrame(int frame) {
		// Overwrites frameStep directly; the next frameStepOf call and resolveModel's saved backup
		// both see this value.
		this.sequenceState.frameStep = frame * 1085309643;
	}

	@Override
	public int getFrame() {
		return this.sequenceState.frameStep * 249909987;
	}

	//endregion - Accessors

	//region Utility Methods

	@Override
	protected int getSequenceIndex() {
		// Returns the Actor's frame count rather than anything read from sequenceState.
		return this.config.getFrameCount((byte) -1);
	}

	//endregion - Utility Methods

}
