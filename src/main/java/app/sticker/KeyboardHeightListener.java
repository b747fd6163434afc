/*
 * Callback that receives the measured soft keyboard height and the screen orientation.
 */
package app.sticker;

public interface KeyboardHeightListener {
  void onKeyboardHeightChanged(int height, int orientation);
}
