/*
 * Callbacks for an animation's start, for each progress step and for its end.
 */
package app.ui.animation;

public interface AnimationListener {
  void onStart();

  void onUpdate(float progress);

  void onEnd();
}
