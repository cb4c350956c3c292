package ir.tapsell.plus;

import java.util.Map;

/**
 * Ignores the given map and returns a task completed with null.
 */
public final class EmptyMapConverter implements Continuation2 {
  public static final EmptyMapConverter INSTANCE = new EmptyMapConverter();

  @Override
  public final Task then(Object o) {
    // A non-Map argument throws ClassCastException; the map's contents are never read.
    Map map = (Map) o;
    int initMarker = StaticHolder.initMarker;
    return TaskResults.completed(null);
  }
}
