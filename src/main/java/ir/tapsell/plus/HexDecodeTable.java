package ir.tapsell.plus;

import java.util.Arrays;

/**
 * A lookup table mapping the ASCII digits and letters to their values 0 to 35; every other
 * character maps to -1.
 */
public abstract class HexDecodeTable {

    /**
     * Indexed by character code, so only codes 0 to 127 are valid.
     */
    public static final byte[] hexDecodeTable = new byte[128];


    static {
        // Filled with -1 first so every character not set below stays -1.
        Arrays.fill(hexDecodeTable, (byte)-1);
        for (int i = 0; i < 10; i++) {
            hexDecodeTable['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            byte b = (byte) (10 + i);
            hexDecodeTable['A' + i] = b;
            // Upper and lower case give the same value; both 'F' and 'f' map to 15.
            hexDecodeTable['a' + i] = b;
        }
    }

}
