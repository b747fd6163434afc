package app.template.picker

import org.jalrovan.presentation.ui.appmain.MainActivity

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.jalrovan.R
import app.ui.base.BaseActivity

/**
 * Handler class for template click events.
 */
class TemplateClickHandler(
    private val picker: TemplatesFragment2
) : ((TemplateItem) -> Unit) {
    override fun invoke(item: TemplateItem) {
        // Check if the item is unlocked or visible
        if (picker.thumbnailsAdapter.unlocked || item.visible) {
            // Get the activity associated with the picker fragment
            val mainActivity = picker.activity as? BaseActivity<*, *>
            // If the activity is missing or isn't a BaseActivity, the click does nothing.
            if (mainActivity != null) {
                // Create a new TemplatesFragment instance and pass the selected template type
                val fragment: Fragment = TemplatesFragment()
                val args = Bundle()
                args.putSerializable("INIT_TEMPLATE_TYPE", item.type)
                fragment.arguments = args

                // Replace the current fragment with the new TemplatesFragment
                mainActivity.replaceFragment(
                    fragment, R.id.vgFragmentPlaceholder,
                    false, true, true, false
                )
            }
        } else {
            // The item is locked and not visible: let the activity handle it
            (picker.activity as? MainActivity)?.openTemplates(true)
        }
    }
}
