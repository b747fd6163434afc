/*
 * Binds the payment screen's views to a PaymentsViewModel. Four of the view model's LiveData
 * values are observed and written into text views and button styling, while six click listeners
 * push user choices back into the view model. A dirty mask records what changed: onFieldChange
 * sets bits 0x1 to 0x8 when an observed LiveData fires, setViewModel sets 0x10, and invalidateAll
 * sets 0x20. executeBindings takes and clears that mask under the object's lock, then re-registers
 * and reads only the LiveData whose bits are set and updates the matching views. Click handlers do
 * nothing while no view model is set.
 */
package app.ui.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.generated.callback.ClickListener;
import app.subscription.payments.ButtonStyler;
import app.subscription.payments.PaymentsViewModel;
import app.ui.rx.OneShot;
import app.utils.ExtensionsKt;
import org.jalrovan.BR;
import org.jalrovan.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public class PaymentScreenBindingImpl extends PaymentScreenBinding implements ClickListener.ClickHandler {

    /**
     * Maps six layout ids to slots 8 to 13. The root in slot 0 and slots 1 to 7 are not listed
     * here. mapBindings is asked for 14 slots, one above the highest.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vTopHelper, 8);
        sViewsWithIds.put(R.id.tvAdTitle, 9);
        sViewsWithIds.put(R.id.rvSubItems, 10);
        sViewsWithIds.put(R.id.tvAddText0, 11);
        sViewsWithIds.put(R.id.tvDiscountInfo, 12);
        sViewsWithIds.put(R.id.tvPaymentsInfo, 13);
    }

    /**
     * Each listener is created once in the constructor and attached to its view by executeBindings
     * when bit 0x20 is set.
     */
    public final View.OnClickListener mDetailsClickListener;
    public final View.OnClickListener mToggleClickListener;
    public final View.OnClickListener mTermsClickListener;
    public final View.OnClickListener mSubscribeClickListener;
    public final View.OnClickListener mPrivacyClickListener;
    public final View.OnClickListener mDismissClickListener;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows this to 0x20.
     */
    public long mDirtyFlags = -1L;

    public PaymentScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PaymentScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local fields: the four LiveData passed to executeBindings() under ids 0 to 3. The
        // view arguments follow the superclass order, so their indices are not sequential.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (RecyclerView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[12],
                (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[4], (View) bindings[8], (ScrollView) bindings[0]);
        // The eight views kept as fields, including the root ScrollView, have their tags reset to
        // null now that mapping is done.
        this.ivBack.setTag(null);
        this.tvButtonLabel.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvAction.setTag(null);
        this.svContent.setTag(null);
        // Stores this binding on the root under the dataBinding key so the binding can be
        // retrieved from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The number given to each ClickListener matches a case in onClick: 1 for
        // mDismissClickListener, 2 for mSubscribeClickListener, 3 for mToggleClickListener, 4 for
        // mDetailsClickListener, 5 for mPrivacyClickListener and 6 for mTermsClickListener.
        // Renumbering one here needs the same change in onClick.
        this.mPrivacyClickListener = new ClickListener(this, 5);
        this.mToggleClickListener = new ClickListener(this, 3);
        this.mDismissClickListener = new ClickListener(this, 1);
        this.mDetailsClickListener = new ClickListener(this, 4);
        this.mSubscribeClickListener = new ClickListener(this, 2);
        this.mTermsClickListener = new ClickListener(this, 6);
        // Runs last, so the first binding pass it schedules finds all six listeners already
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and it is routed through setViewModel so that the dirty
        // bit and rebind request happen exactly as for a direct call. Other ids return false and
        // leave state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each observed field must be a MutableLiveData; the cast enforces it
        switch (localFieldId) {
            // Local field ids 0 to 3 map to dirty bits 0x1, 0x2, 0x4 and 0x8. An id outside that
            // range falls through and reports no change.
            case 0 : {
                MutableLiveData observable = (MutableLiveData) object;
                return onChangeViewModelFlagOne(fieldId);
            }
            case 1 : {
                MutableLiveData observable = (MutableLiveData) object;
                return onChangeViewModelFlagTwo(fieldId);
            }
            case 2 : {
                MutableLiveData observable = (MutableLiveData) object;
                return onChangeViewModelFlagFour(fieldId);
            }
            case 3 : {
                MutableLiveData observable = (MutableLiveData) object;
                return onChangeViewModelFlagEight(fieldId);
            }
        }
        return false;
    }
    /**
     * Sets bit 0x1, which makes the next executeBindings re-read videosYearlyPrice and refresh
     * tvAction's text. Only fieldId 0 counts as a change; any other id returns false and leaves
     * the mask alone.
     */
    public final boolean onChangeViewModelFlagOne(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. Example: when monthlyPlan changes, executeBindings sees mask 0x2, and of its
     * masks only 0x32 matches. It therefore re-reads monthlyPlan and restyles tvTitle and
     * tvAction, leaving the price and label texts as they are.
     */
    public final boolean onChangeViewModelFlagTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which mask 0x34 matches, so the next pass re-reads videosMonthlyPrice into
     * tvTitle's text.
     */
    public final boolean onChangeViewModelFlagFour(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which mask 0x38 matches, so the next pass re-reads buttonLabel into
     * tvButtonLabel.
     */
    public final boolean onChangeViewModelFlagEight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceViewId, View callbackView) {
        // Each case does nothing when no view model is set, so clicks before setViewModel are
        // ignored. Results reach the screen only through view model LiveData, never by touching
        // views directly.
        switch(sourceViewId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                PaymentsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // open the privacy policy in a browser
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.shop.example/pages/privacy-policy"));
                        // Wraps the VIEW intent in a OneShot and posts it as the purchaseIntent
                        // value; this binding does not start the intent itself.
                        viewModel.getPurchaseIntent().setValue(new OneShot(intent));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                PaymentsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Switches to the yearly plan: monthlyPlan becomes false, then priceText and
                // buttonLabel take the photos or videos yearly strings. Example: a null photosOnly
                // fails the areEqual test against TRUE, so the videos label and trial are chosen.
                if (viewModelJavaLangObjectNull) {
                        // viewModel.monthlyPlan.set(false)
                        viewModel.getMonthlyPlan().setValue(false);
                        // viewModel.photosOnly.get()
                        java.lang.Boolean photosOnlyGet = viewModel.getPhotosOnly().getValue();
                        // viewModel.photosOnly.get() ? viewModel.photosYearlyLabel : viewModel.videosYearlyLabel
                        java.lang.String ViewModelPhotosOnlyGetViewModelPhotosYearlyLabelViewModelVideosYearlyL = ((Intrinsics.areEqual(photosOnlyGet, java.lang.Boolean.TRUE)) ? (viewModel.getPhotosYearlyLabel()) : (viewModel.getVideosYearlyLabel()));
                        viewModel.getPriceText().setValue((ViewModelPhotosOnlyGetViewModelPhotosYearlyLabelViewModelVideosYearlyL));
                        // viewModel.photosOnly.get()
                        java.lang.Boolean photosOnly1Get = viewModel.getPhotosOnly().getValue();
                        // viewModel.photosOnly.get() ? viewModel.photosYearlyTrial : viewModel.videosYearlyTrial
                        java.lang.String ViewModelPhotosOnlyGetViewModelPhotosYearlyTrialViewModelVideosYearlyT1 = ((Intrinsics.areEqual(photosOnly1Get, java.lang.Boolean.TRUE)) ? (viewModel.getPhotosYearlyTrial()) : (viewModel.getVideosYearlyTrial()));
                        // Because buttonLabel is registered under local field id 3, a change
                        // written here can reach tvButtonLabel through onFieldChange and bit 0x8.
                        viewModel.getButtonLabel().setValue((ViewModelPhotosOnlyGetViewModelPhotosYearlyTrialViewModelVideosYearlyT1));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                PaymentsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // viewModel.purchaseCompleted
                        ExtensionsKt.emitUnit(viewModel.getPurchaseCompleted());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                PaymentsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Example: an unset photosOnly and a false monthlyPlan give Pair(false, false),
                // which is posted to billingStatus inside a OneShot.
                if (viewModelJavaLangObjectNull) {
                        // viewModel.photosOnly.get(), false when unset
                        java.lang.Boolean viewModelPhotosOnlyGet = viewModel.getPhotosOnly().getValue();
                        java.lang.Boolean photosOnly = viewModelPhotosOnlyGet != null ? viewModelPhotosOnlyGet : java.lang.Boolean.FALSE;
                        // viewModel.monthlyPlan.get(), true when unset
                        java.lang.Boolean viewModelMonthlyPlanGet = viewModel.getMonthlyPlan().getValue();
                        java.lang.Boolean monthlyPlan = viewModelMonthlyPlanGet != null ? viewModelMonthlyPlanGet : java.lang.Boolean.TRUE;
                        // new Pair<Boolean, Boolean>(photosOnly, monthlyPlan)
                        Pair PairViewModelPhotosOnlyGetViewModelMonthlyPlanGet = new Pair<java.lang.Boolean, java.lang.Boolean>(photosOnly, monthlyPlan);
                        // viewModel.billingStatus.set(new OneShot(pair))
                        viewModel.getBillingStatus().setValue(new OneShot(PairViewModelPhotosOnlyGetViewModelMonthlyPlanGet));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                PaymentsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // open the terms of use in a browser
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.shop.example/pages/terms-of-use"));
                        // Same as the privacy case except for the page opened.
                        viewModel.getPurchaseIntent().setValue(new OneShot(intent));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                PaymentsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Mirrors the toggle case for the monthly plan: monthlyPlan becomes true, and
                // priceText and buttonLabel take the monthly strings. The photos strings are used
                // only when photosOnly is exactly TRUE.
                if (viewModelJavaLangObjectNull) {
                        // viewModel.monthlyPlan.set(true)
                        viewModel.getMonthlyPlan().setValue(true);
                        // viewModel.photosOnly.get()
                        java.lang.Boolean viewModelPhotosOnly1Get = viewModel.getPhotosOnly().getValue();
                        // viewModel.photosOnly.get() ? viewModel.photosMonthlyLabel : viewModel.videosMonthlyLabel
                        java.lang.String ViewModelPhotosOnlyGetViewModelPhotosMonthlyLabelViewModelVideosMonthl1 = ((Intrinsics.areEqual(viewModelPhotosOnly1Get, java.lang.Boolean.TRUE)) ? (viewModel.getPhotosMonthlyLabel()) : (viewModel.getVideosMonthlyLabel()));
                        viewModel.getPriceText().setValue((ViewModelPhotosOnlyGetViewModelPhotosMonthlyLabelViewModelVideosMonthl1));
                        // viewModel.photosOnly.get()
                        java.lang.Boolean viewModelPhotosOnly2Get = viewModel.getPhotosOnly().getValue();
                        // viewModel.photosOnly.get() ? viewModel.photosMonthlyTrial : viewModel.videosMonthlyTrial
                        java.lang.String ViewModelPhotosOnlyGetViewModelPhotosMonthlyTrialViewModelVideosMonthl = ((Intrinsics.areEqual(viewModelPhotosOnly2Get, java.lang.Boolean.TRUE)) ? (viewModel.getPhotosMonthlyTrial()) : (viewModel.getVideosMonthlyTrial()));
                        viewModel.getButtonLabel().setValue((ViewModelPhotosOnlyGetViewModelPhotosMonthlyTrialViewModelVideosMonthl));
                }
                break;
            }
        }
    }

    /**
     * Assigns the mask rather than OR-ing into it, so earlier pending bits are discarded; the full
     * refresh that 0x20 triggers makes them redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings(), so this one bit refreshes all four fields and
            // also attaches the listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set: from construction until the first executeBindings, and
     * again after any change or invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 0x10, which every field mask in executeBindings includes,
     * so the next pass re-registers and re-reads all four LiveData from the new model.
     */
    public void setViewModel(PaymentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a bit set by another thread during
        // this pass triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.String> viewModelVideosMonthlyPrice = null;
        boolean viewModelMonthlyPlanGetAndroidDatabindingViewDataBindingSafeUnboxBo2 = false;
        LiveData<java.lang.String> viewModelButtonLabel = null;
        LiveData<java.lang.Boolean> viewModelMonthlyPlan = null;
        java.lang.String viewModelButtonLabelGet = null;
        PaymentsViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelVideosYearlyPrice = null;
        java.lang.String viewModelVideosYearlyPriceGet = null;
        java.lang.Boolean viewModelMonthlyPlanGet = null;
        java.lang.String viewModelVideosMonthlyPriceGet = null;
        java.lang.Boolean viewModelMonthlyPlanGetAndroidDatabindingViewDataBindingSafeUnboxBo = null;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The LiveData references are fetched only when a view model is present. With none, all
        // four stay null, their registrations below are dropped, and the text setters receive
        // null.
        if (viewModelJavaLangObjectNull) {
                viewModelVideosYearlyPrice = viewModel.getVideosYearlyPrice();
                viewModelButtonLabel = viewModel.getButtonLabel();
                viewModelMonthlyPlan = viewModel.getMonthlyPlan();
                viewModelVideosMonthlyPrice = viewModel.getVideosMonthlyPrice();
        }

        // 0x3f is the union of all six bits; when none of them is set, no LiveData is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x31 combines bit 0x1 (videosYearlyPrice changed), the view model bit 0x10
                // and the full-refresh bit 0x20. Masks 0x32, 0x34 and 0x38 are built the same way
                // for field ids 1 to 3.
                if ((dirtyFlags & 0x31L) != 0) {

                        if ((dirtyFlags & 0x31L) != 0) {

                                        // Field id 0 here must match case 0 in onFieldChange(int, Object,
                                        // int), which sets bit 0x1. The same pairing holds for ids
                                        // 1 to 3 below.
                                        updateLiveDataRegistration(0, viewModelVideosYearlyPrice);
                        }


                                // getValue may still return null if the LiveData has never been
                                // set, and that null then goes to setText.
                                if (viewModelVideosYearlyPrice != null) {
                                    // read viewModel.videosYearlyPrice.get()
                                    viewModelVideosYearlyPriceGet = viewModelVideosYearlyPrice.getValue();
                                }
                }
                // safeUnbox maps a null Boolean to false before it is negated. Example: a
                // monthlyPlan of true gives false for both ButtonStyler calls, while an unset
                // monthlyPlan gives true.
                if ((dirtyFlags & 0x32L) != 0) {

                        if ((dirtyFlags & 0x32L) != 0) {

                                        updateLiveDataRegistration(1, viewModelMonthlyPlan);
                        }


                                if (viewModelMonthlyPlan != null) {
                                    // read viewModel.monthlyPlan.get()
                                    viewModelMonthlyPlanGet = viewModelMonthlyPlan.getValue();
                                }


                        // read !(viewModel.monthlyPlan.get())
                        viewModelMonthlyPlanGetAndroidDatabindingViewDataBindingSafeUnboxBo = !(safeUnbox(viewModelMonthlyPlanGet));
                        // read ViewDataBinding.safeUnbox(!(viewModel.monthlyPlan.get()))
                        viewModelMonthlyPlanGetAndroidDatabindingViewDataBindingSafeUnboxBo2 = (safeUnbox(viewModelMonthlyPlanGetAndroidDatabindingViewDataBindingSafeUnboxBo));
                }
            if ((dirtyFlags & 0x34L) != 0) {

                        if ((dirtyFlags & 0x34L) != 0) {

                                        updateLiveDataRegistration(2, viewModelVideosMonthlyPrice);
                        }


                                if (viewModelVideosMonthlyPrice != null) {
                                    // read viewModel.videosMonthlyPrice.get()
                                    viewModelVideosMonthlyPriceGet = viewModelVideosMonthlyPrice.getValue();
                                }
                }
            if ((dirtyFlags & 0x38L) != 0) {

                        if ((dirtyFlags & 0x38L) != 0) {

                                        updateLiveDataRegistration(3, viewModelButtonLabel);
                        }


                                if (viewModelButtonLabel != null) {
                                    // read viewModel.buttonLabel.get()
                                    viewModelButtonLabelGet = viewModelButtonLabel.getValue();
                                }
                }
        }

        // Listeners are attached only when bit 0x20 is set, which happens through invalidateAll(), not through
        // setViewModel.
        if ((dirtyFlags & 0x20L) != 0) {

                    // ivBack runs case 1, tvTitle runs case 2 (which sets monthlyPlan true), and
                    // tvAction runs case 3 (which sets it false). tvSubtitle, tvPrice and
                    // tvDiscount run cases 5, 4 and 6.
                    this.ivBack.setOnClickListener(mDismissClickListener);
                    this.tvTitle.setOnClickListener(mSubscribeClickListener);
                    this.tvSubtitle.setOnClickListener(mPrivacyClickListener);
                    this.tvPrice.setOnClickListener(mDetailsClickListener);
                    this.tvDiscount.setOnClickListener(mTermsClickListener);
                    this.tvAction.setOnClickListener(mToggleClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    TextViewBindingAdapter.setText(this.tvButtonLabel, (CharSequence) viewModelButtonLabelGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                    // tvTitle and tvAction are styled as a pair from the same negated monthlyPlan
                    // flag, so they always receive the same value.
                    ButtonStyler.styleLeftButton(this.tvTitle, viewModelMonthlyPlanGetAndroidDatabindingViewDataBindingSafeUnboxBo2);
                    ButtonStyler.styleRightButton(this.tvAction, viewModelMonthlyPlanGetAndroidDatabindingViewDataBindingSafeUnboxBo2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                    // Two blocks write to tvTitle: its text follows videosMonthlyPrice here, its
                    // styling follows monthlyPlan above, and each block runs only when its own bit
                    // is set.
                    TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) viewModelVideosMonthlyPriceGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                    // Likewise, tvAction shows videosYearlyPrice, refreshed on bit 0x1, while its
                    // styling depends on bit 0x2.
                    TextViewBindingAdapter.setText(this.tvAction, (CharSequence) viewModelVideosYearlyPriceGet);
        }
    }
}
