/*
 * Binds the shimmy editing panel's views to an EditorViewModel: it shows the current session
 * tweak's name and shimmy values, highlights the chosen crop ratio, marks which of two tabs is
 * active and toggles two content groups. Each input (the view model and five LiveData values read
 * from it) owns one bit in mDirtyFlags. Setters and LiveData change callbacks set bits and request
 * a rebind; executeBindings later takes and clears the bits and refreshes only the views tied to
 * them. Clicks flow back through sixteen numbered ClickListener objects into onClick, which
 * forwards each id to an EditorViewModel action, and the three seek bars report progress through
 * handlers taken from the view model.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.edit.main.AspectRatio;
import app.edit.main.EditorTab;
import app.edit.main.EditorViewModel;
import app.edit.main.Tweak;
import app.ui.adjust.binding.AdjustBindings;
import app.ui.adjust.binding.ShimmyBindings;
import app.utils.ExtensionsKt;
import app.utils.StringHelper;
import app.effect.model.ShimmyEffect;
import app.ui.generated.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import org.jalrovan.BR;

/**
 * Takes its view fields and the viewModel field from SettingsBinding, and is the single handler
 * behind every numbered click listener it creates.
 */
public class ShimmyEditBinding extends SettingsBinding implements ClickListener.ClickHandler {

    /**
     * Gives indices 31 to 36 in the mapped bindings array to views that have an id but no bound
     * expression; the constructor only passes them on to the superclass.
     */
    public static final SparseIntArray sViewIdMap;

