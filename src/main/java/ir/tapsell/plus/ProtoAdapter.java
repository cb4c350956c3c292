/*
 * Builder type for a BaseMessage, handing the wrapped message to its base class.
 */
package ir.tapsell.plus;

public final class ProtoAdapter extends AbstractBuilder2 implements Parcelable2 {

    public ProtoAdapter(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
