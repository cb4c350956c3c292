package ir.tapsell.plus;

/**
 * Factory for providing {@link AdSettings}
 */
public interface MetadataProvider {
    AdSettings getMetadata();
}
