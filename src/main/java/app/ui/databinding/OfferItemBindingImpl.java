/*
 * Concrete binding for the offer item layout: it maps nine views and binds no data. The
 * constructor calls invalidateAll, which sets the mask to 2 and requests a rebind. executeBindings
 * only zeroes the mask, after which hasPendingBindings returns false.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.base.NameViewModel;
import org.jalrovan.BR;
import org.jalrovan.R;
import androidx.databinding.DataBindingComponent;

public class OfferItemBindingImpl extends OfferItemBinding {

    /**
     * These entries fill slots 1 to 8 of the bindings array, one per layout id. Slot 0 is the root
     * LinearLayout, so mapBindings is asked for 9 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgCardView, 1);
        sViewsWithIds.put(R.id.vgOfferRoot, 2);
        sViewsWithIds.put(R.id.ivOfferImage, 3);
        sViewsWithIds.put(R.id.ivCloseOfferBtn, 4);
        sViewsWithIds.put(R.id.tvTitle1, 5);
        sViewsWithIds.put(R.id.tvTitle2, 6);
        sViewsWithIds.put(R.id.tvTitle3, 7);
        sViewsWithIds.put(R.id.tvJoinBtn, 8);
    }

    public long mDirtyFlags = -1L;

    public OfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example, the close
        // button in slot 4 comes first, and the root in slot 0 comes eighth.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (CardView) bindings[1],
                (LinearLayout) bindings[0], (ConstraintLayout) bindings[2]);
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, telling the caller the variable is not
        // part of this layout. A value that is not a NameViewModel fails the cast.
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
