/*
 * Cipher base keyed by the constructor bytes; each created state wraps the given bytes and integer
 * in a CipherStateImpl.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class BlockCipherKeyFactory extends CipherBase {
    public BlockCipherKeyFactory(byte[] bArr) throws GeneralSecurityException {
        super(bArr);
    }

    @Override // ir.tapsell.plus.CipherBase
    public final CipherState createState(int i, byte[] bArr) {
        // The third argument is always 0 here.
        return new CipherStateImpl(bArr, i, 0);
    }

    public BlockCipherKeyFactory(byte[] bArr, int i) throws GeneralSecurityException {
        super(bArr);
    }
}
