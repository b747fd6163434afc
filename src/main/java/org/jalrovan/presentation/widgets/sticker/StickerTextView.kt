/*
 * A text sticker whose look is driven by a StickerTextSettings object. The constructors fill that
 * object from XML attributes, applySettingsToView pushes it onto the inner editText, and a
 * TextWatcher copies edits back into settings.text. Text size is derived from the parent width and
 * the fontSize factor, and line spacing is scaled by that text size, so onSizeChanged recomputes
 * both after every resize. applyState switches between INIT, MOVE and EDIT, which changes the
 * keyboard, the control visibility and the click listener the sticker uses.
 */
package org.jalrovan.presentation.widgets.sticker

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.sticker.DragDisabledTextView
import app.sticker.EditMode
import app.sticker.EditModeListener
import app.sticker.FontFamily
import app.sticker.MoveModeListener
import app.sticker.StickerTextSettings
import app.sticker.StickerView
import app.sticker.TextAlignment
import app.sticker.TextColor
import org.jalrovan.R

class StickerTextView : StickerView {

    constructor(context: Context) : super(context) {
        loadAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    /**
     * Set default values for the text edit settings and read them from the XML attributes
     */
    fun loadAttributes(context: Context?, attrs: AttributeSet?) {
        // Settings that already exist are kept; defaults are created only when none are present.
        if (settings == null) {
            settings = StickerTextSettings()
        }
        // With a null context no attributes are read, but the layout params block below still
        // runs.
        context?.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.StickerTextView,
            0, 0
        )?.let { ta ->

            try {
                settings?.run {
                    // The numeric indices are positions in the R.styleable.StickerTextView array,
                    // so reordering the declared attributes changes what each read returns.
                    text = ta.getString(7) ?: "The art of life."
                    // An out-of-range enum index leaves the font from StickerTextSettings
                    // unchanged instead of throwing, and the color and alignment reads below work
                    // the same way.
                    ta.getInt(4, 0).also { i ->
                        if (i >= 0 && i < FontFamily.values().size) {
                            font = FontFamily.values()[i]
                        }
                    }
                    fontSize = ta.getFloat(2, 0.2f)
                    fontSpacing = ta.getFloat(3, 0.5f)
                    lineSpacing = ta.getFloat(5, 0.2f)

                    ta.getInt(1, 0).also { i ->
                        if (i >= 0 && i < TextColor.values().size) {
                            color = TextColor.values()[i]
                        }
                    }
                    ta.getInt(0, 0).also { i ->
                        if (i >= 0 && i < app.sticker.TextAlignment.values().size) {
                            alignment = app.sticker.TextAlignment.values()[i]
                        }
                    }

                    // Rotation is applied only when it is above 0.1, so zero and negative values
                    // leave the current rotation.
                    ta.getFloat(6, 0f).also { r ->
                        if (r > 0.1f) {
                            editText?.rotation = r
                        }
                    }
                    // Inside run, this is the settings object, so the values just read are pushed
                    // onto editText.
                    applySettingsToView(this)
                }

                // In the layout preview, getScaledTextSize uses a fixed 1440 px width instead of
                // parentWidth.
                if (isInEditMode) {
                    editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledTextSize())
                }

                setControlsVisibility(false)

            } finally {
                // The TypedArray is recycled in finally, so it is released even if a read throws.
                ta.recycle()

            }
        }

