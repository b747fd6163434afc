/*
 * Measures the soft keyboard height with an invisible popup that resizes along with the input
 * method, and reports each reading to a listener. On each global layout of the popup's view, the
 * display height minus the bottom of the visible window frame gives the keyboard height. That
 * height is remembered per orientation and forwarded through dispatchKeyboardHeight. Nothing is
 * delivered until the listener field is set.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import org.jalrovan.R;

// Zero-width, full-height popup whose visible frame reveals the soft keyboard height.
public class KeyboardHeightPopup extends PopupWindow {
  public Activity activity;
  /**
   * These hold the last non-zero heights seen in each orientation; a zero reading is still
   * dispatched but does not clear them.
   */
  public int landscapeKeyboardHeight;
  public int portraitKeyboardHeight;
  public View rootView;
  public View popupView;
  public KeyboardHeightListener listener;

  public KeyboardHeightPopup(Activity activity) {
    super(activity);
    this.activity = activity;

    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.popupView = inflater.inflate(R.layout.popupwindow, null, false);

    setContentView(popupView);

    // Resize mode makes the popup's visible frame shrink when the keyboard appears, which is what
    // the layout listener below measures.
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

    rootView = activity.findViewById(android.R.id.content);

    // A zero width keeps the popup from covering content, while the full height lets its frame
    // reach the bottom of the screen.
    setWidth(0);
    setHeight(WindowManager.LayoutParams.MATCH_PARENT);

    popupView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
        if(popupView != null) {
          Point point = new Point();
          KeyboardHeightPopup.this.activity.getWindowManager().getDefaultDisplay().getSize(point);

          Rect rect = new Rect();
          popupView.getWindowVisibleDisplayFrame(rect);

          final int orientation = KeyboardHeightPopup.this.activity.getResources().getConfiguration().orientation;
          // Example: a display height of 1920 and a visible bottom of 1200 give a keyboard height
          // of 720 pixels; with the keyboard hidden the two values match and the result is 0.
          int keyboardHeight = point.y - rect.bottom;

          if(keyboardHeight == 0) {
            dispatchKeyboardHeight(0, orientation);
          } else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitKeyboardHeight = keyboardHeight;
            dispatchKeyboardHeight(keyboardHeight, orientation);
          } else {
            landscapeKeyboardHeight = keyboardHeight;
            dispatchKeyboardHeight(keyboardHeight, orientation);
          }
        }
          }
        });
  }

  public final void dispatchKeyboardHeight(int keyboardHeight, int orientation) {
    if(listener != null) {
      listener.onKeyboardHeightChanged(keyboardHeight, orientation);
    }
  }
}
