/*
 * Interface for data providers that can also return their bubble data.
 */
package ir.tapsell.plus;

public interface BubbleHost extends DataProvider {
    BubbleData getBubbleData();
}
