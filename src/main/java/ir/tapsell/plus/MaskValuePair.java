package ir.tapsell.plus;

/**
 * A pair of mask and value.
 */
public interface MaskValuePair {

    int getMask();

    int getValue();
}
