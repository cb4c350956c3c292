package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Manages {@link LifecycleCallback} objects for an Activity.
 */
@SdkInternal
public interface LifecycleFragment {

    /** Adds a {@link LifecycleCallback} object under the given key. */
    @SdkInternal
    void addCallback(@NonNull String key, @NonNull LifecycleCallback callback);

    /** Returns the Activity to which this LifecycleFragment is attached. */
    @SdkInternal
    @Nullable
    Activity getLifecycleActivity();

    /**
     * Retrieves a {@link LifecycleCallback} object added under the given key, or null.
     */
    @SdkInternal
    @Nullable
    <T extends LifecycleCallback> T getCallbackOrNull(@NonNull String key, @NonNull Class<T> cls);

    /** Returns true if this LifecycleFragment is currently started. */
    @SdkInternal
    boolean isStarted();

    /** Returns true if this LifecycleFragment is currently created. */
    @SdkInternal
    boolean isCreated();

    /** Starts an activity for the specified result. */
    @SdkInternal
    void startActivityForResult(@NonNull Intent intent, int requestCode);
}
