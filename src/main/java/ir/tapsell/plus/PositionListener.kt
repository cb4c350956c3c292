/*
 * A callback that receives the integer position when one is selected and again when it is
 * released.
 */
package ir.tapsell.plus

interface PositionListener {

    fun onPositionSelected(position: Int)

    fun onPositionReleased(position: Int)
}
