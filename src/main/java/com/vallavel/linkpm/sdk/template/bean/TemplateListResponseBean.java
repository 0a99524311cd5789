package com.vallavel.linkpm.sdk.template.bean;

import com.vallavel.linkpm.sdk.core.bean.PageInfoListBean;

/**
 * One page of the cloud's template list.
 */
public class TemplateListResponseBean extends PageInfoListBean<TemplateBean> {
}
