/*
 * Connects a font settings panel to a StickerEditorViewModel in both directions. On the way in,
 * executeBindings reads the current StickerTextSettings from the view model's stickerSettings
 * LiveData and pushes it into the alignment icons, the font text views, the color list and the
 * three seek bars. On the way out, each click reaches onClick with a numeric source id and becomes
 * a view model call, such as selectFont, or an alignment change followed by postStickerSettings.
 * Three dirty bits choose which parts of executeBindings run: a LiveData change, a new view model,
 * or a full invalidation. Setters and LiveData notifications only set bits and request a rebind;
 * the views themselves change later, in executeBindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.TextColor;
import app.ui.binding.SettingsViewBinding;
import app.template.picker.StickerColorAdapter;

import org.jalrovan.BR;
import org.jalrovan.R;

/**
 * Binds the font settings layout to a StickerEditorViewModel. One object serves as the click
 * handler for all 25 clickable views, and the view is told apart by the source id passed to
 * onClick.
 */
public class FontSettingsLayoutBindingImpl extends FontSettingsLayoutBinding implements app.ui.generated.callback.ClickListener.ClickHandler {

  /**
   * Resource ids of the views with no binding expression, mapped to slots 30 to 40 of the bindings
   * array. Slots 0 to 29 hold the views that do have expressions, and those are found through
   * their binding tags, so the array size given to mapBindings, 41, must cover both ranges.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvEdittextTitle, 30);
    sViewsWithIds.put(R.id.vgEdittextFontsRoot, 31);
    sViewsWithIds.put(R.id.guidelineVer1, 32);
    sViewsWithIds.put(R.id.tvFontSizeLabel1, 33);
    sViewsWithIds.put(R.id.tvFontSizeLabel2, 34);
    sViewsWithIds.put(R.id.tvFontSpacingLabel1, 35);
    sViewsWithIds.put(R.id.tvFontSpacingLabel, 36);
    sViewsWithIds.put(R.id.tvFontSpacingLabel2, 37);
    sViewsWithIds.put(R.id.tvLineSpacingLabel, 38);
    sViewsWithIds.put(R.id.vLineSpacingBottom, 39);
    sViewsWithIds.put(R.id.vLineSpacingTop, 40);
  }
  // listeners
  public final android.view.View.OnClickListener mClickListener15;
  /**
   * Each listener forwards to onClick with the number in its name as the source id. Which number
   * sits on which view is fixed in executeBindings, for example 24 on ivFontBack and 1 on
   * ivFontAction.
   */
  public final android.view.View.OnClickListener mClickListener23;
  public final android.view.View.OnClickListener mClickListener11;
  public final android.view.View.OnClickListener mClickListener19;
  public final android.view.View.OnClickListener mClickListener6;
  public final android.view.View.OnClickListener mClickListener2;
  public final android.view.View.OnClickListener mClickListener16;
  public final android.view.View.OnClickListener mClickListener12;
  public final android.view.View.OnClickListener mClickListener24;
  public final android.view.View.OnClickListener mClickListener9;
  public final android.view.View.OnClickListener mClickListener5;
  public final android.view.View.OnClickListener mClickListener1;
  public final android.view.View.OnClickListener mClickListener17;
  public final android.view.View.OnClickListener mClickListener25;
  public final android.view.View.OnClickListener mClickListener13;
  public final android.view.View.OnClickListener mClickListener21;
  public final android.view.View.OnClickListener mClickListener8;
  public final android.view.View.OnClickListener mClickListener4;
  public final android.view.View.OnClickListener mClickListener20;
  public final android.view.View.OnClickListener mClickListener14;
  public final android.view.View.OnClickListener mClickListener10;
  public final android.view.View.OnClickListener mClickListener22;
  public final android.view.View.OnClickListener mClickListener18;
  public final android.view.View.OnClickListener mClickListener7;
  public final android.view.View.OnClickListener mClickListener3;

