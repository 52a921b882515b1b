/*
 * Gives typed access to the views of the layout_detail_title layout. The inflate overloads create
 * the view tree and call bind. bind searches under a ConstraintLayout root for four required views
 * and either constructs the binding or throws with the resource name of the first one missing.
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

public final class LayoutDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView textDetailTitle;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTime;

  /**
   * Private, so callers must go through bind, which guarantees the non-null arguments.
   */
  private LayoutDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutTag, @NonNull TextView textDetailTitle,
      @NonNull TextView textSummary, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.layoutTag = layoutTag;
    this.textDetailTitle = textDetailTitle;
    this.textSummary = textSummary;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent here only supplies layout params, and a true
    // attachToParent relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.layout_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The XML id is layout_tag while the field is layoutTag. The lookup runs first, so if it is
      // missing, none of the text views are searched for.
      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.textDetailTitle;
      TextView textDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDetailTitle == null) {
        break missingId;
      }

      id = R.id.textSummary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      // A missing textTime is reported only after the three earlier lookups succeeded; id then
      // equals R.id.textTime when the block is left.
      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout to match getRoot's
      // return type.
      return new LayoutDetailTitleBinding((ConstraintLayout) rootView, layoutTag, textDetailTitle,
          textSummary, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
