/*
 * Gives callers a binding for a top bar layout whose one public handle is its root
 * ConstraintLayout, received as the last constructor argument and exposed as clTopBarRoot.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HelpTopBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopBarRoot;

  public HelpTopBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFooterIcon1, ImageView ivFooterIcon2, TextView tvFooterText1,
      TextView tvFooterText2, ConstraintLayout clFooterRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopBarRoot = clFooterRoot;
  }
}
