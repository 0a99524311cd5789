/*
 * Binds the activity_service_agreement layout: a top row included under back_row, wrapped in a
 * ToolbarTopViewBinding, and a WebView under content_view. inflate builds the tree and defers to
 * bind, which resolves both IDs in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

public final class ActivityServiceAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarTopViewBinding backRow;

  @NonNull
  public final WebView contentView;

  private ActivityServiceAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTopViewBinding backRow, @NonNull WebView contentView) {
    this.rootView = rootView;
    this.backRow = backRow;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_row;
      View backRow = rootView.findViewById(id);
      if (backRow == null) {
        break missingId;
      }
      // The included row is wrapped only after its null check passes, so the nested bind is never
      // handed a null view; content_view is looked up afterwards, so when both are missing the
      // message names back_row.
      ToolbarTopViewBinding binding_backRow = ToolbarTopViewBinding.bind(backRow);

      id = R.id.content_view;
      WebView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityServiceAgreementBinding((ConstraintLayout) rootView, binding_backRow,
          contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
