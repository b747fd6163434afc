package app.rx

object ThreadLogger : r.a.o.c_2<Any> {

    /**
     * Behaves like RxThreadLogger; this one is used by MainMainTransformer.
     */
    override fun a(o: Any) {
        "Rx doOnNext: ${Thread.currentThread().name}".log()
    }
}
