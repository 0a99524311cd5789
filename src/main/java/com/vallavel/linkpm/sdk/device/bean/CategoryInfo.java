/*
 * One node of the product category tree, with its sub-categories nested in children, so a whole
 * tree deserializes from one nested structure. String getters turn null into an empty string.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 品类数据
 */
public class CategoryInfo implements Serializable {

    //品类icon
    private String categoryIcon;
    //品类ID
    private String categoryId;
    //品类code
    private String categoryCode;
    //品类名称
    private String categoryName;
    //品类类型 0=父品类 1=子品类
    private String categoryType;
    //子品列表
    private List<CategoryInfo> children = new ArrayList<>();

    public String getCategoryIcon() {
        return categoryIcon == null ? "" : categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode == null ? "" : categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Compare as strings: the getter yields the text value, or "" when the type is absent.
     */
    public String getCategoryType() {
        return categoryType == null ? "" : categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Unlike the list getters in the other beans, this one stores the new list back, so items
     * added to the returned list after setChildren(null) are kept.
     */
    public List<CategoryInfo> getChildren() {
        if (children == null) children = new ArrayList<>();
        return children;
    }

    public void setChildren(List<CategoryInfo> children) {
        this.children = children;
    }
}