    /**
     * Bit layout: 1 canUndo, 2 current panel, 4 crop ratio, 8 session, 16 isShimmy (local field
     * ids 0 to 4), 32 the viewModel variable, 64 a full invalidation that also installs click
     * listeners. It starts at -1 (every bit set) until the constructor's invalidateAll narrows it
     * to 64, and after construction it is read and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Each ClickListener carries the number in its field name, and that number becomes sourceId in
     * onClick. The listeners are fixed for the binding's life, so executeBindings attaches them
     * only on a full pass.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(org.jalrovan.R.id.vDivider1, 31);
        sViewIdMap.put(org.jalrovan.R.id.vgShimmiesOrientations, 32);
        sViewIdMap.put(org.jalrovan.R.id.tvShimmyDistanceTitle, 33);
        sViewIdMap.put(org.jalrovan.R.id.tvShimmySpeedTitle, 34);
        sViewIdMap.put(org.jalrovan.R.id.tvShimmySlipFreqTitle, 35);
        sViewIdMap.put(org.jalrovan.R.id.vgCropRatios, 36);
    }

    public ShimmyEditBinding(DataBindingComponent dataBindingComponent, View[] views) {
        // mapBindings fills a 37-slot array (indices 0 to 36) with the root's views, using
        // sViewIdMap for the id-only ones. The private constructor casts each slot to its expected
        // widget type, so a layout change that moves a view to another index or type breaks these
        // casts.
        this(dataBindingComponent, views, ViewDataBinding.mapBindings(dataBindingComponent, views, 37, null, sViewIdMap));
    }

    private ShimmyEditBinding(DataBindingComponent dataBindingComponent, View[] views, Object[] bindings) {
        // The 5 passed here matches the five LiveData local field ids 0 to 4 that onFieldChange
        // dispatches on. The remaining arguments hand each mapped view to the superclass in the
        // order its constructor expects.
        super(dataBindingComponent, views[0], 5, (ImageView) bindings[21], (ImageView) bindings[29], (ImageView) bindings[23],
                (ImageView) bindings[25], (ImageView) bindings[27], (ImageView) bindings[0], (ImageView) bindings[7],
                (ImageView) bindings[2], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[8],
                (ImageView) bindings[9], (ImageView) bindings[10], (TextView) bindings[20], (TextView) bindings[22],
                (TextView) bindings[30], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[28],
                (TextView) bindings[33], (TextView) bindings[13], (TextView) bindings[1], (TextView) bindings[35],
                (TextView) bindings[17], (TextView) bindings[34], (TextView) bindings[15], (TextView) bindings[5],
                (TextView) bindings[4], (View) bindings[31], (ConstraintLayout) bindings[36], (LinearLayout) bindings[32],
                (ConstraintLayout) bindings[19], (SeekBar) bindings[14], (ConstraintLayout) bindings[6], (SeekBar) bindings[18],
                (SeekBar) bindings[16], (ConstraintLayout) bindings[3]);
        // Clearing each bound view's tag removes the marker that mapping used to find it, so the
        // marker does not linger on the live view.
        this.ivRatio1x1.setTag(null);
        this.ivRatio16x9.setTag(null);
        this.ivRatio4x5.setTag(null);
        this.ivRatio5x4.setTag(null);
        this.ivRatio9x16.setTag(null);
        this.btnApplyAll.setTag(null);
        this.ivShimmyRotate5.setTag(null);
        this.btnReload.setTag(null);
        this.ivShimmyRotate10.setTag(null);
        this.ivShimmyRotate9.setTag(null);
        this.ivShimmyRotate6.setTag(null);
        this.ivShimmyRotate7.setTag(null);
        this.ivShimmyRotate8.setTag(null);
        this.btnReset.setTag(null);
        this.tvRatio1x1.setTag(null);
        this.tvRatio16x9.setTag(null);
        this.tvRatio4x5.setTag(null);
        this.tvRatio5x4.setTag(null);
        this.tvRatio9x16.setTag(null);
        this.tvBrightness.setTag(null);
        this.tvName.setTag(null);
        this.tvDistance.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvCropSettings.setTag(null);
        this.tvApply.setTag(null);
        this.mboundView19.setTag(null);
        this.sbAmount.setTag(null);
        this.mboundView6.setTag(null);
        this.sbSoftness.setTag(null);
        this.sbSpeed.setTag(null);
        this.vgContent.setTag(null);
        // Tags the root views with this binding so the binding can be looked up from them.
        setRootTag(views);
        // Creation order does not matter; only the id given to each listener does, because onClick
        // routes solely on it.
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback13 = new ClickListener(this, 13);
        this.mCallback10 = new ClickListener(this, 10);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback14 = new ClickListener(this, 14);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback15 = new ClickListener(this, 15);
        this.mCallback11 = new ClickListener(this, 11);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback16 = new ClickListener(this, 16);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback12 = new ClickListener(this, 12);
        // Sets the dirty mask to 64 and schedules the first executeBindings, which attaches all
        // click listeners. viewModel is still null then, so displayed values stay at their
        // defaults until setViewModel runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses no pending work, because every mask tested in
            // executeBindings includes bit 64.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 64 left by invalidateAll, means a pass is still due.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. Any other id leaves state alone and returns false, so
        // the caller knows the variable was not consumed.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditorViewModel ViewModel) {
        // The field is written before bit 32 is set, so a pass that sees the bit also reads the
        // new model. A null model makes the next pass register null in every LiveData slot and
        // reset derived values to false or null.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot a LiveData was registered under in executeBindings: 0
        // canUndo, 1 current panel, 2 crop ratio, 3 session, 4 isShimmy. Any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeFieldBit0(fieldId);
            case 1:
                return onChangeFieldBit1(fieldId);
            case 2:
                return onChangeFieldBit2(fieldId);
            case 3:
                return onChangeFieldBit3(fieldId);
            case 4:
                return onChangeFieldBit4(fieldId);
        }
        return false;
    }

    public final boolean onChangeFieldBit0(int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the bit. Returning true
        // is what leads to a rebind; returning false leaves the views alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeFieldBit1(int fieldId) {
        // Same rule as bit 0, marking bit 2 for the current panel LiveData.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeFieldBit2(int fieldId) {
        // Same rule, marking bit 4 for the crop ratio LiveData.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeFieldBit3(int fieldId) {
        // Same rule, marking bit 8 for the session LiveData.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onChangeFieldBit4(int fieldId) {
        // Same rule, marking bit 16 for the isShimmy LiveData.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reading viewModel once into a local keeps the whole pass on the same model even if
        // setViewModel runs meanwhile.
        EditorViewModel viewModel = this.viewModel;
        Tweak brightnessSessionGetValue = null;
        boolean isAspectRatio4x5 = false;
        boolean isAspectRatio1x1 = false;
        boolean isAspectRatio16x9 = false;
        String brightnessLocaleValue = null;
        boolean aspectRatios9x16Value = false;
        boolean isCropEnabledGetValue = false;
        boolean isSettingsFilter = false;
        boolean editTabValue = false;
        boolean isShimmy = false;
        boolean is5x4 = false;
        SeekBarBindingAdapter.OnProgressChanged tweakLiveData = null;
        SeekBarBindingAdapter.OnProgressChanged tweakLiveData2 = null;
        SeekBarBindingAdapter.OnProgressChanged tweakLiveData3 = null;
        // The masks pick the work for each input, and 127 is all seven bits. For example, if only
        // the crop ratio changed (flags 4), 4 & 123 is 0, so the LiveData reads below are skipped
        // and only the 100 block re-reads the ratio and updates the highlights.
        if ((dirtyFlags & 127L) != 0L) {
            // 123 covers bits 1, 2, 8, 16, 32 and 64, which is every input except the crop ratio.
            // Masks 104, 98 and 96 are subsets of it, so the values those later blocks use are
            // always computed here first.
            if ((dirtyFlags & 123L) != 0L) {
                LiveData liveData7 = null;
                LiveData value = null;
                LiveData tweakLiveData5 = null;
                LiveData value4 = null;
                // With no view model every LiveData stays null, so the registrations below hold
                // null and every derived value keeps its false or null default.
                if (viewModel != null) {
                    liveData7 = viewModel.getCanUndo();
                    value = viewModel.getCurrentPanel();
                    tweakLiveData5 = viewModel.getSession();
                    value4 = viewModel.isShimmy();
                }
                // Each call ties one LiveData to a local field id, so its later changes come back
                // through onFieldChange with that id. The ids must match the bit order in
                // onChangeFieldBit0 to 4, and slot 2 is registered separately in the crop-ratio
                // block.
                updateLiveDataRegistration(0, liveData7);
                updateLiveDataRegistration(1, value);
                updateLiveDataRegistration(3, tweakLiveData5);
                updateLiveDataRegistration(4, value4);

                // isCropEnabledValue holds the canUndo LiveData's value. A missing LiveData or an
                // unset value gives null here.
                Boolean isCropEnabledValue = liveData7 != null ? (Boolean) liveData7.getValue() : null;
                EditorTab tabLiveDataGetValue = null;
                if (value != null) {
                    tabLiveDataGetValue = (EditorTab) value.getValue();
                }
                if (tweakLiveData5 != null) {
                    brightnessSessionGetValue = (Tweak) tweakLiveData5.getValue();
                }
                Boolean isShimmyGetValue = value4 != null ? (Boolean) value4.getValue() : null;

                // safeUnbox turns a null Boolean into false, so an unset canUndo or isShimmy reads
                // as false.
                isCropEnabledGetValue = ViewDataBinding.safeUnbox(isCropEnabledValue);
                // isSettingsFilter is true only for the CROP tab and editTabValue only for the
                // SETTINGS tab. A null panel makes both false.
                isSettingsFilter = tabLiveDataGetValue == EditorTab.CROP;
                editTabValue = tabLiveDataGetValue == EditorTab.SETTINGS;
                isShimmy = ViewDataBinding.safeUnbox(isShimmyGetValue);
                // The name is read only when the session, the view model or a full invalidation is
                // dirty. A null session leaves it null.
                if ((dirtyFlags & 104L) != 0L && brightnessSessionGetValue != null) {
                    brightnessLocaleValue = brightnessSessionGetValue.getName();
                }
            }
            // 96 means only the view model changed or a full pass is running. The three handler
            // fields are re-read only then, since they belong to the model rather than to any
            // LiveData.
            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                tweakLiveData3 = viewModel.onShimmyBrightnessSeekbarChanged;
                tweakLiveData2 = viewModel.onShimmyRotationSeekbarChanged;
                tweakLiveData = viewModel.onShimmySpeedSeekbarChanged;
            }
            // 100 covers the crop ratio LiveData, the view model and a full pass. It sits outside
            // the 123 block because bit 4 is not in that mask.
            if ((dirtyFlags & 100L) != 0L) {
                LiveData value3 = null;
                if (viewModel != null) {
                    value3 = viewModel.getCropRatio();
                }
                // Slot 2 is registered only here, so a pass that skips this block keeps the
                // existing crop ratio observer.
                updateLiveDataRegistration(2, value3);

                AspectRatio aspectRatioDataLiveDataGetValue = null;
                if (value3 != null) {
                    aspectRatioDataLiveDataGetValue = (AspectRatio) value3.getValue();
                }

                // At most one of the five flags is true. A null ratio or any other AspectRatio
                // value leaves all five false, so nothing is highlighted.
                isAspectRatio4x5 = aspectRatioDataLiveDataGetValue == AspectRatio.RATIO_4_5;
                isAspectRatio1x1 = aspectRatioDataLiveDataGetValue == AspectRatio.RATIO_1_1;
                isAspectRatio16x9 = aspectRatioDataLiveDataGetValue == AspectRatio.RATIO_16_9;
                aspectRatios9x16Value = aspectRatioDataLiveDataGetValue == AspectRatio.RATIO_9_16;
                is5x4 = aspectRatioDataLiveDataGetValue == AspectRatio.RATIO_5_4;
            }
        }
        // Each ratio highlights both its icon and its label with the same flag, keeping the pair
        // in step.
        if ((dirtyFlags & 100L) != 0L) {
            AdjustBindings.setHighlighted(this.ivRatio1x1, isAspectRatio1x1);
            AdjustBindings.setHighlighted(this.ivRatio16x9, isAspectRatio16x9);
            AdjustBindings.setHighlighted(this.ivRatio4x5, isAspectRatio4x5);
            AdjustBindings.setHighlighted(this.ivRatio5x4, is5x4);
            AdjustBindings.setHighlighted(this.ivRatio9x16, aspectRatios9x16Value);
            AdjustBindings.setHighlighted((View) this.tvRatio1x1, isAspectRatio1x1);
            AdjustBindings.setHighlighted((View) this.tvRatio16x9, isAspectRatio16x9);
            AdjustBindings.setHighlighted((View) this.tvRatio4x5, isAspectRatio4x5);
            AdjustBindings.setHighlighted((View) this.tvRatio5x4, is5x4);
            AdjustBindings.setHighlighted((View) this.tvRatio9x16, aspectRatios9x16Value);
        }
        // Only bit 64, set by invalidateAll, attaches the listeners. The ids are: 1 apply all, 2
        // reload, 3 apply tab, 4 crop tab, 5 to 10 the six rotation icons, 11 reset, and 12 to 16
        // the 1:1, 4:5, 5:4, 9:16 and 16:9 ratio icons.
        if ((dirtyFlags & 64L) != 0L) {
            this.ivRatio1x1.setOnClickListener(this.mCallback12);
            this.ivRatio16x9.setOnClickListener(this.mCallback16);
            this.ivRatio4x5.setOnClickListener(this.mCallback13);
            this.ivRatio5x4.setOnClickListener(this.mCallback14);
            this.ivRatio9x16.setOnClickListener(this.mCallback15);
            this.btnApplyAll.setOnClickListener(this.mCallback1);
            this.ivShimmyRotate5.setOnClickListener(this.mCallback5);
            this.btnReload.setOnClickListener(this.mCallback2);
            this.ivShimmyRotate10.setOnClickListener(this.mCallback10);
            this.ivShimmyRotate9.setOnClickListener(this.mCallback9);
            this.ivShimmyRotate6.setOnClickListener(this.mCallback6);
            this.ivShimmyRotate7.setOnClickListener(this.mCallback7);
            this.ivShimmyRotate8.setOnClickListener(this.mCallback8);
            this.btnReset.setOnClickListener(this.mCallback11);
            this.tvCropSettings.setOnClickListener(this.mCallback4);
            this.tvApply.setOnClickListener(this.mCallback3);
        }
        // Runs when the session, the view model or a full pass is dirty. Every value below comes
        // from the session tweak's asWhiteBalance result, and each block skips its view when the
        // session or that result is null, so the view keeps its previous text or progress.
        if ((dirtyFlags & 104L) != 0L) {
            ShimmyBindings.setBrightnessText(this.tvBrightness, brightnessSessionGetValue);
            TextViewBindingAdapter.setText(this.tvName, (CharSequence) brightnessLocaleValue);

            // Distance label shows softness scaled to 0..2
            ShimmyEffect distanceEffect = brightnessSessionGetValue != null ? brightnessSessionGetValue.asWhiteBalance() : null;
            if (distanceEffect != null) {
                // Softness is doubled before formatting to two decimals; for example, softness 0.5
                // passes 1.0 to the formatter.
                StringHelper.setFormattedText(new Object[]{Float.valueOf(distanceEffect.getSoftness() * 2.0F)}, 1, "%.2f",
                        "java.lang.String.format(format, *args)", this.tvDistance);
            }
            // Speed label shows frequency scaled to 1..4
            ShimmyEffect speedEffect = brightnessSessionGetValue != null ? brightnessSessionGetValue.asWhiteBalance() : null;
            if (speedEffect != null) {
                // Frequency maps through f * 3 + 1; for example, frequency 0.5 passes 2.5 to the
                // formatter.
                StringHelper.setFormattedText(new Object[]{Float.valueOf(speedEffect.getFrequency() * 3.0F + 1.0F)}, 1, "%.2f",
                        "java.lang.String.format(format, *args)", this.tvSpeed);
            }
            ShimmyEffect amountEffect = brightnessSessionGetValue != null ? brightnessSessionGetValue.asWhiteBalance() : null;
            if (amountEffect != null) {
                // Amount is scaled by 100 before rounding, so amount 0.37 passes 37.0 to
                // roundToInt for the progress.
                this.sbAmount.setProgress(ExtensionsKt.roundToInt(amountEffect.getAmount() * 100));
            }
            ShimmyEffect softnessEffect = brightnessSessionGetValue != null ? brightnessSessionGetValue.asWhiteBalance() : null;
            if (softnessEffect != null) {
                // Softness is scaled by 2 for the seek bar, matching the distance label; softness
                // 0.5 passes 1.0 to roundToInt.
                this.sbSoftness.setProgress(ExtensionsKt.roundToInt(softnessEffect.getSoftness() * 2));
            }
            ShimmyEffect frequencyEffect = brightnessSessionGetValue != null ? brightnessSessionGetValue.asWhiteBalance() : null;
            if (frequencyEffect != null) {
                // Frequency is scaled by 100 here, unlike the speed label's f * 3 + 1. Frequency
                // 0.25 passes 25.0 to roundToInt while the label receives 1.75.
                this.sbSpeed.setProgress(ExtensionsKt.roundToInt(frequencyEffect.getFrequency() * 100));
            }
        }
        // 98 covers the current panel, the view model and a full pass. The crop tab label gets the
        // CROP flag and the apply label gets the SETTINGS flag.
        if ((dirtyFlags & 98L) != 0L) {
            ShimmyBindings.setShimmyTabState(this.tvCropSettings, isSettingsFilter);
            ShimmyBindings.setShimmyTabState(this.tvApply, editTabValue);
        }
        // Uses mask 123 because visibility depends on four inputs together: the session tweak, the
        // canUndo flag, a tab flag and the isShimmy flag. mboundView19 follows the CROP tab and
        // mboundView6 the SETTINGS tab.
        if ((dirtyFlags & 123L) != 0L) {
            ShimmyBindings.setVisibleIfAllShimmyConditions(this.mboundView19, brightnessSessionGetValue, isCropEnabledGetValue, isSettingsFilter, isShimmy);
            ShimmyBindings.setVisibleIfAllShimmyConditions(this.mboundView6, brightnessSessionGetValue, isCropEnabledGetValue, editTabValue, isShimmy);
        }
        // Only the progress-changed slot is set on each seek bar; the start-tracking,
        // stop-tracking and attribute-changed slots are null. sbAmount receives tweakLiveData,
        // sbSoftness tweakLiveData3 and sbSpeed tweakLiveData2, each as read from the model above.
        if ((dirtyFlags & 96L) != 0L) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbAmount, null, null, tweakLiveData, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbSoftness, null, null, tweakLiveData3, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbSpeed, null, null, tweakLiveData2, null);
        }
    }

    /**
     * Routes a click by the id its ClickListener was built with; callbackArg is the clicked view.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
            {
                // Each case reads viewModel at click time, so a click before setViewModel, or
                // after it is set to null, does nothing.
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyAllEdits();
                }
                break;
            }
            case 2:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.reloadSession();
                }
                break;
            }
            case 3:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onApply();
                }
                break;
            }
            case 16:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Ratio cases 12 to 16 all call onCropRatioSelected with the clicked view,
                    // leaving it to the model to tell which ratio was picked.
                    viewModel.onCropRatioSelected(callbackArg);
                }
                break;
            }
            case 15:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCropRatioSelected(callbackArg);
                }
                break;
            }
            case 14:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCropRatioSelected(callbackArg);
                }
                break;
            }
            case 13:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCropRatioSelected(callbackArg);
                }
                break;
            }
            case 12:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCropRatioSelected(callbackArg);
                }
                break;
            }
            case 11:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetEdits();
                }
                break;
            }
            case 10:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Cases 5 to 10 likewise pass the clicked rotation icon to onShimmyRotation.
                    viewModel.onShimmyRotation(callbackArg);
                }
                break;
            }
            case 9:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShimmyRotation(callbackArg);
                }
                break;
            }
            case 8:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShimmyRotation(callbackArg);
                }
                break;
            }
            case 7:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShimmyRotation(callbackArg);
                }
                break;
            }
            case 6:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShimmyRotation(callbackArg);
                }
                break;
            }
            case 5:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShimmyRotation(callbackArg);
                }
                break;
            }
            case 4:
            {
                EditorViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 4, from the crop tab label, takes no view argument.
                    viewModel.onCropSelected();
                }
                break;
            }
            // Unknown ids are ignored.
            default:
                break;
        }
    }
}
