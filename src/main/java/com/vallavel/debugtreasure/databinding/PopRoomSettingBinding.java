/*
 * Wraps the pop_room_setting layout, giving typed fields for its three LinearLayout rows. inflate
 * creates the tree and calls bind. bind resolves the rows in a fixed order and returns the holder,
 * or throws a NullPointerException naming the first row it could not find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class PopRoomSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout roomCheckDetailsBtn;

  @NonNull
  public final LinearLayout roomDeleteBtn;

  @NonNull
  public final LinearLayout roomEditBtn;

  private PopRoomSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roomCheckDetailsBtn, @NonNull LinearLayout roomDeleteBtn,
      @NonNull LinearLayout roomEditBtn) {
    this.rootView = rootView;
    this.roomCheckDetailsBtn = roomCheckDetailsBtn;
    this.roomDeleteBtn = roomDeleteBtn;
    this.roomEditBtn = roomEditBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the new root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that bind always receives the inflated root itself; when
    // the inflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.pop_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomSettingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming that row, and later rows are not checked.
    missingId: {
      id = R.id.room_check_details_btn;
      LinearLayout roomCheckDetailsBtn = (LinearLayout) rootView.findViewById(id);
      if (roomCheckDetailsBtn == null) {
        break missingId;
      }

      id = R.id.room_delete_btn;
      LinearLayout roomDeleteBtn = (LinearLayout) rootView.findViewById(id);
      if (roomDeleteBtn == null) {
        break missingId;
      }

      id = R.id.room_edit_btn;
      LinearLayout roomEditBtn = (LinearLayout) rootView.findViewById(id);
      if (roomEditBtn == null) {
        break missingId;
      }

      return new PopRoomSettingBinding((LinearLayout) rootView, roomCheckDetailsBtn, roomDeleteBtn,
          roomEditBtn);
    }
    // For example, without room_edit_btn the first two lookups pass and the message names the
    // package:id/room_edit_btn resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
