/*
 * Abstract binding for the placeholder layout: the constructor forwards the root and local field
 * count to ViewDataBinding and keeps none of its view arguments.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public PlaceholderBinding(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout vgFragmentPlaceholder) {
        super(bindingComponent, root, localFieldCount);
    }
}
