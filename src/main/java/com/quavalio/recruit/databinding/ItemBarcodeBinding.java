/*
 * Typed view references for the QR image dialog: the image and its close and save buttons. inflate
 * builds the layout and calls bind. bind looks up the three children in order and returns the
 * binding, or throws naming the first missing id.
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

/**
 * Binds R.layout.item_barcode, the QR image dialog with its close and save buttons.
 */
public final class ItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCloseDialog;

  @NonNull
  public final TextView btSave;

  /**
   * The view the QR image is shown in.
   */
  @NonNull
  public final ImageView imageView;

  private ItemBarcodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btCloseDialog,
      @NonNull TextView btSave, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btCloseDialog = btCloseDialog;
    this.btSave = btSave;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.btCloseDialog;
      TextView btCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btCloseDialog == null) {
        break missingId;
      }

      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout.
      return new ItemBarcodeBinding((LinearLayout) rootView, btCloseDialog, btSave, imageView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
