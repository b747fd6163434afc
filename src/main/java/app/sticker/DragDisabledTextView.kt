package app.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text view that ignores all drag and drop events.
 */
class DragDisabledTextView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Returning false at drag start tells the framework this view declines the drag. It then gets
     * no further events for that drag.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        return false
    }
}
