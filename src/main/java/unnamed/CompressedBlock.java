/*
 * Stores a group's bytes in one field: every setter replaces data and every getter returns that
 * same array, so the header, body and footer getters all give the whole block.
 */
package unnamed;

/**
 * The ByteSource2 that holds one group's (or file's) bytes when they are longer than 136 bytes.
 * Every setter stores the array and every getter returns it.
 */
public class CompressedBlock extends ByteSource2 {
	/**
	 * Held by reference as given, so a caller that changes its array afterwards also changes what
	 * the getters return.
	 */
	byte[] data;

	CompressedBlock() {
	}

	public void load(byte[] data) {
		this.data = data;
	}

	@Override
	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	byte[] getData(int check) {
		return data;
	}

	@Override
	public void setPayload(byte[] data) {
		this.data = data;
	}

	@Override
	byte[] getBuffer() {
		return data;
	}

	@Override
	byte[] getHeader() {
		return data;
	}

	@Override
	byte[] getFooter() {
		return data;
	}

	@Override
	byte[] getBody() {
		return data;
	}

	@Override
	public void writeChunk(byte[] data, byte check) {
		this.data = data;
	}

	@Override
	public void setBuffer(byte[] data) {
		this.data = data;
	}

	@Override
	public void setTail(byte[] data) {
		this.data = data;
	}

	@Override
	public void setBody(byte[] data) {
		this.data = data;
	}
}
