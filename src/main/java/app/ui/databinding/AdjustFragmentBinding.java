/*
 * Binds the adjust panel's views to an EditorViewModel. Five LiveData sources, the view model
 * itself and a full rebind each own one bit in dirtyFlags. The change handlers OR their bit in
 * under the object lock, and executeBindings() takes a snapshot of the bits and clears them. It
 * then runs only the blocks whose mask meets the snapshot, so a change to one source rewrites only
 * the views that read it. Clicks on the ten callbacks come back through onClick(int, View), which
 * forwards each id to a view-model method.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.edit.main.AdjustmentTweak;
import app.edit.main.AspectRatio;
import app.edit.main.EditorTab;
import app.edit.main.EditorViewModel;
import app.edit.main.Tweak;
import app.effect.model.BorderlineFrame;
import app.effect.model.ClassicFrame;
import app.effect.model.DebugFrame;
import app.effect.model.EightMmFrame;
import app.effect.model.SoftyFrame;
import app.effect.model.Super8Frame;
import app.effect.model.TypedEffect;
import app.ui.adjust.binding.AdjustBindings;
import app.utils.ExtensionsKt;
import app.ui.generated.callback.ClickListener;
import org.jalrovan.BR;
import org.jalrovan.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;

/**
 * Binds the adjust panel to an EditorViewModel. executeBindings() pushes LiveData values and view-model
 * listeners into the views, and dirty bits guard each block so that only views depending on a
 * changed value are touched.
 */
public class AdjustFragmentBinding extends FilterFragmentBinding implements ClickListener.ClickHandler {
    /**
     * Holds one entry, which maps the divider's view id to slot 51 of the bindings array.
     * mapBindings() uses it to find that view by id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // bits 0-4: view model LiveData fields, bit 5: view model, bit 6: full rebind
    public long dirtyFlags = -1L;
    /**
     * Each listener carries the id that onClick() switches on. ivCrop1 to ivCrop5 get ids 6, 10,
     * 7, 8 and 9, which all select a crop ratio. ivCrop6 gets 1, ivCrop7 gets 2, tvStyle 3,
     * ivCropAction 4 and tvAction 5.
     */
    public final View.OnClickListener clickCallback9;
    public final View.OnClickListener clickCallback5;
    public final View.OnClickListener clickCallback10;
    public final View.OnClickListener clickCallback6;
    public final View.OnClickListener clickCallback3;
    public final View.OnClickListener clickCallback7;
    public final View.OnClickListener clickCallback4;
    public final View.OnClickListener clickCallback8;
    public final View.OnClickListener clickCallback1;
    public final View.OnClickListener clickCallback2;

