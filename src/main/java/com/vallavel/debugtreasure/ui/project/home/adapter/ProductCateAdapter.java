/*
 * Lists products with their name, model and image in the adapter_product_cate_item layout, hiding
 * the divider under the last row.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.linkpm.sdk.device.bean.ProductInfo;

public class ProductCateAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {


    public ProductCateAdapter() {
        super(R.layout.adapter_product_cate_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfo product) {

        holder.setText(R.id.tv_name,product.getProductName());
        holder.setText(R.id.tv_spk,product.getProductModel());
        GlideUtils.LoadDeviceImg(getContext(),product.getImageUrl(),holder.getView(R.id.iv_url));
        // The divider is shown unless this holder is at the last index; for three products, rows 0
        // and 1 show it and row 2 hides it.
        holder.setVisible(R.id.line,holder.getAdapterPosition()!=getData().size()-1);
    }
}
