/*
 * Contract the base screens use to obtain their content view and bind it.
 */
package com.vallavel.debugtreasure.base;

import android.os.Bundle;

public interface IBaseView {

    //初始化view展示
    void onBindView(Bundle savedInstanceState);

    //初始化View对象
    Object getContentView();
}