    static {
        // Runs once per class load, before any instance reads VIEWS_WITH_IDS in mapBindings().
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.vDivider1, 51);
    }

    /**
     * mapBindings() fills a 52-slot array, indices 0 to 51, with the views tagged in the layout
     * plus the divider found through VIEWS_WITH_IDS. The array is then handed to the private
     * constructor.
     */
    public AdjustFragmentBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 52, null, VIEWS_WITH_IDS));
    }

    private AdjustFragmentBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // The 5 is the number of local fields the base class observes, which are the LiveData ids
        // 0 to 4. Each slot index must match the view type cast here, or the cast throws
        // ClassCastException when the layout is inflated.
        super(bindingComponent, views[0], 5, (ImageView) bindings[8], (ImageView) bindings[16], (ImageView) bindings[10],
                (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[17], (TextView) bindings[11],
                (TextView) bindings[13], (TextView) bindings[15], (ConstraintLayout) bindings[7],
                (TextView) bindings[31], (TextView) bindings[30], (TextView) bindings[43], (TextView) bindings[42],
                (TextView) bindings[46], (TextView) bindings[45], (TextView) bindings[49], (TextView) bindings[48],
                (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[24],
                (TextView) bindings[26], (TextView) bindings[28], (TextView) bindings[40], (TextView) bindings[39],
                (TextView) bindings[37], (TextView) bindings[36], (TextView) bindings[34], (TextView) bindings[33],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[51],
                (SeekBar) bindings[32], (SeekBar) bindings[44], (SeekBar) bindings[47], (SeekBar) bindings[50],
                (SeekBar) bindings[19], (SeekBar) bindings[21], (SeekBar) bindings[23], (SeekBar) bindings[25],
                (SeekBar) bindings[27], (SeekBar) bindings[29], (SeekBar) bindings[41], (SeekBar) bindings[38],
                (SeekBar) bindings[35], (ConstraintLayout) bindings[3]);
        // The layout's binding tags are cleared after mapBindings() has read them, which leaves
        // each view's tag free for other use.
        ivCrop1.setTag(null);
        ivCrop2.setTag(null);
        ivCrop3.setTag(null);
        ivCrop4.setTag(null);
        ivCrop5.setTag(null);
        ivCrop6.setTag(null);
        ivCrop7.setTag(null);
        tvAction.setTag(null);
        tvCropLabel1.setTag(null);
        tvCropLabel2.setTag(null);
        tvCropLabel3.setTag(null);
        tvCropLabel4.setTag(null);
        tvCropLabel5.setTag(null);
        clPanel.setTag(null);
        tvLevel1.setTag(null);
        tvLevel2.setTag(null);
        tvLevel3.setTag(null);
        tvLevel4.setTag(null);
        tvLevel5.setTag(null);
        tvLevel6.setTag(null);
        tvLevel7.setTag(null);
        tvLevel8.setTag(null);
        tvLevel9.setTag(null);
        tvLevel10.setTag(null);
        tvLevel11.setTag(null);
        tvLevel12.setTag(null);
        tvLevel13.setTag(null);
        tvLevel14.setTag(null);
        tvLevel15.setTag(null);
        tvLevel16.setTag(null);
        tvLevel17.setTag(null);
        tvLevel18.setTag(null);
        tvLevel19.setTag(null);
        tvLevel20.setTag(null);
        ivCropAction.setTag(null);
        tvStyle.setTag(null);
        tvTitle.setTag(null);
        sbLevel1.setTag(null);
        sbLevel2.setTag(null);
        sbLevel3.setTag(null);
        sbLevel4.setTag(null);
        sbLevel5.setTag(null);
        sbLevel6.setTag(null);
        sbLevel7.setTag(null);
        sbLevel8.setTag(null);
        sbLevel9.setTag(null);
        sbLevel10.setTag(null);
        sbLevel11.setTag(null);
        sbLevel12.setTag(null);
        sbLevel13.setTag(null);
        tvLevel21.setTag(null);
        // Links the root view back to this binding, so the binding can be looked up again from its
        // inflated view.
        setRootTag(views);
        // The callbacks are assigned before invalidateAll() marks the full rebind, because that pass attaches
        // them to the views.
        clickCallback9 = new ClickListener(this, 9);
        clickCallback5 = new ClickListener(this, 5);
        clickCallback10 = new ClickListener(this, 10);
        clickCallback6 = new ClickListener(this, 6);
        clickCallback3 = new ClickListener(this, 3);
        clickCallback7 = new ClickListener(this, 7);
        clickCallback4 = new ClickListener(this, 4);
        clickCallback8 = new ClickListener(this, 8);
        clickCallback1 = new ClickListener(this, 1);
        clickCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only the viewModel variable is accepted, and it is cast, so a value of another type throws.
     * Any other id returns false to tell the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((EditorViewModel) value);
            return true;
        }
        return false;
    }

    /**
     * Field id 0 means the LiveData value itself changed. Any other id returns false, which asks
     * for no rebind. Bit 0x10 is the tweak bit, and it meets the guards for the visibility blocks
     * and for the texts and progress values.
     */
    public final boolean onChangeViewModelCurrentTweak(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 makes the next pass redo the action and panel visibility and both level-visibility
     * blocks, but not the texts.
     */
    public final boolean onChangeViewModelCanUndo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reads under the same lock the handlers write with, so a bit set on another thread is not
     * missed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags. Bit 6 alone is enough because every guard in
            // executeBindings() includes it, so the whole layout is rebound.
            dirtyFlags = 64L;
        }
        // Only schedules a pass. executeBindings() runs later and reads the flags as they are at
        // that point.
        requestRebind();
    }

    /**
     * Bit 0x4 reaches the 0x77, 0x75 and 0x64 guards. It updates the tab states, the
     * settings-dependent visibility and the action and panel visibility.
     */
    public final boolean onChangeViewModelCurrentPanel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EditorViewModel viewModel) {
        // The field is assigned before the 0x20 bit is set, so the next executeBindings() sees the new view
        // model. That bit makes executeBindings() re-register all five LiveData sources and re-read the seek-bar
        // listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Tells property listeners of this binding that field id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is read only by the 0x68 guard, so a ratio change re-registers and re-reads the
     * ratio source and redraws the ten highlights, and nothing else.
     */
    public final boolean onChangeViewModelAspectRatio(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 meets only the 0x77 guard, which updates the visibility of tvAction and clPanel.
     */
    public final boolean onChangeViewModelCropping(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 are the ones registered in executeBindings(). Id n maps to the handler that
        // sets bit 1 << n: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelCanUndo(fieldId);
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelCropping(fieldId);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelCurrentPanel(fieldId);
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelAspectRatio(fieldId);
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelCurrentTweak(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets its bit again and leads to another pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read into a local once, so every block in this pass uses the same view model. A
        // setViewModel() call made during the pass is picked up through its 0x20 bit on the next
        // pass.
        EditorViewModel viewModel = this.viewModel;
        boolean ratio5x4;
        SeekBarBindingAdapter.OnProgressChanged level13Listener;
        SeekBarBindingAdapter.OnProgressChanged level12Listener;
        SeekBarBindingAdapter.OnProgressChanged level4Listener;
        SeekBarBindingAdapter.OnProgressChanged level7Listener;
        SeekBarBindingAdapter.OnProgressChanged level8Listener;
        SeekBarBindingAdapter.OnProgressChanged level9Listener;
        SeekBarBindingAdapter.OnProgressChanged level6Listener;
        boolean ratio1x1;
        SeekBarBindingAdapter.OnProgressChanged level5Listener;
        boolean cropping;
        Tweak tweak;
        SeekBarBindingAdapter.OnProgressChanged level10Listener;
        boolean ratio4x5;
        boolean ratio16x9;
        String title;
        SeekBarBindingAdapter.OnProgressChanged level1Listener;
        boolean ratio9x16;
        SeekBarBindingAdapter.OnProgressChanged level3Listener;
        SeekBarBindingAdapter.OnProgressChanged level11Listener;
        boolean canUndo;
        boolean cropTab;
        boolean settingsTab;
        SeekBarBindingAdapter.OnProgressChanged level2Listener;
        // 0x7f covers bits 0 to 6. Every later guard lies inside this mask, so the defaults in the
        // final else branch are never read by a block that runs.
        if ((0x7fL & dirty) != 0L) {
            // The mask leaves out bit 3, so a change to the aspect ratio alone does not re-read
            // these four sources.
            if ((dirty & 0x77L) != 0L) {
                LiveData canUndoData;
                LiveData croppingData;
                LiveData currentPanelData;
                LiveData tweakData;
                // With no view model, the sources become null, and registering null under an id
                // drops any observer held for that id. The values then fall back to false and
                // null.
                if (viewModel != null) {
                    canUndoData = viewModel.getCanUndo();
                    croppingData = viewModel.isCropping();
                    currentPanelData = viewModel.getCurrentPanel();
                    tweakData = viewModel.getSession();
                } else {
                    canUndoData = null;
                    croppingData = null;
                    tweakData = null;
                    currentPanelData = null;
                }
                // These ids must match the cases of the change dispatch onFieldChange(int, Object, int) and
                // the bits its handlers set: 0 canUndo, 1 cropping, 2 currentPanel, 4
                // currentTweak. Id 3, the aspect ratio, is registered further down.
                updateLiveDataRegistration(0, canUndoData);
                updateLiveDataRegistration(1, croppingData);
                updateLiveDataRegistration(2, currentPanelData);
                updateLiveDataRegistration(4, tweakData);
                Boolean canUndoValue = canUndoData != null ? (Boolean) canUndoData.getValue() : null;
                Boolean croppingValue = croppingData != null ? (Boolean) croppingData.getValue() : null;
                EditorTab currentPanel;
                if (currentPanelData != null) {
                    currentPanel = (EditorTab) currentPanelData.getValue();
                } else {
                    currentPanel = null;
                }
                if (tweakData != null) {
                    tweak = (Tweak) tweakData.getValue();
                } else {
                    tweak = null;
                }
                // safeUnbox turns a null Boolean into false, so a LiveData that has no value yet
                // counts as false.
                canUndo = safeUnbox(canUndoValue);
                cropping = safeUnbox(croppingValue);
                // An identity compare on the enum, so a null panel gives false.
                cropTab = currentPanel == EditorTab.CROP;
                // The extra mask is the union of the guards that read settingsTab. If only
                // cropping changed (dirty is 0x2), it stays false, but neither the 0x75 block nor
                // the 0x64 block runs in that pass.
                settingsTab = (dirty & 0x75L) != 0L && currentPanel == EditorTab.SETTINGS;
                // The title is computed only when the 0x70 block will use it. With dirty set to
                // 0x1 it is null, but tvTitle is not written, so its old text stays.
                if ((0x70L & dirty) != 0L && tweak != null) {
                    title = tweak.getName();
                } else {
                    title = null;
                }
            } else {
                canUndo = false;
                cropping = false;
                settingsTab = false;
                title = null;
                tweak = null;
                cropTab = false;
            }
            // The listeners are plain fields of the view model, not LiveData, so only a new view
            // model or a full rebind can change them.
            if ((0x60L & dirty) != 0L && viewModel != null) {
                level3Listener = viewModel.onLevel3Changed;
                level5Listener = viewModel.onLevel5Changed;
                level2Listener = viewModel.onLevel2Changed;
                level12Listener = viewModel.onLevel12Changed;
                level13Listener = viewModel.onLevel13Changed;
                level10Listener = viewModel.onLevel10Changed;
                level4Listener = viewModel.onLevel4Changed;
                level7Listener = viewModel.onLevel7Changed;
                level1Listener = viewModel.onLevel1Changed;
                level8Listener = viewModel.onLevel8Changed;
                level9Listener = viewModel.onLevel9Changed;
                level6Listener = viewModel.onLevel6Changed;
                level11Listener = viewModel.onLevel11Changed;
            } else {
                level13Listener = null;
                level11Listener = null;
                level10Listener = null;
                level4Listener = null;
                level7Listener = null;
                level1Listener = null;
                level8Listener = null;
                level9Listener = null;
                level6Listener = null;
                level3Listener = null;
                level5Listener = null;
                level2Listener = null;
                level12Listener = null;
            }
            // The ratio source is kept under its own guard and id 3. This lets a ratio change
            // touch only this source and the highlight block.
            if ((dirty & 0x68L) != 0L) {
                LiveData aspectRatioData;
                if (viewModel != null) {
                    aspectRatioData = viewModel.getCropRatio();
                } else {
                    aspectRatioData = null;
                }
                updateLiveDataRegistration(3, aspectRatioData);
                AspectRatio ratio;
                if (aspectRatioData != null) {
                    ratio = (AspectRatio) aspectRatioData.getValue();
                } else {
                    ratio = null;
                }
                // Each flag is true for exactly one enum constant. A null ratio leaves all five
                // false, so no crop icon or label is highlighted.
                ratio9x16 = ratio == AspectRatio.RATIO_9_16;
                ratio4x5 = ratio == AspectRatio.RATIO_4_5;
                ratio1x1 = ratio == AspectRatio.RATIO_1_1;
                ratio16x9 = ratio == AspectRatio.RATIO_16_9;
                ratio5x4 = ratio == AspectRatio.RATIO_5_4;
            } else {
                ratio1x1 = false;
                ratio5x4 = false;
                ratio4x5 = false;
                ratio16x9 = false;
                ratio9x16 = false;
            }
        } else {
            ratio1x1 = false;
            ratio16x9 = false;
            ratio9x16 = false;
            cropping = false;
            level2Listener = null;
            level11Listener = null;
            level10Listener = null;
            level5Listener = null;
            level13Listener = null;
            level12Listener = null;
            level4Listener = null;
            level7Listener = null;
            level8Listener = null;
            level9Listener = null;
            level6Listener = null;
            ratio5x4 = false;
            ratio4x5 = false;
            cropTab = false;
            canUndo = false;
            settingsTab = false;
            tweak = null;
            title = null;
            level1Listener = null;
            level3Listener = null;
        }
        // Icons and labels are paired by index: 1 is 1:1, 2 is 16:9, 3 is 4:5, 4 is 5:4 and 5 is
        // 9:16. ivCrop6 and ivCrop7 have no highlight.
        if ((dirty & 0x68L) != 0L) {
            AdjustBindings.setHighlighted(this.ivCrop1, ratio1x1);
            AdjustBindings.setHighlighted(this.ivCrop2, ratio16x9);
            AdjustBindings.setHighlighted(this.ivCrop3, ratio4x5);
            AdjustBindings.setHighlighted(this.ivCrop4, ratio5x4);
            AdjustBindings.setHighlighted(this.ivCrop5, ratio9x16);
            AdjustBindings.setHighlighted((View) this.tvCropLabel1, ratio1x1);
            AdjustBindings.setHighlighted((View) this.tvCropLabel2, ratio16x9);
            AdjustBindings.setHighlighted((View) this.tvCropLabel3, ratio4x5);
            AdjustBindings.setHighlighted((View) this.tvCropLabel4, ratio5x4);
            AdjustBindings.setHighlighted((View) this.tvCropLabel5, ratio9x16);
        }
        // The callbacks are final and never change, so they are attached only on a full rebind.
        // Swapping the view model needs no reattach, because onClick() reads the viewModel field
        // when the click happens.
        if ((0x40L & dirty) != 0L) {
            this.ivCrop1.setOnClickListener(this.clickCallback6);
            this.ivCrop2.setOnClickListener(this.clickCallback10);
            this.ivCrop3.setOnClickListener(this.clickCallback7);
            this.ivCrop4.setOnClickListener(this.clickCallback8);
            this.ivCrop5.setOnClickListener(this.clickCallback9);
            this.ivCrop6.setOnClickListener(this.clickCallback1);
            this.ivCrop7.setOnClickListener(this.clickCallback2);
            this.tvAction.setOnClickListener(this.clickCallback5);
            this.ivCropAction.setOnClickListener(this.clickCallback4);
            this.tvStyle.setOnClickListener(this.clickCallback3);
        }
        // tvAction and clPanel share the same four inputs, so they are always shown or hidden
        // together.
        if ((0x77L & dirty) != 0L) {
            AdjustBindings.setVisibleIfAllConditions(this.tvAction, tweak, canUndo, cropTab, cropping);
            AdjustBindings.setVisibleIfAllConditions(this.clPanel, tweak, canUndo, cropTab, cropping);
        }
        // Each text below is written only when its frame accessor returns non-null. Otherwise the
        // view keeps its previous text. String.format uses the default locale, so the decimal
        // separator can be a comma.
        if ((0x70L & dirty) != 0L) {
            AdjustBindings.setLevelText(this.tvLevel1, tweak);
            TextView textView = this.tvLevel3;
            BorderlineFrame borderlineFrame = tweak != null ? tweak.asColorBalance() : null;
            if (borderlineFrame != null) {
                // Maps thickness linearly: 0 shows "0.05" and 1 shows "0.20".
                textView.setText(String.format("%.2f", Float.valueOf(borderlineFrame.getThickness() * 0.15F + 0.05F)));
            }
            textView = this.tvLevel5;
            borderlineFrame = tweak != null ? tweak.asColorBalance() : null;
            if (borderlineFrame != null) {
                // Maps padding linearly: 0 shows "0.06" and 1 shows "0.20".
                textView.setText(String.format("%.2f", Float.valueOf(borderlineFrame.getPadding() * 0.14F + 0.06F)));
            }
            textView = this.tvLevel7;
            ClassicFrame classicFrame = tweak != null ? tweak.asDetail() : null;
            if (classicFrame != null) {
                // Offset by one and shown with one decimal, so a thickness of 0.5 shows "1.5".
                textView.setText(String.format("%.1f", Float.valueOf(classicFrame.getThickness() + 1.0F)));
            }
            textView = this.tvLevel9;
            DebugFrame debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                // tvLevel9 to tvLevel14 show the raw frame values with two decimals and no
                // scaling.
                textView.setText(String.format("%.2f", Float.valueOf(debugFrame.getTop())));
            }
            textView = this.tvLevel10;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                textView.setText(String.format("%.2f", Float.valueOf(debugFrame.getLeft())));
            }
            textView = this.tvLevel11;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                textView.setText(String.format("%.2f", Float.valueOf(debugFrame.getBottom())));
            }
            textView = this.tvLevel12;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                textView.setText(String.format("%.2f", Float.valueOf(debugFrame.getRight())));
            }
            textView = this.tvLevel13;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                textView.setText(String.format("%.2f", Float.valueOf(debugFrame.getPadding())));
            }
            textView = this.tvLevel14;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                textView.setText(String.format("%.2f", Float.valueOf(debugFrame.getSpacing())));
            }
            textView = this.tvLevel15;
            SoftyFrame softyFrame = tweak != null ? tweak.asSharpen() : null;
            if (softyFrame != null) {
                // Softness is offset by one, so 0.5 shows "1.5".
                textView.setText(String.format("%.1f", Float.valueOf(softyFrame.getSoftness() + 1.0F)));
            }
            textView = this.tvLevel17;
            Super8Frame super8Frame = tweak != null ? tweak.asSubtitle() : null;
            if (super8Frame != null) {
                // Maps scratch linearly: 0 shows "30.00" and 1 shows "50.00".
                textView.setText(String.format("%.2f", Float.valueOf(super8Frame.getScratch() * 20.0F + 30.0F)));
            }
            textView = this.tvLevel19;
            super8Frame = tweak != null ? tweak.asSubtitle() : null;
            if (super8Frame != null) {
                // Uses the same scale and offset as tvLevel3, so a flicker of 1 shows "0.20".
                textView.setText(String.format("%.2f", Float.valueOf(super8Frame.getFlicker() * 0.15F + 0.05F)));
            }
            textView = this.tvStyle;
            // A tweak that is not an AdjustmentTweak gives a null effect and an empty style name.
            // isBlank then skips setText, so tvStyle keeps its old text. The checks run in order
            // and the first match wins, and both SoftyFrame and ClassicFrame show "Notch".
            AdjustmentTweak adjustmentTweak = (AdjustmentTweak) (!(tweak instanceof AdjustmentTweak) ? null : tweak);
            TypedEffect effect;
            if (adjustmentTweak != null) {
                effect = adjustmentTweak.getAdjustments();
            } else {
                effect = null;
            }
            String styleName;
            if (effect instanceof EightMmFrame) {
                styleName = "Layout";
            } else if (effect instanceof Super8Frame) {
                styleName = "Overlap";
            } else if (effect instanceof SoftyFrame) {
                styleName = "Notch";
            } else if (effect instanceof BorderlineFrame) {
                styleName = "Borderline";
            } else if (effect instanceof ClassicFrame) {
                styleName = "Notch";
            } else {
                styleName = "";
            }
            if (!StringsKt.isBlank(styleName)) {
                textView.setText(styleName);
            }
            // The title is always written, even when it is null, unlike the guarded texts above.
            TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) title);
            SeekBar seekBar = this.sbLevel1;
            EightMmFrame eightMmFrame = tweak != null ? tweak.asCurve() : null;
            if (eightMmFrame != null) {
                // Seek-bar progress is the frame value times 100, so 0.5 becomes 50.
                seekBar.setProgress(ExtensionsKt.roundToInt(eightMmFrame.getThickness() * 100));
            }
            seekBar = this.sbLevel2;
            borderlineFrame = tweak != null ? tweak.asColorBalance() : null;
            if (borderlineFrame != null) {
                seekBar.setProgress(ExtensionsKt.roundToInt(borderlineFrame.getThickness() * 100));
            }
            seekBar = this.sbLevel3;
            borderlineFrame = tweak != null ? tweak.asColorBalance() : null;
            if (borderlineFrame != null) {
                seekBar.setProgress(ExtensionsKt.roundToInt(borderlineFrame.getPadding() * 100));
            }
            seekBar = this.sbLevel4;
            classicFrame = tweak != null ? tweak.asDetail() : null;
            if (classicFrame != null) {
                seekBar.setProgress(ExtensionsKt.roundToInt(classicFrame.getThickness() * 100));
            }
            seekBar = this.sbLevel5;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                // sbLevel5 to sbLevel10 use an int cast instead of ExtensionsKt.roundToInt. The
                // cast truncates toward zero, so 0.456 gives 45.
                seekBar.setProgress((int) (debugFrame.getTop() * 100.0F));
            }
            seekBar = this.sbLevel6;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                seekBar.setProgress((int) (debugFrame.getLeft() * 100.0F));
            }
            seekBar = this.sbLevel7;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                seekBar.setProgress((int) (debugFrame.getBottom() * 100.0F));
            }
            seekBar = this.sbLevel8;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                seekBar.setProgress((int) (debugFrame.getRight() * 100.0F));
            }
            seekBar = this.sbLevel9;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                seekBar.setProgress((int) (debugFrame.getPadding() * 100.0F));
            }
            seekBar = this.sbLevel10;
            debugFrame = tweak != null ? tweak.asGrain() : null;
            if (debugFrame != null) {
                seekBar.setProgress((int) (debugFrame.getSpacing() * 100.0F));
            }
            seekBar = this.sbLevel11;
            softyFrame = tweak != null ? tweak.asSharpen() : null;
            if (softyFrame != null) {
                seekBar.setProgress(ExtensionsKt.roundToInt(softyFrame.getSoftness() * 100));
            }
            seekBar = this.sbLevel12;
            super8Frame = tweak != null ? tweak.asSubtitle() : null;
            if (super8Frame != null) {
                seekBar.setProgress(ExtensionsKt.roundToInt(super8Frame.getScratch() * 100));
            }
            seekBar = this.sbLevel13;
            super8Frame = tweak != null ? tweak.asSubtitle() : null;
            if (super8Frame != null) {
                seekBar.setProgress(ExtensionsKt.roundToInt(super8Frame.getFlicker() * 100));
            }
        }
        // These six views also depend on the settings tab, so their guard includes the panel bit
        // 0x4.
        if ((0x75L & dirty) != 0L) {
            AdjustBindings.setVisibleIfLevelEnabled(this.tvLevel1, tweak, canUndo, settingsTab);
            AdjustBindings.setVisibleIfLevelEnabled(this.tvLevel2, tweak, canUndo, settingsTab);
            AdjustBindings.setVisibleIfDisplayEnabled(this.tvLevel7, tweak, canUndo, settingsTab);
            AdjustBindings.setVisibleIfDisplayEnabled(this.tvLevel8, tweak, canUndo, settingsTab);
            AdjustBindings.setVisibleIfLevelEnabled(this.sbLevel1, tweak, canUndo, settingsTab);
            AdjustBindings.setVisibleIfDisplayEnabled(this.sbLevel4, tweak, canUndo, settingsTab);
        }
        // This guard leaves out bit 0x4 because these views read only the tweak and canUndo, not
        // the current panel.
        if ((0x71L & dirty) != 0L) {
            AdjustBindings.setVisibleIfEnabledConfig(this.tvLevel3, tweak, canUndo);
            AdjustBindings.setVisibleIfEnabledConfig(this.tvLevel4, tweak, canUndo);
            AdjustBindings.setVisibleIfEnabledConfig(this.tvLevel5, tweak, canUndo);
            AdjustBindings.setVisibleIfEnabledConfig(this.tvLevel6, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.tvLevel9, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.tvLevel10, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.tvLevel11, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.tvLevel12, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.tvLevel13, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.tvLevel14, tweak, canUndo);
            AdjustBindings.setVisibleIfOpacityConfig(this.tvLevel15, tweak, canUndo);
            AdjustBindings.setVisibleIfOpacityConfig(this.tvLevel16, tweak, canUndo);
            AdjustBindings.setVisibleIfSpecialType(this.tvLevel17, tweak, canUndo);
            AdjustBindings.setVisibleIfSpecialType(this.tvLevel18, tweak, canUndo);
            AdjustBindings.setVisibleIfSpecialType(this.tvLevel19, tweak, canUndo);
            AdjustBindings.setVisibleIfSpecialType(this.tvLevel20, tweak, canUndo);
            AdjustBindings.setVisibleIfEnabledConfig(this.sbLevel2, tweak, canUndo);
            AdjustBindings.setVisibleIfEnabledConfig(this.sbLevel3, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.sbLevel5, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.sbLevel6, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.sbLevel7, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.sbLevel8, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.sbLevel9, tweak, canUndo);
            AdjustBindings.setVisibleIfGradient(this.sbLevel10, tweak, canUndo);
            AdjustBindings.setVisibleIfOpacityConfig(this.sbLevel11, tweak, canUndo);
            AdjustBindings.setVisibleIfSpecialType(this.sbLevel12, tweak, canUndo);
            AdjustBindings.setVisibleIfSpecialType(this.sbLevel13, tweak, canUndo);
        }
        // Runs when the panel, the view model or the whole layout changes. Each tab marker follows
        // its own boolean.
        if ((0x64L & dirty) != 0L) {
            AdjustBindings.setTabState(this.ivCropAction, cropTab);
            AdjustBindings.setTabState(this.tvStyle, settingsTab);
        }
        // Only the progress-changed slot is set, and the other three are null. With no view model
        // all four are null, and the adapter then removes the seek bar's change listener.
        if ((dirty & 0x60L) != 0L) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel1, null, null, level1Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel2, null, null, level2Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel3, null, null, level3Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel4, null, null, level4Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel5, null, null, level5Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel6, null, null, level6Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel7, null, null, level7Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel8, null, null, level8Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel9, null, null, level9Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel10, null, null, level10Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel11, null, null, level11Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel12, null, null, level12Listener, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLevel13, null, null, level13Listener, null);
        }
    }

    /**
     * Reads the viewModel field at click time, so a click with no view model set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Reached from ivCrop6.
            case 1: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.applyAllEdits();
                }
                break;
            }
            // Reached from ivCrop7.
            case 2: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.reloadSession();
                }
                break;
            }
            // Reached from tvStyle.
            case 3: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onApply();
                }
                break;
            }
            // Reached from ivCropAction.
            case 4: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCropSelected();
                }
                break;
            }
            // Reached from tvAction.
            case 5: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.resetEdits();
                }
                break;
            }
            // Ids 6 to 10 come from ivCrop1 to ivCrop5 and all make the same call. Only the
            // clicked view that is passed along tells them apart.
            case 6: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCropRatioSelected(view);
                }
                break;
            }
            case 7: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCropRatioSelected(view);
                }
                break;
            }
            case 8: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCropRatioSelected(view);
                }
                break;
            }
            case 9: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCropRatioSelected(view);
                }
                break;
            }
            case 10: {
                EditorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCropRatioSelected(view);
                }
                break;
            }
            default:
                break;
        }
    }
}
