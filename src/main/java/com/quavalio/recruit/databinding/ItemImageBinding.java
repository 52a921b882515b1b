/*
 * Binds the image item layout, whose root view is itself the CacheImageView, so there are no
 * children to look up. bind checks and casts the root and stores it as both rootView and
 * imageView.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;

/**
 * Binds R.layout.item_image, whose root is itself the CacheImageView imageView.
 */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final CacheImageView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final CacheImageView imageView;

  private ItemImageBinding(@NonNull CacheImageView rootView, @NonNull CacheImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CacheImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // This check is the only guard, since no child lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CacheImageView.
    CacheImageView imageView = (CacheImageView) rootView;

    return new ItemImageBinding((CacheImageView) rootView, imageView);
  }
}
