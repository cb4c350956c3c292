/*
 * Provides a set of callback bindings. get pulls a listener target and a JSON object from their
 * providers and returns either an empty set or a single CallbackBinding that pairs the target with
 * the shared CallbackExecutor instance.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class ProvidedSetFactory2 implements ValueSupplier2 {
    public final Provider5 firstProvider;
    public final Provider5 jsonProvider;

    public  ProvidedSetFactory2(Provider5 firstProvider, Provider5 unusedProvider, Provider5 jsonProvider) {
        this.firstProvider = firstProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override  
    public final Object get() {
        // The first provider is queried even when the JSON then turns out null and the set is
        // empty.
        ListenerTarget first = (ListenerTarget) this.firstProvider.get();
        // The executor comes from a static instance rather than a provider and is checked before
        // use.
        TaskExecutor executor = CallbackExecutor.instance;
        Checks.checkNotNull(executor);
        JSONObject json = (JSONObject) this.jsonProvider.get();
        Set condition = Collections.EMPTY_SET;
        // The binding is only provided when a JSON configuration is present
        if (json != null) {
            CallbackBinding binding = new CallbackBinding(first, executor);
            condition = Collections.singleton(binding);
        }
        Checks.checkNotNull(condition);
        return condition;
    }
}
