/*
 * Concrete binding for the main navigation layout: it maps four views out of the inflated
 * hierarchy and binds no data. The dirty mask only tracks whether a rebind is pending.
 * invalidateAll sets the mask and requests a rebind, and executeBindings clears it. After the
 * first pass, hasPendingBindings returns false.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.base.NameViewModel;
import org.jalrovan.BR;
import org.jalrovan.R;
import androidx.databinding.DataBindingComponent;

public class MainNavigationBindingImpl extends MainNavigationBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is left for the root, so the
     * size passed to mapBindings must be one above the highest slot, here 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgFragmentPlaceholder, 1);
        sViewsWithIds.put(R.id.vBottomNavDivider, 2);
        sViewsWithIds.put(R.id.vgNavigation, 3);
    }

    /**
     * All bits are set at construction, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[1], (BottomNavigationView) bindings[3]);
        // Slot 0 is the root ConstraintLayout, and its tag is reset once the views are mapped.
        this.root.setTag(null);
        // Stores this binding on the root view under the dataBinding key so the binding can be
        // found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // accepted but not bound to any view
            NameViewModel vm = (NameViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
