/*
 * Exposes the three children of the residence-info layout, which has a RelativeLayout root,
 * through typed final fields. inflate produces the root view and bind resolves the children under
 * it. bind either returns a fully populated instance or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class FragmentResidenceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView roomInfoIv;

  @NonNull
  public final TextView roomTypeTv;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * fields can be null.
   */
  private FragmentResidenceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView roomInfoIv, @NonNull TextView roomTypeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.roomInfoIv = roomInfoIv;
    this.roomTypeTv = roomTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResidenceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent affects only layout parameters. When
   * attachToParent is true the root is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentResidenceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_residence_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResidenceInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run address_tv, room_info_iv, room_type_tv. With the last two both absent, id
    // stays at room_info_iv when the break exits.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.room_info_iv;
      ImageView roomInfoIv = rootView.findViewById(id);
      if (roomInfoIv == null) {
        break missingId;
      }

      id = R.id.room_type_tv;
      TextView roomTypeTv = rootView.findViewById(id);
      if (roomTypeTv == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this one casts the root to RelativeLayout, so
      // inflating a layout with a different root type would fail here.
      return new FragmentResidenceInfoBinding((RelativeLayout) rootView, addressTv, roomInfoIv,
          roomTypeTv);
    }
    // The message joins the fixed prefix with the resource name of whichever id was being looked
    // up when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
