/*
 * Binds the activity_suspend layout, whose root is a LinearLayout holding the back_ll row, the
 * room_name_tv label and the room_rl RecyclerView. inflate builds the tree from the layout and
 * hands it to bind, which looks up the three IDs in that order and stores them in final fields
 * through the private constructor.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivitySuspendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final RecyclerView roomRl;

  private ActivitySuspendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLl,
      @NonNull TextView roomNameTv, @NonNull RecyclerView roomRl) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.roomNameTv = roomNameTv;
    this.roomRl = roomRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuspendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is used only so the inflater can produce fitting layout
    // params; the view is added to the parent afterwards only when asked, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_suspend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuspendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = rootView.findViewById(id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.room_rl;
      RecyclerView roomRl = rootView.findViewById(id);
      if (roomRl == null) {
        break missingId;
      }

      return new ActivitySuspendBinding((LinearLayout) rootView, backLl, roomNameTv, roomRl);
    }
    // Reached only by a break, when id holds the first ID whose lookup returned null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
