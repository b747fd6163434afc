package app.rx

object ErrorLogger : r.a.o.c_2<Throwable> {

    /**
     * Behaves like RxErrorLogger; this one is used by MainMainTransformer.
     */
    override fun a(t: Throwable) {
        "Rx on error: $t".log()
    }

}
