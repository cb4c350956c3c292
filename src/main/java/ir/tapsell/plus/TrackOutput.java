/*
 * Sink for extracted media: the duration, sample data read from an input, and each sample's size
 * and time.
 */
package ir.tapsell.plus;

import java.io.IOException;

public interface TrackOutput {

  void setDuration(long durationUs);

  boolean readSample(ExtractorInput input, long size) throws IOException;
  void setSample(int sampleSizeBytes, long timeUs);

}
