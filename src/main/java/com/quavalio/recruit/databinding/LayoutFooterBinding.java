/*
 * Gives typed access to the views of the layout_footer layout. The inflate overloads create the
 * tree and call bind. bind looks up eight required views under a LinearLayout root: four
 * LinearLayouts, then four ImageViews. It stops at the first absent one and throws
 * NullPointerException naming it. Otherwise the root and all eight views go to the private
 * constructor and stay fixed in final fields.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The imgNav fields are LinearLayouts, not ImageViews, despite the prefix. Code that calls image
   * methods on them will not compile.
   */
  @NonNull
  public final LinearLayout imgNav1;

  @NonNull
  public final LinearLayout imgNav2;

  @NonNull
  public final LinearLayout imgNav3;

  @NonNull
  public final LinearLayout imgNav4;

  /**
   * The imgNavIcon fields map to the XML ids imgNav_icon1 to imgNav_icon4, with the underscore
   * dropped in the field name.
   */
  @NonNull
  public final ImageView imgNavIcon1;

  @NonNull
  public final ImageView imgNavIcon2;

  @NonNull
  public final ImageView imgNavIcon3;

  @NonNull
  public final ImageView imgNavIcon4;

  /**
   * Private; bind is the single entry point, and it passes the views in the order this signature
   * lists them.
   */
  private LayoutFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgNav1,
      @NonNull LinearLayout imgNav2, @NonNull LinearLayout imgNav3,
      @NonNull LinearLayout imgNav4, @NonNull ImageView imgNavIcon1,
      @NonNull ImageView imgNavIcon2, @NonNull ImageView imgNavIcon3,
      @NonNull ImageView imgNavIcon4) {
    this.rootView = rootView;
    this.imgNav1 = imgNav1;
    this.imgNav2 = imgNav2;
    this.imgNav3 = imgNav3;
    this.imgNav4 = imgNav4;
    this.imgNavIcon1 = imgNavIcon1;
    this.imgNavIcon2 = imgNavIcon2;
    this.imgNavIcon3 = imgNavIcon3;
    this.imgNavIcon4 = imgNavIcon4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so layout params come from parent, then attaches by
    // addView only on request; a null parent with a true flag throws there.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each lookup's result is cast to its declared type on assignment, so a view with this id
      // that is not a LinearLayout throws ClassCastException instead of the missing-view error.
      id = R.id.imgNav1;
      LinearLayout imgNav1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNav1 == null) {
        break missingId;
      }

      id = R.id.imgNav2;
      LinearLayout imgNav2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNav2 == null) {
        break missingId;
      }

      id = R.id.imgNav3;
      LinearLayout imgNav3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNav3 == null) {
        break missingId;
      }

      id = R.id.imgNav4;
      LinearLayout imgNav4 = ViewBindings.findChildViewById(rootView, id);
      if (imgNav4 == null) {
        break missingId;
      }

      // The icon lookups start only after all four imgNav containers were found. For example, a
      // layout lacking both imgNav4 and imgNav_icon1 reports only imgNav4.
      id = R.id.imgNav_icon1;
      ImageView imgNavIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNavIcon1 == null) {
        break missingId;
      }

      id = R.id.imgNav_icon2;
      ImageView imgNavIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNavIcon2 == null) {
        break missingId;
      }

      id = R.id.imgNav_icon3;
      ImageView imgNavIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNavIcon3 == null) {
        break missingId;
      }

      id = R.id.imgNav_icon4;
      ImageView imgNavIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imgNavIcon4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all eight lookups; a root of another class
      // throws ClassCastException.
      return new LayoutFooterBinding((LinearLayout) rootView, imgNav1, imgNav2, imgNav3, imgNav4,
          imgNavIcon1, imgNavIcon2, imgNavIcon3, imgNavIcon4);
    }
    // Converts the int id into its full resource name, of the form package:id/entry, so the
    // message shows which XML id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
