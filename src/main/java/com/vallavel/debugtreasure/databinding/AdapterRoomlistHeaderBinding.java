/*
 * Binds the room list header layout, which shows a floor name and offers two image buttons, one
 * for delete and one for edit. inflate builds the tree and delegates to bind. bind resolves the
 * floor name first, then the delete button, then the edit button, stopping at the first id that is
 * absent. It reports that id by resource name in a NullPointerException, so a returned binding
 * always holds all three views and the LinearLayout root.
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

public final class AdapterRoomlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floorNameTv;

  /**
   * Only a reference; which click action it triggers is set by whoever uses this binding.
   */
  @NonNull
  public final ImageView roomHeaderDeleteBtn;

  @NonNull
  public final ImageView roomHeaderEditBtn;

  private AdapterRoomlistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floorNameTv, @NonNull ImageView roomHeaderDeleteBtn,
      @NonNull ImageView roomHeaderEditBtn) {
    this.rootView = rootView;
    this.floorNameTv = floorNameTv;
    this.roomHeaderDeleteBtn = roomHeaderDeleteBtn;
    this.roomHeaderEditBtn = roomHeaderEditBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays under the caller's control through
    // attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_roomlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomlistHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, a failure on room_header_edit_btn after the
    // other two succeed reports the resource name of R.id.room_header_edit_btn, not an earlier id.
    missingId: {
      id = R.id.floor_name_tv;
      TextView floorNameTv = rootView.findViewById(id);
      if (floorNameTv == null) {
        break missingId;
      }

      id = R.id.room_header_delete_btn;
      ImageView roomHeaderDeleteBtn = rootView.findViewById(id);
      if (roomHeaderDeleteBtn == null) {
        break missingId;
      }

      id = R.id.room_header_edit_btn;
      ImageView roomHeaderEditBtn = rootView.findViewById(id);
      if (roomHeaderEditBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast to LinearLayout is
      // the last thing that can fail.
      return new AdapterRoomlistHeaderBinding((LinearLayout) rootView, floorNameTv,
          roomHeaderDeleteBtn, roomHeaderEditBtn);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
