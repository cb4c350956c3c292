/*
 * A fixed set of four reason constants, ordered by declaration.
 */
package ir.tapsell.plus;

public enum ObstructionReason {

  VIDEO_CONTROLS,

  CLOSE_AD,

  NOT_VISIBLE,

  OTHER,

}
