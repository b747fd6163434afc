/*
 * Abstract base for a card layout binding whose views include a VideoView. The constructor
 * forwards the component, root view and observed-field count to ViewDataBinding and keeps root2 as
 * the public LinearLayout root.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoCardBindingBase extends ViewDataBinding {

    public final LinearLayout root;

    public VideoCardBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivCloseBtn, TextView tvOkBtn, TextView tvTitle1, TextView tvTitle2, VideoView vVideoView, CardView vgCardView, LinearLayout root2, ConstraintLayout vgOfferRoot) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
    }
}
