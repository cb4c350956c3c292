/*
 * Hands a GeneratedMessage2 to AbstractBuilder2 and adds no behaviour.
 */
package ir.tapsell.plus;

public final class AdRequestWrapper extends AbstractBuilder2 implements Parcelable2 {

    public AdRequestWrapper(GeneratedMessage2 messageInstance) {
        super(messageInstance);
    }

}
