/*
 * Factory whose createRequest returns a fresh DefaultAdapterRequest on each call; both
 * constructors pass 0 to the base class.
 */
package ir.tapsell.plus;

public class AdapterRequestFactory extends BaseRequestFactory {
    public AdapterRequestFactory() {
        super(0);
    }

    @Override // ir.tapsell.plus.BaseRequestFactory
    public final AdapterRequest createRequest() {
        return new DefaultAdapterRequest(0);
    }

    public AdapterRequestFactory(int i) {
        super(0);
    }
}
