package ir.tapsell.plus;

/**
 * Interface with no members, so implementing it adds no methods.
 */
public interface EmptyMarker16 {}
