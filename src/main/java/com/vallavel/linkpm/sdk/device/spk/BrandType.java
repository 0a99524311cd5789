/*
 * Integer brand codes; SPK.Get3tySpk matches its argument against Tuya, Megahealth and All3tyBrand
 * to pick third-party SPK strings.
 */
package com.vallavel.linkpm.sdk.device.spk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BrandType {
    int All = 0;            //所有品牌
    int Hdl = 1;            //默认品牌
    int Tuya = 2;           //涂鸦
    int Megahealth = 3;     //美好
    int All3tyBrand = 99;   //所有第三方品牌
}
