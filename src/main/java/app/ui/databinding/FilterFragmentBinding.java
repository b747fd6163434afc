/*
 * Declares the view fields of a filter panel layout and the view-model slot that its concrete
 * binding fills. A subclass maps the inflated views and passes them to the constructor. The
 * constructor copies them one by one into final fields whose names do not follow the parameter
 * names. setViewModel is left to the subclass, and this class evaluates no expressions itself.
 */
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

public abstract class FilterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCrop5;

    @NonNull
    public final ImageView ivCrop1;

    @NonNull
    public final ImageView ivCrop4;

    @NonNull
    public final ImageView ivCrop2;

    @NonNull
    public final ImageView ivCrop7;

    @NonNull
    public final ImageView ivCrop6;

    @NonNull
    public final ImageView ivCrop3;

    /**
     * Passed as layoutOne, the ConstraintLayout that sits between the crop labels and the level
     * labels in the parameter list.
     */
    @NonNull
    public final ConstraintLayout clPanel;

    /**
     * Despite its tv prefix, this field holds a ConstraintLayout, taken from the last constructor
     * argument.
     */
    @NonNull
    public final ConstraintLayout tvLevel21;

    /**
     * The seek bar fields are declared out of numeric order, but the constructor assigns each one
     * by number.
     */
    @NonNull
    public final SeekBar sbLevel8;

    @NonNull
    public final SeekBar sbLevel11;

    @NonNull
    public final SeekBar sbLevel5;

    @NonNull
    public final SeekBar sbLevel4;

    @NonNull
    public final SeekBar sbLevel9;

    @NonNull
    public final SeekBar sbLevel1;

    @NonNull
    public final SeekBar sbLevel7;

    @NonNull
    public final SeekBar sbLevel6;

    @NonNull
    public final SeekBar sbLevel10;

    @NonNull
    public final SeekBar sbLevel13;

    @NonNull
    public final SeekBar sbLevel3;

    @NonNull
    public final SeekBar sbLevel12;

    @NonNull
    public final SeekBar sbLevel2;

    @NonNull
    public final TextView tvLevel2;

    @NonNull
    public final TextView tvLevel12;

    @NonNull
    public final TextView tvLevel5;

    @NonNull
    public final TextView tvLevel9;

    @NonNull
    public final TextView tvCropLabel4;

    @NonNull
    public final TextView tvCropLabel3;

    @NonNull
    public final TextView tvLevel8;

    @NonNull
    public final TextView tvLevel3;

    @NonNull
    public final TextView tvLevel13;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvLevel1;

    @NonNull
    public final TextView tvLevel11;

    @NonNull
    public final TextView tvCropLabel5;

    @NonNull
    public final TextView tvLevel10;

    @NonNull
    public final TextView tvLevel4;

    @NonNull
    public final TextView tvLevel7;

    @NonNull
    public final TextView tvCropLabel2;

    @NonNull
    public final TextView tvLevel6;

    @NonNull
    public final TextView tvLevel14;

    @NonNull
    public final TextView tvStyle;

    @NonNull
    public final TextView tvLevel19;

    @NonNull
    public final TextView tvLevel18;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvLevel15;

    /**
     * Holds a TextView, passed as tvTwentySeven, not an image view.
     */
    @NonNull
    public final TextView ivCropAction;

    @NonNull
    public final TextView tvLevel20;

    @NonNull
    public final TextView tvLevel17;

    @NonNull
    public final TextView tvLevel16;

    @NonNull
    public final TextView tvCropLabel1;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass or caller writes it;
     * setViewModel is the declared way in.
     */
    public EditorViewModel viewModel;

    /**
     * Every subclass must call this, the only constructor, so adding or moving a parameter means
     * changing each subclass's super call to match. Views of the same type swap silently if
     * positions slip.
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
        super(_bindingComponent, _root, _localFieldCount);
        // The seven image arguments map in order, from ivFirst to ivCrop1 through ivSeventh to
        // ivCrop7.
        this.ivCrop1 = ivFirst;
        this.ivCrop2 = ivSecond;
        this.ivCrop3 = ivThird;
        this.ivCrop4 = ivFourth;
        this.ivCrop5 = ivFifth;
        this.ivCrop6 = ivSixth;
        this.ivCrop7 = ivSeventh;
        // tvOne becomes tvAction, and tvTwo through tvSix become tvCropLabel1 through
        // tvCropLabel5, so each crop label is shifted by one.
        this.tvAction = tvOne;
        this.tvCropLabel1 = tvTwo;
        this.tvCropLabel2 = tvThree;
        this.tvCropLabel3 = tvFour;
        this.tvCropLabel4 = tvFive;
        this.tvCropLabel5 = tvSix;
        this.clPanel = layoutOne;
        // The level labels are offset by six: tvLevelN receives the (N+6)th TextView, so tvLevel14
        // gets tvTwenty and tvLevel20 gets tvTwentySix.
        this.tvLevel1 = tvSeven;
        this.tvLevel2 = tvEight;
        this.tvLevel3 = tvNine;
        this.tvLevel4 = tvTen;
        this.tvLevel5 = tvEleven;
        this.tvLevel6 = tvTwelve;
        this.tvLevel7 = tvThirteen;
        this.tvLevel8 = tvFourteen;
        this.tvLevel9 = tvFifteen;
        this.tvLevel10 = tvSixteen;
        this.tvLevel11 = tvSeventeen;
        this.tvLevel12 = tvEighteen;
        this.tvLevel13 = tvNineteen;
        this.tvLevel14 = tvTwenty;
        this.tvLevel15 = tvTwentyOne;
        this.tvLevel16 = tvTwentyTwo;
        this.tvLevel17 = tvTwentyThree;
        this.tvLevel18 = tvTwentyFour;
        this.tvLevel19 = tvTwentyFive;
        this.tvLevel20 = tvTwentySix;
        // The last three TextViews go into ivCropAction, tvStyle and tvTitle, in that order.
        this.ivCropAction = tvTwentySeven;
        this.tvStyle = tvTwentyEight;
        this.tvTitle = tvTwentyNine;
        // The thirteen seek bars map straight across by number, from seekBarOne to sbLevel1
        // through seekBarThirteen to sbLevel13.
        this.sbLevel1 = seekBarOne;
        this.sbLevel2 = seekBarTwo;
        this.sbLevel3 = seekBarThree;
        this.sbLevel4 = seekBarFour;
        this.sbLevel5 = seekBarFive;
        this.sbLevel6 = seekBarSix;
        this.sbLevel7 = seekBarSeven;
        this.sbLevel8 = seekBarEight;
        this.sbLevel9 = seekBarNine;
        this.sbLevel10 = seekBarTen;
        this.sbLevel11 = seekBarEleven;
        this.sbLevel12 = seekBarTwelve;
        this.sbLevel13 = seekBarThirteen;
        // layoutTwo, the last argument, goes into tvLevel21, which is why that field is typed
        // ConstraintLayout.
        this.tvLevel21 = layoutTwo;
    }

    /**
     * Each implementation decides whether the value is stored in viewModel and whether a rebind
     * follows; null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable EditorViewModel viewModel);
}
