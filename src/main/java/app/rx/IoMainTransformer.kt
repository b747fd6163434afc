package app.rx

import r.a.j
import r.a.p.e.b.u_2
import unnamed.IoMainActions

/**
 * Transformer that subscribes on the IO thread and observes on the main thread.
 */
object IoMainTransformer : r.a.h<Any, Any> {

    /**
     * The hooks are added after observeOn, so the doOnNext log reports the main thread rather than
     * IO.
     */
    override fun a(upstream: r.a.d<Any>): r.a.g<Any> {
        val io: j = r.a.s.a.b_3
        // Fails with this message before any wrapping if the IO scheduler is null.
        r.a.p.b.b.a(io, "scheduler is null")
        val subscribedOn: r.a.d<Any> = u_2(upstream, io)
        // Items are delivered on the main thread.
        val observedOn: r.a.d<Any> = subscribedOn.a(r.a.m.b.a.a())
        val emptyConsumer: r.a.o.c_2<Any> = r.a.p.b.a.d
        val emptyAction: r.a.o.a = r.a.p.b.a.c
        // doOnNext
        val withNext = observedOn.a(RxThreadLogger, emptyConsumer, emptyAction, emptyAction)
        // doOnComplete
        val withComplete = withNext.a(emptyConsumer, emptyConsumer, IoMainActions.onComplete, emptyAction)
        // doOnSubscribe
        r.a.p.b.b.a(RxSubscribeLogger, "onSubscribe is null")
        r.a.p.b.b.a(emptyAction, "onDispose is null")
        // Adds only the subscribe logger; its dispose slot is the empty action.
        val withSubscribe: r.a.d<Any> = r.a.p.e.b.i(withComplete, RxSubscribeLogger, emptyAction)
        // doOnDispose
        r.a.p.b.b.a(emptyConsumer, "onSubscribe is null")
        r.a.p.b.b.a(IoMainActions.onDispose, "onDispose is null")
        // Adds only the dispose action; its subscribe slot is the empty consumer.
        val withDispose: r.a.d<Any> = r.a.p.e.b.i(withSubscribe, emptyConsumer, IoMainActions.onDispose)
        // doOnError
        return withDispose.a(emptyConsumer, RxErrorLogger, emptyAction, emptyAction)
    }
}
