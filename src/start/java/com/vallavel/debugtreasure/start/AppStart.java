/*
 * Drives the app from a text script. main runs Session through JUnitCore so that Robolectric
 * provides Android. run restores saved files, starts CloudServer and Netns, publishes their
 * addresses as system properties and launches the launcher activity. Each input line goes to
 * command; settle then runs the looper and real time, follow keeps the controller stack in step
 * with what the app starts or finishes, and print dumps the screen. find looks up views by id or
 * text over the roots, topmost first. At the end run saves the temp folder and permissions and
 * stops both servers.
 */
package com.vallavel.debugtreasure.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import standin.cloud.CloudServer;
import standin.cloud.GatewayRoutes;
import standin.gateway.Netns;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as Android would (HDLApp created from the
 * manifest, then the launcher activity), reads commands from standard input, one a line, and
 * after each prints the activity that shows, its visible views, any open dialog or popup and the
 * last toast. The app's files and preferences, and the cloud stand-in's records, are kept in a
 * state folder between starts (system property start.state, default target/start-state).
 */
public class AppStart {

    /**
     * The exit code is 0 only when the Session test passed, which also covers errors thrown before
     * the command loop starts.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Session.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * In PAUSED looper mode, main-looper tasks run only when the session idles the looper, which
     * is why settle drives it by hand. With the lazy application, the application is created on
     * first access, so files and properties can be set up first.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w375dp-h812dp") // the phone screen the app is laid out for (HDLApp.initAutoSize)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Session {
        /**
         * Captured once, so that all output goes to the stream that was standard output when
         * Session was created.
         */
        private final PrintStream out = System.out;
        /**
         * The modelled back stack, oldest first. top() is the last entry, start appends to it, and
         * follow removes entries that are finishing or destroyed.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /**
         * Used as the startId of each service follow starts; the first service gets 1.
         */
        private int serviceStarts;
        /**
         * The permission request that was last answered. pendingPermission compares against it by
         * reference, so only a new request object shows up again.
         */
        private ShadowActivity.PermissionsRequest answered;
        /**
         * A sorted set without duplicates; one name a line is read from permissions.txt at start
         * and written back at the end.
         */
        private final java.util.Set<String> granted = new java.util.TreeSet<>();
        private Application app;
        /**
         * Set in run; the wifi, lan, sensor and noise commands act on it, and it is closed when
         * the session ends.
         */
        private Netns lan;

