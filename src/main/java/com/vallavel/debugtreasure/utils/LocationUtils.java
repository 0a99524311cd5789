package com.vallavel.debugtreasure.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.vallavel.debugtreasure.ui.project.bean.NationBean;
import com.vallavel.linkpm.sdk.utils.HDLFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Countries with their provinces and cities for the project address picker, read once at start
 * from the bundled asset LocationCN.json or LocationEN.json (by the app's language).
 */
public class LocationUtils {
    private static List<NationBean> nationBeans = new ArrayList<>();

    public static void getLocationInfo(Context context) {
        String fileName = isZh(context) ? "LocationCN.json" : "LocationEN.json";
        List<NationBean> list = JSON.parseArray(HDLFileUtils.getJson(fileName, context), NationBean.class);
        if (list != null) {
            nationBeans = list;
        }
    }

    public static List<NationBean> getNationBeans() {
        return nationBeans;
    }

    /**
     * Whether the app's resources are in Chinese.
     */
    public static boolean isZh(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }
}
