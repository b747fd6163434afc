/*
 * Turns off canRedo and then posts the current item's id, wrapped in a OneShot, to the view
 * model's textEvent.
 */
package app.edit.main

import app.ui.rx.OneShot

class LoadFileAction(val presenter: SaveItemAction) : Function0<Unit> {

    @Override
    override fun invoke() {
        // The view model is reached through the wrapped action's own presenter field.
        this.presenter.presenter.canRedo.value = false
        val textEvent = this.presenter.presenter.textEvent
        val requireItem = this.presenter.presenter.item
        val id = requireItem.id

        textEvent.value = OneShot(id)
    }
}
