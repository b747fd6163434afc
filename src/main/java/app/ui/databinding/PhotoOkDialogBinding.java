/*
 * Binds a five-slot layout onto ConstraintBindingBase. mapBindings fills the slots from viewIdMap,
 * the private constructor casts them into the base class, and the root view is tagged with this
 * binding. dirtyFlags is the only binding state: invalidateAll sets bit 2 and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.jalrovan.BR;
import org.jalrovan.R;

import app.ui.base.NameViewModel;

public class PhotoOkDialogBinding extends ConstraintBindingBase {

    /**
     * Layout ids map to slots 1 to 4. Slot 0 holds the ConstraintLayout root, which gives the
     * array size of 5 used below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivPhotos, 1);
        viewIdMap.put(R.id.tvTitle1, 2);
        viewIdMap.put(R.id.tvTitle2, 3);
        viewIdMap.put(R.id.tvOkBtn, 4);
    }

    public long dirtyFlags = -1L;

    public PhotoOkDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private PhotoOkDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 goes to the tvMessage parameter, and
        // slots 2 and 3 go to tvSeeItNow and tvCancel.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        boolean z = true;
        if (BR.viewModel == variableId) {
            // No view binds to the view model; only its type is checked.
            NameViewModel viewModel = (NameViewModel) o;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound values to apply, so clearing the flags is all that is needed to make
        // hasPendingBindings false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
