package app.rx

object RxErrorLogger : r.a.o.c_2<Throwable> {

    /**
     * Only logs the throwable; nothing is recovered here.
     */
    override fun a(t: Throwable) {
        "Rx on error: $t".log()
    }

}
