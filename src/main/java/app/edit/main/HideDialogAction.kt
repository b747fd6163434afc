/*
 * No-argument callback that sets the view model's isSaving flag back to false.
 */
package app.edit.main

class HideDialogAction(val fragment: SubscriptionFragment) : Function0<Unit> {

    @Override
    override fun invoke() {
        fragment.viewModel.isSaving.value = false
    }
}
