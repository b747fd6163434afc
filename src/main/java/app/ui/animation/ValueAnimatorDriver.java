/*
 * Drives an AnimationListener from a ValueAnimator that runs from 0 to 1 under the given
 * interpolator. The driver registers itself for both lifecycle and frame callbacks and translates
 * them: start goes to onStart, each frame goes to onUpdate with the interpolated fraction, and
 * both end and cancel go to onEnd.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ValueAnimatorDriver implements AnimationDriver, ValueAnimator.AnimatorListener,
    ValueAnimator.AnimatorUpdateListener {
  public ValueAnimator animator;
  /**
   * The default listener does nothing, so callbacks never hit a null listener; setListener ignores
   * null to keep it that way.
   */
  public AnimationListener listener = new AnimationListener() {
    @Override
    public void onStart() {

    }

    @Override
    public void onUpdate(float progress) {

    }

    @Override
    public void onEnd() {

    }
  };

  public ValueAnimatorDriver(Interpolator interpolator) {
    this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    animator.addListener(this);
    animator.addUpdateListener(this);
    animator.setInterpolator(interpolator);
  }

  @Override
  public void start(long duration) {
    // A negative duration falls back to 150 ms, while zero is passed through unchanged.
    if(duration < 0) {
      animator.setDuration(150);
    } else {
      animator.setDuration(duration);
    }
    animator.start();
  }

  @Override
  public void stop() {
    animator.cancel();
  }

  @Override
  public void setListener(AnimationListener listener) {
    if(listener != null) {
      this.listener = listener;
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    listener.onStart();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    listener.onEnd();
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    listener.onEnd();
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // getAnimatedFraction already has the interpolator applied, so the reported progress follows
    // the interpolated curve rather than elapsed time.
    listener.onUpdate(animation.getAnimatedFraction());
  }
}
