package ir.tapsell.plus;

import androidx.annotation.NonNull;

/**
 * These strings are lookup keys, an intent action and intent extras. Changing one breaks any
 * reader that uses the same literal.
 */
@SdkInternal
public final class GmsConstants {
    @SdkInternal
    @NonNull
    public static final String ERROR_CODE_KEY = "gms_error_code";

    @SdkInternal
    @NonNull
    public static final String NETWORK_TO_USE_KEY = "networkToUse";

    @SdkInternal
    @NonNull
    public static final String LOAD_IMAGE_ACTION = "com.google.android.gms.common.images.LOAD_IMAGE";

    @SdkInternal
    @NonNull
    public static final String URI_EXTRA = "com.google.android.gms.extras.uri";

    @SdkInternal
    @NonNull
    public static final String RESULT_RECEIVER_EXTRA = "com.google.android.gms.extras.resultReceiver";

    @SdkInternal
    @NonNull
    public static final String PRIORITY_EXTRA = "com.google.android.gms.extras.priority";
}
