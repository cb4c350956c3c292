/*
 * Offers one shared instance through INSTANCE or getInstance. Its create returns a fresh
 * HandledErrorLog built with 0 on every call.
 */
package ir.tapsell.plus;

public final class SingletonFactory extends EmptyResultProvider {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final ResultState create() {
        return createState();
    }

    public final HandledErrorLog createState() {
        return new HandledErrorLog(0);
    }

    public SingletonFactory() {
        super(0);
    }

}
