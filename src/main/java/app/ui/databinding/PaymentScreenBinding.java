/*
 * Abstract binding for the payment screen. The constructor hands the root and local field count to
 * ViewDataBinding and keeps eight of its fourteen view arguments in public final fields. The
 * concrete class uses those fields to set text, styling and click listeners.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.subscription.payments.PaymentsViewModel;

public abstract class PaymentScreenBinding extends ViewDataBinding {

    public PaymentScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView ivBack, RecyclerView rvSubItems, TextView tvAdTitle, TextView tvAddText0, TextView tvButtonLabel,
                                TextView tvDiscountInfo, TextView tvTitle, TextView tvPaymentsInfo, TextView tvSubtitle, TextView tvPrice,
                                TextView tvDiscount, TextView tvAction, View vTopHelper, ScrollView svContent) {
        super(bindingComponent, root, localFieldCount);

        this.ivBack = ivBack;
        this.tvButtonLabel = tvButtonLabel;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPrice = tvPrice;
        this.tvDiscount = tvDiscount;
        this.tvAction = tvAction;
        this.svContent = svContent;
    }
    /**
     * Written by setViewModel in the concrete class. Click handlers and executeBindings read it
     * once into a local and skip their work when it is null.
     */
    public PaymentsViewModel viewModel;
    public final ImageView ivBack;
    public final TextView tvAction;
    public final TextView tvButtonLabel;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    public final TextView tvSubtitle;
    public final ScrollView svContent;
    public final TextView tvTitle;
}
