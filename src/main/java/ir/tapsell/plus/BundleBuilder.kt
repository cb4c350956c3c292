/*
 * Collects values into one Android Bundle exposed as bundle; each put call writes straight into
 * it, so a later call with the same key replaces the earlier value.
 */
package ir.tapsell.plus

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.NonNull

class BundleBuilder {
    val bundle = Bundle()

    fun putDouble(@NonNull key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun putLong(@NonNull key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun putBundle(@NonNull key: String, @NonNull value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun putString(@NonNull key: String, @NonNull value: String) {
        bundle.putString(key, value)
    }

    fun putParcelableArray(@NonNull key: String, @NonNull value: Array<Bundle>) {
        // The cast succeeds at runtime because a Bundle array is also a Parcelable array on the
        // JVM.
        bundle.putParcelableArray(key, value as Array<Parcelable>)
    }
}
