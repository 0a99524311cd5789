/*
 * Uploads a decrypted, locally stored driver file to a gateway over the local link SDK, and shows
 * the upload's progress and result. When the screen is bound, it subscribes to the gateway's
 * progress topic and decrypts the stored driver. If that yields bytes, it registers a listener for
 * the transfer topics and sends a file announcement as command 0x0103. The gateway replies on the
 * "_260" topic with the packet count and size, then requests packets by id on "_261". Each request
 * is answered with a slice sent as command 0x0106, and a final text reply on "_261" shows success
 * or failure. The fields shared across these callbacks hold the transfer's size state, and
 * updateStatus decides what the submit button does.
 */
package com.vallavel.debugtreasure.ui.workbench.gateway.gatewayupdate.driverupdate;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityGateWayDriverUpdateBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.personal.common.HdlLinkGatewaySendLogic;
import com.vallavel.debugtreasure.ui.workbench.bean.DriverProgressBean;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.debugtreasure.utils.LogUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.dialog.MsgOptionDialog;
import com.vallavel.linkpm.sdk.utils.HDLMD5Utils;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.event.EventListener;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.ByteUtils;
import com.vallavel.sdk.link.core.bean.LinkResponse;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.bean.response.BaseLocalResponse;
import com.vallavel.sdk.link.core.callback.HDLLinkCallBack;

import java.util.List;

public class DriverUploadActivity extends BaseActivity {
    private ActivityGateWayDriverUpdateBinding viewBinding;
    // 文件标识符
    private int fileId = 0;
    // 分包个数
    private int packetCount = 0;
    /**
     * Size of one packet in kilobytes, as reported in the "_260" reply. It stays 0 until that
     * reply arrives, and every slice offset is this value times 1024.
     */
    private int maxPacketLength = 0;
    private String chooseDriverId = "";
    private String chooseDriverVersion = "";
    private MsgOptionDialog mDialog;
    /**
     * Starts at 0, becomes 1 in updateSuccess and 2 in updateError. It is not reset when a retry
     * starts, so it always reflects the last result.
     */
    private int updateStatus = 0;
    /**
     * Decrypted driver file. The announcement's MD5 and every packet slice are taken from it, so
     * it must be set before iniView runs.
     */
    private byte[] bytesDriver;
    private GatewayBean gatewayBean;
    /**
     * Cached length of bytesDriver, used both in the announcement and in the bounds checks on
     * packet requests.
     */
    private int dataLength = 0;