        // set default layout params
        (layoutParams as ConstraintLayout.LayoutParams).run {
            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            bottomToTop = ConstraintLayout.LayoutParams.UNSET
            startToStart = ConstraintLayout.LayoutParams.UNSET
            startToEnd = ConstraintLayout.LayoutParams.UNSET
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = ConstraintLayout.LayoutParams.UNSET
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams = this
        }
    }

    /**
     * The result interpolates linearly from 1% to 30% of the width. For example, with width 1000
     * and fontSize 0.2, res is 10 and the size is 10 + 0.2 × (300 − 10) = 68 px; with null
     * settings the factor 0.5 gives 155 px.
     */
    fun getScaledTextSize(): Float {

        val factor = settings?.fontSize ?: 0.5f
        val width = if (!isInEditMode) parentWidth.toFloat() else 1440f
        val res = 0.01f * width
        return res + (factor * ((width * 0.3f) - res))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d("StickerView", "onSizeChanged() called with: w = $w, h = $h, oldw = $oldw, oldh = $oldh")
        if (!scalingLeftOrRight) {
            // The work is posted so that it runs after the current layout pass instead of inside
            // onSizeChanged.
            editText?.post {
                editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledTextSize())
                // Line spacing is recomputed after the text size because scaleByTextSize reads the
                // size that was just set.
                settings?.lineSpacing.also { editText?.setLineSpacing(scaleByTextSize(it ?: 0.2f), 1f) }
                editText?.invalidate()
                editText?.requestLayout()
                // The first sizing, when the old size is 0, leaves the position alone. Later
                // resizes restore the relative placement; for example, an xFactor of 0.25 with a
                // parentWidth of 800 gives x = 200.
                if (oldw != 0 && oldh != 0) {
                    x = xFactor * parentWidth
                    y = yFactor * parentHeight
                }
            }
        }
    }

    fun applySettingsToView(value: StickerTextSettings) {
        editText?.let {
            it.setText(value.text, TextView.BufferType.EDITABLE)
            it.setTextColor(ContextCompat.getColor(it.context, value.color.resId))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // letterSpacing is in ems, so fontSpacing 0.5 maps to 0 and the range 0 to 1 maps
                // to −0.25 to 0.25.
                it.letterSpacing = (value.fontSpacing - 0.5f) / 2
            }
            // The extra line spacing is a fraction of the current text size; for example, 0.2 with
            // 60 px text gives 12 px.
            it.setLineSpacing(scaleByTextSize(value.lineSpacing), 1f)
            editText?.isFocusable = true
            editText?.isEnabled = true
            editText?.isClickable = true
            editText?.isFocusableInTouchMode = true
            it.isFocusableInTouchMode = false
            it.background = null

            if (!it.isInEditMode) {
                it.typeface = ResourcesCompat.getFont(it.context, value.font.resId)
            }

            // These are View.TEXT_ALIGNMENT_TEXT_START (2), TEXT_END (3) and CENTER (4), so LEFT
            // and RIGHT follow the text direction.
            val alignmentID = when (value.alignment) {
                app.sticker.TextAlignment.LEFT -> 2
                app.sticker.TextAlignment.CENTER -> 4
                app.sticker.TextAlignment.RIGHT -> 3
            }
            it.textAlignment = alignmentID

            // The watcher writes into view.settings rather than into value, so edits land in
            // whichever settings object the view holds at the time.
            it.addTextChangedListener(TextSyncWatcher(it, this, value))
        } ?: return
        tintControls()
        invalidate()
    }

    /**
     * INIT and MOVE hide the keyboard and differ in whether controls show. EDIT focuses the text,
     * requests the keyboard and removes the sticker click listener.
     */
    fun applyState(newState: EditMode) {
        // state is recorded before the mode-specific changes, so listeners that are triggered
        // afterwards see the new mode.
        state = newState
        when (newState) {
            EditMode.INIT -> {
                hideKeyboard()
                setControlsVisibility(visible = false)
                onStickerClickListener = MoveModeListener(this)
            }
            EditMode.MOVE -> {
                editText?.isFocusableInTouchMode = false
                hideKeyboard()
                setControlsVisibility(visible = true)
                onStickerClickListener = EditModeListener(this)
            }
            EditMode.EDIT -> {
                editText?.isFocusableInTouchMode = true
                editText?.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                onStickerClickListener = null

            }
        }
    }

    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(editText?.windowToken, 0)
    }

    /**
     * The value is treated as a fraction of the current text size and gives 0 when there is no
     * editText; for example, 0.5 at 40 px gives 20.
     */
    fun scaleByTextSize(value: Float): Float {
        return value * (editText?.textSize ?: 0f)
    }

    /**
     * Copies the current text into view.settings.text after each change.
     */
    class TextSyncWatcher(

        private val editText: DragDisabledTextView,
        private val view: StickerTextView,
        settings: StickerTextSettings

    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            view.settings?.let { set -> set.text = s.toString() }
        }
    }
}
