/*
 * Starts and stops a timed animation and reports its progress to a listener.
 */
package app.ui.animation;

public interface AnimationDriver {
  void start(long duration);

  void stop();

  void setListener(AnimationListener listener);
}
