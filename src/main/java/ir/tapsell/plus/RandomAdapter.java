package ir.tapsell.plus;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link Random} that delegates to a {@link RandomSource}.
 *
 * The seed can only be set once, by the call made while {@link Random} is constructed.
 *
 * @see RandomSource
 */
public final class RandomAdapter extends Random {
    public final RandomSource source;
    public boolean seeded;

    public RandomAdapter(RandomSource randomSource) {
        this.source = randomSource;
    }

    @Override
    public final int next(int bits) {
        return source.nextBits(bits);
    }

    @Override
    public final boolean nextBoolean() {
        return source.nextBoolean();
    }

    /**
     * Fills {@code bytes} with bytes of randomness.
     */
    @Override
    public final void nextBytes(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        source.nextBytes(bytes);
    }

    @Override
    public final int nextInt(int bound) {
        return source.nextIntBelow(bound);
    }

    @Override
    public final double nextDouble() {
        return source.nextDouble();
    }

    @Override
    public final float nextFloat() {
        return source.nextFloat();
    }

    @Override
    public final int nextInt() {
        return source.nextInt();
    }

    @Override
    public final long nextLong() {
        return source.nextLong();
    }

    @Override
    public final void setSeed(long seed) {
        if (seeded) {
            throw new UnsupportedOperationException("Setting seed is not supported.");
        } else {
            seeded = true;
        }
    }

    private static final long serialVersionUID = 0L;
}
