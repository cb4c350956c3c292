package androidx.appcompat.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds integrity data for the running package from digests of its signing certificates and of
 * its installed file. It returns them either as a map or packed with two time values into one hex
 * string.
 */
public class AppManager {

    private static byte[] algorithmBytes;

    static {
        algorithmBytes = new byte[5];
        algorithmBytes[0] = 43;
        algorithmBytes[1] = 32;
        algorithmBytes[2] = 25;
        algorithmBytes[3] = 5;
        algorithmBytes[4] = 9;
    }

    public static String getView(Context context, int totalSeconds) {
        return getView(context.getApplicationInfo(), context.getPackageManager(), totalSeconds);
    }

    /**
     * Key "s" holds the signer digest and "h" the file digest; each stays an empty array when its
     * step fails. Key "e" holds the text of the latest failure, so a later failure replaces an
     * earlier one. If the algorithm is unavailable, only "e" is returned.
     */
    public static HashMap<String, byte[]> getViewX(Context context) {
        HashMap<String, byte[]> returnValue = new HashMap<>();
        byte[] signingHash = new byte[0];
        byte[] fileHash = new byte[0];
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance(decodeAlgorithm(algorithmBytes));
        } catch (NoSuchAlgorithmException e) {
            returnValue.put("e", e.toString().getBytes());
            return returnValue;
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            // From Q on, several current signers are all hashed. A single signer has its whole
            // certificate history hashed, so a rotated key changes the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    Signature[] array = packageInfo.signingInfo.getApkContentsSigners();
                    for (Signature byteArray : array) {
                        messageDigest.update(byteArray.toByteArray());
                    }
                } else {
                    Signature[] array2 = packageInfo.signingInfo.getSigningCertificateHistory();
                    for (Signature byteArray2 : array2) {
                        messageDigest.update(byteArray2.toByteArray());
                    }
                }
            } else {
                for (Signature byteArray3 : packageInfo.signatures) {
                    // Null entries are skipped so they do not abort the whole digest.
                    if (byteArray3 != null) {
                        messageDigest.update(byteArray3.toByteArray());
                    }
                }
            }
            // digest() resets the instance, which lets the same one be reused for the file below.
            signingHash = messageDigest.digest();
        } catch (Exception e2) {
            // Prefixes the file name and line of the throwing frame to the exception text.
            returnValue.put("e", (e2.getStackTrace()[0].getFileName() + ">" + e2.getStackTrace()[0].getLineNumber() + " " + e2.toString()).getBytes());
        }
        try {
            FileInputStream fis = new FileInputStream(new File(applicationInfo.sourceDir));
            byte[] block = new byte[65536];
            int lengthRead;
            // The file is hashed in 64 KiB blocks, so it is never held whole in memory; read
            // returns -1 at end of file.
            while ((lengthRead = fis.read(block)) > 0) {
                messageDigest.update(block, 0, lengthRead);
            }
            fis.close();
            fileHash = messageDigest.digest();
        } catch (Exception e3) {
            returnValue.put("e", e3.toString().getBytes());
        }
        returnValue.put("s", signingHash);
        returnValue.put("h", fileHash);
        return returnValue;
    }

    // Each stored byte is shifted by 40 to give the digest algorithm name.
    private static String decodeAlgorithm(byte[] encoded) {
        byte[] tmp = new byte[encoded.length];
        for (int i = 0; i < encoded.length; i++)
            tmp[i] = (byte) (encoded[i] + 40);
        return new String(tmp);
    }

    // Length-prefixed fields, concatenated and hex-encoded.
    private static String packFieldsToHex(byte[] apkHash1, byte[] apkHash2, byte[] idByte, byte[] passByte) {
        // Fields are written in parameter order apkHash1, idByte, passByte, apkHash2, each behind
        // a one-byte length. Only the low 8 bits of a length survive, and lengths over 127 are
        // stored as negative bytes.
        ArrayList<Byte> arrayList = new ArrayList<>();
        arrayList.add((byte) apkHash1.length);
        for (int i = 0; i < apkHash1.length; i++) {
            arrayList.add(apkHash1[i]);
        }
        arrayList.add((byte) idByte.length);
        for (int i = 0; i < idByte.length; i++) {
            arrayList.add(idByte[i]);
        }
        arrayList.add((byte) passByte.length);
        for (int i = 0; i < passByte.length; i++) {
            arrayList.add(passByte[i]);
        }
        arrayList.add((byte) apkHash2.length);
        for (int i = 0; i < apkHash2.length; i++) {
            arrayList.add(apkHash2[i]);
        }
        StringBuilder hashstr = new StringBuilder();
        for (byte a : arrayList) {
            // %02X always gives two digits for a byte, with negatives as their unsigned value, so
            // 4 gives "04" and -1 gives "FF".
            hashstr.append(String.format("%02X", a));
        }
        String returnString = hashstr.toString();
        return returnString;
    }

    public static void print(byte[] ba) {
        for (int i = 0; i < ba.length; i++)
            String.format("%02X", ba[i]);
    }

    public static String getView(Application application, int totalSeconds) {
        return getView(application.getApplicationInfo(), application.getPackageManager(), totalSeconds);
    }

    /**
     * Only the first signer is hashed. A failed digest is replaced by "sh" or "ah" plus the
     * exception text, so a string is always returned.
     */
    private static String getView(ApplicationInfo applicationInfo, PackageManager packageManager, int totalSeconds) {
        long now = System.currentTimeMillis();
        byte[] signingHash = new byte[0];
        byte[] fileHash = new byte[0];
        try {
            MessageDigest messageDigest2 = MessageDigest.getInstance(decodeAlgorithm(algorithmBytes));
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            byte[] firstSignatureBytes;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                firstSignatureBytes = packageInfo.signingInfo.getApkContentsSigners()[0].toByteArray();
            } else {
                firstSignatureBytes = packageInfo.signatures[0].toByteArray();
            }
            messageDigest2.update(firstSignatureBytes, 0, firstSignatureBytes.length);
            signingHash = messageDigest2.digest();
        } catch (Exception e2) {
            signingHash = ("sh" + e2.toString()).getBytes();
        } catch (Error e) {
            signingHash = ("sh" + e.toString()).getBytes();
        }
        File example = new File(applicationInfo.sourceDir);
        try {
            FileInputStream fis = new FileInputStream(example);
            byte[] block = new byte[65536];
            int lengthRead;
            MessageDigest messageDigest = MessageDigest.getInstance(decodeAlgorithm(algorithmBytes));
            while ((lengthRead = fis.read(block)) > 0) {
                messageDigest.update(block, 0, lengthRead);
            }
            fis.close();
            fileHash = messageDigest.digest();
        } catch (Exception e3) {
            fileHash = ("ah" + e3.toString()).getBytes();
        }
        ByteBuffer byteBufferId = ByteBuffer.allocate(4);
        ByteBuffer byteBufferPass = ByteBuffer.allocate(4);
        // Both values are seconds shifted to fit an int. For totalSeconds 1500000100, id is 100
        // and is written big-endian as 00 00 00 64.
        int id = totalSeconds - 1500000000;
        // Current epoch seconds less 1000000000: 1700000000 s gives 700000000, written as 29 B9 27
        // 00.
        int pass = (int) ((long) (now / 1000L - 1000000000L));
        byteBufferId.putInt(id);
        byte[] idByte = byteBufferId.array();
        byteBufferPass.putInt(pass);
        byte[] passByte = byteBufferPass.array();
        print(fileHash);
        print(signingHash);
        print(passByte);
        print(idByte);
        // passByte fills the idByte parameter and idByte fills passByte, so the hex holds file
        // hash, pass, id, then signer hash.
        return packFieldsToHex(fileHash, signingHash, passByte, idByte);
    }
}
