/*
 * Binds the scene list child layout: a name label, three image views for the scene icon, edit and
 * delete, and the LinearLayout root. inflate produces the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first
 * one missing. rootLy is not looked up at all; it is the root itself, so rootLy and getRoot refer
 * to the same object.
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

public final class AdapterSceneListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the same object as rootView, exposed as a public field alongside the other views.
   */
  @NonNull
  public final LinearLayout rootLy;

  @NonNull
  public final ImageView sceneDeleteIv;

  @NonNull
  public final ImageView sceneEditIv;

  @NonNull
  public final ImageView sceneIv;

  private AdapterSceneListChildBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull LinearLayout rootLy, @NonNull ImageView sceneDeleteIv,
      @NonNull ImageView sceneEditIv, @NonNull ImageView sceneIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.rootLy = rootLy;
    this.sceneDeleteIv = sceneDeleteIv;
    this.sceneEditIv = sceneEditIv;
    this.sceneIv = sceneIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root when the caller
    // asks and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.adapter_scene_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneListChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup is needed because this entry is the root view; the cast fails with
      // ClassCastException if the root is not a LinearLayout, before any image lookup runs.
      LinearLayout rootLy = (LinearLayout) rootView;

      // The lookups resume after the cast, and id is set again so a failure here reports
      // R.id.scene_delete_iv rather than name_tv.
      id = R.id.scene_delete_iv;
      ImageView sceneDeleteIv = rootView.findViewById(id);
      if (sceneDeleteIv == null) {
        break missingId;
      }

      id = R.id.scene_edit_iv;
      ImageView sceneEditIv = rootView.findViewById(id);
      if (sceneEditIv == null) {
        break missingId;
      }

      id = R.id.scene_iv;
      ImageView sceneIv = rootView.findViewById(id);
      if (sceneIv == null) {
        break missingId;
      }

      // rootView is cast a second time only to match the constructor's parameter type; the result
      // is the same object as rootLy.
      return new AdapterSceneListChildBinding((LinearLayout) rootView, nameTv, rootLy,
          sceneDeleteIv, sceneEditIv, sceneIv);
    }
    // Runs only after a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
