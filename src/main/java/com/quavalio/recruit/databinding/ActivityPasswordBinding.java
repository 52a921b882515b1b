/*
 * Binds the password-change screen layout to typed fields: a TextView, three EditText inputs and
 * the included title. inflate inflates activity_password and passes the root to bind, which looks
 * up five required children in order and builds the binding. The title view is wrapped by
 * LayoutHeadBinding.bind. If any child is missing, bind throws a NullPointerException naming the
 * first missing id, so a caller never receives a binding with null fields.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final LayoutHeadBinding layoutTitle;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPasswordOld;

  @NonNull
  public final EditText txtPasswordRepeat;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btLogin,
      @NonNull LayoutHeadBinding layoutTitle, @NonNull EditText txtPassword,
      @NonNull EditText txtPasswordOld, @NonNull EditText txtPasswordRepeat) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.layoutTitle = layoutTitle;
    this.txtPassword = txtPassword;
    this.txtPasswordOld = txtPasswordOld;
    this.txtPasswordRepeat = txtPasswordRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the result is this layout's root, not the parent.
    // Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the absent view. For example,
    // a layout without txtPasswordRepeat passes four lookups and reports that id.
    missingId: {
      id = R.id.btLogin;
      TextView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPasswordOld;
      EditText txtPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordOld == null) {
        break missingId;
      }

      id = R.id.txtPasswordRepeat;
      EditText txtPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordRepeat == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root element to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityPasswordBinding((LinearLayout) rootView, btLogin, binding_layoutTitle,
          txtPassword, txtPasswordOld, txtPasswordRepeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
