/*
 * Glide header factory that returns a fixed string each time it is asked. Two factories are equal,
 * and hash alike, exactly when their strings are equal.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.model.LazyHeaderFactory;

/**
 * A {@link LazyHeaderFactory} that always returns the String it was created with.
 */
public final class StringHeaderFactory implements LazyHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {

        this.value = value;
    }

    @Override
    public final String buildHeader() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof StringHeaderFactory) {
            StringHeaderFactory other = (StringHeaderFactory) o;
            // Only the stored string is compared, so any two factories made with equal strings can
            // stand in for each other.
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // The text is the value placed between the "StringHeaderFactory{value='" prefix and a "'}"
        // suffix.
        return io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder("StringHeaderFactory{value='"), value, "'}");
    }
}
