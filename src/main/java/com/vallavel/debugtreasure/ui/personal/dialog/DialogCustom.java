/*
 * Builds a dialog whose visible parts are chosen by the BoxType given at construction. When the
 * dialog is created, onCreate inflates the layout and then runs three steps in order: initView
 * looks up the views and shows or hides them for that type, refreshView copies the stored texts
 * and icon into them, and initEvent routes clicks to one OnClickBottomListener. The setters store
 * values and call refreshView, so they may be called before show(). The views are still null then,
 * and the values are applied once onCreate runs. onStart sizes, dims and places the window, and
 * closeDialog dismisses the dialog after a delay.
 */
package com.vallavel.debugtreasure.ui.personal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.ui.personal.BoxType;

public class DialogCustom extends Dialog {
    /**
     * Kept so closeDialog can read resources and, when asked, finish the host; it must be an
     * Activity in that case.
     */
    private Context context;
    /**
     * Self-reference used inside the anonymous Runnable in closeDialog, where this would refer to
     * the Runnable.
     */
    private DialogCustom dialog;
    /**
     * Read at click time, so it may be set before or after show(); while it is null, clicks do
     * nothing.
     */
    public OnClickBottomListener onClickBottomListener;
    private LinearLayout confirm_ly;
    private TextView confirm_tv;
    private LinearLayout confirm_full_ly;
    private TextView confirm_full_tv;
    private LinearLayout cancel_ly;
    private TextView cancel_tv;
    private LinearLayout iconCancel_ly;
    private ImageView icon_top_iv;
    private TextView title_tv;
    private TextView content_tv;
    private BoxType enumBoxType;
    private ImageView flashing_box_icon_iv;
    private TextView flashing_box_tip_text_tv;

    /**
     * Texts set by the setters. When one is null or empty, refreshView falls back to a string
     * resource, except content_text, which then leaves the layout's own text.
     */
    private String cancel_text;
    private String title_text;
    private String content_text;
    private String confirm_text;
    private String confirm_full_text;
    private String flashing_box_tip_text;

    private LinearLayout headset_cancel_ly;
    private LinearLayout headset_photo_album_ly;
    private ConstraintLayout headset_photograph_cl;
    /**
     * Drawable resource id for the flashing icon; 0, the field default, means use ic_succeed.
     */
    private int flashing_box_icon;
    /**
     * enumBoxType must not be null, because initView switches on it and switching on a null enum
     * throws NullPointerException.
     */
    public DialogCustom(Context context, BoxType enumBoxType) {
        super(context, R.style.page_centre_custom_dialog);
        this.enumBoxType = enumBoxType;
        this.context=context;
        dialog=this;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById depends on it.
        // refreshView runs after the lookups so values stored by earlier setters reach the views.
        setContentView(R.layout.dialog_custome_center);
        initView();
        refreshView();
        initEvent();
    }

