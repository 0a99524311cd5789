/*
 * Shows short toasts from any thread by posting the work to the UI thread through HDLGlobal. The
 * static showToast methods reuse one shared plain Toast and only change its text, so quick
 * repeated calls update a single toast instead of queuing several. The instance methods, reached
 * through the getInstance singleton, use a custom centered toast inflated from toast_layout with
 * an icon slot that shows a success icon, a failure icon, no icon, or any given drawable. The icon
 * toast is built on first use with HDLGlobal's context, and every exception inside the posted
 * runnables is swallowed.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.config.HDLGlobal;

public class ToastUtils {

    /**
     * volatile so that double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ToastUtils instance;
    private Toast iconToast;

    private Context mContext;

    /**
     * These views come from toast_layout and are valid only after initIconToast has run.
     */
    private RelativeLayout toast_img_rl;
    private ImageView toast_type_iv;
    private TextView toast_mes_tv;

    /**
     * One plain toast shared by all static calls.
     */
    private static Toast toast;

    public static void showToast(final String str) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // The first call creates the toast with the global context; later calls
                    // replace its text and show it again.
                    if (toast == null) {
                        toast = Toast.makeText(HDLGlobal.getInstance().getContext(), str, Toast.LENGTH_SHORT);
                    } else {
                        toast.setText(str);
                    }
                    toast.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The int is used as a string resource id.
     */
    public static void showToast(final int str) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (toast == null) {
                        toast = Toast.makeText(HDLGlobal.getInstance().getContext(), str, Toast.LENGTH_SHORT);
                    } else {
                        toast.setText(str);
                    }
                    toast.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Applies the text and background colors to the default toast's message view; any failure,
     * such as a missing view, is swallowed and no toast is shown.
     */
    private static void configToast(final CharSequence str, final int txtColor, final int backgroundColor) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (toast == null) {
                        toast = Toast.makeText(HDLGlobal.getInstance().getContext(), str, Toast.LENGTH_SHORT);
                    }
                    toast.setText(str);
                    TextView tvMessage = (TextView) toast.getView().findViewById(android.R.id.message);
                    tvMessage.setTextColor(txtColor);
                    toast.getView().setBackground(new ColorDrawable(backgroundColor));
                    toast.show();
                } catch (Exception e) {
                }
            }
        });
    }

    public static ToastUtils getInstance() {
        if (ToastUtils.instance == null) {
            synchronized (ToastUtils.class) {
                if (ToastUtils.instance == null) {
                    ToastUtils.instance = new ToastUtils();
                }
            }
        }
        return ToastUtils.instance;
    }

    /**
     * Can be called directly with a chosen context; otherwise the show methods call it on first
     * use. Each call replaces the toast and its view references.
     */
    public void initIconToast(Context context) {
        mContext = context;

        iconToast = new Toast(mContext);
        //设置toast显示的位置
        iconToast.setGravity(Gravity.CENTER, 0, 0);
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.toast_layout, null);
        toast_img_rl = toastRoot.findViewById(R.id.toast_img_rl);
        toast_type_iv = toastRoot.findViewById(R.id.toast_type_iv);
        toast_mes_tv = toastRoot.findViewById(R.id.toast_mes_tv);

        //添加自定义的view，
        iconToast.setView(toastRoot);
        //设置toast的时长
        iconToast.setDuration(Toast.LENGTH_SHORT);

    }

    //设置图片状态
    private void setImageType(int type) {
        // 1 shows the success icon, 2 the failure icon, and any other value hides the icon area
        // (showMes passes 0).
        if (type == 1) {
            toast_img_rl.setVisibility(View.VISIBLE);
            toast_type_iv.setImageResource(R.drawable.ic_toast_success);
        } else if (type == 2) {
            toast_img_rl.setVisibility(View.VISIBLE);
            toast_type_iv.setImageResource(R.drawable.ic_toast_failed);
        } else {
            toast_img_rl.setVisibility(View.GONE);
        }
    }

    /**
     * 入参为字符串资源的ResID
     *
     * @param resId
     */
    public void showSuccess(int resId) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (iconToast == null) {
                        initIconToast(HDLGlobal.getInstance().getContext());
                    }
                    setImageType(1);
                    // The int overloads pass a string resource id to setText.
                    toast_mes_tv.setText(resId);
                    iconToast.show();
                } catch (Exception e) {

                }
            }
        });
    }

    public void showSuccess(String mes) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (iconToast == null) {
                        initIconToast(HDLGlobal.getInstance().getContext());
                    }
                    setImageType(1);
                    toast_mes_tv.setText(mes);
                    iconToast.show();
                } catch (Exception e) {

                }
            }
        });
    }

    public void showFailed(int resId) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (iconToast == null) {
                        initIconToast(HDLGlobal.getInstance().getContext());
                    }
                    setImageType(2);
                    toast_mes_tv.setText(resId);
                    iconToast.show();
                } catch (Exception e) {

                }
            }
        });
    }

    public void showFailed(String mes) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (iconToast == null) {
                        initIconToast(HDLGlobal.getInstance().getContext());
                    }
                    setImageType(2);
                    toast_mes_tv.setText(mes);
                    iconToast.show();
                } catch (Exception e) {

                }
            }
        });
    }

    public void showMes(int resId) {
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (iconToast == null) {
                        initIconToast(HDLGlobal.getInstance().getContext());
                    }
                    setImageType(0);
                    toast_mes_tv.setText(resId);
                    iconToast.show();
                } catch (Exception e) {

                }
            }
        });
    }

    public void showMes(String mes){
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (iconToast == null) {
                        initIconToast(HDLGlobal.getInstance().getContext());
                    }
                    setImageType(0);
                    toast_mes_tv.setText(mes);
                    iconToast.show();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Here resId is a drawable shown as the icon, and the type mapping of setImageType is
     * bypassed.
     */
    public void showWithIcon(String mes, int resId){
        HDLGlobal.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (iconToast == null) {
                        initIconToast(HDLGlobal.getInstance().getContext());
                    }
                    toast_img_rl.setVisibility(View.VISIBLE);
                    toast_type_iv.setImageResource(resId);
                    toast_mes_tv.setText(mes);
                    iconToast.show();
                } catch (Exception e) {

                }
            }
        });
    }
}
