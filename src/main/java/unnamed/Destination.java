/*
 * Describes one destination: a group, a mode and a flag, all taken from packed bits of a flags
 * int, plus fields whose meaning depends on the mode's type code. Type code 1 uses kind, index and
 * subIndex, 2 uses value, and 3 uses originX, yOrigin and the two extents. The read methods fill
 * these from a BitPacketBuffer, and the copy methods move only the fields that match the current
 * mode. setTarget and setPosition switch to the EXPLICIT mode from a 24-bit target, and the reset
 * methods restore every field to its default.
 */
package unnamed;

public class Destination {

	/**
	 * Lookup tables indexed by the packed bits of the flags argument in the read methods.
	 */
	static final DestinationGroup[] GROUPS = GroupTable.getGroups((byte) 0);
	static final DestinationMode[] MODES = DestinationMode.getModes(-29007221);
	static final DestinationKind[] KINDS = KindTable.load((byte) 30);
	static final int MAX_TYPE_COUNT = 13;
	static String defaultName;
	static int counter;
	DestinationGroup group;
	DestinationMode mode;
	boolean flag;
	DestinationKind kind;
	int index;
	int subIndex;
	int originX;
	int yOrigin;
	int extentX;
	int extentY;
	int value;

	/**
	 * Example: flags 75 gives group index 75 & 7 = 3, mode index (75 >> 3) & 7 = 1 and flag (75 >>
	 * 6) & 1 = 1. Which fields follow in the buffer depends on the chosen mode's type code. Fields
	 * for other codes keep their old values, and a type code outside 1 to 3 reads nothing more.
	 */
	void readFull(int flags, BitPacketBuffer buffer) {
		// the low three bits pick the group, the next three the mode, bit 6 the flag
		this.group = (DestinationGroup) Status.findByIndex(GROUPS, flags & 7, 189272821);
		this.mode = (DestinationMode) Status.findByIndex(MODES, flags >> 3 & 7, -589996030);
		this.flag = 1 == (flags >> 6 & 1);
		int packed;
		// The switch uses the mode just looked up, so the mode must be decoded before the buffer
		// is read any further.
		switch (this.mode.typeCode * 124918021) {
			case 1:
				this.kind = (DestinationKind) Status.findByIndex(KINDS, ByteStream.readBigSmartStatic(buffer, (byte) -73), 1034713986);
				this.index = buffer.readUnsignedSmartNeg((byte) -82) * 1672039261;
				this.subIndex = ByteStream.readBigSmartStatic(buffer, (byte) -1) * 1321528339;
				break;
			case 2:
				this.value = ByteStream.readBigSmartStatic(buffer, (byte) -58) * 1215197091;
				break;
			case 3:
				this.originX = ByteStream.readBigSmartStatic(buffer, (byte) 5) * -1341950899;
				this.yOrigin = ByteStream.readBigSmartStatic(buffer, (byte) 74) * -701415113;
				// One packed value carries both extents: the low four bits go to extentX and the
				// next four to extentY. For example, 82 gives 2 and 5.
				packed = ByteStream.readBigSmartStatic(buffer, (byte) -26);
				this.extentX = 23144171 * (packed & 15);
				this.extentY = -648842437 * (packed >> 4 & 15);
		}

	}

