package ir.tapsell.plus;

/**
 * A {@link MediaInput} that wraps another, providing a view that represents only its tail (or
 * removes its head, depending on how you think about it). The length of the underlying input must
 * be at least the {@code offset} passed to the constructor.
 */
public final class OffsetMeasurement extends ForwardingInput {

    public final long offset;

    public OffsetMeasurement(MediaInput input, long offset) {
        super(input);
        // Rejects an offset larger than the wrapped input's length.
        Preconditions4.checkArgument(input.getLength() >= offset);
        this.offset = offset;
    }

    @Override
    public final long getPosition() {
        // All positions shift by the offset. With offset 100, an underlying position 150 reads as
        // 50.
        return super.getPosition() - offset;
    }

    @Override
    public final long getPeekPosition() {
        return super.getPeekPosition() - offset;
    }

    @Override
    public final long getLength() {
        // Length 1000 with offset 100 reports 900.
        return super.getLength() - offset;
    }

}
