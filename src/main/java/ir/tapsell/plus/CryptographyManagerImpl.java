package ir.tapsell.plus;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;

/**
 * The biometric token encryption (kind 22 of CipherHelper, whose other kinds are library
 * internals): an AES/GCM key in the Android key store behind the user's authentication, and the
 * encrypted token with its IV kept as JSON in shared preferences.
 */
public final class CryptographyManagerImpl implements CryptographyManager {
    /**
     * An existing alias is returned as-is, even if it was made with other settings, so spec
     * changes affect only new aliases. load(null) must come before getKey. An alias holding a key
     * pair fails the SecretKey cast.
     */
    public static SecretKey getOrCreateKey(String keyName) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey(keyName, null);
        if (key != null) {
            return (SecretKey) key;
        }
        KeySpecCompat.encryptDecryptPurposes();
        KeyGenParameterSpec.Builder builder = KeySpecCompat.newBuilder(keyName);
        KeySpecCompat.setBlockModes(builder, new String[]{"GCM"});
        KeySpecCompat.setEncryptionPaddings(builder, new String[]{"NoPadding"});
        KeySpecCompat.applyAuthenticationOption(builder);
        KeySpecCompat.applyRandomizationOption(builder);
        KeyGenParameterSpec spec = builder.build();
        Intrinsics.checkNotNullExpressionValue(spec, "build(...)");
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(spec);
        SecretKey secretKey = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(secretKey, "generateKey(...)");
        return secretKey;
    }

    @Override
    public CiphertextWrapper getCiphertextWrapperFromSharedPrefs(Context context, String filename, int mode, String prefKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(prefKey, "prefKey");
        String string = context.getSharedPreferences(filename, mode).getString(prefKey, null);
        return new Gson().fromJson(string, CiphertextWrapper.class);
    }

    @Override
    public Cipher getInitializedCipherForEncryption(String keyName) {
        try {
            Intrinsics.checkNotNullParameter(keyName, "keyName");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(...)");
            cipher.init(1, getOrCreateKey(keyName));
            return cipher;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void persistCiphertextWrapperToSharedPrefs(CiphertextWrapper ciphertextWrapper, Context context, String filename, int mode, String prefKey) {
        Intrinsics.checkNotNullParameter(ciphertextWrapper, "ciphertextWrapper");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(prefKey, "prefKey");
        context.getSharedPreferences(filename, mode).edit().putString(prefKey, new Gson().toJson(ciphertextWrapper)).apply();
    }

    @Override
    public String decryptData(byte[] ciphertext, Cipher cipher) throws BadPaddingException, IllegalBlockSizeException {
        Intrinsics.checkNotNullParameter(ciphertext, "ciphertext");
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        byte[] doFinal = cipher.doFinal(ciphertext);
        Intrinsics.checkNotNull(doFinal);
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
        return new String(doFinal, forName);
    }

    @Override
    public CiphertextWrapper encryptData(String plaintext, Cipher cipher) {
        try {
            Intrinsics.checkNotNullParameter(plaintext, "plaintext");
            Intrinsics.checkNotNullParameter(cipher, "cipher");
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
            byte[] bytes = plaintext.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] doFinal = cipher.doFinal(bytes);
            Intrinsics.checkNotNull(doFinal);
            byte[] iv = cipher.getIV();
            Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
            return new CiphertextWrapper(doFinal, iv);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Cipher getInitializedCipherForDecryption(String keyName, byte[] initializationVector) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(initializationVector, "initializationVector");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(...)");
        cipher.init(2, getOrCreateKey(keyName), new GCMParameterSpec(128, initializationVector));
        return cipher;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
