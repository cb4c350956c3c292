package ir.tapsell.plus;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * The KeyGenParameterSpec.Builder calls of CryptographyManagerImpl.getOrCreateKey: an
 * encrypt/decrypt key that needs the user's authentication and randomized encryption.
 */
public final class KeySpecCompat {
    private KeySpecCompat() {
    }

    public static int encryptDecryptPurposes() {
        return KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
    }

    public static KeyGenParameterSpec.Builder newBuilder(String keyName) {
        return new KeyGenParameterSpec.Builder(keyName, encryptDecryptPurposes());
    }

    public static void setBlockModes(KeyGenParameterSpec.Builder builder, String[] modes) {
        builder.setBlockModes(modes);
    }

    public static void setEncryptionPaddings(KeyGenParameterSpec.Builder builder, String[] paddings) {
        builder.setEncryptionPaddings(paddings);
    }

    public static void applyAuthenticationOption(KeyGenParameterSpec.Builder builder) {
        builder.setUserAuthenticationRequired(true);
    }

    public static void applyRandomizationOption(KeyGenParameterSpec.Builder builder) {
        builder.setRandomizedEncryptionRequired(true);
    }
}