    private void initView() {
        confirm_full_ly = (LinearLayout) findViewById(R.id.dialog_confirm_full_line_ly);
        confirm_full_tv = (TextView) findViewById(R.id.dialog_confirm_full_line_tv);
        confirm_ly = (LinearLayout) findViewById(R.id.dialog_confirm_ly);
        confirm_tv = (TextView) findViewById(R.id.dialog_confirm_tv);


        cancel_ly = (LinearLayout) findViewById(R.id.dialog_cancel_ly);
        cancel_tv = (TextView) findViewById(R.id.dialog_cancel_tv);

        title_tv = (TextView) findViewById(R.id.dialog_title_tv);
        content_tv = (TextView) findViewById(R.id.dialog_content_tv);

        iconCancel_ly = (LinearLayout) findViewById(R.id.dialog_icon_close_ly);
        icon_top_iv = (ImageView) findViewById(R.id.dialog_top_icon_iv);

        flashing_box_icon_iv = (ImageView) findViewById(R.id.dialog_flashing_box_icon_iv);
        flashing_box_tip_text_tv = (TextView) findViewById(R.id.dialog_flashing_box_tip_text_tv);

         headset_cancel_ly = (LinearLayout) findViewById(R.id.dialog_headset_cancel_ly);
         headset_photograph_cl = (ConstraintLayout) findViewById(R.id.dialog_headset_photograph_cl);
         headset_photo_album_ly = (LinearLayout) findViewById(R.id.dialog_headset_photo_album_ly);

        // Each branch changes a view only when its visibility differs. A type without a case here
        // keeps the visibility given in the layout.
        switch (enumBoxType) {
            case ConfirmCancelBox:
                //no
                if (icon_top_iv.getVisibility() != View.GONE) {
                    icon_top_iv.setVisibility(View.GONE);
                }
                //no
                if (iconCancel_ly.getVisibility() != View.GONE) {
                    iconCancel_ly.setVisibility(View.GONE);
                }
                //no
                if (confirm_full_tv.getVisibility() != View.GONE) {
                    confirm_full_tv.setVisibility(View.GONE);
                }
                //yes
                if (cancel_ly.getVisibility() != View.VISIBLE) {
                    cancel_ly.setVisibility(View.VISIBLE);
                }
                //yes
                if (confirm_ly.getVisibility() != View.VISIBLE) {
                    confirm_ly.setVisibility(View.VISIBLE);
                }
                break;

            // Here it is the full-width confirm text view, not its enclosing layout, that is made
            // visible, while the split confirm and cancel buttons are hidden.
            case ConfirmBox:
                //no
                if (icon_top_iv.getVisibility() != View.GONE) {
                    icon_top_iv.setVisibility(View.GONE);
                }
                //no
                if (iconCancel_ly.getVisibility() != View.GONE) {
                    iconCancel_ly.setVisibility(View.GONE);
                }
                //no
                if (cancel_ly.getVisibility() != View.GONE) {
                    cancel_ly.setVisibility(View.GONE);
                }
                //no
                if (confirm_ly.getVisibility() != View.GONE) {
                    confirm_ly.setVisibility(View.GONE);
                }
                //yes
                if (confirm_full_tv.getVisibility() != View.VISIBLE) {
                    confirm_full_tv.setVisibility(View.VISIBLE);
                }
                break;

            // Shows the same buttons as ConfirmCancelBox, plus the top icon and the close icon.
            case ConfirmCancelToIconBox:
                //yes
                if (icon_top_iv.getVisibility() != View.VISIBLE) {
                    icon_top_iv.setVisibility(View.VISIBLE);
                }
                //yes
                if (iconCancel_ly.getVisibility() != View.VISIBLE) {
                    iconCancel_ly.setVisibility(View.VISIBLE);
                }
                //no
                if (confirm_full_tv.getVisibility() != View.GONE) {
                    confirm_full_tv.setVisibility(View.GONE);
                }
                //yes
                if (cancel_ly.getVisibility() != View.VISIBLE) {
                    cancel_ly.setVisibility(View.VISIBLE);
                }
                //yes
                if (confirm_ly.getVisibility() != View.VISIBLE) {
                    confirm_ly.setVisibility(View.VISIBLE);
                }
                break;

            // Shows the top icon and the close icon with a single full-width confirm instead of
            // the split buttons.
            case ConfirmIconBox:
                //yes
                if (icon_top_iv.getVisibility() != View.VISIBLE) {
                    icon_top_iv.setVisibility(View.VISIBLE);
                }
                //yes
                if (iconCancel_ly.getVisibility() != View.VISIBLE) {
                    iconCancel_ly.setVisibility(View.VISIBLE);
                }
                //no
                if (cancel_ly.getVisibility() != View.GONE) {
                    cancel_ly.setVisibility(View.GONE);
                }
                //no
                if (confirm_ly.getVisibility() != View.GONE) {
                    confirm_ly.setVisibility(View.GONE);
                }
                //yes
                if (confirm_full_tv.getVisibility() != View.VISIBLE) {
                    confirm_full_tv.setVisibility(View.VISIBLE);
                }
                break;

            // Bottom-sheet variant: the flashing area and the boxed frame are hidden and the
            // photograph layout is shown. These three views are looked up only here and are not
            // kept in fields.
            case PhotoAlbumBox:
                LinearLayout flashing_box_ly = (LinearLayout) findViewById(R.id.dialog_flashing_box_ly);
                if (flashing_box_ly.getVisibility() != View.GONE) {
                    flashing_box_ly.setVisibility(View.GONE);
                }
                FrameLayout dialog_box_fl = (FrameLayout) findViewById(R.id.dialog_box_fl);
                if (dialog_box_fl.getVisibility() != View.GONE) {
                    dialog_box_fl.setVisibility(View.GONE);
                }
                LinearLayout photograph_ly = (LinearLayout) findViewById(R.id.dialog_photograph_ly);
                if (photograph_ly.getVisibility() != View.VISIBLE) {
                    photograph_ly.setVisibility(View.VISIBLE);
                }
                break;

            // Shows the flashing area and hides the boxed frame.
            case FlashingBox:
                LinearLayout flashing_box_ly1 = (LinearLayout) findViewById(R.id.dialog_flashing_box_ly);
                if (flashing_box_ly1.getVisibility() != View.VISIBLE) {
                    flashing_box_ly1.setVisibility(View.VISIBLE);
                }
                FrameLayout dialog_box_fl1 = (FrameLayout) findViewById(R.id.dialog_box_fl);
                if (dialog_box_fl1.getVisibility() != View.GONE) {
                    dialog_box_fl1.setVisibility(View.GONE);
                }
                break;
        }


    }


