/*
 * Shared constants for hash algorithm names; each instance only holds its name, which toString
 * returns unchanged.
 */
package ir.tapsell.plus;

public final class HashAlgorithm {
    public static final  HashAlgorithm SHA1 = new HashAlgorithm("SHA1");
    public static final  HashAlgorithm SHA224 = new HashAlgorithm("SHA224");
    public static final  HashAlgorithm SHA256 = new HashAlgorithm("SHA256");
    public static final  HashAlgorithm SHA384 = new HashAlgorithm("SHA384");
    public static final  HashAlgorithm SHA512 = new HashAlgorithm("SHA512");
    public final String name;

    /**
     * equals is not overridden, so two instances with the same name are still different objects.
     */
    public  HashAlgorithm(String hashName) {
        this.name = hashName;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
