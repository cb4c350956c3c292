/*
 * Passes a GeneratedMessage2 to AbstractBuilder2 and adds no behaviour.
 */
package ir.tapsell.plus;

public final class RequestTypeAdapter extends AbstractBuilder2 implements Parcelable2 {

    public RequestTypeAdapter(GeneratedMessage2 generatedMessage2){
        super(generatedMessage2);
    }
}
