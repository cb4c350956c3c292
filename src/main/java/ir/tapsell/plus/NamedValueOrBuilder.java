/*
 * Read accessors for a message holding a name and an optional protobuf Any value.
 */
package ir.tapsell.plus;

import com.google.protobuf.Any;

public interface NamedValueOrBuilder extends MessageOrBuilder {
    String getName();

    ByteString getNameBytes();

    Any getValue();

    boolean hasValue();
}
