/*
 * One InstanceFactory that builds different components, chosen by the kind number fixed at
 * construction. create either passes the component lookup on to a registrar helper or returns an
 * executor.
 */
package ir.tapsell.plus;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentFactory implements InstanceFactory {
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    @Override // ir.tapsell.plus.InstanceFactory
    public final Object create(ComponentLookup container) {
        // Kind 0 builds a RegistrarComponent from a deferred AnalyticsBridge and the singleton
        // registry. Kinds 1 to 3 return the values held in three ExecutorsRegistrar lazy fields,
        // and kind 4 returns ImmediateExecutor. Kinds 5 to 14 forward the lookup to registrar
        // helpers. Because 14 is handled by the default branch, any other number, negative ones
        // included, also reaches TransportRegistrar.a instead of failing.
        switch (this.kind) {
            case 0:
                return new RegistrarComponent(container.getDeferred(AnalyticsBridge.class), SingletonPairRegistry.getInstance());
            case 1:
                return ExecutorsRegistrar.a.get();
            case 2:
                return ExecutorsRegistrar.c.get();
            case 3:
                return ExecutorsRegistrar.b.get();
            case 4:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return ImmediateExecutor.INSTANCE;
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return FirebaseSessionsRegistrar.f(container);
            case 7:
                return FirebaseSessionsRegistrar.e(container);
            case 8:
                return FirebaseSessionsRegistrar.d(container);
            case 9:
                return FirebaseSessionsRegistrar.c(container);
            case 10:
                return FirebaseSessionsRegistrar.a(container);
            case 11:
                return FirebaseSessionsRegistrar.b(container);
            case 12:
                return TransportRegistrar.c(container);
            case 13:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }
}
