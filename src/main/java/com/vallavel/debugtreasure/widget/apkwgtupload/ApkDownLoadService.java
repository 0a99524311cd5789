/*
 * Each start command runs one download on its own thread, streaming the response into a file. It
 * stops only its own start id, so a download started later is not cut short. A failed download is
 * logged, and the file is neither installed nor released.
 */
package com.vallavel.debugtreasure.widget.apkwgtupload;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update package named by the extras updateUrl, downLoadName and downLoadType into
 * the app's external Download files dir, then hands it on: type "0" (APK) goes to the package
 * installer, type "1" (mini-program wgt) is saved as downLoadName + ".wgt" and released through
 * HDLUniMPSDKManager, which reads Download/appid.wgt. The service stops itself when done.
 */
public class ApkDownLoadService extends Service {
    private static final String TAG = "ApkDownLoadService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String updateUrl = intent.getStringExtra("updateUrl");
        String downLoadName = intent.getStringExtra("downLoadName");
        String downLoadType = intent.getStringExtra("downLoadType");
        // The network work runs off the main thread, where Android refuses network calls.
        new Thread(() -> {
            String fileName = "1".equals(downLoadType) ? downLoadName + ".wgt" : downLoadName;
            // FileOutputStream overwrites an earlier file of the same name.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            if (download(updateUrl, file)) {
                if ("1".equals(downLoadType)) {
                    HDLUniMPSDKManager.getInstance().hdlReleaseAppResourceToRunPathWithAppid(downLoadName);
                } else {
                    install(file);
                }
            }
            // stopSelf(startId) stops the service only if no later start has arrived, so
            // concurrent downloads each finish.
            stopSelf(startId);
        }).start();
        // The service is not restarted after the process is killed, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    private boolean download(String updateUrl, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(updateUrl).openConnection();
            // Any status other than 200 ends the download without writing the file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtils.e(TAG, "download failed, http " + connection.getResponseCode());
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, "download failed: " + e.getMessage());
            return false;
        } finally {
            // The connection is released on every path, including the early non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens the system installer on the file, shared through the app's FileProvider.
     */
    private void install(File file) {
        // The authority must match a FileProvider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service. The read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
