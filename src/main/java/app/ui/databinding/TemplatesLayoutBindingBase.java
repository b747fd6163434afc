/*
 * Declares an abstract data binding base for the templates layout. Its constructor takes the
 * binding component, root view and local field count, plus the layout's image, text, plain and
 * container views, and hands the first three to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TemplatesLayoutBindingBase extends ViewDataBinding {

    public TemplatesLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack
            , ImageView ivNext
            , ImageView ivPrevious
            , ImageView ivScreenshot
            , ImageView ivAddText
            , ImageView ivChangeColor
            , ImageView vAddTemplate
            , ImageView ivDelete
            , TextView tvAddTextLabel
            , TextView tvChangeColorLabel
            , TextView tvAddTemplateLabel
            , TextView tvDeleteLabel
            , TextView tvTemplatesCounter
            , TextView tvFloralsInfo
            , TextView tvOpenFloralArtist
            , TextView tvTypeTitle
            , TextView tvEditTextSticker
            , View vAddText
            , View vChangeColor
            , View vAddTemplete
            , View vDelete
            , View vDivider
            , View vDivider2
            , ConstraintLayout vgTemplatesTopBar
            , ScrollView vgTemplatesTypesRoot
    ) {
        // ViewDataBinding uses the local field count to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
