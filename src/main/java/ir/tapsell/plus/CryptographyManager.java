package ir.tapsell.plus;

import android.content.Context;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Keystore-backed encryption of a token behind the biometric prompt; CryptographyManagerImpl holds it.
 */
public interface CryptographyManager {
    Cipher getInitializedCipherForEncryption(String keyName);

    Cipher getInitializedCipherForDecryption(String keyName, byte[] initializationVector) throws Exception;

    CiphertextWrapper encryptData(String plaintext, Cipher cipher);

    String decryptData(byte[] ciphertext, Cipher cipher) throws BadPaddingException, IllegalBlockSizeException;

    void persistCiphertextWrapperToSharedPrefs(CiphertextWrapper ciphertextWrapper, Context context, String filename, int mode, String prefKey);

    CiphertextWrapper getCiphertextWrapperFromSharedPrefs(Context context, String filename, int mode, String prefKey);
}
