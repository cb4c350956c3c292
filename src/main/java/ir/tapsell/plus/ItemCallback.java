/*
 * Callback interface that receives a single IndicatorConfig through accept.
 */
package ir.tapsell.plus;

public interface ItemCallback
{

    public abstract void accept(IndicatorConfig IndicatorConfig);
}
