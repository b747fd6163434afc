/*
 * Abstract base for card-offer layout bindings. The constructor passes the binding component, root
 * view and observed-field count to ViewDataBinding, and stores the LinearLayout argument root2 in
 * the public root field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardOfferBindingBase extends ViewDataBinding {

    public final LinearLayout root;

    public CardOfferBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivBg, ImageView ivBalloons, TextView tvOkBtn, TextView tvSubTitle, TextView tvTitle2, CardView vgCardView, LinearLayout root2, ConstraintLayout vgOfferRoot) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
    }
}
