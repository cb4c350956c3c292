/*
 * Immutable pairing of a class with the Glide ResourceEncoder used for it.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderEntry {
  public final Class type;
  public final ResourceEncoder encoder;

  public EncoderEntry(Class type, ResourceEncoder encoder) {
    this.type = type;
    this.encoder = encoder;
  }
}