    @Override
    public Object getContentView() {
        viewBinding = ActivityGateWayDriverUpdateBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    /**
     * 退出消息监听
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both subscriptions, the one made in reportedProgress and the one made in iniView;
        // both anonymous listeners reference this activity.
        HDLLinkLocalSdk.getInstance().removeAllTopicsListener(allTopicsListener);
        HdlLinkGatewaySendLogic.getInstance().removeAllTopicsListener();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // 默认文件ID
        fileId = 0xFFFB;
        setCurProgress(0, "--");
        // 获取当前保存的驱动信息
        chooseDriverId = getIntent().getStringExtra("chooseDriverId");
        chooseDriverVersion = getIntent().getStringExtra("chooseDriverVersion");
        // The bean supplies the gateway id for the progress topic and the IP address for every
        // file command; if the extra is missing, reportedProgress throws a NullPointerException.
        gatewayBean = (GatewayBean) getIntent().getSerializableExtra("gateDate");

        // Guards leaving during an upload: confirming closes the screen, and cancelling does
        // nothing here.
        mDialog = new MsgOptionDialog(_mActivity, new MsgOptionDialog.ClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        mDialog.initView(getString(R.string.warm_prompt), getString(R.string.gateway_driver_upload_back));

        // 先监听进度再下发应用驱动到GW
        reportedProgress(gatewayBean.getGatewayId());

        initData();
    }

    private void initData() {
        // 读取并解密本地保存的驱动文件数据
        bytesDriver = ByteUtils.decrypt(
                HDLHomeDataManager.getInstance().getCurrentHome()
                        .readDriverData(chooseDriverId, chooseDriverVersion));
        // On a null result the screen only shows a toast; no transfer listener is registered and
        // no announcement is sent.
        if (bytesDriver != null) {
            dataLength = bytesDriver.length;
            iniView();
            return;
        }
        ToastUtils.showToast(_mActivity.getResources().getString(R.string.gateway_driver_upload_desc));
    }

    /**
     * 根据上报的进度刷新UI
     */
    private void setCurProgress(int progress, String remain_time) {
        // Runs on the UI thread, so the method can be called from listener callbacks as well as
        // from the UI thread.
        runOnUiThread(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                viewBinding.progressValueTv.setText(progress + "%");
                // 进度值中心点居中显示
                int valueTvWidth = viewBinding.progressValueTv.getWidth();

                // 获取进度条宽度
                int progressPbWidth = viewBinding.progressPb.getWidth();
                // Centres the label roughly on the bar position using integer maths. Example:
                // progress 50, bar width 400, label width 80 gives 200 - 20 = 180.
                viewBinding.progressValueTv.setX(progress * progressPbWidth / 100 - valueTvWidth / 4);
                viewBinding.progressPb.setProgress(progress);
                Resources resources = _mActivity.getResources();
                // remain_time is placed into the localized format; callers pass "--" when no time
                // is known.
                String shate = resources.getString(R.string.gateway_driver_update_remaining_time);
                String format = String.format(shate, remain_time);
                viewBinding.timeTv.setText(format);
            }
        });
    }

    private void iniView() {
        viewBinding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check keeps repeated taps from showing the dialog again.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        });
        viewBinding.roomNameTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_upload_title));
        // Handles the gateway's side of the transfer: "_260" sets the packet geometry, a two-byte
        // "_261" payload requests one packet, and any other "_261" payload carries the final
        // result.
        allTopicsListener = new EventListener() {
            @Override
            public void onMessage(Object o) {
                LogUtils.i("DriverUploadActivity2：" + JSON.toJSONString(o));
                if (_mActivity != null) {
                    if (o instanceof LinkResponse) {
                        LinkResponse linkResponse = (LinkResponse) o;
                        LogUtils.i("Topic：" + linkResponse.getTopic());
                        if (linkResponse.getTopic().equals(fileId + "_260")) {
                            LogUtils.i("" + JSON.toJSONString(o));
                            // 返回 分包个数 单个分包大小
                            List<Byte> list = ByteUtils.toByteList(linkResponse.getByteData());
                            // Three bytes are needed, two for the count and one for the size;
                            // shorter replies leave the previous values in place.
                            if (list == null || list.size() < 3) {
                                return;
                            }

                            // 分包个数
                            byte[] bytes = {0, 0, list.get(0), list.get(1)};
                            packetCount = ByteUtils.bytes2int(bytes);
                            // 单个分包大小
                            byte[] bytes1 = {0, 0, 0, list.get(2)};
                            maxPacketLength = ByteUtils.bytes2int(bytes1);
                        } else if (linkResponse.getTopic().equals(fileId + "_261")) {
                            LogUtils.i("" + JSON.toJSONString(o));
                            List<Byte> list = ByteUtils.toByteList(linkResponse.getByteData());
                            // Only a two-byte payload is a packet id; every other length falls
                            // through to the result-text checks.
                            if (list.size() == 2) {
                                // 获取当前请求的分包ID
                                byte[] bytes = {0, 0, list.get(0), list.get(1)};
                                int packetId = ByteUtils.bytes2int(bytes);
                                // Packet ids start at 1. Example: maxPacketLength 4 and packetId 3
                                // give start 8192 and end 12288.
                                int start = (packetId - 1) * maxPacketLength * 1024;
                                int end = maxPacketLength * packetId * 1024;
                                LogUtils.i("packetCount====" + packetCount + "     packetId====" + packetId + "    start====" + start + "   end===" + end + "    dataLength====" + dataLength);
                                // Rejects id 0 or below, an end offset that would overflow an int
                                // (checked in long arithmetic), and a start offset past the end of
                                // the file.
                                if (packetId < 1
                                        || (long) maxPacketLength * packetId * 1024 > Integer.MAX_VALUE
                                        || start < 0 || start > dataLength) {
                                    return;
                                }
                                byte[] bytes1 = ByteUtils.intToByteArray(packetId);
                                List<Byte> bytes2 = ByteUtils.toByteList(bytes1);
                                // 分包ID取低两个字节
                                byte[] rangeBytes = ByteUtils.getRangeBytes(bytes2, 2, 4);
                                // The last packet is shorter. Example: with dataLength 10000 and
                                // start 8192 it carries 1808 bytes, and the file icon switches to
                                // the succeeded image once it is sent.
                                if (end > dataLength) {
                                    // 结束位置超出字节流总长度
                                    byte[] bytes3 = ByteUtils.intToByteArray(dataLength - start);
                                    byte[] readBytes = ByteUtils.getRangeBytes(ByteUtils.toByteList(bytesDriver), start, dataLength);
                                    byte[] concat = ByteUtils.concatBytes(rangeBytes, bytes3);
                                    byte[] concat1 = ByteUtils.concatBytes(concat, readBytes);
                                    sendPacketToGW(concat1);
                                    GlideUtils.LoadImg(_mActivity, R.drawable.ic_option_succeeded, viewBinding.statusFileIv);
                                } else {
                                    // 结束位置未超出字节流总长度
                                    byte[] bytes3 = ByteUtils.intToByteArray(maxPacketLength * 1024);
                                    byte[] readBytes = ByteUtils.getRangeBytes(ByteUtils.toByteList(bytesDriver), start, end);
                                    byte[] concat = ByteUtils.concatBytes(rangeBytes, bytes3);
                                    byte[] concat1 = ByteUtils.concatBytes(concat, readBytes);
                                    sendPacketToGW(concat1);
                                }
                            } else {
                                // 升级结果：成功或失败
                                if (linkResponse.getData().contains("failed")) {
                                    updateError();
                                } else if (linkResponse.getData().contains("success")) {
                                    if (linkResponse.getData().equals("successreboot")) {
                                        updateSuccess(_mActivity.getResources().getString(R.string.gateway_driver_upload_successboot));
                                    } else {
                                        updateSuccess(_mActivity.getResources().getString(R.string.gateway_driver_upload_success));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        // The listener is registered before the announcement goes out, so the gateway's "_260"
        // reply can be handled.
        HDLLinkLocalSdk.getInstance().registerAllTopicsListener(allTopicsListener);
        applyDriverFromGW(chooseDriverId, chooseDriverVersion);
        viewBinding.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 closes the screen and 2 starts a retry; at 0 the tap does nothing, and
                // updateIng hides the button while uploading anyway.
                if (updateStatus == 1) {
                    finish();
                } else if (updateStatus == 2) {
                    // 失败后重试
                    setCurProgress(0, "--");
                    applyDriverFromGW(chooseDriverId, chooseDriverVersion);
                    GlideUtils.LoadImg(_mActivity, R.drawable.ic_loading, viewBinding.statusIv);
                    GlideUtils.LoadImg(_mActivity, R.drawable.ic_loading, viewBinding.statusFileIv);

                }
            }
        });
    }

    private void updateSuccess(String str) {
        if (_mActivity != null) {
            viewBinding.progressLy.setVisibility(View.GONE);
            viewBinding.statusTv.setText(str);
            viewBinding.submitTv.setVisibility(View.VISIBLE);
            viewBinding.submitTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_upload_success_tie));
            GlideUtils.LoadImg(_mActivity, R.drawable.ic_option_succeeded, viewBinding.statusIv);
            viewBinding.detailLy.setVisibility(View.GONE);
            GlideUtils.LoadImg(_mActivity, R.drawable.ic_option_succeeded, viewBinding.statusFileIv);
            updateStatus = 1;
        }
    }

    private void updateError() {
        if (_mActivity != null) {
            viewBinding.progressLy.setVisibility(View.VISIBLE);
            viewBinding.timeTv.setVisibility(View.VISIBLE);
            String desc = _mActivity.getResources().getString(R.string.gateway_driver_update_remaining_time);
            String remainTime = String.format(desc, "--");
            viewBinding.timeTv.setText(remainTime);
            viewBinding.statusTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_upload_error));
            viewBinding.submitTv.setVisibility(View.VISIBLE);
            viewBinding.submitTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_upload_error_tie));
            GlideUtils.LoadImg(_mActivity, R.drawable.ic_fail, viewBinding.statusIv);
            GlideUtils.LoadImg(_mActivity, R.drawable.ic_fail, viewBinding.statusFileIv);
            viewBinding.detailLy.setVisibility(View.VISIBLE);
            updateStatus = 2;
        }
    }

    /**
     * Only switches the views to the uploading state; updateStatus is left unchanged.
     */
    private void updateIng() {
        if (_mActivity != null) {
            viewBinding.progressLy.setVisibility(View.VISIBLE);
            viewBinding.timeTv.setVisibility(View.VISIBLE);
            viewBinding.statusTv.setText(_mActivity.getResources().getString(R.string.gateway_driver_uploading));
            viewBinding.submitTv.setVisibility(View.GONE);
            GlideUtils.LoadImg(_mActivity, R.drawable.ic_driver_update, viewBinding.statusIv);
            viewBinding.detailLy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 应用驱动到网关
     */
    private void applyDriverFromGW(String driverId, String driverVersion) {
        // 显示升级中UI
        updateIng();
        // The body is "<version>.zip\r\n", then the file length as four bytes, then "\r\n" and the
        // lowercase MD5 of the driver bytes.
        byte[] bytes = ByteUtils.intToByteArray(dataLength);
        String fileName = driverVersion + ".zip\r\n";
        byte[] bytes1 = fileName.getBytes();
        byte[] concat = ByteUtils.concatBytes(bytes1, bytes);
        String s1 = HDLMD5Utils.encodeMD5(bytesDriver).toLowerCase();
        if (s1 == null) s1 = "";
        byte[] concat1 = ByteUtils.concatBytes(concat, ("\r\n" + s1).getBytes());
        byte[] s2 = "hex".getBytes();
        // The frame is "hex", these four bytes, the body length as four bytes, then the body; the
        // last two of these bytes match command 0x0103.
        byte[] bytes2 = new byte[]{0x00, 0x01, 0x01, 0x03};
        byte[] bytes3 = ByteUtils.intToByteArray(concat1.length);
        byte[] concat2 = ByteUtils.concatBytes(s2, bytes2);
        byte[] concat3 = ByteUtils.concatBytes(concat2, bytes3);
        byte[] bytes4 = ByteUtils.concatBytes(concat3, concat1);
        ByteUtils.byte2hex(bytes4);
        // Both callbacks are empty: the outcome of the transfer is only seen through the topic
        // listeners.
        HDLLinkLocalSdk.getInstance().sendFileCommand(gatewayBean.getIp_address(), bytes4, fileId + "", 0x0103, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String mid) {

            }

            @Override
            public void onError(HDLLinkException e) {

            }
        });
    }

    /**
     * 向GW下发驱动数据包
     */
    private void sendPacketToGW(byte[] packetReadBytes) {
        // Same framing as the announcement, with trailing bytes 0x01 0x06 matching command 0x0106
        // and the length of the packet payload.
        byte[] s1 = "hex".getBytes();
        byte[] s2 = new byte[]{0x00, 0x01, 0x01, 0x06};
        byte[] s3 = ByteUtils.intToByteArray(packetReadBytes.length);
        byte[] s4 = ByteUtils.concatBytes(s1, s2);
        byte[] s5 = ByteUtils.concatBytes(s4, s3);
        byte[] s6 = ByteUtils.concatBytes(s5, packetReadBytes);
        HDLLinkLocalSdk.getInstance().sendFileCommand(gatewayBean.getIp_address(), s6, fileId + "", 0x0106, new HDLLinkCallBack() {
            @Override
            public void onSuccess(String mid) {

            }

            @Override
            public void onError(HDLLinkException e) {

            }
        });
    }

    /**
     * Assigned only in iniView, so it stays null when decryption fails.
     */
    private EventListener allTopicsListener;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the confirmation dialog; other keys use the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听网关上报的驱动升级进度
     */
    private void reportedProgress(String gatewayId) {
        HdlLinkGatewaySendLogic.getInstance().registerAllTopicsListener(new HdlLinkGatewaySendLogic.globalEventListener() {
            @Override
            public void onMessage(String topic, String message) {
                LogUtils.i("DriverUploadActivity1：" + topic + "" + message);
                if (_mActivity != null) {
                    // Only progress reports for this gateway's id are handled; topics are matched
                    // by suffix.
                    if (topic.endsWith("/base/" + gatewayId + "/ota/device/progress/up")) {
                        BaseLocalResponse<List<DriverProgressBean.Objects>> baseRsp = new Gson().fromJson(message, new TypeToken<BaseLocalResponse<List<DriverProgressBean.Objects>>>() {
                        }.getType());
                        // Only the first object in the report is used.
                        if (baseRsp.getObjects().size() > 0) {
                            DriverProgressBean.Objects o = baseRsp.getObjects().get(0);
                            if (o != null) {
                                // A non-numeric step makes parseInt throw NumberFormatException.
                                // Steps -1 through -5 leave the bar unchanged, and any other step
                                // is shown directly as the percentage.
                                int step = Integer.parseInt(o.getStep());
                                if (step == -1 || step == -2 || step == -3 || step == -4 || step == -5) {
                                    return;
                                }
                                setCurProgress(Integer.parseInt(o.getStep()), o.getRemain_time());
                            }
                        }
                    }
                }
            }
        });
    }
}
