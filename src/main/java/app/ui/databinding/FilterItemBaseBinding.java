/*
 * Declares the views of a single filter item layout and the view-model slot that FilterItemBinding
 * fills through setViewModel. The constructor copies each mapped view into the final field that
 * shares its parameter's name.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.edit.main.EditorViewModel;

public abstract class FilterItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFirst;

    @NonNull
    public final ImageView ivSecond;

    @NonNull
    public final TextView tvFifth;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvFourth;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    /**
     * FilterItemBinding.setViewModel writes this field and its executeBindings reads it; when it
     * is null, that binding sets no seek-bar listeners and ignores clicks.
     */
    public EditorViewModel viewModel;

    public FilterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFirst,
                                 ImageView ivSecond, TextView tvFirst,
                                 TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth,
                                 SeekBar seekBarFirst, SeekBar seekBarSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        // Java allows the final seek bar fields to be declared below this constructor, but each
        // must still be assigned here exactly once.
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
    }

    public abstract void setViewModel(@Nullable EditorViewModel viewModel);


    @NonNull
    public final SeekBar seekBarFirst;

    @NonNull
    public final SeekBar seekBarSecond;



}
