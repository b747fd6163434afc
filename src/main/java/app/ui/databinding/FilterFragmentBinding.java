package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.edit.main.EditorViewModel;

/**
 * Base for the filter screen's binding. It holds the layout's views and the EditorViewModel, and a
 * subclass implements setViewModel. Every view field is final, so it is fixed once the constructor
 * has run.
 */
public abstract class FilterFragmentBinding extends ViewDataBinding {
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
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final SeekBar seekBarEight;

    @NonNull
    public final SeekBar seekBarEleven;

    @NonNull
    public final SeekBar seekBarFive;

    @NonNull
    public final SeekBar seekBarFour;

    @NonNull
    public final SeekBar seekBarNine;

    @NonNull
    public final SeekBar seekBarOne;

    @NonNull
    public final SeekBar seekBarSeven;

    @NonNull
    public final SeekBar seekBarSix;

    @NonNull
    public final SeekBar seekBarTen;

    @NonNull
    public final SeekBar seekBarThirteen;

    @NonNull
    public final SeekBar seekBarThree;

    @NonNull
    public final SeekBar seekBarTwelve;

    @NonNull
    public final SeekBar seekBarTwo;

    @NonNull
    public final TextView tvEight;

    @NonNull
    public final TextView tvEighteen;

    @NonNull
    public final TextView tvEleven;

    @NonNull
    public final TextView tvFifteen;

    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvFourteen;

    @NonNull
    public final TextView tvNine;

    @NonNull
    public final TextView tvNineteen;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSeven;

    @NonNull
    public final TextView tvSeventeen;

    @NonNull
    public final TextView tvSix;

    @NonNull
    public final TextView tvSixteen;

    @NonNull
    public final TextView tvTen;

    @NonNull
    public final TextView tvThirteen;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwelve;

    @NonNull
    public final TextView tvTwenty;

    @NonNull
    public final TextView tvTwentyEight;

    @NonNull
    public final TextView tvTwentyFive;

    @NonNull
    public final TextView tvTwentyFour;

    @NonNull
    public final TextView tvTwentyNine;

    @NonNull
    public final TextView tvTwentyOne;

    @NonNull
    public final TextView tvTwentySeven;

    @NonNull
    public final TextView tvTwentySix;

    @NonNull
    public final TextView tvTwentyThree;

    @NonNull
    public final TextView tvTwentyTwo;

    @NonNull
    public final TextView tvTwo;

    /**
     * Written by the subclass's setViewModel. It is null until a view model is set and may be set
     * back to null.
     */
    public EditorViewModel viewModel;

    /**
     * Views arrive by position, and most neighbours share a type. Swapping two arguments still
     * compiles but binds the wrong view. The parameter order, not the field order above, is what
     * callers must follow.
     */
    public FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth,
                                 ImageView ivFifth, ImageView ivSixth, ImageView ivSeventh, TextView tvOne,
                                 TextView tvTwo, TextView tvThree, TextView tvFour, TextView tvFive, TextView tvSix,
                                 ConstraintLayout layoutOne, TextView tvSeven, TextView tvEight, TextView tvNine,
                                 TextView tvTen, TextView tvEleven, TextView tvTwelve, TextView tvThirteen,
                                 TextView tvFourteen, TextView tvFifteen, TextView tvSixteen, TextView tvSeventeen,
                                 TextView tvEighteen, TextView tvNineteen, TextView tvTwenty, TextView tvTwentyOne,
                                 TextView tvTwentyTwo, TextView tvTwentyThree, TextView tvTwentyFour,
                                 TextView tvTwentyFive, TextView tvTwentySix, TextView tvTwentySeven,
                                 TextView tvTwentyEight, TextView tvTwentyNine, View separator, SeekBar seekBarOne,
                                 SeekBar seekBarTwo, SeekBar seekBarThree, SeekBar seekBarFour, SeekBar seekBarFive,
                                 SeekBar seekBarSix, SeekBar seekBarSeven, SeekBar seekBarEight, SeekBar seekBarNine,
                                 SeekBar seekBarTen, SeekBar seekBarEleven, SeekBar seekBarTwelve,
                                 SeekBar seekBarThirteen, ConstraintLayout layoutTwo) {
        // The separator argument has no field in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.ivFifth = ivFifth;
        this.ivSixth = ivSixth;
        this.ivSeventh = ivSeventh;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        // layoutOne is passed mid-list, between tvSix and tvSeven, while layoutTwo comes last.
        // Assignments follow that parameter order, not a grouping by type.
        this.layoutOne = layoutOne;
        this.tvSeven = tvSeven;
        this.tvEight = tvEight;
        this.tvNine = tvNine;
        this.tvTen = tvTen;
        this.tvEleven = tvEleven;
        this.tvTwelve = tvTwelve;
        this.tvThirteen = tvThirteen;
        this.tvFourteen = tvFourteen;
        this.tvFifteen = tvFifteen;
        this.tvSixteen = tvSixteen;
        this.tvSeventeen = tvSeventeen;
        this.tvEighteen = tvEighteen;
        this.tvNineteen = tvNineteen;
        this.tvTwenty = tvTwenty;
        this.tvTwentyOne = tvTwentyOne;
        this.tvTwentyTwo = tvTwentyTwo;
        this.tvTwentyThree = tvTwentyThree;
        this.tvTwentyFour = tvTwentyFour;
        this.tvTwentyFive = tvTwentyFive;
        this.tvTwentySix = tvTwentySix;
        this.tvTwentySeven = tvTwentySeven;
        this.tvTwentyEight = tvTwentyEight;
        this.tvTwentyNine = tvTwentyNine;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
        this.seekBarFive = seekBarFive;
        this.seekBarSix = seekBarSix;
        this.seekBarSeven = seekBarSeven;
        this.seekBarEight = seekBarEight;
        this.seekBarNine = seekBarNine;
        this.seekBarTen = seekBarTen;
        this.seekBarEleven = seekBarEleven;
        this.seekBarTwelve = seekBarTwelve;
        this.seekBarThirteen = seekBarThirteen;
        this.layoutTwo = layoutTwo;
    }

    /**
     * The parameter is declared nullable, so implementations must accept null.
     */
    public abstract void setViewModel(@Nullable EditorViewModel viewModel);
}
