// Stand-in for the uni-app SDK's DCUniMPSDK, which no registry serves: the members this app calls,
// plus deliverEvent(), deliverClose() and getOpenedUniMPs() for the start command. The mini-program
// runtime itself is not rebuilt.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A host for mini programs without the runtime that would run them. It keeps the host app's event
 * and close callbacks, the packages deployed with releaseWgtToRunPathFromePath() and every mini
 * program opened, with the events the app sends to it. The start command plays the part of a
 * mini-program page: deliverEvent() hands the app an event and returns the callback that records
 * the app's answers, and deliverClose() reports a mini program closed. Call these on the app's main
 * thread.
 */
public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private Context context;
    private DCSDKInitConfig config;
    private boolean initialized;
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;
    /**
     * appid to the package file it was deployed from.
     */
    private final Map<String, String> deployedApps = new HashMap<>();
    private final List<RecordedUniMP> openedUniMPs = new ArrayList<>();

    private DCUniMPSDK() {
    }

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.initialized = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return initialized;
    }

    /**
     * The context given to initialize(), null before it.
     */
    public Context getContext() {
        return context;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        this.closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    /**
     * Whether a package for this mini program has been deployed.
     */
    public boolean isExistsApp(String appid) {
        return deployedApps.containsKey(appid);
    }

    /**
     * Deploys the mini program from a package file. The callback gets code 1 when the file exists
     * and is taken, -1 when there is no such file.
     */
    public void releaseWgtToRunPathFromePath(String appid, String wgtPath, ICallBack callBack) {
        if (wgtPath != null && new File(wgtPath).isFile()) {
            deployedApps.put(appid, wgtPath);
            callBack.onCallBack(1, null);
        } else {
            callBack.onCallBack(-1, null);
        }
    }

    /**
     * Version of a deployed mini program, null when none is deployed. The stand-in does not read
     * the package, so a deployed one gives an object with no version fields.
     */
    public JSONObject getAppVersionInfo(String appid) {
        return deployedApps.containsKey(appid) ? new JSONObject() : null;
    }

    public IUniMP openUniMP(Context context, String appid) {
        return open(appid, null, null);
    }

    /**
     * Opens the mini program at a page path.
     */
    public IUniMP openUniMP(Context context, String appid, String path) {
        return open(appid, path, null);
    }

    /**
     * Opens the mini program with arguments for it.
     */
    public IUniMP openUniMP(Context context, String appid, JSONObject arguments) {
        return open(appid, null, arguments);
    }

    private IUniMP open(String appid, String path, JSONObject arguments) {
        RecordedUniMP uniMP = new RecordedUniMP(appid, path, arguments);
        synchronized (openedUniMPs) {
            openedUniMPs.add(uniMP);
        }
        return uniMP;
    }

    /**
     * Hands the host app an event as a page of mini program appid would send it. The returned
     * callback records what the app answers, now or later. Without a registered event callback
     * nobody answers.
     */
    public static DCUniMPJSCallback deliverEvent(String appid, String event, Object data) {
        DCUniMPJSCallback callback = new DCUniMPJSCallback(appid, event, String.valueOf(System.nanoTime()));
        IOnUniMPEventCallBack eventCallBack = INSTANCE.eventCallBack;
        if (eventCallBack != null) {
            eventCallBack.onUniMPEventReceive(appid, event, data, callback);
        }
        return callback;
    }

    /**
     * Tells the host app that mini program appid has closed.
     */
    public static void deliverClose(String appid) {
        IUniMPOnCloseCallBack closeCallBack = INSTANCE.closeCallBack;
        if (closeCallBack != null) {
            closeCallBack.onClose(appid);
        }
    }

    /**
     * Every mini program opened so far, oldest first.
     */
    public static List<RecordedUniMP> getOpenedUniMPs() {
        synchronized (INSTANCE.openedUniMPs) {
            return new ArrayList<>(INSTANCE.openedUniMPs);
        }
    }

    /**
     * An opened mini program: its appid, the page path or arguments it was opened with (null when
     * none) and the events the host app has sent it.
     */
    public static class RecordedUniMP implements IUniMP {

        private final String appid;
        private final String path;
        private final JSONObject arguments;
        private final List<SentEvent> sentEvents = new ArrayList<>();

        RecordedUniMP(String appid, String path, JSONObject arguments) {
            this.appid = appid;
            this.path = path;
            this.arguments = arguments;
        }

        @Override
        public String getAppid() {
            return appid;
        }

        @Override
        public void sendUniMPEvent(String event, Object data) {
            synchronized (sentEvents) {
                sentEvents.add(new SentEvent(event, data));
            }
        }

        public String getPath() {
            return path;
        }

        public JSONObject getArguments() {
            return arguments;
        }

        /**
         * The events sent so far, oldest first.
         */
        public List<SentEvent> getSentEvents() {
            synchronized (sentEvents) {
                return new ArrayList<>(sentEvents);
            }
        }
    }

    /**
     * One event the host app sent to a mini program.
     */
    public static class SentEvent {

        public final String event;
        public final Object data;

        SentEvent(String event, Object data) {
            this.event = event;
            this.data = data;
        }
    }
}
