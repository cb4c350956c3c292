/*
 * Provides one shared function object that takes no arguments and always returns false.
 */
package ir.lorritor.bourse

class FalseBooleanSupplier : () -> Boolean {

    override operator fun invoke(): Boolean {
        return false
    }

    companion object {
        val instance: FalseBooleanSupplier = FalseBooleanSupplier()
    }
}
