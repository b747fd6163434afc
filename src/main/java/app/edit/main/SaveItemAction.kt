package app.edit.main

import app.editor.adjust.BitmapEncoder
import app.editor.adjust.CompletionCallback
import app.editor.adjust.ParamsLoader
import app.editor.adjust.ProjectPathSetter
import app.effect.model.EditAdjustments
import app.utils.applyUiSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class SaveItemAction(
    val presenter: EditorViewModel
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        val adjustments = presenter.adjustments
        val item = presenter.item
        val callback = LoadFileAction(this)
        // A new EditAdjustments is attached to the item before the chain starts, so each step
        // below sees the current luts, dusts, tweaks and effects.
        item.adjustments = EditAdjustments().apply {
            lutsAdjustments = adjustments.lutAdjustments
            dustsAdjustments = adjustments.dustAdjustments
            tweaksAdjustments = adjustments.tweakAdjustments
            effectsAdjustments = adjustments.effectAdjustments
        }
        // Steps run in order: params, bitmap, project path. The first error ends the stream: the
        // callback never runs, the progress is hidden and the error is shown.
        Observable
            .just(item)
            .applyUiSchedulers()
            .flatMap(ParamsLoader(item), false, Int.MAX_VALUE)
            .flatMap(BitmapEncoder(item), false, Int.MAX_VALUE)
            .flatMap(ProjectPathSetter(item), false, Int.MAX_VALUE)
            .subscribeBy(onError = { presenter.canRedo.value = false; presenter.handleError(it) }, onNext = CompletionCallback(callback))
    }
}
