/*
 * Two static entry points that both pass the bytes to ClientScript.decodeScriptLegacy and return
 * its result.
 */
package unnamed;

/** Script decoding entry points. */
public class Scene {

	/** Decodes a client script (ClientScript.decodeScriptLegacy). */
	static ClientScript decodeScene(byte[] data, byte guard) {
		return ClientScript.decodeScriptLegacy(data);
	}

	static ClientScript decodeScript(byte[] data, byte guard) {
		return ClientScript.decodeScriptLegacy(data);
	}
}
