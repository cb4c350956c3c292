package ir.tapsell.plus;

/** Matches a single character exactly. */
public final class CharEqualsMatcher extends BaseCharMatcher {

    public final char expected;

    public CharEqualsMatcher(char expected) {
        super(0);
        this.expected = expected;
    }

    @Override
    public final boolean matches(char c) {
        return c == expected;
    }

    @Override
    public final String toString() {
        char[] chars = new char[]{'\\', 'u', '\u0000', '\u0000', '\u0000', '\u0000'};
        int value = expected;
        // Writes the character as four hex digits after "\\u"
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(value & 0xf);
            value >>= 4;
        }
        return StringHelper.concat("CharMatcher.is('", String.copyValueOf(chars), "')");
    }
}
