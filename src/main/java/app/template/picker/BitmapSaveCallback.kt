package app.template.picker

import app.editor.adjust.ProgressCallback

class BitmapSaveCallback(
    private val owner: r.a.e<Boolean>
) : ProgressCallback {
    override fun onProgress(d: Double) {
        // nothing to do here
    }

    override fun onTick(d: Double) {
        r.a.m.a.a.a(this, d)
    }

    override fun onError(e: Exception?) {
        // A null exception is replaced by a bare Throwable, so owner.a always gets a non-null
        // error.
        owner.a(e ?: Throwable())
    }

    override fun onComplete() {
        owner.a(true)
        owner.a()
    }
}
