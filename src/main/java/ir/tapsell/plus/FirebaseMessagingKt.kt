/*
 * Exposes the FirebaseMessaging singleton as a property on Firebase and builds a RemoteMessage for
 * a recipient by running a configuration block on its builder.
 */
package ir.tapsell.plus

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

val Firebase.messaging: FirebaseMessaging get() = FirebaseMessaging.getInstance()

@Deprecated(
    "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
fun remoteMessage(to: String, init: RemoteMessage.Builder.() -> Unit): RemoteMessage = RemoteMessage.Builder(to)
    .apply { init() }
    .build()
