/*
 * Same shape as FalseBooleanSupplier: a no-argument function that always returns false, reused
 * through its single companion instance.
 */
package ir.lorritor.bourse

class FalseBooleanSupplierAlt : () -> Boolean {

    override operator fun invoke(): Boolean {
        return false
    }

    companion object {
        val instance: FalseBooleanSupplierAlt = FalseBooleanSupplierAlt()
    }

}
