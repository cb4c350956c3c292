/*
 * Read-only message view that exposes a file name both as a string and as raw bytes.
 */
package ir.tapsell.plus;

public interface FileNameOptions extends ProtoMessageView {
   String getFileName();

   ProtoBytes getFileNameBytes();
}
