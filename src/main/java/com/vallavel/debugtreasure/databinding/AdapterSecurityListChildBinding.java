/*
 * Binds the security list child layout: a name label, two status icons and a status text under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind takes the root itself as
 * lyRoot and then looks up the four children in a fixed order, from name to status text. It throws
 * a NullPointerException that names the first missing id. A returned binding therefore has every
 * field filled, with lyRoot and getRoot returning the same object.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class AdapterSecurityListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under a second name, not a separate child.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView nameTv;

  /**
   * statusIv1 and statusIv2 are separate views with their own ids; which one shows what is decided
   * by callers.
   */
  @NonNull
  public final ImageView statusIv1;

  @NonNull
  public final ImageView statusIv2;

  @NonNull
  public final TextView statusTv;

  private AdapterSecurityListChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyRoot, @NonNull TextView nameTv, @NonNull ImageView statusIv1,
      @NonNull ImageView statusIv2, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
    this.nameTv = nameTv;
    this.statusIv1 = statusIv1;
    this.statusIv2 = statusIv2;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecurityListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSecurityListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching waits for the caller's flag; addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_security_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecurityListChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root happens before any lookup, so a non-LinearLayout root fails with
      // ClassCastException ahead of the id checks.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_iv1;
      ImageView statusIv1 = rootView.findViewById(id);
      if (statusIv1 == null) {
        break missingId;
      }

      // If status_iv1 is found but this one is not, id now holds R.id.status_iv2, and that name
      // appears in the exception.
      id = R.id.status_iv2;
      ImageView statusIv2 = rootView.findViewById(id);
      if (statusIv2 == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // Both rootView and lyRoot passed here are the same object.
      return new AdapterSecurityListChildBinding((LinearLayout) rootView, lyRoot, nameTv,
          statusIv1, statusIv2, statusTv);
    }
    // Reached only through a break, so id is always the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
