/*
 * Abstract class with no members; subclasses get only Object's behavior.
 */
package ir.tapsell.plus;

public abstract class AbstractEmptyBase {}
