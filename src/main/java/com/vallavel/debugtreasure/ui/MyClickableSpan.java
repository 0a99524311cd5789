/*
 * A clickable text span that only changes styling: it paints the text in the given colour and can
 * underline it, while clicks do nothing.
 */
package com.vallavel.debugtreasure.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class MyClickableSpan extends ClickableSpan {
    private int colorId;
    private boolean isUnderline;
    private Context context;

    public MyClickableSpan(Context context, int colorId, boolean isUnderline){
        this.context=context;
        this.colorId=colorId;
        this.isUnderline=isUnderline;
    }

    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // colorId goes straight to setColor, so it must be a colour int, not a resource id.
        ds.setColor(colorId);
        ds.setUnderlineText(isUnderline);
    }
}
