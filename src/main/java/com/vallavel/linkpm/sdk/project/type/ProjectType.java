/*
 * Lists the four project kinds (home, hotel, building, real-estate rendering) as string constants
 * equal to their own names, for lint-checked String parameters and fields.
 */
package com.vallavel.linkpm.sdk.project.type;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * des:项目类型
 */
@StringDef({
        ProjectType.Home,
        ProjectType.Hotel,
        ProjectType.PublicBuilding,
        ProjectType.RealEstate,
})
@Retention(RetentionPolicy.SOURCE)
public @interface ProjectType {
    // One declaration holds all four constants, each implicitly public static final.
    String Home = "Home",//住宅
            Hotel = "Hotel",//酒店
            PublicBuilding = "PublicBuilding",//楼宇
            RealEstate = "RealEstate";//地产效果图
}
