/*
 * Binds the main screen layout, whose root is a CoordinatorLayout, to typed fields. inflate
 * inflates activity_main and passes the root to bind, which resolves twelve required children in a
 * fixed order. Two of them, layoutTitle and listView, are included layouts, so bind wraps them
 * with LayoutHeadBinding and LayoutJobListBinding and stores those bindings instead of the views.
 * The first id that cannot be found is reported in a NullPointerException, and no binding is
 * returned.
 */
package com.quavalio.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quavalio.recruit.R;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.items.NavBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike the other screens' bindings, the root here is a CoordinatorLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CacheImageView img1;

  @NonNull
  public final CacheImageView img2;

  @NonNull
  public final CacheImageView img3;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final NavBarView layoutFooter;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final LayoutHeadBinding layoutTitle;

  /**
   * Despite the name, this holds the binding of an included layout, not a list widget. The history
   * screen's listView, by contrast, is the list view itself.
   */
  @NonNull
  public final LayoutJobListBinding listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppBarLayout titleBase;

  @NonNull
  public final BannerViewPager viewBanner;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull CacheImageView img1,
      @NonNull CacheImageView img2, @NonNull CacheImageView img3,
      @NonNull LinearLayout layoutContent, @NonNull NavBarView layoutFooter,
      @NonNull LinearLayout layoutSection, @NonNull LayoutHeadBinding layoutTitle,
      @NonNull LayoutJobListBinding listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull AppBarLayout titleBase,
      @NonNull BannerViewPager viewBanner) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutSection = layoutSection;
    this.layoutTitle = layoutTitle;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleBase = titleBase;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false: the root is returned detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the inflater returns this layout's root for bind. When
    // attachToParent is true, the root is added by hand just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before searching, so breaking out leaves id naming the missing
    // view. For example, a layout lacking scrollView passes the nine earlier lookups and reports
    // scrollView.
    missingId: {
      id = R.id.img1;
      CacheImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      CacheImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      CacheImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      NavBarView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutSection;
      LinearLayout layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included layout's bind runs as soon as its root is found. Any failure it raises
      // therefore surfaces before the later children here are checked.
      LayoutHeadBinding binding_layoutTitle = LayoutHeadBinding.bind(layoutTitle);

      id = R.id.listView;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // The view with id listView is the root of an included layout. Wrapping it gives typed
      // access to the views inside that layout.
      LayoutJobListBinding binding_listView = LayoutJobListBinding.bind(listView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBase;
      AppBarLayout titleBase = ViewBindings.findChildViewById(rootView, id);
      if (titleBase == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      BannerViewPager viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout to match the field and getRoot. A layout with
      // another root type throws ClassCastException here, after all twelve lookups.
      return new ActivityMainBinding((CoordinatorLayout) rootView, img1, img2, img3, layoutContent,
          layoutFooter, layoutSection, binding_layoutTitle, binding_listView, refreshLayout,
          scrollView, titleBase, viewBanner);
    }
    // Only reachable via a break, so id is the first unresolved view. Its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
