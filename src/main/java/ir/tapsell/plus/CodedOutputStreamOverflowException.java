/*
 * Checked exception for writing into a fixed byte array past its end. It keeps the
 * IndexOutOfBoundsException as its cause, and the second constructor appends a detail after a
 * colon.
 */
package ir.tapsell.plus;

import java.io.IOException;

public final class CodedOutputStreamOverflowException extends IOException {
    public CodedOutputStreamOverflowException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public CodedOutputStreamOverflowException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str), indexOutOfBoundsException);
    }
}
