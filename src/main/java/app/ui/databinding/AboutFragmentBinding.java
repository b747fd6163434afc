/*
 * Binds the about-screen layout, which has no data expressions, so binding work here is
 * bookkeeping. The public constructor maps the inflated tree into a 20-slot array using
 * sViewsWithIds. It passes those slots to MainFragmentBinding in that class's parameter order and
 * keeps slot 0 as the root layout. A dirty-flag word records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings only clears it because there
 * is nothing to evaluate.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.NameViewModel;

import org.jalrovan.BR;
import org.jalrovan.R;

public class AboutFragmentBinding extends MainFragmentBinding {

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root layout. The highest slot is 19, which is why mapBindings is asked for 20 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vgScroll, 1);
        sViewsWithIds.put(R.id.vgMain, 2);
        sViewsWithIds.put(R.id.vgSubscriptions, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.tvSubTitle2, 6);
        sViewsWithIds.put(R.id.ivSubNext, 7);
        sViewsWithIds.put(R.id.ivRateUsNext, 8);
        sViewsWithIds.put(R.id.tvRateUs, 9);
        sViewsWithIds.put(R.id.vDivider1, 10);
        sViewsWithIds.put(R.id.ivShareToFriends, 11);
        sViewsWithIds.put(R.id.tvShareToFriends, 12);
        sViewsWithIds.put(R.id.vDivider2, 13);
        sViewsWithIds.put(R.id.ivFindUs, 14);
        sViewsWithIds.put(R.id.tvFindUs, 15);
        sViewsWithIds.put(R.id.vDivider3, 16);
        sViewsWithIds.put(R.id.ivReachUs, 17);
        sViewsWithIds.put(R.id.tvReachUs, 18);
        sViewsWithIds.put(R.id.tvVersionNumber, 19);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending before the first
     * executeBindings; bit 2 is the only one invalidateAll sets.
     */
    public long mDirtyFlags = -1L;

    public AboutFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private AboutFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match MainFragmentBinding's parameters rather than slot numbers; for
        // example, the first ImageView argument is slot 14, which sViewsWithIds gives to
        // R.id.ivFindUs.
        super(bindingComponent, root, 0, (ImageView) bindings[14], (ImageView) bindings[8],
                (ImageView) bindings[17], (ImageView) bindings[11], (ImageView) bindings[7],
                (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[12],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[19],
                (View) bindings[10], (View) bindings[13], (View) bindings[16],
                (ConstraintLayout) bindings[2], (ScrollView) bindings[1], (ConstraintLayout) bindings[3]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root layout carried for mapping; the next line then tags the root
        // with this binding so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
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
        // With no expressions to evaluate, clearing the flags is the whole rebind, and
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
