/*
 * Gives typed access to the views of the layout_detail_company layout. The inflate overloads
 * create the tree and call bind. bind looks up eleven views by id under the root, and fills a
 * twelfth reference, layoutCompany, with the root view itself. A missing view ends bind with a
 * NullPointerException naming it; otherwise every reference goes to the private constructor, and
 * its field values are fixed from then on.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;

public final class LayoutDetailCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCert;

  @NonNull
  public final CacheImageView imgCompanyLogo;

  @NonNull
  public final ImageView imgRate1;

  @NonNull
  public final ImageView imgRate2;

  @NonNull
  public final ImageView imgRate3;

  @NonNull
  public final ImageView imgRate4;

  @NonNull
  public final ImageView imgRate5;

  /**
   * Holds the same object as rootView, so changes made through layoutCompany and through getRoot()
   * act on one view.
   */
  @NonNull
  public final ConstraintLayout layoutCompany;

  @NonNull
  public final TextView textCert;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textCompanyRate;

  @NonNull
  public final TextView textRate;

  /**
   * Private, with thirteen parameters in the same order bind passes them, so any change to a field
   * means changing both places in step.
   */
  private LayoutDetailCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCert, @NonNull CacheImageView imgCompanyLogo,
      @NonNull ImageView imgRate1, @NonNull ImageView imgRate2, @NonNull ImageView imgRate3,
      @NonNull ImageView imgRate4, @NonNull ImageView imgRate5,
      @NonNull ConstraintLayout layoutCompany, @NonNull TextView textCert,
      @NonNull TextView textCompanyName, @NonNull TextView textCompanyRate,
      @NonNull TextView textRate) {
    this.rootView = rootView;
    this.imgCert = imgCert;
    this.imgCompanyLogo = imgCompanyLogo;
    this.imgRate1 = imgRate1;
    this.imgRate2 = imgRate2;
    this.imgRate3 = imgRate3;
    this.imgRate4 = imgRate4;
    this.imgRate5 = imgRate5;
    this.layoutCompany = layoutCompany;
    this.textCert = textCert;
    this.textCompanyName = textCompanyName;
    this.textCompanyRate = textCompanyRate;
    this.textRate = textRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.imgCert;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException, not the missing-view error.
      ImageView imgCert = ViewBindings.findChildViewById(rootView, id);
      if (imgCert == null) {
        break missingId;
      }

      id = R.id.imgCompanyLogo;
      // Typed as CacheImageView, so the view with this id in the layout must be that class or a
      // subclass of it.
      CacheImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.imgRate1;
      ImageView imgRate1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate1 == null) {
        break missingId;
      }

      id = R.id.imgRate2;
      ImageView imgRate2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate2 == null) {
        break missingId;
      }

      id = R.id.imgRate3;
      ImageView imgRate3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate3 == null) {
        break missingId;
      }

      id = R.id.imgRate4;
      ImageView imgRate4 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate4 == null) {
        break missingId;
      }

      id = R.id.imgRate5;
      ImageView imgRate5 = ViewBindings.findChildViewById(rootView, id);
      if (imgRate5 == null) {
        break missingId;
      }

      // layoutCompany is taken from the root itself, with no lookup and no null check, so it can
      // never be the reported missing view. Because the cast sits here, a root that is not a
      // ConstraintLayout throws ClassCastException before textCert and the later views are even
      // searched for.
      ConstraintLayout layoutCompany = (ConstraintLayout) rootView;

      id = R.id.textCert;
      TextView textCert = ViewBindings.findChildViewById(rootView, id);
      if (textCert == null) {
        break missingId;
      }

      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.textCompanyRate;
      TextView textCompanyRate = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyRate == null) {
        break missingId;
      }

      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The root is cast a second time, so
      // rootView and layoutCompany arrive as the same reference.
      return new LayoutDetailCompanyBinding((ConstraintLayout) rootView, imgCert, imgCompanyLogo,
          imgRate1, imgRate2, imgRate3, imgRate4, imgRate5, layoutCompany, textCert, textCompanyName,
          textCompanyRate, textRate);
    }
    // getResourceName gives the full name, of the form package:id/entry. For example, if textRate
    // were absent, the message would end in the id name textRate rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
