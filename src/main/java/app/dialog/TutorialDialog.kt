/*
 * Shows a help dialog whose message has option icons drawn inline, and lets the user turn the
 * tutorial off. The message becomes a spannable, and four icons are scaled to the text's line
 * height and placed as image spans. The close button then saves a preference flag and dismisses
 * the dialog. Back presses and outside touches can't cancel it, so the close button is the only
 * way out.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.binding.ViewIds
import app.utils.getDrawableRes
import app.utils.getStringRes
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

class TutorialDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        val root = activity!!.layoutInflater.inflate(R.layout.dialog_tutorial_help, container, false)

        val text = SpannableStringBuilder(getStringRes(R.string.no_content_msg))
        val save: Drawable? = getDrawableRes(R.drawable.ic_options_save)
        val copy: Drawable? = getDrawableRes(R.drawable.ic_options_copy)
        val paste: Drawable? = getDrawableRes(R.drawable.ic_options_paste)
        val delete: Drawable? = getDrawableRes(R.drawable.ic_options_delete)

        // Icons take 95% of a text line so they fit inside it: a line height of 40 px gives 38.0,
        // truncated to 38.
        val textHeight = root.findViewById<TextView>(ViewIds.tvNoContentMsg).lineHeight * 0.95
        val imageSize = textHeight.toInt()
        // An ImageSpan draws its drawable within the drawable's bounds, which start empty, so
        // without these calls the icons would not show.
        save?.setBounds(0, 0, imageSize, imageSize)
        copy?.setBounds(0, 0, imageSize, imageSize)
        paste?.setBounds(0, 0, imageSize, imageSize)
        delete?.setBounds(0, 0, imageSize, imageSize)

        // Place the option icons at fixed character positions of the message
        text.setSpan(ImageSpan(save!!), 72, 73, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        text.setSpan(ImageSpan(copy!!), 101, 102, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        text.setSpan(ImageSpan(paste!!), 116, 117, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        text.setSpan(ImageSpan(delete!!), 157, 158, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Shrinks the whole message to 95% once the icons are placed. The string must hold at
        // least 158 characters, because the last icon span ends there and setSpan throws past the
        // end.
        text.setSpan(RelativeSizeSpan(0.95f), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        root.findViewById<TextView>(ViewIds.tvNoContentMsg).setText(text, TextView.BufferType.SPANNABLE)

        root.findViewById<TextView>(ViewIds.tvCloseBtn).setOnClickListener {
            // Stop showing the tutorial and close it
            App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)?.run {
                // Writing false under "TutorialKey" in the "AppPrefs" preferences, where the
                // gallery reads it, is what stops the tutorial. apply() saves the value in the
                // background.
                edit().putBoolean("TutorialKey", false).apply()
            }
            (fragmentManager?.findFragmentByTag("TutorialDialog") as TutorialDialog?)?.dismiss()
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
