package ir.tapsell.plus;

import java.security.GeneralSecurityException;

/** Creates primitive instances from keys. */
public interface PrimitiveFactory2 {

  /**
   * Returns an instance of the primitive for the given {@code key}.
   *
   * @throws GeneralSecurityException If the primitive cannot be created.
   */
  Primitive createPrimitive(KeyProto key) throws GeneralSecurityException;
}
