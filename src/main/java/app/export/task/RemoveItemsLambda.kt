/*
 * Ignores its argument, removes each given item from the view model's current items list, then
 * calls refresh.
 */
package app.export.task

import app.effect.model.GalleryItem

class RemoveItemsLambda(
    private val interactor: GalleryViewModel,
    private val items: List<GalleryItem>
) : (ArrayList<Boolean>) -> Unit {

    override fun invoke(p1: ArrayList<Boolean>) {
        items.forEach {
            interactor.items.value?.remove(it)
        }
        interactor.refresh()
    }
}
