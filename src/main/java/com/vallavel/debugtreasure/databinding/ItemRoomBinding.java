/*
 * Holds typed references to the item_room layout, whose root is a RelativeLayout with five text
 * views and a nested RelativeLayout, all found by ID. Inflating and binding are separate steps, so
 * a tree that is already inflated can be passed straight to bind. bind looks up the six children
 * in a fixed order and throws on the first one that is missing.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView doorNumberTv;

  @NonNull
  public final TextView modeImportTv;

  /**
   * A descendant RelativeLayout with ID room_rl; it is looked up by ID and is a different field
   * from the root.
   */
  @NonNull
  public final RelativeLayout roomRl;

  @NonNull
  public final TextView seeTv;

  @NonNull
  public final TextView stateProTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Only bind calls this, once every lookup has produced a non-null view.
   */
  private ItemRoomBinding(@NonNull RelativeLayout rootView, @NonNull TextView doorNumberTv,
      @NonNull TextView modeImportTv, @NonNull RelativeLayout roomRl, @NonNull TextView seeTv,
      @NonNull TextView stateProTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.doorNumberTv = doorNumberTv;
    this.modeImportTv = modeImportTv;
    this.roomRl = roomRl;
    this.seeTv = seeTv;
    this.stateProTv = stateProTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating. When attachToParent is true, addView
   * attaches the root and needs a non-null parent.
   */
  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.door_number_tv;
      TextView doorNumberTv = rootView.findViewById(R.id.door_number_tv);
      if (doorNumberTv == null) {
        break missingId;
      }

      id = R.id.mode_import_tv;
      TextView modeImportTv = rootView.findViewById(R.id.mode_import_tv);
      if (modeImportTv == null) {
        break missingId;
      }

      id = R.id.room_rl;
      RelativeLayout roomRl = rootView.findViewById(R.id.room_rl);
      if (roomRl == null) {
        break missingId;
      }

      id = R.id.see_tv;
      TextView seeTv = rootView.findViewById(R.id.see_tv);
      if (seeTv == null) {
        break missingId;
      }

      id = R.id.state_pro_tv;
      TextView stateProTv = rootView.findViewById(R.id.state_pro_tv);
      if (stateProTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = rootView.findViewById(R.id.state_tv);
      if (stateTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemRoomBinding((RelativeLayout) rootView, doorNumberTv, modeImportTv, roomRl,
          seeTv, stateProTv, stateTv);
    }
    // Example: if door_number_tv and mode_import_tv are present but room_rl is absent, id is
    // R.id.room_rl and the remaining three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
