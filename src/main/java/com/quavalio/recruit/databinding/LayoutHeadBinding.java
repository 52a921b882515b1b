/*
 * Holds typed references to the views of a title-bar layout so callers can reach them without
 * repeated lookups. Either inflate overload loads the layout and passes its root to bind, which
 * looks up each required child by ID and builds the holder. The root, a ConstraintLayout, is
 * returned by getRoot() and is also stored as titleBase.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textTitle;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout titleBase;

  private LayoutHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView btRight, @NonNull ImageView btSearch, @NonNull SearchView searchView,
      @NonNull TextView textTitle, @NonNull ConstraintLayout titleBase) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btRight = btRight;
    this.btSearch = btSearch;
    this.searchView = searchView;
    this.textTitle = textTitle;
    this.titleBase = titleBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation has no container to build layout params from, so the layout root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // that parent. The view is then added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a child is missing the break leaves id holding
    // the failing ID, and the code after the block names it in the exception. Children are checked
    // in a fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btRight;
      TextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.btSearch;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // titleBase is the root itself rather than a child lookup, so it cannot be missing. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout titleBase = (ConstraintLayout) rootView;

      return new LayoutHeadBinding((ConstraintLayout) rootView, btBack, btRight, btSearch,
          searchView, textTitle, titleBase);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
