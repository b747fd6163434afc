/*
 * Gathers the views of one layout into public final fields so other code can reach each view
 * directly. It also holds three nested bindings for included layouts and a mutable viewModel slot.
 * The constructor is the only place these fields are filled: it receives every view by position
 * and stores each in a field in parameter order. It also links each non-null nested binding to
 * this one through setContainedBinding. No rebinding logic lives here, so a subclass has to pass
 * the views to this constructor and implement ViewDataBinding's abstract methods.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.edit.main.EditorViewModel;
import org.jalrovan.gpu_video.gpu.egl.filter_custom.SubtitlesTextView;
import org.jalrovan.presentation.widgets.simplecropview.CropImageView;

/**
 * Declared abstract and defines none of ViewDataBinding's abstract methods, such as
 * executeBindings, setVariable or onFieldChange, so it can only be used through a subclass that
 * implements them.
 */
public abstract class EditorBinding extends ViewDataBinding {

    /**
     * Set from imageView1. The ImageView fields from here through ivSubtitlesApply take imageView1
     * to imageView36 one for one, in declaration order. Inserting a view therefore means shifting
     * every later parameter and assignment together.
     */
    public final ImageView ivClose;

    /**
     * ivRatio1x1 to ivRatio9x16 take imageView2 to imageView6. Their TextView counterparts,
     * tvRatio1x1 to tvRatio9x16, take textView4 to textView8 in the same order, so an icon and its
     * label hold the same position in both runs.
     */
    public final ImageView ivRatio1x1;

    public final ImageView ivRatio16x9;

    public final ImageView ivRatio4x5;

    public final ImageView ivRatio5x4;

    public final ImageView ivRatio9x16;

    /**
     * ivLoop, ivInvert, ivReverse and ivRotate take imageView7 to imageView10, in that order.
     */
    public final ImageView ivLoop;

    public final ImageView ivInvert;

    public final ImageView ivReverse;

    public final ImageView ivRotate;

    /**
     * The crop pair takes imageView11 and imageView12, cancel before apply. Every later cancel and
     * apply pair also puts cancel first. Only the intensity pair is split apart, with the HSL pair
     * in between.
     */
    public final ImageView ivCropCancel;

    public final ImageView ivCropApply;

    /**
     * Set from imageView13. The list field rvDust comes from recyclerView1, the first RecyclerView
     * parameter.
     */
    public final ImageView ivDustTab;

    /**
     * ivStyle1 to ivStyle6 take imageView14 to imageView19.
     */
    public final ImageView ivStyle1;

    public final ImageView ivStyle2;

    public final ImageView ivStyle3;

    public final ImageView ivStyle4;

    public final ImageView ivStyle5;

    public final ImageView ivStyle6;

    /**
     * ivHslColor1 to ivHslColor7 take imageView20 to imageView26, the longest unbroken run of
     * same-typed fields in this class.
     */
    public final ImageView ivHslColor1;

    public final ImageView ivHslColor2;

    public final ImageView ivHslColor3;

    public final ImageView ivHslColor4;

    public final ImageView ivHslColor5;

    public final ImageView ivHslColor6;

    public final ImageView ivHslColor7;

    /**
     * Set from imageView27, while ivIntensityApply takes imageView30. The HSL cancel and apply
     * fields, from imageView28 and imageView29, sit between the two intensity fields in both the
     * declarations and the parameters.
     */
    public final ImageView ivIntensityCancel;

    public final ImageView ivHslCancel;

    public final ImageView ivHslApply;

    public final ImageView ivIntensityApply;

    /**
     * ivStopMotionCancel and ivStopMotionApply take imageView31 and imageView32.
     */
    public final ImageView ivStopMotionCancel;

    public final ImageView ivStopMotionApply;

    /**
     * ivLutsTab and ivSave take imageView33 and imageView34.
     */
    public final ImageView ivLutsTab;

    public final ImageView ivSave;

    /**
     * ivSubtitlesCancel and ivSubtitlesApply take imageView35 and imageView36.
     */
    public final ImageView ivSubtitlesCancel;

    public final ImageView ivSubtitlesApply;

    /**
     * Set from textView1. That parameter is passed between imageView36 and imageView37, so it is
     * the one TextView that comes before progressBar in the parameter list.
     */
    public final TextView tvSubtitlesTitle;

    /**
     * ivTweaksTab and ivEffectsTab take imageView37 and imageView38, closing the ImageView fields.
     */
    public final ImageView ivTweaksTab;

    public final ImageView ivEffectsTab;

