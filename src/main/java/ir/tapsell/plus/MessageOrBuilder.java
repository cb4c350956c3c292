/*
 * Minimal contract exposing a type's default instance and whether it is initialized.
 */
package ir.tapsell.plus;

public interface MessageOrBuilder {

  com.google.protobuf.o1 getDefaultInstanceForType();

  boolean isInitialized();
}
