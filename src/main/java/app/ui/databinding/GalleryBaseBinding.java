/*
 * Stores the views of a layout in public final fields and keeps a mutable viewModel slot for a
 * GalleryViewModel. The constructor copies each field from a fixed parameter position, and field
 * numbers do not line up with parameter numbers. GalleryBinding extends this class, passes in the
 * views from its mapped array, and adds all rebinding and click handling.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.export.task.GalleryViewModel;

public abstract class GalleryBaseBinding extends ViewDataBinding {

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final RecyclerView recyclerView;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final ConstraintLayout constraintLayout1;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout3;

    /**
     * Left null by the constructor. GalleryBinding.setViewModel assigns it and sets the 0x10 dirty
     * bit.
     */
    public GalleryViewModel viewModel;

    /**
     * The parameters are positional and must match the order in which GalleryBinding passes its
     * array slots. Same-typed arguments swapped by mistake would still compile.
     */
    public GalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5
        , ImageView imageView6, ImageView imageView7, ImageView imageView8, RecyclerView recyclerView, TextView textView1
        , TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6
        , TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11
        , TextView textView12, TextView textView13, ImageView imageView9, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2
        , ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field imageView1 takes parameter imageView2, and imageView2 takes imageView3. Fields
        // imageView3 to imageView5 then take parameters imageView6 to imageView8.
        this.imageView1 = imageView2;
        this.imageView2 = imageView3;
        this.imageView3 = imageView6;
        this.imageView4 = imageView7;
        this.imageView5 = imageView8;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        // Here the text fields skip ahead: fields textView5 to textView8 take parameters textView7
        // to textView10.
        this.textView5 = textView7;
        this.textView6 = textView8;
        this.textView7 = textView9;
        this.textView8 = textView10;
        // Fields constraintLayout1 to constraintLayout3 take parameters constraintLayout2 to
        // constraintLayout4.
        this.constraintLayout1 = constraintLayout2;
        this.constraintLayout2 = constraintLayout3;
        this.constraintLayout3 = constraintLayout4;
    }
}
