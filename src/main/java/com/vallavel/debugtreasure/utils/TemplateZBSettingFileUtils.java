/*
 * Writes, packs and unpacks per-home template setting files. Settings are written under
 * <base>/<user>/<homeId>/template_setting_file, where homeId is the current home's id. ZipFolder
 * first regenerates TemplateSetup.ini, which lists the folder's .txt files with names containing
 * "Remove" first, and then packs the folder into template/zbDataFile_<localId>.zip. UnZipFolder
 * extracts such a zip into template/zbDataFile_<localId>. GetUnZipFile then copies that content
 * into a folder named after the current home id, substitutes the hashMap keys in the JSON files,
 * and rezips the result as zbDataFile_<homeId>.zip. initWithUserId must be called first to set the
 * static base path and user id; unlike TemplateFileUtils, it creates no folder.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;
import android.os.Environment;

import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.linkpm.sdk.template.bean.TemplateBean;
import com.vallavel.linkpm.sdk.utils.HDLMD5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

public class TemplateZBSettingFileUtils {

    private static final String TAG = TemplateZBSettingFileUtils.class.getSimpleName();

    private static String filesPath = "";
    private static String mUserId = "";

    private static Object fileLock = new Object();

    public static String getTemplateFileDirPath() {
        // For example, base ".../Documents/", user "u1" and home "h9" give
        // ".../Documents/u1/h9/template_setting_file"; a current home must be set.
        return filesPath + mUserId + "/" + HDLHomeDataManager.getInstance().getCurrentHome().getHomeId() + "/template_setting_file";
    }

    /**
     * With localId "abc" this gives ".../u1/template/zbDataFile_abc.zip", the same path
     * TemplateFileUtils builds when both classes are initialized with the same user.
     */
    public static String ZipFilePath(String localId) {
        return filesPath + mUserId + "/template/zbDataFile_" + localId + ".zip";
    }

    /**
     * The extraction folder is the zip path without ".zip", so each archive and its unpacked
     * content sit side by side.
     */
    public static String UnZipFilePath(String localId) {
        return filesPath + mUserId + "/template/zbDataFile_" + localId;
    }

    public static void initWithUserId(Context context, String userId) {
        filesPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/";
        mUserId = userId;
    }

    public static void writeTemplateSettingDirFromFile(String fileName, List<String> listStr) {
        File file = new File(getTemplateFileDirPath() + "/" + fileName);
        try {
            // Writes one line per element and overwrites the file (append is false).
            FileUtils.writeLines(file, listStr, false);
            LogUtils.i("写文件 成功");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("write catch:" + e.getMessage());
        }
    }

    /**
     * 写入TemplateSetup.ini，包含Remove的文件名排在前面
     *
     * @param listStr
     */
    public static void saveTemplateSetupIni(List<String> listStr) {
        File file = new File(getTemplateFileDirPath() + "/TemplateSetup.ini");

        // Two passes keep the original order inside each group, e.g.
        // ["a.txt","bRemove.txt","c.txt"] becomes ["bRemove.txt","a.txt","c.txt"]; the contains
        // check is case-sensitive.
        List<String> list = new ArrayList<>();
        for (String str : listStr) {
            if (str.contains("Remove")) {
                list.add(str);
            }
        }
        for (String str : listStr) {
            if (!str.contains("Remove")) {
                list.add(str);
            }
        }
        try {
            FileUtils.writeLines(file, list, false);
            LogUtils.i("写文件 成功");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("write catch:" + e.getMessage());
        }
    }

    public static void writeTemplateSettingDataFromFile(String fileName, String str) {
        File file = new File(getTemplateFileDirPath() + "/" + fileName);
        try {
            // Replaces the whole file content, encoded as UTF-8.
            FileUtils.write(file, str, "UTF-8");
            LogUtils.i("写文件 成功");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("write catch:" + e.getMessage());
        }
    }

    public static List<String> readTemplateDeviceSettingDataDirFromFile(String dirName) {
        List<String> list = new ArrayList<>();
        File file = new File(getTemplateFileDirPath() + "/" + dirName);
        // A missing file gives an empty list, and so does a read failure, because the list is only
        // replaced when the read succeeds.
        if (!isFileExists(file)) {
            return list;
        }

        try {
            list = FileUtils.readLines(file, "UTF-8");
        } catch (IOException e) {
            LogUtils.e("read catch:" + e.getMessage());
        }
        return list;
    }

    public static String readTemplateSettingDataFromFile(String dirName) {
        File file = new File(getTemplateFileDirPath() + "/" + dirName);
        // A missing or unreadable file gives an empty string.
        if (!isFileExists(file)) {
            return "";
        }
        String str = "";
        try {
            str = FileUtils.readFileToString(file, "UTF-8");
        } catch (IOException e) {
            LogUtils.e("read catch:" + e.getMessage());
        }
        return str;
    }


    public static boolean createOrExistsPrivateFolder() {
        File file = new File(getTemplateFileDirPath());
        return createOrExistsFolder(file);
    }

    public static boolean createOrExistsFolder(File file) {
        if (file == null) return false;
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
        // Home folders are the user folder's subfolders other than "template" and "driver"; if the
        // user folder can't be listed, an empty list is returned.
        File[] files = new File(filesPath + mUserId).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isDirectory() && !file.getName().equals("template") && !file.getName().equals("driver")) {
                list.add(file.getName());
            }
        }
        return list;
    }

    public static boolean ExistsZbData(String localId) {
        return new File(ZipFilePath(localId)).exists();
    }

    public static int GetFileCount(String localId) {
        try {
            // Counts the entries in the extraction folder; a missing folder counts as 0 because
            // getFileDir returns an empty list.
            return getFileDir(UnZipFilePath(localId)).size();
        } catch (Exception e) {

        }
        return 0;
    }
    public static void ZipFolder(String localId) {
        try {
            File file = new File(ZipFilePath(localId));
            // Removes any earlier archive before the new one is written.
            if (file.exists()) {
                file.delete();
            }
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(new File(ZipFilePath(localId))));
            File sourceFile = new File(getTemplateFileDirPath());

            //自动刷新一下list
            List<String> list = getFileDir(getTemplateFileDirPath());

            List<String> txtList = new ArrayList<>();
            for (String str : list) {
                if (str.endsWith(".txt")) {
                    txtList.add(str);
                }
            }
            // The ini is written into the folder before zipping, so the archive contains it.
            saveTemplateSetupIni(txtList);

            // Passes the parent path and the folder name, which ZipFiles joins to find the folder.
            ZipFiles(sourceFile.getParent() + File.separator, sourceFile.getName(), zipOutputStream);
            zipOutputStream.finish();
            zipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, the partly written zip is deleted.
            new File(ZipFilePath(localId)).delete();
        }
    }
    /**
     * Packs the extraction folder zbDataFile_<localId> instead of the current home's settings
     * folder, and writes TemplateSetup.ini there directly with the same Remove-first order,
     * limited to .txt names.
     */
    public static void ZipFolder(File templateSettingFolderFile, String localId) {
        try {
            File file = new File(ZipFilePath(localId));
            if (file.exists()) {
                file.delete();
            }
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(new File(ZipFilePath(localId))));
            File sourceFile = new File(UnZipFilePath(localId));

            //自动刷新一下list
            List<String> list = getFileDir(UnZipFilePath(localId));

            List<String> txtList = new ArrayList<>();
            for (String str : list) {
                if (str.endsWith(".txt") && str.contains("Remove")) {
                    txtList.add(str);
                }
            }

            for (String str : list) {
                if (str.endsWith(".txt") && !str.contains("Remove")) {
                    txtList.add(str);
                }
            }
            FileUtils.writeLines(new File(sourceFile, "TemplateSetup.ini"), txtList, false);

            ZipFiles(sourceFile.getParent() + File.separator, sourceFile.getName(), zipOutputStream);
            zipOutputStream.finish();
            zipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions during extraction propagate to the caller; GetUnZipFile runs only after every
     * entry has been read.
     */
    public static void UnZipFolder(String localId, HashMap<String, String> hashMap) throws Exception {


        String outZipFolder = UnZipFilePath(localId);
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(new File(ZipFilePath(localId))));
        ZipEntry zipEntry;
        String szName = "";

        File file = new File(outZipFolder);
        if (!file.exists()) {
            // mkdir creates only the last folder level, so the template folder must already exist.
            file.mkdir();
        }
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outZipFolder + File.separator + szName);
                // Entries that resolve outside the extraction folder, such as "../x", are skipped.
                if (!isInsideFolder(file, folder)) {
                    continue;
                }
                folder.mkdirs();
            } else {
                File file1 = new File(outZipFolder + File.separator + szName);
                //跳过解压目录之外的条目
                if (!isInsideFolder(file, file1)) {
                    continue;
                }
                if (!file1.exists()) {
                    // Parent folders are created here for file entries that come before their
                    // folder's entry.
                    file1.getParentFile().mkdirs();
                    file1.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file1);
                int len;
                byte[] buffer = new byte[1024 * 2];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }

        inZip.close();

        GetUnZipFile(localId, hashMap);
    }

    private static boolean isInsideFolder(File folder, File target) throws IOException {
        // Appending the separator stops a sibling such as "zbDataFile_ab2" from matching the
        // prefix "zbDataFile_ab", and it also excludes the folder itself.
        return target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
    }

    public static void GetUnZipFile(String localId, HashMap<String, String> hashMap) {
        String srcDirPath = UnZipFilePath(localId);
        // The destination is the extraction-style folder named after the current home id.
        String descDirPath = UnZipFilePath(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());
        File file1 = new File(descDirPath);
        if (!file1.exists()) {
            file1.mkdir();
        }
        //拿到该目录下所有文件根据文件类型识别文件
        List<String> list = getFileDir(srcDirPath);
        // When the archive held a single top-level folder, the copy starts from inside that
        // folder.
        if (list.size() == 1 && new File(srcDirPath + "/" + list.get(0)).isDirectory()) {
            srcDirPath = srcDirPath + "/" + list.get(0);
            list = getFileDir(srcDirPath);
        }
        List<String> txtList = new ArrayList<>();
        // First pass: non-JSON files are copied as UTF-8 text without changes.
        for (String str : list) {
            if (str.endsWith(".json")) {
                continue;
            }
            File srcFile = new File(srcDirPath + "/" + str);
            File descFIle = new File(descDirPath + "/" + str);
            try {
                String inStr = FileUtils.readFileToString(srcFile, "UTF-8");
                FileUtils.write(descFIle, inStr, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            txtList.add(str);
        }


        for (String str : list) {
            if (!str.endsWith(".json")) {
                continue;
            }
            File srcFile = new File(srcDirPath + "/" + str);
            File descFIle = new File(descDirPath + "/" + str);
            try {
                String inStr = FileUtils.readFileToString(srcFile, "UTF-8");
                // Each map key found in the text is replaced at every occurrence; if the mapped
                // value is empty, a fixed fallback string is used instead.
                for (String key : hashMap.keySet()) {
                    if (inStr.contains(key)) {
                        String value = "0000000000000000";
                        if (!hashMap.get(key).equals("")) {
                            value = hashMap.get(key);
                        }
                        inStr = inStr.replace(key, value);
                    }
                }
                // The destination is written once, after all keys are replaced.
                FileUtils.write(descFIle, inStr, "UTF-8");

            } catch (IOException e) {
                e.printStackTrace();
            }
            txtList.add(str);
        }
        // Rezips the home-id folder as zbDataFile_<homeId>.zip; that overload also writes a
        // TemplateSetup.ini for it.
        File file = new File(UnZipFilePath(HDLHomeDataManager.getInstance().getCurrentHome().getHomeId()));
        ZipFolder(file, HDLHomeDataManager.getInstance().getCurrentHome().getHomeId());

    }
    /**
     * Recursive. Each entry is named with only the file's own name, so the archive is flat: the
     * folder's files, including those in nested subfolders, appear at the root. An empty folder
     * becomes a single entry whose name ends with a separator.
     */
    private static void ZipFiles(String folderPath, String filePath, ZipOutputStream zipOutputStream) {
        if (zipOutputStream == null)
            return;
        try {
            File file = new File(folderPath + filePath);
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(filePath);
                FileInputStream inputStream = new FileInputStream(file);
                zipOutputStream.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096]; // 4K buffer

                while ((len = inputStream.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, len);
                }
                inputStream.close();

                zipOutputStream.closeEntry();
            } else {
                String fileList[] = file.list();
                //若是空文件夹，则压缩
                if (fileList.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(filePath + File.separator);
                    zipOutputStream.putNextEntry(zipEntry);
                    zipOutputStream.closeEntry();
                }
                for (int i = 0; i < fileList.length; i++) {
                    ZipFiles(folderPath + filePath + "/", fileList[i], zipOutputStream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are rethrown unchecked, so the ZipFolder caller's catch handles them.
            throw new RuntimeException(e);
        }
    }
    public static byte[] readTemplateZipData(TemplateBean templateBean) {
        byte[] bytes;
        // Reads the home-id archive at the path TemplateFileUtils builds.
        File file = new File(TemplateFileUtils.getZbDataFilePathForHomeId());
        try {
            bytes = FileUtils.readFileToByteArray(file);
        } catch (IOException e) {
            e.printStackTrace();
            //没有文件的情况，返回0
            return new byte[]{0};
        }
        return bytes;
    }

    public static File getZbDataFile(String localId) {
        return new File(ZipFilePath(localId));
    }

    public static String getZbDateTemplateFileMD5(String localId){
        File file = new File(ZipFilePath(localId));
        String md5 = "";
        // The MD5 is lowercased, and an empty string is returned when HDLMD5Utils gives null.
        if (HDLMD5Utils.encodeMD5(file) != null) {
            md5 = HDLMD5Utils.encodeMD5(file).toLowerCase();
        }
        LogUtils.i("MD5:" + md5);
        return md5;
    }

    /**
     * Returns bare names, not paths, in listFiles order, which is unsorted; a missing folder gives
     * an empty list.
     */
    public static List<String> getFileDir(String dirPath){
        try {
            File[] files = new File(dirPath).listFiles();
            List<String> list = new ArrayList<>();
            if (files != null) {
                for (File file : files) {
                    list.add(file.getName());
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
