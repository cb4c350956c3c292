/*
 * Builds a 32-character uppercase identifier. It packs 10 bytes (epoch seconds, milliseconds, a
 * process-wide counter and the process id), encodes them with StringEncoder.hexEncode, keeps the
 * first 20 characters and appends 12 characters of a per-process salt.
 */
package ir.tapsell.plus;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {

    public static final AtomicLong COUNTER = new AtomicLong(0);
    /**
     * Computed once when the class loads, from a random UUID plus the clock. Its first 12
     * characters end every id, which keeps ids from different processes apart even when time,
     * counter and pid match.
     */
    public static final String INSTANCE_SALT = StringEncoder
            .encode(UUID.randomUUID().toString() + System.currentTimeMillis());
    public final String id;


    public UniqueIdGenerator() {
        long epochMillis = new Date().getTime();
        long epochSecond = epochMillis / 1000;
        long millis = (epochMillis % 1000);
        ByteBuffer timeBuffer = ByteBuffer.allocate(4);
        // The seconds are cast to int to fit four bytes. Calling order after putInt does not
        // change bytes already written; a new ByteBuffer is big-endian anyway.
        timeBuffer.putInt((int) epochSecond);
        timeBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) timeBuffer).position(0);
        byte[] time = timeBuffer.array();
        // Milliseconds 0..999 fit in two bytes; for example, 999 becomes 0x03, 0xE7.
        byte[] ms = toShortBytes(millis);
        // The counter and pid keep only their low 16 bits, so the counter bytes repeat every
        // 65,536 increments.
        byte[] counter = toShortBytes(COUNTER.incrementAndGet());
        byte[] pid = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        String hex = StringEncoder.hexEncode(new byte[]{
                time[0], time[1], time[2], time[3],
                ms[0], ms[1],
                counter[0], counter[1],
                pid[0], pid[1]
        });
        // The three substrings rejoin to the first 20 encoded characters, and the salt adds 12
        // more.
        id = String.format(
                Locale.US,
                "%s%s%s%s",
                hex.substring(0, 12),
                hex.substring(12, 16),
                hex.subSequence(16, 20),
                INSTANCE_SALT.substring(0, 12)
        ).toUpperCase(Locale.US);

    }

    public static byte[] toShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2).putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(0);
        return buffer.array();
    }

    @Override
    public final String toString() {
        return id;
    }
}
