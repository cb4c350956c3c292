/*
 * A type-7 Packet that carries a 16-bit code and a text payload held in a PayloadBuffer. It is
 * built either from a code and string for sending, or decoded from received bytes at a given
 * offset.
 */
package ir.tapsell.plus;

// Encoded as a two-byte little-endian code followed by the payload bytes.
public class CodedStringPacket extends Packet{
	public final int code;
	public final PayloadBuffer payload;
	public CodedStringPacket(int code){
		this(code, "");
	}
	public CodedStringPacket(int code, String text){
		super(7);
		this.code = code;
		// getBytes uses the platform default charset.
		this.payload = new PayloadBuffer(text.getBytes());
	}
	public CodedStringPacket(byte[] bytes, int i){
		super(7);
		int code = bytes[i] & 0x00ff;
		// The mask drops the sign extension of the shifted byte. Bytes 0x34, 0x12 decode to
		// 0x1234, which is 4660.
		code |= (bytes[i + 1] << 8) & 0xff00;
		this.code = code;
		this.payload = new PayloadBuffer(bytes, i + 2);
	}
	@Override
	public final byte[] encode() {
		byte[] array = new byte[getSize()];
		// Only the low 16 bits of code are written.
		array[0] = (byte) this.code;
		array[1] = (byte) (this.code >> 8);
		int i = 2;
		for(byte b: payload.toBytes()){
			array[i]  = b;
			i++;
		}
		return array;
	}

	@Override
	public final int getSize() {
		// Four bytes more than the payload: two hold the code, and the last two are never written
		// by encode, so they stay zero.
		return payload.length + 4;
	}
	public final int getCode() {
		return code;
	}
	public final String getPayload() {
		return payload.readString(5);
	}
	public final int getPayloadInt() {
		// Throws NumberFormatException when the payload text is not a decimal integer.
		return Integer.parseInt(payload.readString(5));
	}

	@Override
	public final String toString() {
		return payload.readString(5);
	}
}
