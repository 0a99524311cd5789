/*
 * Binds the room list child layout, whose only required child is a TextView for the room name,
 * under a LinearLayout root. inflate builds the view tree and passes it to bind. bind either finds
 * the name view and returns a complete binding, or throws a NullPointerException carrying the
 * resource name of the missing id.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class AdapterRoomlistChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomNameTv;

  private AdapterRoomlistChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roomNameTv) {
    this.rootView = rootView;
    this.roomNameTv = roomNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomlistChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomlistChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it. The
    // caller's flag alone decides whether addView runs, and that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_roomlist_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomlistChildBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps past the return, so the exception lines run only when a lookup returned
    // null.
    missingId: {
      id = R.id.room_name_tv;
      TextView roomNameTv = rootView.findViewById(id);
      if (roomNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here, after the lookup has already succeeded.
      return new AdapterRoomlistChildBinding((LinearLayout) rootView, roomNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
