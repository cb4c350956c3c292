/*
 * Parameters parser that casts its input to ProtoParametersData and delegates to
 * ParametersConverter; the int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class Creator implements ParametersParser {
    public Creator() {
    }

    @Override
    public final KeyParameters parseParameters(SerializedData serializedData) {
        return ParametersConverter.parse((ProtoParametersData) serializedData);
    }

    public Creator(int i) {
    }
}
