/*
 * Runs a two-step network setup for a millimeter device and shows its progress. On bind it reads
 * the ssid and password from the intent extras and shows the in-progress state. A background
 * thread then opens TCP to the configured gateway access-point host and port and writes a
 * header-framed JSON message with the Wi-Fi credentials and the current home id. It treats an
 * exception or an immediate end of stream as a failure of step one. On success, UDP broadcast
 * discovery starts on worker threads and a 121-second countdown asks the SDK for the home's
 * gateways about every five seconds, and when the countdown finishes step two is shown as failed.
 * Flags and sockets are fields shared between the UI thread and workers, and onDestroy cancels the
 * timer and closes the TCP resources.
 */
package com.vallavel.debugtreasure.ui.device.millimeter;

import com.vallavel.debugtreasure.config.HDLConfig;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityBindMillimeterFromBinding;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.ui.project.home.DeviceListFragment;
import com.vallavel.sdk.link.HDLLinkLocalSdk;
import com.vallavel.sdk.link.common.exception.HDLLinkException;
import com.vallavel.sdk.link.common.utils.IdUtils;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.callback.GatewayCallBack;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityBindMillimeterFrom extends BaseActivity {
    private ActivityBindMillimeterFromBinding viewBinding;
    private String ssid;
    private String password;

    /**
     * States handed to changeUI; only underway, step1succeed, succeed, step1failing and
     * step2failing have a branch there, so the other values leave the screen unchanged.
     */
    public enum Change {
        underway, succeed, failing, step1succeed, step2succeed, step1failing, step2failing
    }

    /**
     * 毫米波设备在搜索阶段，是否已搜索到新的设备
     */
    private boolean newMillimeter;

    /**
     * 毫米波设备是否正在搜索（sdk内未搜索）
     */
    private boolean isMillimeterSearching;

    /**
     * 毫米波设备的mac
     */
    private String device_mac;

    /**
     * 是否Tcp配置网络成功
     */
    private boolean isSucceedTcp = true;

    /**
     * Tcp
     */
    private Socket socket = null;
    /**
     * Kept in fields so that closeTcp can close them whether it is called from the worker thread
     * or from onDestroy.
     */
    private OutputStream outputStreamTcp = null;
    private InputStream inputStreamTcp = null;


    /**
     * udp发送的DatagramSocket
     */
    private DatagramSocket udpSendDatagramSocket = null;
    private DatagramSocket udpReceiveDatagramSocket = null;

    /**
     * 毫米（新增）波设备集合
     */
    private List<GatewayBean> mMillimeterList = null;

    /**
     * Builds the view binding that every later changeUI call reads, so it has to exist before any
     * worker thread posts a UI update.
     */
    @Override
    public Object getContentView() {
        viewBinding = ActivityBindMillimeterFromBinding.inflate(getLayoutInflater());
        return (viewBinding.getRoot());
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        // Either extra may be missing, in which case the field is null and is still put into the
        // JSON sent in step one.
        Intent intent = getIntent();
        ssid = intent.getStringExtra("ssid");
        password = intent.getStringExtra("password");
        mMillimeterList = new ArrayList<GatewayBean>();
        initTopBarView();
        initView();
        initEvent();
        // The in-progress state is posted before the TCP thread starts, so it is shown before any
        // result from step one.
        changeUI(Change.underway);
        startTcpThreadSendAccountAndPassword();
    }

    private void initTopBarView() {

    }

    private void initView() {

    }

    private void initEvent() {
        // Closes the screen, then asks the current device list fragment, if there is one, to
        // refresh its adapter.
        viewBinding.topBarView.topBackBtn.setOnClickListener(view -> {
            finish();
            if (DeviceListFragment.getCurrentDeviceListFragment()!=null) {
                DeviceListFragment.getCurrentDeviceListFragment().notifyDataChangedAdapter();
            }
        });

    }

    /**
     * 配网第一步：开启socket发送账号和密码
     */
    private void startTcpThreadSendAccountAndPassword() {
        // Network I/O runs on its own thread because Android throws NetworkOnMainThreadException
        // for socket calls made on the main thread.
        new Thread(() -> {
            try {
                socket = new Socket();
                // The 10-second timeout bounds only the read below, which then throws and lands in
                // the catch as a failure; connect takes no timeout argument here.
                socket.setSoTimeout(10 * 1000);
                SocketAddress socketAddress = new InetSocketAddress(HDLConfig.getGatewayApHost(), HDLConfig.getGatewayApPort());
                socket.connect(socketAddress);
                outputStreamTcp = socket.getOutputStream();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", "102030");
                jsonObject.addProperty("ssid", ssid);
                jsonObject.addProperty("password", password);
                jsonObject.addProperty("homeId", HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
                // The frame is a Topic line, a Length line and a blank line, followed by the body;
                // for a 60-byte JSON body the header is
                // "Topic:/user/id/custom/wifi/set\r\nLength:60\r\n\r\n". Length counts encoded
                // bytes, so a non-ASCII ssid gives more bytes than characters.
                String header = "Topic:" + "/user/id/custom/wifi/set" + "\r\n" + "Length:" + jsonObject.toString().getBytes().length + "\r\n" + "\r\n";
                String output = header + jsonObject.toString();
                outputStreamTcp.write(output.getBytes());
                outputStreamTcp.flush();
                // Pauses 200 ms before taking the input stream; the read after it still blocks for
                // up to the 10-second socket timeout.
                Thread.sleep(200);
                inputStreamTcp = socket.getInputStream();
                // Reads just one byte: any byte counts as success, -1 (the peer closed without
                // replying) counts as failure, and a timeout throws into the catch.
                if (inputStreamTcp.read() == -1) {
                    isSucceedTcp = false;
                }
                closeTcp();
            } catch (Exception e) {
                isSucceedTcp = false;
                closeTcp();
                e.printStackTrace();
            } finally {
                // The finally block runs after both the success path and the failure path, so step
                // two (UDP search plus countdown) can only start from here, on the UI thread.
                runOnUiThread(() -> {
                    if (isSucceedTcp) {
                        changeUI(Change.step1succeed);
                        startUdpThreadSearchDevice();
                        countDownTimer.start();
                    } else {
                        changeUI(Change.step1failing);
                    }
                });
            }
        }).start();
    }

    /**
     * 使用UDP发现设备：
     * UDP是无连接的，所以不需要监听与连接之事
     */
    private void startUdpThreadSearchDevice() {
        // time starts at 5, so after the first one-second sleep it reaches 6 and a broadcast goes
        // out at once. After that, time resets to 0 and a broadcast goes out every sixth second
        // (seconds 1, 7, 13 and so on). The loop ends after 120 iterations, when the searching
        // flag clears, or when newMillimeter is seen at a send point.
        new Thread(() -> {
            isMillimeterSearching = true;
            newMillimeter = false;
            //总的搜索时间
            int totalCount = 0;
            //控制发送时间
            int time = 5;
            while (isMillimeterSearching && totalCount < 4 * 30) {
                SystemClock.sleep(1000);
                time++;
                totalCount++;
                if (time > 5) {
                    if (newMillimeter) {
                        break;
                    }
                    udpSend();
                    time = 0;
                }
            }
        }).start();
        // Called on the UI thread right after the sender thread is started, so sending and
        // receiving run side by side.
        udpReceive();
    }

    private void udpSend() {
        try {
            // A new socket is made on each call and bound to its own local port; replies to the
            // broadcast arrive on that port, which is why the receiver reads from this same field.
            udpSendDatagramSocket = new DatagramSocket();
            Map<String, String> map = new HashMap<>();

            map.put("id", IdUtils.getUUId());
            map.put("time_stamp", String.valueOf(System.currentTimeMillis()));
            Gson gson = new Gson();
            String json = gson.toJson(map);
            // Uses the same Topic/Length/blank-line framing as the TCP step, here with the gateway
            // search topic and a JSON body holding a fresh id and the current time in
            // milliseconds.
            String header = "Topic:" + "/user/all/custom/gateway/search" + "\r\n" + "Length:" + json.length() + "\r\n" + "\r\n";
            String output = header + json;
            DatagramPacket datagramPacket = new DatagramPacket(output.getBytes(), output.length(), InetAddress.getByName("255.255.255.255"), 8585);
            udpSendDatagramSocket.send(datagramPacket);
        } catch (Exception ex) {
            // On any send error the socket is closed and cleared, and the next udpSend call
            // creates a new one.
            if (udpSendDatagramSocket != null) {
                udpSendDatagramSocket.close();
                udpSendDatagramSocket = null;
            }
        }
    }

    private void udpReceive() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Holds at most 4 KB; a longer datagram is cut to the buffer size on receive.
                    byte[] bs = new byte[4 * 1024];
                    DatagramPacket packet = new DatagramPacket(bs, bs.length);

                    // Blocks until a single datagram arrives; this thread reads only that one
                    // packet and then closes the socket.
                    udpSendDatagramSocket.receive(packet);

                    System.out.println("数据是：" + new String(packet.getData(), 0, packet.getLength()));

                    packet.setLength(0);

                    long currentTimeMillis = System.currentTimeMillis();
                    udpSendDatagramSocket.close();
                } catch (Exception e) {
                    // Errors are dropped here, for example when receive fails because the socket
                    // has been closed.
                    String message = e.getMessage();
                } finally {
                    runOnUiThread(() -> {
                        if (udpReceiveDatagramSocket != null) {
                            udpReceiveDatagramSocket.close();
                            udpReceiveDatagramSocket = null;
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * UI
     */
    public void changeUI(Change change) {
        // Posting to the UI thread lets worker threads call this directly. Each branch sets every
        // top-level section, so the result does not depend on the state before it; step icons are
        // set only in the branches that need them.
        runOnUiThread(() -> {
            if (change == Change.underway) { //进行中
                viewBinding.bindHeadContentRl.setVisibility(View.VISIBLE);
                viewBinding.bindFailingHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindSucceedHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindDetailsRl.setVisibility(View.VISIBLE);
                viewBinding.bindAgainBtn.setVisibility(View.GONE);
                viewBinding.bindCompletionBtn.setVisibility(View.GONE);
            } else if (change == Change.step1succeed) { // 第一步成功进行第二步
                viewBinding.bindHeadContentRl.setVisibility(View.VISIBLE);
                viewBinding.bindFailingHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindSucceedHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindDetailsRl.setVisibility(View.VISIBLE);
                viewBinding.bindAgainBtn.setVisibility(View.GONE);
                viewBinding.bindCompletionBtn.setVisibility(View.GONE);

                viewBinding.bindDetailsLl1Pb.setVisibility(View.GONE);
                viewBinding.bindDetailsLl1Iv.setVisibility(View.VISIBLE);
                viewBinding.bindDetailsLl1Iv.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_dialog_successful));
                // step2
                viewBinding.bindDetailsLl2Pb.setVisibility(View.VISIBLE);
                viewBinding.bindDetailsLl2Iv.setVisibility(View.GONE);
            } else if (change == Change.succeed) { // 全部成功
                viewBinding.topBarView.topTitleTv.setText(R.string.bind_sussecced);
                viewBinding.bindHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindFailingHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindSucceedHeadContentRl.setVisibility(View.VISIBLE);
                viewBinding.bindDetailsRl.setVisibility(View.GONE);
                viewBinding.bindAgainBtn.setVisibility(View.GONE);
                viewBinding.bindCompletionBtn.setVisibility(View.VISIBLE);
            } else if (change == Change.step1failing) { // Socket失败
                viewBinding.topBarView.topTitleTv.setText(R.string.millimeter_bind_failing);
                viewBinding.bindHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindFailingHeadContentRl.setVisibility(View.VISIBLE);
                viewBinding.bindSucceedHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindDetailsRl.setVisibility(View.VISIBLE);
                viewBinding.bindAgainBtn.setVisibility(View.VISIBLE);
                viewBinding.bindCompletionBtn.setVisibility(View.GONE);

                viewBinding.bindDetailsLl1Pb.setVisibility(View.GONE);
                viewBinding.bindDetailsLl1Iv.setVisibility(View.VISIBLE);
                viewBinding.bindDetailsLl1Iv.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_fail));
            } else if (change == Change.step2failing) { // udp失败
                viewBinding.topBarView.topTitleTv.setText(R.string.millimeter_bind_failing);
                viewBinding.bindHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindFailingHeadContentRl.setVisibility(View.VISIBLE);
                viewBinding.bindSucceedHeadContentRl.setVisibility(View.GONE);
                viewBinding.bindDetailsRl.setVisibility(View.VISIBLE);
                viewBinding.bindAgainBtn.setVisibility(View.VISIBLE);
                viewBinding.bindCompletionBtn.setVisibility(View.GONE);

                viewBinding.bindDetailsLl1Pb.setVisibility(View.GONE);
                viewBinding.bindDetailsLl1Iv.setVisibility(View.VISIBLE);
                viewBinding.bindDetailsLl1Iv.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_dialog_successful));

                viewBinding.bindDetailsLl2Pb.setVisibility(View.GONE);
                viewBinding.bindDetailsLl2Iv.setVisibility(View.VISIBLE);
                viewBinding.bindDetailsLl2Iv.setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_fail));
            }
        });
    }

    /**
     * Closes output, then input, then the socket, and nulls each one, so a later call from
     * onDestroy after the worker has closed them skips them; close errors are ignored.
     */
    private void closeTcp() {
        try {
            if (outputStreamTcp != null) {
                outputStreamTcp.close();
                outputStreamTcp = null;
            }
            if (inputStreamTcp != null) {
                inputStreamTcp.close();
                inputStreamTcp = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 配网第二步：按当前家庭刷新网关列表
     */
    private void searchMillimeter() {
        // Asks the SDK to refresh the gateways of the current home; the countdown calls this about
        // every five seconds until newMillimeter is set.
        HDLLinkLocalSdk.getInstance().refreshGatewayByHome(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId(), new GatewayCallBack() {
            @Override
            public void onSuccess(List<GatewayBean> gatewayBeans) {
                for (GatewayBean gatewayBean : gatewayBeans) {
                    runOnUiThread(() -> {

                    });
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onError(HDLLinkException e) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling first stops onFinish from posting a step-two failure to an activity that is
        // being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        closeTcp();
        super.onDestroy();

    }


    /**
     * 每5秒刷新一次网关列表，超时则第二步失败
     */
    private CountDownTimer countDownTimer = new CountDownTimer(121 * 1000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time; for example, 114,990 ms gives 114 (no
            // refresh) and 110,004 ms gives 110 (refresh), so polls fall roughly every five
            // seconds of the 121-second run.
            if ((int) (millisUntilFinished / 1000) % 5 == 0) {
                // Once a new device has been flagged, later ticks skip the gateway refresh.
                if (newMillimeter) {
                    return;
                }
                searchMillimeter();
            }
        }

        @Override
        public void onFinish() {
            // Reached 121 seconds after start unless onDestroy has cancelled the timer, which is
            // the only place the timer is cancelled.
            changeUI(Change.step2failing);
        }
    };
}
