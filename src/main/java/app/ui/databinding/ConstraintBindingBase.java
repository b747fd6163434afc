/*
 * Abstract base for a layout binding whose root is a ConstraintLayout. The constructor forwards
 * the component, root view and observed-field count to ViewDataBinding and keeps root2 in the
 * public root field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {

    public final ConstraintLayout root;

    public ConstraintBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, TextView tvMessage, TextView tvSeeItNow, TextView tvCancel, ConstraintLayout root2) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
    }
}
