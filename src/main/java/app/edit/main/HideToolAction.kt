/*
 * No-argument callback that sets the view model's isLoadingFrames flag back to false.
 */
package app.edit.main

class HideToolAction(val fragment: SubscriptionFragment) : Function0<Unit> {

    @Override
    override fun invoke() {
        fragment.viewModel.isLoadingFrames.value = false
    }
}
