/*
 * Holds the color picker's close icon, root layout and view model for generated subclasses to
 * bind. The subclass implements setViewModel and assigns the viewModel field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.template.picker.StickerEditorViewModel;

public abstract class ColorPickerBindingBase extends ViewDataBinding {

    public final ImageView ivClose;
    public final ConstraintLayout rootLayout;
    /**
     * The subclass reads this at click time; while it is null, close clicks are ignored.
     */
    public StickerEditorViewModel viewModel;


    public ColorPickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , RecyclerView rvTemplatesColors
            , TextView tvTemplateColorTitle
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(StickerEditorViewModel viewModel);
}
