/*
 * Binds the swipe_databackup layout: a LinearLayout root plus twelve children, which are
 * LinearLayouts and TextViews for the cloud and local actions. The call path is inflate, then
 * bind, then the private constructor. bind finds every child by id before anything is stored, and
 * the first id that resolves to null raises an exception naming it. Because of this, every public
 * field of a returned instance refers to a view that exists in the bound tree.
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

public final class SwipeDatabackupBinding implements ViewBinding {
  /**
   * The root is the view given to bind, cast to LinearLayout; a layout whose top element has
   * another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cloudDelLl;

  @NonNull
  public final TextView cloudDelTv;

  @NonNull
  public final LinearLayout cloudDownloadLl;

  @NonNull
  public final TextView cloudDownloadTv;

  @NonNull
  public final LinearLayout cloudLl;

  @NonNull
  public final LinearLayout localDelLl;

  @NonNull
  public final TextView localDelTv;

  @NonNull
  public final LinearLayout localLl;

  @NonNull
  public final LinearLayout localRecoveryLl;

  @NonNull
  public final TextView localRecoveryTv;

  @NonNull
  public final LinearLayout localUploadLl;

  @NonNull
  public final TextView localUploadTv;

  private SwipeDatabackupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cloudDelLl,
      @NonNull TextView cloudDelTv, @NonNull LinearLayout cloudDownloadLl,
      @NonNull TextView cloudDownloadTv, @NonNull LinearLayout cloudLl,
      @NonNull LinearLayout localDelLl, @NonNull TextView localDelTv, @NonNull LinearLayout localLl,
      @NonNull LinearLayout localRecoveryLl, @NonNull TextView localRecoveryTv,
      @NonNull LinearLayout localUploadLl, @NonNull TextView localUploadTv) {
    this.rootView = rootView;
    this.cloudDelLl = cloudDelLl;
    this.cloudDelTv = cloudDelTv;
    this.cloudDownloadLl = cloudDownloadLl;
    this.cloudDownloadTv = cloudDownloadTv;
    this.cloudLl = cloudLl;
    this.localDelLl = localDelLl;
    this.localDelTv = localDelTv;
    this.localLl = localLl;
    this.localRecoveryLl = localRecoveryLl;
    this.localRecoveryTv = localRecoveryTv;
    this.localUploadLl = localUploadLl;
    this.localUploadTv = localUploadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeDatabackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeDatabackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // without being added. Inflation therefore returns the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.swipe_databackup, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeDatabackupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The twelve lookups run in the order of the constructor's arguments. If cloud_del_ll and
      // cloud_del_tv are found but cloud_download_ll is not, id holds cloud_download_ll at the
      // break, and the two views already found are dropped along with the attempt.
      id = R.id.cloud_del_ll;
      LinearLayout cloudDelLl = rootView.findViewById(id);
      if (cloudDelLl == null) {
        break missingId;
      }

      id = R.id.cloud_del_tv;
      TextView cloudDelTv = rootView.findViewById(id);
      if (cloudDelTv == null) {
        break missingId;
      }

      id = R.id.cloud_download_ll;
      LinearLayout cloudDownloadLl = rootView.findViewById(id);
      if (cloudDownloadLl == null) {
        break missingId;
      }

      id = R.id.cloud_download_tv;
      TextView cloudDownloadTv = rootView.findViewById(id);
      if (cloudDownloadTv == null) {
        break missingId;
      }

      id = R.id.cloud_ll;
      LinearLayout cloudLl = rootView.findViewById(id);
      if (cloudLl == null) {
        break missingId;
      }

      id = R.id.local_del_ll;
      LinearLayout localDelLl = rootView.findViewById(id);
      if (localDelLl == null) {
        break missingId;
      }

      id = R.id.local_del_tv;
      TextView localDelTv = rootView.findViewById(id);
      if (localDelTv == null) {
        break missingId;
      }

      id = R.id.local_ll;
      LinearLayout localLl = rootView.findViewById(id);
      if (localLl == null) {
        break missingId;
      }

      id = R.id.local_recovery_ll;
      LinearLayout localRecoveryLl = rootView.findViewById(id);
      if (localRecoveryLl == null) {
        break missingId;
      }

      id = R.id.local_recovery_tv;
      TextView localRecoveryTv = rootView.findViewById(id);
      if (localRecoveryTv == null) {
        break missingId;
      }

      id = R.id.local_upload_ll;
      LinearLayout localUploadLl = rootView.findViewById(id);
      if (localUploadLl == null) {
        break missingId;
      }

      id = R.id.local_upload_tv;
      TextView localUploadTv = rootView.findViewById(id);
      if (localUploadTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views, so the constructor gets a
      // complete set.
      return new SwipeDatabackupBinding((LinearLayout) rootView, cloudDelLl, cloudDelTv,
          cloudDownloadLl, cloudDownloadTv, cloudLl, localDelLl, localDelTv, localLl,
          localRecoveryLl, localRecoveryTv, localUploadLl, localUploadTv);
    }
    // This line can only be reached through a break, so id is the lookup that failed.
    // getResourceName turns its number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
