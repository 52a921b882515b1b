/*
 * Binds the company layout, whose root is a ConstraintLayout. It holds a CacheImageView, five
 * rating image views, a LinearLayout detail container, the header as a nested LayoutHeadBinding,
 * and three text views. The inflate overloads load the layout and pass its root to bind. bind
 * resolves each child by id in declaration order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;

public final class ActivityCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CacheImageView imgCompany;

  /**
   * The five rating images are separate fields, not an array, so code that fills them must address
   * imgRate1 through imgRate5 one by one.
   */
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

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LayoutHeadBinding layoutTitle;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textRate;

  private ActivityCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CacheImageView imgCompany, @NonNull ImageView imgRate1, @NonNull ImageView imgRate2,
      @NonNull ImageView imgRate3, @NonNull ImageView imgRate4, @NonNull ImageView imgRate5,
      @NonNull LinearLayout layoutDetail, @NonNull LayoutHeadBinding layoutTitle,
      @NonNull TextView textCompanyName, @NonNull TextView textContent, @NonNull TextView textRate) {
    this.rootView = rootView;
    this.imgCompany = imgCompany;
    this.imgRate1 = imgRate1;
    this.imgRate2 = imgRate2;
    this.imgRate3 = imgRate3;
    this.imgRate4 = imgRate4;
    this.imgRate5 = imgRate5;
    this.layoutDetail = layoutDetail;
    this.layoutTitle = layoutTitle;
    this.textCompanyName = textCompanyName;
    this.textContent = textContent;
    this.textRate = textRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view; the return
    // inside the block is the only normal exit.
    missingId: {
      id = R.id.imgCompany;
      // The generic result is cast to the declared variable type, so an id whose view has a
      // different class throws ClassCastException here.
      CacheImageView imgCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgCompany == null) {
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

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The header is first found as a plain view and only then bound, so its own children are
      // resolved by LayoutHeadBinding.bind.
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityCompanyBinding((ConstraintLayout) rootView, imgCompany, imgRate1, imgRate2,
          imgRate3, imgRate4, imgRate5, layoutDetail, binding_layoutTitle, textCompanyName,
          textContent, textRate);
    }
    // For example, a layout without textRate reaches this point with id set to textRate and throws
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
