// Stands for kotlin.text.Regex (o = matches, q = replace with a transform).
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class cq3 {
    private final Regex regex;

    public cq3(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean o(CharSequence input) {
        return regex.matches(input);
    }

    public String q(CharSequence input, Function1<? super MatchResult, ? extends CharSequence> transform) {
        return regex.replace(input, transform);
    }
}
