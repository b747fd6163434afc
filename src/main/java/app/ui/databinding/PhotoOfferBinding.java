/*
 * Binds an eight-slot card layout onto CardOfferBindingBase. The public constructor collects the
 * layout's views into an array with mapBindings and viewIdMap, and the private one casts the slots
 * into the base constructor. No view takes a bound value, so dirtyFlags is the only binding state:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.jalrovan.BR;
import org.jalrovan.R;

import app.ui.base.NameViewModel;

public class PhotoOfferBinding extends CardOfferBindingBase {

    /**
     * Maps layout ids to slots 1 to 7 of the bindings array. Slot 0 is not listed and is cast to
     * the LinearLayout root, so the array size passed to mapBindings is 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vgCardView, 1);
        viewIdMap.put(R.id.vgOfferRoot, 2);
        viewIdMap.put(R.id.ivCloseBtn, 3);
        viewIdMap.put(R.id.tvSubTitle, 4);
        viewIdMap.put(R.id.ivPhoto, 5);
        viewIdMap.put(R.id.tvTitle2, 6);
        viewIdMap.put(R.id.tvOkBtn, 7);
    }

    /**
     * Starts with every bit set (-1), so hasPendingBindings is true until the first
     * executeBindings; invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public PhotoOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private PhotoOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (CardView) bindings[1], (LinearLayout) bindings[0], (ConstraintLayout) bindings[2]);
        // this.root is the LinearLayout field from the base class, while the bare root on the next
        // line is the constructor's View parameter.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        boolean z = true;
        // Returns true only for BR.viewModel, so a caller can tell any other variable id is
        // unknown. A null value passes the cast, and a value of another type throws
        // ClassCastException.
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
        // localFieldCount is 0, so there is no observed field whose change could mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
