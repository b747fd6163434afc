/*
 * Binds a static help screen. Its views are found once and handed to TemplatesLayoutBindingBase,
 * and no view model value is ever written to them. mapBindings fills a 26-slot array: slot 0 is
 * the root ConstraintLayout, held here as mboundView0, and slots 1 to 25 are the views listed in
 * sViewsWithIds, passed on in the order the base constructor expects. With no observed sources and
 * no expressions, a rebind only clears the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.base.NameViewModel;

import org.jalrovan.BR;
import org.jalrovan.R;

public class HelpScreenLayoutBindingImpl extends TemplatesLayoutBindingBase {

  /**
   * None of these views has a binding expression, so all of them are found by resource id and fill
   * slots 1 to 25.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vgHelpTopBar, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.vgScroll, 4);
    sViewsWithIds.put(R.id.ivHelpAddIcon, 5);
    sViewsWithIds.put(R.id.tvHelpAddMsg, 6);
    sViewsWithIds.put(R.id.vDivider1, 7);
    sViewsWithIds.put(R.id.ivHelpEditIcon, 8);
    sViewsWithIds.put(R.id.tvHelpEditMsg, 9);
    sViewsWithIds.put(R.id.vDivider2, 10);
    sViewsWithIds.put(R.id.ivHelpCopyIcon, 11);
    sViewsWithIds.put(R.id.tvHelpCopyMsg, 12);
    sViewsWithIds.put(R.id.vDivider3, 13);
    sViewsWithIds.put(R.id.ivHelpPasteIcon, 14);
    sViewsWithIds.put(R.id.tvHelpPasteMsg, 15);
    sViewsWithIds.put(R.id.vDivider4, 16);
    sViewsWithIds.put(R.id.ivHelpSaveIcon, 17);
    sViewsWithIds.put(R.id.tvHelpSaveMsg, 18);
    sViewsWithIds.put(R.id.vDivider5, 19);
    sViewsWithIds.put(R.id.ivHelpRemoveIcon, 20);
    sViewsWithIds.put(R.id.tvHelpRemoveMsg, 21);
    sViewsWithIds.put(R.id.vDivider6, 22);
    sViewsWithIds.put(R.id.ivHelpEmailIcon, 23);
    sViewsWithIds.put(R.id.tvHelpEmailMsg, 24);
    sViewsWithIds.put(R.id.tvVersionNumber, 25);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * 26 slots cover the root at slot 0 plus the 25 ids above.
   */
  public HelpScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }
  private HelpScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed sources: nothing in this layout is tracked for changes, so
    // onFieldChange never has a field to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ScrollView) bindings[4]
        );
    // The root is not among the base constructor's arguments, so this class keeps it itself and
    // clears its binding tag.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only flag this class sets, and it makes hasPendingBindings report true until
      // the first executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      NameViewModel viewModel = (NameViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to bind, so a pass only clears the flags, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
