/*
 * Wraps one inflated adapter_template_logic_list_child layout in an object that exposes its views
 * as typed final fields. Both inflate overloads end in bind, which looks up every required child
 * by ID, wraps the more_ly subtree in its own SwipeLogicBinding, and reuses the root itself as
 * swipeLy. If any lookup fails, bind throws instead of returning a partly filled binding, so every
 * public field is non-null once an instance exists.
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
import com.vallavel.debugtreasure.widget.SwipeLayout;

/**
 * Use the static factory methods {@link AdapterTemplateLogicListChildBinding#inflate(android.view.LayoutInflater)}, {@link AdapterTemplateLogicListChildBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or {@link AdapterTemplateLogicListChildBinding#bind(android.view.View)} to create an instance.
 */
public final class AdapterTemplateLogicListChildBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to SwipeLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull private final SwipeLayout rootView;

  @NonNull public final ImageView action1Iv;

  @NonNull public final ImageView action2Iv;

  @NonNull public final ImageView condition1Iv;

  @NonNull public final ImageView condition2Iv;

  @NonNull public final TextView logicCycleTv;

  @NonNull public final TextView logicNameTv;

  /**
   * A nested binding over the more_ly subtree rather than the view itself.
   */
  @NonNull public final SwipeLogicBinding moreLy;

  @NonNull public final LinearLayout rootLy;

  /**
   * Same object as rootView and getRoot(); bind assigns the root to both, so they always refer to
   * one view.
   */
  @NonNull public final SwipeLayout swipeLy;

  private AdapterTemplateLogicListChildBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView action1Iv, @NonNull ImageView action2Iv, @NonNull ImageView condition1Iv,
      @NonNull ImageView condition2Iv, @NonNull TextView logicCycleTv,
      @NonNull TextView logicNameTv, @NonNull SwipeLogicBinding moreLy,
      @NonNull LinearLayout rootLy, @NonNull SwipeLayout swipeLy) {
    this.rootView = rootView;
    this.action1Iv = action1Iv;
    this.action2Iv = action2Iv;
    this.condition1Iv = condition1Iv;
    this.condition2Iv = condition2Iv;
    this.logicCycleTv = logicCycleTv;
    this.logicNameTv = logicNameTv;
    this.moreLy = moreLy;
    this.rootLy = rootLy;
    this.swipeLy = swipeLy;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateLogicListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateLogicListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root resolve its layout_* attributes against the parent's
    // LayoutParams, while false keeps it detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_template_logic_list_child, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateLogicListChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the absent view; only the first missing one in this sequence is reported.
    missingId: {
      id = R.id.action1_iv;
      ImageView action1Iv = rootView.findViewById(id);
      if (action1Iv == null) {
        break missingId;
      }

      id = R.id.action2_iv;
      ImageView action2Iv = rootView.findViewById(id);
      if (action2Iv == null) {
        break missingId;
      }

      id = R.id.condition1_iv;
      ImageView condition1Iv = rootView.findViewById(id);
      if (condition1Iv == null) {
        break missingId;
      }

      id = R.id.condition2_iv;
      ImageView condition2Iv = rootView.findViewById(id);
      if (condition2Iv == null) {
        break missingId;
      }

      id = R.id.logic_cycle_tv;
      TextView logicCycleTv = rootView.findViewById(id);
      if (logicCycleTv == null) {
        break missingId;
      }

      id = R.id.logic_name_tv;
      TextView logicNameTv = rootView.findViewById(id);
      if (logicNameTv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      // Kept as a plain View because the next step converts it to a nested binding instead of
      // storing it.
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      SwipeLogicBinding binding_moreLy = SwipeLogicBinding.bind(moreLy);

      id = R.id.root_ly;
      LinearLayout rootLy = rootView.findViewById(id);
      if (rootLy == null) {
        break missingId;
      }

      SwipeLayout swipeLy = (SwipeLayout) rootView;

      return new AdapterTemplateLogicListChildBinding((SwipeLayout) rootView, action1Iv, action2Iv,
          condition1Iv, condition2Iv, logicCycleTv, logicNameTv, binding_moreLy, rootLy, swipeLy);
    }
    // Example: if action1_iv is found but action2_iv is not, id still holds R.id.action2_iv here
    // and the message names the action2_iv ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
