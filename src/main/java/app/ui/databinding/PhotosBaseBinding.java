/*
 * Abstract base for a photos dialog layout that PhotosDialogBinding extends; it exposes the root
 * ConstraintLayout as rootLayout.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotosBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public PhotosBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhotos, TextView tvOkBtn, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is the last argument, and PhotosDialogBinding passes slot 0, the mapped root.
        this.rootLayout = rootLayout;
    }

}