    private void initEvent() {

        // The headset cancel area sends the same callback as the cancel button.
        headset_cancel_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });

        // The photo album area, the photograph area and both confirm buttons all send
        // onConfirmClick, so a listener gets the same call from each of them.
        headset_photo_album_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onConfirmClick();
                }
            }
        });

        headset_photograph_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onConfirmClick();
                }
            }
        });


        confirm_full_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onConfirmClick();
                }
            }
        });

        confirm_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onConfirmClick();
                }
            }
        });

        cancel_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelClick();
                }
            }
        });

        // Only the close icon sends onCancelRightIconClick.
        iconCancel_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCancelRightIconClick();
                }
            }
        });

    }

    /**
     * Each view is null-checked because setters call this before onCreate has looked the views up.
     * Passing null or an empty string to a setter brings back the default resource text.
     */
    private void refreshView() {
        if (confirm_full_tv != null) {
            if (!TextUtils.isEmpty(confirm_full_text)) {
                confirm_full_tv.setText(confirm_full_text);
            } else {
                confirm_full_tv.setText(R.string.confirm);
            }
        }

        if (confirm_tv != null) {
            if (!TextUtils.isEmpty(confirm_text)) {
                confirm_tv.setText(confirm_text);
            } else {
                confirm_tv.setText(R.string.confirm);
            }
        }

        if (cancel_tv != null) {
            if (!TextUtils.isEmpty(cancel_text)) {
                cancel_tv.setText(cancel_text);
            } else {
                cancel_tv.setText(R.string.cancel);
            }
        }


        if (title_tv != null) {
            if (!TextUtils.isEmpty(title_text)) {
                title_tv.setText(title_text);
            } else {
                title_tv.setText(R.string.text_Tip);
            }
        }

        if (flashing_box_tip_text_tv != null)
            if (!TextUtils.isEmpty(flashing_box_tip_text)) {
                flashing_box_tip_text_tv.setText(flashing_box_tip_text);
            }else {
                flashing_box_tip_text_tv.setText(R.string.page_dialog_text_succeed);
            }
        // An icon id of 0 counts as unset and shows ic_succeed. Any other value is loaded with
        // getDrawable and set as the background, so it must name a drawable resource.
        if (flashing_box_icon_iv!=null){
            if (flashing_box_icon!=0) {
                flashing_box_icon_iv.setBackground(getContext().getDrawable( flashing_box_icon));
            }else {
                flashing_box_icon_iv.setBackground(getContext().getDrawable( R.drawable.ic_succeed));
            }

        }


        // Content has no fallback: when no text is set, the text from the layout stays.
        if (content_tv != null) {
            if (!TextUtils.isEmpty(content_text)) {
                content_tv.setText(content_text);
            }

        }

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置提示框的高度为包裹内容
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.dimAmount = 0.6f;
        // Replaces the window background with a fully transparent colour, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // PhotoAlbumBox sits at the bottom with the 0.6 dim. FlashingBox keeps the gravity from
        // the style but turns dimming off. Other types keep the style's gravity and the 0.6 dim.
        if (enumBoxType == BoxType.PhotoAlbumBox) {//底部弹出框
            windowParams.gravity = Gravity.BOTTOM;
        } else if (enumBoxType == BoxType.FlashingBox) {//闪烁
            windowParams.dimAmount = 0.0f;
        }
        // The edits to windowParams take effect only once they are passed back through
        // setAttributes.
        window.setAttributes(windowParams);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DialogCustom setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public void setTitle(String title) {
        this.title_text = title;
        refreshView();
    }

    public void setContent(String content) {
        this.content_text = content;
        refreshView();
    }

    /**
     * Both confirm styles share one label, so whichever one the box type shows displays it.
     */
    public void setConfirm(String confirm) {
        this.confirm_text = confirm;
        this.confirm_full_text = confirm;
        refreshView();
    }

    public void setCancel(String cancel) {
        this.cancel_text = cancel;
        refreshView();
    }

    /**
     * Stores the flashing tip text. Null or empty shows the page_dialog_text_succeed resource
     * instead.
     */
    public void setFlashingBoxTipText(String cancel) {
        this.flashing_box_tip_text = cancel;
        refreshView();
    }

     public void setFlashingBoxTipIcon(int icon) {
        this.flashing_box_icon = icon;
        refreshView();
    }



    /**
     * Dismisses the dialog after secondDelay seconds, converted to milliseconds; for example, 3
     * gives 3000 ms. The Handler binds to the calling thread's Looper, so call this from a thread
     * that has one, such as the main thread. When the flag is true, the stored context is cast to
     * Activity and finished, so it must be an Activity then.
     */
    public void closeDialog(int secondDelay, boolean is_close_dialog_parent_activity) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                if (is_close_dialog_parent_activity) {
                    ((Activity) context).finish();
                }
                Configuration configuration = context.getResources().getConfiguration();
                String country = configuration.locale.getCountry();
                country.equals("CN");
            }
        }, secondDelay * 1000);//延迟secondDelay
    }

    /**
     * Callbacks for the dialog's clickable areas. No click handler here dismisses the dialog, so
     * the listener decides when to close it.
     */
    public interface OnClickBottomListener {
        void onConfirmClick();

        void onCancelClick();

        void onCancelRightIconClick();
    }
}
