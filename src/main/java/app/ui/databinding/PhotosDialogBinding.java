/*
 * Binds a photos dialog layout that has no data expressions. The public constructor maps the view
 * tree into six slots with sViewsWithIds, passes them to PhotosBaseBinding and tags the root with
 * this binding. After that, the dirty-flag word only tracks whether a rebind was requested.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.NameViewModel;

import org.jalrovan.BR;
import org.jalrovan.R;

public class PhotosDialogBinding extends PhotosBaseBinding {

    /**
     * Ids map to slots 1 to 5; slot 0 is the root layout, so mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPhotos, 1);
        sViewsWithIds.put(R.id.tvTitle1, 2);
        sViewsWithIds.put(R.id.tvTitle2, 3);
        sViewsWithIds.put(R.id.tvTitle3, 4);
        sViewsWithIds.put(R.id.tvOkBtn, 5);
    }

    public long mDirtyFlags = -1L;

    public PhotosDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private PhotosDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PhotosBaseBinding's order, not slot order; tvOkBtn is slot 5 yet comes
        // second.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (ConstraintLayout) bindings[0]);
        // Clears the mapping tag on the root layout; the next line tags the root view with this
        // binding.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used, and any nonzero value, including the initial -1, counts
            // as pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only type-checked; nothing in this layout reads the variable.
            NameViewModel viewModel = (NameViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, clearing the flags completes the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
