package ir.tapsell.plus;

/**
 * Implements TypedCallback and adds no members or behavior of its own.
 */
public final class EmptyTypedCallback implements TypedCallback {}
