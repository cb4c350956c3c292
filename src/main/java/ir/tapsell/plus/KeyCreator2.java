/*
 * Key creation function that casts the parameters to SpecificKeyParams and has KeyMaker build the
 * key with the given ID requirement.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class KeyCreator2 implements KeyCreatorFunction {
    public KeyCreator2() {
    }

    /**
     * The int argument is ignored.
     */
    public KeyCreator2(int i) {
    }

    @Override   
    public final KeyMaterial createKey(KeyParams params, Integer idRequirement) throws GeneralSecurityException {
        return KeyMaker.create((SpecificKeyParams) params, idRequirement);
    }
}
