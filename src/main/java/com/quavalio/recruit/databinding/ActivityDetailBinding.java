/*
 * Binds the job detail layout: a LinearLayout root holding four included sections and one text
 * view. The sections are the contact, company, job title and header parts, each wrapped in its own
 * binding class. inflate loads the layout and passes its root to bind, which checks each child id
 * in turn and throws a NullPointerException naming the first missing one.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included sections are exposed as nested bindings, so their inner views are reached through
   * these fields.
   */
  @NonNull
  public final LayoutDetailContactBinding layoutContact;

  @NonNull
  public final LayoutDetailCompanyBinding layoutJobCompany;

  @NonNull
  public final LayoutDetailTitleBinding layoutJobTitle;

  @NonNull
  public final LayoutHeadBinding layoutTitle;

  @NonNull
  public final TextView textContent;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDetailContactBinding layoutContact,
      @NonNull LayoutDetailCompanyBinding layoutJobCompany,
      @NonNull LayoutDetailTitleBinding layoutJobTitle, @NonNull LayoutHeadBinding layoutTitle,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.layoutContact = layoutContact;
    this.layoutJobCompany = layoutJobCompany;
    this.layoutJobTitle = layoutJobTitle;
    this.layoutTitle = layoutTitle;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each included section is found and bound before the next id is looked up, so the nested bind
    // calls run in the order contact, company, job title, header.
    missingId: {
      id = R.id.layoutContact;
      View layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the contact section, so a view missing there
      // fails inside that call.
      LayoutDetailContactBinding binding_layoutContact = LayoutDetailContactBinding.bind(layoutContact);

      id = R.id.layoutJobCompany;
      View layoutJobCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobCompany == null) {
        break missingId;
      }
      LayoutDetailCompanyBinding binding_layoutJobCompany = LayoutDetailCompanyBinding.bind(layoutJobCompany);

      id = R.id.layoutJobTitle;
      View layoutJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobTitle == null) {
        break missingId;
      }
      LayoutDetailTitleBinding binding_layoutJobTitle = LayoutDetailTitleBinding.bind(layoutJobTitle);

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws even when every child
      // was found.
      return new ActivityDetailBinding((LinearLayout) rootView, binding_layoutContact,
          binding_layoutJobCompany, binding_layoutJobTitle, binding_layoutTitle, textContent);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
