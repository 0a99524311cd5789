package com.vallavel.debugtreasure.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.cloud.CloudServer;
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

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Session.class).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Session {
        private final PrintStream out = System.out;
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private Application app;
        private Netns lan;

        @Test
        public void run() throws Exception {
            // The app's data and external folders live under Robolectric's temp folder: what the
            // last start left there goes back before HDLApp is created.
            Path temp = ReflectionHelpers.getField(RuntimeEnvironment.getTempDirectory(), "basePath");
            File stateDir = new File(System.getProperty("start.state", "target/start-state"));
            Path state = new File(stateDir, "app").toPath();
            if (Files.isDirectory(state)) copy(state, temp);
            // The stand-ins that the app's settings point at.
            CloudServer cloud = CloudServer.start(Integer.getInteger("start.cloud.port", 8780), new File(stateDir, "cloud.json"));
            System.setProperty("hdl.region.url", cloud.url());
            lan = Netns.start(new File(stateDir, "gateways.json"), line -> out.println("gateway: " + line));
            System.setProperty("standin.mqtt.url", lan.brokerUrl);
            System.setProperty("hdl.gateway.ap.host", lan.gatewayIps[1]);
            app = RuntimeEnvironment.getApplication();
            lan.wifi(app, "Installer-WiFi");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
            launch.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
            start(launch);
            settle(300);
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                out.println("> " + line);
                if (line.equals("quit")) break;
                try {
                    command(line);
                } catch (Throwable e) {
                    out.println("error: " + e);
                }
                settle(200);
                print();
            }
            delete(state);
            copy(temp, state);
            cloud.stop();
            lan.close();
            out.flush();
        }

        private void command(String line) throws Exception {
            String[] w = line.split("\\s+", 3);
            switch (w[0]) {
                case "show":
                    break;
                case "tap":
                    find(line.substring(4).trim()).performClick();
                    break;
                case "hold":
                    find(line.substring(5).trim()).performLongClick();
                    break;
                case "type":
                    ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                    break;
                case "item":
                    item(line.split("\\s+"));
                    break;
                case "refresh": {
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
                case "open": {
                    String name = w[1].startsWith(".") ? app.getPackageName() + w[1] : w[1];
                    start(new Intent().setComponent(new ComponentName(app.getPackageName(), name)));
                    break;
                }
                case "wifi":
                    lan.wifi(app, w[1].equals("off") ? null : w[1]);
                    break;
                case "uni":
                    uni(w[1], w.length > 2 ? w[2] : "{}");
                    break;
                case "lan":
                    lan.lan(!w[1].equals("off"));
                    break;
                case "sensor":
                    lan.send("report " + w[1]);
                    break;
                default:
                    out.println("unknown command: " + w[0]);
            }
        }

        /** Hands the app an event of the last opened mini-program page and prints what the app answers (up to 10 s). */
        private void uni(String event, String json) throws Exception {
            List<DCUniMPSDK.RecordedUniMP> opened = DCUniMPSDK.getOpenedUniMPs();
            String appid = opened.isEmpty() ? "" : opened.get(opened.size() - 1).getAppid();
            DCUniMPJSCallback callback = DCUniMPSDK.deliverEvent(appid, event, JSON.parse(json));
            long end = System.currentTimeMillis() + 10_000;
            while (callback.getAnswers().isEmpty() && System.currentTimeMillis() < end) settle(100);
            for (Object answer : callback.getAnswers()) out.println("uni answer: " + JSON.toJSONString(answer));
        }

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
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        }

        private void start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity below = top();
            if (below != null && !below.isFinishing()) shadowOf(Looper.getMainLooper()).idle();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
            if (below != null) {
                for (ActivityController<? extends Activity> c : stack) {
                    if (c.get() == below && !below.isFinishing()) c.pause().stop();
                }
            }
        }

        /** Starts what the app asked for and destroys what it finished, until nothing changes. */
        private void follow() throws ClassNotFoundException {
            for (int round = 0; round < 20; round++) {
                boolean changed = false;
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> c = stack.get(i);
                    if (c.get().isFinishing() || c.get().isDestroyed()) {
                        stack.remove(i);
                        Activity a = c.get();
                        if (!a.isDestroyed()) c.pause().stop().destroy();
                        Activity caller = top();
                        if (caller != null && i == stack.size() && !caller.isFinishing()) {
                            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                            below.start().resume();
                        }
                        changed = true;
                    }
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                    changed = true;
                }
                if (!changed) return;
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        private void back() {
            Dialog dialog = ShadowDialog.getLatestDialog();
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
            long end = System.currentTimeMillis() + ms;
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                follow();
                Thread.sleep(20);
            } while (System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }

        // ---- views --------------------------------------------------------------------------

        private List<View> roots() {
            List<View> roots = new ArrayList<>();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
            PopupWindow popup = popup();
            if (popup != null && popup.getContentView() != null) roots.add(popup.getContentView());
            if (top() != null) roots.add(top().getWindow().getDecorView());
            return roots;
        }

        private PopupWindow popup() {
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            return popup != null && popup.isShowing() ? popup : null;
        }

        private View find(String key) {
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

        private View find(View v, String key, boolean byId) {
            if (!v.isShown() && !(v.getParent() instanceof View && ((View) v.getParent()).isShown())) {
                if (!byId) return null;
            }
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
            if (v.getId() == View.NO_ID) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                return null;
            }
        }

        private void item(String[] w) throws Exception {
            View list = find(w[1]);
            int position = Integer.parseInt(w[2]);
            View row;
            if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                rv.scrollToPosition(position);
                settle(50);
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
                if (holder == null) throw new IllegalArgumentException("no row " + position);
                row = holder.itemView;
            } else {
                AbsListView lv = (AbsListView) list;
                row = lv.getChildAt(position - lv.getFirstVisiblePosition());
                if (w.length < 4) {
                    lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
                    return;
                }
            }
            if (w.length < 4) {
                row.performClick();
                return;
            }
            View target = find(row, w[3], true);
            if (target == null) throw new IllegalArgumentException("no view " + w[3] + " in row " + position);
            target.performClick();
        }

        private void scroll(View list) throws Exception {
            if (list instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) list;
                int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                rv.scrollToPosition(Math.max(0, count - 1));
                settle(50);
                ReflectionHelpers.callInstanceMethod(rv, "dispatchOnScrolled",
                        ReflectionHelpers.ClassParameter.from(int.class, 0),
                        ReflectionHelpers.ClassParameter.from(int.class, 1));
                ReflectionHelpers.callInstanceMethod(rv, "dispatchOnScrollStateChanged",
                        ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
            } else {
                list.scrollBy(0, Integer.MAX_VALUE / 2);
            }
        }

        private void print() {
            uniEvents();
            Activity a = top();
            out.println("== " + (a == null ? "(no activity)" : a.getClass().getSimpleName()));
            if (a != null) dump(a.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
                out.println("-- dialog " + dialog.getClass().getSimpleName());
                dump(dialog.getWindow().getDecorView(), "  ");
            }
            PopupWindow popup = popup();
            if (popup != null && popup.getContentView() != null) {
                out.println("-- popup");
                dump(popup.getContentView(), "  ");
            }
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null) {
                String text = ShadowToast.getTextOfLatestToast();
                if ((text == null || text.isEmpty()) && toast.getView() != null) text = texts(toast.getView());
                out.println("-- toast \"" + text + "\"");
            }
            out.flush();
        }

        private void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String id = idName(v);
            boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
            String hint = v instanceof EditText && ((EditText) v).getHint() != null ? ((EditText) v).getHint().toString() : null;
            if (id != null || text) {
                StringBuilder s = new StringBuilder(indent);
                s.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
                if (text) s.append(" \"").append(shorten(((TextView) v).getText().toString())).append('"');
                else if (hint != null) s.append(" (hint \"").append(hint).append("\")");
                if (!v.isEnabled()) s.append(" [disabled]");
                if (v.isSelected()) s.append(" [selected]");
                if (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked()) s.append(" [checked]");
                if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                    s.append(" [").append(((RecyclerView) v).getAdapter().getItemCount()).append(" rows]");
                }
                out.println(s);
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                String inner = id != null || text ? indent + "  " : indent;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), inner);
            }
        }

        /** Long texts (agreements) are cut, so that a screen stays readable. */
        private static String shorten(String text) {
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
            View root = roots().get(0);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream f = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            out.println("saved " + file);
        }

        // ---- state between starts -------------------------------------------------------------

        private static void copy(Path from, Path to) throws IOException {
            try (Stream<Path> files = Files.walk(from)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path target = to.resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(target);
                    else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        private static void delete(Path dir) throws IOException {
            if (!Files.exists(dir)) return;
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
    }
}