        /**
         * The whole session is this one test. An exception before the command loop ends it, and
         * main then exits with 1.
         */
        @Test
        public void run() throws Exception {
            // The app's data and external folders live under Robolectric's temp folder: what the
            // last start left there goes back before HDLApp is created.
            Path temp = ReflectionHelpers.getField(RuntimeEnvironment.getTempDirectory(), "basePath");
            // A relative path such as the default resolves against the working directory; the app
            // copy lives in the "app" folder below it.
            File stateDir = new File(System.getProperty("start.state", "target/start-state"));
            Path state = new File(stateDir, "app").toPath();
            // The first start has no saved folder, so the app begins with empty data.
            if (Files.isDirectory(state)) copy(state, temp);
            // The stand-ins that the app's settings point at.
            CloudServer cloud = CloudServer.start(Integer.getInteger("start.cloud.port", 8780), new File(stateDir, "cloud.json"));
            // These properties are set before RuntimeEnvironment.getApplication() runs below, so
            // they are already in place when the app is created.
            System.setProperty("hdl.region.url", cloud.url());
            System.setProperty("hdl.docs.url", cloud.url() + "/files");
            System.setProperty("hdl.vendor.docs.url", cloud.url() + "/files");
            System.setProperty("standin.local.secrets", GatewayRoutes.localSecrets(cloud));
            // The LAN holds the developer's test bench gateway too, that the test screen names.
            if (System.getProperty("standin.bench") == null) System.setProperty("standin.bench", "true");
            // Netns keeps its records in gateways.json next to the other state, and each line it
            // reports is printed with the prefix "gateway: ".
            lan = Netns.start(new File(stateDir, "gateways.json"), line -> out.println("gateway: " + line));
            System.setProperty("standin.mqtt.url", lan.brokerUrl);
            System.setProperty("hdl.gateway.ap.host", lan.gatewayIps[1]);
            // Because the application is lazy, this first access creates it, after the copied
            // files and the properties above are in place.
            app = RuntimeEnvironment.getApplication();
            // Permissions the user granted in earlier starts stay granted, as Android keeps them.
            Path grantedFile = new File(stateDir, "permissions.txt").toPath();
            // One permission per line, which matches how Files.write stores the set when the
            // session ends.
            if (Files.isRegularFile(grantedFile)) granted.addAll(Files.readAllLines(grantedFile));
            shadowOf(app).grantPermissions(granted.toArray(new String[0]));
            // A device has an id (Android moved it from System's settings to Secure's; both answer it).
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d4a8");
            android.provider.Settings.System.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7b21d4a8");
            // Wi-Fi is connected before the launcher starts, so the first screen already sees the
            // network named here.
            lan.wifi(app, "Installer-WiFi");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            // The first activity that answers the launcher intent is used; get(0) throws if the
            // manifest declares none.
            launch.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
            start(launch);
            // The longer first settle lets the launcher's start-up work, and any activity it opens
            // at once, finish before the first dump.
            settle(300);
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            // The loop ends at end of input or at "quit". Blank lines and lines starting with #
            // are skipped without being echoed.
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                out.println("> " + line);
                if (line.equals("quit")) break;
                // A failing command is printed and the session goes on; print still shows the
                // screen that results.
                try {
                    command(line);
                    settle(200); // what the app then runs may throw too
                } catch (Throwable e) {
                    out.println("error: " + e);
                }
                print();
            }
            // The old copy is deleted first, so files the app removed in this session do not come
            // back at the next start.
            delete(state);
            copy(temp, state);
            Files.write(grantedFile, granted);
            cloud.stop();
            lan.close();
            out.flush();
        }

        private void command(String line) throws Exception {
            // At most three words: w[2] keeps the rest of the line with its spaces, so "type name
            // hello world" gives w[2] = "hello world".
            String[] w = line.split("\\s+", 3);
            switch (w[0]) {
                // show does nothing by itself; the print that follows every command shows the
                // screen.
                case "show":
                    break;
                case "tap":
                    // The key is the rest of the line, so a text match may contain spaces, as in
                    // "tap Log in".
                    touch(find(line.substring(4).trim()), false);
                    break;
                case "hold":
                    // A number as the second word means a list row, so "hold list 3" long-presses
                    // row 3; anything else long-presses a view found as tap finds it.
                    if (line.matches("hold \\S+ \\d+.*")) item(line.split("\\s+"), true);
                    else touch(find(line.substring(5).trim()), true);
                    break;
                case "type":
                    ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                    break;
                case "item":
                    item(line.split("\\s+"), false);
                    break;
                case "refresh": {
                    // setRefreshing only shows the spinner. The listener kept in the private field
                    // mListener is called directly, as a pull-down would call it.
                    SwipeRefreshLayout refresh = (SwipeRefreshLayout) find(w[1]);
                    refresh.setRefreshing(true);
                    SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(refresh, "mListener");
                    if (listener != null) listener.onRefresh();
                    break;
                }
                case "scroll":
                    scroll(find(w[1]));
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    settle(Long.parseLong(w[1]));
                    break;
                case "shot":
                    shot(new File(w[1]));
                    break;
                case "allow":
                case "deny":
                    permissions(w[0].equals("allow"));
                    break;
                case "link":
                    link((TextView) find(w[1]), w.length > 2 ? w[2] : "");
                    break;
                case "pick":
                    pick(new File(line.substring(5).trim()));
                    break;
                case "open": {
                    // A class name that starts with "." gets the package name in front, as in a
                    // manifest.
                    String name = w[1].startsWith(".") ? app.getPackageName() + w[1] : w[1];
                    Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), name));
                    // After the command and the class name, the line is split before each "
                    // word=". So "open .X name=a b id=3" puts the string extras name="a b" and
                    // id="3".
                    for (String extra : line.replaceFirst("^\\S+\\s+\\S+\\s*", "").split(" (?=\\w+=)"))
                        if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                    start(intent);
                    break;
                }
                case "wifi":
                    // "wifi off" passes null, which disconnects; any other word names the network
                    // to join.
                    lan.wifi(app, w[1].equals("off") ? null : w[1]);
                    break;
                case "uni":
                    // Without data the event carries the empty JSON object "{}".
                    uni(w[1], w.length > 2 ? w[2] : "{}");
                    break;
                case "lan":
                    // Any word other than "off" turns the LAN on.
                    lan.lan(!w[1].equals("off"));
                    break;
                case "sensor":
                    // Sends Netns the line "report " plus the given argument.
                    lan.send("report " + w[1]);
                    break;
                case "noise":
                    lan.send("noise");
                    break;
                default:
                    out.println("unknown command: " + w[0]);
            }
        }

        /** Hands the app an event of the last opened mini-program page and prints what the app answers (up to 10 s). */
        private void uni(String event, String json) throws Exception {
            // Events go to the last opened mini-program page; with none open the appid is "".
            List<DCUniMPSDK.RecordedUniMP> opened = DCUniMPSDK.getOpenedUniMPs();
            String appid = opened.isEmpty() ? "" : opened.get(opened.size() - 1).getAppid();
            DCUniMPJSCallback callback = DCUniMPSDK.deliverEvent(appid, event, JSON.parse(json));
            // Polls every 100 ms through settle, so the app's threads and looper keep running
            // until the first answer or until 10 s pass.
            long end = System.currentTimeMillis() + 10_000;
            while (callback.getAnswers().isEmpty() && System.currentTimeMillis() < end) settle(100);
            for (Object answer : callback.getAnswers()) out.println("uni answer: " + JSON.toJSONString(answer));
        }

        /**
         * How many sent events were printed so far, counted over the list that uniEvents rebuilds
         * each time from every opened page in turn.
         */
        private int uniEventsShown;

        /** Prints the events the app sent the open mini-program pages since last time (progress, passthrough). */
        private void uniEvents() {
            List<DCUniMPSDK.SentEvent> sent = new ArrayList<>();
            for (DCUniMPSDK.RecordedUniMP page : DCUniMPSDK.getOpenedUniMPs()) sent.addAll(page.getSentEvents());
            for (; uniEventsShown < sent.size(); uniEventsShown++) {
                out.println("-- uni event " + sent.get(uniEventsShown).event + " " + JSON.toJSONString(sent.get(uniEventsShown).data));
            }
        }

        // ---- activities -------------------------------------------------------------------

        private Activity top() {
            // null when no activity is on the stack.
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        }

        private void start(Intent intent) throws ClassNotFoundException {
            // The component must name an Activity subclass; otherwise asSubclass throws
            // ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity below = top();
            // Idling before the new activity is built lets the caller's pending main-looper work
            // run first, unless the caller is already finishing.
            if (below != null && !below.isFinishing()) shadowOf(Looper.getMainLooper()).idle();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            // setup takes the new activity through create, start and resume until it is visible.
            controller.setup();
            // The previous activity is paused and stopped only after the new one is up. One that
            // is finishing is left for follow to destroy.
            if (below != null) {
                for (ActivityController<? extends Activity> c : stack) {
                    if (c.get() == below && !below.isFinishing()) c.pause().stop();
                }
            }
        }

        /** Starts what the app asked for and destroys what it finished, until nothing changes. */
        private void follow() throws ClassNotFoundException {
            // At most 20 rounds, so an app that keeps opening screens cannot hold the session here
            // forever.
            for (int round = 0; round < 20; round++) {
                boolean changed = false;
                // Walking from the top down keeps remove(i) from shifting entries not yet visited.
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> c = stack.get(i);
                    if (c.get().isFinishing() || c.get().isDestroyed()) {
                        stack.remove(i);
                        Activity a = c.get();
                        // An activity that is already destroyed is only dropped from the stack;
                        // the others go through pause, stop and destroy.
                        if (!a.isDestroyed()) c.pause().stop().destroy();
                        Activity caller = top();
                        // i == stack.size() after the removal means the removed entry was the top,
                        // so the new top is started and resumed again, as returning to it would
                        // do.
                        if (caller != null && i == stack.size() && !caller.isFinishing()) {
                            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                            below.start().resume();
                        }
                        changed = true;
                    }
                }
                // getNextStartedActivity consumes one recorded intent per round; later ones wait
                // for the next round.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                    changed = true;
                } else if (next != null) {
                    // Another app's screen (dialer, installer, gallery): shown as the intent.
                    out.println("-- started " + next.getAction() + (next.getData() == null ? "" : " " + next.getData())
                            + (next.getType() == null ? "" : " " + next.getType()));
                    changed = true;
                }
                Intent service = shadowOf(app).getNextStartedService();
                if (service != null && service.getComponent() != null) {
                    Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                    out.println("-- service " + type.getSimpleName());
                    // The service is created and given flags 0 and the next startId; its
                    // controller is not kept, so it is never destroyed.
                    Robolectric.buildService(type, service).create().startCommand(0, ++serviceStarts);
                    changed = true;
                }
                // A round with no change ends follow. Otherwise the looper is idled, so that the
                // new screens' work can start or finish more before the next round.
                if (!changed) return;
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        /**
         * Only one thing is closed per call, in this order: an open dialog, then a popup, then the
         * top activity.
         */
        private void back() {
            Dialog dialog = openDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
                return;
            }
            PopupWindow popup = popup();
            if (popup != null) {
                popup.dismiss();
                return;
            }
            Activity a = top();
            if (a != null) a.onBackPressed();
        }

        /** Lets the app's time and looper run for ms milliseconds, real time too (sockets, HTTP). */
        private void settle(long ms) throws Exception {
            // The do-while runs at least one pass even for 0 ms. Each pass advances the looper
            // clock by 20 ms and sleeps 20 ms of real time, so settle(200) runs at most about 10
            // passes.
            long end = System.currentTimeMillis() + ms;
            do {
                ArtReflection.subscribersReachable();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                follow();
                Thread.sleep(20);
            } while (System.currentTimeMillis() < end);
            // A last idle runs whatever is due at the final clock time, and follow picks up what
            // it started.
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }

        /** A permission request of the top activity that the user has not answered yet. */
        private ShadowActivity.PermissionsRequest pendingPermission() {
            Activity a = top();
            ShadowActivity.PermissionsRequest request = a == null ? null : shadowOf(a).getLastRequestedPermission();
            // Once a request was answered, the same object no longer counts as pending; a new
            // request from the activity does.
            return request == answered ? null : request;
        }

        /** As Android records an answer: granted, or refused once (the app may explain and ask again). */
        private void answer(String permission, boolean granted) {
            if (granted) {
                shadowOf(app).grantPermissions(permission);
            } else {
                shadowOf(app).denyPermissions(permission);
                // A refusal also makes shouldShowRequestPermissionRationale return true, so the
                // app can explain before it asks again.
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }

        // ---- views --------------------------------------------------------------------------

        private List<View> roots() {
            // The order is dialog, popup, activity, so a view in a dialog is found before a view
            // with the same id in the screen below it.
            List<View> roots = new ArrayList<>();
            Dialog dialog = openDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
            PopupWindow popup = popup();
            if (popup != null && popup.getContentView() != null) roots.add(popup.getContentView());
            if (top() != null) roots.add(top().getWindow().getDecorView());
            return roots;
        }

        /** The last dialog shown, unless the screen it belongs to has gone (Android removes its window). */
        private Dialog openDialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            android.content.Context owner = dialog == null ? null : dialog.getContext();
            // Walks through wrappers such as a themed context down to the activity. A dialog whose
            // owner is not an activity is always returned.
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            return owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed()) ? null : dialog;
        }

        private PopupWindow popup() {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            // A popup that has been dismissed counts as none.
            return popup != null && popup.isShowing() ? popup : null;
        }

        private View find(String key) {
            // Only the first slash splits: the parent is found by the full rules, and the rest is
            // matched as one id inside it, even if hidden.
            int slash = key.indexOf('/');
            if (slash > 0) {
                // parent/child: a view inside another (rows that repeat the same ids).
                View inner = find(find(key.substring(0, slash)), key.substring(slash + 1), true);
                if (inner == null) throw new IllegalArgumentException("no view " + key);
                return inner;
            }
            // Three passes: a shown view with the id, then any view with the id, then a view whose
            // whole text equals the key. The first match wins.
            for (View root : roots()) {
                View v = shown(root, key, false);
                if (v != null) return v;
            }
            for (View root : roots()) {
                View v = find(root, key, true);
                if (v != null) return v;
            }
            for (View root : roots()) {
                View v = find(root, key, false);
                if (v != null) return v;
            }
            throw new IllegalArgumentException("no view " + key);
        }

        /**
         * The first shown view with this id (a hidden tab may hold the same ids); with lists, the
         * first list (RecyclerView or AdapterView), before a row that shares its id.
         */
        private View shown(View v, String key, boolean lists) {
            // A view that is not shown hides its whole subtree, because none of its descendants is
            // shown either.
            if (!v.isShown()) return null;
            if (key.equals(idName(v)) && (!lists || v instanceof RecyclerView || v instanceof AdapterView)) return v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), key, lists);
                if (found != null) return found;
            }
            return null;
        }

        private View find(View v, String key, boolean byId) {
            // Visibility is checked only for text matches. A hidden view can still match if its
            // parent is shown, but its own children are then not searched.
            if (!v.isShown() && !(v.getParent() instanceof View && ((View) v.getParent()).isShown())) {
                if (!byId) return null;
            }
            // contentEquals compares the whole text, so "Log in" does not match "Log in now".
            if (byId ? key.equals(idName(v)) : v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = find(g.getChildAt(i), key, byId);
                    if (found != null) return found;
                }
            }
            return null;
        }

        private String idName(View v) {
            // Views without an id, or whose id is not a resource, have no name. Otherwise the name
            // is the entry without its package, for example "btn_ok".
            if (v.getId() == View.NO_ID) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                return null;
            }
        }

        /** Taps or long-presses as a touch would. */
        private void touch(View v, boolean hold) {
            // A view that takes no touch only gets its reason printed; no click is performed.
            if (!touchable(v)) return;
            if (hold) v.performLongClick();
            else v.performClick();
        }

        /** Whether a touch reaches the view; one that is not shown or not enabled takes none, as printed. */
        private boolean touchable(View v) {
            if (!v.isShown()) out.println("not shown: " + idName(v));
            else if (!v.isEnabled()) out.println("not enabled: " + idName(v));
            return v.isShown() && v.isEnabled();
        }

        private void item(String[] w, boolean hold) throws Exception {
            View list = null;
            // A shown list with that id is preferred; find's general rules are used only if there
            // is none.
            for (View root : roots()) if (list == null) list = shown(root, w[1], true);
            if (list == null) list = find(w[1]);
            // "<list> <position> <inner list> <position> ...": a row of a list inside a row.
            for (; w.length > 4 && w[4].matches("\\d+"); w = java.util.Arrays.copyOfRange(w, 2, w.length)) {
                list = shown(row(list, Integer.parseInt(w[2])), w[3], true);
                if (list == null) throw new IllegalArgumentException("no list " + w[3]);
            }
            int position = Integer.parseInt(w[2]);
            View row = row(list, position);
            // A plain tap on an AdapterView row goes through performItemClick, which calls the
            // list's item click listener.
            if (list instanceof AdapterView && w.length < 4 && !hold) {
                AdapterView<?> lv = (AdapterView<?>) list;
                if (touchable(lv)) lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
                return;
            }
            // Without an inner id the row itself is touched; otherwise the view with that id
            // inside the row.
            View target = w.length < 4 ? row : find(row, w[3], true);
            if (target == null) throw new IllegalArgumentException("no view " + w[3] + " in row " + position);
            touch(target, hold);
        }

        /** The row at that position of a RecyclerView (scrolled to it) or an AdapterView. */
        private View row(View list, int position) throws Exception {
            if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                // Scrolling first and settling lets the layout create the holder for a row that
                // was off screen.
                rv.scrollToPosition(position);
                settle(50);
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
                if (holder == null) throw new IllegalArgumentException("no row " + position);
                return holder.itemView;
            }
            AdapterView<?> lv = (AdapterView<?>) list;
            // The child index counts only laid-out rows, so position 7 with first visible position
            // 5 is child 2.
            return lv.getChildAt(position - lv.getFirstVisiblePosition());
        }

        private void scroll(View list) throws Exception {
            if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                // Goes to the last row; an empty or missing adapter gives position 0.
                rv.scrollToPosition(Math.max(0, count - 1));
                settle(50);
                // Robolectric does not animate a real scroll, so the scroll listeners are called
                // directly: a downward move of 1 px, then the idle state.
                ReflectionHelpers.callInstanceMethod(rv, "dispatchOnScrolled",
                        ReflectionHelpers.ClassParameter.from(int.class, 0),
                        ReflectionHelpers.ClassParameter.from(int.class, 1));
                ReflectionHelpers.callInstanceMethod(rv, "dispatchOnScrollStateChanged",
                        ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
            } else {
                // Half of Integer.MAX_VALUE, so adding it to the current offset cannot overflow.
                list.scrollBy(0, Integer.MAX_VALUE / 2);
            }
        }

        private void print() {
            // New mini-program events are printed before the screen, so each command's output
            // shows them first.
            uniEvents();
            Activity a = top();
            out.println("== " + (a == null ? "(no activity)" : a.getClass().getSimpleName()));
            if (a != null) dump(a.getWindow().getDecorView(), "  ");
            Dialog dialog = openDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                out.println("-- dialog " + dialog.getClass().getSimpleName());
                dump(dialog.getWindow().getDecorView(), "  ");
            }
            PopupWindow popup = popup();
            if (popup != null && popup.getContentView() != null) {
                out.println("-- popup");
                dump(popup.getContentView(), "  ");
            }
            ShadowActivity.PermissionsRequest request = pendingPermission();
            if (request != null) out.println("-- permission request " + java.util.Arrays.toString(request.requestedPermissions) + " (allow / deny)");
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null) {
                String text = ShadowToast.getTextOfLatestToast();
                // A toast built from a custom view has no text of its own, so the texts of its
                // views are joined together.
                if ((text == null || text.isEmpty()) && toast.getView() != null) text = texts(toast.getView());
                out.println("-- toast \"" + text + "\"");
            }
            out.flush();
        }

        private void dump(View v, String indent) {
            // Views that are INVISIBLE or GONE are skipped together with their whole subtree.
            if (v.getVisibility() != View.VISIBLE) return;
            String id = idName(v);
            boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
            String hint = v instanceof EditText && ((EditText) v).getHint() != null ? ((EditText) v).getHint().toString() : null;
            // Only views with an id, with text, or that show web or video content get a line. A
            // button prints as "  btn_ok Button \"OK\" [disabled]", and "-" stands for no id.
            if (id != null || text || v instanceof WebView || v instanceof VideoView) {
                StringBuilder s = new StringBuilder(indent);
                s.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
                if (text) s.append(" \"").append(shorten(((TextView) v).getText().toString())).append('"');
                else if (hint != null) s.append(" (hint \"").append(hint).append("\")");
                if (!v.isEnabled()) s.append(" [disabled]");
                if (v.isSelected()) s.append(" [selected]");
                if (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked()) s.append(" [checked]");
                if (v instanceof WebView) s.append(" <").append(page((WebView) v)).append('>');
                if (v instanceof VideoView) s.append(" <").append(shadowOf((VideoView) v).getVideoURIString()).append('>');
                if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                    s.append(" [").append(((RecyclerView) v).getAdapter().getItemCount()).append(" rows]");
                }
                out.println(s);
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                // Children are indented further only under a view with an id or text, so unprinted
                // layout groups add no depth.
                String inner = id != null || text ? indent + "  " : indent;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), inner);
            }
        }

        /** Answers the screen's pending permission request as the user would in Android's dialog. */
        private void permissions(boolean allow) {
            ShadowActivity.PermissionsRequest request = pendingPermission();
            if (request == null) throw new IllegalStateException("no permission asked");
            // Marked as answered before the callback, so the same request is not offered again if
            // the callback does not replace it.
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                answer(request.requestedPermissions[i], allow);
                results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            if (allow) granted.addAll(java.util.Arrays.asList(request.requestedPermissions));
            // As Android hands the answer back: the activity may ask again afterwards.
            ReflectionHelpers.setField(Activity.class, top(), "mHasCurrentPermissionsRequest", false);
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        /** Taps the link (a clickable span) of a text whose words start with the given ones. */
        private void link(TextView view, String words) {
            // The cast needs text with spans; plain text throws ClassCastException.
            Spanned text = (Spanned) view.getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                String covered = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
                // Quotes are removed and spaces trimmed before the prefix test, so the span
                // "\"Privacy Policy\"" matches "Privacy". Empty words match the first span.
                if (covered.replace("\"", "").trim().startsWith(words)) {
                    span.onClick(view);
                    return;
                }
            }
            throw new IllegalArgumentException("no link " + words);
        }

        /** The page a WebView was given: its URL, or the start of its HTML. */
        private static String page(WebView web) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
            // The HTML is shown, shortened, only when no URL was loaded; otherwise the last URL,
            // which is null if neither was given.
            return data != null && shadowOf(web).getLastLoadedUrl() == null ? shorten(data.data) : shadowOf(web).getLastLoadedUrl();
        }

        /**
         * Answers the app's pending request for a photo as the gallery (album) or the camera would:
         * the gallery's copy of the image as a file Uri, or the image written where the camera was
         * told to write it.
         */
        private void pick(File image) throws Exception {
            Activity a = top();
            ShadowActivity.IntentForResult request;
            // Intents started without a result are recorded with a negative request code and are
            // skipped. The first real request is answered, and the call throws when none is left.
            do {
                request = shadowOf(a).getNextStartedActivityForResult();
                if (request == null) throw new IllegalStateException("no screen waits for a photo");
            } while (request.requestCode < 0);
            Intent result = new Intent();
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // An EXTRA_OUTPUT Uri marks the camera: the image is written there, and the result
            // intent stays empty.
            if (output != null) {
                try (java.io.OutputStream to = a.getContentResolver().openOutputStream(output)) {
                    Files.copy(image.toPath(), to);
                }
            } else {
                // For the gallery the file goes into the public Pictures folder under its own
                // name, replacing an older copy, and is returned as a file Uri.
                File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), image.getName());
                gallery.getParentFile().mkdirs();
                Files.copy(image.toPath(), gallery.toPath(), StandardCopyOption.REPLACE_EXISTING);
                result.setData(Uri.fromFile(gallery));
            }
            // Delivers RESULT_OK to the activity's onActivityResult for the request that was
            // matched above.
            shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, result);
        }

        /** Long texts (agreements) are cut, so that a screen stays readable. */
        private static String shorten(String text) {
            // Newlines are shown as \n, then the text is cut to 160 characters plus "...", so a
            // 200-character agreement prints 160.
            text = text.replace("\n", "\\n");
            return text.length() > 160 ? text.substring(0, 160) + "..." : text;
        }

        private String texts(View v) {
            if (v instanceof TextView) return ((TextView) v).getText().toString();
            StringBuilder s = new StringBuilder();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
            }
            return s.toString();
        }

        private void shot(File file) throws IOException {
            // The topmost root is drawn: an open dialog, else a popup, else the activity. With no
            // root at all, get(0) throws.
            View root = roots().get(0);
            // At least 1×1, because Bitmap.createBitmap rejects a zero width or height, as an
            // unmeasured view would give.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream f = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            out.println("saved " + file);
        }

        // ---- state between starts -------------------------------------------------------------

        private static void copy(Path from, Path to) throws IOException {
            // Files.walk visits a folder before its contents, so each folder exists before its
            // files are copied into it.
            try (Stream<Path> files = Files.walk(from)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    // Resolving the relative path as a string also works when the two paths belong
                    // to different file systems.
                    Path target = to.resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(target);
                    else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        private static void delete(Path dir) throws IOException {
            // A missing folder does nothing. Reverse order deletes the files in a folder before
            // the folder itself.
            if (!Files.exists(dir)) return;
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
    }
}
