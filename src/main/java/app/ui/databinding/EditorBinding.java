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
 * Abstract holder for the editor screen's views. A concrete subclass passes every view in through
 * the constructor, and each view field is final, so the references never change afterwards. The
 * viewModel field is the only mutable reference here.
 */
public abstract class EditorBinding extends ViewDataBinding {

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    public final ImageView imageView9;

    public final ImageView imageView10;

    public final ImageView imageView11;

    public final ImageView imageView12;

    public final ImageView imageView13;

    public final ImageView imageView14;

    public final ImageView imageView15;

    public final ImageView imageView16;

    public final ImageView imageView17;

    public final ImageView imageView18;

    public final ImageView imageView19;

    public final ImageView imageView20;

    public final ImageView imageView21;

    public final ImageView imageView22;

    public final ImageView imageView23;

    public final ImageView imageView24;

    public final ImageView imageView25;

    public final ImageView imageView26;

    public final ImageView imageView27;

    public final ImageView imageView28;

    public final ImageView imageView29;

    public final ImageView imageView30;

    public final ImageView imageView31;

    public final ImageView imageView32;

    public final ImageView imageView33;

    public final ImageView imageView34;

    public final ImageView imageView35;

    public final ImageView imageView36;

    public final TextView textView1;

    public final ImageView imageView37;

    public final ImageView imageView38;

    public final ProgressBar progressBar;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final ConstraintLayout constraintLayout1;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView20;

    public final TextView textView21;

    public final TextView textView22;

    public final TextView textView23;

    public final TextView textView24;

    public final TextView textView25;

    public final TextView textView26;

    public final TextView textView27;

    public final TextView textView28;

    public final SubtitlesTextView subtitlesTextView;

    public final TextView textView29;

    public final TextView textView30;

    public final TextView textView31;

    public final TextView textView32;

    public final TextView textView33;

    public final TextView textView34;

    public final TextView textView35;

    public final CropImageView cropImageView;

    public final SeekBar seekBar1;

    public final View separatorView;

    public final SeekBar seekBar2;

    public final RecyclerView recyclerView1;

    public final ConstraintLayout constraintLayout2;

    public final RecyclerView recyclerView2;

    public final SeekBar seekBar3;

    /**
     * Holds another binding rather than a view. It may be null, in which case it is stored as
     * null.
     */
    public final FilterFragmentBinding filterFragmentBinding;

    public final ConstraintLayout constraintLayout3;

    public final RecyclerView recyclerView3;

    public final ConstraintLayout constraintLayout4;

    public final SeekBar seekBar4;

    public final SeekBar seekBar5;

    public final SeekBar seekBar6;

    public final SeekBar seekBar7;

    public final SeekBar seekBar8;

    public final SeekBar seekBar9;

    public final ConstraintLayout constraintLayout5;

    public final RecyclerView recyclerView4;

    public final SeekBar seekBar10;

    public final SeekBar seekBar11;

    public final FilterItemBaseBinding filterItemBinding;

    public final ConstraintLayout constraintLayout6;

    public final ConstraintLayout constraintLayout7;

    public final SettingsBinding settingsBinding;

    public final ConstraintLayout constraintLayout8;

    public final RecyclerView recyclerView5;

    public final ConstraintLayout constraintLayout9;

    public final ConstraintLayout constraintLayout10;

    public final ConstraintLayout constraintLayout11;

    public final ConstraintLayout constraintLayout12;

    public final RecyclerView recyclerView6;

    /**
     * This field is not assigned in the constructor, so it starts as null. Anything that reads it
     * before a view model is supplied must handle null.
     */
    public EditorViewModel viewModel;

    /**
     * All arguments are positional. Long runs share a type (ImageView, TextView, SeekBar,
     * ConstraintLayout), so swapping two neighbours still compiles but puts the wrong view in a
     * field. Callers and this parameter list must change together.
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
        // Java requires the superclass constructor to run first. _localFieldCount goes straight to
        // ViewDataBinding unchecked.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imageView25 = imageView25;
        this.imageView26 = imageView26;
        this.imageView27 = imageView27;
        this.imageView28 = imageView28;
        this.imageView29 = imageView29;
        this.imageView30 = imageView30;
        this.imageView31 = imageView31;
        this.imageView32 = imageView32;
        this.imageView33 = imageView33;
        this.imageView34 = imageView34;
        this.imageView35 = imageView35;
        this.imageView36 = imageView36;
        this.textView1 = textView1;
        this.imageView37 = imageView37;
        this.imageView38 = imageView38;
        this.progressBar = progressBar;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.constraintLayout1 = constraintLayout1;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.subtitlesTextView = subtitlesTextView;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.cropImageView = cropImageView;
        this.seekBar1 = seekBar1;
        this.separatorView = separatorView;
        this.seekBar2 = seekBar2;
        this.recyclerView1 = recyclerView1;
        this.constraintLayout2 = constraintLayout2;
        this.recyclerView2 = recyclerView2;
        this.seekBar3 = seekBar3;
        this.filterFragmentBinding = filterFragmentBinding;
        // included bindings point back to this containing binding
        if (filterFragmentBinding != null) {
            setContainedBinding(filterFragmentBinding);
        }
        this.constraintLayout3 = constraintLayout3;
        this.recyclerView3 = recyclerView3;
        this.constraintLayout4 = constraintLayout4;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.seekBar6 = seekBar6;
        this.seekBar7 = seekBar7;
        this.seekBar8 = seekBar8;
        this.seekBar9 = seekBar9;
        this.constraintLayout5 = constraintLayout5;
        this.recyclerView4 = recyclerView4;
        this.seekBar10 = seekBar10;
        this.seekBar11 = seekBar11;
        this.filterItemBinding = filterItemBinding;
        // As with filterFragmentBinding, a null filterItemBinding is stored as null and nothing is
        // written through it.
        if (filterItemBinding != null) {
            setContainedBinding(filterItemBinding);
        }
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.settingsBinding = settingsBinding;
        // This is the same guard for settingsBinding. Without it, a null include would throw
        // NullPointerException on this assignment.
        if (settingsBinding != null) {
            setContainedBinding(settingsBinding);
        }
        this.constraintLayout8 = constraintLayout8;
        this.recyclerView5 = recyclerView5;
        this.constraintLayout9 = constraintLayout9;
        this.constraintLayout10 = constraintLayout10;
        this.constraintLayout11 = constraintLayout11;
        this.constraintLayout12 = constraintLayout12;
        this.recyclerView6 = recyclerView6;
    }
}
