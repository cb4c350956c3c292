package ir.tapsell.plus;

import java.util.regex.Pattern;

/**
 * One entry of the TokenStore queue: two parts stored as "first!second".
 */
public final class TokenEntry {
    public static final Pattern PATTERN = Pattern.compile("[^!]*");
    public final String first;
    public final String second;
    public final String serialized;

    public TokenEntry(String first, String second) {
        this.first = first;
        this.second = second;
        this.serialized = first + "!" + second;
    }
}
