/*
 * Collects a Context and an ad unit id through two fluent builder interfaces that share the same
 * fields, then creates either a full or a lite component over the shared AppComponent. The full
 * build demands both values, while the lite build demands only the context. Calls can come in any
 * order before a build method.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ClientBuilder implements FullComponentBuilder, LiteComponentBuilder {
    public Context context;
    public String adUnitId;
    public final AppComponent dependencies;

    public ClientBuilder(AppComponent appComponent) {
        this.dependencies = appComponent;
    }

    @Override
    public FullComponentBuilder withContext(Context context) {
        // getClass() throws NullPointerException on null, so a null context fails here rather than
        // at build time.
        context.getClass();
        this.context = context;
        return this;
    }

    @Override
    public LiteComponentBuilder setAdUnitId(String adUnitId) {
        // Unlike withAdUnitId, this setter does no null check.
        this.adUnitId = adUnitId;
        return this;
    }

    @Override
    public FullComponent buildFull() {
        // Both checks run against whatever the setters last stored, so buildFull needs a context
        // and an ad unit id set beforehand.
        Preconditions2.checkBuilderRequirement(this.context, Context.class);
        Preconditions2.checkBuilderRequirement(this.adUnitId, String.class);
        return new FullComponentImpl(this.dependencies, this.context, this.adUnitId);
    }

    @Override
    public FullComponentBuilder withAdUnitId(String adUnitId) {
        adUnitId.getClass();
        this.adUnitId = adUnitId;
        return this;
    }

    @Override
    public LiteComponentBuilder setContext(Context context) {
        context.getClass();
        this.context = context;
        return this;
    }

    @Override
    public LiteComponent buildLite() {
        Preconditions2.checkBuilderRequirement(this.context, Context.class);
        // Only the context is checked, so the ad unit id may still be null when handed to
        // LiteComponentImpl.
        return new LiteComponentImpl(this.dependencies, this.context, this.adUnitId);
    }
}
