/*
 * Gives typed access to the views of the item_home_data_details layout, whose root is a
 * SwipeLayout. bind looks up fifteen child ids in a fixed order and wraps the included more_ly
 * view in SwipeDatabackupBinding. It uses the root itself as swipeLy, so swipeLy and getRoot
 * return the same object. inflate only creates the layout and delegates to bind. The first id that
 * is not found stops binding with a NullPointerException naming it, so a layout edit that drops or
 * renames any of these ids fails at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class ItemHomeDataDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView cloudDownload2Tv;

  @NonNull
  public final TextView cloudTv;

  @NonNull
  public final LinearLayout dataLocationLl;

  @NonNull
  public final ImageView homeNameIv;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final ImageView houseTypeIv;

  @NonNull
  public final TextView houseTypeTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final TextView localLookTv;

  @NonNull
  public final TextView localTv;

  /**
   * Holds the binding of the included more_ly layout rather than the view, so its children are
   * reached through this object.
   */
  @NonNull
  public final SwipeDatabackupBinding moreLy;

  @NonNull
  public final TextView projectNameTv;

  @NonNull
  public final ConstraintLayout projectRl;

  /**
   * Not a separate view: bind sets it to the root, so it always equals getRoot().
   */
  @NonNull
  public final SwipeLayout swipeLy;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView timeTv;

  private ItemHomeDataDetailsBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView cloudDownload2Tv, @NonNull TextView cloudTv,
      @NonNull LinearLayout dataLocationLl, @NonNull ImageView homeNameIv,
      @NonNull TextView homeNameTv, @NonNull ImageView houseTypeIv, @NonNull TextView houseTypeTv,
      @NonNull TextView lineTv, @NonNull TextView localLookTv, @NonNull TextView localTv,
      @NonNull SwipeDatabackupBinding moreLy, @NonNull TextView projectNameTv,
      @NonNull ConstraintLayout projectRl, @NonNull SwipeLayout swipeLy, @NonNull ImageView timeIv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.cloudDownload2Tv = cloudDownload2Tv;
    this.cloudTv = cloudTv;
    this.dataLocationLl = dataLocationLl;
    this.homeNameIv = homeNameIv;
    this.homeNameTv = homeNameTv;
    this.houseTypeIv = houseTypeIv;
    this.houseTypeTv = houseTypeTv;
    this.lineTv = lineTv;
    this.localLookTv = localLookTv;
    this.localTv = localTv;
    this.moreLy = moreLy;
    this.projectNameTv = projectNameTv;
    this.projectRl = projectRl;
    this.swipeLy = swipeLy;
    this.timeIv = timeIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own SwipeLayout rather than the parent that
    // inflate returns when attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_data_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cloud_download2_tv;
      TextView cloudDownload2Tv = rootView.findViewById(id);
      if (cloudDownload2Tv == null) {
        break missingId;
      }

      id = R.id.cloud_tv;
      TextView cloudTv = rootView.findViewById(id);
      if (cloudTv == null) {
        break missingId;
      }

      id = R.id.data_location_ll;
      LinearLayout dataLocationLl = rootView.findViewById(id);
      if (dataLocationLl == null) {
        break missingId;
      }

      id = R.id.home_name_iv;
      ImageView homeNameIv = rootView.findViewById(id);
      if (homeNameIv == null) {
        break missingId;
      }

      id = R.id.home_name_tv;
      TextView homeNameTv = rootView.findViewById(id);
      if (homeNameTv == null) {
        break missingId;
      }

      id = R.id.house_type_iv;
      ImageView houseTypeIv = rootView.findViewById(id);
      if (houseTypeIv == null) {
        break missingId;
      }

      id = R.id.house_type_tv;
      TextView houseTypeTv = rootView.findViewById(id);
      if (houseTypeTv == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = rootView.findViewById(id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.local_look_tv;
      TextView localLookTv = rootView.findViewById(id);
      if (localLookTv == null) {
        break missingId;
      }

      id = R.id.local_tv;
      TextView localTv = rootView.findViewById(id);
      if (localTv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      // Looked up as a plain View because it is handed to SwipeDatabackupBinding.bind instead of
      // being stored as is.
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      // Runs before project_name_tv and the later ids are checked, so if the nested bind throws,
      // that error comes ahead of any missing view further down.
      SwipeDatabackupBinding binding_moreLy = SwipeDatabackupBinding.bind(moreLy);

      id = R.id.project_name_tv;
      TextView projectNameTv = rootView.findViewById(id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = R.id.project_rl;
      // project_rl must be a ConstraintLayout in this layout. A view of another type under that id
      // fails the implicit cast with ClassCastException instead of returning null.
      ConstraintLayout projectRl = rootView.findViewById(id);
      if (projectRl == null) {
        break missingId;
      }

      // The root cast happens only after thirteen lookups. A root that is not a SwipeLayout goes
      // unnoticed until then, and a missing earlier id is reported first.
      SwipeLayout swipeLy = (SwipeLayout) rootView;

      id = R.id.time_iv;
      ImageView timeIv = rootView.findViewById(id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemHomeDataDetailsBinding((SwipeLayout) rootView, cloudDownload2Tv, cloudTv,
          dataLocationLl, homeNameIv, homeNameTv, houseTypeIv, houseTypeTv, lineTv, localLookTv,
          localTv, binding_moreLy, projectNameTv, projectRl, swipeLy, timeIv, timeTv);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form of the recorded
    // id, for example the name of time_tv if it was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
