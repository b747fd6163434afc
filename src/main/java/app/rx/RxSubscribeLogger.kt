package app.rx

object RxSubscribeLogger : r.a.o.c_2<r.a.n.b> {

    /**
     * Logs the subscription object's string form on each subscribe.
     */
    override fun a(o: r.a.n.b) {
        "Rx subscribe: $o".log()
    }

}
