package ir.tapsell.plus;

/**
 * Interface for objects that supply a MetadataEntry on request.
 */
public interface MetadataSource
{
    MetadataEntry getMetadata();
}
