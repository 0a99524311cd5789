/*
 * Centered standard dialog with an optional top icon, title, content, a cancel area, a confirm
 * button and an optional close icon. The constructors only store the texts, the icon source and
 * the listener. The views are bound in onCreate: it sets the layout, hides every part whose text
 * is empty, fills the rest and then attaches click handlers. Close and cancel dismiss after
 * notifying the listener, but confirm hands the dialog to the listener and leaves closing to it.
 */
package com.vallavel.debugtreasure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;

/**
 * 调试宝标准弹框
 * <p>
 * 标准样式弹框：完全居中
 */
public class StandardDialog extends Dialog {

    /**
     * Read at click time, so replacing it later still takes effect. While it is null, none of the
     * click handlers act or dismiss.
     */
    public OnClickListener onClickListener;

    private Context mContext;

    /**
     * 弹框标题
     */
    private String titleString = "";
    /**
     * 弹框身体内容
     */
    private String contentString = "";
    /**
     * 顶部小图标
     */
    private String imgTopString = "";
    /**
     * 顶部小图标
     */
    private int imgTopSInteger = 0;
    /**
     * 按钮1
     */
    private String cancelString = "";
    /**
     * 按钮2
     */
    private String sureString = "";
    /**
     * 是否显示X
     */
    private boolean showClose = false;

    private TextView title;
    private TextView content;
    private TextView cancel;
    private TextView sure;
    private ImageView topIcon;
    private ImageView close;
    private LinearLayout cancelLy;
    private LinearLayout closeLy;

    /**
     * The instance passed to onSureClick, so the listener can dismiss it or keep it open.
     */
    private StandardDialog dialog;

    //显示本地顶部图片
    public StandardDialog(Context context, String titleString, String contentString, String cancelString,
                          String sureString,
                          int imgTopSInteger, boolean showClose, OnClickListener onClickListener) {
        // Drawable-resource variant. imgTopString stays empty, so the resource id decides whether
        // an icon shows, and 0 means no icon.
        super(context, R.style.page_centre_custom_dialog);
        mContext = context;

        this.onClickListener = onClickListener;

        this.titleString = titleString;
        this.contentString = contentString;
        this.cancelString = cancelString;
        this.sureString = sureString;
        this.imgTopSInteger = imgTopSInteger;
        this.showClose = showClose;
        this.dialog = StandardDialog.this;
    }

    //显示远程顶部图片
    public StandardDialog(Context context, String titleString, String contentString, String cancelString,
                          String sureString,
                          String imgTopString, boolean showClose, OnClickListener onClickListener) {
        // URL variant. A non-empty string is loaded and takes priority over the resource id, which
        // stays 0 here.
        super(context, R.style.page_centre_custom_dialog);
        mContext = context;

        this.onClickListener = onClickListener;

        this.titleString = titleString;
        this.contentString = contentString;
        this.cancelString = cancelString;
        this.sureString = sureString;
        this.imgTopString = imgTopString;
        this.showClose = showClose;
        this.dialog = StandardDialog.this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the views. initView must also come
        // before initEvent, which uses those views.
        setContentView(R.layout.dialog_custom);

        initView();
        initEvent();
    }

    private void initEvent() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCloseClick();
                    dismiss();
                }
            }
        });
        closeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onCancelClick();
                    dismiss();
                }
            }
        });
        // No dismiss here: the listener receives the dialog and decides whether to close it.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onSureClick(dialog);
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        close = findViewById(R.id.close_iv);
        title = findViewById(R.id.title_tv);
        content = findViewById(R.id.content_tv);
        cancel = findViewById(R.id.cancel_tv);
        sure = findViewById(R.id.sure_tv);
        topIcon = findViewById(R.id.top_icon_iv);

        cancelLy = findViewById(R.id.cancel_ly);
        closeLy = findViewById(R.id.close_ly);

        // Close icon visibility follows showClose, and when hidden with GONE it takes no space.
        if (showClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }

        // Icon rule: an empty string together with id 0 hides the icon. Otherwise the string is
        // loaded if it is set, else the resource id; for example, an empty string with a nonzero
        // id loads that resource.
        if ("".equals(imgTopString) && imgTopSInteger == 0) {
            topIcon.setVisibility(View.GONE);
        } else {
            if ("".equals(imgTopString)) {
                GlideUtils.LoadImg(mContext, imgTopSInteger, topIcon);
            } else {
                GlideUtils.LoadImg(mContext, imgTopString, topIcon);
            }
            topIcon.setVisibility(View.VISIBLE);
        }


        // Each empty text hides its view. An empty cancel text hides the whole cancel_ly
        // container, not just the label.
        if ("".equals(titleString)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(titleString);
        }
        if ("".equals(contentString)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(contentString);
        }
        if ("".equals(cancelString)) {
            cancelLy.setVisibility(View.GONE);
        } else {
            cancelLy.setVisibility(View.VISIBLE);
            cancel.setText(cancelString);
        }
        if ("".equals(sureString)) {
            sure.setVisibility(View.GONE);
        } else {
            sure.setVisibility(View.VISIBLE);
            sure.setText(sureString);
        }

        //设置全屏
        Window dialogWindow = this.getWindow();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();// 获取屏幕宽、高
        int y = d.getHeight();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Both dimensions match the parent, so the window covers the whole screen.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.y = y - p.height;
        dialogWindow.setAttributes(p);
    }


    /**
     * Callbacks for the three actions. Only onSureClick receives the dialog, since only that path
     * leaves it open.
     */
    public interface OnClickListener {
        void onCloseClick();

        void onCancelClick();

        void onSureClick(StandardDialog dialog);
    }
}
