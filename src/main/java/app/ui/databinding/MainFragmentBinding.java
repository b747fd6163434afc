/*
 * Abstract base that AboutFragmentBinding extends for the about screen; its constructor forwards
 * the binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainFragmentBinding extends ViewDataBinding {

    /**
     * AboutFragmentBinding's super call fixes this parameter order; for example, ivFindUs is its
     * slot 14. Views of the same type swap silently if the two drift apart.
     */
    public MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFindUs,
                               ImageView ivRateUsNext, ImageView ivReachUs, ImageView ivShareToFriends,
                               ImageView ivSubNext, TextView tvFindUs, TextView tvRateUs, TextView tvReachUs,
                               TextView tvShareToFriends, TextView tvSubTitle, TextView tvSubTitle2,
                               TextView tvTitle, TextView tvVersionNumber, View vDivider1, View vDivider2,
                               View vDivider3, ConstraintLayout layoutOne, ScrollView scrollView,
                               ConstraintLayout layoutTwo) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
