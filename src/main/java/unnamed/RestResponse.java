/*
 * Holds an HTTP reply read from an HttpURLConnection, with its status code, status message, header
 * map and body text. It can also hold a message-only reply with null headers and an empty body.
 * Every code getter multiplies the stored field by the same constant the constructor uses when
 * picking a stream. Two unrelated helpers sit alongside: one maps a map zoom level to a
 * percentage, the other mirrors a sprite's pixels left to right.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;

import net.runelite.api.worldmap.WorldMap;

public class RestResponse {

	final Map headers;
	final String message;
	public static final int HTTP_CONTINUE_CODE = 101;
	public static final int CODE_TWO = 2;
	final String body;
	// stored encoded; multiplied by 1586408085 when read
	final int code;
	static final int CODE_1007 = 1007;

	public Map getHeaders() {
		return headers;
	}

	/**
	 * Message-only reply that RestRequest builds for stored text or errors. Headers stay null, so
	 * callers of getHeaders must handle null.
	 */
	RestResponse(String message) {
		this.code = -868866224;
		this.message = message;
		this.headers = null;
		body = "";
	}

	public static String getMessage(RestResponse response) {
		if (response == null)
			response.getMessage();
		return response.message;
	}

	public String getMessage() {
		return message;
	}

	RestResponse(HttpURLConnection connection) throws IOException {
		code = connection.getResponseCode() * 738709693;
		message = connection.getResponseMessage();
		this.headers = connection.getHeaderFields();
		StringBuilder builder = new StringBuilder();
		// Codes of 300 and above read the error stream, so 404 reads the error body and 200 reads
		// the normal one. A null error stream leaves the body empty.
		Object stream = 1586408085 * RestResponse.this.code >= 300 ? connection.getErrorStream() : connection.getInputStream();
		if (stream != null) {
			InputStreamReader reader = new InputStreamReader((InputStream) stream);
			BufferedReader bufferedReader = new BufferedReader(reader);

			String line;
			// readLine drops line terminators, so a multi-line body is joined with no separators.
			while ((line = bufferedReader.readLine()) != null) {
				builder.append(line);
			}

			((InputStream) stream).close();
		}

		this.body = builder.toString();
	}

	public static int codeOf(RestResponse response, byte flag) {
		if (response == null)
			response.getCode(flag);
		try {
			return response.code * 1586408085;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qx.ak(" + ')');
		}
	}

	public Map getHeaders(int guard) {
		try {
			return headers;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qx.az(" + ')');
		}
	}

	public String getBody(byte guard) {
		try {
			return body;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qx.av(" + ')');
		}
	}

	public int getCode() {
		return code * 1586408085;
	}

	public Map getHeaders2() {
		return headers;
	}

	/**
	 * Uses exact double comparison: 1.0 gives 25, 1.5 gives 37, 2.0 gives 50, 3.0 gives 75 and 4.0
	 * gives 100. Any other value, such as 2.5, gives 200.
	 */
	public static int mapZoomPercent(Handle map) {
		if (map == null)
			((WorldMap) map).getWorldMapData();

		if (1.0 == map.zoom) {
			return 25;
		} else if (1.5 == map.zoom) {
			return 37;
		} else if (2.0 == map.zoom) {
			return 50;
		} else if (map.zoom == 3.0) {
			return 75;
		} else {
			return 4.0 == map.zoom ? 100 : 200;
		}
	}

	public Map getHeaders3() {
		return this.headers;
	}

	public static void rotateRaster(EntryArray sprite) {
		if (sprite == null)
			sprite.normalize();

		// The flip goes into a fresh array of width times height pixels, so a row a,b,c becomes
		// c,b,a.
		int[] pixels = new int[sprite.width * sprite.height];
		int index = 0;

		// mirror each row horizontally
		for (int y = 0; y < sprite.height; ++y) {
			for (int x = sprite.width - 1; x >= 0; --x) {
				pixels[index++] = sprite.pixels[x + y * sprite.width];
			}
		}

		sprite.pixels = pixels;
		// Keeps the same gap on the opposite side of the full canvas: maxWidth 10, width 4 and
		// offsetX 1 give offsetX 5.
		sprite.offsetX = sprite.maxWidth - sprite.width - sprite.offsetX;
	}

	public String getMessage(int guard) {
		try {
			return message;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qx.ag(" + ')');
		}
	}

	public int getCode(byte guard) {
		try {
			return code * 1586408085;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qx.ak(" + ')');
		}
	}
}
