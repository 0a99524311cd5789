/*
 * Binds the activity_template_configuration layout, which has a LinearLayout root, and gives
 * callers typed access to its text and image views, its RecyclerView and a top bar included under
 * top_bar_view. inflate builds the tree and calls bind. bind resolves seven IDs in a fixed order,
 * wraps the top bar in a ToolbarTopViewBinding as soon as its view is found, and passes everything
 * to the private constructor. Any ID that resolves to null stops the lookups and raises a
 * NullPointerException carrying that ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityTemplateConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final ImageView homeInfoIv;

  @NonNull
  public final TextView homeModelTv;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final RecyclerView templateConfigurationRv;

  /**
   * Unlike the other fields, this holds a nested binding for the included top bar rather than a
   * plain view; the bar's own children are reached through it.
   */
  @NonNull
  public final ToolbarTopViewBinding topBarView;

  @NonNull
  public final TextView useTemplatesTv;

  private ActivityTemplateConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceTv, @NonNull ImageView homeInfoIv, @NonNull TextView homeModelTv,
      @NonNull TextView homeNameTv, @NonNull RecyclerView templateConfigurationRv,
      @NonNull ToolbarTopViewBinding topBarView, @NonNull TextView useTemplatesTv) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.homeInfoIv = homeInfoIv;
    this.homeModelTv = homeModelTv;
    this.homeNameTv = homeNameTv;
    this.templateConfigurationRv = templateConfigurationRv;
    this.topBarView = topBarView;
    this.useTemplatesTv = useTemplatesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateConfigurationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // reported below; for example, if home_name_tv is missing, device_tv, home_info_iv and
    // home_model_tv are found first and the message names home_name_tv.
    int id;
    missingId: {
      id = R.id.device_tv;
      TextView deviceTv = rootView.findViewById(id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.home_info_iv;
      ImageView homeInfoIv = rootView.findViewById(id);
      if (homeInfoIv == null) {
        break missingId;
      }

      id = R.id.home_model_tv;
      TextView homeModelTv = rootView.findViewById(id);
      if (homeModelTv == null) {
        break missingId;
      }

      id = R.id.home_name_tv;
      TextView homeNameTv = rootView.findViewById(id);
      if (homeNameTv == null) {
        break missingId;
      }

      id = R.id.template_configuration_rv;
      RecyclerView templateConfigurationRv = rootView.findViewById(id);
      if (templateConfigurationRv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }
      // The included view is wrapped here, right after its own null check, so the nested bind is
      // never given null.
      ToolbarTopViewBinding binding_topBarView = ToolbarTopViewBinding.bind(topBarView);

      id = R.id.use_templates_tv;
      TextView useTemplatesTv = rootView.findViewById(id);
      if (useTemplatesTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActivityTemplateConfigurationBinding((LinearLayout) rootView, deviceTv, homeInfoIv,
          homeModelTv, homeNameTv, templateConfigurationRv, binding_topBarView, useTemplatesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
