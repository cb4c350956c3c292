package ir.tapsell.plus;

/**
 * Utility class responsible for interleaving two strings into a single string.
 *
 * <p>Interleaving two strings means that the characters of both strings are taken turn by turn and
 * put in the result in the order they are taken, starting by the first character of the first
 * string.
 */
public final class StringInterleaver {
  /**
   * Interleaves the two input strings and returns the result.
   *
   * @throws IllegalArgumentException if the first string is neither as long as the second one nor
   *     exactly one character longer.
   */

  public static String interleave(String input1, String input2) {
    // For example, "abc" and "xy" give "axbyc", and "ab" and "xy" give "axby".
    int diff = input1.length() - input2.length();
    if (diff < 0 || diff > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }
    // The capacity is exactly the result length, so the builder never grows.
    StringBuilder interleavedString = new StringBuilder(input1.length() + input2.length());
    for (int i = 0; i < input1.length(); i++) {
      interleavedString.append(input1.charAt(i));
      // This guard only fails on the last index, when the first string is one character longer.
      if (input2.length() > i) {
        interleavedString.append(input2.charAt(i));
      }
    }
    return interleavedString.toString();
  }
}
