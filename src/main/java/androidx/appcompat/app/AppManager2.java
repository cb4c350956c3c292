package androidx.appcompat.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Produces the same hex layout as AppManager.getView, but asks for GET_SIGNATURES on every API
 * level and reads the whole installed file into memory before hashing.
 */
public class AppManager2 {

    private static byte[] algorithmBytes;

    static {
        algorithmBytes = new byte[5];
        algorithmBytes[0] = 43;
        algorithmBytes[1] = 32;
        algorithmBytes[2] = 25;
        algorithmBytes[3] = 5;
        algorithmBytes[4] = 9;
    }

    /**
     * The result holds file hash, pass, id and signer hash, each behind a one-byte length. A
     * failed digest stays an empty array, written as a zero length with no bytes.
     */
    public static String getView(Application application, int totalSeconds) {
        long now = System.currentTimeMillis();
        byte[] signingHash = new byte[0];
        byte[] fileHash = new byte[0];
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        PackageManager packageManager = application.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName, PackageManager.GET_SIGNATURES);
            MessageDigest messageDigest2 = MessageDigest.getInstance(decodeAlgorithm(algorithmBytes));
            // Only the first signature is hashed, and an empty array falls into the empty-hash
            // case.
            byte[] firstSignatureBytes = packageInfo.signatures[0].toByteArray();
            messageDigest2.update(firstSignatureBytes, 0, firstSignatureBytes.length);
            signingHash = messageDigest2.digest();
        } catch (Exception e) {
            signingHash = new byte[0];
        }
        File example = new File(applicationInfo.sourceDir);
        try {
            FileInputStream fis = new FileInputStream(example);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] block = new byte[65536];
            int lengthRead;
            // Buffering the entire file costs memory equal to its size.
            while ((lengthRead = fis.read(block)) > 0) {
                baos.write(block, 0, lengthRead);
            }
            fis.close();
            baos.close();
            MessageDigest messageDigest = MessageDigest.getInstance(decodeAlgorithm(algorithmBytes));
            byte[] fileBytesLocal = baos.toByteArray();
            messageDigest.update(fileBytesLocal, 0, fileBytesLocal.length);
            fileHash = messageDigest.digest();
        } catch (Exception e3) {
            fileHash = new byte[0];
        }
        ByteBuffer byteBufferId = ByteBuffer.allocate(4);
        ByteBuffer byteBufferPass = ByteBuffer.allocate(4);
        // totalSeconds 1500000100 gives id 100, as in AppManager.
        int id = totalSeconds - 1500000000;
        int pass = (int) ((long) (now / 1000L - 1000000000L));
        byteBufferId.putInt(id);
        byte[] idByte = byteBufferId.array();
        byteBufferPass.putInt(pass);
        byte[] passByte = byteBufferPass.array();
        // pass precedes id in the output because the arguments fill the opposite-named parameters.
        return merge(fileHash, signingHash, passByte, idByte);
    }

    // Each stored byte is shifted by 40 to give the digest algorithm name.
    private static String decodeAlgorithm(byte[] encoded) {
        byte[] tmp = new byte[encoded.length];
        for (int i = 0; i < encoded.length; i++)
            tmp[i] = (byte) (encoded[i] + 40);
        return new String(tmp);
    }

    // Length-prefixed fields, concatenated and hex-encoded.
    private static String merge(byte[] apkHash1, byte[] apkHash2, byte[] idByte, byte[] passByte) {
        // Only the low 8 bits of each length survive.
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
            hashstr.append(String.format("%02X", a));
        }
        String returnString = hashstr.toString();
        return returnString;
    }

}
