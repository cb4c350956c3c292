/*
 * Checks whether the device supports strong biometrics, then encrypts a token under a keystore key
 * once the user authenticates, and can later decrypt it. startBiometricAuth builds a cipher from
 * keyStore and gives encryptAndStoreServerToken to the prompt as its success callback, so
 * encryption runs only after authentication succeeds. The encrypt and decrypt paths share keyStore
 * and the same preferences file name and entry key. The wrapper that one path writes is therefore
 * the one the other reads.
 */
package ir.tapsell.plus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import ir.lorritor.bourse.Helpers
import ir.lorritor.gold.utils.BiometricPromptUtils
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

class BiometricAuth(val activity: Activity) {
  /**
   * This is replaced with a fresh instance each time strong biometrics are available, and
   * decryptServerToken uses whichever instance was set last.
   */
  var keyStore: CryptographyManager = CryptographyManagerImpl()

  fun startBiometricAuth(
          enrollBiometricRequestLauncher: ActivityResultLauncher<Intent>
  ) {
    val context = activity
    val bm = BiometricManager.from(context)
    // Any status other than success or none-enrolled only shows a message.
    when (bm.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
    )) {
      BiometricManager.BIOMETRIC_SUCCESS -> {
        this.keyStore = CryptographyManagerImpl()
        val cipher = this.keyStore.getInitializedCipherForEncryption("gold_biometric_encryption_key")
        // The activity must be an AppCompatActivity, or this cast throws ClassCastException. The
        // method reference makes encryptAndStoreServerToken receive the authentication result.
        val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(context as AppCompatActivity, ::encryptAndStoreServerToken)
        val promptInfo = BiometricPromptUtils.createPromptInfo(context)
        // Wrapping the cipher in a CryptoObject ties it to this authentication, and it comes back
        // through the result's cryptoObject.
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))

        }
      // A message is shown first. The settings enrollment screen is launched only on API 30 (R)
      // and later, so older devices get the message alone.
      BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
        Helpers.showToast(context, "ابتدا باید یک اثر انگشت در دستگاه خود تعریف کنید")
        //this should take us to the biometric enrollment screen in settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
            putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
          }
          enrollBiometricRequestLauncher.launch(enrollIntent)
        }

      }
      else -> Helpers.showToast(context, "امکان استفاده از اثر انگشت در دستگاه شما وجود ندارد")
    }
  }

  fun encryptAndStoreServerToken(authResult: BiometricPrompt.AuthenticationResult) {
    // If the result carries no cryptoObject or no cipher, nothing is encrypted or stored.
    authResult.cryptoObject?.cipher?.apply {
      val server_token = "abcd"
      Toast.makeText(activity, "The token from server is $server_token", Toast.LENGTH_SHORT).show()
      val encryptedServerTokenWrapper = keyStore.encryptData(server_token, this)
      keyStore.persistCiphertextWrapperToSharedPrefs(encryptedServerTokenWrapper, activity,
              "gold_biometric_prefs", Context.MODE_PRIVATE, "gold_ciphertext_wrapper")
    }
  }

  @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
  fun decryptServerToken(
          authResult: BiometricPrompt.AuthenticationResult
  ): String? {
    val encryptedServerTokenWrapper: CiphertextWrapper? =
            keyStore.getCiphertextWrapperFromSharedPrefs(activity, "gold_biometric_prefs",
                    Context.MODE_PRIVATE, "gold_ciphertext_wrapper")
    // With nothing stored yet, decryption is skipped and null is returned.
    if (encryptedServerTokenWrapper != null) {
      // This also gives null when the result carries no cipher.
      return authResult.cryptoObject?.cipher?.run {
        keyStore.decryptData(encryptedServerTokenWrapper.ciphertext, this)
      }
    }
    return null
  }
  }
