/*
 * Keeps its own copy of sample encryption parameters next to a framework MediaCodec.CryptoInfo,
 * and setCryptoInfo writes each value into both. The framework object can then be handed to a
 * codec through getFrameworkCryptoInfo. On SDK 24 and later a pattern holder wraps that same
 * CryptoInfo and receives the encrypted and clear block counts. On older versions it is null and
 * the counts stay only in the fields.
 */
package ir.tapsell.plus;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

public final class CryptoInfoHolder {
    @Nullable
    public byte[] iv;
    @Nullable
    public byte[] key;
    public int mode;
    public int numSubSamples;
    @Nullable
    public int[] numBytesOfClearData;
    @Nullable
    public int[] numBytesOfEncryptedData;
    public int clearBlocks;
    public int encryptedBlocks;
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    public final CryptoPatternHolder patternHolder;

    public CryptoInfoHolder() {
        CryptoPatternHolder holder;
        if (ImageUtils.sdkInt >= 24) {
            holder = new CryptoPatternHolder(this.frameworkCryptoInfo);
        } else {
            holder = null;
        }
        this.patternHolder = holder;
    }

    public final MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return this.frameworkCryptoInfo;
    }

    public final void incrementClearBytes(int increment) {
        // A zero increment changes nothing and leaves a null array null. Otherwise a missing array
        // is created with one entry and shared with the framework object, so adding 5 to a null
        // array gives [5] in both.
        if (increment != 0) {
            if (this.numBytesOfClearData == null) {
                int[] iArr = new int[1];
                this.numBytesOfClearData = iArr;
                this.frameworkCryptoInfo.numBytesOfClearData = iArr;
            }
            this.numBytesOfClearData[0] = this.numBytesOfClearData[0] + increment;
        }
    }

    public final void setCryptoInfo(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptedBlocks, int clearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        MediaCodec.CryptoInfo cryptoInfo = this.frameworkCryptoInfo;
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (ImageUtils.sdkInt >= 24) {
            // The holder is non-null here because the constructor created it under the same
            // version check. The pattern is filled in first and then attached to the framework
            // CryptoInfo.
            CryptoPatternHolder holder = this.patternHolder;
            ((MediaCodec.CryptoInfo.Pattern) holder.pattern).set(encryptedBlocks, clearBlocks);
            ((MediaCodec.CryptoInfo) holder.cryptoInfo).setPattern((MediaCodec.CryptoInfo.Pattern) holder.pattern);
        }
    }
}
