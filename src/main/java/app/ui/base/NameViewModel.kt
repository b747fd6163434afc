/*
 * View model adding nothing to BaseViewModel; NameFragment binds it.
 */
package app.ui.base

class NameViewModel : BaseViewModel() {

}
