/*
 * Drives one filter item from the view model's session LiveData. Setting the view model, a session
 * change or invalidateAll sets a dirty bit and requests a rebind. executeBindings then snapshots
 * and clears the bits, re-observes the session, and pushes the current Tweak's name, vignette
 * numbers and seek-bar progress into the views. Seek-bar listeners come from the view model, and
 * clicks on the two images go through ClickListener into onClick, which calls the view model.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.edit.main.EditorViewModel;
import app.edit.main.Tweak;
import app.ui.adjust.binding.UiFilterBinder;
import app.effect.model.PrismEffect;
import app.ui.generated.callback.ClickListener;
import app.utils.ExtensionsKt;
import app.utils.StringHelper;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import org.jalrovan.BR;

public class FilterItemBinding extends FilterItemBaseBinding implements ClickListener.ClickHandler {

    @NonNull
    public final View.OnClickListener mCallback1;

    @NonNull
    public final View.OnClickListener mCallback2;

    /**
     * Bit 1 means the session value changed, bit 2 means the view model was replaced and bit 4
     * means everything is invalid; the initial -1 has all of them set.
     */
    public long mDirtyFlags = -1L;

    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, null, null));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private FilterItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the session LiveData. Slots are not in
        // field order; for example, tvFirst is slot 7 and seekBarFirst is slot 8.
        super(bindingComponent, roots[0], 1, (ImageView) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[1], (SeekBar) bindings[8], (SeekBar) bindings[5]);
        ivFirst.setTag(null);
        ivSecond.setTag(null);
        tvFirst.setTag(null);
        tvSecond.setTag(null);
        tvThird.setTag(null);
        tvFourth.setTag(null);
        tvFifth.setTag(null);
        seekBarFirst.setTag(null);
        seekBarSecond.setTag(null);
        setRootTag(roots);
        // Source ids 1 and 2 are the values onClick switches on, so they must stay in step with
        // the cases there.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((EditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read the session and reload the seek-bar
            // listeners. Click listeners are not reset, because they need bit 4.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                MutableLiveData state = (MutableLiveData) object;
                return onStateChanged(fieldId);
        }
        return false;
    }

    public final boolean onStateChanged(int fieldId) {
        // A LiveData registration reports value changes with field id 0. Returning true lets the
        // library schedule a rebind, and bit 1 records its cause.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tweak element = null;
        EditorViewModel viewModel = this.viewModel;
        String tvFifthName = null;
        SeekBarBindingAdapter.OnProgressChanged edit = null;
        SeekBarBindingAdapter.OnProgressChanged redo = null;
        if ((dirtyFlags & 7) != 0) {
            LiveData<Tweak> sessionHasFilter = null;
            if (viewModel != null) {
                sessionHasFilter = viewModel.getSession();
            }
            // Runs even when the view model is null, so a null source drops the old observer
            // rather than keeping a stale session.
            updateLiveDataRegistration(0, sessionHasFilter);

            if (sessionHasFilter != null) {
                element = sessionHasFilter.getValue();
            }


            if (element != null) {
                tvFifthName = element.getName();
            }
            // Listeners depend only on the view model. A bare session change (dirty bits 1) leaves
            // edit and redo null and also skips the listener block at the end, so the existing
            // listeners stay attached.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    edit = viewModel.offsetProgressListener;
                    redo = viewModel.intensityProgressListener;
                }
            }
        }
        // Click listeners capture no data, so they are attached only on a full invalidation, which
        // the constructor triggers.
        if ((dirtyFlags & 4) != 0) {
            this.ivFirst.setOnClickListener(this.mCallback1);
            this.ivSecond.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 7) != 0) {
            UiFilterBinder.hideWhenActive(this.tvFirst, element);
            PrismEffect tvFirstEffect = element != null ? element.asVignette() : null;
            if (tvFirstEffect != null) {
                // Passes spread times 50 with the "%.2f" pattern, so a spread of 0.5 passes 25.0.
                // If the tweak has no vignette, the text keeps its previous value.
                StringHelper.setFormattedText(new Object[]{Float.valueOf(tvFirstEffect.getSpread() * 50.0F)}, 1,
                        "%.2f", "java.lang.String.format(format, *args)", this.tvFirst);
            }
            UiFilterBinder.hideWhenActive(this.tvThird, element);
            PrismEffect tvThirdEffect = element != null ? element.asVignette() : null;
            if (tvThirdEffect != null) {
                // Centres strength2 around zero: 0.75 passes 25.0 and 0.5 passes 0.0.
                StringHelper.setFormattedText(new Object[]{Float.valueOf(tvThirdEffect.getStrength2() * 100.0F - 50.0F)}, 1,
                        "%.2f", "java.lang.String.format(format, *args)", this.tvThird);
            }
            TextViewBindingAdapter.setText(this.tvFifth, (CharSequence) tvFifthName);
            UiFilterBinder.hideWhenActive(this.seekBarFirst, element);
            PrismEffect seekBarFirstEffect = element != null ? element.asVignette() : null;
            if (seekBarFirstEffect != null) {
                // Progress is spread scaled by 100 and rounded, so 0.5 gives 50 while the label
                // above shows 25.0 for the same value.
                this.seekBarFirst.setProgress(ExtensionsKt.roundToInt(seekBarFirstEffect.getSpread() * 100.0F));
            }
            UiFilterBinder.hideWhenActive(this.seekBarSecond, element);
            PrismEffect seekBarSecondEffect = element != null ? element.asVignette() : null;
            if (seekBarSecondEffect != null) {
                this.seekBarSecond.setProgress(ExtensionsKt.roundToInt(seekBarSecondEffect.getStrength2() * 100.0F));
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // seekBarFirst gets the intensity listener and seekBarSecond the offset listener. With
            // a null view model both are null, which leaves each bar without a change listener.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarFirst, null, null, redo, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarSecond, null, null, edit, null);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel = false;
        switch (sourceId) {
            // Case 1 comes from ivFirst through mCallback1; if the view model is null, the click
            // does nothing.
            case 1: {
                EditorViewModel viewModel = this.viewModel;
                hasViewModel = viewModel != null;

                if (hasViewModel) {
                    viewModel.applyAllEdits();
                }
                break;
            }
            // Case 2 comes from ivSecond through mCallback2, with the same null guard.
            case 2: {
                EditorViewModel viewModel = this.viewModel;
                hasViewModel = viewModel != null;

                if (hasViewModel) {
                    viewModel.reloadSession();
                }
                break;
            }
        }
    }
}