	/**
	 * Does the same work as resetDefaults and resetDefaultsNow, but any RuntimeException is
	 * wrapped.
	 */
	void resetFlags(int dummy) {

		try {
			this.group = DestinationGroup.DEFAULT;
			this.mode = DestinationMode.DEFAULT_MODE;
			this.flag = false;
			this.kind = DestinationKind.NONE;
			// Each int field is written through a fixed multiplier that every writer of that field
			// shares. Index, for example, is set to 1672039261 times the value on each write and
			// reset to its negative, so a new writer must use the same constant.
			this.index = -1672039261;
			this.subIndex = -1321528339;
			this.originX = 1341950899;
			this.yOrigin = 701415113;
			this.extentX = -23144171;
			this.extentY = 648842437;
			this.value = -1215197091;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "bb.ak(" + ')');
		}
	}

	void resetDefaultsNow() {
		this.group = DestinationGroup.DEFAULT;
		this.mode = DestinationMode.DEFAULT_MODE;
		this.flag = false;
		this.kind = DestinationKind.NONE;
		this.index = -1672039261;
		this.subIndex = -1321528339;
		this.originX = 1341950899;
		this.yOrigin = 701415113;
		this.extentX = -23144171;
		this.extentY = 648842437;
		this.value = -1215197091;
	}

	/**
	 * Decodes like readFull, but when bit 6 of flags is set and check is 12 or more, it throws
	 * IllegalStateException instead of setting the flag. Group and mode are already replaced by
	 * then.
	 */
	void decodeFrom(int flags, BitPacketBuffer buffer, byte check) {

		try {
			this.group = (DestinationGroup) Status.findByIndex(GROUPS, flags & 7, 1351801247);
			this.mode = (DestinationMode) Status.findByIndex(MODES, flags >> 3 & 7, 1240651486);
			if (1 == (flags >> 6 & 1)) {
				if (check >= 12) {
					throw new IllegalStateException();
				}

				this.flag = true;
			} else {
				this.flag = false;
			}
			int packed;
			switch (this.mode.typeCode * 124918021) {
				case 1:
					this.kind = (DestinationKind) Status.findByIndex(KINDS, ByteStream.readBigSmartStatic(buffer, (byte) -38), 191720827);
					this.index = buffer.readUnsignedSmartNeg((byte) -43) * 1672039261;
					this.subIndex = ByteStream.readBigSmartStatic(buffer, (byte) 20) * 1321528339;
					break;
				case 2:
					this.value = ByteStream.readBigSmartStatic(buffer, (byte) -36) * 1215197091;
					break;
				case 3:
					this.originX = ByteStream.readBigSmartStatic(buffer, (byte) 92) * -1341950899;
					this.yOrigin = ByteStream.readBigSmartStatic(buffer, (byte) 4) * -701415113;
					packed = ByteStream.readBigSmartStatic(buffer, (byte) -16);
					this.extentX = 23144171 * (packed & 15);
					this.extentY = -648842437 * (packed >> 4 & 15);
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "bb.az(" + ')');
		}
	}

	/**
	 * Combines two halves as low + (high << 16). The value 16777215 means no target. Below 65536
	 * gives SMALL with the value as index; otherwise LARGE with 65536 subtracted, so low 5 and
	 * high 1 give LARGE with index 5. When SCRIPT_TYPE differs from -1106240719, the no-target
	 * paths throw. The small-target path returns with mode already EXPLICIT and kind and index
	 * untouched.
	 */
	void setTarget(int low, int high, int SCRIPT_TYPE) {

		try {
			int target = low + (high << 16);
			if (16777215 == target) {
				if (SCRIPT_TYPE != -1106240719) {
					throw new IllegalStateException();
				}

				target = -1;
			}

			this.mode = DestinationMode.EXPLICIT;
			if (target == -1) {
				if (SCRIPT_TYPE != -1106240719) {
					throw new IllegalStateException();
				}

				this.kind = DestinationKind.NONE;
				this.index = -1672039261;
			} else if (target < 65536) {
				if (SCRIPT_TYPE != -1106240719) {
					return;
				}

				this.kind = DestinationKind.SMALL;
				this.index = 1672039261 * target;
			} else {
				this.kind = DestinationKind.LARGE;
				this.index = 1672039261 * (target - 65536);
			}

			// Every path that gets here resets subIndex, so an explicit target never keeps an old
			// subIndex.
			this.subIndex = -1321528339;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "bb.ae(" + ')');
		}
	}

	void clearTarget(byte dummy) {

		try {
			this.kind = DestinationKind.NONE;
			this.index = -1672039261;
			this.subIndex = -1321528339;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "bb.ah(" + ')');
		}
	}

	/**
	 * Same mapping as setTarget with no extra check: 300 with high 0 gives SMALL index 300, and
	 * 16777215 clears the target.
	 */
	void setPosition(int low, int high) {
		int target = low + (high << 16);
		if (16777215 == target) {
			target = -1;
		}

		this.mode = DestinationMode.EXPLICIT;
		if (target == -1) {
			this.kind = DestinationKind.NONE;
			this.index = -1672039261;
		} else if (target < 65536) {
			this.kind = DestinationKind.SMALL;
			this.index = 1672039261 * target;
		} else {
			this.kind = DestinationKind.LARGE;
			this.index = 1672039261 * (target - 65536);
		}

		this.subIndex = -1321528339;
	}

	/**
	 * Copying onto itself does nothing. Otherwise only the fields that belong to the source mode's
	 * type code are copied, and this object's other mode-specific fields keep their old values.
	 * copyFromOther and copyFromTyped do the same.
	 */
	void copyFrom(Destination other) {
		if (other == this) {
			return;
		} else {
			this.group = other.group;
			this.mode = other.mode;
			this.flag = other.flag;
			switch (this.mode.typeCode * 124918021) {
				case 1:
					this.kind = other.kind;
					this.index = other.index * 1;
					this.subIndex = other.subIndex * 1;
					break;
				case 2:
					this.value = other.value * 1;
					break;
				case 3:
					this.originX = other.originX * 1;
					this.yOrigin = 1 * other.yOrigin;
					this.extentX = 1 * other.extentX;
					this.extentY = 1 * other.extentY;
			}

		}
	}

	void resetDefaults() {
		this.group = DestinationGroup.DEFAULT;
		this.mode = DestinationMode.DEFAULT_MODE;
		this.flag = false;
		this.kind = DestinationKind.NONE;
		this.index = -1672039261;
		this.subIndex = -1321528339;
		this.originX = 1341950899;
		this.yOrigin = 701415113;
		this.extentX = -23144171;
		this.extentY = 648842437;
		this.value = -1215197091;
	}

	void copyFromOther(Destination other) {
		if (other == this) {
			return;
		} else {
			this.group = other.group;
			this.mode = other.mode;
			this.flag = other.flag;
			switch (this.mode.typeCode * 124918021) {
				case 1:
					this.kind = other.kind;
					this.index = other.index * 1;
					this.subIndex = other.subIndex * 1;
					break;
				case 2:
					this.value = other.value * 1;
					break;
				case 3:
					this.originX = other.originX * 1;
					this.yOrigin = 1 * other.yOrigin;
					this.extentX = 1 * other.extentX;
					this.extentY = 1 * other.extentY;
			}

		}
	}

	void copyFromTyped(Destination other) {
		if (other == this) {
			return;
		} else {
			this.group = other.group;
			this.mode = other.mode;
			this.flag = other.flag;
			switch (this.mode.typeCode * 124918021) {
				case 1:
					this.kind = other.kind;
					this.index = other.index * 1;
					this.subIndex = other.subIndex * 1;
					break;
				case 2:
					this.value = other.value * 1;
					break;
				case 3:
					this.originX = other.originX * 1;
					this.yOrigin = 1 * other.yOrigin;
					this.extentX = 1 * other.extentX;
					this.extentY = 1 * other.extentY;
			}

		}
	}

	void readAlt(int flags, BitPacketBuffer buffer) {
		this.group = (DestinationGroup) Status.findByIndex(GROUPS, flags & 7, -345572178);
		this.mode = (DestinationMode) Status.findByIndex(MODES, flags >> 3 & 7, 164093683);
		this.flag = 1 == (flags >> 6 & 1);
		int packed;
		switch (this.mode.typeCode * 124918021) {
			case 1:
				this.kind = (DestinationKind) Status.findByIndex(KINDS, ByteStream.readBigSmartStatic(buffer, (byte) -61), 655494138);
				this.index = buffer.readUnsignedSmartNeg((byte) -117) * 1672039261;
				this.subIndex = ByteStream.readBigSmartStatic(buffer, (byte) 5) * 1321528339;
				break;
			case 2:
				this.value = ByteStream.readBigSmartStatic(buffer, (byte) -104) * 1215197091;
				break;
			case 3:
				this.originX = ByteStream.readBigSmartStatic(buffer, (byte) 77) * -1341950899;
				this.yOrigin = ByteStream.readBigSmartStatic(buffer, (byte) -13) * -701415113;
				packed = ByteStream.readBigSmartStatic(buffer, (byte) 17);
				this.extentX = 23144171 * (packed & 15);
				this.extentY = -648842437 * (packed >> 4 & 15);
		}

	}

	/**
	 * Same copy as copyFrom, but a self-copy with check of 1 or more throws IllegalStateException,
	 * and any RuntimeException is wrapped.
	 */
	void copyChecked(Destination other, byte check) {

		try {
			if (other == this) {
				if (check >= 1) {
					throw new IllegalStateException();
				}
			} else {
				this.group = other.group;
				this.mode = other.mode;
				this.flag = other.flag;
				switch (this.mode.typeCode * 124918021) {
					case 1:
						this.kind = other.kind;
						this.index = other.index * 1;
						this.subIndex = other.subIndex * 1;
						break;
					case 2:
						this.value = other.value * 1;
						break;
					case 3:
						this.originX = other.originX * 1;
						this.yOrigin = 1 * other.yOrigin;
						this.extentX = 1 * other.extentX;
						this.extentY = 1 * other.extentY;
				}

			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "bb.ag(" + ')');
		}
	}

	/**
	 * Same bit layout and mode-dependent reads as readFull; readAlt and readNext follow it too.
	 */
	void readFrom(int flags, BitPacketBuffer buffer) {
		this.group = (DestinationGroup) Status.findByIndex(GROUPS, flags & 7, 1777513100);
		this.mode = (DestinationMode) Status.findByIndex(MODES, flags >> 3 & 7, 1616363458);
		this.flag = 1 == (flags >> 6 & 1);
		int packed;
		switch (this.mode.typeCode * 124918021) {
			case 1:
				this.kind = (DestinationKind) Status.findByIndex(KINDS, ByteStream.readBigSmartStatic(buffer, (byte) -25), 82737752);
				this.index = buffer.readUnsignedSmartNeg((byte) -66) * 1672039261;
				this.subIndex = ByteStream.readBigSmartStatic(buffer, (byte) -80) * 1321528339;
				break;
			case 2:
				this.value = ByteStream.readBigSmartStatic(buffer, (byte) -27) * 1215197091;
				break;
			case 3:
				this.originX = ByteStream.readBigSmartStatic(buffer, (byte) 3) * -1341950899;
				this.yOrigin = ByteStream.readBigSmartStatic(buffer, (byte) 75) * -701415113;
				packed = ByteStream.readBigSmartStatic(buffer, (byte) -75);
				this.extentX = 23144171 * (packed & 15);
				this.extentY = -648842437 * (packed >> 4 & 15);
		}

	}

	void readNext(int flags, BitPacketBuffer buffer) {
		this.group = (DestinationGroup) Status.findByIndex(GROUPS, flags & 7, 542592725);
		this.mode = (DestinationMode) Status.findByIndex(MODES, flags >> 3 & 7, 1739675834);
		this.flag = 1 == (flags >> 6 & 1);
		int packed;
		switch (this.mode.typeCode * 124918021) {
			case 1:
				this.kind = (DestinationKind) Status.findByIndex(KINDS, ByteStream.readBigSmartStatic(buffer, (byte) 44), 488085977);
				this.index = buffer.readUnsignedSmartNeg((byte) -51) * 1672039261;
				this.subIndex = ByteStream.readBigSmartStatic(buffer, (byte) 11) * 1321528339;
				break;
			case 2:
				this.value = ByteStream.readBigSmartStatic(buffer, (byte) 41) * 1215197091;
				break;
			case 3:
				this.originX = ByteStream.readBigSmartStatic(buffer, (byte) -30) * -1341950899;
				this.yOrigin = ByteStream.readBigSmartStatic(buffer, (byte) -39) * -701415113;
				packed = ByteStream.readBigSmartStatic(buffer, (byte) 15);
				this.extentX = 23144171 * (packed & 15);
				this.extentY = -648842437 * (packed >> 4 & 15);
		}

	}

	void setTargetFinal() {
		this.kind = DestinationKind.LARGE;
		this.extentX = -1672039261;
		this.yOrigin = -1321528339;
	}

	public static void clearTargetOf(Destination destination) {
		if (destination == null) {
			destination.setTargetFinal();
		}

		// Leaves the same state as clearTargetFields: kind NONE with index and subIndex reset,
		// while group, mode and the other fields are untouched.
		destination.kind = DestinationKind.NONE;
		destination.index = -1672039261;
		destination.subIndex = -1321528339;
	}

	/**
	 * Sets only group, mode, kind, originX and value. index, subIndex, yOrigin and the extents
	 * start at Java's zero default rather than the reset values, so resetDefaults gives a
	 * different state from a fresh object.
	 */
	Destination() {
		this.group = DestinationGroup.DEFAULT;
		this.mode = DestinationMode.DEFAULT_MODE;
		this.kind = DestinationKind.NONE;
		this.originX = 1341950899;
		this.value = -1215197091;
	}

	/**
	 * Switches to the VALUE mode and stores value and flag. kind, index and the position fields
	 * are left as they were.
	 */
	void setMode(int value, boolean flag, int dummy) {

		try {
			this.mode = DestinationMode.VALUE;
			this.value = 1215197091 * value;
			this.flag = flag;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "bb.av(" + ')');
		}
	}

	void clearTargetFields() {
		this.kind = DestinationKind.NONE;
		this.index = -1672039261;
		this.subIndex = -1321528339;
	}

	/**
	 * Stores the two archives and the flag in static fields of ListEntry, SeedSource and
	 * ConfigHolder; nothing on Destination itself changes.
	 */
	public static void installCallbacks(Archive archive, Archive config, boolean enabled, int dummy) {

		try {
			ListEntry.archive = archive;
			SeedSource.config = config;
			ConfigHolder.enabled = enabled;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "bb.ag(" + ')');
		}
	}
}
