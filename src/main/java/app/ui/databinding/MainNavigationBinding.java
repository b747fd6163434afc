/*
 * Abstract binding for the main navigation layout: the constructor passes the root view and local
 * field count to ViewDataBinding, and of its view arguments keeps only the ConstraintLayout, which
 * it exposes as root.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {

    public MainNavigationBinding(Object bindingComponent, View root, int localFieldCount,
                                 View vBottomNavDivider, ConstraintLayout root1, FrameLayout vgFragmentPlaceholder,
                                 BottomNavigationView vgNavigation) {
        super(bindingComponent, root, localFieldCount);

        this.root = root1;
    }
    public final ConstraintLayout root;
}
