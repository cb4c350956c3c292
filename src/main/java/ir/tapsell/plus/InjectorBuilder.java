/*
 * Builder that collects modules through chained setters, each of which returns this, and then
 * assembles an AdComponent. build runs the host, ad, route, config, store and sink modules through
 * Checks.checkRequirement. It supplies a ClockModule when none was set and creates new core,
 * events, request and render modules. Bridge and channel are passed on without any check, so they
 * can be null.
 */
package ir.tapsell.plus;

public final class InjectorBuilder implements InjectorComponentBuilder {
    /**
     * Fields are typed as Object and are cast back to their module types in build.
     */
    public Object ad;
    public Object bridge;
    public Object channel;
    public Object clock;
    public Object config;
    public Object host;
    public Object route;
    public Object root;
    public Object sink;
    public Object store;

    @Override
    public InjectorComponentBuilder setStore(StoreModule store) {
        this.store = store;
        return this;
    }

    @Override
    public InjectorComponentBuilder setSink(SinkModule sink) {
        this.sink = sink;
        return this;
    }

    @Override
    public InjectorComponentBuilder setConfig(ConfigModule config) {
        this.config = config;
        return this;
    }

    @Override
    public InjectorComponentBuilder setHost(HostModule host) {
        this.host = host;
        return this;
    }

    @Override
    public BaseInjectorBuilder setBridge(BridgeModule bridge) {
        this.bridge = bridge;
        return this;
    }

    @Override
    public BaseInjectorBuilder setChannel(ChannelModule channel) {
        this.channel = channel;
        return this;
    }

    @Override
    public InjectorComponentBuilder setAd(AdModule ad) {
        this.ad = ad;
        return this;
    }

    @Override
    public InjectorComponentBuilder setClock(ClockModule clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public InjectorComponentBuilder setRoute(RouteModule route) {
        this.route = route;
        return this;
    }

    @Override
    public InjectorComponent build() {
        // The checks run in a fixed order, host first and sink last.
        Checks.checkRequirement((HostModule) this.host, HostModule.class);
        Checks.checkRequirement((AdModule) this.ad, AdModule.class);
        Checks.checkRequirement((RouteModule) this.route, RouteModule.class);
        Checks.checkRequirement((ConfigModule) this.config, ConfigModule.class);
        // The default clock is stored in the field, so a later build on the same builder reuses
        // the same ClockModule.
        if (((ClockModule) this.clock) == null) {
            this.clock = new ClockModule();
        }
        Checks.checkRequirement((StoreModule) this.store, StoreModule.class);
        Checks.checkRequirement((SinkModule) this.sink, SinkModule.class);
        StoreModule store = (StoreModule) this.store;
        SinkModule sink = (SinkModule) this.sink;
        // These four modules are made again on each build call, so two components never share
        // them.
        CoreModule coreModule = new CoreModule(0);
        EventsModule eventsModule = new EventsModule(0);
        RequestModule requestModule = new RequestModule(0);
        RenderModule renderModule = new RenderModule(0);
        HostModule host = (HostModule) this.host;
        AdModule ad = (AdModule) this.ad;
        ClockModule clock = (ClockModule) this.clock;
        RouteModule route = (RouteModule) this.route;
        ConfigModule config = (ConfigModule) this.config;
        BridgeModule bridge = (BridgeModule) this.bridge;
        ChannelModule channel = (ChannelModule) this.channel;
        // root has no setter in this class, so it is passed as whatever the field already holds.
        return new AdComponent((RootComponent) this.root, store, sink, coreModule, eventsModule, requestModule, renderModule, host, ad, clock, route, config, bridge, channel);
    }
}
