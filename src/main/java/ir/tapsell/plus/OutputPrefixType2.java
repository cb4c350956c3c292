/*
 * Wraps a prefix name with two shared constants; toString returns the name, and equality is by
 * identity.
 */
package ir.tapsell.plus;

public final class OutputPrefixType2 {

  public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");
  public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
  public final String prefix;

  public OutputPrefixType2(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public final String toString() {
    return this.prefix;
  }
}
