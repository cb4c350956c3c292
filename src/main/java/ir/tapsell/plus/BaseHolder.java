/*
 * Abstract base that keeps, for its subclasses, the MatrixZoomState it works on.
 */
package ir.tapsell.plus;

public abstract class BaseHolder
{
    protected MatrixZoomState owner;
    
    public BaseHolder(final MatrixZoomState owner) {
        this.owner = owner;
    }
}
