/*
 * Singleton ym2 where a returns null, b a new qu2 ignoring its list, and c returns -1.
 */
package ir.tapsell.plus

internal object DefaultFactory: ym2 {
    override fun a(): String? {
        return null
    }

    override fun b(allFactories: List<ym2>): xm2 {
        return qu2()
    }

    override fun c(): Int {
        return -1
    }
}
