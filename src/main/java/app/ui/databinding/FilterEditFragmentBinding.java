/*
 * Binds the editor screen's views to an EditorViewModel and keeps them in step with it. The
 * constructor maps 133 view slots from the inflated layout, three of which hold included
 * sub-layout bindings, and creates 48 click listeners. setViewModel, invalidateAll and the
 * LiveData observers each OR a bit into mDirtyFlags and schedule a rebind. executeBindings then
 * consumes those bits, reads the view model's LiveData, re-registers observers and writes
 * visibility, highlight, text, progress and listener state into the views. Clicks go the other way
 * through onClick, writing LiveData or calling view model methods, which trips the observers and
 * schedules the next pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.jalrovan.BR;
import org.jalrovan.R;
import app.utils.ExtensionsKt;
import org.jalrovan.gpu_video.gpu.egl.filter_custom.SubtitlesTextView;
import org.jalrovan.presentation.widgets.simplecropview.CropImageView;

import app.ui.rx.OneShot;
import app.exif.Size;
import app.edit.main.AdjustmentTweak;
import app.edit.main.AdjustmentType;
import app.edit.main.AspectRatio;
import app.edit.main.CropTweak;
import app.edit.main.EditTool;
import app.edit.main.EditorViewModel;
import app.edit.main.FilterTweak;
import app.edit.main.SaveItemAction;
import app.edit.main.SilentErrorHandler;
import app.edit.main.ToneTweak;
import app.edit.main.Tweak;
import app.ui.adjust.binding.AdjustBindings;
import app.ui.adjust.binding.FilterBindings;
import app.ui.adjust.binding.ShimmyBindings;
import app.ui.adjust.binding.SubtitleBindings;
import app.ui.adjust.binding.UiFilterBinder;
import app.ui.adjust.binding.ViewBindings;
import app.effect.model.DustEffect;
import app.effect.model.EffectType;
import app.effect.model.TextOverlayEffect;
import app.effect.model.ValueEffect;
import app.filter.vintage.FontType;
import app.ui.generated.callback.ClickListener;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Single;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

/**
 * Implements ClickHandler so the ClickListener objects built in the constructor can call back into
 * onClick with their numbers. The view fields and viewModel it writes to are inherited through
 * EditorBinding.
 */
public class FilterEditFragmentBinding extends EditorBinding implements ClickListener.ClickHandler {

  /**
   * Each setIncludes call gives four things: the parent slot (100, 101, 102), the include tag
   * name, the slot where the nested binding is stored (106, 107, 108) and the layout resource.
   * mapBindings uses this table to build the nested bindings that this class drives as
   * framesLayout, shimmyLayout and prismLayout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots 109 through 132. These are views that have an id but no binding
   * expression, so mapBindings can still put them in the array the private constructor reads.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * There is one listener per clickable view. Each ClickListener is built with this binding and a
   * number from 1 to 48, and onClick switches on that number. The fields are final, created once
   * in the constructor, and attached in executeBindings whenever the 0x8000 bit is set.
   */
  public final View.OnClickListener mCallback48;
  public final View.OnClickListener mCallback24;
  public final View.OnClickListener mCallback36;
  public final View.OnClickListener mCallback37;
  public final View.OnClickListener mCallback25;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback46;
  public final View.OnClickListener mCallback34;
  public final View.OnClickListener mCallback35;
  public final View.OnClickListener mCallback47;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback13;
  public final View.OnClickListener mCallback44;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback45;
  public final View.OnClickListener mCallback23;
  public final View.OnClickListener mCallback11;
  public final View.OnClickListener mCallback12;
  public final View.OnClickListener mCallback21;
  public final View.OnClickListener mCallback33;
  public final View.OnClickListener mCallback9;
  public final View.OnClickListener mCallback10;
  public final View.OnClickListener mCallback22;
  public final View.OnClickListener mCallback43;
  public final View.OnClickListener mCallback19;
  public final View.OnClickListener mCallback31;
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback18;
  public final View.OnClickListener mCallback32;
  public final View.OnClickListener mCallback8;
  public final View.OnClickListener mCallback20;
  public final View.OnClickListener mCallback7;
  public final View.OnClickListener mCallback41;
  public final View.OnClickListener mCallback28;
  public final View.OnClickListener mCallback40;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback16;
  public final View.OnClickListener mCallback30;
  public final View.OnClickListener mCallback42;
  public final View.OnClickListener mCallback17;
  public final View.OnClickListener mCallback29;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback26;
  public final View.OnClickListener mCallback38;
  public final View.OnClickListener mCallback14;
  public final View.OnClickListener mCallback39;
  public final View.OnClickListener mCallback15;
  public final View.OnClickListener mCallback27;
  /**
   * Bit set of pending changes, read and written only while synchronized on this. Bits 0x1 to
   * 0x2000 each mark one observed source, and bit 1 << n belongs to localFieldId n in
   * onFieldChange: 0x4 is slot 2 and 0x2000 is slot 13. 0x4000 marks a new view model and 0x8000 a
   * full invalidation. Higher bits are set only on the local copy in executeBindings, to carry
   * derived conditions from one step to the next.
   */
  public long mDirtyFlags;

