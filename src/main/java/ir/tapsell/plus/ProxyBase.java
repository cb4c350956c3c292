/*
 * Declares an abstract subclass of ItemAdapterBase that adds nothing.
 */
package ir.tapsell.plus;

public abstract class ProxyBase extends ItemAdapterBase {}
