package ir.tapsell.plus;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** An implementation which uses a regex pattern to find matches. */
public final class RegexFinder {
  @Nullable public final Pattern pattern;

  /** Create a new {@link RegexFinder} from the config string. */
  @VisibleForTesting
  public RegexFinder() {
    // A syntax error in the configured pattern leaves pattern null, and findFirst then always
    // returns null instead of throwing.
    Pattern pattern = null;
    try {
      pattern = Pattern.compile((String) zzbe.zzc().a(AdFlags.MATCH_PATTERN));
    } catch (PatternSyntaxException e) {
      //ignore
    }
    this.pattern = pattern;
  }

  /** Returns the first match of this pattern found in the search text. */
  @Nullable
  public final String findFirst(@Nullable String searchText) {
    // A null pattern or null text gives null. Only the first match is returned.
    if (pattern != null && searchText != null) {
      Matcher matcher = pattern.matcher(searchText);
      if (matcher.find()) {
        String match = matcher.group();
        return match;
      }
    }
    return null;
  }
}
