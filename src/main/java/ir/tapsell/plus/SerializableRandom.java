/*
 * Wraps a java.util.Random in a Serializable holder; getRandom returns the exact instance passed
 * to the constructor.
 */
package ir.tapsell.plus;

import java.io.Serializable;
import java.util.Random;

public final class SerializableRandom extends RandomBase implements Serializable {

    private static final long serialVersionUID = 0;

    public final Random random;

    public SerializableRandom(Random random) {
        super(0);
        this.random = random;
    }

    @Override
    public final Random getRandom() {
        return random;
    }

}