    /**
     * Assigned from the parameter of the same name; it is the only ProgressBar field here.
     */
    public final ProgressBar progressBar;

    /**
     * tvBlurLabel and tvBlurValue take textView2 and textView3. From here on, each TextView field
     * takes the next numbered textView parameter in declaration order, ending with tvStatus at
     * textView35.
     */
    public final TextView tvBlurLabel;

    public final TextView tvBlurValue;

    public final TextView tvRatio1x1;

    public final TextView tvRatio16x9;

    public final TextView tvRatio4x5;

    public final TextView tvRatio5x4;

    public final TextView tvRatio9x16;

    /**
     * The first of twelve ConstraintLayout fields, taken from constraintLayout1. The other eleven
     * take constraintLayout2 to constraintLayout12 in declaration order, ending with
     * clQuickActions.
     */
    public final ConstraintLayout clRatios;

    /**
     * tvColor1 to tvColor4 take textView9 to textView12.
     */
    public final TextView tvColor1;

    public final TextView tvColor2;

    public final TextView tvColor3;

    public final TextView tvColor4;

    /**
     * tvStyleLabel takes textView13. The font size label and value take textView14 and textView15,
     * and tvIntensityValue takes textView16.
     */
    public final TextView tvStyleLabel;

    public final TextView tvFontSizeLabel;

    public final TextView tvFontSizeValue;

    public final TextView tvIntensityValue;

    /**
     * tvHslTitle, tvHslHue, tvHslLuminance and tvHslSaturation take textView17 to textView20. The
     * seek bars sbHslHue, sbHslLuminance and sbHslSaturation take seekBar4 to seekBar6 in the same
     * hue, luminance, saturation order.
     */
    public final TextView tvHslTitle;

    public final TextView tvHslHue;

    public final TextView tvHslLuminance;

    public final TextView tvHslSaturation;

    /**
     * The speed and step texts take textView21 and textView22, in the same order as
     * sbStopMotionSpeed and sbStopMotionStep at seekBar8 and seekBar9. The title follows at
     * textView23.
     */
    public final TextView tvStopMotionSpeed;

    public final TextView tvStopMotionStep;

    public final TextView tvStopMotionTitle;

    /**
     * tvIntensityTitle takes textView24. The font option and position label and value pairs take
     * textView25 to textView28.
     */
    public final TextView tvIntensityTitle;

    public final TextView tvFontOptionLabel;

    public final TextView tvFontOptionValue;

    public final TextView tvPositionLabel;

    public final TextView tvPositionValue;

    /**
     * The only field of type SubtitlesTextView, taken from the parameter subtitlesTextView, which
     * is passed between textView28 and textView29.
     */
    public final SubtitlesTextView tvSubtitles;

    /**
     * tvStyleValue takes textView29. Then tvBlurTab, tvFontTab, tvPositionTab and tvStyleTab take
     * textView30 to textView33.
     */
    public final TextView tvStyleValue;

    public final TextView tvBlurTab;

    public final TextView tvFontTab;

    public final TextView tvPositionTab;

    public final TextView tvStyleTab;

    /**
     * tvSubtitlesAction and tvStatus take textView34 and textView35, the last numbered TextView
     * parameters.
     */
    public final TextView tvSubtitlesAction;

    public final TextView tvStatus;

    public final CropImageView cropImageView;

    /**
     * The first of eleven SeekBar fields. Each takes the next seekBar parameter in declaration
     * order, from sbBlur at seekBar1 to sbPosition at seekBar11.
     */
    public final SeekBar sbBlur;

    /**
     * Typed as a plain View and assigned from the parameter named separatorView.
     */
    public final View vOverlay;

    public final SeekBar sbCrop;

    /**
     * The first of six RecyclerView fields, which take recyclerView1 to recyclerView6 in
     * declaration order, ending with rvTweaks.
     */
    public final RecyclerView rvDust;

    public final ConstraintLayout clCrop;

    public final RecyclerView rvEffects;

    public final SeekBar sbFontSize;

    /**
     * A nested binding for an included layout rather than a view. The constructor registers it
     * through setContainedBinding only when it is non-null; otherwise the field simply holds null.
     */
    public final FilterFragmentBinding framesLayout;

    public final ConstraintLayout clFrames;

    public final RecyclerView rvEffectPresets;

    public final ConstraintLayout clHsl;

    public final SeekBar sbHslHue;

    public final SeekBar sbHslLuminance;

    public final SeekBar sbHslSaturation;

    public final SeekBar sbIntensity;

    public final SeekBar sbStopMotionSpeed;

