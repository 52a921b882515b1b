/*
 * Wraps the job-list layout, whose root is itself a JobListView, so listView and getRoot() return
 * the same object. Inflation loads the layout and hands the root to bind, which does no child
 * lookup, only a null check and a cast.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.JobListView;

public final class LayoutJobListBinding implements ViewBinding {
  @NonNull
  private final JobListView rootView;

  @NonNull
  public final JobListView listView;

  private LayoutJobListBinding(@NonNull JobListView rootView, @NonNull JobListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public JobListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobListBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a JobListView.
    JobListView listView = (JobListView) rootView;

    return new LayoutJobListBinding((JobListView) rootView, listView);
  }
}
