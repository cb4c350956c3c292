/*
 * Serves one byte range split at boundary. Bytes before it come from headSource and bytes from it
 * onward come from tailSource. open splits the request into two specs, and nextPosition then
 * steers each read to the right source.
 */
package ir.tapsell.plus;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/** Reads from the head source up to the boundary and from the tail source after it. */
public final class SplitDataSource implements DataSource2 {
  /**
   * Absolute position of the next byte to be read, set to the requested start by open.
   */
  public long nextPosition;
  public Uri uri;
  public final DataSource headSource;
  public final long boundary;
  public final DataSource2 tailSource;
  private boolean tailOpened;

  /**
   * The int boundary is widened to long.
   */
  public SplitDataSource(DataSource headSource, int boundary, DataSource2 tailSource) {
    this.headSource = headSource;
    this.boundary = boundary;
    this.tailSource = tailSource;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;

    DataSpec headDataSpec = null;
    DataSpec tailDataSpec = null;

    if (dataSpec.position < boundary) {
      // A length of -1 means unbounded. With boundary 100, position 80 and length 50, the head
      // spec covers 80 for 20 bytes.
      long headLength =
          dataSpec.length == -1L
              ? boundary - dataSpec.position
              : Math.min(dataSpec.length, boundary - dataSpec.position);
      headDataSpec =
          new DataSpec(
              dataSpec.uri,
              dataSpec.position,
              headLength,
              null);
    }

    // Continuing that example, 80 + 50 passes 100, so the tail spec starts at 100 with length
    // min(50, 30) = 30.
    if (dataSpec.length == -1L || dataSpec.position + dataSpec.length > boundary) {
      long tailPosition = Math.max(boundary, dataSpec.position);
      long tailLength =
          dataSpec.length != -1L
              ? Math.min(dataSpec.length, dataSpec.position + dataSpec.length - boundary)
              : -1L;
      tailDataSpec =
          new DataSpec(
              dataSpec.uri,
              tailPosition,
              tailLength,
              null);
    }

    long headResourceLength =
        headDataSpec != null ? headSource.open(headDataSpec) : 0;
    long tailResourceLength = tailDataSpec != null ? tailSource.open(tailDataSpec) : 0;

    this.nextPosition = dataSpec.position;
    this.tailOpened = tailDataSpec != null;

    // Otherwise the result is the sum of both lengths, 20 + 30 = 50 in the example.
    if (headResourceLength == -1L || tailResourceLength == -1L) {
      // If either of the underlying sources are unbounded then so are we.
      return -1L;
    } else {
      return headResourceLength + tailResourceLength;
    }
  }

  @Override
  public void setTransferListener(TransferListener transferListener) {}

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    int totalBytesRead = 0;

    // With nextPosition 95, boundary 100 and readLength 10, up to 5 bytes come from the head.
    if (nextPosition < boundary) {
      int headBytesToRead = (int) Math.min(readLength, (boundary - nextPosition));
      int headBytesRead = headSource.read(buffer, offset, headBytesToRead);

      totalBytesRead += headBytesRead;
      nextPosition += headBytesRead;
    }

    // Once the boundary is reached, the rest of the request is read from the tail into the buffer
    // right after the head bytes.
    if (nextPosition >= boundary) {
      if (!tailOpened) {
        // With no tail opened, reaching the boundary is the end. This returns -1 only if no head
        // bytes were read in this call.
        return totalBytesRead == 0 ? -1 : totalBytesRead;
      }
      int tailBytesToRead = readLength - totalBytesRead;

      int tailBytesRead =
              tailSource.read(buffer, offset + totalBytesRead, tailBytesToRead);
      totalBytesRead += tailBytesRead;
      nextPosition += tailBytesRead;
    }

    return totalBytesRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws IOException {
    // Calls close on both sources, whichever of them open actually opened.
    headSource.close();
    tailSource.close();
  }

  @Override public Map getResponseHeaders() {
    return ImmutableArrayMap.EMPTY;
  }
}
