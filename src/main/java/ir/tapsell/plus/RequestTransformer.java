/*
 * Converts a source request into a transformed request, or throws TransformException.
 */
package ir.tapsell.plus;

public interface RequestTransformer {
    TransformedRequest createFromRequest(SourceRequest request) throws TransformException;
}
