/*
 * Binds the login screen layout to typed fields: text views, a button, a check box, a LinearLayout
 * container, three EditText inputs and the included title. inflate inflates activity_login and
 * passes the root to bind, which resolves eleven required children in a fixed order and then calls
 * the private constructor. Each field is final and set once there, so a binding always refers to
 * the view tree it was built from. A failed lookup makes bind throw a NullPointerException that
 * names the first missing id.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAgreement1;

  @NonNull
  public final TextView btAgreement2;

  @NonNull
  public final Button btGetCode;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final TextView btLoginPassword;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Holds the binding of the included title layout, not a plain View; the title's own widgets are
   * reached through its fields.
   */
  @NonNull
  public final LayoutHeadBinding layoutTitle;

  /**
   * Declared as LinearLayout, so the view with this id must be one. Otherwise the typed lookup in
   * bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final LinearLayout layoutVerifyCode;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPhone;

  @NonNull
  public final EditText txtVerifyCode;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btAgreement1,
      @NonNull TextView btAgreement2, @NonNull Button btGetCode, @NonNull TextView btLogin,
      @NonNull TextView btLoginPassword, @NonNull CheckBox cbCheck,
      @NonNull LayoutHeadBinding layoutTitle, @NonNull LinearLayout layoutVerifyCode,
      @NonNull EditText txtPassword, @NonNull EditText txtPhone, @NonNull EditText txtVerifyCode) {
    this.rootView = rootView;
    this.btAgreement1 = btAgreement1;
    this.btAgreement2 = btAgreement2;
    this.btGetCode = btGetCode;
    this.btLogin = btLogin;
    this.btLoginPassword = btLoginPassword;
    this.cbCheck = cbCheck;
    this.layoutTitle = layoutTitle;
    this.layoutVerifyCode = layoutVerifyCode;
    this.txtPassword = txtPassword;
    this.txtPhone = txtPhone;
    this.txtVerifyCode = txtVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's own root, which bind requires.
    // The real attach, when asked for, is the addView call below, and the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, each first storing its id. A null result breaks out with
    // id holding that view's id. For example, if only txtPhone were missing, ten lookups would
    // pass and the message would name txtPhone.
    missingId: {
      id = R.id.btAgreement1;
      TextView btAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (btAgreement1 == null) {
        break missingId;
      }

      id = R.id.btAgreement2;
      TextView btAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (btAgreement2 == null) {
        break missingId;
      }

      id = R.id.btGetCode;
      Button btGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btGetCode == null) {
        break missingId;
      }

      id = R.id.btLogin;
      TextView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btLoginPassword;
      TextView btLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (btLoginPassword == null) {
        break missingId;
      }

      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title root is found like any other child, then wrapped so its inner views get
      // typed fields too.
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.layoutVerifyCode;
      LinearLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      EditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtVerifyCode;
      EditText txtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyCode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires the layout's
      // root element to be a LinearLayout, or it throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btAgreement1, btAgreement2,
          btGetCode, btLogin, btLoginPassword, cbCheck, binding_layoutTitle, layoutVerifyCode,
          txtPassword, txtPhone, txtVerifyCode);
    }
    // Reached only through a break, so id is always the lookup that failed. getResourceName turns
    // that integer into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
