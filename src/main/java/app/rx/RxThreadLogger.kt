package app.rx

object RxThreadLogger : r.a.o.c_2<Any> {

    /**
     * Logs the current thread's name for each item.
     */
    override fun a(o: Any) {
        "Rx doOnNext: ${Thread.currentThread().name}".log()
    }
}
