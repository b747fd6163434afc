package app.rx

import r.a.j
import r.a.p.e.b.u_2
import unnamed.MainMainActions

/**
 * Transformer that subscribes and observes on the main thread.
 */
object MainMainTransformer : r.a.h<Any, Any> {

    /**
     * The same chain as IoMainTransformer, except subscribing also uses the main scheduler.
     */
    override fun a(upstream: r.a.d<Any>): r.a.g<Any> {
        val main: j = r.a.m.b.a.a()
        r.a.p.b.b.a(main, "scheduler is null")
        val subscribedOn: r.a.d<Any> = u_2(upstream, main)
        // Observes on the same main scheduler that subscribing uses.
        val observedOn: r.a.d<Any> = subscribedOn.a(r.a.m.b.a.a())
        val emptyConsumer: r.a.o.c_2<Any> = r.a.p.b.a.d
        val emptyAction: r.a.o.a = r.a.p.b.a.c
        // doOnNext
        val withNext = observedOn.a(ThreadLogger, emptyConsumer, emptyAction, emptyAction)
        // doOnComplete
        val withComplete = withNext.a(emptyConsumer, emptyConsumer, MainMainActions.onComplete, emptyAction)
        // doOnSubscribe
        r.a.p.b.b.a(SubscribeLogger, "onSubscribe is null")
        r.a.p.b.b.a(emptyAction, "onDispose is null")
        // Adds only the subscribe logger; its dispose slot is the empty action.
        val withSubscribe: r.a.d<Any> = r.a.p.e.b.i(withComplete, SubscribeLogger, emptyAction)
        // doOnDispose
        r.a.p.b.b.a(emptyConsumer, "onSubscribe is null")
        r.a.p.b.b.a(MainMainActions.onDispose, "onDispose is null")
        // Adds only the dispose action; its subscribe slot is the empty consumer.
        val withDispose: r.a.d<Any> = r.a.p.e.b.i(withSubscribe, emptyConsumer, MainMainActions.onDispose)
        // doOnError
        return withDispose.a(emptyConsumer, ErrorLogger, emptyAction, emptyAction)
    }

}
