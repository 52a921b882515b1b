/*
 * Keeps typed references to the setting screen's views. inflate builds the layout and calls bind.
 * bind finds five children in a fixed order and binds the included head. It returns the binding,
 * or throws naming the first missing id.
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

/**
 * Binds R.layout.activity_setting: the cache row with its size, change password and cancel
 * account.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btChangePassword;

  /**
   * The cache row is a LinearLayout, so the whole row is the click target; textCache inside it
   * shows the size.
   */
  @NonNull
  public final LinearLayout btClear;

  /**
   * The cancel-account button; the setting screen hides it once the account is cancelled.
   */
  @NonNull
  public final TextView btLogout;

  @NonNull
  public final LayoutHeadBinding layoutTitle;

  @NonNull
  public final TextView textCache;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btChangePassword,
      @NonNull LinearLayout btClear, @NonNull TextView btLogout,
      @NonNull LayoutHeadBinding layoutTitle, @NonNull TextView textCache) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.btClear = btClear;
    this.btLogout = btLogout;
    this.layoutTitle = layoutTitle;
    this.textCache = textCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is assigned before its lookup, so on a break id names the missing view.
    missingId: {
      id = R.id.btChangePassword;
      TextView btChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btChangePassword == null) {
        break missingId;
      }

      id = R.id.btClear;
      LinearLayout btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.btLogout;
      TextView btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included head is bound from its own root, found here by its include id.
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.textCache;
      TextView textCache = ViewBindings.findChildViewById(rootView, id);
      if (textCache == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivitySettingBinding((LinearLayout) rootView, btChangePassword, btClear,
          btLogout, binding_layoutTitle, textCache);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
