/*
 * Declares the fields of an editing settings panel and the view-model slot that its concrete
 * binding fills. The constructor receives the mapped views in the subclass's order. It copies them
 * into final fields whose names often differ from their parameters and types. setViewModel is left
 * to the subclass.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.edit.main.EditorViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mboundView19;

    @NonNull
    public final ConstraintLayout mboundView6;

    @NonNull
    public final ConstraintLayout vgContent;

    /**
     * Every subclass must call this, the only constructor. Several parameters are typed
     * differently from what their names suggest; for example, the guideline parameters are
     * TextViews, so moving one shifts views silently.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth, ImageView ivFifth, ImageView ivSixth, ImageView ivSeventh, ImageView ivEighth, ImageView ivNinth, ImageView ivTenth, ImageView ivEleventh, ImageView ivTwelfth, ImageView ivThirteenth, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth, TextView guideline, TextView tvEighth, TextView tvSeventh, TextView guideline2, TextView tvTenth, TextView guideline3, TextView tvEleventh, TextView tvTwelfth, TextView tvThirteenth, View divider, ConstraintLayout layoutSpareSix, LinearLayout layoutSpareSeven, ConstraintLayout layoutFirst, SeekBar seekBarFirst, ConstraintLayout layoutSecond, SeekBar seekBarSecond, SeekBar seekBarThird, ConstraintLayout layoutThird) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first five images become the ratio icons, in the order 1x1, 16x9, 4x5, 5x4, 9x16.
        // ivSixth becomes btnApplyAll and ivEighth becomes btnReload, placed among the rotate
        // icons.
        this.ivRatio1x1 = ivFirst;
        this.ivRatio16x9 = ivSecond;
        this.ivRatio4x5 = ivThird;
        this.ivRatio5x4 = ivFourth;
        this.ivRatio9x16 = ivFifth;
        this.btnApplyAll = ivSixth;
        this.ivShimmyRotate5 = ivSeventh;
        this.btnReload = ivEighth;
        this.ivShimmyRotate10 = ivNinth;
        this.ivShimmyRotate9 = ivTenth;
        this.ivShimmyRotate6 = ivEleventh;
        this.ivShimmyRotate7 = ivTwelfth;
        this.ivShimmyRotate8 = ivThirteenth;
        // btnReset holds a TextView, the first TextView argument.
        this.btnReset = tvFirst;
        this.tvRatio1x1 = tvSecond;
        this.tvRatio16x9 = tvThird;
        this.tvRatio4x5 = tvFourth;
        this.tvRatio5x4 = tvFifth;
        this.tvRatio9x16 = tvSixth;
        // tvName and tvBrightness come from tvSeventh and tvEighth, which the parameter list gives
        // in reverse order.
        this.tvName = tvSeventh;
        this.tvBrightness = tvEighth;
        // tvDistance, tvSpeed, tvCropSettings and tvApply take tvTenth through tvThirteenth, with
        // guideline3 sitting between tvTenth and tvEleventh in the list.
        this.tvDistance = tvTenth;
        this.tvSpeed = tvEleventh;
        this.tvCropSettings = tvTwelfth;
        this.tvApply = tvThirteenth;
        // mboundView19 and mboundView6 are layoutFirst and layoutSecond; their numbers do not
        // match argument positions.
        this.mboundView19 = layoutFirst;
        // The three seek bars are interleaved with layoutSecond in the parameter list: sbAmount
        // comes before it, and sbSoftness and sbSpeed come after.
        this.sbAmount = seekBarFirst;
        this.mboundView6 = layoutSecond;
        this.sbSoftness = seekBarSecond;
        this.sbSpeed = seekBarThird;
        this.vgContent = layoutThird;
    }

    public abstract void setViewModel(@Nullable EditorViewModel viewModel);

    @NonNull
    public final SeekBar sbAmount;

    @NonNull
    public final SeekBar sbSoftness;

    @NonNull
    public final SeekBar sbSpeed;

    @NonNull
    public final ImageView ivRatio9x16;

    @NonNull
    public final ImageView ivRatio1x1;

    @NonNull
    public final ImageView ivRatio5x4;

    @NonNull
    public final ImageView ivRatio16x9;

    @NonNull
    public final ImageView ivShimmyRotate5;

    @NonNull
    public final ImageView btnApplyAll;

    @NonNull
    public final ImageView ivRatio4x5;

    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvRatio5x4;

    @NonNull
    public final TextView btnReset;

    @NonNull
    public final TextView tvRatio4x5;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvRatio1x1;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRatio9x16;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvRatio16x9;

    @NonNull
    public final ImageView btnReload;

    @NonNull
    public final TextView tvCropSettings;

    @NonNull
    public final ImageView ivShimmyRotate10;

    @NonNull
    public final ImageView ivShimmyRotate9;

    /**
     * Not assigned here, so it stays null until a subclass or caller writes it.
     */
    public EditorViewModel viewModel;

    @NonNull
    public final ImageView ivShimmyRotate6;

    @NonNull
    public final ImageView ivShimmyRotate7;

    @NonNull
    public final ImageView ivShimmyRotate8;
}
