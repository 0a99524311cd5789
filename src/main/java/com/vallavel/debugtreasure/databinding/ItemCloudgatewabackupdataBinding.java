/*
 * Binds the item_cloudgatewabackupdata layout, whose ConstraintLayout root is exposed both by
 * getRoot and by a field of its own, together with three text views, an image view and a plain
 * view. bind first casts the root, then looks up the five children in order. It builds the
 * instance only when all are found; otherwise it throws, naming the first absent id. Inflation
 * always runs through bind, so the same checks apply whether the caller inflates or binds an
 * existing tree.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ItemCloudgatewabackupdataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout gatewayBackupDataItemCl;

  @NonNull
  public final TextView gatewayBackupDateTv;

  @NonNull
  public final TextView gatewayBackupHealInstantlyTv;

  @NonNull
  public final TextView gatewayBackupTimeTv;

  @NonNull
  public final ImageView gatewayDataRecoveryIconIv;

  @NonNull
  public final View viewV;

  private ItemCloudgatewabackupdataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gatewayBackupDataItemCl,
      @NonNull TextView gatewayBackupDateTv, @NonNull TextView gatewayBackupHealInstantlyTv,
      @NonNull TextView gatewayBackupTimeTv, @NonNull ImageView gatewayDataRecoveryIconIv,
      @NonNull View viewV) {
    this.rootView = rootView;
    this.gatewayBackupDataItemCl = gatewayBackupDataItemCl;
    this.gatewayBackupDateTv = gatewayBackupDateTv;
    this.gatewayBackupHealInstantlyTv = gatewayBackupHealInstantlyTv;
    this.gatewayBackupTimeTv = gatewayBackupTimeTv;
    this.gatewayDataRecoveryIconIv = gatewayDataRecoveryIconIv;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout; it is the same object as
    // gatewayBackupDataItemCl.
    return rootView;
  }

  @NonNull
  public static ItemCloudgatewabackupdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudgatewabackupdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. When attachToParent is true,
    // the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_cloudgatewabackupdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudgatewabackupdataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout gatewayBackupDataItemCl = (ConstraintLayout) rootView;

    // The root cast just above runs before any lookup, so a root that is not a ConstraintLayout
    // fails with ClassCastException before any id is checked.
    int id;
    missingId: {
      // id is updated before each search, so after a break it names the first absent child. For
      // example, if both the date and the time text views are missing, the message names
      // gateway_backup_date_tv.
      id = R.id.gateway_backup_date_tv;
      TextView gatewayBackupDateTv = rootView.findViewById(id);
      if (gatewayBackupDateTv == null) {
        break missingId;
      }

      id = R.id.gateway_backup_heal_instantly_tv;
      TextView gatewayBackupHealInstantlyTv = rootView.findViewById(id);
      if (gatewayBackupHealInstantlyTv == null) {
        break missingId;
      }

      id = R.id.gateway_backup_time_tv;
      TextView gatewayBackupTimeTv = rootView.findViewById(id);
      if (gatewayBackupTimeTv == null) {
        break missingId;
      }

      id = R.id.gateway_data_recovery_icon_iv;
      ImageView gatewayDataRecoveryIconIv = rootView.findViewById(id);
      if (gatewayDataRecoveryIconIv == null) {
        break missingId;
      }

      id = R.id.view_v;
      // viewV only has to exist; as a plain View, no class check applies to it.
      View viewV = rootView.findViewById(id);
      if (viewV == null) {
        break missingId;
      }

      // rootView and gatewayBackupDataItemCl are passed as two arguments but are the same object.
      return new ItemCloudgatewabackupdataBinding((ConstraintLayout) rootView,
          gatewayBackupDataItemCl, gatewayBackupDateTv, gatewayBackupHealInstantlyTv,
          gatewayBackupTimeTv, gatewayDataRecoveryIconIv, viewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
