/*
 * Binds the templates screen to a StickerEditorViewModel. Construction maps 51 views, including
 * two included layouts, and creates eighteen click callbacks whose ids onClick dispatches to view
 * model events, LiveData setters and category selection. Six LiveData values (dirty, loading,
 * items, aspect ratio, settings opened and selected category) are observed through local field
 * slots 0, 1, 3, 5, 6 and 7. A change sets that slot's dirty bit, and executeBindings recomputes
 * only the values and views whose mask meets the flags. Bits 0x100 (new view model) and 0x200
 * (full refresh) are in every mask, and both included bindings are invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.ui.generated.callback.ClickListener;
import app.ui.adjust.binding.ViewBindings;
import app.subscription.payments.ButtonStyler;
import app.template.picker.AspectRatio;
import app.template.picker.StickerEditorViewModel;
import app.template.picker.TemplateStyle;
import app.ui.binding.TemplateTypeBinding;
import app.utils.ExtensionsKt;
import org.jalrovan.BR;
import org.jalrovan.R;

public class FragmentTemplatesBinding extends HomeActivityBinding implements ClickListener.ClickHandler {

    /**
     * The 51 slots cover indexes 0 to 50. Views 0 to 22 are mapped without an id entry, the two
     * includes take 23 and 24, and id-only views take 25 to 50.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(51);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x80 mirror local field slots 0 to 7, 0x100 marks a new view model and 0x200 a
     * full refresh. The all-ones start value is replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback16;

    static {
        // Root view 0 hosts the color picker include in slot 23, and the view in slot 20 hosts the
        // edit text include in slot 24.
        sIncludes.setIncludes(0, new String[]{"fragment_templates__color_picker"}, new int[]{23}, new int[]{R.layout.fragment_templates__color_picker});
        sIncludes.setIncludes(20, new String[]{"fragment_templates__edittext"}, new int[]{24}, new int[]{R.layout.fragment_templates__edittext});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgTemplatesTopBar, 25);
        sViewsWithIds.put(R.id.tvTemplatesCounter, 26);
        sViewsWithIds.put(R.id.vgTemplatesBottomBar, 27);
        sViewsWithIds.put(R.id.vAddText, 28);
        sViewsWithIds.put(R.id.tvAddTextLabel, 29);
        sViewsWithIds.put(R.id.vChangeColor, 30);
        sViewsWithIds.put(R.id.tvChangeColorLabel, 31);
        sViewsWithIds.put(R.id.vAddTemplete, 32);
        sViewsWithIds.put(R.id.tvAddTemplateLabel, 33);
        sViewsWithIds.put(R.id.vDelete, 34);
        sViewsWithIds.put(R.id.tvDeleteLabel, 35);
        sViewsWithIds.put(R.id.vDivider, 36);
        sViewsWithIds.put(R.id.vDivider2, 37);
        sViewsWithIds.put(R.id.vgTypePicker, 38);
        sViewsWithIds.put(R.id.vgTemplatesTypesRoot, 39);
        sViewsWithIds.put(R.id.rvTemplatesScroll, 40);
        sViewsWithIds.put(R.id.vgScrollPlace, 41);
        sViewsWithIds.put(R.id.vgFloralInfo, 42);
        sViewsWithIds.put(R.id.tvFloralsInfo, 43);
        sViewsWithIds.put(R.id.tvOpenFloralArtist, 44);
        sViewsWithIds.put(R.id.rvTemplates, 45);
        sViewsWithIds.put(R.id.tvTypeTitle, 46);
        sViewsWithIds.put(R.id.ivPrevious, 47);
        sViewsWithIds.put(R.id.ivNext, 48);
        sViewsWithIds.put(R.id.ivScreenshot, 49);
        sViewsWithIds.put(R.id.tvEditTextSticker, 50);
    }

    public FragmentTemplatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and handed to the base constructor by their binding index
    private FragmentTemplatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 gives slots 0 to 7, the same slots onFieldChange switches over.
        super(bindingComponent, root, 8,
                (ColorPickerBindingBase) bindings[23],
                (FontSettingsLayoutBinding) bindings[24],
                (ImageView) bindings[1],
                (ImageView) bindings[48],
                (ImageView) bindings[47],
                (ImageView) bindings[49],
                (ImageView) bindings[19],
                (RecyclerView) bindings[45],
                (NestedScrollView) bindings[40],
                (TextView) bindings[33],
                (TextView) bindings[29],
                (TextView) bindings[31],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (TextView) bindings[35],
                (TextView) bindings[50],
                (TextView) bindings[16],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[43],
                (TextView) bindings[14],
                (TextView) bindings[18],
                (TextView) bindings[21],
                (ImageView) bindings[44],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[26],
                (TextView) bindings[46],
                (TextView) bindings[13],
                (ImageView) bindings[32],
                (ImageView) bindings[28],
                (View) bindings[5],
                (ImageView) bindings[30],
                (View) bindings[6],
                (ImageView) bindings[34],
                (View) bindings[8],
                (View) bindings[36],
                (View) bindings[37],
                (View) bindings[7],
                (ConstraintLayout) bindings[20],
                (LinearLayout) bindings[42],
                (LinearLayout) bindings[41],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[27],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[9],
                (LinearLayout) bindings[39],
                (HorizontalScrollView) bindings[38],
                (ViewPager2) bindings[22]);
        // Clears the tags mapBindings used to locate these views.
        this.ivBack.setTag(null);
        this.ivClearFlags.setTag(null);
        this.tvCategory8.setTag(null);
        this.tvCategory6.setTag(null);
        this.tvCategory7.setTag(null);
        this.tvCategory1.setTag(null);
        this.tvCategory2.setTag(null);
        this.tvCategory3.setTag(null);
        this.tvCategory5.setTag(null);
        this.tvCategory9.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvRatio45.setTag(null);
        this.tvRatio916.setTag(null);
        this.tvClear.setTag(null);
        this.tvCategory4.setTag(null);
        this.vOpen.setTag(null);
        this.vMarkDirty.setTag(null);
        this.vUndo.setTag(null);
        this.vStartLoading.setTag(null);
        this.vgSettings.setTag(null);
        this.vgRoot.setTag(null);
        this.vgLoading.setTag(null);
        this.vpTemplates.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // the callback id is handed back to onClick
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback14 = new ClickListener(this, 14);
        this.mCallback10 = new ClickListener(this, 10);
        this.mCallback18 = new ClickListener(this, 18);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback17 = new ClickListener(this, 17);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback11 = new ClickListener(this, 11);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback12 = new ClickListener(this, 12);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback15 = new ClickListener(this, 15);
        this.mCallback13 = new ClickListener(this, 13);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback16 = new ClickListener(this, 16);
        // Runs last, so every view and callback field is assigned before the first pass can be
        // scheduled.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a LiveData slot to its dirty bit, bit = 1 << slot; slot 5 (aspect ratio) sets 0x20.
        // A true result makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFieldBit1(fieldId);
            case 1:
                return onChangeFieldBit2(fieldId);
            case 2:
                return onChangeFieldBit4(fieldId);
            case 3:
                return onChangeFieldBit8(fieldId);
            case 4:
                return onChangeFieldBit10(fieldId);
            case 5:
                return onChangeFieldBit20(fieldId);
            case 6:
                return onChangeFieldBit40(fieldId);
            case 7:
                return onChangeFieldBit80(fieldId);
            // No slot above 7 exists here, so these report no change.
            default:
                return false;
        }
    }

    /**
     * LiveData changes arrive with fieldId 0. Any other property id returns false and causes no
     * rebind; the seven handlers below follow the same rule for their own bits.
     */
    public final boolean onChangeFieldBit1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeFieldBit2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeFieldBit4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeFieldBit8(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onChangeFieldBit10(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    public final boolean onChangeFieldBit20(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    public final boolean onChangeFieldBit40(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    public final boolean onChangeFieldBit80(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Works in three stages: it snapshots the flags, computes each value whose mask is dirty, and
     * pushes those values to their views. It then runs the included bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that lands mid-pass keeps its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copied once, so the whole pass works from a single view model reference.
        StickerEditorViewModel viewModel = this.viewModel;
        TemplateStyle selectedCategory = null;
        boolean loading;
        boolean itemsEmpty;
        boolean aspectRatio4to5;
        boolean settingsOpened;
        boolean dirty;
        boolean hasItems;
        // 0x3eb is the union of every value mask used below, so values are only computed when at
        // least one of them is dirty.
        if ((dirtyFlags & 0x3ebL) != 0L) {
            // Each value mask is its slot bit plus 0x100 and 0x200. A value is recomputed when its
            // LiveData changed, the view model was swapped, or everything was invalidated. For
            // example, with flags 0x1, 0x1 & 0x302 is 0, so only dirty is read.
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData dirtyData;
                if (viewModel != null) {
                    dirtyData = viewModel.dirty;
                } else {
                    dirtyData = null;
                }
                // Points slot 0's observer at the current LiveData; registering null, when there
                // is no view model, drops the previous observer.
                updateLiveDataRegistration(0, dirtyData);
                // safeUnbox turns a null Boolean into false.
                dirty = ViewDataBinding.safeUnbox(dirtyData != null ? (Boolean) dirtyData.getValue() : null);
            } else {
                // This false never reaches a view, because the update for dirty below checks the
                // same mask.
                dirty = false;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(1, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData itemsData;
                if (viewModel != null) {
                    itemsData = viewModel.items;
                } else {
                    itemsData = null;
                }
                updateLiveDataRegistration(3, itemsData);
                List items;
                if (itemsData != null) {
                    items = (List) itemsData.getValue();
                } else {
                    items = null;
                }
                // A null list counts as not empty. itemsEmpty becomes false and hasItems true, so
                // setVisible gets false for the empty text and true for the pager until a list
                // arrives.
                if (items != null) {
                    itemsEmpty = items.isEmpty();
                } else {
                    itemsEmpty = false;
                }
                hasItems = !itemsEmpty;
            } else {
                itemsEmpty = false;
                hasItems = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData aspectRatioData;
                if (viewModel != null) {
                    aspectRatioData = viewModel.aspectRatio;
                } else {
                    aspectRatioData = null;
                }
                updateLiveDataRegistration(5, aspectRatioData);
                // True only for RATIO_4_5; a null or any other ratio gives false.
                aspectRatio4to5 = (aspectRatioData != null ? (AspectRatio) aspectRatioData.getValue() : null) == AspectRatio.RATIO_4_5;
            } else {
                aspectRatio4to5 = false;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData settingsOpenedData;
                if (viewModel != null) {
                    settingsOpenedData = viewModel.settingsOpened;
                } else {
                    settingsOpenedData = null;
                }
                updateLiveDataRegistration(6, settingsOpenedData);
                settingsOpened = ViewDataBinding.safeUnbox(settingsOpenedData != null ? (Boolean) settingsOpenedData.getValue() : null);
            } else {
                settingsOpened = false;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData selectedCategoryData;
                if (viewModel != null) {
                    selectedCategoryData = viewModel.selectedCategory;
                } else {
                    selectedCategoryData = null;
                }
                updateLiveDataRegistration(7, selectedCategoryData);
                // Stays null when there is no LiveData, and every category background is then
                // bound with null.
                if (selectedCategoryData != null) {
                    selectedCategory = (TemplateStyle) selectedCategoryData.getValue();
                }
            }
        } else {
            // These defaults apply to a pass where no value mask is dirty; in that case no view
            // below is touched and only the includes run.
            selectedCategory = null;
            hasItems = false;
            itemsEmpty = false;
            aspectRatio4to5 = false;
            settingsOpened = false;
            dirty = false;
            loading = false;
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // The color picker include's root takes dirty as its visibility flag.
            ViewBindings.setVisible(this.includeColorPicker.getRoot(), dirty);
        }
        // Only a view model swap or a full refresh hands the model to the includes, never a
        // LiveData change.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.includeColorPicker.setViewModel(viewModel);
            this.includeEditText.setViewModel(viewModel);
        }
        // 0x200 is only set by invalidateAll, so the listeners are attached once
        if ((dirtyFlags & 0x200L) != 0L) {
            // Callback ids are: back 1, clear 2, ratio 9:16 3, ratio 4:5 4, open 5, mark dirty 6,
            // start loading 7, undo 8, tvCategory1 to tvCategory9 ids 9 to 17, and clear flags 18.
            // onClick switches on these ids.
            this.ivBack.setOnClickListener(this.mCallback1);
            this.ivClearFlags.setOnClickListener(this.mCallback18);
            this.tvCategory8.setOnClickListener(this.mCallback16);
            this.tvCategory6.setOnClickListener(this.mCallback14);
            this.tvCategory7.setOnClickListener(this.mCallback15);
            this.tvCategory1.setOnClickListener(this.mCallback9);
            this.tvCategory2.setOnClickListener(this.mCallback10);
            this.tvCategory3.setOnClickListener(this.mCallback11);
            this.tvCategory5.setOnClickListener(this.mCallback13);
            this.tvCategory9.setOnClickListener(this.mCallback17);
            this.tvRatio45.setOnClickListener(this.mCallback4);
            this.tvRatio916.setOnClickListener(this.mCallback3);
            this.tvClear.setOnClickListener(this.mCallback2);
            this.tvCategory4.setOnClickListener(this.mCallback12);
            this.vOpen.setOnClickListener(this.mCallback5);
            this.vMarkDirty.setOnClickListener(this.mCallback6);
            this.vUndo.setOnClickListener(this.mCallback8);
            this.vStartLoading.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory8, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory6, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory7, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory1, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory2, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory3, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory5, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory9, selectedCategory);
            TemplateTypeBinding.bindTemplateBackground(this.tvCategory4, selectedCategory);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewBindings.setVisible(this.tvEmpty, itemsEmpty);
            ViewBindings.setVisible(this.vpTemplates, hasItems);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            // Both ratio buttons get the same flag: true for 4:5, and false for any other ratio or
            // null.
            ButtonStyler.styleRightButton(this.tvRatio45, aspectRatio4to5);
            ButtonStyler.styleLeftButton(this.tvRatio916, aspectRatio4to5);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // settingsOpened drives the settings group, with null read as false.
            ViewBindings.setVisible(this.vgSettings, settingsOpened);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // The loading group follows loading, with null read as false.
            ViewBindings.setVisible(this.vgLoading, loading);
        }
        // The includes execute after this pass, so they already hold the view model handed over
        // above.
        executeBindingsOn(this.includeColorPicker);
        executeBindingsOn(this.includeEditText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 instead of OR-ing it in is enough, since 0x200 is in every mask and
            // triggers every step of executeBindings.
            this.mDirtyFlags = 0x200L;
        }
        // The included layouts are invalidated with the parent, so their listeners and values are
        // rebound too.
        this.includeColorPicker.invalidateAll();
        this.includeEditText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each include; pending work in any of the
        // three returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeColorPicker.hasPendingBindings()) {
            return true;
        }
        if (this.includeEditText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int callbackId, final View callbackView) {
        // The view model is read at click time; before one is set, every click is ignored.
        StickerEditorViewModel viewModel = this.viewModel;
        switch (callbackId) {
            case 1: {
                if (viewModel != null) {
                    ExtensionsKt.emitUnit(viewModel.getBackPressEvent());
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    ExtensionsKt.emitUnit(viewModel.clearEvent);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    // setValue is synchronous, so the new ratio is already stored when saveEvent
                    // is emitted; the same order holds for 4:5 below.
                    viewModel.aspectRatio.setValue(AspectRatio.RATIO_9_16);
                    ExtensionsKt.emitUnit(viewModel.saveEvent);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.aspectRatio.setValue(AspectRatio.RATIO_4_5);
                    ExtensionsKt.emitUnit(viewModel.saveEvent);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    ExtensionsKt.emitUnit(viewModel.openEvent);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    // Writes straight to the LiveData. While a lifecycle owner is active, slot 0's
                    // observer sets bit 0x1 and the next pass passes true to setVisible for the
                    // color picker include.
                    viewModel.dirty.setValue(true);
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    // In the same way, this drives slot 1, whose next pass updates the loading
                    // group.
                    viewModel.loading.setValue(true);
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    ExtensionsKt.emitUnit(viewModel.undoEvent);
                }
                break;
            }
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17: {
                if (viewModel != null) {
                    // The nine category callbacks share one branch and pass the clicked view, so
                    // the view itself identifies the category.
                    viewModel.selectCategory(callbackView);
                }
                break;
            }
            case 18: {
                if (viewModel != null) {
                    // Same action as the color picker's close icon.
                    viewModel.clearFlags();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner parent) {
        // The includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(parent);
        this.includeColorPicker.setLifecycleOwner(parent);
        this.includeEditText.setLifecycleOwner(parent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException; any other id returns false.
            setViewModel((StickerEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StickerEditorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every value mask, so the next pass re-registers all six LiveData against
            // the new model. With null, each value falls back to false or null.
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules a pass instead of binding at once, so several setter calls can
        // share one executeBindings.
        super.requestRebind();
    }
}
