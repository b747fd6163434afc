/*
 * Maps Android data-binding layout resource ids to generated binding classes for 22 layouts. Each
 * layout id is first turned into a small code from 1 to 22 through a static table. getDataBinder
 * then checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding, throwing when the tag is absent or differs. The View[] overload serves only
 * the three layouts whose bindings take a View array. getLayoutId goes the other way, from a tag
 * back to a resource id, and consults the same table so that both directions agree on which
 * layouts are known.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.ColorPickerBinding;
import app.ui.databinding.FontSettingsLayoutBindingImpl;
import app.ui.databinding.AboutFragmentBinding;
import app.ui.databinding.AdjustFragmentBinding;
import app.ui.databinding.FilterEditFragmentBinding;
import app.ui.databinding.FilterItemBinding;
import app.ui.databinding.FragmentEditTextBinding;
import app.ui.databinding.FragmentTemplatesBinding;
import app.ui.databinding.GalleryBinding;
import app.ui.databinding.HelpScreenLayoutBindingImpl;
import app.ui.databinding.MainNavigationBindingImpl;
import app.ui.databinding.OfferItemBindingImpl;
import app.ui.databinding.PaymentScreenBindingImpl;
import app.ui.databinding.PhotoOfferBinding;
import app.ui.databinding.PhotoOkDialogBinding;
import app.ui.databinding.PhotosDialogBinding;
import app.ui.databinding.PlaceholderBindingImpl;
import app.ui.databinding.ScrollOfferBinding;
import app.ui.databinding.ShimmyEditBinding;
import app.ui.databinding.SlideshowNoContentBinding;
import app.ui.databinding.TemplatesBinding;
import app.ui.databinding.VideoOfferBinding;

import java.util.ArrayList;
import java.util.List;

import org.jalrovan.R;


/**
 * Every lookup starts from layoutCodes, which the static block fills once at class load, before
 * any instance method can run.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Maps a resource id to a code from 1 to 22. An id missing from the table reads back as 0 from
   * SparseIntArray.get, and every method here treats 0 as not handled. The initial capacity of 22
   * matches the number of puts below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(22);

  static {
    // Codes are positive because 0 is the miss value, and each code needs a matching case in the
    // switch below, so a new layout needs both a put here and a case there.
    layoutCodes.put(R.layout.activity_edit, 1);
    layoutCodes.put(R.layout.activity_main, 2);
    layoutCodes.put(R.layout.fragment_edit, 3);
    layoutCodes.put(R.layout.fragment_edit_frames, 4);
    layoutCodes.put(R.layout.fragment_edit_prism, 5);
    layoutCodes.put(R.layout.fragment_edit_shimmy, 6);
    layoutCodes.put(R.layout.fragment_empty, 7);
    layoutCodes.put(R.layout.fragment_help, 8);
    layoutCodes.put(R.layout.fragment_introduction, 9);
    layoutCodes.put(R.layout.fragment_introduction_feature, 10);
    layoutCodes.put(R.layout.fragment_introduction_frames, 11);
    layoutCodes.put(R.layout.fragment_introduction_lut, 12);
    layoutCodes.put(R.layout.fragment_introduction_scroll, 13);
    layoutCodes.put(R.layout.fragment_limited_offer, 14);
    layoutCodes.put(R.layout.fragment_payments, 15);
    layoutCodes.put(R.layout.fragment_presets, 16);
    layoutCodes.put(R.layout.fragment_settings, 17);
    layoutCodes.put(R.layout.fragment_shop, 18);
    layoutCodes.put(R.layout.fragment_templates, 19);
    layoutCodes.put(R.layout.fragment_templates__color_picker, 20);
    layoutCodes.put(R.layout.fragment_templates__edittext, 21);
    layoutCodes.put(R.layout.fragment_templates_main, 22);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.fragment_help maps to 8 and reaches case 8, while an unlisted id yields 0,
    // skips the whole block and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is compared with the expected layout string, so a view whose tag names a
      // different layout than layoutId is rejected instead of bound.
      final Object tag = view.getTag();
      // A null tag fails with a RuntimeException before the switch, so no binding is ever built
      // for an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: the exact string "layout/<name>_0" returns a new binding
      // over the view, and anything else throws an IllegalArgumentException quoting the tag
      // received.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and reaches the throw instead of raising a cast error.
          if("layout/activity_edit_0".equals(tag)) {
            return new PlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_edit_0".equals(tag)) {
            return new FilterEditFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
        }
        // Codes 4, 5 and 6 build bindings whose constructors take a View array, so the single root
        // is wrapped in a one-element array. The overload below handles the same three codes with
        // the caller's own array.
        case  4: {
          if("layout/fragment_edit_frames_0".equals(tag)) {
            return new AdjustFragmentBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for fragment_edit_frames is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_edit_prism_0".equals(tag)) {
            return new FilterItemBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for fragment_edit_prism is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_edit_shimmy_0".equals(tag)) {
            return new ShimmyEditBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for fragment_edit_shimmy is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEditTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_help_0".equals(tag)) {
            return new HelpScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_introduction_0".equals(tag)) {
            return new SlideshowNoContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduction is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_introduction_feature_0".equals(tag)) {
            return new PhotoOkDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduction_feature is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_introduction_frames_0".equals(tag)) {
            return new VideoOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduction_frames is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/fragment_introduction_lut_0".equals(tag)) {
            return new PhotoOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduction_lut is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/fragment_introduction_scroll_0".equals(tag)) {
            return new ScrollOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_introduction_scroll is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/fragment_limited_offer_0".equals(tag)) {
            return new OfferItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limited_offer is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/fragment_payments_0".equals(tag)) {
            return new PaymentScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payments is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_presets_0".equals(tag)) {
            return new GalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_presets is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new AboutFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_shop_0".equals(tag)) {
            return new PhotosDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_templates_0".equals(tag)) {
            return new FragmentTemplatesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_templates is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_templates__color_picker_0".equals(tag)) {
            return new ColorPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_templates__color_picker is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_templates__edittext_0".equals(tag)) {
            return new FontSettingsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_templates__edittext is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/fragment_templates_main_0".equals(tag)) {
            return new TemplatesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_templates_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutCodes, because every known code either
    // returns or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no roots there is no tag to check, so null is returned instead of indexing views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The whole array is then passed to the binding
      // constructor as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only codes 4, 5 and 6 match here, so any other known layout passed as an array drops out
      // of the switch and returns null.
      switch(localizedLayoutId) {
        case  4: {
          if("layout/fragment_edit_frames_0".equals(tag)) {
            return new AdjustFragmentBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_frames is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_edit_prism_0".equals(tag)) {
            return new FilterItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_prism is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_edit_shimmy_0".equals(tag)) {
            return new ShimmyEditBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_shimmy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * "layout/<name>_0" back to the id of that layout, 0 for a tag of no layout handled here.
   */
  @Override
  public int getLayoutId(String tag) {
    // The tag must start with "layout/" and end with "_0". Because "/" is neither "_" nor "0", any
    // tag that passes is at least nine characters long, so the substring bounds below never cross.
    if(tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character prefix and the 2-character suffix, then reads the static int field
      // of that name on R.layout by reflection; for example, "layout/fragment_help_0" yields
      // "fragment_help" and its resource id.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The reflected id is returned only if layoutCodes knows it, so a real layout outside this
      // table still gives 0.
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no such field on R.layout, such as the empty name taken from "layout/_0",
      // lands here and also gives 0.
      return 0;
    }
  }

  /**
   * Every layout has one variable, the view model, under id 1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the catch-all "_all" entry and id 1 is "viewModel". These are the only ids this
    // mapper turns into names.
    switch(localId) {
      case 0: return "_all";
      case 1: return "viewModel";
    }
    // Any other id gives null.
    return null;
  }

  /**
   * The bindings use no library mapper, so there is nothing to add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new empty list, so a caller that adds to it shares no state with other
    // callers.
    return new ArrayList<DataBinderMapper>(0);
  }
}
