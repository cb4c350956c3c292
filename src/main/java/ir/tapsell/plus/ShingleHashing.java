/*
 * Hashes word shingles, which are runs of consecutive tokens joined by spaces, and keeps a bounded
 * set of them in a caller's PriorityQueue. collectShingles hashes the first six-token window with
 * hashPrefix and rolls the hash forward for each later window using modPow. It builds each
 * window's text with shingle and hands it to offerCandidate. Reducing modulo 1073807359 after each
 * product keeps values small enough that a product of two fits in a long.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.PriorityQueue;

@ClassMarker
public final class ShingleHashing {
    /**
     * Square-and-multiply: for e = 5 the recursive call modPow(2, b^2) returns b^4, and since 5 is
     * odd the result is multiplied by b, giving b^5. e must be at least 1.
     */
    public static long modPow(int e, long b) {
        if (e == 1) {
            return b;
        }
        long t = modPow(e >> 1, b * b % 1073807359) % 1073807359;
        return (e & 1) == 0 ? t : t * b % 1073807359;
    }

    public static String shingle(String[] tokens, int start, final int shingleSize) {
        // Example: tokens [a, b, c, d] with start 1 and size 2 give "b c"; a range past the end of
        // the array gives an empty string.
        if (tokens.length < shingleSize + start) {
            zzm.zzg("Unable to construct shingle");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < shingleSize + start - 1; i++) {
            sb.append(tokens[i]).append(' ');
        }
        sb.append(tokens[start + shingleSize - 1]);

        return sb.toString();
    }

    public static long hashPrefix(String[] tokens, int prefix) {
        // Each term is the token hash plus 2147483647, then reduced. Terms combine Horner-style,
        // so prefix 2 gives t0 times 16785407 plus t1, reduced.
        long hash = (StringHasher.hash(tokens[0]) + 2147483647L) % 1073807359;
        for (int i = 1; i < prefix; i++) {
            hash = (hash * 16785407 % 1073807359
                    + ((StringHasher.hash(tokens[i]) + 2147483647L) % 1073807359))
                    % (1073807359);
        }
        return hash;
    }

    public static void offerCandidate(int maxNumShingles, long shingleHash, String shingle,
                                int currShingleSize, PriorityQueue<ShingleEntry> minShingles) {
        final ShingleEntry candidate = new ShingleEntry(
                currShingleSize,
                shingleHash,
                shingle);
        // Rejects the candidate when the queue is full and its head has a larger size or hash, or
        // when an equal entry is already present. Otherwise it adds the candidate and drops the
        // head if the queue is over the limit.
        if ((minShingles.size() == maxNumShingles
                && (minShingles.peek().size > currShingleSize
                || minShingles.peek().hash > shingleHash))
                || minShingles.contains(candidate)) {
            return;
        }

        minShingles.add(candidate);
        if (minShingles.size() > maxNumShingles) {
            minShingles.poll();
        }
    }

    public static void collectShingles(String[] tokens, int maxNumShingles,
                                        int maxShingleSize,
                                        PriorityQueue<ShingleEntry> minShingles) {
        final int STOP_WORD_MULTIPLIER = 6;

        if (tokens.length < STOP_WORD_MULTIPLIER) {
            long shingleHash = hashPrefix(tokens, tokens.length);
            offerCandidate(maxNumShingles,
                    shingleHash, shingle(tokens, 0, tokens.length),
                    tokens.length,
                    minShingles);
            return;
        }

        long shingleHash = hashPrefix(tokens, STOP_WORD_MULTIPLIER);
        offerCandidate(maxNumShingles,
                shingleHash,
                shingle(tokens, 0, STOP_WORD_MULTIPLIER),
                STOP_WORD_MULTIPLIER,
                minShingles);

        long base = 16785407;
        // With 8 tokens there are three windows, starting at 0, 1 and 2, so this loop runs for i =
        // 1 and 2.
        for (int i = 1; i < tokens.length - STOP_WORD_MULTIPLIER + 1; i++) {
            int outgoing = StringHasher.hash(tokens[i - 1]);
            int incoming = StringHasher.hash(tokens[i + STOP_WORD_MULTIPLIER - 1]);
            String current = shingle(tokens, i, STOP_WORD_MULTIPLIER);
            long power = modPow(STOP_WORD_MULTIPLIER - 1, base);
            // Rolling hash: remove the outgoing token, shift by the base, then add the incoming token.
            long shifted = (shingleHash + 1073807359 - (outgoing + 2147483647L) % 1073807359 * power % 1073807359)
                    % 1073807359 * base % 1073807359;
            shingleHash = ((incoming + 2147483647L) % 1073807359 + shifted) % 1073807359;

            offerCandidate(maxNumShingles,
                    shingleHash,
                    current,
                    tokens.length,
                    minShingles);
        }
    }
}
