/*
 * Connects a GalleryViewModel to the layout's views. It observes four LiveData values, records
 * each change as a bit in dirtyFlags, and on rebind updates only the sections whose bits are set.
 * Changes arrive in onFieldChange, a handler sets a bit, and the library then runs
 * executeBindings, which takes and clears the flags under the object's lock. Clicks travel the
 * other way: eleven ClickListener instances carry numeric ids back to onClick, which calls a view
 * model method. View pairs that share an action also share a GalleryButtonState rule.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.effect.model.EditAdjustments;
import app.effect.model.GalleryItem;
import app.ui.generated.callback.ClickListener;
import app.ui.adjust.binding.ViewBindings;
import app.utils.ExtensionsKt;
import app.export.task.GalleryButtonState;
import app.export.task.GalleryViewModel;
import org.jalrovan.BR;
import org.jalrovan.R;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

/**
 * Clicks come back through onClick with the id given to each ClickListener. View updates
 * happen in executeBindings(), driven by the dirtyFlags bits.
 */
public class GalleryBinding extends GalleryBaseBinding implements ClickListener.ClickHandler {

    /**
     * Maps view ids to slots 17 to 27 of the 28-entry array that mapBindings fills. The private
     * constructor reads those slots by index, so changing a value here changes which view a
     * parameter receives. For example, ivAddToGallery lands in slot 23, which is passed as the
     * first ImageView argument.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tvTitle, 17);
        sViewIds.put(R.id.ivNoContentImage, 18);
        sViewIds.put(R.id.ivNoContentJalrovan, 19);
        sViewIds.put(R.id.tvNoContentMsg1, 20);
        sViewIds.put(R.id.tvNoContentMsg2, 21);
        sViewIds.put(R.id.vgBottomBar, 22);
        sViewIds.put(R.id.ivAddToGallery, 23);
        sViewIds.put(R.id.vgTemplatesIntro, 24);
        sViewIds.put(R.id.tvTemplatesIntroTitle, 25);
        sViewIds.put(R.id.tvTemplatesIntroMsg, 26);
        sViewIds.put(R.id.tvTemplatesIntroNextBtn, 27);
    }

    public final View.OnClickListener onClickPrevious;
    public final View.OnClickListener onClickNext;
    public final View.OnClickListener onClickAddItem;
    public final View.OnClickListener onClickBack;
    public final View.OnClickListener onClickSelect;
    public final View.OnClickListener onClickRemove;
    public final View.OnClickListener onClickEmitSelected;
    public final View.OnClickListener onClickConfirm;
    public final View.OnClickListener onClickEdit;
    public final View.OnClickListener onClickShare;
    public final View.OnClickListener onClickDelete;

    /**
     * mapBindings fills an array of 28 slots from root, using sViewIds for slots 17 to 27, and the
     * private constructor then unpacks that array by index.
     */
    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewIds));
    }
    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field ids, 0 to 3, which matches the cases in onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 4
            , (ImageView) bindings[23]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[24]
        );
        // Resets each field view's tag to null once mapBindings has finished finding the views.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.recyclerView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        this.constraintLayout3.setTag(null);
        // Stores this binding on the root under the data binding tag key, so
        // DataBindingUtil.getBinding(root) returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the sourceId handed to onClick. Ids 1 to 11 must stay unique
        // and must match the switch cases there.
        this.onClickPrevious = new ClickListener(this, 1);
        this.onClickNext = new ClickListener(this, 9);
        this.onClickAddItem = new ClickListener(this, 5);
        this.onClickBack = new ClickListener(this, 2);
        this.onClickSelect = new ClickListener(this, 10);
        this.onClickRemove = new ClickListener(this, 6);
        this.onClickEmitSelected = new ClickListener(this, 3);
        this.onClickConfirm = new ClickListener(this, 11);
        this.onClickEdit = new ClickListener(this, 7);
        this.onClickShare = new ClickListener(this, 4);
        this.onClickDelete = new ClickListener(this, 8);
        // Must run after the listeners exist. It sets the full-rebind bit 0x20, and the first
        // executeBindings attaches these listeners under that bit.
        invalidateAll();
    }

    /**
     * The bits are: 0x1 loaded, 0x2 progressVisible, 0x4 items, 0x8 currentFolder, 0x10 new view
     * model, 0x20 full rebind. 0x40 and 0x80 are set only on the local copy inside executeBindings(). The field
     * starts at -1 (all bits set), then invalidateAll() in the constructor replaces it with 0x20.
     */
    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
                // executeBindings includes it, apart from the derived 0x80 test, so every section
                // reruns.
                dirtyFlags = 32;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts, including bits set by onFieldChange since the last rebind.
            // executeBindings zeroes the field under the same lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // untouched. Under that id, an object that is not a GalleryViewModel throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
                setViewModel((GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 alone reruns every data section, because 0x35, 0x32, 0x3c and 0x34 all include
            // it. It does not rerun the listener section, which tests only 0x20.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The library calls this when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings, so cases 0 to 3 must line up with those
     * calls. Returning true marks the binding for a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                MutableLiveData viewModelSelected = (MutableLiveData) object;
                return onChangeViewModelSelected(fieldId);
            }
            case 1 : {
                MutableLiveData viewModelStatus = (MutableLiveData) object;
                return onChangeViewModelStatus(fieldId);
            }
            case 2 : {
                MutableLiveData viewModelItems = (MutableLiveData) object;
                return onChangeViewModelItems(fieldId);
            }
            case 3 : {
                MutableLiveData viewModelFolderAdjustments = (MutableLiveData) object;
                return onChangeViewModelFolderAdjustments(fieldId);
            }
        }
        return false;
    }
    /**
     * Sets the loaded bit 0x1 only for fieldId 0, the id that LiveData changes report; any other
     * fieldId returns false and leaves dirtyFlags alone. The three handlers below follow the same
     * rule with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFolderAdjustments(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears the field in one locked step. A change reported while this
        // method runs then sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every section uses the same view model even if setViewModel runs
        // meanwhile. A null view model leaves each LiveData null, and passing null to
        // updateLiveDataRegistration drops that slot's observation.
        GalleryViewModel viewModel = this.viewModel;
        boolean viewModelSelectedBoolean = false;
        boolean viewModelStatusBoolean = false;
        List viewModelItemsValue = null;
        EditAdjustments viewModelFolderAdjustmentsValue = null;
        LiveData viewModelItems = null;

        // 0x3f covers every bit set from outside executeBindings(); the tests below use narrower masks.
        if ((dirtyFlags & 0x3f) != 0) {
            // Mask 0x35 reruns when loaded, items, the view model or a full rebind changed,
            // because the no-content decision depends on both loaded and the item count.
            if ((dirtyFlags & 0x35) != 0) {
                LiveData viewModelSelected = null;
                if (viewModel != null) {
                    // read viewModel.loaded
                    viewModelSelected = viewModel.getLoaded();
                }
                // Local id 0 is the id that onFieldChange(int, Object, int) routes to
                // onChangeViewModelSelected. The ids passed in this method must keep matching that
                // switch.
                updateLiveDataRegistration(0, viewModelSelected);
                // safeUnbox turns a null value into false, so a loaded LiveData with no value yet
                // counts as not loaded.
                viewModelSelectedBoolean = safeUnbox(viewModelSelected != null ? (Boolean) viewModelSelected.getValue() : null);
                if ((dirtyFlags & 0x35) != 0) {
                    // Records the outcome on the local copy, 0x80 for loaded or 0x40 otherwise;
                    // 0x80 decides below whether the item count is needed.
                    if (viewModelSelectedBoolean) {
                            dirtyFlags |= 0x80;
                    }
                    else {
                            dirtyFlags |= 0x40;
                    }
                }
            }
            // Mask 0x32 covers progressVisible, the view model and a full rebind; the result
            // drives only textView5's visibility at the end.
            if ((dirtyFlags & 0x32) != 0) {
                LiveData viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelStatus = viewModel.getProgressVisible();
                }
                updateLiveDataRegistration(1, viewModelStatus);
                viewModelStatusBoolean = safeUnbox(viewModelStatus != null ? (Boolean) viewModelStatus.getValue() : null);
            }
            // Items and currentFolder are read together because the option buttons at the end need
            // both values, so a change to either one reloads both.
            if ((dirtyFlags & 0x3c) != 0) {
                LiveData viewModelFolderAdjustments = null;
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.currentFolder
                    viewModelFolderAdjustments = viewModel.getCurrentFolder();
                }
                updateLiveDataRegistration(2, viewModelItems);
                updateLiveDataRegistration(3, viewModelFolderAdjustments);
                if (viewModelItems != null) {
                    viewModelItemsValue = (List) viewModelItems.getValue();
                }
                if (viewModelFolderAdjustments != null) {
                    viewModelFolderAdjustmentsValue = (EditAdjustments) viewModelFolderAdjustments.getValue();
                }
            }
        }
        boolean viewModelItemsIsEmpty = false;
        // Items are read again here because, when only loaded changed (0x1), the 0x3c section
        // above is skipped and viewModelItems is still null. Example: loaded becomes true while
        // the list is empty, so 0x80 is set, the size is 0, and viewModelItemsIsEmpty becomes
        // true.
        if ((dirtyFlags & 0x80) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            updateLiveDataRegistration(2, viewModelItems);
            if (viewModelItems != null) {
                viewModelItemsValue = (List) viewModelItems.getValue();
            }
            // read viewModel.items.get().isEmpty()
            viewModelItemsIsEmpty = (viewModelItemsValue != null ? viewModelItemsValue.size() : 0) == 0;
        }
        // the no-content views show while viewModel.loaded is true and there are no items; the list shows otherwise
        boolean showNoContent = false;
        boolean showItems = false;
        if ((dirtyFlags & 0x35) != 0) {
            // Trace: loaded true with zero items gives showNoContent true and showItems false.
            // Loaded false leaves viewModelItemsIsEmpty at false, so the list side shows even when
            // there are no items.
            showNoContent = viewModelSelectedBoolean && viewModelItemsIsEmpty;
            showItems = !showNoContent;
        }
        // Mask 0x34 covers items, the view model and a full rebind, which are the only bits that
        // can change the selection. A null list is handed to GalleryButtonState as null.
        if ((dirtyFlags & 0x34) != 0) {
                GalleryButtonState.INSTANCE.updateForSingleSelection(this.imageView1, viewModelItemsValue);
                GalleryButtonState.INSTANCE.updateForExactlyOne(this.imageView2, viewModelItemsValue);
                GalleryButtonState.INSTANCE.updateForAnySelection(this.imageView4, viewModelItemsValue);
                GalleryButtonState.INSTANCE.updateForNonEmptySelection(this.imageView5, viewModelItemsValue);

            // textView1 is enabled and visible only while at least one item is selected
            View selectionView = this.textView1;
            ArrayList<Object> selectedItems = new ArrayList<>();
            // A null list is treated as empty, and each element is cast to GalleryItem, so any
            // other element type throws ClassCastException. Example: three items with one selected
            // give selectedItems a size of 1, which enables textView1 and shows it.
            Iterator iterator = (viewModelItemsValue != null ? viewModelItemsValue : new ArrayList<Object>()).iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (((GalleryItem) item).isSelected()) {
                    selectedItems.add(item);
                }
            }
            if (!selectedItems.isEmpty()) {
                selectionView.setEnabled(true);
                selectionView.setVisibility(View.VISIBLE);
            }
            else {
                selectionView.setEnabled(false);
                // INVISIBLE, rather than GONE, keeps textView1's space in the layout while nothing
                // is selected.
                selectionView.setVisibility(View.INVISIBLE);
            }
                GalleryButtonState.INSTANCE.updateForSingleSelection(this.textView2, viewModelItemsValue);
                GalleryButtonState.INSTANCE.updateForExactlyOne(this.textView3, viewModelItemsValue);
                GalleryButtonState.INSTANCE.updateForAnySelection(this.textView7, viewModelItemsValue);
                GalleryButtonState.INSTANCE.updateForNonEmptySelection(this.textView8, viewModelItemsValue);
        }
        // Listeners are attached only under bit 0x20, and within this class only invalidateAll() sets that
        // bit. A new view model therefore keeps the listeners already attached.
        if ((dirtyFlags & 0x20) != 0) {
            this.imageView1.setOnClickListener(onClickShare);
            this.imageView2.setOnClickListener(onClickBack);
            this.imageView3.setOnClickListener(onClickRemove);
            this.imageView4.setOnClickListener(onClickSelect);
            this.imageView5.setOnClickListener(onClickDelete);
            this.textView1.setOnClickListener(onClickPrevious);
            this.textView2.setOnClickListener(onClickAddItem);
            this.textView3.setOnClickListener(onClickEmitSelected);
            this.textView6.setOnClickListener(onClickEdit);
            this.textView7.setOnClickListener(onClickConfirm);
            this.textView8.setOnClickListener(onClickNext);
        }
        // imageView3 and textView6, the pasteItems pair, need both the item list and the
        // currentFolder value, hence the wider 0x3c mask that includes the folder bit 0x8.
        if ((dirtyFlags & 0x3c) != 0) {
                GalleryButtonState.INSTANCE.updateForSelectionWithOptions(this.imageView3, viewModelItemsValue, viewModelFolderAdjustmentsValue);
                GalleryButtonState.INSTANCE.updateForSelectionWithOptions(this.textView6, viewModelItemsValue, viewModelFolderAdjustmentsValue);
        }
        // recyclerView and constraintLayout3 always take the opposite of textView4 and
        // constraintLayout1, because showItems is computed as !showNoContent in the same pass.
        if ((dirtyFlags & 0x35) != 0) {
                ViewBindings.setVisible(this.recyclerView, showItems);
                ViewBindings.setVisible(this.textView4, showNoContent);
                ViewBindings.setVisible(this.constraintLayout1, showNoContent);
                ViewBindings.setVisible(this.constraintLayout3, showItems);
        }
        // textView5 follows progressVisible directly; a null value reaches setVisible as false
        // through safeUnbox.
        if ((dirtyFlags & 0x32) != 0) {
                ViewBindings.setVisible(this.textView5, viewModelStatusBoolean);
        }
    }
    /**
     * Receives the id each ClickListener was built with; an id outside 1 to 11 matches no case and
     * is ignored. Every case does nothing while viewModel is null. Each view model action is
     * reached from two ids, one from an ImageView and one from a TextView, except id 1.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg) {
                // The field is read once into a local, so each case's null check and call see the
                // same object.
                GalleryViewModel viewModel = this.viewModel;
        switch(sourceId) {
            // Id 4 is onClickShare on imageView1; it calls copySelection, as id 5 does for
            // textView2.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.copySelection();
                }
                break;
            }
            // Id 2 is onClickBack on imageView2; it calls emitSelectedPath, as id 3 does.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.emitSelectedPath();
                }
                break;
            }
            // Id 5 is onClickAddItem on textView2.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.copySelection();
                }
                break;
            }
            // Id 6 is onClickRemove on imageView3; it and id 7 both call pasteItems.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.pasteItems();
                }
                break;
            }
            // Id 7 is onClickEdit on textView6.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.pasteItems();
                }
                break;
            }
            // Id 9 is onClickNext on textView8; it and id 8 both call exportSelected.
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.exportSelected();
                }
                break;
            }
            // Id 1 is onClickPrevious on textView1, the view that is enabled only while something
            // is selected. It hands the view model's navigate event to ExtensionsKt.emitUnit.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    ExtensionsKt.emitUnit(viewModel.getNavigateEvent());
                }
                break;
            }
            // Id 11 is onClickConfirm on textView7; it and id 10 both call deleteSelected.
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteSelected();
                }
                break;
            }
            // Id 8 is onClickDelete on imageView5.
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.exportSelected();
                }
                break;
            }
            // Id 3 is onClickEmitSelected on textView3.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.emitSelectedPath();
                }
                break;
            }
            // Id 10 is onClickSelect on imageView4.
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                GalleryViewModel viewModel1 = viewModel;




                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.deleteSelected();
                }
                break;
            }
        }
    }

}
