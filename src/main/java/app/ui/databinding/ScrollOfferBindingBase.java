/*
 * Abstract base for the scrolling offer binding. The constructor takes eighteen view arguments in
 * a fixed order that ScrollOfferBinding's casts must follow. It forwards the component, root view
 * and observed-field count to ViewDataBinding and keeps root2 as the public LinearLayout root.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollOfferBindingBase extends ViewDataBinding {

    public final LinearLayout root;

    public ScrollOfferBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivCloseBtn, ImageView ivK1, ImageView ivK2, ImageView ivK3, ImageView ivK4, TextView tvDetails, TextView tvNext, TextView tvSubTitle, TextView tvTitle, TextView tvTitle2, CardView vgCardView, LinearLayout root2, ConstraintLayout vgK1, ConstraintLayout vgK2, ConstraintLayout vgK3, ConstraintLayout vgK4, ConstraintLayout vgOfferRoot, HorizontalScrollView vgScrollPhotos) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
    }
}
