/*
 * Gathers shared helpers behind one lazily created instance: bitmap and byte conversion, dp and sp
 * pixel conversion, JSON field lookup, locale-aware date and time text, main-gateway lookup in the
 * current home, string padding, and short-lived in-memory records of gateway restore progress per
 * home. Every locale-dependent formatter decides its locale through getSystemLanguage, which goes
 * by country code. The restore records live in the instance's list, so every caller of getInstance
 * shares them, and they are gone when the process ends.
 */
package com.vallavel.debugtreasure.ui.personal.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLHomeDataManager;
import com.vallavel.sdk.link.core.bean.gateway.GatewayBean;
import com.vallavel.sdk.link.core.config.HDLLinkConfig;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CommonMethodLogic {

    public static final String LANGUAGE_CHINESE = "CHINESE";
    public static final String LANGUAGE_ENGLISH = "ENGLISH";

    /**
     * Holds at most one RecordMark per homeId, because addGatewayToRestoreData updates a matching
     * record instead of adding a second one.
     */
    private List<RecordMark> recordMarksList = new ArrayList<>();
    private static CommonMethodLogic sCommonMethodLogic = null;

    /**
     * The whole body runs inside a synchronized block. The first call creates the instance, and
     * later calls return that same object.
     */
    public static CommonMethodLogic getInstance() {
        synchronized (CommonMethodLogic.class) {
            if (sCommonMethodLogic == null) {
                synchronized (CommonMethodLogic.class) {
                    if (sCommonMethodLogic == null) {
                        sCommonMethodLogic = new CommonMethodLogic();
                    }
                }
            }
            return sCommonMethodLogic;
        }
    }


    int stateInt;

    public void startLoading() {

    }

    public void endLoading() {

    }


    //图片转换
    public Bitmap loadBitmap(String path) {//通过路径转化为图片
        // decodeFile returns null when the file is missing or cannot be decoded, so callers must
        // handle a null bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap;
    }

    public byte[] BitmapToBytes(Bitmap bitmap) {//转化为byte数组
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The bytes are the full PNG
        // encoding of the bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public Bitmap BytesToBitmap(byte[] btye) {//把byte转化为图片
        // Decodes the whole array and returns null when the bytes are not an image. A null array
        // throws at btye.length.
        return BitmapFactory.decodeByteArray(btye, 0, btye.length);
    }


    //像素转换
    public int dipToPixels(Context context, float px) {//dip与像素转换
        // Rounds up rather than to nearest. At density 2.0, 10.3 dp is 20.6 px and returns 21, so
        // a small positive size never becomes 0.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, context.getResources().getDisplayMetrics()));
    }

    public float pixelsToDip(Context context, float px) {//像素与dip转换
        // The inverse, without rounding: 30 px at density 1.5 gives 20.0 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public int spToPixels(Context context, float px) {//sp与像素转换
        // Same as dipToPixels except that the user's font scale is also applied, so a larger
        // system text size yields more pixels. The result is again rounded up.
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, px, context.getResources().getDisplayMetrics()));
    }

    public float pixelsToSp(Context context, float px) {//像素与sp转换
        // Divides by scaledDensity, which includes the font scale, so it undoes spToPixels apart
        // from that method's rounding.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }


    String firmwareVer = "";
    long firmwareSize = 0x00006800;


    //工具方法
    public String getKeyValue(String jsonStr, String key) {
        // Returns "" when either argument is empty, when the text is not valid JSON, or when the
        // key is absent. The empty-argument case never assigns value, and the other two end in the
        // swallowed exception.
        String value = "";
        try {
            if (!TextUtils.isEmpty(jsonStr) && !TextUtils.isEmpty(key)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                value = jsonObject.getString(key);
            }
        } catch (Exception e) {
        }

        return value + "";
    }

    public boolean isEmpty(String str) {//判断字符串是否为空
        return TextUtils.isEmpty(str);
    }

    public String getSystemLanguage(Context context) {//获取系统当前语言
        // Decides by country, not by language. Only CN and TW count as Chinese, so an English
        // locale in CN still returns LANGUAGE_CHINESE and a Chinese locale in HK returns
        // LANGUAGE_ENGLISH.
        String country = context.getResources().getConfiguration().locale.getCountry();
        if (country.equals("CN") || country.equals("TW")) {//判断当前语言是中文还是other
            return LANGUAGE_CHINESE;
        } else {
            return LANGUAGE_ENGLISH;
        }
    }


    //主网关的
    public GatewayBean findHomeMainGateway(GatewayBean gatewayBean) {
        //如果本身是主的，下面的可以不拿了，直接返回；如果是副的，下面就是获取主的一个条件
        if (gatewayBean.getMaster().equals("true")) {
            return gatewayBean;
        }

        // A gateway that is not the main one is matched to the main gateway with the same homeId,
        // searched only in the current home's gateway list. The method returns null when no such
        // gateway is found. The master flag is compared as the text "true".
        List<GatewayBean> gatewayBeanList = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();//网关列表
        for (GatewayBean mGatewayBean : gatewayBeanList) {//如果有这个网关，有这个家庭，就是主
            if (mGatewayBean.getHomeId().equals(gatewayBean.getHomeId()) && mGatewayBean.getMaster().equals("true"))
            {
                return mGatewayBean;
            }

        }
        return null;
    }


    //查找主网关
    public GatewayBean findLocalMainGateway() {
        // Returns the first gateway in the current home whose master flag is "true", or null if
        // there is none. With several, list order decides.
        List<GatewayBean> gatewayBeanList = HDLHomeDataManager.getInstance().getCurrentHome().getGatewayList();//网关列表
        for (GatewayBean mGatewayBean : gatewayBeanList) {
            if (mGatewayBean.getMaster().equals("true"))
            {
                return mGatewayBean;
            }

        }
        return null;
    }


    /**
     * Formats as yyyy/MM/dd in the default time zone. All fields are numeric, so the locale choice
     * does not change the text. Returns "" if formatting throws.
     */
    public String getDate(long time, Context context) {
        String timeStr = "";
        try {
            Locale tpLocale = Locale.CHINESE;
            boolean is_g = getInstance().getSystemLanguage(context).equals(LANGUAGE_ENGLISH);
            if (is_g) {
                tpLocale = Locale.ENGLISH;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", tpLocale);
            timeStr = simpleDateFormat.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }


    /**
     * English gives a short month name followed by the day and a space before the comma, as in
     * "Mar 5 , " then the four-digit year. Otherwise year, month and day are zero-padded, each
     * followed by its Chinese unit character.
     */
    public String getDateStr(long time, Context context) {
        Locale tpLocale = Locale.CHINESE;
        boolean is_g = getInstance().getSystemLanguage(context).equals(LANGUAGE_ENGLISH);
        String formatStr = "";
        if (is_g) {
            tpLocale = Locale.ENGLISH;
            formatStr = "MMM d , yyyy";
        } else {
            formatStr = "yyyy年MM月dd日";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr, tpLocale);
            return simpleDateFormat.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Uses the 24-hour clock, so an afternoon time reads as "13:05" and not as 1:05 PM.
     */
    public String getTime(long time, Context context) {
        String timeStr = "";
        try {
            Locale tpLocale = Locale.CHINESE;
            boolean is_g = getInstance().getSystemLanguage(context).equals(LANGUAGE_ENGLISH);
            if (is_g) {
                tpLocale = Locale.ENGLISH;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", tpLocale);
            timeStr = simpleDateFormat.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }


    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the week array must list Sunday
     * first. A Monday gives 2 - 1 = index 1. An array shorter than seven entries makes the lookup
     * throw, and the method then returns "".
     */
    public String getWeek(long timeMillis, Context context) {
        String week = "";
        try {
            String[] mWeekArr = context.getResources().getStringArray(R.array.week);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeMillis);
            week = mWeekArr[cal.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
        }
        return week;
    }


    /**
     * Holds one home's restore progress. time is the wall-clock millisecond of the last add or
     * update, and queryGatewayToRestoreData uses it to decide expiry.
     */
    public static class RecordMark {
        public long time;
        public String homeId;
        public String gatewayMac;
        public long backupFileId;
        public int progress;
        public int remain_time;
        public int type;
    }


    public RecordMark queryGatewayToRestoreData(String homeId) {
        for (RecordMark item : recordMarksList) {
            // A record counts only while it is younger than 60 000 ms. Stored at t, it is returned
            // at t + 59 999 but not at t + 60 000, and expired records are left in the list.
            if (item.homeId.equals(homeId) && (System.currentTimeMillis() - item.time) < (60 * 1000)) {
                return item;
            }

        }
        return null;
    }

    public void removeGatewayToRestoreData(String homeId) {
        for (RecordMark item : recordMarksList) {
            if (item.homeId.equals(homeId)) {
                // The loop breaks right after the remove, so iteration never continues over the
                // changed list. Only the first match is removed, and the add method allows no
                // second one.
                recordMarksList.remove(item);
                break;
            }
        }
    }

    public void addGatewayToRestoreData(String homeId, String gatewayMac, long backupFileID, int progress, int remain_time, int type) {
        boolean isAdd = false;
        for (RecordMark item : recordMarksList) {
            // The existing record for this home is overwritten in full and its time refreshed,
            // which restarts its 60-second window.
            if (item.homeId.equals(homeId)) {
                item.time = System.currentTimeMillis();
                item.gatewayMac = gatewayMac;
                item.backupFileId = backupFileID;
                item.progress = progress;
                item.remain_time = remain_time;
                item.type = type;
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            RecordMark recordMark = new RecordMark();
            recordMark.time = System.currentTimeMillis();
            recordMark.homeId = homeId;
            recordMark.gatewayMac = gatewayMac;
            recordMark.backupFileId = backupFileID;
            recordMark.progress = progress;
            recordMark.remain_time = remain_time;
            recordMark.type = type;
            recordMarksList.add(recordMark);
        }
    }


    /**
     * Appends padStr once per missing character, so a multi-character padStr overshoots:
     * PadRight("ab", 4, "xy") gives "abxyxy". When count is not above value's length, value is
     * returned unchanged.
     */
    public String PadRight(String value, int count, String padStr) {
        String mNewStr = value;
        if (count > value.length()) {
            StringBuilder appendStr = new StringBuilder();
            int limit = count - value.length();
            for (int i = 0; i < limit; i++) {
                appendStr.append(padStr);
            }
            mNewStr = value + appendStr;
        }

        return mNewStr;
    }


    /**
     * Counts the same way as PadRight but prefixes the padding, so PadLeft("7", 3, "0") gives
     * "007".
     */
    public String PadLeft(String value, int count, String padStr) {
        String mNewStr = value;
        if (count > value.length()) {
            StringBuilder appendStr = new StringBuilder();
            int limit = count - value.length();
            for (int i = 0; i < limit; i++) {
                appendStr.append(padStr);
            }
            mNewStr = appendStr + value;
        }
        return mNewStr;
    }

    public void setLocalSecret(String bleSecret) {
        // Nothing is kept in this class. The secret goes straight to the link config singleton.
        HDLLinkConfig.getInstance().setLocalSecret(bleSecret);
    }


    public void errorType(int errorType) {
    }


    public void TestMethod(){


    }
}
