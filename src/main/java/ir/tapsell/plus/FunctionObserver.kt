package ir.tapsell.plus

import androidx.lifecycle.Observer

/** An Observer that hands each value to the function it was made with. */
class FunctionObserver(private val function: (Any?) -> Unit, private val mode: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        function(value)
    }
}
