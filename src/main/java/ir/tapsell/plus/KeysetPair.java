/*
 * Pairs a key's material with its description; both references are fixed at construction.
 */
package ir.tapsell.plus;

public final class KeysetPair {
    public final KeyMaterial keyData;
    public final KeyDescription keyMetadata;

    public KeysetPair(KeyMaterial keyMaterial, KeyDescription keyDescription) {
        this.keyData = keyMaterial;
        this.keyMetadata = keyDescription;
    }
}
