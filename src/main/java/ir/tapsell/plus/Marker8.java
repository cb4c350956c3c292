package ir.tapsell.plus;

public interface Marker8 {}
