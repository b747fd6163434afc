package app.rx

class FunctionConsumer(private val function: (Any?) -> Any) : p.p.r_2<Any?> {

    /**
     * The lambda's return value is discarded.
     */
    override fun c(event: Any?) {
        function(event)
    }

}
