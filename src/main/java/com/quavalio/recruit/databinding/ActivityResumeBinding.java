/*
 * Holds direct references to the views of the resume form, found once in bind. inflate creates the
 * layout and hands the root to bind. bind finds every required child by id in a fixed order and
 * wraps the included head in its own LayoutHeadBinding. It then either returns a complete binding
 * or throws, naming the first id it could not find. The clickable rows btSex, btBirthDay and
 * btSchoolDay are separate from the text views txtSex, txtBirthDay and txtSchoolDay that show what
 * was picked.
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

/**
 * Binds R.layout.activity_resume: the resume form, whose picked fields sit inside the rows that
 * open their pickers.
 */
public final class ActivityResumeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btBirthDay;

  @NonNull
  public final LinearLayout btSchoolDay;

  @NonNull
  public final LinearLayout btSex;

  @NonNull
  public final TextView btSubmit;

  /**
   * Binding of the included head, which holds its title text and back button.
   */
  @NonNull
  public final LayoutHeadBinding layoutTitle;

  /**
   * Shows the chosen birth year; tapping the btBirthDay row opens the picker.
   */
  @NonNull
  public final TextView txtBirthDay;

  @NonNull
  public final EditText txtJobHistory;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtSchool;

  @NonNull
  public final TextView txtSchoolDay;

  @NonNull
  public final EditText txtSelfEvaluation;

  @NonNull
  public final TextView txtSex;

  private ActivityResumeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btBirthDay,
      @NonNull LinearLayout btSchoolDay, @NonNull LinearLayout btSex, @NonNull TextView btSubmit,
      @NonNull LayoutHeadBinding layoutTitle, @NonNull TextView txtBirthDay,
      @NonNull EditText txtJobHistory, @NonNull EditText txtName, @NonNull EditText txtSchool,
      @NonNull TextView txtSchoolDay, @NonNull EditText txtSelfEvaluation,
      @NonNull TextView txtSex) {
    this.rootView = rootView;
    this.btBirthDay = btBirthDay;
    this.btSchoolDay = btSchoolDay;
    this.btSex = btSex;
    this.btSubmit = btSubmit;
    this.layoutTitle = layoutTitle;
    this.txtBirthDay = txtBirthDay;
    this.txtJobHistory = txtJobHistory;
    this.txtName = txtName;
    this.txtSchool = txtSchool;
    this.txtSchoolDay = txtSchoolDay;
    this.txtSelfEvaluation = txtSelfEvaluation;
    this.txtSex = txtSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the root itself, as setContentView does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, using parent only for layout params, and then added
    // by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out of the labelled block leaves id
    // naming the first view that was missing. The search stops at that view.
    missingId: {
      id = R.id.btBirthDay;
      LinearLayout btBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (btBirthDay == null) {
        break missingId;
      }

      id = R.id.btSchoolDay;
      LinearLayout btSchoolDay = ViewBindings.findChildViewById(rootView, id);
      if (btSchoolDay == null) {
        break missingId;
      }

      id = R.id.btSex;
      LinearLayout btSex = ViewBindings.findChildViewById(rootView, id);
      if (btSex == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The head is bound from its own root only after that root is found, so a missing head
      // reports layoutTitle itself.
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.txtBirthDay;
      TextView txtBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDay == null) {
        break missingId;
      }

      id = R.id.txtJobHistory;
      EditText txtJobHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtJobHistory == null) {
        break missingId;
      }

      id = R.id.txtName;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSchool;
      EditText txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txtSchoolDay;
      TextView txtSchoolDay = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolDay == null) {
        break missingId;
      }

      id = R.id.txtSelfEvaluation;
      EditText txtSelfEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfEvaluation == null) {
        break missingId;
      }

      id = R.id.txtSex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityResumeBinding((LinearLayout) rootView, btBirthDay, btSchoolDay, btSex,
          btSubmit, binding_layoutTitle, txtBirthDay, txtJobHistory, txtName, txtSchool,
          txtSchoolDay, txtSelfEvaluation, txtSex);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
