/*
 * Binds a five-slot layout onto HelpTopBarLayoutBinding. mapBindings fills slots 1 to 4 from
 * viewIdMap, with slot 0 cast as the ConstraintLayout root, and the private constructor passes
 * them to the base constructor. No value is bound to any view; dirtyFlags alone tracks pending
 * work, and it is set to 2 by invalidateAll and cleared by executeBindings.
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

public class SlideshowNoContentBinding extends HelpTopBarLayoutBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivSlideshow, 1);
        viewIdMap.put(R.id.ivNoContentJalrovan, 2);
        viewIdMap.put(R.id.tvNoContentMsg1, 3);
        viewIdMap.put(R.id.tvNextBtn, 4);
    }

    public long dirtyFlags = -1L;

    public SlideshowNoContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private SlideshowNoContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: ivNoContentJalrovan (slot 2) comes before ivSlideshow
        // (slot 1), and tvNextBtn (4) comes before tvNoContentMsg1 (3).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.clTopBarRoot.setTag(null);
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
        // This is true from construction until executeBindings runs, because dirtyFlags starts at
        // -1 and invalidateAll sets it to 2.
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
        // With localFieldCount 0 there is nothing observed, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