  /**
   * mapBindings walks the inflated root once and fills a 41-slot array, which the private
   * constructor then unpacks by index.
   */
  public FontSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
  }
  /**
   * Private, so the bindings array always comes from mapBindings with this layout's slot mapping.
   */
  private FontSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed sources: only the stickerSettings LiveData, tracked as local
    // field 0. Each index must match the slot that mapBindings assigned; for example slot 28
    // becomes ivFontBack, and slot 0, the root ConstraintLayout, becomes clFontRoot.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[32]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[26]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[37]
        , (android.widget.ImageView) bindings[38]
        , (android.view.View) bindings[39]
        , (android.view.View) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.HorizontalScrollView) bindings[31]
        , (android.widget.SeekBar) bindings[23]
        , (android.widget.SeekBar) bindings[24]
        , (android.widget.SeekBar) bindings[25]
        );
    // Clears the binding tags that mapBindings used to locate the tagged views, since these views
    // are now held in fields.
    this.ivFontBack.setTag(null);
    this.ivFontForward.setTag(null);
    this.ivFontPreview.setTag(null);
    this.rvFontColors.setTag(null);
    this.ivFontAction.setTag(null);
    this.tvFontLabel.setTag(null);
    this.tvFontValue.setTag(null);
    this.tvFontOption1.setTag(null);
    this.tvFontOption2.setTag(null);
    this.tvFontOption3.setTag(null);
    this.tvFontOption4.setTag(null);
    this.tvFontOption5.setTag(null);
    this.tvFontOption6.setTag(null);
    this.tvFontOption7.setTag(null);
    this.tvFontOption8.setTag(null);
    this.tvFontOption9.setTag(null);
    this.tvFontOption10.setTag(null);
    this.tvFontOption11.setTag(null);
    this.tvFontOption12.setTag(null);
    this.tvFontOption13.setTag(null);
    this.tvFontOption14.setTag(null);
    this.tvFontOption15.setTag(null);
    this.tvFontOption16.setTag(null);
    this.tvFontOption17.setTag(null);
    this.tvFontOption18.setTag(null);
    this.ivFontOption.setTag(null);
    this.clFontRoot.setTag(null);
    this.sbFontSize.setTag(null);
    this.sbFontSpacing.setTag(null);
    this.sbLineSpacing.setTag(null);
    // Stores this binding on the root under the library's dataBinding tag, so that
    // DataBindingUtil.getBinding(root) returns it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mClickListener15 = new app.ui.generated.callback.ClickListener(this, 15);
    mClickListener23 = new app.ui.generated.callback.ClickListener(this, 23);
    mClickListener11 = new app.ui.generated.callback.ClickListener(this, 11);
    mClickListener19 = new app.ui.generated.callback.ClickListener(this, 19);
    mClickListener6 = new app.ui.generated.callback.ClickListener(this, 6);
    mClickListener2 = new app.ui.generated.callback.ClickListener(this, 2);
    mClickListener16 = new app.ui.generated.callback.ClickListener(this, 16);
    mClickListener12 = new app.ui.generated.callback.ClickListener(this, 12);
    mClickListener24 = new app.ui.generated.callback.ClickListener(this, 24);
    mClickListener9 = new app.ui.generated.callback.ClickListener(this, 9);
    mClickListener5 = new app.ui.generated.callback.ClickListener(this, 5);
    mClickListener1 = new app.ui.generated.callback.ClickListener(this, 1);
    mClickListener17 = new app.ui.generated.callback.ClickListener(this, 17);
    mClickListener25 = new app.ui.generated.callback.ClickListener(this, 25);
    mClickListener13 = new app.ui.generated.callback.ClickListener(this, 13);
    mClickListener21 = new app.ui.generated.callback.ClickListener(this, 21);
    mClickListener8 = new app.ui.generated.callback.ClickListener(this, 8);
    mClickListener4 = new app.ui.generated.callback.ClickListener(this, 4);
    mClickListener20 = new app.ui.generated.callback.ClickListener(this, 20);
    mClickListener14 = new app.ui.generated.callback.ClickListener(this, 14);
    mClickListener10 = new app.ui.generated.callback.ClickListener(this, 10);
    mClickListener22 = new app.ui.generated.callback.ClickListener(this, 22);
    mClickListener18 = new app.ui.generated.callback.ClickListener(this, 18);
    mClickListener7 = new app.ui.generated.callback.ClickListener(this, 7);
    mClickListener3 = new app.ui.generated.callback.ClickListener(this, 3);
    // Sets the full-invalidation bit, so the first executeBindings attaches the click listeners
    // and binds whatever model is present, even if setViewModel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked because setters and LiveData callbacks can change the flags while executeBindings is
    // swapping them out.
    synchronized(this) {
      // This assigns rather than ORs, which replaces any pending bits with 0x4. That is enough
      // because 0x4 lies inside every mask used in executeBindings (0x4, 0x7 and 0x6), so every
      // branch runs.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending means that at least one dirty bit is set; only executeBindings clears them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable exists in this layout; any other id returns false, so the caller
    // knows the value was not consumed.
    if (BR.viewModel == variableId) {
      setViewModel((app.template.picker.StickerEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.template.picker.StickerEditorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings re-read the seek bar listeners and re-register the
      // stickerSettings LiveData from this model. Passing null unhooks the LiveData, and null
      // settings and null listeners are bound.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    // requestRebind schedules executeBindings instead of running it now, so several setter calls
    // in a row cost a single pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the stickerSettings LiveData registered in executeBindings. It is the only
    // tracked source, so every other id returns false.
    switch (localFieldId) {
      case 0 :
        androidx.lifecycle.MutableLiveData viewModelStickerSettings = (androidx.lifecycle.MutableLiveData) object;
        return onChangeViewModelStickerSettings(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelStickerSettings(int fieldId) {
    // Only fieldId 0 counts as a change. It sets bit 0x1, and returning true tells the base class
    // that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving during binding sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every value starts as null, so a missing model, a missing LiveData or a missing value all
    // flow on as null settings; none of them skips the bindings.
    app.sticker.StickerTextSettings viewModelStickerSettings = null;
    app.template.picker.StickerEditorViewModel viewModel = mViewModel;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelContrastListener = null;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelBrightnessListener = null;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelSaturationListener = null;
    androidx.lifecycle.LiveData<app.sticker.StickerTextSettings> LiveDataViewModelStickerSettings = null;

    // Any bit (mask 0x7) means the settings must be re-read. Example: a LiveData update alone
    // gives dirtyFlags 0x1, so this block and the state bindings run. The 0x6 and 0x4 blocks are
    // skipped, and the seek bar and click listeners stay as they were.
    if ((dirtyFlags & 0x7L) != 0) {

        // Listeners are fetched only when the model changed or everything was invalidated. On a
        // settings-only pass they stay null, but they are not applied either.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.saturationListener
                viewModelSaturationListener = viewModel.getSaturationListener();
                // read viewModel.brightnessListener
                viewModelBrightnessListener = viewModel.getBrightnessListener();
                // read viewModel.contrastListener
                viewModelContrastListener = viewModel.getContrastListener();
            }
        }
        if (viewModel != null) {
            // read viewModel.stickerSettings
          LiveDataViewModelStickerSettings = viewModel.getStickerSettings();
        }
          // Registering again on every pass keeps local field 0 pointed at the current model's
          // LiveData; with a null model the registration is dropped and the settings stay null.
          updateLiveDataRegistration(0, LiveDataViewModelStickerSettings);
        // getValue returns null while the LiveData holds no value, and every state binding below
        // then receives null.
        if (LiveDataViewModelStickerSettings != null) {
            // read viewModel.stickerSettings.value
          viewModelStickerSettings = LiveDataViewModelStickerSettings.getValue();
        }
    }
    // batch finished

    if ((dirtyFlags & 0x4L) != 0) {
      // The click listeners never change, so they are attached only on a full invalidation, bit
      // 0x4.
      this.ivFontBack.setOnClickListener(mClickListener24);
      this.ivFontForward.setOnClickListener(mClickListener23);
      this.ivFontPreview.setOnClickListener(mClickListener25);
      this.tvFontLabel.setOnClickListener(mClickListener11);
      this.tvFontValue.setOnClickListener(mClickListener20);
      this.tvFontOption1.setOnClickListener(mClickListener5);
      this.tvFontOption2.setOnClickListener(mClickListener6);
      this.tvFontOption3.setOnClickListener(mClickListener9);
      this.tvFontOption4.setOnClickListener(mClickListener16);
      this.tvFontOption5.setOnClickListener(mClickListener12);
      this.tvFontOption6.setOnClickListener(mClickListener18);
      this.tvFontOption7.setOnClickListener(mClickListener19);
      this.tvFontOption8.setOnClickListener(mClickListener21);
      this.tvFontOption9.setOnClickListener(mClickListener8);
      this.tvFontOption10.setOnClickListener(mClickListener4);
      this.tvFontOption11.setOnClickListener(mClickListener13);
      this.tvFontOption12.setOnClickListener(mClickListener7);
      this.tvFontOption13.setOnClickListener(mClickListener22);
      this.tvFontOption14.setOnClickListener(mClickListener10);
      this.tvFontOption15.setOnClickListener(mClickListener3);
      this.tvFontOption16.setOnClickListener(mClickListener14);
      this.tvFontOption17.setOnClickListener(mClickListener15);
      this.tvFontOption18.setOnClickListener(mClickListener17);
      this.ivFontOption.setOnClickListener(mClickListener2);
      this.ivFontAction.setOnClickListener(mClickListener1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The SettingsViewBinding helpers receive the settings as they are, including null when
      // there is no model or no value.
      SettingsViewBinding.bindAlignmentState(this.ivFontBack, viewModelStickerSettings);
      SettingsViewBinding.bindAlignmentState(this.ivFontForward, viewModelStickerSettings);
      SettingsViewBinding.bindAlignmentState(this.ivFontPreview, viewModelStickerSettings);
      // select the current text color in the color list
      RecyclerView colorList = this.rvFontColors;
      TextColor viewModelStickerSettingsColor = viewModelStickerSettings != null ? viewModelStickerSettings.getColor() : null;
      RecyclerView.Adapter colorListAdapter = null;
      if (colorList != null) {
        colorListAdapter = colorList.getAdapter();
      }
      // An adapter that is not a StickerColorAdapter, or no adapter at all, skips the selection
      // step.
      StickerColorAdapter colorAdapter = colorListAdapter instanceof StickerColorAdapter ? (StickerColorAdapter) colorListAdapter : null;
      if (colorAdapter != null) {
        // selectedPosition becomes the position of the current color in the adapter's colors,
        // found by indexOf. notifyDataSetChanged then redraws every row, so both the old and the
        // new selection update.
        colorAdapter.selectedPosition = colorAdapter.colors.indexOf(viewModelStickerSettingsColor);
        colorAdapter.notifyDataSetChanged();
      }
      SettingsViewBinding.bindFontState(this.tvFontLabel, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontValue, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption1, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption2, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption3, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption4, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption5, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption6, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption7, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption8, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption9, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption10, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption11, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption12, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption13, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption14, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption15, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption16, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption17, viewModelStickerSettings);
      SettingsViewBinding.bindFontState(this.tvFontOption18, viewModelStickerSettings);
      // All three bars take their progress from the same settings object, which may be null.
      SettingsViewBinding.bindSeekBarProgress(this.sbFontSize, viewModelStickerSettings);
      SettingsViewBinding.bindSeekBarProgress(this.sbFontSpacing, viewModelStickerSettings);
      SettingsViewBinding.bindSeekBarProgress(this.sbLineSpacing, viewModelStickerSettings);
    }
    // Reattached whenever the model changes. With a null model every bar receives null callbacks,
    // so progress changes reach no listener.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbFontSize, null, null, viewModelBrightnessListener, null);
      androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbFontSpacing, null, null, viewModelContrastListener, null);
      androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLineSpacing, null, null, viewModelSaturationListener, null);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    app.template.picker.StickerEditorViewModel viewModel = mViewModel;
    // viewModel.settingsOpened.setValue(false)
    java.lang.Boolean viewModelSettingsOpenedSetValueFalse = null;

    // Ids 1 and 2 come from ivFontAction and ivFontOption. Ids 3 to 22 come from the font label,
    // the font value and the 18 option views, and 23 to 25 from the alignment icons. Every case
    // does nothing when no model is set.
    switch(sourceId) {
      case 1: {
        // Closes the panel: settingsOpened becomes false, a one-shot visibility event carries
        // false, and then postStickerSettings is called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelSettingsOpenedSetValueFalse = false;
          viewModel.settingsOpened.setValue(viewModelSettingsOpenedSetValueFalse);
          viewModel.getVisibilityEvent().setValue(new app.ui.rx.OneShot<>(viewModelSettingsOpenedSetValueFalse));
          viewModel.postStickerSettings();
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // The same settingsOpened reset as case 1, but the visibility event carries true and
          // postStickerSettings is not called.
          viewModelSettingsOpenedSetValueFalse = false;
          viewModel.settingsOpened.setValue(viewModelSettingsOpenedSetValueFalse);
          viewModel.getVisibilityEvent().setValue(new app.ui.rx.OneShot<>(java.lang.Boolean.valueOf(true)));
        }

        break;
      }
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // The clicked view itself is passed, so selectFont can tell which of the twenty font
          // views was tapped; cases 3 to 22 are identical.
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 4: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 5: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 6: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 7: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 8: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 9: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 10: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 11: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 12: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 13: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 14: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 15: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 16: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 17: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 18: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 19: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 20: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 21: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 22: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectFont(callbackArg_0);
        }
        break;
      }
      case 23: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.stickerSettings.value != null
          boolean viewModelStickerSettingsValueJavaLangObjectNull = false;
          // viewModel.stickerSettings.value
          app.sticker.StickerTextSettings viewModelStickerSettingsValue = viewModel.getStickerSettings().getValue();
          // viewModel.stickerSettings.value.setAlignment(TextAlignmentLEFT)


          viewModelStickerSettingsValueJavaLangObjectNull = (viewModelStickerSettingsValue) != (null);
          if (viewModelStickerSettingsValueJavaLangObjectNull) {
            viewModelStickerSettingsValue.setAlignment(app.sticker.TextAlignment.LEFT);
          }
          // LiveData does not notice in-place changes to its value, so setAlignment alone triggers
          // no rebind; postStickerSettings follows it in each alignment case.
          viewModel.postStickerSettings();
        }
        break;
      }
      case 24: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.stickerSettings.value != null
          boolean viewModelStickerSettingsValueJavaLangObjectNull = false;
          // viewModel.stickerSettings.value
          app.sticker.StickerTextSettings viewModelStickerSettingsValue = viewModel.getStickerSettings().getValue();
          // viewModel.stickerSettings.value.setAlignment(TextAlignmentCENTER)


          viewModelStickerSettingsValueJavaLangObjectNull = (viewModelStickerSettingsValue) != (null);
          if (viewModelStickerSettingsValueJavaLangObjectNull) {


            viewModelStickerSettingsValue.setAlignment(app.sticker.TextAlignment.CENTER);
          }
          viewModel.postStickerSettings();
        }
        break;
      }
      case 25: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // viewModel.stickerSettings.value != null
          boolean viewModelStickerSettingsValueJavaLangObjectNull = false;
          // viewModel.stickerSettings.value
          app.sticker.StickerTextSettings viewModelStickerSettingsValue = viewModel.getStickerSettings().getValue();
          // viewModel.stickerSettings.value.setAlignment(TextAlignmentRIGHT)


          viewModelStickerSettingsValueJavaLangObjectNull = (viewModelStickerSettingsValue) != (null);
          if (viewModelStickerSettingsValueJavaLangObjectNull) {


            viewModelStickerSettingsValue.setAlignment(app.sticker.TextAlignment.RIGHT);
          }
          viewModel.postStickerSettings();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.stickerSettings
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
}
