/*
 * Binds an offer card that has a HorizontalScrollView and four ConstraintLayout-plus-ImageView
 * groups onto ScrollOfferBindingBase. The public constructor gathers 18 slots with mapBindings and
 * viewIdMap, and the private one casts each slot to the base parameter of the matching view type.
 * It binds no values: invalidateAll sets dirtyFlags to 2 and requests a rebind, and
 * executeBindings only resets it to 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.jalrovan.BR;
import org.jalrovan.R;

import app.ui.base.NameViewModel;

public class ScrollOfferBinding extends ScrollOfferBindingBase {

    /**
     * Ids map to slots 1 to 17, and slot 0 is the LinearLayout root, hence the size of 18 below.
     * Each vgKn and ivKn pair takes adjacent slots, with the group first.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vgCardView, 1);
        viewIdMap.put(R.id.vgOfferRoot, 2);
        viewIdMap.put(R.id.ivCloseBtn, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.tvSubTitle, 5);
        viewIdMap.put(R.id.vgScrollPhotos, 6);
        viewIdMap.put(R.id.vgK1, 7);
        viewIdMap.put(R.id.ivK1, 8);
        viewIdMap.put(R.id.vgK2, 9);
        viewIdMap.put(R.id.ivK2, 10);
        viewIdMap.put(R.id.vgK3, 11);
        viewIdMap.put(R.id.ivK3, 12);
        viewIdMap.put(R.id.vgK4, 13);
        viewIdMap.put(R.id.ivK4, 14);
        viewIdMap.put(R.id.tvTitle2, 15);
        viewIdMap.put(R.id.tvDetails, 16);
        viewIdMap.put(R.id.tvNext, 17);
    }

    /**
     * The -1 start value keeps hasPendingBindings true until the constructor's invalidateAll sets
     * the flags to 2.
     */
    public long dirtyFlags = -1L;

    public ScrollOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private ScrollOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // tvDetails and tvNext come from slots 16 and 17 ahead of tvSubTitle (5) and tvTitle (4),
        // so a new view needs both a viewIdMap entry and a matching position here.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[14], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[15], (CardView) bindings[1], (LinearLayout) bindings[0], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[2], (HorizontalScrollView) bindings[6]);
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        // Returns true only for BR.viewModel. A null value passes the cast, and a value of another
        // type throws ClassCastException.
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
