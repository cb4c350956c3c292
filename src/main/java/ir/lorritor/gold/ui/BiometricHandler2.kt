/*
 * Builds a biometric prompt bound to the given activity, plus a prompt description that allows
 * only strong biometrics. Each of the three authentication callbacks (error, success, failure)
 * only shows a short toast, and no result is passed back to the caller.
 */
package ir.lorritor.gold.ui

import android.app.Activity
import android.widget.Toast
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class BiometricHandler2(private val activity: Activity) {

    /**
     * Main-thread executor, so the callbacks run on the UI thread and can show toasts directly.
     */
    private val executor = ContextCompat.getMainExecutor(activity)
    /**
     * Built at construction; the cast throws ClassCastException if the activity passed in is not a
     * FragmentActivity.
     */
    private val biometricPrompt = BiometricPrompt(
        /* fragmentActivity = */
        activity as FragmentActivity,
        /* executor = */
        executor,

        /* callback = */
        // implementing a callback that handles the result of the authentication
        object : BiometricPrompt.AuthenticationCallback() {
            // Called for errors the prompt cannot recover from, including cancellation and a tap
            // on the negative button; the prompt is closed afterwards.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Toast.makeText(
                    /* context = */
                    activity,
                    /* text = */
                    "Authentication error: $errString",
                    /* duration = */
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Toast.makeText(
                    /* context = */
                    activity,
                    /* text = */
                    "Authentication succeeded!",
                    /* duration = */
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Called when a biometric is read but not recognised; the prompt stays open so the
            // user can try again.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(
                    /* context = */
                    activity,
                    /* text = */
                    "Authentication failed",
                    /* duration = */
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    )

    /**
     * With BIOMETRIC_STRONG as the only authenticator, the builder requires negative button text,
     * and build throws without it.
     */
    private val biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setAllowedAuthenticators(BIOMETRIC_STRONG)
        .setTitle("Biometric login for my app")
        .setSubtitle("Log in using your biometric credential")
        .setNegativeButtonText("Use account password")
        .build()
}
