/*
 * Adapts a lambda to a LiveData Observer, calling it with each value and discarding its result.
 */
package app.rx

import androidx.lifecycle.Observer

class FunctionConsumer(private val function: (Any?) -> Any) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        function(event)
    }

}
