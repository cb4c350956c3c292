/*
 * Maps an input to the table entry that is one greater than it. For example, 0 gives 1 and 2 gives
 * 3.
 */
package ir.tapsell.plus;

@ClassMarker
public final class SequenceLookup {

    private static final int[] DIGRAPH_NEXT = {1, 2, 3};

    public static int nextFromTable(int digraph) {
        for (int i = 0; i < DIGRAPH_NEXT.length; i++) {
            int shift = DIGRAPH_NEXT[i] - 1;
            if (shift == digraph) {
                return DIGRAPH_NEXT[i];
            }
        }

        // Input with no match, such as 5 or -1, falls back to 1.
        return 1;
    }
}
