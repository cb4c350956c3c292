/*
 * dispatch casts its argument to AdEventListener and calls onAdEvent; the int constructor ignores
 * its argument.
 */
package ir.tapsell.plus;

public final class ClickCallbackAdapter2 implements ListenerCallback {
    public ClickCallbackAdapter2() {
    }

    @Override
    public final void dispatch(Object obj) {
        ((AdEventListener) obj).onAdEvent();
    }

    public ClickCallbackAdapter2(int i) {
    }
}
