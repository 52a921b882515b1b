/*
 * Gives typed access to the views of the item_recruit layout, so callers read fields instead of
 * searching by id. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * six required views under the root and throws, naming the first absent one, if any is missing;
 * otherwise it casts the root to LinearLayout and hands everything to the private constructor. The
 * field values never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;

public final class ItemRecruitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final CacheImageView imgIcon;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView textPageView;

  @NonNull
  public final TextView textSummary;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ItemRecruitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCollect,
      @NonNull CacheImageView imgIcon, @NonNull LinearLayout layoutTag,
      @NonNull TextView textPageView, @NonNull TextView textSummary, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgIcon = imgIcon;
    this.layoutTag = layoutTag;
    this.textPageView = textPageView;
    this.textSummary = textSummary;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately through addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.imgCollect;
      // findChildViewById is generic, so the assignment casts the result. A view that has this id
      // but a different class throws ClassCastException here rather than taking the missing-id
      // path.
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CacheImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The XML id layout_tag maps to the field layoutTag, so search the layout file for the
      // underscored form.
      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.textPageView;
      TextView textPageView = ViewBindings.findChildViewById(rootView, id);
      if (textPageView == null) {
        break missingId;
      }

      id = R.id.textSummary;
      TextView textSummary = ViewBindings.findChildViewById(rootView, id);
      if (textSummary == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout, matching getRoot's return type.
      return new ItemRecruitBinding((LinearLayout) rootView, imgCollect, imgIcon, layoutTag,
          textPageView, textSummary, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
