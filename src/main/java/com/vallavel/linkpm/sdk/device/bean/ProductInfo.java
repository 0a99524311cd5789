/*
 * Carries one product entry (image URL, name and model), the element type returned by the
 * controller's two product list requests. Each getter returns an empty string in place of null,
 * and the class is Serializable.
 */
package com.vallavel.linkpm.sdk.device.bean;

import java.io.Serializable;

public class ProductInfo implements Serializable {
    private String imageUrl;
    private String productName;
    private String productModel;

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductModel() {
        return productModel == null ? "" : productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }
}
