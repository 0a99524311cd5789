/*
 * Binds the item_choose_device_to_onpro layout, a row whose views include the app's own
 * SwipeLayout and an included layout held as a nested SwipeDisableBinding. Both inflate overloads
 * inflate detached and pass the tree to bind. bind checks eight children in field order and
 * returns a binding only when all of them exist; otherwise it throws for the first one missing.
 * Each field is set once in the private constructor, so a binding can be kept and its views reused
 * for as long as the row's view tree lives.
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
import com.vallavel.debugtreasure.widget.SwipeLayout;

public final class ItemChooseDeviceToOnproBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout emptyLy;

  @NonNull
  public final View lineView;

  /**
   * Nested binding for the include found under more_ly, not the raw view.
   */
  @NonNull
  public final SwipeDisableBinding moreLy;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final TextView spkTv;

  @NonNull
  public final LinearLayout statusLy;

  /**
   * If the view with id swipe_ly has a different class, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SwipeLayout swipeLy;

  private ItemChooseDeviceToOnproBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull LinearLayout emptyLy, @NonNull View lineView,
      @NonNull SwipeDisableBinding moreLy, @NonNull TextView roomNameTv, @NonNull TextView spkTv,
      @NonNull LinearLayout statusLy, @NonNull SwipeLayout swipeLy) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.emptyLy = emptyLy;
    this.lineView = lineView;
    this.moreLy = moreLy;
    this.roomNameTv = roomNameTv;
    this.spkTv = spkTv;
    this.statusLy = statusLy;
    this.swipeLy = swipeLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDeviceToOnproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDeviceToOnproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root. A true attachToParent then calls addView
    // on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_choose_device_to_onpro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDeviceToOnproBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.empty_ly;
      LinearLayout emptyLy = rootView.findViewById(id);
      if (emptyLy == null) {
        break missingId;
      }

      id = R.id.line_view;
      // lineView is kept as a plain View, so only its presence is checked, not its class.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.more_ly;
      View moreLy = rootView.findViewById(id);
      if (moreLy == null) {
        break missingId;
      }
      // Wrapped only after more_ly is found, so a missing more_ly is reported under its own id
      // before SwipeDisableBinding.bind runs.
      SwipeDisableBinding binding_moreLy = SwipeDisableBinding.bind(moreLy);

      id = R.id.room_name_tv;
      TextView roomNameTv = rootView.findViewById(id);
      if (roomNameTv == null) {
        break missingId;
      }

      id = R.id.spk_tv;
      TextView spkTv = rootView.findViewById(id);
      if (spkTv == null) {
        break missingId;
      }

      id = R.id.status_ly;
      LinearLayout statusLy = rootView.findViewById(id);
      if (statusLy == null) {
        break missingId;
      }

      id = R.id.swipe_ly;
      SwipeLayout swipeLy = rootView.findViewById(id);
      if (swipeLy == null) {
        break missingId;
      }

      // With eight required ids, the message names the earliest missing one in this order. For
      // example, if both spk_tv and swipe_ly are absent, it names spk_tv.
      return new ItemChooseDeviceToOnproBinding((LinearLayout) rootView, contentTv, emptyLy,
          lineView, binding_moreLy, roomNameTv, spkTv, statusLy, swipeLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
