/*
 * Component that reaches a lazily held store only while the device user is unlocked, and does that
 * work on an injected background executor. getComponent declares its dependencies for the
 * component container and installs StoreFactory to build it. While the user is locked, both async
 * methods return an already completed task without scheduling work. getGlobalFlag returns GLOBAL
 * only when the timestamp store reports it is due, and updates that store first.
 */
package ir.tapsell.plus;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.os.UserManagerCompat;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UnlockAwareStore implements AsyncStringSource, FlagSource {
    public final Context context;
    public final Executor executor;
    public final Set keys;
    public final ComponentProvider settings;
    public final LazyInstance store;

    public UnlockAwareStore(Context context, String name, Set keys, ComponentProvider settings, Executor executor) {
        // Built from the context and name; getGlobalFlag casts whatever get() yields to
        // TimestampStore.
        this.store = new LazyInstance(1, context, name);
        this.keys = keys;
        this.executor = executor;
        this.settings = settings;
        this.context = context;
    }

    @NonNull
    public static ComponentDefinition<UnlockAwareStore> getComponent() {
        // Executor key qualified by BackgroundQualifier, so the container must supply an Executor
        // registered under that qualifier, not just any Executor.
        QualifiedType executorType = new QualifiedType<>(BackgroundQualifier.class, Executor.class);
        Class componentClass = UnlockAwareStore.class;
        Class[] interfaces = {AsyncStringSource.class, FlagSource.class};
        ComponentDefinition.Builder builder = new ComponentDefinition.Builder<>(componentClass, interfaces);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.required(AppHandle.class));
        builder.add(Dependency.setOf(ConsumerComponent.class));
        builder.add(Dependency.providerOf(AgentComponent.class));
        builder.add(new Dependency(executorType, 1, 0));
        builder.factory = new StoreFactory(executorType, 0);
        return builder.build();
    }

    public final TaskResult<Void> clearStoredKeys() {
        // Returns an already completed null task when the key set is empty or the user is still
        // locked; otherwise the clearing runs on the executor.
        if (this.keys.size() <= 0 || !UserManagerCompat.isUserUnlocked(this.context)) {
            return TaskUtil.completed(null);
        }
        return TaskUtil.callOn(this.executor, new StoreTask(this, 1));
    }

    @Override
    public final TaskResult<String> getStringAsync() {
        return !UserManagerCompat.isUserUnlocked(this.context) ? TaskUtil.completed("") : TaskUtil.callOn(this.executor, new StoreTask(this, 0));
    }

    @Override
    @NonNull
    public final synchronized FlagSource.Flag getGlobalFlag(@NonNull String name) {
        long now = System.currentTimeMillis();
        TimestampStore timestamps = (TimestampStore) this.store.get();
        if (timestamps.isDue(now)) {
            timestamps.update();
            return FlagSource.Flag.GLOBAL;
        }
        return FlagSource.Flag.NONE;
    }
}
