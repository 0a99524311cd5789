/*
 * Builds a non-cancellable message dialog from the standard_dialog layout through the nested
 * Builder. The Builder keeps the texts, an icon resource and two listeners; create inflates the
 * layout, hides any part whose text is exactly "" or whose icon id is 0, fills the views, and
 * wires each button to call its listener with the dialog and then dismiss it.
 * setContentGravityLeft, startAnimation, stopAnimation and dismissDialog use view fields that only
 * create assigns, so they must be called after it, and create does not show the dialog.
 */
package com.vallavel.debugtreasure.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;

/**
 * 标准的消息弹框
 */
public class StandardDialog extends Dialog {

    public StandardDialog(Context context, int theme) {
        super(context, theme);
        // With cancelable false, the back key does not close it; only the buttons or code dismiss
        // it.
        this.setCancelable(false);
    }

    public StandardDialog(Context context) {
        super(context);
        this.setCancelable(false);
    }

    public static class Builder {
        private Context context;
        private StandardDialog dialog;
        TextView title;
        TextView stick;
        TextView content;
        Button sure;
        Button cancel;
        ImageView icon;
        String sTitle;
        String sContent;
        String sCancel;
        String sSure;
        private int res;
        private OnClickListener positiveButtonClickListener,
                cancelButtonClickListener;

        /**
         * A null text is not treated as "": its view stays visible and shows empty text.
         */
        public Builder(Context context, String title, String content, String cancel, String submit, int imageResource) {
            this.context = context;
            this.sTitle = title;
            this.sContent = content;
            this.sCancel = cancel;
            this.sSure = submit;
            this.res = imageResource;
        }

        public Builder setPositiveButton(OnClickListener OnClickListener) {
            this.positiveButtonClickListener = OnClickListener;
            return this;
        }

        public Builder setCancelButton(OnClickListener OnClickListener) {
            this.cancelButtonClickListener = OnClickListener;
            return this;
        }

        public StandardDialog create() {
            @SuppressLint("InflateParams") View layout = LayoutInflater.from(context).inflate(R.layout.standard_dialog, null);
            dialog = new StandardDialog(context, R.style.Dialog);
            cancel = layout.findViewById(R.id.button_cancel);
            sure = layout.findViewById(R.id.button_sure);
            content = layout.findViewById(R.id.content);
            stick = layout.findViewById(R.id.stick);
            title = layout.findViewById(R.id.title);
            icon = layout.findViewById(R.id.icon);


            // Only an exact empty string hides a part; an empty cancel text also hides the stick
            // view next to that button.
            if (("").equals(sTitle)) {
                title.setVisibility(View.GONE);
            }
            if (("").equals(sCancel)) {
                cancel.setVisibility(View.GONE);
                stick.setVisibility(View.GONE);
            }
            if (("").equals(sContent)) {
                content.setVisibility(View.GONE);
            }
            // Resource id 0 means no icon, which leaves startAnimation and stopAnimation with no
            // drawable to cast.
            if (res == 0) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageResource(res);
            }

            title.setText(sTitle);
            content.setText(sContent);
            cancel.setText(sCancel);
            sure.setText(sSure);
            // Lets long content scroll inside the TextView instead of stretching the dialog.
            content.setMovementMethod(ScrollingMovementMethod.getInstance());
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positive listener is called without a null check, so setPositiveButton
                    // must have been called before a click.
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dismissDialog();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel listener receives BUTTON_NEGATIVE, so the which argument
                    // tells the two buttons apart. setCancelButton must be called first.
                    cancelButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dismissDialog();
                }
            });
            // The dialog is returned but not shown; the caller must call show.
            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setContentGravityLeft() {
            // Needs create to have run, since content is assigned there.
            content.setGravity(Gravity.LEFT);
            return this;
        }

        public void dismissDialog() {
            this.dialog.dismiss();
            // cancel after dismiss also notifies any cancel listener set on the dialog.
            this.dialog.cancel();
        }

        public void startAnimation() {
            // The icon resource must be an animation drawable; any other drawable fails the cast.
            AnimationDrawable animationDrawable = (AnimationDrawable) icon.getDrawable();
            animationDrawable.start();
        }

        public void stopAnimation() {
            AnimationDrawable animationDrawable = (AnimationDrawable) icon.getDrawable();
            animationDrawable.stop();
        }

    }


}
