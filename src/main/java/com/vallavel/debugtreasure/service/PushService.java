/*
 * Subclasses JCommonService from the JPush library, adding and overriding nothing.
 */
package com.vallavel.debugtreasure.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
