/*
 * Immutable value describing an audio format together with the channel layouts it supports. A
 * profile holds either an explicit frozen set of channel masks, from which the maximum channel
 * count is derived, or just a maximum count with no mask set. The shared DEFAULT is chosen once at
 * class load from the SDK level. equals, hashCode and toString all cover the same three fields.
 */
package ir.tapsell.plus;

import j$.util.Objects;

import java.util.Iterator;
import java.util.Set;

public final class AudioProfile {
   public static final AudioProfile DEFAULT;
   public final FrozenSet channelMasks;
   public final int format;
   public final int maxChannelCount;

   static {
      int sdkInt = ImageUtils.sdkInt;
      AudioProfile profile;
      // On SDK 33 and above the default collects a mask for each channel count from 1 to 10. Below
      // that it records only format 2 with a ceiling of 10 channels and no masks.
      if (sdkInt >= 33) {
         FrozenSetBuilder builder = new FrozenSetBuilder(4);

         for (int channelCount = 1; channelCount <= 10; ++channelCount) {
            builder.add(ImageUtils.channelMaskForCount(channelCount));
         }

         profile = new AudioProfile(builder.build(), 2);
      } else {
         profile = new AudioProfile(2, 10);
      }

      DEFAULT = profile;
   }

   public AudioProfile(int format, int maxChannelCount) {
      this.format = format;
      this.maxChannelCount = maxChannelCount;
      // No mask set is kept in this form, so channelMasks is null; equals goes through
      // Objects.equals and hashCode maps null to 0, so both handle it.
      this.channelMasks = null;
   }

   public AudioProfile(Set masks, int format) {
      this.format = format;
      this.channelMasks = FrozenSet.copyOf(masks);
      Iterator iterator = this.channelMasks.unmodifiableIterator();

      int maxCount = 0;
      // The channel count of a mask is its number of set bits, so masks 0b11 and 0b111111 give
      // max(2, 6) = 6. An empty set leaves the count at 0.
      while (iterator.hasNext()) {
         maxCount = Math.max(maxCount, Integer.bitCount((Integer) iterator.next()));
      }

      this.maxChannelCount = maxCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioProfile)) {
         return false;
      } else {
         AudioProfile profile = (AudioProfile) other;
         int otherFormat = profile.format;
         return this.format == otherFormat && this.maxChannelCount == profile.maxChannelCount && Objects.equals(this.channelMasks, profile.channelMasks);
      }
   }

   @Override
   public final int hashCode() {
      FrozenSet masks = this.channelMasks;
      int masksHash;
      if (masks == null) {
         masksHash = 0;
      } else {
         masksHash = masks.hashCode();
      }

      int format = this.format;
      int maxChannelCount = this.maxChannelCount;
      return (format * 31 + maxChannelCount) * 31 + masksHash;
   }

   @Override
   public final String toString() {
      String masks = String.valueOf(this.channelMasks);
      int format = this.format;
      int maxChannelCount = this.maxChannelCount;
      StringBuilder builder = new StringBuilder();
      builder.append("AudioProfile[format=");
      builder.append(format);
      builder.append(", maxChannelCount=");
      builder.append(maxChannelCount);
      builder.append(", channelMasks=");
      builder.append(masks);
      builder.append("]");
      return builder.toString();
   }
}
