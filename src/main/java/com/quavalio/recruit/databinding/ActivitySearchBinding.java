/*
 * Wraps the views of the search layout in typed fields. inflate creates the layout and passes its
 * root to bind. bind looks up seven children by id in order and builds nested bindings for the
 * included head and job list. It returns the binding, or throws with the name of the first missing
 * id.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavalio.recruit.R;
import com.quavalio.recruit.items.NavBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.activity_search, whose CoordinatorLayout root holds the head, the tag bar and the
 * job list in its refresh layout, and the footer; the search and history screens share it.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Footer bar of type NavBarView, looked up like any other child.
   */
  @NonNull
  public final NavBarView layoutFooter;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LayoutHeadBinding layoutTitle;

  /**
   * Nested binding for the included job list; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutJobListBinding listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textSearchTitle;

  @NonNull
  public final TextView textSearchTitle1;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NavBarView layoutFooter, @NonNull LinearLayout layoutTag,
      @NonNull LayoutHeadBinding layoutTitle, @NonNull LayoutJobListBinding listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textSearchTitle,
      @NonNull TextView textSearchTitle1) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.layoutTag = layoutTag;
    this.layoutTitle = layoutTitle;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.textSearchTitle = textSearchTitle;
    this.textSearchTitle1 = textSearchTitle1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout params, and attached by hand
    // afterwards; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing id, which the
    // code after the block reports.
    missingId: {
      id = R.id.layoutFooter;
      NavBarView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included root is found by its include id and then handed to LayoutHeadBinding.bind,
      // which receives that root rather than this layout's root.
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.listView;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // Same for the job list: its root goes to LayoutJobListBinding.bind.
      LayoutJobListBinding binding_listView = LayoutJobListBinding.bind(listView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textSearchTitle;
      TextView textSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSearchTitle == null) {
        break missingId;
      }

      id = R.id.textSearchTitle1;
      TextView textSearchTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textSearchTitle1 == null) {
        break missingId;
      }

      // All seven lookups passed; the cast requires a CoordinatorLayout root.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, layoutFooter, layoutTag,
          binding_layoutTitle, binding_listView, refreshLayout, textSearchTitle, textSearchTitle1);
    }
    // The id's resource name makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
