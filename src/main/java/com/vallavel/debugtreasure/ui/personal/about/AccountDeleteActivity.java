/*
 * Shows how to reach support to delete an account, with a phone row, an email row and a
 * description led by an icon. As on the About screen, getContentView must fill viewBinding before
 * onBindView calls initView. Tapping the phone row opens the dialer, and tapping the email row
 * copies the address through copyText. The phone number and the email are each written twice, once
 * as displayed text and once in the click action. Editing only one copy makes a row show one
 * contact and act on another.
 */
package com.vallavel.debugtreasure.ui.personal.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityAccountDeleteBinding;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickListener;
import com.vallavel.debugtreasure.utils.checkdoubleclick.NoDoubleClickUtils;

public class AccountDeleteActivity extends BaseActivity {
    private ActivityAccountDeleteBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityAccountDeleteBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        viewBinding.topBarView.topTitleTv.setText(_mActivity.getResources().getString(R.string.delete_account));
        viewBinding.topBarView.topBackBtn.setOnClickListener(view -> finish());
        viewBinding.centreIncludePhone.includeTextTitleTextview.setText(R.string.phone);
        viewBinding.centreIncludePhone.includeTextContentTextview.setText("400 555 0100");
        viewBinding.centreIncludePhone.includeTextContentTextview.setVisibility(View.VISIBLE);
        viewBinding.centreIncludePhone.includeTextContentTextview.setTextColor(_mActivity.getResources().getColor(R.color.text_blue));
        viewBinding.centreIncludePhone.publicConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoDoubleClickUtils.INSTANCE.onNoDouble(new NoDoubleClickListener() {
                    @Override
                    public void Click() {
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still places the call and no call permission is needed. startActivity
                        // throws ActivityNotFoundException when no installed app handles the
                        // intent.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "400 555 0100");
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });
        viewBinding.centreIncludeEmail.includeTextTitleTextview.setText(R.string.email);
        viewBinding.centreIncludeEmail.includeTextContentTextview.setText("support@contact.example");
        viewBinding.centreIncludeEmail.includeLineView.setVisibility(View.GONE);
        viewBinding.centreIncludeEmail.includeTextContentTextview.setVisibility(View.VISIBLE);
        viewBinding.centreIncludeEmail.includeTextContentTextview.setTextColor(_mActivity.getResources().getColor(R.color.text_blue));
        viewBinding.centreIncludeEmail.publicConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the phone row, this click does not go through onNoDouble. Each tap copies
                // again and shows another toast.
                copyText("support@contact.example");
            }
        });


        // Delete-account description with a leading icon
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // setBounds replaces the drawable's own size with a fixed 25 by 25 pixels, so the icon
        // does not scale with screen density.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_delete_account_tie);
        drawable.setBounds(0, 0, 25, 25);
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER);
        // ImageSpan needs a character to cover, so a single placeholder "i" is appended and span 0
        // to 1 draws the icon in its place. The space added next separates the icon from the
        // description.
        spannableStringBuilder.append("i");
        // With INCLUSIVE_EXCLUSIVE, text inserted at index 0 would join the icon span, while text
        // appended after the icon stays plain.
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" " + _mActivity.getResources().getString(R.string.delete_account_desc));
        // append adds to whatever text tvDesc already holds from the layout rather than replacing
        // it.
        viewBinding.tvDesc.append(spannableStringBuilder);
    }


    /**
     * Copies text to the clipboard.
     *
     * @param str the text to copy
     */
    public void copyText(String str) {
        ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is only the clip's label. str is the content that will be pasted.
        ClipData clipData = ClipData.newPlainText("ru", str);
        // Replaces whatever the clipboard held before, then the toast confirms the copy.
        cmb.setPrimaryClip(clipData);
        ToastUtils.showToast(_mActivity.getResources().getString(R.string.copy_success));
    }


}
