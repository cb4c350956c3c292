package ir.tapsell.plus;

/** A builder class for protobuf instance. */
public final class ProtoBuilder3 extends AbstractBuilder2 implements Parcelable2 {

  public ProtoBuilder3(BaseMessage defaultInstance) {
    super(defaultInstance);
  }
}
