/*
 * Empty abstract class declaring no fields or methods of its own.
 */
package ir.tapsell.plus;

public abstract class Placeholder {}
