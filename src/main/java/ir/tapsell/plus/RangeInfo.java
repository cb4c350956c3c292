/*
 * Reports whether a start and an end are present, and their indices.
 */
package ir.tapsell.plus;

public interface RangeInfo extends ConfigSource2 {
  boolean hasStart();

  boolean hasEnd();

  int getStartIndex();

  int getEndIndex();
}
