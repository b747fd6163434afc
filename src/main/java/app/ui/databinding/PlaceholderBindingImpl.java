/*
 * Concrete binding for the placeholder layout: it maps two views, keeps the root ConstraintLayout
 * in its own root field, and binds no data. setVariable accepts a view model without using it, and
 * onFieldChange never reports a change. executeBindings only clears the dirty mask that
 * invalidateAll set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.NameViewModel;
import org.jalrovan.BR;
import org.jalrovan.R;
import androidx.databinding.DataBindingComponent;

public class PlaceholderBindingImpl extends PlaceholderBinding {

    /**
     * Only the placeholder frame is listed, at slot 1. Slot 0 is the root, hence 2 slots for
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgFragmentPlaceholder, 1);
    }

    public final ConstraintLayout root;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 2.
     */
    public long mDirtyFlags = -1L;

    public PlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // The superclass keeps no root field, so this class takes slot 0 itself as a
        // ConstraintLayout; a root of any other type would fail the cast.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set here. hasPendingBindings() reports pending work while any bit is non-zero, and executeBindings()
            // clears all bits.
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

    /**
     * Returns true for BR.viewModel and false for any other id. The value is cast to NameViewModel
     * but not stored, so a value of another type fails the cast.
     */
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

    /**
     * Nothing is bound, so a pass only resets the mask to 0, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
