/*
 * Abstract base for the edit text layout's binding; it keeps the name text view as a public field
 * for subclasses and callers to reach.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditTextBindingBase extends ViewDataBinding {

    public final TextView tvName;

    public FragmentEditTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
}
