/*
 * Binds the templates screen to a StyleViewModel. Each of the nine tvTemplateType views gets a
 * ClickListener that routes back through onClick to selectStyle, and each has its background set
 * by TemplateTypeBinding.bindTemplateBackground from the model's selectedStyle LiveData.
 * dirtyFlags carries three bits: 1 when that LiveData changes, 2 when setViewModel swaps the
 * model, and 4 after invalidateAll. Any of the three makes executeBindings re-register the
 * LiveData and redraw the backgrounds, but only bit 4 attaches the click listeners.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.jalrovan.BR;
import org.jalrovan.R;

import app.ui.generated.callback.ClickListener;
import app.template.picker.StyleViewModel;
import app.template.picker.TemplateStyle;
import app.ui.binding.TemplateTypeBinding;
import androidx.lifecycle.MutableLiveData;

public class TemplatesBinding extends TemplatesBindingBase implements ClickListener.ClickHandler {

    /**
     * Ids map to slots 10 to 21. Slots 0 to 9 are not listed here, and the array size passed to
     * mapBindings is 22 to cover both ranges.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar, 10);
        viewIdMap.put(R.id.toolbar_layout, 11);
        viewIdMap.put(R.id.expandedImage, 12);
        viewIdMap.put(R.id.tvSubTitle, 13);
        viewIdMap.put(R.id.toolbar, 14);
        viewIdMap.put(R.id.vgTemplatesTypesRoot, 15);
        viewIdMap.put(R.id.vgTemplateFragmentsMain, 16);
        viewIdMap.put(R.id.vgScrollPlace, 17);
        viewIdMap.put(R.id.vgFloralInfo, 18);
        viewIdMap.put(R.id.tvFloralsInfo, 19);
        viewIdMap.put(R.id.tvOpenFloralArtist, 20);
        viewIdMap.put(R.id.rvTemplates, 21);
    }

    /**
     * Bit values are 1 for a selectedStyle change, 2 for a replaced view model and 4 for a full
     * invalidate. The -1 start marks everything pending until the constructor's invalidateAll sets
     * 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener is built once in the constructor with this binding as handler and the id n,
     * and executeBindings attaches it to tvTemplateTypen.
     */
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;

    public TemplatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private TemplatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because there is a single observed field, the selectedStyle
        // LiveData, which executeBindings registers as local field 0.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[10], (ImageView) bindings[12], (RecyclerView) bindings[21], (Toolbar) bindings[14], (CollapsingToolbarLayout) bindings[11], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[19], (TextView) bindings[5], (TextView) bindings[9], (ImageView) bindings[20], (TextView) bindings[13], (TextView) bindings[4], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[18], (LinearLayout) bindings[17], (NestedScrollView) bindings[16], (LinearLayout) bindings[15]);
        this.tvTemplateType8.setTag(null);
        this.tvTemplateType6.setTag(null);
        this.tvTemplateType7.setTag(null);
        this.tvTemplateType1.setTag(null);
        this.tvTemplateType2.setTag(null);
        this.tvTemplateType3.setTag(null);
        this.tvTemplateType5.setTag(null);
        this.tvTemplateType9.setTag(null);
        this.tvTemplateType4.setTag(null);
        this.vgRoot.setTag(null);
        // The dataBinding tag on the root view is how DataBindingUtil finds this binding from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are final, so they must be created here, before invalidateAll requests the
        // rebind that attaches them. Each id matches its tvTemplateType number and the matching
        // case in onClick.
        clickListener8 = new ClickListener(this, 8);
        clickListener6 = new ClickListener(this, 6);
        clickListener5 = new ClickListener(this, 5);
        clickListener2 = new ClickListener(this, 2);
        clickListener9 = new ClickListener(this, 9);
        clickListener4 = new ClickListener(this, 4);
        clickListener7 = new ClickListener(this, 7);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        // Only BR.viewModel is accepted, and it goes through setViewModel so the dirty bit and
        // rebind follow. A value of another type throws ClassCastException, and any other id
        // returns false.
        boolean z = true;
        if (BR.viewModel == variableId) {
            setViewModel((StyleViewModel) o);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Called from onFieldChange with the changed field id. Only id 0 counts: it sets bit 1 and
     * returns true, which tells the base class to schedule a rebind. Any other id changes nothing
     * and returns false.
     */
    public final boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, means executeBindings still has work to do.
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
            // The flags are assigned rather than ORed, because 4 alone already triggers both
            // branches of executeBindings: 4 & 7 and 4 & 4 are both non-zero.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setViewModel(StyleViewModel viewModel) {
        // The model is stored before bit 2 is marked, so the next executeBindings reads the new
        // one. Example: after the first binding pass the flags are 0; setViewModel makes them 2,
        // and the next pass re-reads selectedStyle and redraws all nine backgrounds but skips the
        // listener block because 2 & 4 is 0.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedStyle LiveData and no other local field exists, so any
        // other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        // Only the type of the changed field is checked here.
        MutableLiveData viewModelSelectedStyle = (MutableLiveData) object;
        return onChangeViewModel(fieldId);
    }

    @Override
    public void executeBindings() {
        long flags;
        // The flags are copied and reset under the lock. A change that arrives during binding sets
        // fresh bits for a later pass instead of being wiped by this one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StyleViewModel model = this.viewModel;
        TemplateStyle viewModelSelectedStyleGetValue = null;
        // The mask 7 covers all three bits, so a style change, a new model or a full invalidate
        // each lead to the style being re-read.
        long dirtyFlagsAndNotFlush = flags & 7L;
        if (dirtyFlagsAndNotFlush != 0L) {
            LiveData<TemplateStyle> viewModelSelectedStyle = null;
            if (model != null) {
                viewModelSelectedStyle = model.selectedStyle;
            }
            // This moves observation of local field 0 to the current model's LiveData. With a null
            // model, null is registered, which clears the earlier observer, and the style stays
            // null.
            updateLiveDataRegistration(0, viewModelSelectedStyle);
            if (viewModelSelectedStyle != null) {
                viewModelSelectedStyleGetValue = viewModelSelectedStyle.getValue();
            }
        }
        // Only bit 4, set by invalidateAll, attaches the listeners. They read this.viewModel on
        // each click, so swapping the model does not require reattaching them.
        if ((flags & 4L) != 0L) {
            tvTemplateType8.setOnClickListener(clickListener8);
            tvTemplateType6.setOnClickListener(clickListener6);
            tvTemplateType7.setOnClickListener(clickListener7);
            tvTemplateType1.setOnClickListener(clickListener1);
            tvTemplateType2.setOnClickListener(clickListener2);
            tvTemplateType3.setOnClickListener(clickListener3);
            tvTemplateType5.setOnClickListener(clickListener5);
            tvTemplateType9.setOnClickListener(clickListener9);
            tvTemplateType4.setOnClickListener(clickListener4);
        }
        // All nine views receive the same selected style, which is null when the model, its
        // LiveData or the current value is missing.
        if (dirtyFlagsAndNotFlush != 0L) {
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType8, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType6, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType7, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType1, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType2, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType3, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType5, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType9, viewModelSelectedStyleGetValue);
            TemplateTypeBinding.bindTemplateBackground(tvTemplateType4, viewModelSelectedStyleGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the ClickListener, 1 to 9. Each case reads the current view
        // model and passes the clicked view to selectStyle. With no model set, the click does
        // nothing, and any id outside 1 to 9 reaches default and is ignored.
        switch (sourceId) {
            case 1: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 2: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 3: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 4: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 5: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 6: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 7: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 8: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            case 9: {
                StyleViewModel theViewModel = this.viewModel;
                boolean viewModelNotNull = theViewModel != null;
                if (viewModelNotNull) {
                    theViewModel.selectStyle(callbackArg_0);
                }
                return;
            }
            default:
                break;
        }
    }
}
