/*
 * Binds the color picker layout. It maps the close icon, color list, title and root, hooks one
 * click listener onto the close icon, and forwards that click to the view model's clearFlags. A
 * long of dirty bits, guarded by the binding's own lock, records pending work: invalidateAll and
 * setViewModel set bits and schedule a pass, and executeBindings reads and clears them. The view
 * model is only read when a click arrives, so setting it changes no view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.generated.callback.ClickListener;
import app.template.picker.StickerEditorViewModel;
import org.jalrovan.BR;
import org.jalrovan.R;

public class ColorPickerBinding extends ColorPickerBindingBase implements ClickListener.ClickHandler {

    public final View.OnClickListener mCallback1;
    /**
     * Bit 1 marks a new view model and bit 2 a full refresh; the constructor's invalidateAll
     * overwrites the all-ones start value with 2.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTemplateColorTitle, 2);
        sViewsWithIds.put(R.id.rvTemplatesColors, 3);
    }

    public ColorPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        this.ivClose.setTag(null);
        this.rootLayout.setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a bit set while this pass runs
            // survives for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full refresh attaches the listener. A view model change alone leaves flags at 1,
        // and 1 & 2 is 0, so nothing is bound.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.ivClose.setOnClickListener(this.mCallback1);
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StickerEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StickerEditorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackView) {
        StickerEditorViewModel viewModel = this.viewModel;
        // A click before any view model is set does nothing.
        if (viewModel != null) {
            viewModel.clearFlags();
        }
    }
}
