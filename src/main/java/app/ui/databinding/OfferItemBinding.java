/*
 * Abstract binding for the offer item layout: the constructor forwards the root and local field
 * count to ViewDataBinding, then stores only the LinearLayout passed as root1 in the public root
 * field; its other eight view arguments are not kept.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OfferItemBinding extends ViewDataBinding {

    public OfferItemBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView ivCloseOfferBtn, ImageView ivOfferImage, TextView tvJoinBtn,
                            TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, CardView vgCardView,
                            LinearLayout root1, ConstraintLayout vgOfferRoot) {
        super(bindingComponent, root, localFieldCount);

        this.root = root1;
    }
    public final LinearLayout root;
}
