package ir.tapsell.plus;

public final class ExtensionRegistration {

    // No extensions to register.
    public static void register(com.google.protobuf.b0 registry) {
    }
}
