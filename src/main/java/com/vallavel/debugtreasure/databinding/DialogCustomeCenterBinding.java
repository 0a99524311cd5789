/*
 * Binds the dialog_custome_center layout, exposing the ConstraintLayout root and twenty-three of
 * its children as typed public fields. inflate creates the view tree and passes it to bind, which
 * searches for each child by ID in a fixed order and leaves through a labelled break at the first
 * one not found, then throws NullPointerException with that ID's resource name. The root needs no
 * lookup: it is stored both as rootView, returned by getRoot, and as dialogViewCl. Because bind
 * either fills every field or throws, code holding an instance can use any field without a null
 * check.
 */
package com.vallavel.debugtreasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallavel.debugtreasure.R;

/**
 * Use the static factory methods {@link DialogCustomeCenterBinding#inflate(android.view.LayoutInflater)}, {@link DialogCustomeCenterBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}, or {@link DialogCustomeCenterBinding#bind(android.view.View)} to create an instance.
 */
public final class DialogCustomeCenterBinding implements ViewBinding {
  /**
   * Declared ConstraintLayout, so bind's cast of the root throws ClassCastException for a root of
   * any other type.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * First child checked in bind; if it is absent, no other lookup runs.
   */
  @NonNull public final FrameLayout dialogBoxFl;

  @NonNull public final LinearLayout dialogCancelLy;

  @NonNull public final TextView dialogCancelTv;

  @NonNull public final ImageView dialogCloseIv;

  @NonNull public final LinearLayout dialogConfirmFullLineLy;

  @NonNull public final TextView dialogConfirmFullLineTv;

  @NonNull public final LinearLayout dialogConfirmLy;

  @NonNull public final TextView dialogConfirmTv;

  @NonNull public final TextView dialogContentTv;

  @NonNull public final ImageView dialogFlashingBoxIconIv;

  @NonNull public final LinearLayout dialogFlashingBoxLy;

  @NonNull public final TextView dialogFlashingBoxTipTextTv;

  @NonNull public final TextView dialogHeadSetPhotoAlbumTv;

  @NonNull public final LinearLayout dialogHeadsetCancelLy;

  @NonNull public final TextView dialogHeadsetCancelTv;

  @NonNull public final LinearLayout dialogHeadsetPhotoAlbumLy;

  /**
   * Looked up by ID, unlike dialogViewCl, which is the root itself.
   */
  @NonNull public final ConstraintLayout dialogHeadsetPhotographCl;

  /**
   * Typed View, so the lookup accepts any view class under this ID.
   */
  @NonNull public final View dialogHeadsetPhotographLineView;

  @NonNull public final TextView dialogHeadsetPhotographTv;

  @NonNull public final LinearLayout dialogIconCloseLy;

  @NonNull public final LinearLayout dialogPhotographLy;

  @NonNull public final TextView dialogTitleTv;

