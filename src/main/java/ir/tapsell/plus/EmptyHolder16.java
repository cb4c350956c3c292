/*
 * Stateless singleton with no fields or methods; only the shared INSTANCE is exposed.
 */
package ir.tapsell.plus;

public final class EmptyHolder16 {
   public static final EmptyHolder16 INSTANCE = new EmptyHolder16();
}
