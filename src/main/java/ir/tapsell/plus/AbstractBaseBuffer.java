/*
 * Abstract BaseBuffer subtype; both constructors call the superclass constructor with 0.
 */
package ir.tapsell.plus;

public abstract class AbstractBaseBuffer  extends BaseBuffer {
  public AbstractBaseBuffer() {
    super(0);
  }

  public AbstractBaseBuffer(int i) {
    super(0);
  }
}
