/*
 * One class holds several unrelated strategies, and the kind field, fixed at construction, picks
 * how each switching method behaves. The static helpers decode one protobuf tag at a time into a
 * full or lite unknown-field set, recursing into groups. Before any write they replace a shared
 * default set with a fresh one. The key methods create and use an RSA key pair in the Android
 * keystore; encrypt and decrypt cast their entry to a private-key entry, so callers must pass one.
 * Other methods build collections, copy byte ranges, compute fade alphas and answer lifecycle and
 * message-info queries.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

/**
 * One class serves many unrelated interfaces. kind picks the branch in each switch. Kind 19 turns
 * the crypto methods into no-ops, 26 and 27 fade in, 7 selects copyOfRange, and 9 to 16 select
 * collection types. The biometric token encryption that kind 22 held is CryptographyManagerImpl.
 */
public final class CipherHelper implements LiteMessageInfoProvider, ByteCopier, Lifecycle, ObjectFactory, Continuation2, MessageInfoProvider, KeyCipherStrategy, RequestManagerTreeNode, FadeEvaluator, PlatformFadeEvaluator {
    /**
     * Shared instances for kinds 0, 1 and 3. None of these numbers has a case in any switch, so
     * every switching method takes its default branch for them.
     */
    public static final CipherHelper INSTANCE_0 = new CipherHelper(0);
    public static final CipherHelper INSTANCE_1 = new CipherHelper(1);
    public static final CipherHelper INSTANCE_3 = new CipherHelper(3);
    public final int kind;

    public CipherHelper(int i) {
        this.kind = i;
    }

    private void prepare(CipherHelper cipherHelper, String str, Context context) {
    }

