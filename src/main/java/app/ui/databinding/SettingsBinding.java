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

/**
 * Base binding for the settings layout. It holds image and text views, three seek bars, three
 * layouts and the EditorViewModel, which a subclass sets through setViewModel.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutFirst;

    @NonNull
    public final ConstraintLayout layoutSecond;

    @NonNull
    public final ConstraintLayout layoutThird;

    /**
     * Arguments are positional and many share a type, so a swapped pair compiles but binds the
     * wrong view. The guideline arguments, the divider, layoutSpareSix and layoutSpareSeven are
     * not kept.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth, ImageView ivFifth, ImageView ivSixth, ImageView ivSeventh, ImageView ivEighth, ImageView ivNinth, ImageView ivTenth, ImageView ivEleventh, ImageView ivTwelfth, ImageView ivThirteenth, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth, TextView guideline, TextView tvEighth, TextView tvSeventh, TextView guideline2, TextView tvTenth, TextView guideline3, TextView tvEleventh, TextView tvTwelfth, TextView tvThirteenth, View divider, ConstraintLayout layoutSpareSix, LinearLayout layoutSpareSeven, ConstraintLayout layoutFirst, SeekBar seekBarFirst, ConstraintLayout layoutSecond, SeekBar seekBarSecond, SeekBar seekBarThird, ConstraintLayout layoutThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.ivFifth = ivFifth;
        this.ivSixth = ivSixth;
        this.ivSeventh = ivSeventh;
        this.ivEighth = ivEighth;
        this.ivNinth = ivNinth;
        this.ivTenth = ivTenth;
        this.ivEleventh = ivEleventh;
        this.ivTwelfth = ivTwelfth;
        this.ivThirteenth = ivThirteenth;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        // There is no ninth text view field. In the argument list, tvEighth comes before
        // tvSeventh, and guideline2 sits between them and tvTenth.
        this.tvTenth = tvTenth;
        this.tvEleventh = tvEleventh;
        this.tvTwelfth = tvTwelfth;
        this.tvThirteenth = tvThirteenth;
        this.layoutFirst = layoutFirst;
        this.seekBarFirst = seekBarFirst;
        this.layoutSecond = layoutSecond;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.layoutThird = layoutThird;
    }

    /**
     * The parameter is declared nullable, so implementations must accept null.
     */
    public abstract void setViewModel(@Nullable EditorViewModel viewModel);

    @NonNull
    public final SeekBar seekBarFirst;

    @NonNull
    public final SeekBar seekBarSecond;

    @NonNull
    public final SeekBar seekBarThird;

    @NonNull
    public final ImageView ivFifth;

    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivFourth;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final ImageView ivSeventh;

    @NonNull
    public final ImageView ivSixth;

    @NonNull
    public final ImageView ivThird;

    @NonNull
    public final TextView tvEighth;

    @NonNull
    public final TextView tvEleventh;

    @NonNull
    public final TextView tvFifth;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvFourth;

    @NonNull
    public final TextView tvThirteenth;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvSeventh;

    @NonNull
    public final TextView tvSixth;

    @NonNull
    public final TextView tvTenth;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final ImageView ivEighth;

    @NonNull
    public final TextView tvTwelfth;

    @NonNull
    public final ImageView ivNinth;

    @NonNull
    public final ImageView ivTenth;

    /**
     * Null until setViewModel is called on the subclass.
     */
    public EditorViewModel viewModel;

    @NonNull
    public final ImageView ivEleventh;

    @NonNull
    public final ImageView ivTwelfth;

    @NonNull
    public final ImageView ivThirteenth;
}
