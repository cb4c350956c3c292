/*
 * Interface that turns one TransformInput into a TransformResult.
 */
package ir.tapsell.plus;

public interface Transformer
{
    public abstract TransformResult transform(TransformInput unit);
}
