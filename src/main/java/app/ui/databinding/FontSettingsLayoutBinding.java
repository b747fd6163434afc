/*
 * Holds typed references to the views of a font settings panel, plus one StickerEditorViewModel
 * slot, for a subclass to fill in and bind. A subclass finds the views in the inflated layout and
 * passes them to the constructor in a fixed parameter order. The constructor copies a subset of
 * them into public final fields, which stay fixed for the binding's life. Callers set the view
 * model through setViewModel, whose body lives in the subclass, and they read the view fields
 * directly, for example to attach an adapter to rvFontColors.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.template.picker.StickerEditorViewModel;

/**
 * Abstract because setViewModel and all rebind logic belong to the subclass; this class fixes only
 * the field set and the constructor shape that the subclass must call.
 */
public abstract class FontSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFontBack;

  @NonNull
  public final ImageView ivFontForward;

  @NonNull
  public final ImageView ivFontPreview;

  @NonNull
  public final RecyclerView rvFontColors;

  @NonNull
  public final ImageView ivFontAction;

  @NonNull
  public final TextView tvFontLabel;

  @NonNull
  public final TextView tvFontValue;

  @NonNull
  public final TextView tvFontOption1;

  @NonNull
  public final TextView tvFontOption2;

  @NonNull
  public final TextView tvFontOption3;

  @NonNull
  public final TextView tvFontOption4;

  @NonNull
  public final TextView tvFontOption5;

  @NonNull
  public final TextView tvFontOption6;

  @NonNull
  public final TextView tvFontOption7;

  @NonNull
  public final TextView tvFontOption8;

  @NonNull
  public final TextView tvFontOption9;

  @NonNull
  public final TextView tvFontOption10;

  @NonNull
  public final TextView tvFontOption11;

  @NonNull
  public final TextView tvFontOption12;

  @NonNull
  public final TextView tvFontOption13;

  @NonNull
  public final TextView tvFontOption14;

  @NonNull
  public final TextView tvFontOption15;

  @NonNull
  public final TextView tvFontOption16;

  @NonNull
  public final TextView tvFontOption17;

  @NonNull
  public final TextView tvFontOption18;

  @NonNull
  public final ImageView ivFontOption;

  @NonNull
  public final ConstraintLayout clFontRoot;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final SeekBar sbFontSpacing;

  @NonNull
  public final SeekBar sbLineSpacing;

  /**
   * Latest model passed to setViewModel, null until one is set; the subclass reads it both when
   * binding and when handling clicks.
   */
  public StickerEditorViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes its resolved views. Many
   * parameters share a type, so a swapped argument still compiles and binds the wrong view.
   * _localFieldCount is the number of observable sources the subclass tracks.
   */
  public FontSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineVer1, ImageView ivAlignmentBack, ImageView ivAlignmentForward,
      ImageView ivAlignmentPreview, RecyclerView rvFontColors, ImageView ivFontAction,
      TextView tvFontLabel, TextView tvFontValue, TextView tvFontOption1,
      TextView tvFontOption2, TextView tvFontOption3, TextView tvFontOption4,
      TextView tvFontOption5, TextView tvFontOption6, TextView tvFontOption7,
      TextView tvFontOption8, TextView tvFontOption9, TextView tvFontOption10,
      TextView tvFontOption11, TextView tvFontOption12, TextView tvFontOption13,
      TextView tvFontOption14, TextView tvFontOption15, TextView tvFontOption16,
      TextView tvFontOption17, TextView tvFontOption18, ImageView ivFontOption,
      TextView tvEdittextTitle, TextView tvFontSizeLabel1, TextView tvFontSizeLabel2,
      ImageView tvFontSpacingLabel, TextView tvFontSpacingLabel1,
      TextView tvFontSpacingLabel2, ImageView tvLineSpacingLabel, View vLineSpacingBottom,
      View vLineSpacingTop, ConstraintLayout clFontRoot, HorizontalScrollView vgEdittextFontsRoot,
      SeekBar sbFontSize, SeekBar sbFontSpacing, SeekBar sbLineSpacing) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three alignment-named parameters become the ivFont back, forward and preview fields, and
    // the subclass attaches its alignment clicks to these fields.
    this.ivFontBack = ivAlignmentBack;
    this.ivFontForward = ivAlignmentForward;
    this.ivFontPreview = ivAlignmentPreview;
    this.rvFontColors = rvFontColors;
    this.ivFontAction = ivFontAction;
    this.tvFontLabel = tvFontLabel;
    this.tvFontValue = tvFontValue;
    this.tvFontOption1 = tvFontOption1;
    this.tvFontOption2 = tvFontOption2;
    this.tvFontOption3 = tvFontOption3;
    this.tvFontOption4 = tvFontOption4;
    this.tvFontOption5 = tvFontOption5;
    this.tvFontOption6 = tvFontOption6;
    this.tvFontOption7 = tvFontOption7;
    this.tvFontOption8 = tvFontOption8;
    this.tvFontOption9 = tvFontOption9;
    this.tvFontOption10 = tvFontOption10;
    this.tvFontOption11 = tvFontOption11;
    this.tvFontOption12 = tvFontOption12;
    this.tvFontOption13 = tvFontOption13;
    this.tvFontOption14 = tvFontOption14;
    this.tvFontOption15 = tvFontOption15;
    this.tvFontOption16 = tvFontOption16;
    this.tvFontOption17 = tvFontOption17;
    this.tvFontOption18 = tvFontOption18;
    this.ivFontOption = ivFontOption;
    this.clFontRoot = clFontRoot;
    this.sbFontSize = sbFontSize;
    this.sbFontSpacing = sbFontSpacing;
    this.sbLineSpacing = sbLineSpacing;
  }

  /**
   * In FontSettingsLayoutBindingImpl this stores the model, marks it dirty and schedules a rebind;
   * null is accepted, and null settings are then bound.
   */
  public abstract void setViewModel(@Nullable StickerEditorViewModel viewModel);
}
