package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

/** Replaces a matched four-digit year with the year before it (1403 becomes 1402). */
public final class PreviousYear extends Lambda implements Function1 {
    public static final PreviousYear INSTANCE = new PreviousYear();

    public PreviousYear() {
        super(1);
    }

    @Override
    public final Object invoke(Object match) {
        return String.valueOf(Integer.parseInt(((MatchResult) match).getValue()) - 1);
    }
}
