/*
 * Builds outgoing chat packets and resets display settings. buildCommandPacket strips an optional
 * color prefix, or a pattern prefix with its digit list, and then an optional effect prefix. It
 * writes the resulting codes, the pattern digits and the remaining text after a placeholder byte
 * that it fills with the body length at the end. parseHexSuffix serves only the pattern case.
 * resetClientState sets the resizable flag and canvas limits locally, then sends the window mode
 * and canvas size in a WINDOW_MODE packet once the game state is far enough along and a cipher
 * exists.
 */
package unnamed;

public class OptionCodes {
	/**
	 * Thirty-six ints; none of this file's methods read them.
	 */
	public static final int[] colorPalette;

	static {
		colorPalette = new int[] {16777215, 14942979, 16747520, 16772352, 32806, 2375822, 7547266, 16720268, 11884176, 5261772, 10724259, 13970688, 15693351, 16577588, 494960, 2208255, 10178454, 16756679, 13722276, 8105443, 16751190, 2543274, 7591918, 10246609, 10021057, 11894492, 2894892, 9699842, 6371605, 13680896, 4882723, 14504, 8388736, 14025328, 10682978, 4004472};
	}

	static final int MAX_PATTERN_LENGTH = 8;
	/**
	 * Color codes 0 to 12 come from the thirteen fixed prefixes.
	 */
	public static final int COLOR_PREFIX_COUNT = 13;
	/**
	 * Equals 12 plus MAX_PATTERN_LENGTH, the highest code a full eight-digit pattern produces.
	 */
	public static final int MAX_COLOR_CODE = 20;

	public static PooledBuffer buildCommandPacket(int chatType, String message, ContentType contentType, int extraValue) {
		PooledBuffer packet = PooledBuffer.acquireByLevel(PacketType.CHAT_MESSAGE, client.packetWriter.cipher);
		// Placeholder for the body length; lengthStart is taken after it, so the count excludes
		// this byte.
		packet.buffer.writeByte(0, 1850118584);
		int lengthStart = packet.buffer.offset * -661977895;
		packet.buffer.writeByte(chatType, -969317230);
		// Prefixes are matched on a lowercase copy, but the cut is made on the original, so the
		// remaining text keeps its case. Checks run in order and the first match wins.
		String lowerMessage = message.toLowerCase();
		int colorCode = 0;
		byte[] patternColors = null;
		if (lowerMessage.startsWith(OptionPrefixes.colorPrefix0)) {
			colorCode = 0;
			message = message.substring(OptionPrefixes.colorPrefix0.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix1)) {
			colorCode = 1;
			message = message.substring(OptionPrefixes.colorPrefix1.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix2)) {
			colorCode = 2;
			message = message.substring(OptionPrefixes.colorPrefix2.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix3)) {
			colorCode = 3;
			message = message.substring(OptionPrefixes.colorPrefix3.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix4)) {
			colorCode = 4;
			message = message.substring(OptionPrefixes.colorPrefix4.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix5)) {
			colorCode = 5;
			message = message.substring(OptionPrefixes.colorPrefix5.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix6)) {
			colorCode = 6;
			message = message.substring(OptionPrefixes.colorPrefix6.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix7)) {
			colorCode = 7;
			message = message.substring(OptionPrefixes.colorPrefix7.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix8)) {
			colorCode = 8;
			message = message.substring(OptionPrefixes.colorPrefix8.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix9)) {
			colorCode = 9;
			message = message.substring(OptionPrefixes.colorPrefix9.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix10)) {
			colorCode = 10;
			message = message.substring(OptionPrefixes.colorPrefix10.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix11)) {
			colorCode = 11;
			message = message.substring(OptionPrefixes.colorPrefix11.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.colorPrefix12)) {
			colorCode = 12;
			message = message.substring(OptionPrefixes.colorPrefix12.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.patternPrefix)) {
			// The digits map to values 0 to 35, and the code is 12 plus the digit count, so three
			// digits give 15. The cut skips the prefix, the digits and one more character for ':'.
			// If parsing fails, the code stays 0 and the text is sent uncut.
			patternColors = parseHexSuffix(lowerMessage);
			if (null != patternColors) {
				colorCode = patternColors.length + 12;
				message = message.substring(OptionPrefixes.patternPrefix.length() + patternColors.length + 1);
			}
		}

		// Lowercased again because the message may have just been cut.
		lowerMessage = message.toLowerCase();
		byte effectCode = 0;
		if (lowerMessage.startsWith(OptionPrefixes.effectPrefix1)) {
			effectCode = 1;
			message = message.substring(OptionPrefixes.effectPrefix1.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.effectPrefix2)) {
			effectCode = 2;
			message = message.substring(OptionPrefixes.effectPrefix2.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.effectPrefix3)) {
			effectCode = 3;
			message = message.substring(OptionPrefixes.effectPrefix3.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.effectPrefix4)) {
			effectCode = 4;
			message = message.substring(OptionPrefixes.effectPrefix4.length());
		} else if (lowerMessage.startsWith(OptionPrefixes.effectPrefix5)) {
			effectCode = 5;
			message = message.substring(OptionPrefixes.effectPrefix5.length());
		}

		// Body order: color code, effect code, pattern digit bytes if any, then the text.
		packet.buffer.writeByte(colorCode, 1852531826);
		packet.buffer.writeByte(effectCode, -2015557334);
		if (patternColors != null) {
			for (int i = 0; i < patternColors.length; ++i) {
				packet.buffer.writeByte(patternColors[i], -1137020969);
			}
		}

		TextEncoder.writeString(packet.buffer, message, 2098198733);
		// The extra byte is written only for the targeted chat type.
		if (chatType == ObjectTypes.targetedType.getId(-1197140574)) {
			packet.buffer.writeByte(extraValue, -1028032559);
		}

		// Passes the bytes written since the placeholder. For example, chatType, two code bytes,
		// three pattern bytes and a 6-byte encoded string give 12.
		ByteStream.writeByteBackwardStatic(packet.buffer, packet.buffer.offset * -661977895 - lengthStart, -1985735820);
		return packet;
	}

