/*
 * dispatch casts its argument to AdEventListener and calls onAdClicked; the int constructor
 * ignores its argument.
 */
package ir.tapsell.plus;

public final class ClickCallbackAdapter implements ListenerCallback {
    public ClickCallbackAdapter() {
    }

    @Override
    public final void dispatch(Object obj) {
        ((AdEventListener) obj).onAdClicked();
    }

    public ClickCallbackAdapter(int i) {
    }
}
