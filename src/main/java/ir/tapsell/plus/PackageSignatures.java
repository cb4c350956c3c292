/*
 * Computes the SHA1 digest of a package's signing certificate. getDigest obtains a MessageDigest,
 * returning null instead of throwing when the algorithm is unavailable. getSignature loads the
 * package's signatures through PackageManagerWrappers and hashes the certificate only when exactly
 * one is present.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fetches SHA1 information about a package's signing certificate.
 */
@InternalApi
@SdkInternal
public class PackageSignatures {

    @Nullable
    public static MessageDigest getDigest(@NonNull String algorithm) {
        // Tries getInstance twice; an unsupported algorithm fails the same way both times, so the
        // result is null rather than an exception.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                if (md != null) {
                    return md;
                }
            } catch (NoSuchAlgorithmException ignored) {
                // ignore exception
            }
        }

        return null;
    }

    @Nullable
    @Deprecated
    @SdkInternal
    public static byte[] getSignature(@NonNull final Context context, @NonNull final String appVendor) throws PackageManager.NameNotFoundException {
        // A package that cannot be found raises NameNotFoundException, which the method declares
        // and passes to the caller.
        PackageInfo pkg = PackageManagerWrappers.INSTANCE.forContext(context).getPackageInfo(appVendor,
                PackageManager.GET_SIGNATURES);
        Signature[] signatures = pkg.signatures;
        // Returns null when there are no signatures, when there is more than one, or when no SHA1
        // digest is available.
        if (signatures != null && signatures.length == 1) {
            MessageDigest digest = getDigest("SHA1");
            if (digest != null) {
                // Hashes the raw certificate bytes from toByteArray; a SHA1 digest is 20 bytes
                // long.
                return digest.digest(pkg.signatures[0].toByteArray());
            }
        }
        return null;
    }
}
