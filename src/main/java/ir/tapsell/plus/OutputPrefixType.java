/*
 * Holds the named constants TINK, CRUNCHY and NO_PREFIX. Since equals is not overridden and the
 * constructor is public, a new instance with the same name is not equal to these constants;
 * toString returns the name.
 */
package ir.tapsell.plus;

public final class OutputPrefixType {

  public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
  public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
  public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");

  public final String name;

  public OutputPrefixType(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return name;
  }
}
