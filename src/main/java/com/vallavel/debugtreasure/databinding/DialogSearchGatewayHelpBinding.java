/*
 * Gives typed access to fifteen views of the dialog_search_gateway_help layout, so callers avoid
 * their own lookups. inflate builds the tree and passes its root to bind. bind looks each view up
 * by id in a fixed order, and the first absent one stops the lookups and raises an error naming
 * its resource. Every field, including the four ConstraintLayout ones, comes from a lookup, so
 * none of them is the root itself.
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

public final class DialogSearchGatewayHelpBinding implements ViewBinding {
  /**
   * The only view of this binding that bind does not search for, and the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addGatewayTitleLl;

  @NonNull
  public final TextView addGatewayTitleTip1;

  @NonNull
  public final TextView addGatewayTitleTip2;

  @NonNull
  public final TextView addGatewayTitleTip3;

  /**
   * Looked up as a ConstraintLayout. If the layout gives add_tip_view another view type, the
   * assignment in bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout addTipView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout helpBaseContentCl;

  @NonNull
  public final TextView helpTitleTv;

  @NonNull
  public final ConstraintLayout resetTipView;

  @NonNull
  public final LinearLayout restoreFactorySettingsLl;

  @NonNull
  public final TextView restoreFactorySettingsTip1;

  @NonNull
  public final TextView restoreFactorySettingsTip2;

  @NonNull
  public final TextView restoreFactorySettingsTip3;

  @NonNull
  public final TextView restoreFactorySettingsTip4;

  @NonNull
  public final ConstraintLayout titleCl;

  /**
   * Called only from bind, with arguments in lookup order. The field set is fixed here, so a view
   * added to the layout is not exposed until a field, a parameter and a lookup are all added.
   */
  private DialogSearchGatewayHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addGatewayTitleLl, @NonNull TextView addGatewayTitleTip1,
      @NonNull TextView addGatewayTitleTip2, @NonNull TextView addGatewayTitleTip3,
      @NonNull ConstraintLayout addTipView, @NonNull ImageView closeIv,
      @NonNull ConstraintLayout helpBaseContentCl, @NonNull TextView helpTitleTv,
      @NonNull ConstraintLayout resetTipView, @NonNull LinearLayout restoreFactorySettingsLl,
      @NonNull TextView restoreFactorySettingsTip1, @NonNull TextView restoreFactorySettingsTip2,
      @NonNull TextView restoreFactorySettingsTip3, @NonNull TextView restoreFactorySettingsTip4,
      @NonNull ConstraintLayout titleCl) {
    this.rootView = rootView;
    this.addGatewayTitleLl = addGatewayTitleLl;
    this.addGatewayTitleTip1 = addGatewayTitleTip1;
    this.addGatewayTitleTip2 = addGatewayTitleTip2;
    this.addGatewayTitleTip3 = addGatewayTitleTip3;
    this.addTipView = addTipView;
    this.closeIv = closeIv;
    this.helpBaseContentCl = helpBaseContentCl;
    this.helpTitleTv = helpTitleTv;
    this.resetTipView = resetTipView;
    this.restoreFactorySettingsLl = restoreFactorySettingsLl;
    this.restoreFactorySettingsTip1 = restoreFactorySettingsTip1;
    this.restoreFactorySettingsTip2 = restoreFactorySettingsTip2;
    this.restoreFactorySettingsTip3 = restoreFactorySettingsTip3;
    this.restoreFactorySettingsTip4 = restoreFactorySettingsTip4;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchGatewayHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchGatewayHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout's
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_search_gateway_help, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchGatewayHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so the throw below is reached only through
    // a break. With several views absent, only the first in this order is reported, starting with
    // add_gateway_title_ll.
    missingId: {
      id = R.id.add_gateway_title_ll;
      LinearLayout addGatewayTitleLl = rootView.findViewById(id);
      if (addGatewayTitleLl == null) {
        break missingId;
      }

      id = R.id.add_gateway_title_tip1;
      TextView addGatewayTitleTip1 = rootView.findViewById(id);
      if (addGatewayTitleTip1 == null) {
        break missingId;
      }

      id = R.id.add_gateway_title_tip2;
      TextView addGatewayTitleTip2 = rootView.findViewById(id);
      if (addGatewayTitleTip2 == null) {
        break missingId;
      }

      id = R.id.add_gateway_title_tip3;
      TextView addGatewayTitleTip3 = rootView.findViewById(id);
      if (addGatewayTitleTip3 == null) {
        break missingId;
      }

      id = R.id.add_tip_view;
      ConstraintLayout addTipView = rootView.findViewById(id);
      if (addTipView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.help_base_content_cl;
      ConstraintLayout helpBaseContentCl = rootView.findViewById(id);
      if (helpBaseContentCl == null) {
        break missingId;
      }

      id = R.id.help_title_tv;
      TextView helpTitleTv = rootView.findViewById(id);
      if (helpTitleTv == null) {
        break missingId;
      }

      id = R.id.reset_tip_view;
      ConstraintLayout resetTipView = rootView.findViewById(id);
      if (resetTipView == null) {
        break missingId;
      }

      id = R.id.restore_factory_settings_ll;
      LinearLayout restoreFactorySettingsLl = rootView.findViewById(id);
      if (restoreFactorySettingsLl == null) {
        break missingId;
      }

      id = R.id.restore_factory_settings_tip1;
      TextView restoreFactorySettingsTip1 = rootView.findViewById(id);
      if (restoreFactorySettingsTip1 == null) {
        break missingId;
      }

      id = R.id.restore_factory_settings_tip2;
      TextView restoreFactorySettingsTip2 = rootView.findViewById(id);
      if (restoreFactorySettingsTip2 == null) {
        break missingId;
      }

      id = R.id.restore_factory_settings_tip3;
      TextView restoreFactorySettingsTip3 = rootView.findViewById(id);
      if (restoreFactorySettingsTip3 == null) {
        break missingId;
      }

      id = R.id.restore_factory_settings_tip4;
      TextView restoreFactorySettingsTip4 = rootView.findViewById(id);
      if (restoreFactorySettingsTip4 == null) {
        break missingId;
      }

      // title_cl is the last lookup, so it is reported only when all fourteen views before it were
      // found.
      id = R.id.title_cl;
      ConstraintLayout titleCl = rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root of another type passes
      // them and fails here.
      return new DialogSearchGatewayHelpBinding((ConstraintLayout) rootView, addGatewayTitleLl,
          addGatewayTitleTip1, addGatewayTitleTip2, addGatewayTitleTip3, addTipView, closeIv,
          helpBaseContentCl, helpTitleTv, resetTipView, restoreFactorySettingsLl,
          restoreFactorySettingsTip1, restoreFactorySettingsTip2, restoreFactorySettingsTip3,
          restoreFactorySettingsTip4, titleCl);
    }
    // The message uses the full "package:type/entry" name, such as
    // "com.vallavel.debugtreasure:id/close_iv".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view yields the same NullPointerException type; the resource name in the
    // message is what tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