    public final SeekBar sbStopMotionStep;

    public final ConstraintLayout clIntensity;

    public final RecyclerView rvLuts;

    public final SeekBar sbFontOption;

    public final SeekBar sbPosition;

    /**
     * A nested FilterItemBaseBinding, stored and linked under the same null rule as framesLayout.
     */
    public final FilterItemBaseBinding prismLayout;

    public final ConstraintLayout clPrism;

    public final ConstraintLayout clRoot;

    /**
     * A nested SettingsBinding, the third nested binding, handled like the other two.
     */
    public final SettingsBinding shimmyLayout;

    public final ConstraintLayout clShimmy;

    public final RecyclerView rvEffectOptions;

    public final ConstraintLayout clStopMotion;

    public final ConstraintLayout clCropImage;

    public final ConstraintLayout clSubtitles;

    public final ConstraintLayout clQuickActions;

    public final RecyclerView rvTweaks;

    /**
     * The only field the constructor never assigns and the only one that is not final, so it stays
     * null until something sets it.
     */
    public EditorViewModel viewModel;

    /**
     * Every view arrives by position and fills a fixed field. Swapping two arguments of the same
     * type would still compile, but it would bind the wrong view, so callers must keep exactly
     * this order.
     */
    public EditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, EditText editText, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4
        , ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9
        , ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14
        , ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19
        , ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24
        , ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29
        , ImageView imageView30, ImageView imageView31, ImageView imageView32, ImageView imageView33, ImageView imageView34
        , ImageView imageView35, ImageView imageView36, TextView textView1, ImageView imageView37, ImageView imageView38
        , ProgressBar progressBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6
        , TextView textView7, TextView textView8, ConstraintLayout constraintLayout1, TextView textView9, TextView textView10, TextView textView11
        , TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16
        , TextView unboundTextView1, TextView unboundTextView2, TextView textView17, TextView textView18
        , TextView unboundTextView3, TextView textView19, TextView unboundTextView4, TextView textView20
        , TextView unboundTextView5, TextView textView21, TextView unboundTextView6, TextView textView22
        , TextView unboundTextView7, TextView textView23, TextView textView24, TextView textView25, TextView textView26
        , TextView textView27, TextView textView28, SubtitlesTextView subtitlesTextView
        , TextView textView29, TextView textView30, TextView textView31, TextView textView32, TextView textView33
        , TextView unboundTextView8, TextView textView34, TextView textView35, View unboundView1, View unboundView2
        , CropImageView cropImageView, View unboundView3, View unboundView4, View unboundView5, View unboundView6
        , View unboundView7, View unboundView8, View unboundView9, View unboundView10, View unboundView11, View unboundView12
        , SeekBar seekBar1, View separatorView, SeekBar seekBar2, RecyclerView recyclerView1
        , ConstraintLayout constraintLayout2, RecyclerView recyclerView2, SeekBar seekBar3, FilterFragmentBinding filterFragmentBinding, ConstraintLayout constraintLayout3
        , RecyclerView recyclerView3, ConstraintLayout constraintLayout4, SeekBar seekBar4, SeekBar seekBar5, SeekBar seekBar6
        , SeekBar seekBar7, SeekBar seekBar8, SeekBar seekBar9, ConstraintLayout constraintLayout5, RecyclerView recyclerView4
        , SeekBar seekBar10, SeekBar seekBar11, FrameLayout frameLayout, FilterItemBaseBinding filterItemBinding, ConstraintLayout constraintLayout6
        , ConstraintLayout constraintLayout7, SettingsBinding settingsBinding, ConstraintLayout constraintLayout8, RecyclerView recyclerView5
        , ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ConstraintLayout unboundLayout, ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12
        , RecyclerView recyclerView6
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged. It has to cover every local
        // observable id a subclass registers; GalleryBinding, for example, passes 4 for ids 0 to
        // 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = imageView1;
        this.ivRatio1x1 = imageView2;
        this.ivRatio16x9 = imageView3;
        this.ivRatio4x5 = imageView4;
        this.ivRatio5x4 = imageView5;
        this.ivRatio9x16 = imageView6;
        this.ivLoop = imageView7;
        this.ivInvert = imageView8;
        this.ivReverse = imageView9;
        this.ivRotate = imageView10;
        this.ivCropCancel = imageView11;
        this.ivCropApply = imageView12;
        this.ivDustTab = imageView13;
        this.ivStyle1 = imageView14;
        this.ivStyle2 = imageView15;
        this.ivStyle3 = imageView16;
        this.ivStyle4 = imageView17;
        this.ivStyle5 = imageView18;
        this.ivStyle6 = imageView19;
        this.ivHslColor1 = imageView20;
        this.ivHslColor2 = imageView21;
        this.ivHslColor3 = imageView22;
        this.ivHslColor4 = imageView23;
        this.ivHslColor5 = imageView24;
        this.ivHslColor6 = imageView25;
        this.ivHslColor7 = imageView26;
        this.ivIntensityCancel = imageView27;
        this.ivHslCancel = imageView28;
        this.ivHslApply = imageView29;
        this.ivIntensityApply = imageView30;
        this.ivStopMotionCancel = imageView31;
        this.ivStopMotionApply = imageView32;
        this.ivLutsTab = imageView33;
        this.ivSave = imageView34;
        this.ivSubtitlesCancel = imageView35;
        this.ivSubtitlesApply = imageView36;
        this.tvSubtitlesTitle = textView1;
        this.ivTweaksTab = imageView37;
        this.ivEffectsTab = imageView38;
        this.progressBar = progressBar;
        this.tvBlurLabel = textView2;
        this.tvBlurValue = textView3;
        this.tvRatio1x1 = textView4;
        this.tvRatio16x9 = textView5;
        this.tvRatio4x5 = textView6;
        this.tvRatio5x4 = textView7;
        this.tvRatio9x16 = textView8;
        this.clRatios = constraintLayout1;
        this.tvColor1 = textView9;
        this.tvColor2 = textView10;
        this.tvColor3 = textView11;
        this.tvColor4 = textView12;
        this.tvStyleLabel = textView13;
        this.tvFontSizeLabel = textView14;
        this.tvFontSizeValue = textView15;
        this.tvIntensityValue = textView16;
        this.tvHslTitle = textView17;
        this.tvHslHue = textView18;
        this.tvHslLuminance = textView19;
        this.tvHslSaturation = textView20;
        this.tvStopMotionSpeed = textView21;
        this.tvStopMotionStep = textView22;
        this.tvStopMotionTitle = textView23;
        this.tvIntensityTitle = textView24;
        this.tvFontOptionLabel = textView25;
        this.tvFontOptionValue = textView26;
        this.tvPositionLabel = textView27;
        this.tvPositionValue = textView28;
        this.tvSubtitles = subtitlesTextView;
        this.tvStyleValue = textView29;
        this.tvBlurTab = textView30;
        this.tvFontTab = textView31;
        this.tvPositionTab = textView32;
        this.tvStyleTab = textView33;
        this.tvSubtitlesAction = textView34;
        this.tvStatus = textView35;
        this.cropImageView = cropImageView;
        this.sbBlur = seekBar1;
        this.vOverlay = separatorView;
        this.sbCrop = seekBar2;
        this.rvDust = recyclerView1;
        this.clCrop = constraintLayout2;
        this.rvEffects = recyclerView2;
        this.sbFontSize = seekBar3;
        this.framesLayout = filterFragmentBinding;
        // included bindings point back to this containing binding
        if (filterFragmentBinding != null) {
            setContainedBinding(filterFragmentBinding);
        }
        this.clFrames = constraintLayout3;
        this.rvEffectPresets = recyclerView3;
        this.clHsl = constraintLayout4;
        this.sbHslHue = seekBar4;
        this.sbHslLuminance = seekBar5;
        this.sbHslSaturation = seekBar6;
        this.sbIntensity = seekBar7;
        this.sbStopMotionSpeed = seekBar8;
        this.sbStopMotionStep = seekBar9;
        this.clIntensity = constraintLayout5;
        this.rvLuts = recyclerView4;
        this.sbFontOption = seekBar10;
        this.sbPosition = seekBar11;
        this.prismLayout = filterItemBinding;
        // Same rule as for framesLayout: a null include is stored as null and never linked.
        if (filterItemBinding != null) {
            setContainedBinding(filterItemBinding);
        }
        this.clPrism = constraintLayout6;
        this.clRoot = constraintLayout7;
        this.shimmyLayout = settingsBinding;
        // The last of the three nested bindings, linked only when non-null.
        if (settingsBinding != null) {
            setContainedBinding(settingsBinding);
        }
        this.clShimmy = constraintLayout8;
        this.rvEffectOptions = recyclerView5;
        this.clStopMotion = constraintLayout9;
        this.clCropImage = constraintLayout10;
        this.clSubtitles = constraintLayout11;
        this.clQuickActions = constraintLayout12;
        this.rvTweaks = recyclerView6;
    }
}
