/*
 * Process-wide holder for a RequestFactory2 kept in an AtomicReference. get() returns the stored
 * service, or the shared NoopService when none is set, so callers never receive null.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceHolder {
    public static final NoopService NOOP_SERVICE = new NoopService();
    public static final ServiceHolder s_instance = new ServiceHolder();
    public final AtomicReference s_service = new AtomicReference();

    public static ServiceHolder getInstance() {
        return s_instance;
    }

    public final RequestFactory2 get() {
        RequestFactory2 service = (RequestFactory2) s_service.get();
        return service == null ? NOOP_SERVICE : service;
    }
}
