/*
 * Supplier that builds a key template with key size 32, tag size 16, the default output prefix and
 * a SHA-256 digest. Each get builds a new template, and build may throw GeneralSecurityException.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;

public final class KeyTemplateFactory implements ThrowingSupplier {
    public KeyTemplateFactory() {}

    @Override
    public final Object get() throws GeneralSecurityException {
        KeyTemplateBuilder keyTemplateBuilder = new KeyTemplateBuilder();
        keyTemplateBuilder.setKeySize(32);
        keyTemplateBuilder.setTagSize(16);
        keyTemplateBuilder.prefixType = OutputPrefix.DEFAULT;
        keyTemplateBuilder.digest = DigestAlgorithm.SHA256;
        return keyTemplateBuilder.build();
    }

    public KeyTemplateFactory(int i) {}
}
