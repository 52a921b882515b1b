/*
 * Gives typed access to the views of the layout_detail_contact layout. The inflate overloads
 * create the tree and call bind. bind looks up five required views under a ConstraintLayout root
 * in a fixed order, and either builds the binding or throws NullPointerException naming the first
 * absent id.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;

public final class LayoutDetailContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btContact;

  /**
   * The view with this id must be a CacheImageView, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CacheImageView imgIcon;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textPoster;

  @NonNull
  public final TextView textType;

  /**
   * Private; instances come only from bind, after every view it takes has been found.
   */
  private LayoutDetailContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btContact, @NonNull CacheImageView imgIcon, @NonNull TextView textContact,
      @NonNull TextView textPoster, @NonNull TextView textType) {
    this.rootView = rootView;
    this.btContact = btContact;
    this.imgIcon = imgIcon;
    this.textContact = textContact;
    this.textPoster = textPoster;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent; addView is then
    // called only when asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btContact;
      // btContact is declared as a TextView, so whatever view carries this id in the layout must
      // be a TextView or a subclass of it.
      TextView btContact = ViewBindings.findChildViewById(rootView, id);
      if (btContact == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CacheImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.textContact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.textPoster;
      TextView textPoster = ViewBindings.findChildViewById(rootView, id);
      if (textPoster == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five views were found; a root of
      // another type throws ClassCastException.
      return new LayoutDetailContactBinding((ConstraintLayout) rootView, btContact, imgIcon,
          textContact, textPoster, textType);
    }
    // id still holds the last id tried. For example, if textPoster is missing, the message names
    // textPoster and textType is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