  static {
    // 133 is the total slot count, the same number passed to mapBindings. It covers bound views,
    // included layouts and id-only views at indexes 0 through 132.
    sIncludes = new ViewDataBinding.IncludedLayouts(133);
    sIncludes.setIncludes(100, new String[]{"fragment_edit_frames"}, new int[]{106}, new int[]{R.layout.fragment_edit_frames});
    sIncludes.setIncludes(101, new String[]{"fragment_edit_shimmy"}, new int[]{107}, new int[]{R.layout.fragment_edit_shimmy});
    sIncludes.setIncludes(102, new String[]{"fragment_edit_prism"}, new int[]{108}, new int[]{R.layout.fragment_edit_prism});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 109);
    sViewsWithIds.put(R.id.vgPreview, 110);
    sViewsWithIds.put(R.id.etSubtitles, 111);
    sViewsWithIds.put(R.id.tvInfoMsg1, 112);
    sViewsWithIds.put(R.id.tvInfoMsg2, 113);
    sViewsWithIds.put(R.id.barrier, 114);
    sViewsWithIds.put(R.id.vDivider, 115);
    sViewsWithIds.put(R.id.tvIntensityStopMotionStepLabel, 116);
    sViewsWithIds.put(R.id.tvIntensityStopMotionSpeedLabel, 117);
    sViewsWithIds.put(R.id.tvIntensityHslLuminanceTitle, 118);
    sViewsWithIds.put(R.id.tvIntensityHslSaturationTitle, 119);
    sViewsWithIds.put(R.id.tvIntensityHslHueTitle, 120);
    sViewsWithIds.put(R.id.vgSubtitlesBar, 121);
    sViewsWithIds.put(R.id.vDivider1, 122);
    sViewsWithIds.put(R.id.vDivider2, 123);
    sViewsWithIds.put(R.id.vDivider3, 124);
    sViewsWithIds.put(R.id.vLeft, 125);
    sViewsWithIds.put(R.id.vRight, 126);
    sViewsWithIds.put(R.id.vTop, 127);
    sViewsWithIds.put(R.id.vBottom, 128);
    sViewsWithIds.put(R.id.vTopCenter, 129);
    sViewsWithIds.put(R.id.vBottomCenter, 130);
    sViewsWithIds.put(R.id.vLeftCenter, 131);
    sViewsWithIds.put(R.id.vRightCenter, 132);
  }

  /**
   * mapBindings walks the inflated tree once and returns a 133-slot array filled from the include
   * and id tables. The private constructor then casts that array into typed fields.
   */
  public FilterEditFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 133, sIncludes, sViewsWithIds));
  }

  /**
   * Hands each slot to EditorBinding with its expected type. The 14 is the number of observable
   * local fields, matching localFieldId 0 through 13 in onFieldChange. A slot index that no longer
   * matches the layout fails with ClassCastException during inflation, so indexes here must track
   * the layout file.
   */
  private FilterEditFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 14, (Barrier) bindings[114], (EditText) bindings[111], (ImageView) bindings[1], (ImageView) bindings[33],
        (ImageView) bindings[41], (ImageView) bindings[35], (ImageView) bindings[37], (ImageView) bindings[39], (ImageView) bindings[21],
        (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[18], (ImageView) bindings[23], (ImageView) bindings[24],
        (ImageView) bindings[16], (ImageView) bindings[85], (ImageView) bindings[86], (ImageView) bindings[87], (ImageView) bindings[88],
        (ImageView) bindings[89], (ImageView) bindings[90], (ImageView) bindings[61], (ImageView) bindings[62], (ImageView) bindings[63],
        (ImageView) bindings[64], (ImageView) bindings[65], (ImageView) bindings[66], (ImageView) bindings[67], (ImageView) bindings[27],
        (ImageView) bindings[52], (ImageView) bindings[54], (ImageView) bindings[29], (ImageView) bindings[44], (ImageView) bindings[46],
        (ImageView) bindings[14], (ImageView) bindings[2], (ImageView) bindings[69], (ImageView) bindings[71], (TextView) bindings[70],
        (ImageView) bindings[15], (ImageView) bindings[17], (ProgressBar) bindings[3], (TextView) bindings[76], (TextView) bindings[77],
        (TextView) bindings[34], (TextView) bindings[42], (TextView) bindings[36], (TextView) bindings[38], (TextView) bindings[40],
        (ConstraintLayout) bindings[32], (TextView) bindings[80], (TextView) bindings[81], (TextView) bindings[82], (TextView) bindings[83],
        (TextView) bindings[79], (TextView) bindings[91], (TextView) bindings[92], (TextView) bindings[30], (TextView) bindings[112],
        (TextView) bindings[113], (TextView) bindings[53], (TextView) bindings[60], (TextView) bindings[120], (TextView) bindings[56],
        (TextView) bindings[118], (TextView) bindings[58], (TextView) bindings[119], (TextView) bindings[49], (TextView) bindings[117],
        (TextView) bindings[47], (TextView) bindings[116], (TextView) bindings[45], (TextView) bindings[28], (TextView) bindings[94],
        (TextView) bindings[95], (TextView) bindings[97], (TextView) bindings[98], (SubtitlesTextView) bindings[5], (TextView) bindings[84],
        (TextView) bindings[72], (TextView) bindings[74], (TextView) bindings[75], (TextView) bindings[73], (TextView) bindings[109],
        (TextView) bindings[7], (TextView) bindings[4], (View) bindings[128], (View) bindings[130], (CropImageView) bindings[104],
        (View) bindings[115], (View) bindings[122], (View) bindings[123], (View) bindings[124], (View) bindings[125], (View) bindings[131],
        (View) bindings[126], (View) bindings[132], (View) bindings[127], (View) bindings[129], (SeekBar) bindings[78], (View) bindings[105],
        (SeekBar) bindings[25], (RecyclerView) bindings[10], (ConstraintLayout) bindings[22], (RecyclerView) bindings[11],
        (SeekBar) bindings[93], (FilterFragmentBinding) bindings[106], (ConstraintLayout) bindings[100], (RecyclerView) bindings[12],
        (ConstraintLayout) bindings[51], (SeekBar) bindings[59], (SeekBar) bindings[55], (SeekBar) bindings[57], (SeekBar) bindings[31],
        (SeekBar) bindings[50], (SeekBar) bindings[48], (ConstraintLayout) bindings[26], (RecyclerView) bindings[8], (SeekBar) bindings[96],
        (SeekBar) bindings[99], (FrameLayout) bindings[110], (FilterItemBaseBinding) bindings[108], (ConstraintLayout) bindings[102],
        (ConstraintLayout) bindings[0], (SettingsBinding) bindings[107], (ConstraintLayout) bindings[101], (RecyclerView) bindings[13],
        (ConstraintLayout) bindings[43], (ConstraintLayout) bindings[103], (ConstraintLayout) bindings[121],
        (ConstraintLayout) bindings[68], (ConstraintLayout) bindings[6], (RecyclerView) bindings[9]);
    // Starts with every bit set. The invalidateAll call at the end of the constructor replaces
    // this with the single 0x8000 bit.
    this.mDirtyFlags = -1L;
    // Data binding marks views that carry expressions with a layout tag. Clearing these tags after
    // mapping leaves each view's tag free for other use.
    ivClose.setTag(null);
    ivRatio1x1.setTag(null);
    ivRatio16x9.setTag(null);
    ivRatio4x5.setTag(null);
    ivRatio5x4.setTag(null);
    ivRatio9x16.setTag(null);
    ivLoop.setTag(null);
    ivInvert.setTag(null);
    ivReverse.setTag(null);
    ivRotate.setTag(null);
    ivCropCancel.setTag(null);
    ivCropApply.setTag(null);
    ivDustTab.setTag(null);
    ivStyle1.setTag(null);
    ivStyle2.setTag(null);
    ivStyle3.setTag(null);
    ivStyle4.setTag(null);
    ivStyle5.setTag(null);
    ivStyle6.setTag(null);
    ivHslColor1.setTag(null);
    ivHslColor2.setTag(null);
    ivHslColor3.setTag(null);
    ivHslColor4.setTag(null);
    ivHslColor5.setTag(null);
    ivHslColor6.setTag(null);
    ivHslColor7.setTag(null);
    ivIntensityCancel.setTag(null);
    ivHslCancel.setTag(null);
    ivHslApply.setTag(null);
    ivIntensityApply.setTag(null);
    ivStopMotionCancel.setTag(null);
    ivStopMotionApply.setTag(null);
    ivLutsTab.setTag(null);
    ivSave.setTag(null);
    ivSubtitlesCancel.setTag(null);
    ivSubtitlesApply.setTag(null);
    tvSubtitlesTitle.setTag(null);
    ivTweaksTab.setTag(null);
    ivEffectsTab.setTag(null);
    progressBar.setTag(null);
    tvBlurLabel.setTag(null);
    tvBlurValue.setTag(null);
    tvRatio1x1.setTag(null);
    tvRatio16x9.setTag(null);
    tvRatio4x5.setTag(null);
    tvRatio5x4.setTag(null);
    tvRatio9x16.setTag(null);
    clRatios.setTag(null);
    tvColor1.setTag(null);
    tvColor2.setTag(null);
    tvColor3.setTag(null);
    tvColor4.setTag(null);
    tvStyleLabel.setTag(null);
    tvFontSizeLabel.setTag(null);
    tvFontSizeValue.setTag(null);
    tvIntensityValue.setTag(null);
    tvHslTitle.setTag(null);
    tvHslHue.setTag(null);
    tvHslLuminance.setTag(null);
    tvHslSaturation.setTag(null);
    tvStopMotionSpeed.setTag(null);
    tvStopMotionStep.setTag(null);
    tvStopMotionTitle.setTag(null);
    tvIntensityTitle.setTag(null);
    tvFontOptionLabel.setTag(null);
    tvFontOptionValue.setTag(null);
    tvPositionLabel.setTag(null);
    tvPositionValue.setTag(null);
    tvSubtitles.setTag(null);
    tvStyleValue.setTag(null);
    tvBlurTab.setTag(null);
    tvFontTab.setTag(null);
    tvPositionTab.setTag(null);
    tvStyleTab.setTag(null);
    tvSubtitlesAction.setTag(null);
    tvStatus.setTag(null);
    cropImageView.setTag(null);
    sbBlur.setTag(null);
    vOverlay.setTag(null);
    sbCrop.setTag(null);
    rvDust.setTag(null);
    clCrop.setTag(null);
    rvEffects.setTag(null);
    sbFontSize.setTag(null);
    clFrames.setTag(null);
    rvEffectPresets.setTag(null);
    clHsl.setTag(null);
    sbHslHue.setTag(null);
    sbHslLuminance.setTag(null);
    sbHslSaturation.setTag(null);
    sbIntensity.setTag(null);
    sbStopMotionSpeed.setTag(null);
    sbStopMotionStep.setTag(null);
    clIntensity.setTag(null);
    rvLuts.setTag(null);
    sbFontOption.setTag(null);
    sbPosition.setTag(null);
    clPrism.setTag(null);
    clRoot.setTag(null);
    clShimmy.setTag(null);
    rvEffectOptions.setTag(null);
    clStopMotion.setTag(null);
    clCropImage.setTag(null);
    clSubtitles.setTag(null);
    clQuickActions.setTag(null);
    rvTweaks.setTag(null);
    // Storing this binding under the library's dataBinding tag on the root lets a later lookup on
    // the root view return this instance instead of binding again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Listeners are created after the view fields are in place and before invalidateAll, so the
    // first binding pass finds them ready to attach.
    mCallback48 = new ClickListener(this, 48);
    mCallback24 = new ClickListener(this, 24);
    mCallback36 = new ClickListener(this, 36);
    mCallback37 = new ClickListener(this, 37);
    mCallback25 = new ClickListener(this, 25);
    mCallback3 = new ClickListener(this, 3);
    mCallback46 = new ClickListener(this, 46);
    mCallback34 = new ClickListener(this, 34);
    mCallback35 = new ClickListener(this, 35);
    mCallback47 = new ClickListener(this, 47);
    mCallback1 = new ClickListener(this, 1);
    mCallback13 = new ClickListener(this, 13);
    mCallback44 = new ClickListener(this, 44);
    mCallback2 = new ClickListener(this, 2);
    mCallback45 = new ClickListener(this, 45);
    mCallback23 = new ClickListener(this, 23);
    mCallback11 = new ClickListener(this, 11);
    mCallback12 = new ClickListener(this, 12);
    mCallback21 = new ClickListener(this, 21);
    mCallback33 = new ClickListener(this, 33);
    mCallback9 = new ClickListener(this, 9);
    mCallback10 = new ClickListener(this, 10);
    mCallback22 = new ClickListener(this, 22);
    mCallback43 = new ClickListener(this, 43);
    mCallback19 = new ClickListener(this, 19);
    mCallback31 = new ClickListener(this, 31);
    mCallback6 = new ClickListener(this, 6);
    mCallback18 = new ClickListener(this, 18);
    mCallback32 = new ClickListener(this, 32);
    mCallback8 = new ClickListener(this, 8);
    mCallback20 = new ClickListener(this, 20);
    mCallback7 = new ClickListener(this, 7);
    mCallback41 = new ClickListener(this, 41);
    mCallback28 = new ClickListener(this, 28);
    mCallback40 = new ClickListener(this, 40);
    mCallback4 = new ClickListener(this, 4);
    mCallback16 = new ClickListener(this, 16);
    mCallback30 = new ClickListener(this, 30);
    mCallback42 = new ClickListener(this, 42);
    mCallback17 = new ClickListener(this, 17);
    mCallback29 = new ClickListener(this, 29);
    mCallback5 = new ClickListener(this, 5);
    mCallback26 = new ClickListener(this, 26);
    mCallback38 = new ClickListener(this, 38);
    mCallback14 = new ClickListener(this, 14);
    mCallback39 = new ClickListener(this, 39);
    mCallback15 = new ClickListener(this, 15);
    mCallback27 = new ClickListener(this, 27);
    // Sets the full-invalidation bit, invalidates the three included bindings and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public boolean setVariable(final int variableId, final Object value) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((EditorViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      // Slot 0 holds the LiveData returned by isSaving(); executeBindings registers it only while
      // effects is the selected adjustment type.
      case 0: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeEffectsListVisible(fieldId);
      }
      // Slots 1, 6 and 12 are the included bindings. Their bits, 0x2, 0x40 and 0x1000, appear in
      // none of the guard masks in executeBindings. A change there therefore only keeps
      // hasPendingBindings true and leads to a pass that runs the included bindings.
      case 1: {
        SettingsBinding binding = (SettingsBinding) object;
        return onChangeShimmyLayout(fieldId);
      }
      // Slot 2 is getBlurMode(), slot 3 is isCropping() and slot 4 is getCropRatio().
      case 2: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeBlurMode(fieldId);
      }
      case 3: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeFramesEnabled(fieldId);
      }
      case 4: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeCropRatio(fieldId);
      }
      // Slot 5 is isPanelVisible(). It is registered both in the main block and again in the
      // tool-closed step.
      case 5: {
        LiveData liveData = (LiveData) object;
        return onChangeModified(fieldId);
      }
      case 6: {
        FilterFragmentBinding binding = (FilterFragmentBinding) object;
        return onChangeFramesLayout(fieldId);
      }
      // Slot 7 holds getCanUndo(), whose value becomes toolOpen in executeBindings.
      case 7: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeToolOpen(fieldId);
      }
      // Slot 8 is getLutSelection(), slot 9 getCanRedo(), slot 10 isShimmy(), slot 11
      // isLoadingFrames() and slot 13 getSession().
      case 8: {
        LiveData liveData = (LiveData) object;
        return onChangeLutSelection(fieldId);
      }
      case 9: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeCanRedo(fieldId);
      }
      case 10: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeShimmyEnabled(fieldId);
      }
      case 11: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeEffectSettingsVisible(fieldId);
      }
      case 12: {
        FilterItemBaseBinding binding = (FilterItemBaseBinding) object;
        return onChangePrismLayout(fieldId);
      }
      case 13: {
        MutableLiveData liveData = (MutableLiveData) object;
        return onChangeSelectedTweak(fieldId);
      }
      // No registration uses a slot outside 0 to 13, so such a change is reported as unhandled.
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock. A change that arrives while the views are
    // being written sets a fresh bit and causes another pass rather than being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read into a local once, so every step of this pass works against the same view model
    // reference.
    EditorViewModel viewModel = this.viewModel;
    boolean notModified;
    AdjustmentType adjustmentTypeValue;
    Boolean canRedoValue;
    SeekBarBindingAdapter.OnProgressChanged speedListener;
    SeekBarBindingAdapter.OnProgressChanged positionListener;
    SeekBarBindingAdapter.OnProgressChanged hueListener;
    SeekBarBindingAdapter.OnProgressChanged fontOptionListener;
    boolean ratio1x1;
    boolean statusVisible;
    boolean ratio4x5;
    Boolean isModifiedValue;
    boolean toolClosed;
    boolean ratio9x16;
    boolean styleTabSelected;
    boolean fontTabSelected;
    SeekBarBindingAdapter.OnProgressChanged saturationListener;
    SeekBarBindingAdapter.OnProgressChanged luminanceListener;
    boolean ratio5x4;
    SeekBarBindingAdapter.OnProgressChanged blurListener;
    boolean positionTabSelected;
    boolean lutsSelected;
    SeekBarBindingAdapter.OnProgressChanged fontSizeListener;
    boolean effectsSelected;
    SeekBarBindingAdapter.OnProgressChanged stepListener;
    boolean ratio16x9;
    boolean blurTabSelected;
    boolean toolOpen;
    LiveData isModified;
    LiveData lutSelection;
    boolean dustSelected;
    LiveData canRedo;
    boolean tweaksSelected;
    EditTool blurModeValue;
    Tweak tweak;
    String tweakTitle;
    boolean canRedoUnboxed;
    SeekBarBindingAdapter.OnProgressChanged progressListener;
    boolean framesEnabled;
    boolean shimmyEnabled;
    // 0xefbd covers every source bit plus 0x4000 and 0x8000, but not 0x2, 0x40 or 0x1000. A pass
    // caused only by an included binding skips this whole block, and every local takes its default
    // from the else branch.
    if ((dirtyFlags & 0xefbdL) != 0L) {
      // 0xc000 is 0x8000 or 0x4000. The seek bar listeners are plain fields on the view model, not
      // LiveData, so they are fetched only after a full invalidation or a new view model. With a
      // null view model all ten stay null.
      if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
        fontSizeListener = viewModel.fontSizeListener;
        saturationListener = viewModel.saturationListener;
        luminanceListener = viewModel.luminanceListener;
        stepListener = viewModel.stepListener;
        blurListener = viewModel.blurListener;
        positionListener = viewModel.positionListener;
        hueListener = viewModel.hueListener;
        fontOptionListener = viewModel.fontOptionListener;
        speedListener = viewModel.speedListener;
        progressListener = viewModel.progressListener;
      } else {
        speedListener = null;
        progressListener = null;
        fontSizeListener = null;
        saturationListener = null;
        stepListener = null;
        luminanceListener = null;
        blurListener = null;
        fontOptionListener = null;
        positionListener = null;
        hueListener = null;
      }
      // The labelled block lets a branch leave early once the four tab flags are set. Falling
      // through to the end of the block sets all four to false.
      tabs: {
        if ((dirtyFlags & 0xe084L) != 0L) {
          LiveData blurModeData;
          if (viewModel != null) {
            blurModeData = viewModel.getBlurMode();
          } else {
            blurModeData = null;
          }
          // Registering under slot 2 moves the observer to the LiveData of the current view model,
          // so a new view model's blur mode replaces the old one. Passing null drops whatever
          // registration the slot held.
          updateLiveDataRegistration(2, blurModeData);
          if (blurModeData != null) {
            blurModeValue = (EditTool) blurModeData.getValue();
          } else {
            blurModeValue = null;
          }
          // The tab flags are recomputed only for a blur mode change, a new view model or a full
          // invalidation. When the pass came from 0x80 or 0x2000 alone, blurModeValue is still
          // read for the SubtitleBindings calls below. The flags then fall through to false, but
          // the tab views are not rewritten, because 0xc004 also guards them. Example: FONT gives
          // fontTabSelected true and the other three false.
          if ((dirtyFlags & 0xc004L) != 0L) {
            blurTabSelected = blurModeValue == EditTool.BLUR;
            styleTabSelected = blurModeValue == EditTool.STYLE;
            fontTabSelected = blurModeValue == EditTool.FONT;
            if (blurModeValue == EditTool.POSITION) {
              positionTabSelected = true;
              break tabs;
            }
            positionTabSelected = false;
            break tabs;
          }
        } else {
          blurModeValue = null;
        }
        positionTabSelected = false;
        blurTabSelected = false;
        styleTabSelected = false;
        fontTabSelected = false;
      }
      // framesEnabled comes from isCropping() and shimmyEnabled from isShimmy(). Both are read
      // when either source, toolOpen or the tweak changes, because the clFrames, clIntensity and
      // clShimmy visibility calls combine them with those values.
      if ((dirtyFlags & 0xe488L) != 0L) {
        LiveData shimmyEnabledData;
        LiveData framesEnabledData;
        if (viewModel != null) {
          framesEnabledData = viewModel.isCropping();
          shimmyEnabledData = viewModel.isShimmy();
        } else {
          framesEnabledData = null;
          shimmyEnabledData = null;
        }
        updateLiveDataRegistration(3, framesEnabledData);
        updateLiveDataRegistration(10, shimmyEnabledData);
        Boolean framesEnabledValue = framesEnabledData != null ? (Boolean) framesEnabledData.getValue() : null;
        Boolean shimmyEnabledValue = shimmyEnabledData != null ? (Boolean) shimmyEnabledData.getValue() : null;
        // safeUnbox turns a null Boolean, such as a LiveData that has no value yet, into false.
        framesEnabled = safeUnbox(framesEnabledValue);
        shimmyEnabled = safeUnbox(shimmyEnabledValue);
      } else {
        framesEnabled = false;
        shimmyEnabled = false;
      }
      // At most one of the five ratio flags is true. A null ratio, or any ratio outside these
      // five, leaves all five false, and no ratio button is highlighted.
      if ((dirtyFlags & 0xc010L) != 0L) {
        LiveData cropRatioData;
        if (viewModel != null) {
          cropRatioData = viewModel.getCropRatio();
        } else {
          cropRatioData = null;
        }
        updateLiveDataRegistration(4, cropRatioData);
        AspectRatio cropRatioValue;
        if (cropRatioData != null) {
          cropRatioValue = (AspectRatio) cropRatioData.getValue();
        } else {
          cropRatioValue = null;
        }
        ratio9x16 = cropRatioValue == AspectRatio.RATIO_9_16;
        ratio4x5 = cropRatioValue == AspectRatio.RATIO_4_5;
        ratio1x1 = cropRatioValue == AspectRatio.RATIO_1_1;
        ratio16x9 = cropRatioValue == AspectRatio.RATIO_16_9;
        if (cropRatioValue == AspectRatio.RATIO_5_4) {
          ratio5x4 = true;
        } else {
          ratio5x4 = false;
        }
      } else {
        ratio5x4 = false;
        ratio9x16 = false;
        ratio4x5 = false;
        ratio1x1 = false;
        ratio16x9 = false;
      }
      // isModified holds isPanelVisible(). It is read when the panel source, the lut selection or
      // the base bits change. notModified is its negation and also picks a derived bit: 0x800000
      // (8388608) when true, 0x400000 (4194304) when false. The true bit later triggers the lut
      // read that feeds notDustSelected.
      long modifiedFlags = dirtyFlags & 0xc120L;
      if (modifiedFlags != 0L) {
        if (viewModel != null) {
          isModified = viewModel.isPanelVisible();
        } else {
          isModified = null;
        }
        updateLiveDataRegistration(5, isModified);
        if (isModified != null) {
          isModifiedValue = (Boolean) isModified.getValue();
        } else {
          isModifiedValue = null;
        }
        notModified = !safeUnbox(isModifiedValue);
        if (modifiedFlags != 0L) {
          dirtyFlags |= notModified ? 8388608L : 4194304L;
        }
        // statusVisible equals notModified only when the panel source or a base bit changed.
        // Otherwise it stays false, and in that case tvStatus, guarded by the same 0xc020 mask, is
        // not written.
        statusVisible = (dirtyFlags & 0xc020L) != 0L ? safeUnbox(Boolean.valueOf(notModified)) : false;
      } else {
        isModifiedValue = null;
        isModified = null;
        statusVisible = false;
        notModified = false;
      }
      // toolOpen is the value of getCanUndo(), registered in slot 7. It feeds most of the panel
      // visibility calls below, which is why so many source bits make this block run.
      if ((dirtyFlags & 0xe7acL) != 0L) {
        LiveData toolOpenData;
        if (viewModel != null) {
          toolOpenData = viewModel.getCanUndo();
        } else {
          toolOpenData = null;
        }
        updateLiveDataRegistration(7, toolOpenData);
        toolOpen = safeUnbox(toolOpenData != null ? (Boolean) toolOpenData.getValue() : null);
        // 0x8000000 records that toolOpen is true. That later makes the pass re-read the lut
        // selection, so cropVisible can check for DUST.
        if ((dirtyFlags & 0xc180L) != 0L) {
          if (toolOpen) {
            dirtyFlags |= 0x8000000L;
          } else {
            dirtyFlags |= 0x4000000L;
          }
        }
        // toolClosed is !toolOpen. It is computed when canRedo, toolOpen or the panel changed,
        // because the save button depends on all three. Its true bit, 0x20000, triggers the
        // isPanelVisible read further down.
        long toolClosedFlags = dirtyFlags & 0xc2a0L;
        if (toolClosedFlags != 0L) {
          toolClosed = !toolOpen;
          if (toolClosedFlags != 0L) {
            if (toolClosed) {
              dirtyFlags |= 0x20000L;
            } else {
              dirtyFlags |= 0x10000L;
            }
          }
        } else {
          toolClosed = false;
        }
      } else {
        toolOpen = false;
        toolClosed = false;
      }
      // The lut selection gives the current AdjustmentType. The four tab flags come from it only
      // under 0xc100. effectsSelected is computed whenever this block runs, because the effects
      // list (0x1) and the effect settings (0x800) also depend on it.
      if ((dirtyFlags & 0xc901L) != 0L) {
        if (viewModel != null) {
          lutSelection = viewModel.getLutSelection();
        } else {
          lutSelection = null;
        }
        updateLiveDataRegistration(8, lutSelection);
        if (lutSelection != null) {
          adjustmentTypeValue = (AdjustmentType) lutSelection.getValue();
        } else {
          adjustmentTypeValue = null;
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
          tweaksSelected = adjustmentTypeValue == AdjustmentType.TWEAKS;
          dustSelected = adjustmentTypeValue == AdjustmentType.DUST;
          lutsSelected = adjustmentTypeValue == AdjustmentType.LUTS;
        } else {
          dustSelected = false;
          lutsSelected = false;
          tweaksSelected = false;
        }
        if (adjustmentTypeValue == AdjustmentType.EFFECTS) {
          effectsSelected = true;
        } else {
          effectsSelected = false;
        }
        // 0x80000 marks effects as selected, so isSaving() is read below for effectsListVisible.
        if ((dirtyFlags & 0xc101L) != 0L) {
          if (effectsSelected) {
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x40000L;
          }
        }
        // 2097152 is 0x200000 and marks effects as selected, so isLoadingFrames() is read for
        // effectSettingsVisible. 1048576 is 0x100000, set when effects is not selected.
        if ((dirtyFlags & 0xc900L) != 0L) {
          dirtyFlags |= effectsSelected ? 2097152L : 1048576L;
        }
      } else {
        lutSelection = null;
        adjustmentTypeValue = null;
        effectsSelected = false;
        tweaksSelected = false;
        dustSelected = false;
        lutsSelected = false;
      }
      // canRedoUnboxed comes from getCanRedo() in slot 9 and alone drives progressBar and
      // vOverlay.
      if ((dirtyFlags & 0xc200L) != 0L) {
        if (viewModel != null) {
          canRedo = viewModel.getCanRedo();
        } else {
          canRedo = null;
        }
        updateLiveDataRegistration(9, canRedo);
        if (canRedo != null) {
          canRedoValue = (Boolean) canRedo.getValue();
        } else {
          canRedoValue = null;
        }
        canRedoUnboxed = safeUnbox(canRedoValue);
      } else {
        canRedo = null;
        canRedoValue = null;
        canRedoUnboxed = false;
      }
      // The current tweak comes from getSession() in slot 13. Its name is fetched only under
      // 0xe000. A pass driven by isCropping, isShimmy, getCanUndo or blur mode still gets the
      // tweak for the visibility checks but leaves tweakTitle null, and the title views are
      // written only under 0xe000.
      if ((dirtyFlags & 0xe48cL) != 0L) {
        LiveData tweakData;
        if (viewModel != null) {
          tweakData = viewModel.getSession();
        } else {
          tweakData = null;
        }
        updateLiveDataRegistration(13, tweakData);
        if (tweakData != null) {
          tweak = (Tweak) tweakData.getValue();
        } else {
          tweak = null;
        }
        if ((dirtyFlags & 0xe000L) != 0L && tweak != null) {
          tweakTitle = tweak.getName();
        } else {
          tweakTitle = null;
        }
      } else {
        tweak = null;
        tweakTitle = null;
      }
    } else {
      // No view-model-driven step runs in this pass, so every flag and value takes its neutral
      // default. None of the derived bits can be set, so only the included bindings run below.
      tweak = null;
      toolOpen = false;
      ratio5x4 = false;
      isModifiedValue = null;
      notModified = false;
      isModified = null;
      toolClosed = false;
      dustSelected = false;
      canRedoUnboxed = false;
      canRedo = null;
      tweakTitle = null;
      blurModeValue = null;
      speedListener = null;
      hueListener = null;
      blurListener = null;
      canRedoValue = null;
      fontOptionListener = null;
      positionListener = null;
      ratio16x9 = false;
      effectsSelected = false;
      ratio4x5 = false;
      lutsSelected = false;
      ratio1x1 = false;
      shimmyEnabled = false;
      framesEnabled = false;
      styleTabSelected = false;
      positionTabSelected = false;
      fontTabSelected = false;
      blurTabSelected = false;
      statusVisible = false;
      saturationListener = null;
      progressListener = null;
      lutSelection = null;
      adjustmentTypeValue = null;
      tweaksSelected = false;
      fontSizeListener = null;
      luminanceListener = null;
      stepListener = null;
      ratio9x16 = false;
    }
    Boolean effectsListValue;
    // Runs only when effects is selected (bit 0x80000). It reads isSaving() into slot 0 so that
    // effectsListVisible can require both conditions.
    if ((dirtyFlags & 0x80000L) != 0L) {
      LiveData effectsListData;
      if (viewModel != null) {
        effectsListData = viewModel.isSaving();
      } else {
        effectsListData = null;
      }
      updateLiveDataRegistration(0, effectsListData);
      if (effectsListData != null) {
        effectsListValue = (Boolean) effectsListData.getValue();
      } else {
        effectsListValue = null;
      }
    } else {
      effectsListValue = null;
    }
    // Runs when the tool is closed. It registers isPanelVisible() again and takes its value,
    // because the save button needs that value combined with toolClosed. With a null view model,
    // the isModified value fetched earlier, if any, is kept.
    if ((dirtyFlags & 0x20000L) != 0L) {
      if (viewModel != null) {
        isModified = viewModel.isPanelVisible();
      }
      updateLiveDataRegistration(5, isModified);
      if (isModified != null) {
        isModifiedValue = (Boolean) isModified.getValue();
      }
    }
    boolean notDustSelected;
    // 0x8800000 joins the toolOpen-true bit and the notModified-true bit, and either one makes the
    // pass read the lut selection. It falls back to adjustmentTypeValue when the LiveData is null.
    // dustSelected is refreshed for the crop views, and notDustSelected for the quick actions.
    if ((dirtyFlags & 0x8800000L) != 0L) {
      if (viewModel != null) {
        lutSelection = viewModel.getLutSelection();
      }
      updateLiveDataRegistration(8, lutSelection);
      AdjustmentType currentAdjustmentType = lutSelection != null ? (AdjustmentType) lutSelection.getValue() : adjustmentTypeValue;
      if ((dirtyFlags & 0x8000000L) != 0L) {
        dustSelected = currentAdjustmentType == AdjustmentType.DUST;
      }
      if ((dirtyFlags & 0x800000L) != 0L && currentAdjustmentType != AdjustmentType.DUST) {
        notDustSelected = true;
      } else {
        notDustSelected = false;
      }
    } else {
      notDustSelected = false;
    }
    Boolean effectSettingsValue;
    // Reached only when effects is selected (bit 0x200000). It reads isLoadingFrames() into slot
    // 11 for effectSettingsVisible.
    if ((dirtyFlags & 0x200000L) != 0L) {
      LiveData effectSettingsData;
      if (viewModel != null) {
        effectSettingsData = viewModel.isLoadingFrames();
      } else {
        effectSettingsData = null;
      }
      updateLiveDataRegistration(11, effectSettingsData);
      if (effectSettingsData != null) {
        effectSettingsValue = (Boolean) effectSettingsData.getValue();
      } else {
        effectSettingsValue = null;
      }
    } else {
      effectSettingsValue = null;
    }
    // modifiedWhileClosed is true only when the tool is closed and isPanelVisible holds true. Its
    // true bit, 0x2000000 (33554432), gates the canRedo read that completes the save button test.
    // The false bit is 16777216.
    long toolClosedFlags = dirtyFlags & 0xc2a0L;
    boolean modifiedWhileClosed;
    if (toolClosedFlags != 0L) {
      modifiedWhileClosed = safeUnbox(Boolean.valueOf(toolClosed ? safeUnbox(isModifiedValue) : false));
      if (toolClosedFlags != 0L) {
        dirtyFlags |= modifiedWhileClosed ? 33554432L : 16777216L;
      }
    } else {
      modifiedWhileClosed = false;
    }
    // effectsListVisible is effectsSelected and the isSaving() value both true. When effects is
    // not selected, the second value is not looked at.
    long effectsListFlags = dirtyFlags & 0xc101L;
    boolean effectsListVisible;
    if (effectsListFlags != 0L) {
      effectsListVisible = safeUnbox(Boolean.valueOf(effectsSelected ? effectsListValue.booleanValue() : false));
    } else {
      effectsListVisible = false;
    }
    // effectSettingsVisible is effectsSelected and the isLoadingFrames() value both true, with the
    // same short circuit.
    long effectSettingsFlags = dirtyFlags & 0xc900L;
    boolean effectSettingsVisible;
    if (effectSettingsFlags != 0L) {
      effectSettingsVisible = safeUnbox(Boolean.valueOf(effectsSelected ? effectSettingsValue.booleanValue() : false));
    } else {
      effectSettingsVisible = false;
    }
    // quickActionsVisible is notModified and notDustSelected. The quick actions show while
    // isPanelVisible is false and the lut selection is anything other than DUST.
    long quickActionsFlags = dirtyFlags & 0xc120L;
    boolean quickActionsVisible = quickActionsFlags != 0L ? !notModified ? false : notDustSelected : false;
    // cropVisible is toolOpen and dustSelected, so the loop, invert, reverse, rotate and crop
    // controls appear only when getCanUndo is true and DUST is selected.
    long cropFlags = dirtyFlags & 0xc180L;
    boolean cropVisible;
    if (cropFlags != 0L) {
      cropVisible = toolOpen ? dustSelected : false;
    } else {
      cropVisible = false;
    }
    boolean cannotRedo;
    // Runs only when modifiedWhileClosed is true. Otherwise cannotRedo stays false, and so does
    // saveVisible.
    if ((dirtyFlags & 0x2000000L) != 0L) {
      if (viewModel != null) {
        canRedo = viewModel.getCanRedo();
      }
      updateLiveDataRegistration(9, canRedo);
      canRedoUnboxed = safeUnbox(canRedo != null ? (Boolean) canRedo.getValue() : canRedoValue);
      cannotRedo = !canRedoUnboxed;
    } else {
      cannotRedo = false;
    }
    long saveFlags = dirtyFlags & 0xc2a0L;
    // saveVisible is toolClosed, isPanelVisible and not canRedo together. Example: getCanUndo
    // false, panel true and canRedo false show ivSave. Setting canRedo to true on the next pass
    // hides it.
    boolean saveVisible = saveFlags != 0L ? safeUnbox(Boolean.valueOf(!modifiedWhileClosed ? false : cannotRedo)) : false;

    // The final listener objects are attached on each full invalidation. Each reads this.viewModel
    // at click time, so they need no rebinding when the view model changes.
    if ((dirtyFlags & 0x8000L) != 0L) {
      this.ivClose.setOnClickListener(mCallback1);
      this.ivRatio1x1.setOnClickListener(mCallback17);
      this.ivRatio16x9.setOnClickListener(mCallback21);
      this.ivRatio4x5.setOnClickListener(mCallback18);
      this.ivRatio5x4.setOnClickListener(mCallback19);
      this.ivRatio9x16.setOnClickListener(mCallback20);
      this.ivLoop.setOnClickListener(mCallback12);
      this.ivInvert.setOnClickListener(mCallback10);
      this.ivReverse.setOnClickListener(mCallback11);
      this.ivRotate.setOnClickListener(mCallback9);
      this.ivCropCancel.setOnClickListener(mCallback13);
      this.ivCropApply.setOnClickListener(mCallback14);
      this.ivDustTab.setOnClickListener(mCallback7);
      this.ivStyle1.setOnClickListener(mCallback43);
      this.ivStyle2.setOnClickListener(mCallback44);
      this.ivStyle3.setOnClickListener(mCallback45);
      this.ivStyle4.setOnClickListener(mCallback46);
      this.ivStyle5.setOnClickListener(mCallback47);
      this.ivStyle6.setOnClickListener(mCallback48);
      this.ivHslColor1.setOnClickListener(mCallback26);
      this.ivHslColor2.setOnClickListener(mCallback27);
      this.ivHslColor3.setOnClickListener(mCallback28);
      this.ivHslColor4.setOnClickListener(mCallback29);
      this.ivHslColor5.setOnClickListener(mCallback30);
      this.ivHslColor6.setOnClickListener(mCallback31);
      this.ivHslColor7.setOnClickListener(mCallback32);
      this.ivIntensityCancel.setOnClickListener(mCallback15);
      this.ivHslCancel.setOnClickListener(mCallback24);
      this.ivHslApply.setOnClickListener(mCallback25);
      this.ivIntensityApply.setOnClickListener(mCallback16);
      this.ivStopMotionCancel.setOnClickListener(mCallback22);
      this.ivStopMotionApply.setOnClickListener(mCallback23);
      this.ivLutsTab.setOnClickListener(mCallback5);
      this.ivSave.setOnClickListener(mCallback2);
      this.ivSubtitlesCancel.setOnClickListener(mCallback33);
      this.ivSubtitlesApply.setOnClickListener(mCallback34);
      this.ivTweaksTab.setOnClickListener(mCallback6);
      this.ivEffectsTab.setOnClickListener(mCallback8);
      this.tvColor1.setOnClickListener(mCallback39);
      this.tvColor2.setOnClickListener(mCallback40);
      this.tvColor3.setOnClickListener(mCallback41);
      this.tvColor4.setOnClickListener(mCallback42);
      this.tvSubtitles.setOnClickListener(mCallback3);
      this.tvBlurTab.setOnClickListener(mCallback35);
      this.tvFontTab.setOnClickListener(mCallback37);
      this.tvPositionTab.setOnClickListener(mCallback38);
      this.tvStyleTab.setOnClickListener(mCallback36);
      this.tvSubtitlesAction.setOnClickListener(mCallback4);
    }
    // Each ratio's icon and label are highlighted together from the same flag.
    if ((dirtyFlags & 0xc010L) != 0L) {
      AdjustBindings.setHighlighted(ivRatio1x1, ratio1x1);
      AdjustBindings.setHighlighted(ivRatio16x9, ratio16x9);
      AdjustBindings.setHighlighted(ivRatio4x5, ratio4x5);
      AdjustBindings.setHighlighted(ivRatio5x4, ratio5x4);
      AdjustBindings.setHighlighted(ivRatio9x16, ratio9x16);
      AdjustBindings.setHighlighted((View) tvRatio1x1, ratio1x1);
      AdjustBindings.setHighlighted((View) tvRatio16x9, ratio16x9);
      AdjustBindings.setHighlighted((View) tvRatio4x5, ratio4x5);
      AdjustBindings.setHighlighted((View) tvRatio5x4, ratio5x4);
      AdjustBindings.setHighlighted((View) tvRatio9x16, ratio9x16);
    }
    // All five crop and dust controls share the cropVisible flag.
    if (cropFlags != 0L) {
      ViewBindings.setVisible(this.ivLoop, cropVisible);
      ViewBindings.setVisible(ivInvert, cropVisible);
      ViewBindings.setVisible(ivReverse, cropVisible);
      ViewBindings.setVisible(ivRotate, cropVisible);
      ViewBindings.setVisible(clCrop, cropVisible);
    }
    // The four tab icons and their lists follow the lut selection. setFaded gets each tab's
    // selected flag, and each RecyclerView is shown only for its own adjustment type, so a null
    // selection hides all four lists.
    if ((dirtyFlags & 0xc100L) != 0L) {
      ViewBindings.setFaded(ivDustTab, dustSelected);
      ViewBindings.setFaded(ivLutsTab, lutsSelected);
      ViewBindings.setFaded(ivTweaksTab, tweaksSelected);
      ViewBindings.setFaded(ivEffectsTab, effectsSelected);
      ViewBindings.setVisible(rvDust, dustSelected);
      ViewBindings.setVisible(rvEffects, effectsSelected);
      ViewBindings.setVisible(rvLuts, lutsSelected);
      ViewBindings.setVisible(this.rvTweaks, tweaksSelected);
    }
    // Every subtitle control gets the raw tweak, toolOpen and blur mode, and SubtitleBindings
    // decides visibility per tab. The tvColor buttons and the style label are grouped with the
    // style tab here.
    if ((dirtyFlags & 0xe084L) != 0L) {
      SubtitleBindings.setVisibleForStyleTab(ivStyle1, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(ivStyle2, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(ivStyle3, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(ivStyle4, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(ivStyle5, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(ivStyle6, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForBlurTab(tvBlurLabel, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForBlurTab(tvBlurValue, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(this.tvColor1, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(this.tvColor2, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(this.tvColor3, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(this.tvColor4, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(this.tvStyleLabel, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForFontTab(this.tvFontSizeLabel, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForFontTab(this.tvFontSizeValue, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForFontTab(tvFontOptionLabel, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForFontTab(tvFontOptionValue, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForPositionTab(tvPositionLabel, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForPositionTab(tvPositionValue, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForStyleTab(tvStyleValue, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForBlurTab(sbBlur, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForFontTab(sbFontSize, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForFontTab(this.sbFontOption, tweak, toolOpen, blurModeValue);
      SubtitleBindings.setVisibleForPositionTab(sbPosition, tweak, toolOpen, blurModeValue);
    }
    // Everything in this block reads the tweak. It is rewritten only when the session, the view
    // model or a full invalidation bit is set.
    if ((dirtyFlags & 0xe000L) != 0L) {
      UiFilterBinder.updateSelectorIcon(ivHslColor1, tweak);
      UiFilterBinder.updateSelectorIcon(ivHslColor2, tweak);
      UiFilterBinder.updateSelectorIcon(ivHslColor3, tweak);
      UiFilterBinder.updateSelectorIcon(ivHslColor4, tweak);
      UiFilterBinder.updateSelectorIcon(ivHslColor5, tweak);
      UiFilterBinder.updateSelectorIcon(ivHslColor6, tweak);
      UiFilterBinder.updateSelectorIcon(ivHslColor7, tweak);
      TextViewBindingAdapter.setText(tvSubtitlesTitle, (CharSequence) tweakTitle);
      SubtitleBindings.setAmountText(tvBlurValue, tweak);
      UiFilterBinder.showWhenActive(clRatios, tweak);
      View color1View = this.tvColor1;
      // asFilterEffect is called again for each font button and for each size view, so a null
      // tweak or a non-text tweak falls to the null branches.
      TextOverlayEffect overlay1 = tweak != null ? tweak.asFilterEffect() : null;
      FontType color1;
      if (overlay1 != null) {
        color1 = overlay1.getFontType();
      } else {
        color1 = null;
      }
      // Font ordinals 0 to 3 map to tvColor1 to tvColor4, the four font buttons. The button whose
      // ordinal matches the overlay font gets the subtitles_color_5 drawable, and every other swatch, or
      // all of them when there is no overlay, gets a black background.
      if (color1 == null || color1.ordinal() != 0) {
        color1View.setBackgroundColor(ContextCompat.getColor(color1View.getContext(), R.color.black));
      } else {
        color1View.setBackground(ContextCompat.getDrawable(color1View.getContext(), R.drawable.subtitles_color_5));
      }
      View color2View = this.tvColor2;
      TextOverlayEffect overlay2 = tweak != null ? tweak.asFilterEffect() : null;
      FontType color2;
      if (overlay2 != null) {
        color2 = overlay2.getFontType();
      } else {
        color2 = null;
      }
      if (color2 == null || color2.ordinal() != 1) {
        color2View.setBackgroundColor(ContextCompat.getColor(color2View.getContext(), R.color.black));
      } else {
        color2View.setBackground(ContextCompat.getDrawable(color2View.getContext(), R.drawable.subtitles_color_5));
      }
      View color3View = this.tvColor3;
      TextOverlayEffect overlay3 = tweak != null ? tweak.asFilterEffect() : null;
      FontType color3;
      if (overlay3 != null) {
        color3 = overlay3.getFontType();
      } else {
        color3 = null;
      }
      if (color3 == null || color3.ordinal() != 2) {
        color3View.setBackgroundColor(ContextCompat.getColor(color3View.getContext(), R.color.black));
      } else {
        color3View.setBackground(ContextCompat.getDrawable(color3View.getContext(), R.drawable.subtitles_color_5));
      }
      View color4View = this.tvColor4;
      TextOverlayEffect overlay4 = tweak != null ? tweak.asFilterEffect() : null;
      FontType color4;
      if (overlay4 != null) {
        color4 = overlay4.getFontType();
      } else {
        color4 = null;
      }
      if (color4 == null || color4.ordinal() != 3) {
        color4View.setBackgroundColor(ContextCompat.getColor(color4View.getContext(), R.color.black));
      } else {
        color4View.setBackground(ContextCompat.getDrawable(color4View.getContext(), R.drawable.subtitles_color_5));
      }
      // The font size label shows size * 9 / 10 + 30 with two decimals; for example, size 40 gives
      // 36 + 30 = 66.00. Without an overlay, the earlier text is left in place. String.format
      // without a Locale uses the device default, so the decimal separator follows the device
      // setting.
      TextView fontSizeText = this.tvFontSizeValue;
      TextOverlayEffect overlay5 = tweak != null ? tweak.asFilterEffect() : null;
      if (overlay5 != null) {
        fontSizeText.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(overlay5.getSize() * 9.0F / 10.0F + 30.0F)}, 1)));
      }
      // Visibility for the intensity label is set first. The text is written next, whether or not
      // the label ends up hidden.
      UiFilterBinder.hideWhenActive((View) this.tvIntensityValue, tweak);
      TextView intensityText = this.tvIntensityValue;
      if (tweak instanceof CropTweak) {
        CropTweak cropTweak = (CropTweak) tweak;
        ValueEffect effect = cropTweak.getAdjustments();
        EffectType effectType = effect.getEffectType();
        // GRAIN and SHARPEN tweaks, FilterTweak and AdjustmentTweak show the value halved, so 80
        // gives 40. Other tweaks and ToneTweak show value - 50, so 0 gives -50, 50 gives 0 and
        // 100 gives 50. Any other tweak type leaves the previous text in place.
        if (effectType != EffectType.GRAIN && effectType != EffectType.SHARPEN) {
          intensityText.setText(String.valueOf(effect.getStrength() - 50));
        } else {
          intensityText.setText(String.valueOf(cropTweak.getAdjustments().getStrength() / 2));
        }
      } else if (tweak instanceof FilterTweak) {
        intensityText.setText(String.valueOf(((FilterTweak) tweak).getAdjustments().getStrength() / 2));
      } else if (tweak instanceof ToneTweak) {
        intensityText.setText(String.valueOf(((ToneTweak) tweak).getAdjustments().getStrength() - 50));
      } else if (tweak instanceof AdjustmentTweak) {
        intensityText.setText(String.valueOf(((AdjustmentTweak) tweak).getAdjustments().getStrength() / 2));
      }
      // The HSL, stop motion and intensity titles all show the same tweak name, which is null
      // unless the session bits triggered this pass.
      TextViewBindingAdapter.setText(this.tvHslTitle, (CharSequence) tweakTitle);
      UiFilterBinder.setHueText(this.tvHslHue, tweak);
      UiFilterBinder.setLuminanceText(this.tvHslLuminance, tweak);
      UiFilterBinder.setSaturationText(tvHslSaturation, tweak);
      UiFilterBinder.hideWhenActive((View) tvStopMotionSpeed, tweak);
      FilterBindings.setIntensityText(tvStopMotionSpeed, tweak);
      UiFilterBinder.hideWhenActive((View) tvStopMotionStep, tweak);
      FilterBindings.setContrastText(tvStopMotionStep, tweak);
      TextViewBindingAdapter.setText(tvStopMotionTitle, (CharSequence) tweakTitle);
      TextViewBindingAdapter.setText(tvIntensityTitle, (CharSequence) tweakTitle);
      SubtitleBindings.setSizeText(tvFontOptionValue, tweak);
      SubtitleBindings.setOpacityText(tvPositionValue, tweak);
      // cropImageView is shown and clCropImage hidden by the matching UiFilterBinder calls on the
      // same tweak, so the two trade places together.
      UiFilterBinder.showWhenActive(cropImageView, tweak);
      SubtitleBindings.setAmountProgress(sbBlur, tweak);
      ViewBindings.setProgress(sbCrop, tweak);
      // The font size bar gets the raw size truncated to int; for example, 40.7 becomes 40. The
      // label above shows the scaled value.
      SeekBar fontSizeBar = sbFontSize;
      TextOverlayEffect overlay6 = tweak != null ? tweak.asFilterEffect() : null;
      if (overlay6 != null) {
        fontSizeBar.setProgress((int) overlay6.getSize());
      }
      UiFilterBinder.setHueProgress(sbHslHue, tweak);
      UiFilterBinder.setLuminanceProgress(sbHslLuminance, tweak);
      UiFilterBinder.setSaturationProgress(sbHslSaturation, tweak);
      // sbIntensity and sbCrop both take their progress from ViewBindings.setProgress and share
      // progressListener.
      UiFilterBinder.hideWhenActive((View) this.sbIntensity, tweak);
      ViewBindings.setProgress(this.sbIntensity, tweak);
      UiFilterBinder.hideWhenActive((View) sbStopMotionSpeed, tweak);
      FilterBindings.setIntensityProgress(sbStopMotionSpeed, tweak);
      UiFilterBinder.hideWhenActive((View) sbStopMotionStep, tweak);
      FilterBindings.setContrastProgress(sbStopMotionStep, tweak);
      SubtitleBindings.setSizeProgress(this.sbFontOption, tweak);
      SubtitleBindings.setOpacityProgress(sbPosition, tweak);
      UiFilterBinder.hideWhenActive(clCropImage, tweak);
    }
    // saveFlags is the same 0xc2a0 mask that produced saveVisible, so the button is written only
    // when that value was actually computed.
    if (saveFlags != 0L) {
      ViewBindings.setVisible(ivSave, saveVisible);
    }
    // progressBar and vOverlay follow getCanRedo directly. onClick case 2 sets it to true before
    // starting a save.
    if ((dirtyFlags & 0xc200L) != 0L) {
      ViewBindings.setVisible(progressBar, canRedoUnboxed);
      ViewBindings.setVisible(vOverlay, canRedoUnboxed);
    }
    // Tab state is rewritten only when the blur mode, the view model or a full invalidation
    // changed the tab flags.
    if ((dirtyFlags & 0xc004L) != 0L) {
      SubtitleBindings.setSubtitleTabState(tvBlurTab, blurTabSelected);
      SubtitleBindings.setSubtitleTabState(tvFontTab, fontTabSelected);
      SubtitleBindings.setSubtitleTabState(tvPositionTab, positionTabSelected);
      SubtitleBindings.setSubtitleTabState(tvStyleTab, styleTabSelected);
    }
    if ((dirtyFlags & 0xc020L) != 0L) {
      ViewBindings.setVisible(tvStatus, statusVisible);
    }
    // Seek bar callbacks and the included layouts' view model are replaced only on a new view
    // model or a full invalidation. Each bar gets only a progress-changed callback, and with a
    // null view model every callback is null.
    if ((dirtyFlags & 0xc000L) != 0L) {
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbBlur, null, null, blurListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbCrop, null, null, progressListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbFontSize, null, null, fontSizeListener, null);
      framesLayout.setViewModel(viewModel);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbHslHue, null, null, hueListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbHslLuminance, null, null, luminanceListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbHslSaturation, null, null, saturationListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbIntensity, null, null, progressListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbStopMotionSpeed, null, null, speedListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbStopMotionStep, null, null, stepListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbFontOption, null, null, fontOptionListener, null);
      SeekBarBindingAdapter.setOnSeekBarChangeListener(sbPosition, null, null, positionListener, null);
      prismLayout.setViewModel(viewModel);
      shimmyLayout.setViewModel(viewModel);
    }
    // clFrames combines the tweak, toolOpen and the isCropping value.
    if ((dirtyFlags & 0xe088L) != 0L) {
      AdjustBindings.setVisibleIfEnabled(this.clFrames, tweak, toolOpen, framesEnabled);
    }
    if (effectsListFlags != 0L) {
      ViewBindings.setVisible(this.rvEffectPresets, effectsListVisible);
    }
    // The HSL, prism, stop motion and subtitle panels each combine the tweak with toolOpen; the
    // helper class chosen for each decides which tweak matches.
    if ((dirtyFlags & 0xe080L) != 0L) {
      UiFilterBinder.showIfEnabled(clHsl, tweak, toolOpen);
      FilterBindings.setVisibleIfPrism(clPrism, tweak, toolOpen);
      FilterBindings.setVisibleWhenEnabled(clStopMotion, tweak, toolOpen);
      SubtitleBindings.setVisibleIfSubtitlesEnabled(clSubtitles, tweak, toolOpen);
    }
    // clIntensity also takes the isCropping and isShimmy values, so it reacts to both sources.
    if ((dirtyFlags & 0xe488L) != 0L) {
      UiFilterBinder.showIfUnfiltered(clIntensity, tweak, toolOpen, framesEnabled, shimmyEnabled);
    }
    if ((dirtyFlags & 0xe480L) != 0L) {
      ShimmyBindings.setVisibleIfEnabledOrForced(clShimmy, tweak, toolOpen, shimmyEnabled);
    }
    if (effectSettingsFlags != 0L) {
      ViewBindings.setVisible(rvEffectOptions, effectSettingsVisible);
    }
    if (quickActionsFlags != 0L) {
      ViewBindings.setVisible(this.clQuickActions, quickActionsVisible);
    }
    // The included bindings run last, after setViewModel above, so they see the current view model
    // in the same pass.
    executeBindingsOn(framesLayout);
    executeBindingsOn(shimmyLayout);
    executeBindingsOn(prismLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 32768L;
    }
    framesLayout.invalidateAll();
    shimmyLayout.invalidateAll();
    prismLayout.invalidateAll();
    requestRebind();
  }

  /**
   * fieldId 0 is the data binding id for a change of the whole value. Any other id is ignored and
   * returns false, so no bit is set and no rebind is requested.
   */
  public final boolean onChangeEffectsListVisible(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x2, which no guard mask reads. The result still keeps hasPendingBindings true until the
   * next pass clears it.
   */
  public final boolean onChangeShimmyLayout(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x4, which recomputes the tab flags and reruns the SubtitleBindings visibility calls.
   */
  public final boolean onChangeBlurMode(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeFramesEnabled(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCropRatio(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x20, which reaches statusVisible, quick actions and the save button through the 0xc020,
   * 0xc120 and 0xc2a0 masks.
   */
  public final boolean onChangeModified(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeFramesLayout(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x80, which reaches most panel visibility calls and the crop and save tests.
   */
  public final boolean onChangeToolOpen(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x100, which reruns the tab and list visibility and the effects-dependent reads.
   */
  public final boolean onChangeLutSelection(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCanRedo(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeShimmyEnabled(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeEffectSettingsVisible(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangePrismLayout(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x2000, which rewrites every view in the tweak block and every panel visibility call that
   * takes the tweak.
   */
  public final boolean onChangeSelectedTweak(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores the view model, then sets 0x4000 so the next pass refetches every LiveData,
   * re-registers observers on the new instance, and reassigns seek bar callbacks and the included
   * view models. notifyPropertyChanged(1) informs observers of this binding, and requestRebind
   * schedules the pass.
   */
  public void setViewModel(final EditorViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (framesLayout.hasPendingBindings()) {
      return true;
    }
    if (shimmyLayout.hasPendingBindings()) {
      return true;
    }
    if (prismLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    framesLayout.setLifecycleOwner(lifecycleOwner);
    shimmyLayout.setLifecycleOwner(lifecycleOwner);
    prismLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(final int sourceId, final View callbackArg_0) {
    EditorViewModel viewModel;
    DustEffect rotatedEffect = null;
    switch (sourceId) {
      case 1: {
        viewModel = this.viewModel;
        // Posts a new OneShot wrapper to getTextEvent, so each click is a distinct event value for
        // observers.
        if ((viewModel != null ? true : false)) {
          viewModel.getTextEvent().setValue(new OneShot(""));
        }
        break;
      }
      case 2: {
        viewModel = this.viewModel;
        // The save runs only with a non-null item. getCanRedo is set to true first, which shows
        // progressBar and vOverlay on the next pass. After a 10 ms Single timer, which RxJava runs
        // on its computation scheduler by default, SaveItemAction receives the result.
        // SilentErrorHandler receives any error, and the subscription is added to the view model's
        // disposables.
        if ((viewModel != null ? true : false) && viewModel.item != null) {
          viewModel.getCanRedo().setValue(Boolean.valueOf(true));
          Single<Long> single = Single.timer(10L, TimeUnit.MILLISECONDS);
          SaveItemAction action0 = new SaveItemAction(viewModel);
          DisposableKt.addTo(SubscribersKt.subscribeBy(single, new SilentErrorHandler(viewModel), action0), viewModel.getDisposables());
        }
        break;
      }
      case 3: {
        viewModel = this.viewModel;
        // The font event fires only while currentTextAdjustments returns a value; otherwise the
        // click does nothing.
        if ((viewModel != null ? true : false) && viewModel.currentTextAdjustments() != null) {
          ExtensionsKt.emitUnit(viewModel.getFontEvent());
        }
        break;
      }
      case 4: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          ExtensionsKt.emitUnit(viewModel.getSubtitlesEvent());
        }
        break;
      }
      case 5: {
        viewModel = this.viewModel;
        // Cases 5 to 8 write the lut selection to LUTS, TWEAKS, DUST or EFFECTS. That trips slot 8
        // and redraws the tabs and lists on the next pass.
        if ((viewModel != null ? true : false)) {
          viewModel.getLutSelection().setValue(AdjustmentType.LUTS);
        }
        break;
      }
      case 6: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.getLutSelection().setValue(AdjustmentType.TWEAKS);
        }
        break;
      }
      case 7: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.getLutSelection().setValue(AdjustmentType.DUST);
        }
        break;
      }
      case 8: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.getLutSelection().setValue(AdjustmentType.EFFECTS);
        }
        break;
      }
      case 9: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          DustEffect duste = viewModel.getCurrentDusts();
          if ((duste != null ? true : false)) {
            // rotate by 90 degrees, wrapping back to 0 after 270
            duste.setCount(duste.getCount() + 90);
            if (duste.getCount() > 270) {
              duste.setCount(0);
            }
            // The viewport sizes are swapped only when isAutoApply is false; for example, a 1920
            // by 1080 source becomes 1080 by 1920. notifyDusts runs even when there is no current
            // dust.
            if (!viewModel.isAutoApply()) {
              rotatedEffect = duste;
            }
            if (rotatedEffect != null) {
              Size psrc = rotatedEffect.getViewportSrc();
              rotatedEffect.setViewportSrc(new Size(psrc.getHeight(), psrc.getWidth()));

              psrc = rotatedEffect.getViewportPreview();
              rotatedEffect.setViewportPreview(new Size(psrc.getHeight(), psrc.getWidth()));
            }
          }
          viewModel.notifyDusts();
        }
        break;
      }
      case 10: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          DustEffect dusth = viewModel.getCurrentDusts();
          if ((dusth != null ? true : false)) {
            // Toggles invert on the current dust. notifyDusts is called even when there is no
            // dust.
            dusth.setInvert(!dusth.getInvert());
          }
          viewModel.notifyDusts();
        }
        break;
      }
      case 11: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          DustEffect dustr = viewModel.getCurrentDusts();
          if ((dustr != null ? true : false)) {
            // Toggles reverse with the same notify behavior as invert.
            dustr.setReverse(!dustr.getReverse());
          }
          viewModel.notifyDusts();
        }
        break;
      }
      case 12: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          DustEffect dustl = viewModel.getCurrentDusts();
          if ((dustl != null ? true : false)) {
            // Unlike invert and reverse, loop calls notifyDusts only when a current dust exists.
            dustl.setLoop(!dustl.getLoop());
            viewModel.notifyDusts();
          }
        }
        break;
      }
      case 13: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          // ivCropCancel (13) calls applyAllEdits and ivCropApply (14) calls reloadSession. The
          // same pairing holds for the intensity (15, 16), stop motion (22, 23), HSL (24, 25) and
          // subtitles (33, 34) buttons.
          viewModel.applyAllEdits();
        }
        break;
      }
      case 14: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.reloadSession();
        }
        break;
      }
      case 15: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.applyAllEdits();
        }
        break;
      }
      case 16: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.reloadSession();
        }
        break;
      }
      case 17: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          // The five ratio buttons, cases 17 to 21, share one handler that receives the clicked
          // view.
          viewModel.onCropRatioSelected(callbackArg_0);
        }
        break;
      }
      case 18: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onCropRatioSelected(callbackArg_0);
        }
        break;
      }
      case 19: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onCropRatioSelected(callbackArg_0);
        }
        break;
      }
      case 20: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onCropRatioSelected(callbackArg_0);
        }
        break;
      }
      case 21: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onCropRatioSelected(callbackArg_0);
        }
        break;
      }
      case 22: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.applyAllEdits();
        }
        break;
      }
      case 23: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.reloadSession();
        }
        break;
      }
      case 24: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.applyAllEdits();
        }
        break;
      }
      case 25: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.reloadSession();
        }
        break;
      }
      case 26: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          // The seven HSL color buttons, cases 26 to 32, share onHslSelected with the clicked
          // view.
          viewModel.onHslSelected(callbackArg_0);
        }
        break;
      }
      case 27: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onHslSelected(callbackArg_0);
        }
        break;
      }
      case 28: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onHslSelected(callbackArg_0);
        }
        break;
      }
      case 29: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onHslSelected(callbackArg_0);
        }
        break;
      }
      case 30: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onHslSelected(callbackArg_0);
        }
        break;
      }
      case 31: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onHslSelected(callbackArg_0);
        }
        break;
      }
      case 32: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onHslSelected(callbackArg_0);
        }
        break;
      }
      case 33: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.applyAllEdits();
        }
        break;
      }
      case 34: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.reloadSession();
        }
        break;
      }
      case 35: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          // Cases 35 to 38 write the blur mode to BLUR, STYLE, FONT or POSITION. That trips slot 2
          // and updates the tab states and per-tab visibility.
          viewModel.getBlurMode().setValue(EditTool.BLUR);
        }
        break;
      }
      case 36: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.getBlurMode().setValue(EditTool.STYLE);
        }
        break;
      }
      case 37: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.getBlurMode().setValue(EditTool.FONT);
        }
        break;
      }
      case 38: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.getBlurMode().setValue(EditTool.POSITION);
        }
        break;
      }
      case 39: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          // tvColor1 to tvColor4 (cases 39 to 42) call onFontSelected. The font ordinal they match
          // against is drawn from the overlay in executeBindings.
          viewModel.onFontSelected(callbackArg_0);
        }
        break;
      }
      case 40: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onFontSelected(callbackArg_0);
        }
        break;
      }
      case 41: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onFontSelected(callbackArg_0);
        }
        break;
      }
      case 42: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onFontSelected(callbackArg_0);
        }
        break;
      }
      case 43: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          // ivStyle1 to ivStyle6 (cases 43 to 48) call onColorSelected with the clicked view.
          viewModel.onColorSelected(callbackArg_0);
        }
        break;
      }
      case 44: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onColorSelected(callbackArg_0);
        }
        break;
      }
      case 45: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onColorSelected(callbackArg_0);
        }
        break;
      }
      case 46: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onColorSelected(callbackArg_0);
        }
        break;
      }
      case 47: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onColorSelected(callbackArg_0);
        }
        break;
      }
      case 48: {
        viewModel = this.viewModel;
        if ((viewModel != null ? true : false)) {
          viewModel.onColorSelected(callbackArg_0);
        }
        break;
      }
    }
  }
}
