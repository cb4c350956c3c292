/*
 * Pairs an unfinished message with its object array and decodes an integer flags value from the
 * leading chars of a string, taking 13 bits from each char.
 */
package ir.tapsell.plus;

public final class EncodedMessageInfo {
    public final UnfinishedMessage info;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(UnfinishedMessage unfinishedMessage, Object[] objArr) {
        this.info = unfinishedMessage;
        this.objects = objArr;
        String str = "";
        char charAt = str.charAt(0);
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Chars at or above 0xD800 carry 13 more bits each until a lower char ends the value.
        int value = charAt & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt2 = str.charAt(index);
            // 55296 is 0xD800, the same bound as the first test. Example: the chars 0xD801 then
            // 0x0005 give value = 1, then flags = 1 | (5 << 13) = 40961.
            if (charAt2 < 55296) {
                this.flags = value | (charAt2 << shift);
                return;
            }
            value |= (charAt2 & 8191) << shift;
            shift += 13;
            index = next;
        }
    }
}
