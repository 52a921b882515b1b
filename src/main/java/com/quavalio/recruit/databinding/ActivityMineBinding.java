/*
 * Binds the profile-style screen layout to typed fields. inflate inflates activity_mine and hands
 * the root to bind, which resolves twelve required children in order. These are seven
 * ConstraintLayout containers, two TextViews, a LinearLayout, a NavBarView footer and the included
 * title, which is wrapped by LayoutHeadBinding.bind. When a child is absent, bind throws a
 * NullPointerException naming the first missing id instead of building the binding.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.NavBarView;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, like six other fields here, so the view with this id must be
   * that class. Otherwise bind fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ConstraintLayout btAboutUs;

  @NonNull
  public final ConstraintLayout btAgreement;

  @NonNull
  public final ConstraintLayout btCheckUpdate;

  @NonNull
  public final ConstraintLayout btCollect;

  @NonNull
  public final ConstraintLayout btContact;

  @NonNull
  public final TextView btLogin;

  /**
   * Unlike the ConstraintLayout entries, this one is a LinearLayout. The layout must declare that
   * type, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btLogout;

  @NonNull
  public final ConstraintLayout btPolicy;

  @NonNull
  public final TextView btResume;

  @NonNull
  public final ConstraintLayout btSetting;

  @NonNull
  public final NavBarView layoutFooter;

  /**
   * Holds the wrapper binding of the included title, not the title's root view.
   */
  @NonNull
  public final LayoutHeadBinding layoutTitle;

  private ActivityMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btAboutUs, @NonNull ConstraintLayout btAgreement,
      @NonNull ConstraintLayout btCheckUpdate, @NonNull ConstraintLayout btCollect,
      @NonNull ConstraintLayout btContact, @NonNull TextView btLogin,
      @NonNull LinearLayout btLogout, @NonNull ConstraintLayout btPolicy,
      @NonNull TextView btResume, @NonNull ConstraintLayout btSetting,
      @NonNull NavBarView layoutFooter, @NonNull LayoutHeadBinding layoutTitle) {
    this.rootView = rootView;
    this.btAboutUs = btAboutUs;
    this.btAgreement = btAgreement;
    this.btCheckUpdate = btCheckUpdate;
    this.btCollect = btCollect;
    this.btContact = btContact;
    this.btLogin = btLogin;
    this.btLogout = btLogout;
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
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned on its own, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the layout root that bind expects. If
    // attachToParent is true, the root is added by addView below, with layout params taken from
    // parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, and each sets id first. The first null leaves this block
    // with id naming that view. For example, if only btSetting is missing, nine lookups pass and
    // btSetting is reported.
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

      id = R.id.btCollect;
      ConstraintLayout btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.btContact;
      ConstraintLayout btContact = ViewBindings.findChildViewById(rootView, id);
      if (btContact == null) {
        break missingId;
      }

      id = R.id.btLogin;
      TextView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btLogout;
      LinearLayout btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.btPolicy;
      ConstraintLayout btPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btPolicy == null) {
        break missingId;
      }

      id = R.id.btResume;
      TextView btResume = ViewBindings.findChildViewById(rootView, id);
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
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the title view was found, so LayoutHeadBinding.bind never
      // receives null from this path.
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      // All twelve children are present here. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityMineBinding((LinearLayout) rootView, btAboutUs, btAgreement, btCheckUpdate,
          btCollect, btContact, btLogin, btLogout, btPolicy, btResume, btSetting, layoutFooter,
          binding_layoutTitle);
    }
    // id still holds the failed lookup's id. getResourceName gives its package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
