/*
 * Stores per-user, per-home and per-driver files under the app's external Documents directory.
 * initWithUserId sets the base path and user id that every path getter builds on, so it runs
 * before the file methods, and setHomeId picks the home subfolder. The layout is base/userId/ for
 * user files, base/userId/homeId/ for home files, base/userId/driver/driverId/ for driver files,
 * and the single file base/userId/templateProgress. Writes, deletes and the download, plus several
 * reads, synchronize on one static lock so they do not interleave. I/O errors are logged or
 * printed and swallowed, and most readers then return an empty array.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.os.Environment;

import com.vallavel.linkpm.sdk.utils.HDLMD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.io.FileUtils;

public class HomeFileUtils {
    private static final String TAG = "HomeFileUtils";
    /**
     * Empty until setHomeId runs; it is used as the folder name under the user folder.
     */
    private static String mHomeId = "";
    /**
     * Base directory ending in "/", set by initWithUserId and empty before that.
     */
    private static String filesPath = "";
    private static String userId = "";


    public static void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    public static String getUserFilesPath() {
        // With filesPath ".../Documents/" and userId "42", this returns ".../Documents/42/".
        return filesPath + userId + "/";
    }

    public static String getUserId() {
        return userId;
    }

    public static String getHomeFilesPath() {
        String path = getUserFilesPath() + mHomeId + "/";
        return path;
    }

    public static String getUserTemplateProgressFilesPath() {
        // No trailing slash, because this path is the template-progress file itself, not a folder.
        String path = getUserFilesPath() + "templateProgress";
        return path;
    }

    /**
     * No trailing slash; callers append "/" + driverId.
     */
    public static String getUserDriverFilesPath() {
        String path = getUserFilesPath() + "driver";
        return path;
    }

    /**
     * Every path getter depends on the values set here, so file methods called earlier build paths
     * from empty strings.
     */
    public static void initWithUserId(Context appContext, String uid) {
        filesPath = appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/";//Android/data/包名/files/Documents
        userId = uid;
        // The user folder is created with mkdirs if missing; a false result is only logged, not
        // thrown.
        boolean res = createOrExistsPrivateFolder(getUserFilesPath());
        LogUtils.i(TAG, "initWithUserId:" + uid + " success：" + res + " filesPath:" + filesPath);
    }

    public static void user_WriteBytesToFile(String fileName, byte[] data) {
        File file = new File(getUserFilesPath() + "/" + fileName);
        try {
            // With append set to false an existing file is overwritten, and commons-io creates
            // missing parent folders.
            FileUtils.writeByteArrayToFile(file, data, false);
            LogUtils.i("写文件 成功");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("write catch:" + e.getMessage());
        }
    }

    public static byte[] user_ReadBytesFromFile(String fileName) {
        File file = new File(getUserFilesPath() + fileName);
        // A missing or unreadable file leaves this empty array as the result.
        byte[] content = new byte[]{};
        try {
            content = FileUtils.readFileToByteArray(file);
        } catch (IOException e) {
            LogUtils.e("read catch:" + e.getMessage());
        }
        return content;
    }

    public static void driver_WriteBytesToFile(String driverId, byte[] data) {
        // The same lock guards the home, template and other driver methods, so a write never
        // overlaps a locked read or download.
        synchronized (homeFileLock) {
            // The file name is fixed as "driverList" inside the driverId folder.
            File file = new File(getUserDriverFilesPath() + "/" + driverId + "/driverList");
            try {
                FileUtils.writeByteArrayToFile(file, data, false);
                LogUtils.i("写文件 成功");
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e("write catch:" + e.getMessage());
            }
        }
    }

    public static byte[] driver_ReadBytesFromFile(String driverId) {
        File file = new File(getUserDriverFilesPath() + "/" + driverId + "/driverList");
        byte[] content = new byte[]{};
        try {
            content = FileUtils.readFileToByteArray(file);
        } catch (IOException e) {
            LogUtils.e("read catch:" + e.getMessage());
        }
        return content;
    }

    public static List<String> driver_ReadNameFromFile(String driverId) {
        File file = new File(getUserDriverFilesPath() + "/" + driverId);
        // listFiles returns null when the driverId folder does not exist, which gives an empty
        // list.
        File[] files = file.listFiles();
        List<String> nameList = new ArrayList<>();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {

                // Only regular files are named; subfolders are skipped.
                if (files[i].isFile()) {
                    nameList.add(files[i].getName());
                }

            }
        }
        return nameList;
    }

    public static void driver_DeleteFile(String driverId, String fileName) {
        synchronized (homeFileLock) {
            File file = new File(getUserDriverFilesPath() + "/" + driverId + "/" + fileName);
            try {

                // Any IOException from the delete is caught and logged, so callers get no failure
                // signal.
                FileUtils.delete(file);
                LogUtils.i("删除文件 成功");
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e("delete catch:" + e.getMessage());
            }
        }
    }

    /**
     * Holds the lock for the whole transfer, so other locked methods wait until the file is
     * complete. The driverId folder is created if missing. On failure the partial file is deleted
     * and the exception is only printed.
     */
    public static void driver_DownLoadFile(ResponseBody responseBody, String driverId, String fileName) {
        synchronized (homeFileLock) {
            InputStream is = null;

            // The body is copied in 4 KB chunks until read returns -1.
            byte[] buf = new byte[4096];
            int len = 0;
            FileOutputStream fos = null;
            // The two-argument File constructor joins the driverId folder and fileName.
            File file = new File(getUserDriverFilesPath() + "/" + driverId, fileName);

            try {
                is = responseBody.byteStream();
                responseBody.contentLength();

                // The parent is the driverId folder, made before the stream opens so
                // FileOutputStream can create the file.
                createOrExistsFolder(file.getParentFile());
                fos = new FileOutputStream(file);

                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }

                fos.flush();


            } catch (Exception e) {
                file.delete();
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failed close of the input still lets
                // the output close.
                try {
                    if (is != null)
                        is.close();

                } catch (IOException e) {
                }
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static byte[] driver_ReadFile(String driverId, String fileName) {
        synchronized (homeFileLock) {
            File file = new File(getUserDriverFilesPath() + "/" + driverId + "/" + fileName);
            // On failure this returns a one-byte array {0}, not the empty array the other readers
            // return.
            byte[] bytes = new byte[]{0};
            try {
                byte[] bytesdata = FileUtils.readFileToByteArray(file);
                bytes = bytesdata;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bytes;
        }
    }

    public static String getDriverDataFileMD5(String driverId, String fileName) {
        synchronized (homeFileLock) {
            File file = new File(getUserDriverFilesPath() + "/" + driverId + "/" + fileName);
            String md5String = HDLMD5Utils.encodeMD5(file);
            // A null result from the MD5 helper maps to an empty string; any other result is
            // lowercased.
            if (md5String == null)
                return "";
            return md5String.toLowerCase();
        }
    }

    public static void templateProgress_WriteBytesToFile(byte[] data) {
        synchronized (homeFileLock) {
            // The template-progress path is used as the file itself.
            File file = new File(getUserTemplateProgressFilesPath());
            try {
                FileUtils.writeByteArrayToFile(file, data, false);
                LogUtils.i("写文件 成功");
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e("write catch:" + e.getMessage());
            }
        }
    }

    public static byte[] templateProgress_ReadBytesFromFile() {
        File file = new File(getUserTemplateProgressFilesPath());
        byte[] content = new byte[]{};
        try {
            content = FileUtils.readFileToByteArray(file);
        } catch (IOException e) {
            LogUtils.e("read catch:" + e.getMessage());
        }
        return content;
    }

    public static void home_WriteBytesToFile(String fileName, byte[] data) {
        synchronized (homeFileLock) {
            // The home path already ends in "/", so fileName is appended directly.
            File file = new File(getHomeFilesPath() + fileName);
            try {
                FileUtils.writeByteArrayToFile(file, data, false);
                LogUtils.i("写文件 成功");
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e("write catch:" + e.getMessage());
            }
        }
    }

    public static boolean home_DeleteFile(String fileName) {
        synchronized (homeFileLock) {
            File file = new File(getHomeFilesPath() + fileName);
            // False is returned both when the file is missing and when the delete fails.
            if (file.exists()) {
                return file.delete();
            }
            return false;
        }
    }

    public static byte[] home_ReadBytesFromFile(String fileName) {
        return home_ReadBytesFromFileByAbsolutePath(getHomeFilesPath() + "/" + fileName);
    }

    /**
     * Takes a full path, so it can read outside the home folder; it returns an empty array on
     * failure.
     */
    public static byte[] home_ReadBytesFromFileByAbsolutePath(String filePath) {
        synchronized (homeFileLock) {
            File file = new File(filePath);
            byte[] content = new byte[]{};
            try {
                content = FileUtils.readFileToByteArray(file);
            } catch (IOException e) {
                LogUtils.e("read catch:" + e.getMessage());
            }
            return content;
        }
    }

    public static boolean createOrExistsPrivateFolder(String path) {
        return createOrExistsFolder(new File(path));
    }

    public static boolean createOrExistsFolder(File file) {
        if (file == null) return false;
        // Because && binds tighter than ||, an existing directory returns true without mkdirs; if
        // a regular file sits at the path, mkdirs runs and returns false.
        return isFileExists(file) && isDirectory(file)
                || file.mkdirs();
    }

    public static boolean isFileExists(File file) {
        if (file == null) return false;
        return file.exists();
    }

    public static boolean isDirectory(File file) {
        if (file == null) return false;
        return file.isDirectory();
    }

    public static List<String> getHomeIdListByCurrentUser() {
        List<String> homeIds = new ArrayList<>();
        File file = new File(getUserFilesPath());
        File[] files = file.listFiles();
        for (File subFile : files) {
            // Every subfolder counts as a home id, except the "driver" and "template" folders.
            if (subFile.isDirectory() && !subFile.getName().equals("driver") && !subFile.getName().equals("template"))
                homeIds.add(subFile.getName());
        }
        return homeIds;
    }

    /**
     * One static monitor shared by every synchronized block here, so locking covers all callers in
     * the process.
     */
    private static Object homeFileLock = new Object();
}
