/*
 * Keeps each user's templates as files under the app's external Documents folder: every
 * TemplateBean is stored as a JSON file named by its local id, next to a zip data file named
 * "zbDataFile_<id>.zip". initWithUserId must run first, because it sets the static base path and
 * user id that every path getter joins; before that call the prefix is empty and paths come out as
 * "/template". getZbDataFilePath gives a bean a random local id the first time it is needed and
 * saves the bean through HDLTemplateManager, so later calls build the same file name. Reading
 * lists the folder, skips zip data files, and parses the remaining files with Gson.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.os.Environment;

import com.google.gson.reflect.TypeToken;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.linkpm.sdk.utils.HDLGsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class TemplateFileUtils {

    private static final String TAG = TemplateFileUtils.class.getSimpleName();

    private static String filesPath = "";
    private static String mUserId = "";

    private static Object fileLock = new Object();

    /**
     * Joins the two static fields with a fixed suffix, e.g. ".../Documents/" and "u1" give
     * ".../Documents/u1/template".
     */
    public static String getUserFilesPath() {
        return filesPath + mUserId + "/template";
    }

    public static String getZbDataFilePath(TemplateBean templateBean) {
        // A null or empty local id is treated the same: both get a fresh id.
        if (templateBean.getLocalId() == null || templateBean.getLocalId().equals("")) {
            // Produces a random UUID with its hyphens removed (32 hex characters).
            templateBean.setLocalId(UUID.randomUUID().toString().replace("-", ""));
            try {
                // A failed save is only printed, and the path is still returned with the new id.
                HDLTemplateManager.getInstance().saveTemplateToLocal(templateBean);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return getUserFilesPath() + "/zbDataFile_" + templateBean.getLocalId() + ".zip";
    }

    /**
     * Uses the current home's id instead of a template's local id, so the file is
     * "zbDataFile_<homeId>.zip" in the same folder.
     */
    public static String getZbDataFilePathForHomeId() {
        return getUserFilesPath() + "/zbDataFile_" + HDLHomeDataManager.getInstance().getCurrentHome().getHomeId() + ".zip";
    }

    public static void initWithUserId(Context context, String userId) {
        filesPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/";
        mUserId = userId;

        // Creates the template folder so that later listing and writing find it.
        createOrExistsPrivateFolder(getUserFilesPath());
    }

    public static void saveTemplateToLocal(TemplateBean templateBean) {
        String basePath = getUserFilesPath();
        String fileName = templateBean.getLocalId();
        // The JSON file has no extension, which is why readTemplateDirs treats any non-zip file as
        // a template.
        File file = new File(basePath + "/" + fileName);

        try {
            // The flag set to false overwrites an existing file instead of appending to it.
            FileUtils.writeByteArrayToFile(file, com.vallavel.sdk.link.common.utils.ByteUtils.stringToBytes(HDLGsonUtils.getGson().toJson(templateBean)), false);
            LogUtils.i("写文件 成功");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("write catch:" + e.getMessage());
        }
    }

    public static List<TemplateBean> readTemplateDirs() {
        List<TemplateBean> templateBeans = new ArrayList<>();
        // Expects the folder created by initWithUserId to exist so that the listing can be
        // iterated.
        File[] files = new File(getUserFilesPath()).listFiles();
        for (File file : files) {
            // Zip data files, subfolders and unreadable entries are skipped. Every other file in
            // the folder is parsed as template JSON.
            if (file.isDirectory() || !file.canRead() || file.getName().startsWith("zbDataFile_") || file.getName().endsWith(".zip")){
                continue;
            }
            String name = file.getAbsolutePath();
            TemplateBean templateBean = readTemplate(name);
            if (templateBean != null) {
                templateBeans.add(templateBean);
            }

        }
        return templateBeans;
    }

    public static TemplateBean readTemplateFile(String filePath) {
        // Same as getUserFilesPath() + "/" + filePath, so filePath is a name relative to the
        // template folder.
        return readTemplate(filesPath + mUserId + "/template/" + filePath);
    }


    private static TemplateBean readTemplate(String filePath) {
        // If reading fails with an IOException, this empty bean is returned instead of null.
        TemplateBean templateBean = new TemplateBean();
        File file = new File(filePath);
        try {

            byte[] bytes = FileUtils.readFileToByteArray(file);
            String text = new String(bytes, "utf-8");

            templateBean = HDLGsonUtils.fromJson(text, new TypeToken<TemplateBean>() {
            }.getType());

        } catch (IOException e) {
            LogUtils.e("read catch:" + e.getMessage());
        }
        return templateBean;
    }

    /**
     * The zip is deleted first and its result is ignored, so the return value reflects only the
     * JSON file.
     */
    public static boolean deleteTemplateLocalFile(String localId) {
        new File(getUserFilesPath() + "/zbDataFile_" + localId + ".zip").delete();
        return new File(getUserFilesPath() + "/" + localId).delete();
    }

    private static boolean createOrExistsPrivateFolder(String path) {
        File file = new File(path);
        return createOrExistsFolder(file);
    }

    public static boolean createOrExistsFolder(File file) {
        if (file == null) return false;
        // An existing directory returns true without calling mkdirs; if the path is an existing
        // regular file, mkdirs fails and false is returned.
        if (isFileExists(file) && isDirectory(file)) return true;
        boolean ret = file.mkdirs();
        return ret;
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
        List<String> list = new ArrayList<>();
        // Collects the names of the subfolders inside the template folder.
        File[] files = new File(getUserFilesPath()).listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                list.add(file.getName());
            }
        }
        return list;
    }
}
