/*
 * Drives the app's account jobs through real screens built by Robolectric, against the server
 * reachable through `cloud`. Covered jobs are login with the agreement prompt and session restore,
 * password reset and change, avatar upload, app update, consent withdrawal, the account-deletion
 * contacts, help pages and log recording. Each test builds an activity, reaches widgets inside
 * included rows with `in` and `type`, clicks, and then polls with `idleUntil` for the asynchronous
 * result. It then checks started intents, dialogs, the server's tables or its log. Tests that
 * change server data restore it in a `finally` block, so later tests still start from the seeded
 * account.
 */
package com.vallavel.debugtreasure;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vallavel.debugtreasure.ui.HDLHomeActivity;
import com.vallavel.debugtreasure.ui.HDLMainActivity;
import com.vallavel.debugtreasure.ui.HDLSplashActivity;
import com.vallavel.debugtreasure.ui.login.HDLForgetPasswordActivity;
import com.vallavel.debugtreasure.ui.login.HDLLoginActivity;
import com.vallavel.debugtreasure.ui.login.PolicyAgreementDailog;
import com.vallavel.debugtreasure.ui.login.ServiceAgreementActivity;
import com.vallavel.debugtreasure.ui.personal.ChangePasswordActivity;
import com.vallavel.debugtreasure.ui.personal.about.AccountDeleteActivity;
import com.vallavel.debugtreasure.ui.personal.about.ServiceAgreementAboutActivity;
import com.vallavel.debugtreasure.ui.personal.question.QuestionActivity;
import com.vallavel.debugtreasure.ui.personal.question.VideoActivity;
import com.vallavel.debugtreasure.ui.personal.question.WebViewActivity;
import com.vallavel.debugtreasure.widget.apkwgtupload.ApkDownLoadService;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.utils.HDLSDKSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import standin.cloud.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02-J11: the account jobs through the app's screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends CloudTestBase {

    /**
     * Looks up the included row first, then the inner id inside that row. Several rows reuse the
     * same inner id, such as `R.id.textView`, so a plain lookup from the root would only find the
     * first one. A missing row throws a NullPointerException.
     */
    static View in(View root, int row, int id) {
        return root.findViewById(row).findViewById(id);
    }

    /**
     * The row's `R.id.textView` child must be an EditText, or the cast fails.
     */
    static void type(View root, int row, String text) {
        ((EditText) in(root, row, R.id.textView)).setText(text);
    }

    private static HDLLoginActivity loginScreen() {
        // `setup()` runs create, start, resume and makes the window visible, so the decor view can
        // be searched and clicked right away.
        return Robolectric.buildActivity(HDLLoginActivity.class).setup().get();
    }

    /** Logs in, opens the main screen and its Personal tab, and waits for the member's name. */
    private static HDLMainActivity personalTab() {
        logIn(Seed.PASSWORD);
        HDLMainActivity main = Robolectric.buildActivity(HDLMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.hdl_nav_view)).setSelectedItemId(R.id.navigation_personal);
        // Runs the main looper so the tab switch and its fragment are applied before the name view
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.centre_username_textview);
        // The name only appears once the member's profile has come back from the server, so this
        // wait proves the tab has loaded.
        idleUntil(() -> Seed.NAME.contentEquals(name.getText()));
        return main;
    }

    private static void noDoubleClickWindow() throws InterruptedException {
        // Waits 600 ms of wall-clock time without advancing the looper. It is used between taps
        // that open one screen after another.
        Thread.sleep(600);
    }

    @Test
    public void j02LoginAsksAgreementOpensHomeAndSurvivesRestart() {
        HDLLoginActivity login = loginScreen();
        View root = login.getWindow().getDecorView();
        type(root, R.id.account_rl, Seed.PHONE);
        type(root, R.id.password_view, Seed.PASSWORD);
        // The agreement box has not been ticked yet, so this first tap only raises the agreement
        // dialog and starts nothing, as the next two assertions check.
        tap(root, R.id.login_btn);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof PolicyAgreementDailog && agreement.isShowing());
        assertNull(shadowOf(login).peekNextStartedActivity());
        agreement.findViewById(R.id.agree_btn).performClick();
        // After agreeing, the same tap starts the login request, and the test waits for the
        // resulting navigation.
        tap(root, R.id.login_btn);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HDLHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        endProcess(); // a restart: the session comes back from the preferences
        HDLSplashActivity splash = Robolectric.buildActivity(HDLSplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HDLHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The restored user id proves the splash screen rebuilt the session and did more than just
        // navigate.
        assertEquals(Seed.USER_ID, HDLLinkPMUser.getInstance().getUser().getUserId());
    }

    @Test
    public void j02AppReopenedAfterLoginInTheSameProcessOpensHome() {
        logIn(Seed.PASSWORD);
        HDLSplashActivity splash = Robolectric.buildActivity(HDLSplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HDLHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j03AgreementLinkOpensThePageServedOnThisMachine() throws Exception {
        HDLLoginActivity login = loginScreen();
        TextView text = login.findViewById(R.id.agreement_tv);
        android.text.Spanned spanned = (android.text.Spanned) text.getText();
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        // Index 1 is the second clickable span in the text; fewer than two spans would throw an
        // ArrayIndexOutOfBoundsException.
        links[1].onClick(text); // "Privacy policy"
        Activity page = follow(login);
        assertTrue(page instanceof ServiceAgreementActivity);
        String url = shadowOf((WebView) page.findViewById(R.id.content_view)).getLastLoadedUrl();
        // The page must come from the test server's address, and the HTTP request below confirms
        // the server really serves that file.
        assertEquals(cloud.url() + "/files/DebugUserAgreement-En.html", url);
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void j04ForgottenPasswordIsResetWithTheSentCode() {
        String account = "13800000002";
        HDLLoginActivity login = loginScreen();
        View form = login.getWindow().getDecorView();
        tap(form, R.id.forgetPassword_Button);
        Activity reset = follow(login);
        assertTrue(reset instanceof HDLForgetPasswordActivity);
        View root = reset.getWindow().getDecorView();
        String sent = sentCode(root, account);
        type(root, R.id.password_view, "newpass1");
        type(root, R.id.password_again_view, "newpass1");
        // Picks a code that is sure to differ from the sent one. If the sent code is "000000" it
        // types "111111", otherwise "000000", so the server must refuse it.
        type(root, R.id.code_phone_view, sent.equals("000000") ? "111111" : "000000");
        tap(root, R.id.confirm_btn);
        TextView codeError = (TextView) in(root, R.id.code_phone_view, R.id.error_tip_tv);
        idleUntil(() -> codeError.getVisibility() == View.VISIBLE);
        assertEquals(reset.getString(R.string.verification_code_error_please_re_enter), codeError.getText().toString());

        // Retypes the row with the real code over the wrong one; the password fields keep their
        // values.
        type(root, R.id.code_phone_view, sent);
        tap(root, R.id.confirm_btn);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.back_login_btn).performClick();
        // The "back to login" button closes the reset screen and returns to the login activity
        // built above.
        assertTrue(reset.isFinishing());
        // The login form below comes back filled in, and the new password logs in.
        assertEquals(account, ((TextView) in(form, R.id.account_rl, R.id.textView)).getText().toString());
        assertEquals("newpass1", ((TextView) in(form, R.id.password_view, R.id.textView)).getText().toString());
        // Ticks the agreement before logging in. As j02 shows, without it the login stops at the
        // agreement dialog.
        tap(form, R.id.agreement_ll);
        tap(form, R.id.login_btn);
        idleUntil(() -> login.isFinishing());
        assertEquals(HDLHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j04LongPasswordTypedBeforeTheCodeIsAcceptedAndReset() {
        String account = "13800000002";
        // The reset screen is opened directly, without passing through login.
        HDLForgetPasswordActivity reset = Robolectric.buildActivity(HDLForgetPasswordActivity.class).setup().get();
        View root = reset.getWindow().getDecorView();
        String sent = sentCode(root, account);
        // 14 characters: within the 6 to 16 the screen asks for; the passwords match before the code is in.
        type(root, R.id.password_view, "longpassword14");
        type(root, R.id.password_again_view, "longpassword14");
        // The mismatch tip under the repeated password must stay hidden while the code field is
        // still empty.
        assertFalse(in(root, R.id.password_again_view, R.id.error_tip_text_view).getVisibility() == View.VISIBLE);
        type(root, R.id.code_phone_view, sent);
        tap(root, R.id.confirm_btn);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The success dialog carries the back-to-login button, which shows the 14-character
        // password was accepted.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.back_login_btn));
    }

    /** Types the account on the reset screen, asks for a code and returns the code the cloud sent. */
    private String sentCode(View root, String account) {
        type(root, R.id.account_view, account);
        TextView code = (TextView) in(root, R.id.code_phone_view, R.id.get_code_button);
        code.performClick();
        // The countdown text only appears after the code request has succeeded, so the server log
        // already holds the code when this wait ends.
        idleUntil(() -> code.getText().toString().endsWith("s to resend"));
        // Keeps the last log line for this account, so a code sent earlier in the run is ignored.
        // The greedy regex then deletes up to the final ": ", so "verification code for
        // 13800000002: 123456" becomes "123456". If no line matches, `get()` throws
        // NoSuchElementException.
        return cloud.log().stream().filter(l -> l.startsWith("verification code for " + account))
                .reduce((a, b) -> b).get().replaceAll(".*: ", "");
    }

    @Test
    public void j05ChangedPasswordLogsOutAndOnlyTheNewOneLogsIn() {
        HDLMainActivity main = personalTab();
        tap(main.getWindow().getDecorView(), R.id.centre_include_password);
        Activity change = follow(main);
        assertTrue(change instanceof ChangePasswordActivity);
        View root = change.getWindow().getDecorView();
        EditText old = (EditText) in(root, R.id.include_old_password, R.id.include_password_edittext);
        ((EditText) in(root, R.id.include_new_password, R.id.include_password_edittext)).setText("secret77");
        ((EditText) in(root, R.id.include_reconfirm_password, R.id.include_password_edittext)).setText("secret77");
        // The wrong old password is tried first, so the refusal path is checked before the real
        // change happens.
        old.setText("wrong11");
        tap(root, R.id.page_change_password_text_tv);
        TextView error = root.findViewById(R.id.page_change_password_text_error_tv);
        String refused = change.getString(R.string.page_change_password_text_input_old_password_error);
        idleUntil(() -> refused.contentEquals(error.getText()));
        assertEquals(View.VISIBLE, error.getVisibility());
        try {
            old.setText(Seed.PASSWORD);
            tap(root, R.id.page_change_password_text_tv);
            // An empty access token shows the app logged out after the change; the next assertion
            // shows it also opened the login screen through the application context.
            idleUntil(() -> HDLLinkPMUser.getInstance().getAccessToken().isEmpty());
            assertEquals(HDLLoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            // Logging in with the old password must now fail with an HDLException whose code is 9.
            assertEquals(9, ((com.vallavel.linkpm.sdk.core.exception.HDLException) loginOutcome(Seed.PASSWORD)).getCode());
            logIn("secret77");
        } finally {
            // Puts the seeded password back in the server's users table even when an assertion
            // fails, since every other test logs in with `Seed.PASSWORD`. Only the server is reset
            // here, not the app's session.
            cloud.table("users").get(Seed.USER_ID).addProperty("password", Seed.PASSWORD);
        }
    }

    @Test
    public void j06PickedPhotoBecomesTheAvatar() throws Exception {
        HDLMainActivity main = personalTab();
        View root = main.getWindow().getDecorView();
        assertEquals(Seed.PHONE, ((TextView) in(root, R.id.centre_include_account, R.id.include_text_content_textview)).getText().toString());
        ImageView avatar = root.findViewById(R.id.centre_picture_imageview);
        tap(root, R.id.centre_picture_imageview);
        // The avatar tap opens a popup window rather than an activity, so the album option is
        // reached through the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_Album).performClick();
        // The picker request stays pending; the results below are delivered against that same
        // intent.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8×8 PNG so there is an image file to decode and upload.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A gallery whose provider has no file path column: no path, no crash.
        Robolectric.setupContentProvider(NoPathProvider.class, "gallery.example");
        // This first result points at a provider whose cursor has only a display-name column and
        // no rows, so no path can be resolved and the screen must carry on.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.example/1")));
        // The second result is a file URI, which is the one that must end in an upload.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The server must now store an avatar address under its upload path. The next wait checks
        // that the image view has a bitmap.
        idleUntil(() -> cloud.table("users").get(Seed.USER_ID).get("memberHeadIcon").getAsString().startsWith(cloud.url() + "/files/upload-"));
        idleUntil(() -> avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void j07NewerVersionShowsBadgeAndUpdateDownloadsAndInstalls() {
        HDLMainActivity main = personalTab();
        View root = main.getWindow().getDecorView();
        View badge = in(root, R.id.centre_include_app_versions, R.id.include_test_tv);
        // The badge is shown because the server is offering a version newer than the app's.
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        tap(root, R.id.centre_include_app_versions);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_full_line_ly) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_full_line_ly).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ApkDownLoadService.class.getName(), service.getComponent().getClassName());
        // Runs the download service with the started intent (flags 0, start id 1); once done it
        // starts the package installer.
        Robolectric.buildService(ApkDownLoadService.class, service).create().startCommand(0, 1);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK must have been written to the app's external downloads folder with a non-zero
        // size.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app_hdl.apk");
        assertTrue(apk.length() > 0);

        // With no newer version on offer, no badge.
        com.google.gson.JsonObject offered = cloud.table("versions").remove("YOUR_APP_ID/Android/2.4.0");
        try {
            HDLMainActivity again = Robolectric.buildActivity(HDLMainActivity.class).setup().get();
            ((BottomNavigationView) again.findViewById(R.id.hdl_nav_view)).setSelectedItemId(R.id.navigation_personal);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TextView name = again.findViewById(R.id.centre_username_textview);
            idleUntil(() -> Seed.NAME.contentEquals(name.getText()));
            // Runs the looper for 500 ms more so the version check has time to finish before the
            // badge is judged.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            // Fails only if the badge is both shown and reads "Update". A badge that is hidden, or
            // shows other text, passes.
            assertFalse(in(again.getWindow().getDecorView(), R.id.centre_include_app_versions, R.id.include_test_tv).isShown()
                    && "Update".contentEquals(((TextView) in(again.getWindow().getDecorView(), R.id.centre_include_app_versions, R.id.include_test_tv)).getText()));
        } finally {
            cloud.table("versions").put("YOUR_APP_ID/Android/2.4.0", offered);
        }
    }

    @Test
    public void j08WithdrawnConsentLogsOutAndIsAskedAgain() throws Exception {
        HDLMainActivity main = personalTab();
        tap(main.getWindow().getDecorView(), R.id.centre_include_about);
        Activity about = follow(main);
        // Pauses before each tap that follows opening a new screen, so successive taps are kept
        // apart in wall-clock time.
        noDoubleClickWindow();
        tap(about.getWindow().getDecorView(), R.id.centre_include_privacy);
        Activity privacy = follow(about);
        assertTrue(privacy instanceof ServiceAgreementAboutActivity);
        noDoubleClickWindow();
        tap(privacy.getWindow().getDecorView(), R.id.top_more_btn);
        // Confirming the withdrawal both logs out and finishes the screens above it, as the
        // following assertions check.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_ly).performClick();
        assertEquals(HDLLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing() && privacy.isFinishing());
        // The stored login flag is cleared, so a restart cannot bring the session back.
        assertFalse(HDLSDKSPUtils.getBoolean("hdllink_islogin"));

        endProcess();
        Robolectric.buildActivity(HDLSplashActivity.class).setup();
        // After the restart the splash screen asks for consent again, in the dialog that has
        // `button_sure`.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_sure));
    }

    @Test
    public void j09AccountDeletionDialsAndCopies() throws Exception {
        AccountDeleteActivity page = Robolectric.buildActivity(AccountDeleteActivity.class).setup().get();
        // The page is used straight after being built; the pause comes before its first tap.
        noDoubleClickWindow();
        tap(page.getWindow().getDecorView(), R.id.centre_include_phone);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400 555 0100", dial.getData().toString());
        tap(page.getWindow().getDecorView(), R.id.centre_include_email);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The email row copies the address to the clipboard and confirms with a toast rather than
        // starting an activity.
        assertEquals("support@contact.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(page.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j10HelpListsPagedQuestionsAndOpensArticleAndVideo() {
        logIn(Seed.PASSWORD);
        QuestionActivity help = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page must bring at least 10 questions before more are asked for.
        idleUntil(() -> adapter.getData().size() >= 10);
        adapter.getLoadMoreModule().loadMoreToLoading();
        // After one load-more the list must hold exactly 12 questions.
        idleUntil(() -> adapter.getData().size() == 12);

        // RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls `findViewHolderForAdapterPosition` returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Item 1 is an article, which opens in a WebView; item 0 below is a video.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity article = follow(help);
        assertTrue(article instanceof WebViewActivity);
        String html = shadowOf((WebView) article.findViewById(R.id.wv_WebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("How do I add a project?"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity video = follow(help);
        assertTrue(video instanceof VideoActivity);
        VideoView player = findVideo(video.getWindow().getDecorView());
        // The player must play the tutorial file from the test server.
        assertEquals(cloud.url() + "/files/gateway-tutorial.mp4", shadowOf(player).getVideoURIString());
    }

    private static VideoView findVideo(View v) {
        // Searches depth-first in child order and returns the first VideoView it finds, or null if
        // the tree has none.
        if (v instanceof VideoView) return (VideoView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                VideoView found = findVideo(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void j11SixTapsOnTheVersionsTitleStartRecordingTheLog() throws Exception {
        HDLMainActivity main = personalTab();
        View title = in(main.getWindow().getDecorView(), R.id.centre_include_app_versions, R.id.include_text_title_textview);
        // Five taps must not bring up the recording dialog yet.
        for (int i = 0; i < 5; i++) title.performClick();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null);
        // The sixth tap opens the dialog, and confirming it starts recording into the log file.
        title.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        File log = new File(Environment.getExternalStorageDirectory(), "HDLStudio.log");
        assertTrue(log.exists());
        // The device's logcat (stubs/bin) writes what the app logged and logs, until turned off.
        com.vallavel.debugtreasure.utils.LogUtils.d("J11", "recorded");
        // Polls up to 50 times at 100 ms, about 5 seconds, for the line to reach the file, since
        // the file is written outside the looper.
        for (int i = 0; i < 50 && !Files.readString(log.toPath()).contains("recorded"); i++) Thread.sleep(100);
        // The recorded line takes the form tag, "-- ", message.
        assertTrue(Files.readString(log.toPath()).contains("J11-- recorded"));
        // Six more taps open the dialog again; this time cancel turns recording off.
        for (int i = 0; i < 6; i++) title.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Turning recording off clears the static `logProcess` field.
        assertNull(org.robolectric.util.ReflectionHelpers.getStaticField(com.vallavel.debugtreasure.utils.LogUtils.class, "logProcess"));
        com.vallavel.debugtreasure.utils.LogUtils.d("J11", "after turning off");
        // Waits 1.5 seconds so a line still being written would have time to land before the file
        // is checked.
        Thread.sleep(1500);
        assertFalse(Files.readString(log.toPath()).contains("after turning off"));
    }

    /** A gallery app's provider whose rows have no file path column. */
    public static class NoPathProvider extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns a cursor with only a display-name column and no rows, so any lookup of a
            // file path column finds nothing.
            return new android.database.MatrixCursor(new String[]{"_display_name"});
        }
        /**
         * The remaining operations are not used by the test and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
