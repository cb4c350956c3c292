/*
 * Packet of type 15 holding 16-bit flags followed by a StringField; the flags are serialized
 * first, in little-endian order.
 */
package ir.tapsell.plus;

public class StringAttributePacket extends Packet {

	public final StringField text;
	public final int flags;

	public StringAttributePacket(String text, int flags) {
		super(15);
		this.text = new StringField(text);
		this.flags = flags;
	}
	
	public StringAttributePacket(byte[] bytes, int offset) {
		super(15);
		// The 0xFF00 mask drops the sign extension of the high byte; for example, bytes 0x34 and
		// 0x12 give 0x1234.
		flags = (bytes[offset] & 0xFF) | ((bytes[offset + 1] << 8) & 0xFF00);
		offset += 2;
		text = new StringField(bytes, offset);
	}
	
	@Override
	public final byte[] toBytes() {
		byte[] data = new byte[getSize()];
		data[0] = (byte) flags;
		// Only the low 16 bits of flags are written.
		data[1] = (byte) (flags >> 8);
		text.writeTo(2, data);
		return data;
	}

	@Override
	public final int getSize() {
		return text.length + 3;
	}

	public final String getString() {
		return text.value;
	}

	public final int getFlags() {
		return flags;
	}

}
