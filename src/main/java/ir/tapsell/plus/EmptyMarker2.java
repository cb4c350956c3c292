package ir.tapsell.plus;

/** Marker interface without members. */
public interface EmptyMarker2 {}
