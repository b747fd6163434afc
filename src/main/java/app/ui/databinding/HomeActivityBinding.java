package app.ui.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.template.picker.StickerEditorViewModel;

/**
 * Base binding for the home screen. It holds two included bindings, a pager and the views below,
 * plus a StickerEditorViewModel set by a subclass.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {

    @NonNull
    public final ColorPickerBindingBase colorPicker;
    @NonNull
    public final FontSettingsLayoutBinding fontSettings;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final ConstraintLayout layoutThird;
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
    public final TextView tvNinth;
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
    public final TextView tvThirteenth;
    @NonNull
    public final TextView tvTwelfth;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View dividerFirst;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final View dividerThird;
    @NonNull
    public final View dividerFourth;

    /**
     * Stays null until set. Its type is StickerEditorViewModel, not the EditorViewModel the other
     * bindings use.
     */
    public StickerEditorViewModel viewModel;


    /**
     * Arguments are positional, and many neighbours share a type, so a swap compiles but binds the
     * wrong view. The spare views, the recycler view and both scroll views are accepted but not
     * stored.
     */
    public HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ColorPickerBindingBase colorPicker,
                               FontSettingsLayoutBinding fontSettingsPick, ImageView ivFirst, ImageView ivSpare1, ImageView ivSpare2,
                               ImageView ivThird, ImageView ivSecond, RecyclerView rvQuotes,
                               NestedScrollView nsvContent, TextView textViewSpare1, TextView textViewSpare2, TextView textViewSpare3, TextView tvFirst, TextView tvSecond, TextView tvFourthSpare, TextView tvFifthSpare, TextView tvThird,
                               TextView tvFourth, TextView tvFifth, TextView tvSixth, TextView tvSixthSpare, TextView tvSeventh, TextView tvEighth, TextView tvNinth, ImageView imageView5Spare, TextView tvTenth, TextView tvEleventh, TextView tvTwelfth, TextView tvThirteenSpare, TextView tvFourteenSpare, TextView tvThirteenth, ImageView ivFourth, ImageView ivFifth, View dividerFirst, ImageView ivSixth, View dividerSecond, ImageView ivSeventh, View dividerThird, View dividerSpare1, View dividerSpare2, View dividerFourth, ConstraintLayout layoutFirst, LinearLayout layoutSpare1,
                               LinearLayout layoutSpare2, ConstraintLayout layoutSecond, ConstraintLayout layoutSpare3, ConstraintLayout layoutSpare5,
                               ConstraintLayout layoutThird, LinearLayout layoutSpare7, HorizontalScrollView hsvTemplates,
                               ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.colorPicker = colorPicker;
        // Each included binding gets this binding as its containing binding. The null check skips an absent
        // include even though the field is annotated NonNull.
        if (this.colorPicker != null) {
            setContainedBinding(this.colorPicker);
        }
        // The fontSettingsPick argument is stored as fontSettings.
        this.fontSettings = fontSettingsPick;
        if (this.fontSettings != null) {
            setContainedBinding(this.fontSettings);
        }
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.tvEighth = tvEighth;
        this.tvEleventh = tvEleventh;
        this.tvFifth = tvFifth;
        this.tvFirst = tvFirst;
        this.tvFourth = tvFourth;
        this.tvNinth = tvNinth;
        this.tvSecond = tvSecond;
        this.tvSeventh = tvSeventh;
        this.tvSixth = tvSixth;
        this.tvTenth = tvTenth;
        this.tvThird = tvThird;
        this.tvThirteenth = tvThirteenth;
        this.tvTwelfth = tvTwelfth;
        this.pager = pager;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
    }


}
