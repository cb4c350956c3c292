/*
 * Mutable holder for a ServiceHandle, which stays null until something assigns it.
 */
package ir.tapsell.plus;

public final class ServiceHolder2 implements ServiceAccess {
    public ServiceHandle service;
}