  @NonNull public final ImageView dialogTopIconIv;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for an ID.
   */
  @NonNull public final ConstraintLayout dialogViewCl;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null before
   * calling it.
   */
  private DialogCustomeCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dialogBoxFl, @NonNull LinearLayout dialogCancelLy,
      @NonNull TextView dialogCancelTv, @NonNull ImageView dialogCloseIv,
      @NonNull LinearLayout dialogConfirmFullLineLy, @NonNull TextView dialogConfirmFullLineTv,
      @NonNull LinearLayout dialogConfirmLy, @NonNull TextView dialogConfirmTv,
      @NonNull TextView dialogContentTv, @NonNull ImageView dialogFlashingBoxIconIv,
      @NonNull LinearLayout dialogFlashingBoxLy, @NonNull TextView dialogFlashingBoxTipTextTv,
      @NonNull TextView dialogHeadSetPhotoAlbumTv, @NonNull LinearLayout dialogHeadsetCancelLy,
      @NonNull TextView dialogHeadsetCancelTv, @NonNull LinearLayout dialogHeadsetPhotoAlbumLy,
      @NonNull ConstraintLayout dialogHeadsetPhotographCl,
      @NonNull View dialogHeadsetPhotographLineView, @NonNull TextView dialogHeadsetPhotographTv,
      @NonNull LinearLayout dialogIconCloseLy, @NonNull LinearLayout dialogPhotographLy,
      @NonNull TextView dialogTitleTv, @NonNull ImageView dialogTopIconIv,
      @NonNull ConstraintLayout dialogViewCl) {
    this.rootView = rootView;
    this.dialogBoxFl = dialogBoxFl;
    this.dialogCancelLy = dialogCancelLy;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogConfirmFullLineLy = dialogConfirmFullLineLy;
    this.dialogConfirmFullLineTv = dialogConfirmFullLineTv;
    this.dialogConfirmLy = dialogConfirmLy;
    this.dialogConfirmTv = dialogConfirmTv;
    this.dialogContentTv = dialogContentTv;
    this.dialogFlashingBoxIconIv = dialogFlashingBoxIconIv;
    this.dialogFlashingBoxLy = dialogFlashingBoxLy;
    this.dialogFlashingBoxTipTextTv = dialogFlashingBoxTipTextTv;
    this.dialogHeadSetPhotoAlbumTv = dialogHeadSetPhotoAlbumTv;
    this.dialogHeadsetCancelLy = dialogHeadsetCancelLy;
    this.dialogHeadsetCancelTv = dialogHeadsetCancelTv;
    this.dialogHeadsetPhotoAlbumLy = dialogHeadsetPhotoAlbumLy;
    this.dialogHeadsetPhotographCl = dialogHeadsetPhotographCl;
    this.dialogHeadsetPhotographLineView = dialogHeadsetPhotographLineView;
    this.dialogHeadsetPhotographTv = dialogHeadsetPhotographTv;
    this.dialogIconCloseLy = dialogIconCloseLy;
    this.dialogPhotographLy = dialogPhotographLy;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogTopIconIv = dialogTopIconIv;
    this.dialogViewCl = dialogViewCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
    // and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams from it, while false defers attaching to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custome_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomeCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and can be reported
    // after it.
    int id;
    // Each step sets id, looks the view up and breaks on null; the first missing view ends the
    // search, so later IDs are not checked.
    missingId: {
      id = R.id.dialog_box_fl;
      FrameLayout dialogBoxFl = rootView.findViewById(id);
      if (dialogBoxFl == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_ly;
      LinearLayout dialogCancelLy = rootView.findViewById(id);
      if (dialogCancelLy == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_tv;
      TextView dialogCancelTv = rootView.findViewById(id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = rootView.findViewById(id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      // The full-line confirm views are looked up separately from dialog_confirm_ly and
      // dialog_confirm_tv; all four are required regardless of which the caller uses.
      id = R.id.dialog_confirm_full_line_ly;
      LinearLayout dialogConfirmFullLineLy = rootView.findViewById(id);
      if (dialogConfirmFullLineLy == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_full_line_tv;
      TextView dialogConfirmFullLineTv = rootView.findViewById(id);
      if (dialogConfirmFullLineTv == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_ly;
      LinearLayout dialogConfirmLy = rootView.findViewById(id);
      if (dialogConfirmLy == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_tv;
      TextView dialogConfirmTv = rootView.findViewById(id);
      if (dialogConfirmTv == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = rootView.findViewById(id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_flashing_box_icon_iv;
      ImageView dialogFlashingBoxIconIv = rootView.findViewById(id);
      if (dialogFlashingBoxIconIv == null) {
        break missingId;
      }

      id = R.id.dialog_flashing_box_ly;
      LinearLayout dialogFlashingBoxLy = rootView.findViewById(id);
      if (dialogFlashingBoxLy == null) {
        break missingId;
      }

      id = R.id.dialog_flashing_box_tip_text_tv;
      TextView dialogFlashingBoxTipTextTv = rootView.findViewById(id);
      if (dialogFlashingBoxTipTextTv == null) {
        break missingId;
      }

      // This ID is dialog_HeadSet_photo_album_tv with capital H and S, while the neighbouring IDs
      // use lowercase headset; R field names are case-sensitive, so each spelling must match the
      // layout exactly.
      id = R.id.dialog_HeadSet_photo_album_tv;
      TextView dialogHeadSetPhotoAlbumTv = rootView.findViewById(id);
      if (dialogHeadSetPhotoAlbumTv == null) {
        break missingId;
      }

      id = R.id.dialog_headset_cancel_ly;
      LinearLayout dialogHeadsetCancelLy = rootView.findViewById(id);
      if (dialogHeadsetCancelLy == null) {
        break missingId;
      }

      id = R.id.dialog_headset_cancel_tv;
      TextView dialogHeadsetCancelTv = rootView.findViewById(id);
      if (dialogHeadsetCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_headset_photo_album_ly;
      LinearLayout dialogHeadsetPhotoAlbumLy = rootView.findViewById(id);
      if (dialogHeadsetPhotoAlbumLy == null) {
        break missingId;
      }

      id = R.id.dialog_headset_photograph_cl;
      // findViewById returns the type inferred from the variable, so a view under this ID that is
      // not a ConstraintLayout throws ClassCastException here rather than returning null.
      ConstraintLayout dialogHeadsetPhotographCl = rootView.findViewById(id);
      if (dialogHeadsetPhotographCl == null) {
        break missingId;
      }

      id = R.id.dialog_headset_photograph_line_view;
      View dialogHeadsetPhotographLineView = rootView.findViewById(id);
      if (dialogHeadsetPhotographLineView == null) {
        break missingId;
      }

      id = R.id.dialog_headset_photograph_tv;
      TextView dialogHeadsetPhotographTv = rootView.findViewById(id);
      if (dialogHeadsetPhotographTv == null) {
        break missingId;
      }

      // dialog_icon_close_ly is a separate ID from dialog_close_iv looked up earlier; both must be
      // present.
      id = R.id.dialog_icon_close_ly;
      LinearLayout dialogIconCloseLy = rootView.findViewById(id);
      if (dialogIconCloseLy == null) {
        break missingId;
      }

      id = R.id.dialog_photograph_ly;
      LinearLayout dialogPhotographLy = rootView.findViewById(id);
      if (dialogPhotographLy == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_top_icon_iv;
      ImageView dialogTopIconIv = rootView.findViewById(id);
      if (dialogTopIconIv == null) {
        break missingId;
      }

      // The root is used directly for dialogViewCl; no ID is searched, so nothing here can be
      // missing.
      ConstraintLayout dialogViewCl = (ConstraintLayout) rootView;

      // The argument order must match the constructor's parameter order exactly; several
      // parameters share a type, so a swapped pair of TextViews or LinearLayouts would compile yet
      // bind the wrong views.
      return new DialogCustomeCenterBinding((ConstraintLayout) rootView, dialogBoxFl, dialogCancelLy,
          dialogCancelTv, dialogCloseIv, dialogConfirmFullLineLy, dialogConfirmFullLineTv,
          dialogConfirmLy, dialogConfirmTv, dialogContentTv, dialogFlashingBoxIconIv,
          dialogFlashingBoxLy, dialogFlashingBoxTipTextTv, dialogHeadSetPhotoAlbumTv,
          dialogHeadsetCancelLy, dialogHeadsetCancelTv, dialogHeadsetPhotoAlbumLy,
          dialogHeadsetPhotographCl, dialogHeadsetPhotographLineView, dialogHeadsetPhotographTv,
          dialogIconCloseLy, dialogPhotographLy, dialogTitleTv, dialogTopIconIv, dialogViewCl);
    }
    // Resolves the failing numeric ID to its package:type/entry name, e.g.
    // com.vallavel.debugtreasure:id/dialog_box_fl, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if dialog_cancel_tv is absent, every earlier lookup succeeded, id holds
    // R.id.dialog_cancel_tv, and the exception names it; later IDs such as dialog_close_iv are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
