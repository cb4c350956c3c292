package ir.tapsell.plus

/**
 * Marker interface that extends BaseMarker and adds only the type parameter Q, with no members.
 */
public interface GenericMarker<Q: Any?>: BaseMarker