	// Reads the base-36 digits that follow the pattern prefix, up to the ':' separator.
	static byte[] parseHexSuffix(String text) {
		byte digitBase = 48;
		byte letterBase = 87;
		int prefixLength = OptionPrefixes.patternPrefix.length();
		byte capacity = 8;
		byte[] digits = new byte[capacity];
		int count = 0;
		while (true) {
			// Reaching the end of the text before a ':' returns null.
			if (count + prefixLength < text.length()) {
				char ch = text.charAt(count + prefixLength);
				byte value;
				if (':' == ch) {
					// A ':' directly after the prefix gives null, so an empty digit list is not a
					// pattern.
					if (count == 0) {
						break;
					}

					byte[] result = new byte[count];
					System.arraycopy(digits, 0, result, 0, count);
					return result;
				}

				// A ninth digit makes the parse fail with null.
				if (digits.length == count) {
					break;
				}

				if (ch >= '0' && ch <= '9') {
					value = (byte)(ch - 48);
				} else {
					// Any character other than 0 to 9 or a lowercase letter ends the parse with
					// null; the caller passes lowercased text.
					if (ch < 'a' || ch > 'z') {
						break;
					}

					// 'a' (97) maps to 10 and 'z' to 35.
					value = (byte)(ch - 87);
				}

				digits[count++] = value;
				continue;
			}

			return null;
		}

		return null;
	}

	/**
	 * Throwing on construction keeps the class static-only.
	 */
	OptionCodes() throws Throwable {
		throw new Error();
	}

	static void resetClientState(int mode, byte guard) {
		try {
			// Resets the display change time and applies the resizable flag before the canvas
			// limits are chosen.
			client.displayChangeTime = 0L;
			if (mode >= 2) {
				if (guard == 1) {
					throw new IllegalStateException();
				}

				client.isResizable = true;
				client.refreshDisplay(-1);
			} else {
				client.isResizable = false;
				client.refreshDisplay(-1);
			}

			// Window mode 1 caps the canvas at 765×503; any other mode allows up to 7680×2160.
			if (ClientState.getWindowMode(-692035374) == 1) {
				if (guard == 1) {
					throw new IllegalStateException();
				}

				ClientHolder.gameShell.setMaxCanvasSize(765, 503, (byte)0);
			} else {
				ClientHolder.gameShell.setMaxCanvasSize(7680, 2160, (byte)0);
			}

			// Below game state 25, or without a packet writer and cipher, only the local changes
			// above take effect.
			if (-2109904285 * client.gameState >= 25) {
				if (guard == 1) {
					return;
				}

				if (null != client.packetWriter) {
					if (guard == 1) {
						throw new IllegalStateException();
					}

					if (null != client.packetWriter.cipher) {
						PooledBuffer packet = PooledBuffer.acquireByLevel(PacketType.WINDOW_MODE, client.packetWriter.cipher);
						packet.buffer.writeByte(ClientState.getWindowMode(825243381), 328412247);
						// Width is sent before height, both through writeShortC.
						packet.buffer.writeShortC(WorldState.canvasWidth * 1505978507, -69544175);
						packet.buffer.writeShortC(2096610047 * LoginState.canvasHeight, -647007251);
						client.packetWriter.sendPacket(packet, -2117545746);
					}
				}
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ys.cf(" + ')');
		}
	}
}
