package ir.tapsell.plus;

public final class EmptyHolder24 {}
