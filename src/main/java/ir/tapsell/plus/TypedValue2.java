/*
 * Stores a named value as a string together with a type code. toBytes converts it to big-endian
 * binary form: 4 bytes for int and float, 8 bytes for long and double, or the string's bytes for
 * type 5.
 */
package ir.tapsell.plus;

import java.nio.ByteBuffer;

public class TypedValue2
{

    public static final int TYPE_INT = 1;
    public static final int TYPE_FLOAT = 2;
    public static final int TYPE_LONG = 3;
    public static final int TYPE_DOUBLE = 4;
    public static final int TYPE_STRING = 5;

    public final int type;
    public final String name;
    public final String value;

    /**
     * Takes the name from the message's descriptor and the type code from the message itself.
     */
    public TypedValue2(MhfMessage message, String value1)
    {
        name = message.descriptor.name;
        type = message.type;
        value = value1;
    }

    public final byte[] toBytes()
    {
        // This empty array is returned for an unknown type, after the warning is logged.
        byte abyte0[] = new byte[0];
        String s = value;
        switch(type)
        {
        case 1: // '\001'
            ByteBuffer bytebuffer2 = ByteBuffer.allocate(4);
            // Example: the value "258" gives the bytes 00 00 01 02. A value that does not parse
            // makes toBytes throw NumberFormatException.
            bytebuffer2.putInt(Integer.parseInt(s));
            return bytebuffer2.array();

        case 2: // '\002'
            ByteBuffer bytebuffer1 = ByteBuffer.allocate(4);
            bytebuffer1.putFloat(Float.parseFloat(s));
            return bytebuffer1.array();

        case 3: // '\003'
            ByteBuffer bytebuffer3 = ByteBuffer.allocate(8);
            bytebuffer3.putLong(Long.parseLong(s));
            return bytebuffer3.array();

        case 4: // '\004'
            ByteBuffer bytebuffer = ByteBuffer.allocate(8);
            bytebuffer.putDouble(Double.parseDouble(s));
            return bytebuffer.array();

        case 5: // '\005'
            // getBytes uses the platform default charset, so non-ASCII text can encode differently
            // from one device to another.
            return s.getBytes();

        default:
            AppLog.warn(this, (new StringBuilder("bOfVal-> Unknown field: ")).append(type).toString());
            break;
        }
        return abyte0;
    }

    public final String getName()
    {
        return name;
    }

    public final int getType()
    {
        return type;
    }

    public final String getValue()
    {
        return value;
    }

    public TypedValue2(int type, String name, String value)
    {
        this.type = type;
        this.name = name;
        this.value = value;
    }
}
