/*
 * Builds the personal-centre screen: account name, change-password, app-version, about and support
 * rows, the member's name and head picture, and the logout button. getContentView must run before
 * onBindView, because every other method reads the viewBinding it creates. onBindView then calls
 * initView, initData and initEvent in that order. initData asks HDLLinkPMUser for member info and
 * for a newer app version, and its callbacks fill the header and the version badge. A new head
 * picture goes through a CameraAlbumPopWindow, and camera or gallery results handed to
 * setPhotoDataForResult are passed back to that same window, which uploads the file and saves it
 * in the member profile.
 */
package com.vallavel.debugtreasure.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseEvent;
import com.vallavel.debugtreasure.base.BaseFragment;
import com.vallavel.debugtreasure.config.HDLConfig;
import com.vallavel.debugtreasure.databinding.FragmentHdlPersonalBinding;
import com.vallavel.debugtreasure.ui.personal.about.AboutActivity;
import com.vallavel.debugtreasure.ui.personal.common.CommonMethodLogic;
import com.vallavel.debugtreasure.ui.personal.dialog.DialogCustom;
import com.vallavel.debugtreasure.ui.personal.question.QuestionActivity;
import com.vallavel.debugtreasure.utils.AppManagerUtils;
import com.vallavel.debugtreasure.utils.DialogUtils;
import com.vallavel.debugtreasure.utils.IntentUtil;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.widget.apkwgtupload.ApkDownLoadService;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;
import com.vallavel.debugtreasure.widget.dialog.StandardDialog;
import com.vallavel.debugtreasure.widget.permission.CheckPermissionUtils;
import com.vallavel.debugtreasure.widget.popupview.CameraAlbumPopWindow;
import com.vallavel.linkpm.sdk.core.callback.IDefaultCallBack;
import com.vallavel.linkpm.sdk.core.callback.IDefaultStrCallBack;
import com.vallavel.linkpm.sdk.core.callback.IResponseCallBack;
import com.vallavel.linkpm.sdk.core.exception.HDLException;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.user.bean.HDLMemberInfoBean;
import com.vallavel.linkpm.sdk.user.bean.ImageSubmitInfo;
import com.vallavel.linkpm.sdk.user.bean.NewVersionBean;
import com.vallavel.linkpm.sdk.user.callback.IMemberInfoBack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class HDLPersonalFragment extends BaseFragment {
    private static final String TAG = HDLPersonalFragment.class.getSimpleName();
    /**
     * Assigned only in getContentView. Every other method dereferences it, so none of them may run
     * before the content view is created.
     */
    private FragmentHdlPersonalBinding viewBinding;
    /**
     * 会员信息
     */
    private HDLMemberInfoBean mHdlMemberInfoBean = null;

    /**
     * 版本信息
     */
    private NewVersionBean mNewVersionBean = null;

    /**
     * Inflates the binding with the fragment's own layout inflater and returns its root as the
     * content view.
     */
    @Override
    public Object getContentView() {
        viewBinding = FragmentHdlPersonalBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // initView must come before initEvent, because initView creates cameraAlbumPopWindow and
        // the shared click listener opens that window when the picture is tapped. initData starts
        // asynchronous requests whose callbacks fill views later.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        viewBinding.centreIncludeAccount.includeTextTitleTextview.setText(R.string.page_centre_text_account);
        viewBinding.centreIncludeAccount.includeTextContentTextview.setVisibility(View.VISIBLE);
        // The account text comes from the user object the SDK already holds, so this row is filled
        // without waiting for any request.
        viewBinding.centreIncludeAccount.includeTextContentTextview.setText(HDLLinkPMUser.getInstance().getUser().getAccount());
        viewBinding.centreIncludePassword.includeTextTitleTextview.setText(R.string.page_centre_text_change_password);
        viewBinding.centreIncludePassword.includeRightImageview.setVisibility(View.VISIBLE);
        viewBinding.centreIncludeAppVersions.includeTextTitleTextview.setText(R.string.page_centre_text_application_versions);
        viewBinding.centreIncludeAppVersions.includeTextContentTextview.setVisibility(View.VISIBLE);
        viewBinding.centreIncludeAppVersions.includeTextContentTextview.setText(AppManagerUtils.getAppVersion(_mActivity));
        viewBinding.centreIncludeAbout.includeTextTitleTextview.setText(R.string.page_centre_text_about);
        viewBinding.centreIncludeAbout.includeRightImageview.setVisibility(View.VISIBLE);
        // The about row is the last one in its group, so its divider line is hidden.
        viewBinding.centreIncludeAbout.includeLineView.setVisibility(View.GONE);
        viewBinding.includeTextTitleTextview1.setText(R.string.page_centre_text_application_support);
        // The window gets the same TAKE_PHOTO and SELECT_PHOTO request codes that
        // setPhotoDataForResult matches on, so results can be routed back to it.
        cameraAlbumPopWindow = new CameraAlbumPopWindow(TAKE_PHOTO, SELECT_PHOTO, _mActivity, new CameraAlbumPopWindow.CameraAlbumListener() {
            @Override
            public void successCallBack(File file) {

                String filePath = file.getAbsolutePath();

                // Uploading is a two-step chain. The file is uploaded first to get a URL, and that
                // URL is then written into the member's memberHeadIcon field. The picture on
                // screen changes only if both steps succeed. A failure at either step only logs
                // the error and keeps the old picture.
                HDLLinkPMUser.getInstance().uploadUserHeadImage(file, new IResponseCallBack<ImageSubmitInfo>() {
                    @Override
                    public void onSuccess(ImageSubmitInfo imageSubmitInfo) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("memberHeadIcon", imageSubmitInfo.getUrl());
                        HDLLinkPMUser.getInstance().updateMemberInfo(jsonObject, new IDefaultCallBack() {
                            @Override
                            public void onSuccess() {
                                // Shows the uploaded image by its remote URL, the same value just
                                // saved to the profile.
                                setImage(imageSubmitInfo.getUrl());
                            }

                            @Override
                            public void onFailure(HDLException e) {
                                LogUtils.e("uploadUserHeadImage error:" + e.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        LogUtils.e("uploadUserHeadImage error:" + e.getMsg());
                    }
                });
            }
        });
        // A one-element array, so the anonymous listener below can change the count even though
        // the captured variable must be effectively final.
        int[] clickCount = new int[]{0};
        viewBinding.centreIncludeAppVersions.includeTextTitleTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount[0]++;
                // The dialog appears on the sixth tap: taps 1 to 5 only raise the count, and tap 6
                // makes 5 < 6 true. The count is then reset to 0, so six more taps are needed to
                // show the dialog again.
                if (5 < clickCount[0]) {
                    DialogUtils.showConfirmDialog(getContext(), R.string.log_record_titel,
                            R.string.log_record_content,
                            R.string.log_record_open,
                            R.string.log_record_close,
                            true,
                            new DialogBuilder.OnDialogClickListener() {
                                @Override
                                public void onCancelClick() {
                                    // Cancelling the dialog stops log recording, and confirming it
                                    // starts recording, so the same hidden dialog works as an
                                    // on/off switch.
                                    LogUtils.stopRecord();
                                }

                                @Override
                                public void onConfirmClick() {
                                    LogUtils.record();
                                }
                            });
                    clickCount[0] = 0;
                }

            }
        });
        viewBinding.centreIncludeAbout.publicConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startnofinish(_mActivity, AboutActivity.class);
            }
        });


        // The status label appears only when the app is not pointed at the online server.
        // Otherwise it keeps the visibility set in the layout.
        if (!HDLConfig.isIsOnlineServer()) {
            viewBinding.statusTv.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        // Both member-info callbacks hide this indicator again. The version check below does not
        // wait for it.
        showLoading();
//获取用户信息
        HDLLinkPMUser.getInstance().getMemberInfo(new IMemberInfoBack() {
            @Override
            public void onSuccess(HDLMemberInfoBean hdlMemberInfoBean) {
                hideLoading();
                mHdlMemberInfoBean = hdlMemberInfoBean;
                if (mHdlMemberInfoBean != null) {
                    viewBinding.centreUsernameTextview.setText(mHdlMemberInfoBean.getMemberName());
                }
                if (mHdlMemberInfoBean != null && !TextUtils.isEmpty(mHdlMemberInfoBean.getMemberHeadIcon())) {
                    // A stored value containing "http" is loaded directly as a URL. Any other
                    // value is treated as a key and first turned into a URL by getHeadImageUrl. If
                    // that lookup returns an empty string or fails, the image view is left as it
                    // was.
                    if (mHdlMemberInfoBean.getMemberHeadIcon().contains("http")) {
                        setImage(mHdlMemberInfoBean.getMemberHeadIcon());

                    } else {
                        //不包含http
                        HDLLinkPMUser.getInstance().getHeadImageUrl(mHdlMemberInfoBean.getMemberHeadIcon(), new IDefaultStrCallBack() {
                            @Override
                            public void onSuccess(String url) {
                                if (!TextUtils.isEmpty(url)) {
                                    setImage(url);
                                }
                            }

                            @Override
                            public void onFailure(HDLException e) {

                            }
                        });
                    }

                } else {
                    // No member info, or an empty head-icon value, shows the bundled default head
                    // picture.
                    viewBinding.centrePictureImageview.setImageDrawable(AppCompatResources.getDrawable(_mActivity, R.drawable.ic_default_head));

                }
            }

            @Override
            public void onFailure(HDLException e) {
                hideLoading();
                viewBinding.centrePictureImageview.setImageDrawable(AppCompatResources.getDrawable(_mActivity, R.drawable.ic_default_head));
            }
        });


        // Sends the current version name to the SDK. A non-null result is kept in mNewVersionBean
        // and switches the badge to the "check updates" style. That bean also decides whether
        // tapping the version row opens the update dialog. A failed check leaves both the badge
        // and the bean unchanged.
        HDLLinkPMUser.getInstance().checkAppVersion("YOUR_APP_ID", HDLConfig.getVersionName(), new IResponseCallBack<NewVersionBean>() {
            @Override
            public void onSuccess(NewVersionBean bean) {
                mNewVersionBean = bean;
                if (bean != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(bean);
                    ChangeComponentStyle(true);

                }


            }

            @Override
            public void onFailure(HDLException e) {
            }
        });
    }

    /**
     * All these views share one listener that chooses its action by the clicked view's id.
     */
    private void initEvent() {
        viewBinding.centrePictureImageview.setOnClickListener(onClickListener);
        viewBinding.centreIncludePassword.publicConstraintLayout.setOnClickListener(onClickListener);
        viewBinding.centreIncludeAppVersions.publicConstraintLayout.setOnClickListener(onClickListener);
        viewBinding.centreLogoutButton.setOnClickListener(onClickListener);
        viewBinding.centreIncludeAppSupport.setOnClickListener(onClickListener);
        onClickTestCode();

    }

    /**
     * 上传头像
     *
     * @param absolutePath
     */
    private void ImageRequest(String absolutePath) {
        // An empty or null path returns at once, without loading a bitmap or sending any request.
        if (TextUtils.isEmpty(absolutePath)) return;
        Bitmap photoBitmap = CommonMethodLogic.getInstance().loadBitmap(absolutePath);
        byte[] photoByte = CommonMethodLogic.getInstance().BitmapToBytes(photoBitmap);
        // This path uploads raw bytes together with the user id and stores the returned key, not a
        // URL, as memberHeadIcon. A key without "http" is later resolved by initData through
        // getHeadImageUrl.
        HDLLinkPMUser.getInstance().uploadUserHeadImage(HDLLinkPMUser.getInstance().getUser().getUserId(), photoByte, new IDefaultStrCallBack() {
            @Override
            public void onSuccess(String imageKey) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("memberHeadIcon", imageKey);
                HDLLinkPMUser.getInstance().updateMemberInfo(jsonObject, new IDefaultCallBack() {
                    @Override
                    public void onSuccess() {
                        // After a successful save, the picture is shown from the local file, so no
                        // second download is needed.
                        setImage(absolutePath);
                    }

                    @Override
                    public void onFailure(HDLException e) {
                        LogUtils.e("uploadUserHeadImage error:" + e.getMsg());
                    }
                });
            }

            @Override
            public void onFailure(HDLException e) {
                LogUtils.e("uploadUserHeadImage error:" + e.getMsg());
            }
        });
    }

    /**
     * 加载图像
     */
    private void setImage(String imagePath) {
        // Glide is tied to this fragment's lifecycle and accepts either a remote URL or a local
        // file path.
        Glide.with(this).load(imagePath).into(viewBinding.centrePictureImageview);
    }

    /**
     * 退出登录
     */
    private void logoutRequest() {
        //退出绑定
        unBindJPushId();
    }

    /**
     * 解绑定
     */
    private void unBindJPushId() {
        HDLLinkPMUser.getInstance().logout(0);

    }


    /**
     * The password row is matched by the runtime id of its included layout. The other branches
     * compare against fixed R.id constants.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == viewBinding.centreIncludePassword.publicConstraintLayout.getId()) {
                //修改密码
                startActivity(ChangePasswordActivity.class);
            } else if (id == R.id.centre_logout_button) {
                //注销用户
                DialogCustom dialogCustom = new DialogCustom(getActivity(), BoxType.ConfirmCancelBox);
                dialogCustom.setTitle(getResources().getString(R.string.text_Tip));
                dialogCustom.setContent(getResources().getString(R.string.page_dialog_text_logout_account));
                dialogCustom.show();
                // Confirming does not dismiss the dialog here; it only calls logoutRequest.
                // Cancelling closes the dialog without logging out.
                dialogCustom.setOnClickBottomListener(new DialogCustom.OnClickBottomListener() {
                    @Override
                    public void onConfirmClick() {
                        logoutRequest();
                    }

                    @Override
                    public void onCancelClick() {
                        dialogCustom.dismiss();
                    }

                    @Override
                    public void onCancelRightIconClick() {

                    }
                });
            } else if (id == R.id.centre_picture_imageview) {
                //更换头像
                cameraAlbumPopWindow.show(viewBinding.centreLayout, Gravity.BOTTOM, 0, 0);
            } else if (id == R.id.centre_include_app_versions) {
                //更新软件版本
                if (mNewVersionBean == null) return;
                // Returns earlier in this branch if no newer version was reported, so the dialog
                // below always has a non-null mNewVersionBean.
                DialogCustom dialogCustom = new DialogCustom(getActivity(), BoxType.ConfirmIconBox);
                // The title is the "check updates" text followed by the version string reported by
                // the server.
                dialogCustom.setTitle(getResources().getString(R.string.page_centre_text_check_updates_versions) + mNewVersionBean.getVersion());
                // The update description is looked up under the key "Chinese" or "English",
                // depending on the system-language check.
                String updateDescription = CommonMethodLogic.getInstance().getKeyValue(mNewVersionBean.getUpdateDescription(), (CommonMethodLogic.getInstance().getSystemLanguage(_mActivity) == "CHINESE") ? "Chinese" : "English");
                dialogCustom.setContent(updateDescription);
                dialogCustom.setConfirm(getResources().getString(R.string.page_centre_text_updates_now));
                dialogCustom.show();
                dialogCustom.setOnClickBottomListener(new DialogCustom.OnClickBottomListener() {
                    @Override
                    public void onConfirmClick() {
                        //立即更新
                        Intent updateService = new Intent(_mActivity, ApkDownLoadService.class);
                        //传递参数
                        updateService.putExtra("updateUrl", mNewVersionBean.getPackageUrl());
                        // Besides the package URL, the download service receives a fixed file name
                        // and download type "0".
                        updateService.putExtra("downLoadName", "app_hdl.apk");
                        updateService.putExtra("downLoadType", "0");
                        //启动服务
                        _mActivity.startService(updateService);
                        // The dialog is dismissed only after the download service has been
                        // started.
                        dialogCustom.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        dialogCustom.dismiss();
                    }

                    @Override
                    public void onCancelRightIconClick() {
                        dialogCustom.dismiss();
                    }
                });
            } else if (id == R.id.centre_include_app_support) {
                //应用支持
                Intent intent = new Intent(_mActivity, QuestionActivity.class);
                // Starts the support screen from the host activity, not through the startActivity
                // helper used for the password row.
                _mActivity.startActivity(intent);
            }
        }
    };


    private int count = 0;

    private void onClickTestCode() {
        viewBinding.centreIncludeAccount.publicConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HDLConfig.isDebug()) {
                    count++;
                    if (count > 0) {
                        count = 0;
                    }
                }
            }
        });
    }


    /**
     * Posts an anonymous event of type "1" on the default EventBus. What happens next depends on
     * whichever subscriber handles that type.
     */
    public void close() {
        EventBus.getDefault().post(new BaseEvent() {
            @Override
            public String getEventType() {
                return "1";
            }
        });

    }

    /**
     * Adds nothing to the base class handling; every event goes straight to the superclass.
     */
    @Override
    public void onEventMessage(BaseEvent baseEvent) {
        super.onEventMessage(baseEvent);
    }

    /**
     * 版本切换
     */
    private void ChangeComponentStyle(boolean isNewVersion) {

        // A newer version gets a 52 by 18 dp "check updates" badge. With no newer version, the
        // badge is hidden on the online server, and elsewhere it becomes a 32 by 18 dp
        // "development" badge. The dp sizes are converted to pixels before being written into the
        // layout params.
        if (isNewVersion) {
            viewBinding.centreIncludeAppVersions.includeTestTv.getLayoutParams().width = CommonMethodLogic.getInstance().dipToPixels(getContext(), 52);
            viewBinding.centreIncludeAppVersions.includeTestTv.getLayoutParams().height = CommonMethodLogic.getInstance().dipToPixels(getContext(), 18);
            viewBinding.centreIncludeAppVersions.includeTestTv.setText(R.string.page_centre_text_check_updates);
            viewBinding.centreIncludeAppVersions.includeTestTv.setBackground(AppCompatResources.getDrawable(_mActivity, R.drawable.page_centre_text_app_updates_button_bj));
            setViewVisible(viewBinding.centreIncludeAppVersions.includeTestTv);

        } else {
            if (HDLConfig.isIsOnlineServer()) {
                setViewGone(viewBinding.centreIncludeAppVersions.includeTestTv);

            } else {
                viewBinding.centreIncludeAppVersions.includeTestTv.getLayoutParams().width = CommonMethodLogic.getInstance().dipToPixels(getContext(), 32);
                viewBinding.centreIncludeAppVersions.includeTestTv.getLayoutParams().height = CommonMethodLogic.getInstance().dipToPixels(getContext(), 18);
                viewBinding.centreIncludeAppVersions.includeTestTv.setText(R.string.page_centre_text_development);
                viewBinding.centreIncludeAppVersions.includeTestTv.setBackground(AppCompatResources.getDrawable(_mActivity, R.drawable.page_centre_text_app_state_development_button_bj));
                setViewVisible(viewBinding.centreIncludeAppVersions.includeTestTv);
            }


        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 888 is passed on to CheckPermissionUtils. Other codes get just the
        // superclass handling.
        if (requestCode == 888) {
            CheckPermissionUtils.getInstance().permissionsResultAnd(requestCode, permissions, grantResults);
        }
    }


    /**
     * 照片选择和拍照
     */
    private CameraAlbumPopWindow cameraAlbumPopWindow;

    /**
     * The camera request code. It is passed to the popup in initView and matched again in
     * setPhotoDataForResult, so the two uses must stay equal.
     */
    public static final int TAKE_PHOTO = 100;

    /**
     * The gallery request code, paired with TAKE_PHOTO in the same way.
     */
    public static final int SELECT_PHOTO = 200;

    private StandardDialog standardDialog;

    /**
     * Routes activity results back to the popup window. Results that are cancelled or carry any
     * other request code fall through and are ignored.
     */
    public void setPhotoDataForResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful capture, the popup works from the photo it set up itself,
                    // so the result Intent is not needed here.
                    cameraAlbumPopWindow.displayImage();
                }

                break;

            case SELECT_PHOTO:

                if (resultCode == Activity.RESULT_OK) {
                    // The check includes KITKAT, so Android 4.4 itself takes the document-aware
                    // handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //判断手机系统版本号
                        cameraAlbumPopWindow.handleImgeOnKitKat(data);
                    } else {
                        //4.4以下系统使用这个方法处理图片
                        cameraAlbumPopWindow.handleImageBeforeKitKat(data);
                    }
                }
                break;
        }
    }

}
