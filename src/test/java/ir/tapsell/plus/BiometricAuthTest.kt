package ir.tapsell.plus

import android.app.Activity
import androidx.biometric.BiometricPrompt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

/**
 * The fingerprint token of the gold login: what encryptAndStoreServerToken stores after a prompt
 * comes back from decryptServerToken after the next one (a plain AES key stands in for the key store's).
 */
@RunWith(RobolectricTestRunner::class)
class BiometricAuthTest {
    /** The result the prompt hands to its callback after a successful fingerprint. */
    private fun result(cipher: Cipher): BiometricPrompt.AuthenticationResult =
        BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }
            .newInstance(BiometricPrompt.CryptoObject(cipher), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)

    @Test
    fun theStoredTokenIsDecryptedForTheCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val auth = BiometricAuth(activity)
        val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
        val encrypt = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, key) }
        auth.encryptAndStoreServerToken(result(encrypt))

        val decrypt = Cipher.getInstance("AES/GCM/NoPadding")
        decrypt.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, encrypt.iv))
        val token: Any? = auth.decryptServerToken(result(decrypt))
        assertEquals("abcd", token)
    }
}
