package app.rx

object SubscribeLogger : r.a.o.c_2<r.a.n.b> {

    /**
     * Behaves like RxSubscribeLogger; this one is used by MainMainTransformer.
     */
    override fun a(o: r.a.n.b) {
        "Rx subscribe: $o".log()
    }

}
