/*
 * Converts the platform IntStream from a character sequence's chars() into the j$ IntStream type
 * through the vivified wrapper.
 */
package ir.tapsell.plus;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class CharSequenceStreams {

    public static IntStream streamChars(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.chars());
    }
}
