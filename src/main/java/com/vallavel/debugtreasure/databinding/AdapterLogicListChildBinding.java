/*
 * Wraps a logic list row rooted at a SwipeLayout. The row holds two condition and two action
 * icons, an enable status icon, name and cycle labels, and an inner LinearLayout. The more_ly
 * include is exposed as a SwipeLogicBinding. bind looks children up in field order, builds the
 * nested binding once more_ly is found, and reuses the root as swipeLy. inflate creates the tree
 * first and then delegates to bind.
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

public final class AdapterLogicListChildBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView action1Iv;

  @NonNull
  public final ImageView action2Iv;

  @NonNull
  public final ImageView condition1Iv;

  @NonNull
  public final ImageView condition2Iv;

  @NonNull
  public final ImageView enableStatusIv;

  @NonNull
  public final TextView logicCycleTv;

  @NonNull
  public final TextView logicNameTv;

  /**
   * A nested binding for the included layout; its views live on that object, not on this class.
   */
  @NonNull
  public final SwipeLogicBinding moreLy;

  /**
   * An inner LinearLayout found by ID, distinct from the root.
   */
  @NonNull
  public final LinearLayout rootLy;

  /**
   * The same instance as getRoot(), kept as a field under this name.
   */
  @NonNull
  public final SwipeLayout swipeLy;

  private AdapterLogicListChildBinding(@NonNull SwipeLayout rootView, @NonNull ImageView action1Iv,
      @NonNull ImageView action2Iv, @NonNull ImageView condition1Iv,
      @NonNull ImageView condition2Iv, @NonNull ImageView enableStatusIv,
      @NonNull TextView logicCycleTv, @NonNull TextView logicNameTv,
      @NonNull SwipeLogicBinding moreLy, @NonNull LinearLayout rootLy,
      @NonNull SwipeLayout swipeLy) {
    this.rootView = rootView;
    this.action1Iv = action1Iv;
    this.action2Iv = action2Iv;
    this.condition1Iv = condition1Iv;
    this.condition2Iv = condition2Iv;
    this.enableStatusIv = enableStatusIv;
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
  public static AdapterLogicListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLogicListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_logic_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLogicListChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block so its ID can be reported.
    int id;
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

      id = R.id.enable_status_iv;
      ImageView enableStatusIv = rootView.findViewById(id);
      if (enableStatusIv == null) {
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
      // Found as a plain View and then wrapped; any exception from SwipeLogicBinding.bind leaves
      // this method uncaught.
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      SwipeLogicBinding binding_moreLy = SwipeLogicBinding.bind(moreLy);

      // Checked after more_ly, so a row missing both reports more_ly.
      id = R.id.root_ly;
      LinearLayout rootLy = rootView.findViewById(id);
      if (rootLy == null) {
        break missingId;
      }

      // Cast without a lookup, so id is not changed, and a root that is not a SwipeLayout throws
      // ClassCastException only after every lookup has passed.
      SwipeLayout swipeLy = (SwipeLayout) rootView;

      // The root is passed twice, as rootView and as swipeLy; both refer to one SwipeLayout.
      return new AdapterLogicListChildBinding((SwipeLayout) rootView, action1Iv, action2Iv,
          condition1Iv, condition2Iv, enableStatusIv, logicCycleTv, logicNameTv, binding_moreLy,
          rootLy, swipeLy);
    }
    // For example, with logic_cycle_tv absent the lookup stops there and the message ends in
    // :id/logic_cycle_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
