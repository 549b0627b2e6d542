package unnamed;

import java.awt.Graphics;

/**
 * String codec: every write path ends in writeCString and every read path in readStringStaticB,
 * so the tagged, untagged and bare forms put the same bytes on the stream. The guard arguments
 * change nothing.
 */
final class StringCodec implements ValueCodec {
	public static void paintCanvas(WidgetLoader loader, Graphics graphics) {
		loader.canvas.paint(graphics);
	}

	@Override
	public void writeBare(Object value, ByteStream stream) {
		this.writeStringFlagged((String)value, stream, (byte)95);
	}

	/**
	 * A failure while writing is rethrown wrapped, tagged with this method's name, so the caller
	 * sees where it came from.
	 */
	void writeStringFlagged(String value, ByteStream stream, byte guard) {
		try {
			stream.writeCString(value, 2074380416);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yr.ak(" + ')');
		}
	}

	@Override
	public Object readTagged(ByteStream stream, int guard) {
		try {
			return ByteStream.readStringStaticB(stream, 1094555303);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yr.ag(" + ')');
		}
	}

	@Override
	public void writeTagged(Object value, ByteStream stream, byte guard) {
		try {
			this.writeStringFlagged((String)value, stream, (byte)87);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "yr.az(" + ')');
		}
	}

	@Override
	public Object readUntagged(ByteStream stream) {
		return ByteStream.readStringStaticB(stream, -951695631);
	}

	void writeStringRaw(String value, ByteStream stream) {
		stream.writeCString(value, -518622557);
	}

	@Override
	public void writeValue(Object value, ByteStream stream) {
		this.writeStringFlagged((String)value, stream, (byte)31);
	}

	@Override
	public Object readValue(ByteStream stream) {
		return ByteStream.readStringStaticB(stream, -1973783745);
	}

	void writeStringUnsafe(String value, ByteStream stream) {
		stream.writeCString(value, 1245531223);
	}

    /** A C string from buf, cut to at most maxLength characters. */
    static String decode(ByteStream buf, int maxLength, int guard) {
        String text = ByteStream.readStringStaticB(buf, 0);
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
