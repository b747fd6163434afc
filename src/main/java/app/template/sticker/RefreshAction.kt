/*
 * Reruns a pending action through runWithStoragePermission, using the host and action it stores.
 */
package app.template.sticker

class RefreshAction(val state: BaseTemplateFragment.PendingAction) : Function0<Unit> {
    override fun invoke() {
        BaseTemplateFragment.runWithStoragePermission(state.host, state.action)
    }
}
