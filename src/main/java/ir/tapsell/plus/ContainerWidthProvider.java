/*
 * A single-method interface that supplies a container width as an int when asked.
 */
package ir.tapsell.plus;

public interface ContainerWidthProvider {
    int getContainerWidth();
}
