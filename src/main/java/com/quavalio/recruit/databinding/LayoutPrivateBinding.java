/*
 * Gives typed access to the views of a confirmation layout: two text buttons, a check box and a
 * text view, all under a LinearLayout root. inflate loads the layout, optionally adds it to a
 * parent, then calls bind. bind finds the four children by ID and throws if any is absent.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class LayoutPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView txtContext;

  private LayoutPrivateBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btOk, @NonNull CheckBox cbCheck, @NonNull TextView txtContext) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.cbCheck = cbCheck;
    this.txtContext = txtContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are made for it. Attachment is done by
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it pointing at the missing view. The search
    // stops at the first absent child, checking in the order cancel, ok, check box, text.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOk;
      TextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.txtContext;
      TextView txtContext = ViewBindings.findChildViewById(rootView, id);
      if (txtContext == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutPrivateBinding((LinearLayout) rootView, btCancel, btOk, cbCheck,
          txtContext);
    }
    // Only reached after a break. The message carries the resource name of the ID that was not
    // found, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
