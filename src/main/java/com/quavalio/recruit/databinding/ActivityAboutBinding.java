/*
 * Holds typed references to the views of the about layout: a LinearLayout root, seven
 * ConstraintLayout rows, a NavBarView footer and the header, which is wrapped in its own
 * LayoutHeadBinding. The inflate overloads load the layout and pass its root to bind. bind looks
 * up each child by id and throws on the first missing one. The constructor is private, so inflate
 * and bind are the only ways to get an instance.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.NavBarView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btAboutUs;

  @NonNull
  public final ConstraintLayout btAgreement;

  @NonNull
  public final ConstraintLayout btCheckUpdate;

  @NonNull
  public final ConstraintLayout btContact;

  @NonNull
  public final ConstraintLayout btPolicy;

  @NonNull
  public final ConstraintLayout btResume;

  @NonNull
  public final ConstraintLayout btSetting;

  @NonNull
  public final NavBarView layoutFooter;

  /**
   * The header is an included layout, so it is exposed as a nested binding rather than a raw view.
   */
  @NonNull
  public final LayoutHeadBinding layoutTitle;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btAboutUs, @NonNull ConstraintLayout btAgreement,
      @NonNull ConstraintLayout btCheckUpdate, @NonNull ConstraintLayout btContact,
      @NonNull ConstraintLayout btPolicy, @NonNull ConstraintLayout btResume,
      @NonNull ConstraintLayout btSetting, @NonNull NavBarView layoutFooter,
      @NonNull LayoutHeadBinding layoutTitle) {
    this.rootView = rootView;
    this.btAboutUs = btAboutUs;
    this.btAgreement = btAgreement;
    this.btCheckUpdate = btCheckUpdate;
    this.btContact = btContact;
    this.btPolicy = btPolicy;
    this.btResume = btResume;
    this.btSetting = btSetting;
    this.layoutFooter = layoutFooter;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflating, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. Lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.btAboutUs;
      ConstraintLayout btAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btAboutUs == null) {
        break missingId;
      }

      id = R.id.btAgreement;
      ConstraintLayout btAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btAgreement == null) {
        break missingId;
      }

      id = R.id.btCheckUpdate;
      ConstraintLayout btCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btContact;
      ConstraintLayout btContact = ViewBindings.findChildViewById(rootView, id);
      if (btContact == null) {
        break missingId;
      }

      id = R.id.btPolicy;
      ConstraintLayout btPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btPolicy == null) {
        break missingId;
      }

      id = R.id.btResume;
      ConstraintLayout btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.btSetting;
      ConstraintLayout btSetting = ViewBindings.findChildViewById(rootView, id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      NavBarView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The header is found as a plain view and then passed to LayoutHeadBinding.bind to get the
      // nested binding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when every child was found.
      return new ActivityAboutBinding((LinearLayout) rootView, btAboutUs, btAgreement,
          btCheckUpdate, btContact, btPolicy, btResume, btSetting, layoutFooter,
          binding_layoutTitle);
    }
    // Reached only through a break. For example, a layout lacking btContact fails with that id's
    // full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