    /**
     * Copy-on-write for lite messages. While the message still points at the shared
     * DEFAULT_INSTANCE, a new set is stored on the message and returned, so writes never reach the
     * default that other messages share. A set the message already owns is returned as is.
     */
    public static LiteUnknownFieldSet ensureLiteUnknownFields(Object obj) {
        GeneratedMessage2 message = (GeneratedMessage2) obj;
        LiteUnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields == LiteUnknownFieldSet.DEFAULT_INSTANCE) {
            LiteUnknownFieldSet newUnknownFields = new LiteUnknownFieldSet();
            message.unknownFields = newUnknownFields;
            return newUnknownFields;
        }
        return unknownFields;
    }

    /**
     * Stores the field at the reader's current tag into target, an UnknownFieldSet, keyed by the
     * tag rebuilt from field number and wire type. Returns true when a field was stored and false
     * on an end-group tag; that false is what ends a group's loop. Wire types above 5 throw. depth
     * counts group nesting.
     */
    public static boolean mergeUnknownFieldFull(int depth, ProtoReader reader, Object target) throws IOException {
        int tag = reader.tag;
        // Example: tag 26 gives field number 26 >>> 3 = 3 and wire type 26 & 7 = 2, a
        // length-delimited field.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        CodedInput input = (CodedInput) reader.input;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                throw ProtoParseException.invalidWireType();
                            }
                            reader.requireWireType(5);
                            int value = input.readFixed32();
                            ((UnknownFieldSet) target).storeField(5 | fieldNumber << 3, value);
                            return true;
                        }
                        // Wire type 4, end-group: nothing is stored, and false hands control back
                        // to the caller, which checks reader.tag against its expected end tag.
                        return false;
                    }
                    // Wire type 3, start-group. For field 5, groupTag is 40, the expected end tag
                    // is 44, and the finished group is stored under 43.
                    UnknownFieldSet group = UnknownFieldSet.newInstance();
                    int groupTag = fieldNumber << 3;
                    int endGroupTag = groupTag | 4;
                    int nextDepth = depth + 1;
                    // Each nested group adds one to depth. A group that would sit at depth 100 or
                    // more throws instead of recursing, which bounds stack use on deeply nested
                    // input.
                    if (nextDepth >= 100) {
                        throw new ProtoParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0);
                    }
                    // Merge the group's fields until its end tag is reached.
                    while (reader.getFieldNumber() != Integer.MAX_VALUE && mergeUnknownFieldFull(nextDepth, reader, group)) {
                    }
                    // A group whose closing tag carries a different field number fails here rather
                    // than being stored.
                    if (endGroupTag != reader.tag) {
                        throw new ProtoParseException("Protocol message end-group tag did not match expected tag.", 0);
                    }
                    group.makeImmutable();
                    ((UnknownFieldSet) target).storeField(groupTag | 3, group);
                    return true;
                }
                // Wire type 2: the byte run is kept as one ProtoBytes value.
                ProtoBytes bytes = reader.readBytes();
                ((UnknownFieldSet) target).storeField(fieldNumber << 3 | 2, bytes);
                return true;
            }
            // Wire types 1 and 5 check the tag before reading 8 or 4 fixed bytes. For example,
            // field 2 with wire type 1 is stored under 17.
            reader.requireWireType(1);
            long value = input.readFixed64();
            ((UnknownFieldSet) target).storeField(fieldNumber << 3 | 1, value);
            return true;
        }
        // Wire type 0, varint: read as a 64-bit value and stored under the field number shifted
        // left by 3, because the wire-type bits are zero.
        reader.requireWireType(0);
        long value = input.readInt64();
        ((UnknownFieldSet) target).storeField(fieldNumber << 3, value);
        return true;
    }

    /**
     * Replaces the set outright; if either argument has the wrong type, the casts throw
     * ClassCastException.
     */
    public static void setUnknownFields(Object obj, Object obj2) {
        ((ProtoMessage) obj).unknownFields = (UnknownFieldSet) obj2;
    }

    /**
     * Same copy-on-write rule as ensureLiteUnknownFields, applied to full messages.
     */
    public static UnknownFieldSet ensureUnknownFields(Object obj) {
        ProtoMessage message = (ProtoMessage) obj;
        UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            UnknownFieldSet newUnknownFields = UnknownFieldSet.newInstance();
            message.unknownFields = newUnknownFields;
            return newUnknownFields;
        }
        return unknownFields;
    }

    /**
     * Lite counterpart of mergeUnknownFieldFull, with the same tag decoding, return values and
     * nesting limit of 100. It reads through LiteCodedInput, stores into a LiteUnknownFieldSet and
     * throws the lite exception types.
     */
    public static boolean mergeUnknownFieldLite(int depth, ProtoReader reader, Object target) throws IOException {
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        LiteCodedInput input = (LiteCodedInput) reader.input;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                throw new LiteWireTypeException("Protocol message tag had invalid wire type.");
                            }
                            reader.requireLiteWireType(5);
                            int value = input.readFixed32();
                            ((LiteUnknownFieldSet) target).storeField(5 | fieldNumber << 3, value);
                            return true;
                        }
                        return false;
                    }
                    LiteUnknownFieldSet group = new LiteUnknownFieldSet();
                    int groupTag = fieldNumber << 3;
                    int nextDepth = depth + 1;
                    if (nextDepth >= 100) {
                        throw new LiteInvalidProtoException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0);
                    }
                    // Merge the group's fields until its end tag is reached.
                    while (reader.getFieldNumber() != Integer.MAX_VALUE && mergeUnknownFieldLite(nextDepth, reader, group)) {
                    }
                    if ((groupTag | 4) != reader.tag) {
                        throw new LiteInvalidProtoException("Protocol message end-group tag did not match expected tag.", 0);
                    }
                    group.makeImmutable();
                    ((LiteUnknownFieldSet) target).storeField(groupTag | 3, group);
                    return true;
                }
                LiteProtoBytes bytes = reader.readLiteBytes();
                ((LiteUnknownFieldSet) target).storeField(fieldNumber << 3 | 2, bytes);
                return true;
            }
            reader.requireLiteWireType(1);
            long value = input.readFixed64();
            ((LiteUnknownFieldSet) target).storeField(fieldNumber << 3 | 1, value);
            return true;
        }
        reader.requireLiteWireType(0);
        long value = input.readInt64();
        ((LiteUnknownFieldSet) target).storeField(fieldNumber << 3, value);
        return true;
    }

    /**
     * Kind 26 fades in: the first FadeResult value stays 255, the second comes from FadeMath.lerp
     * with 0 and 255 as end values, and the flag is true. Every other kind fades out: the first
     * value goes from 255 toward 0, the second is fixed at 255, and the flag is false.
     */
    @Override
    public FadeResult evaluate(float f, float f2, float f3) {
        switch (this.kind) {
            case 26:
                int alpha = FadeMath.lerp(0, f2, f3, 255, f);
                return new FadeResult(255, alpha, true);
            default:
                int alpha2 = FadeMath.lerp(255, f2, f3, 0, f);
                return new FadeResult(alpha2, 255, false);
        }
    }

    /**
     * Kind 19 skips generation. Otherwise a 2048-bit RSA pair is generated inside AndroidKeyStore
     * under alias str. Its self-signed certificate has subject CN= plus the alias and serial
     * number 10, and the pair stays in the keystore rather than being returned.
     */
    @Override
    public void generateKey(CipherHelper cipherHelper, String str, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        switch (this.kind) {
            case 19:
                return;
            default:
                Calendar calendar = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so the certificate is valid from now for one year;
                // after that, encrypt rejects it.
                calendar.add(1, 1);
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyPairGenerator.initialize(new KeyPairGeneratorSpec.Builder(context).setAlias(str).setSubject(new X500Principal(TextJoiner.join("CN=", str))).setStartDate(new Date()).setEndDate(calendar.getTime()).setSerialNumber(BigInteger.TEN).setKeySize(2048).build());
                keyPairGenerator.generateKeyPair();
                return;
        }
    }

    @Override
    public void removeListener(LifecycleListener lifecycleListener) {
    }

    /**
     * Kind 19 returns the input unchanged. Otherwise the public key of the entry's certificate
     * encrypts with RSA/ECB/PKCS1Padding, which with a 2048-bit key accepts at most 245 bytes.
     */
    @Override
    public byte[] encrypt(CipherHelper cipherHelper, int i, KeyStore.Entry entry, byte[] bArr) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CertificateNotYetValidException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (this.kind) {
            case 19:
                return bArr;
            default:
                // The provider depends only on i: 23 or more selects AndroidKeyStoreBCWorkaround,
                // and anything lower selects AndroidOpenSSL. decrypt makes the same choice.
                String str = i >= 23 ? "AndroidKeyStoreBCWorkaround" : "AndroidOpenSSL";
                // Throws NullPointerException when cipherHelper is null; the object is not
                // otherwise used.
                cipherHelper.getClass();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", str);
                X509Certificate certificate = (X509Certificate) ((KeyStore.PrivateKeyEntry) entry).getCertificate();
                // An expired certificate is rethrown as InvalidKeyException; a not-yet-valid one
                // propagates as CertificateNotYetValidException. Mode 1 below is ENCRYPT_MODE.
                try {
                    certificate.checkValidity();
                } catch (CertificateExpiredException e) {
                    throw new InvalidKeyException(e);
                }
                cipher.init(1, certificate.getPublicKey());
                return cipher.doFinal(bArr);
        }
    }

    /**
     * Both branches return i2 bytes starting at offset i. They differ past the array's end: with a
     * 4-byte array, i = 2 and i2 = 3, kind 7 returns the two remaining bytes plus one zero, while
     * the default throws IndexOutOfBoundsException.
     */
    @Override
    public byte[] copyFrom(byte[] bArr, int i, int i2) {
        switch (this.kind) {
            case 7:
                return Arrays.copyOfRange(bArr, i, i2 + i);
            default:
                byte[] bArr2 = new byte[i2];
                System.arraycopy(bArr, i, bArr2, 0, i2);
                return bArr2;
        }
    }

    /**
     * Gets the default instance of the GeneratedMessage2 subclass and asks its dynamicMethod for
     * BUILD_MESSAGE_INFO. Any failure there is wrapped in a RuntimeException naming the class, and
     * other classes get IllegalArgumentException; isLiteSupported is the matching guard.
     */
    @Override
    public RawMessageInfo2 liteMessageInfoFor(Class cls) {
        if (GeneratedMessage2.class.isAssignableFrom(cls)) {
            try {
                return (RawMessageInfo2) GeneratedMessage2.getDefaultInstance(cls.asSubclass(GeneratedMessage2.class)).dynamicMethod(LiteMethod.BUILD_MESSAGE_INFO, null, null);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
            }
        }
        throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
    }

    /**
     * Each call returns a fresh empty collection. Any kind outside 9 to 16, including 0, 1 and 3,
     * gets an OrderedTreeMap.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 9:
                return new TreeSet();
            case 10:
                return new LinkedHashSet();
            case 11:
                return new ArrayDeque();
            case 12:
                return new ArrayList();
            case 13:
                return new ConcurrentSkipListMap();
            case 14:
                return new ConcurrentHashMap();
            case 15:
                return new TreeMap();
            case 16:
                return new LinkedHashMap();
            default:
                return new OrderedTreeMap();
        }
    }

    /**
     * Kind 19 passes the bytes through. Otherwise the entry's private key decrypts them in mode 2,
     * DECRYPT_MODE, with encrypt's transformation and provider. The certificate's validity is not
     * checked here.
     */
    @Override
    public byte[] decrypt(CipherHelper cipherHelper, int i, KeyStore.Entry entry, byte[] bArr) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (this.kind) {
            case 19:
                return bArr;
            default:
                String str = i >= 23 ? "AndroidKeyStoreBCWorkaround" : "AndroidOpenSSL";
                cipherHelper.getClass();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", str);
                cipher.init(2, ((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
                return cipher.doFinal(bArr);
        }
    }

    @Override
    public boolean isLiteSupported(Class cls) {
        return GeneratedMessage2.class.isAssignableFrom(cls);
    }

    /**
     * Names the scheme the crypto methods use, with generateKey's key size appended; kind 19,
     * whose crypto methods pass data through, reports None.
     */
    @Override
    public String getAlgorithm() {
        switch (this.kind) {
            case 19:
                return "None";
            default:
                return "RSA/ECB/PKCS1Padding/2048";
        }
    }

    /**
     * The argument must be null, the only Void value, or the cast throws. The result is a task
     * already completed with Boolean.TRUE.
     */
    @Override
    public TaskHandle then(Object obj) {
        Void ignored = (Void) obj;
        return TaskResults.forResult(Boolean.TRUE);
    }

    /**
     * Full-message counterpart of liteMessageInfoFor, with ProtoMessage in place of
     * GeneratedMessage2 and the same exceptions; isSupported is its guard.
     */
    @Override
    public ProtoMessageInfo messageInfoFor(Class cls) {
        if (ProtoMessage.class.isAssignableFrom(cls)) {
            try {
                return (ProtoMessageInfo) ProtoMessage.getDefaultInstance(cls.asSubclass(ProtoMessage.class)).dynamicMethod(ProtoMessage.Method.BUILD_MESSAGE_INFO, null, null);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
            }
        }
        throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
    }

    /**
     * Calls onStart at once and keeps no reference, so listeners are never stopped through this
     * lifecycle, and removeListener has nothing to remove.
     */
    @Override
    public void addListener(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }

    /**
     * Same rule as evaluate but through PlatformFadeMath: kind 27 fades in and every other kind
     * fades out.
     */
    @Override
    public FadeResult evaluatePlatform(float f, float f2, float f3) {
        switch (this.kind) {
            case 27:
                int alpha = PlatformFadeMath.lerp(0, f2, f3, 255, f);
                return new FadeResult(255, alpha, true);
            default:
                int alpha2 = PlatformFadeMath.lerp(255, f2, f3, 0, f);
                return new FadeResult(alpha2, 255, false);
        }
    }

    /**
     * The shared immutable empty set; no descendants are ever reported.
     */
    @Override
    public Set getDescendants() {
        return Collections.EMPTY_SET;
    }

    @Override
    public boolean isSupported(Class cls) {
        return ProtoMessage.class.isAssignableFrom(cls);
    }

}
