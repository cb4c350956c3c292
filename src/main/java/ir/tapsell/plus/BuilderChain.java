/*
 * Fluent builder interface whose with-methods return the chain, so calls can be strung together;
 * build then produces a BaseComponent.
 */
package ir.tapsell.plus;

public interface BuilderChain extends BaseBuilder {

    BuilderChain withListenerHolder(ListenerHolder listenerHolder);

    BuilderChain withServiceBuilder(ServiceBuilder serviceBuilder);

    BuilderChain withConfig(ChainConfig config);

    BaseComponent build( );

}
