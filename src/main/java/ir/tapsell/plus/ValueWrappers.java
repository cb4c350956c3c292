/*
 * Wraps a WebViewFactory2, choosing the wrapper by whether the input implements Serializable.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class ValueWrappers {
    // Returns the input unchanged if it is already wrapped
    public static WebViewFactory2 wrap(WebViewFactory2 input) {
        if (input instanceof NonSerializableWrapper)
            return input;
        if (input instanceof SerializableWrapper)
            return input;
        // A null input fails every instanceof test and gets a NonSerializableWrapper.
        if (input instanceof Serializable)
            return new SerializableWrapper(input);
        return new NonSerializableWrapper(input);
    }
}
