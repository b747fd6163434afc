/*
 * Keeps ten of the views the layout's binding passes in: the nine style tabs under numbered fields
 * and the coordinator as vgRoot. The other views are accepted but not stored here.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.template.picker.StyleViewModel;

/**
 * Base binding of the template picker (fragment_templates_main): its nine style tabs, in the order
 * FILM_BLACK, FILM_WHITE, FLORAL, ZINE, HYPERVISUAL, CYBER, EDITORIAL, CLEAN, LINE, and its root,
 * plus the StyleViewModel a subclass sets. The views arrive in the order of their ids' names.
 */
public abstract class TemplatesBindingBase extends ViewDataBinding {

    /**
     * Set from tvFilmBlack, the fourth of the alphabetical tab parameters. Each numbered field
     * follows the tab order, not the parameter order.
     */
    @NonNull
    public final TextView tvTemplateType1;
    @NonNull
    public final TextView tvTemplateType2;
    @NonNull
    public final TextView tvTemplateType3;
    @NonNull
    public final TextView tvTemplateType4;
    @NonNull
    public final TextView tvTemplateType5;
    @NonNull
    public final TextView tvTemplateType6;
    @NonNull
    public final TextView tvTemplateType7;
    @NonNull
    public final TextView tvTemplateType8;
    @NonNull
    public final TextView tvTemplateType9;
    /**
     * The coordinator parameter, not the _root view handed to ViewDataBinding.
     */
    @NonNull
    public final CoordinatorLayout vgRoot;

    /**
     * Null until a subclass sets it.
     */
    public StyleViewModel viewModel;

    public TemplatesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ImageView expandedImage, RecyclerView rvTemplates, Toolbar toolbar,
            CollapsingToolbarLayout toolbarLayout, TextView tvClean, TextView tvCyber, TextView tvEditorial,
            TextView tvFilmBlack, TextView tvFilmWhite, TextView tvFloral, TextView tvFloralsInfo,
            TextView tvHypervisual, TextView tvLine, ImageView tvOpenFloralArtist, TextView tvSubTitle,
            TextView tvZine, CoordinatorLayout vgCoordinator, LinearLayout vgFloralInfo,
            LinearLayout vgScrollPlace, NestedScrollView vgTemplateFragmentsMain,
            LinearLayout vgTemplatesTypesRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTemplateType1 = tvFilmBlack;
        this.tvTemplateType2 = tvFilmWhite;
        // tvFloral, sixth among the tab parameters, becomes the third numbered tab.
        this.tvTemplateType3 = tvFloral;
        this.tvTemplateType4 = tvZine;
        this.tvTemplateType5 = tvHypervisual;
        this.tvTemplateType6 = tvCyber;
        this.tvTemplateType7 = tvEditorial;
        this.tvTemplateType8 = tvClean;
        this.tvTemplateType9 = tvLine;
        this.vgRoot = vgCoordinator;
    }
}
