/*
 * Declares the fields of a template-browsing screen layout and attaches its two included layouts.
 * The constructor receives every view of the layout in mapping order. It keeps a subset under
 * names unrelated to the parameter names: category and ratio labels, the pager, the settings, root
 * and loading containers, and four plain views. The included color picker and font-settings
 * bindings are registered as contained bindings of this one.
 */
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

public abstract class HomeActivityBinding extends ViewDataBinding {

    @NonNull
    public final ColorPickerBindingBase includeColorPicker;
    @NonNull
    public final FontSettingsLayoutBinding includeEditText;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClearFlags;
    @NonNull
    public final ConstraintLayout vgSettings;
    @NonNull
    public final ConstraintLayout vgRoot;
    @NonNull
    public final ConstraintLayout vgLoading;
    @NonNull
    public final TextView tvCategory9;
    @NonNull
    public final TextView tvRatio916;
    @NonNull
    public final TextView tvCategory2;
    @NonNull
    public final TextView tvCategory8;
    @NonNull
    public final TextView tvCategory1;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvCategory6;
    @NonNull
    public final TextView tvCategory5;
    @NonNull
    public final TextView tvCategory3;
    @NonNull
    public final TextView tvRatio45;
    @NonNull
    public final TextView tvCategory7;
    @NonNull
    public final TextView tvCategory4;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final ViewPager2 vpTemplates;
    /**
     * vOpen, vMarkDirty, vUndo and vStartLoading are plain View fields taken from the divider
     * arguments.
     */
    @NonNull
    public final View vOpen;
    @NonNull
    public final View vMarkDirty;
    @NonNull
    public final View vUndo;
    @NonNull
    public final View vStartLoading;

    /**
     * Not assigned by this class, so it stays null until a subclass or caller writes it.
     */
    public StickerEditorViewModel viewModel;


    /**
     * Every subclass must call this, the only constructor, so this long parameter list is fixed by
     * the subclass's mapping order. Views of one type swap silently if positions slip.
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

        this.includeColorPicker = colorPicker;
        // Each included binding gets this binding as its containing binding. The null check skips an absent
        // include even though the field is annotated NonNull.
        if (this.includeColorPicker != null) {
            setContainedBinding(this.includeColorPicker);
        }
        // The fontSettingsPick argument is stored as includeEditText.
        this.includeEditText = fontSettingsPick;
        if (this.includeEditText != null) {
            setContainedBinding(this.includeEditText);
        }
        // ivFirst and ivSecond become the back image and the clear-flags image.
        this.ivBack = ivFirst;
        this.ivClearFlags = ivSecond;
        // The three containers come from layoutFirst, layoutSecond and layoutThird; the layouts
        // listed between them are skipped.
        this.vgSettings = layoutFirst;
        this.vgRoot = layoutSecond;
        this.vgLoading = layoutThird;
        // Category labels do not follow argument order: tvCategory1 comes from tvFourth,
        // tvCategory8 from tvFirst and tvCategory4 from tvThirteenth, so check this block before
        // reordering anything.
        this.tvCategory9 = tvEighth;
        this.tvRatio916 = tvEleventh;
        this.tvCategory2 = tvFifth;
        this.tvCategory8 = tvFirst;
        this.tvCategory1 = tvFourth;
        this.tvEmpty = tvNinth;
        this.tvCategory6 = tvSecond;
        this.tvCategory5 = tvSeventh;
        this.tvCategory3 = tvSixth;
        this.tvRatio45 = tvTenth;
        this.tvCategory7 = tvThird;
        this.tvCategory4 = tvThirteenth;
        this.tvClear = tvTwelfth;
        // The pager is the last parameter.
        this.vpTemplates = pager;
        // dividerFirst through dividerThird, plus dividerFourth, fill the four plain view fields;
        // the two spare dividers between them are skipped.
        this.vOpen = dividerFirst;
        this.vMarkDirty = dividerSecond;
        this.vUndo = dividerThird;
        this.vStartLoading = dividerFourth;
    }


}
