/*
 * Creates component definitions for ComponentImpl. One wraps a fixed ComponentImpl built from two
 * strings. The other declares Context as a required dependency and leaves construction to a
 * ComponentFactory, which is given the name, the provider and the constant 1.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ComponentRegistrar2 {

    public interface Provider<T> {
        String provide(T t);
    }

    public static ComponentDefinition<?> createComponent(String str, String str2) {
        return ComponentDefinition.of(new ComponentImpl(str, str2), ComponentImpl.class);
    }

    public static ComponentDefinition<?> createContextComponent(String str, ComponentRegistrar2.Provider<Context> component4Provider) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(ComponentImpl.class);
        builder.add(Dependency.required(Context.class));
        builder.factory = new ComponentFactory(str, component4Provider, 1);
        return builder.build();
    }
}
