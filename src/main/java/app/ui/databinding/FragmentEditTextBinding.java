/*
 * Binds the edit text layout, which has no binding expressions. It maps the root and the name text
 * view, registers itself on the root, and accepts a viewModel variable without using it. Dirty
 * bits exist only so hasPendingBindings reports true until the first executeBindings pass clears
 * them.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.base.NameViewModel;
import org.jalrovan.BR;
import org.jalrovan.R;

public class FragmentEditTextBinding extends FragmentEditTextBindingBase  {

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // tvName is found by its id at binding slot 1; slot 0 is the root, cast in the private
        // constructor.
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public FragmentEditTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flags that invalidateAll set.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than viewModel returns false, telling the caller this layout does not
        // declare it. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // nothing in this layout is bound to the value, it is only type-checked
            NameViewModel viewModel = (NameViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
