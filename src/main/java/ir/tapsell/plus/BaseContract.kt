/*
 * Nests a Marker interface that, like BaseContract, extends RootContract.
 */
package ir.tapsell.plus

interface BaseContract : RootContract {

    interface Marker : RootContract
}
