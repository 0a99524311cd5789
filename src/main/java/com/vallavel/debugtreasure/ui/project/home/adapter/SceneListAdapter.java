/*
 * Binds each LinkSceneBean to a row of adapter_scene_list_child, and BaseQuickAdapter calls
 * convert once per bound row. convert sets the row's icon from the scene image id of the bean's
 * first function, sets the delete icon's visibility from the bean's detail info, and writes the
 * bean's name into name_tv. Every branch sets each of these views, because recycled rows would
 * otherwise keep the previous bean's icon or visibility.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLUniMPSDKManager;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.sdk.link.bean.LinkSceneBean;

public class SceneListAdapter extends BaseQuickAdapter<LinkSceneBean, BaseViewHolder> {
    /**
     * Stores the given callback. The no-argument constructor below leaves the field null, so the
     * adapter can be built with or without one.
     */
    public SceneListAdapter(HDLUniMPSDKManager.IOnOtherUniMPEventCallBack IOnOtherUniMPEventCallBack) {
        super(R.layout.adapter_scene_list_child);
        this.IOnOtherUniMPEventCallBack = IOnOtherUniMPEventCallBack;
    }

    public SceneListAdapter() {
        super(R.layout.adapter_scene_list_child);
    }

    /**
     * Set only through the one-argument constructor; it stays null otherwise.
     */
    private HDLUniMPSDKManager.IOnOtherUniMPEventCallBack IOnOtherUniMPEventCallBack;

    @Override
    protected void convert(BaseViewHolder holder, LinkSceneBean item) {
        ImageView scene_iv = holder.getView(R.id.scene_iv);

        // The icon is loaded from the first function's scene image when it carries one; otherwise
        // ic_scene0 is shown.
        if (item.getDetailInfo() != null && item.getDetailInfo().getFunctions() != null && item.getDetailInfo().getFunctions().size() > 0 &&
                item.getDetailInfo().getFunctions().get(0).getSceneImage() !=null) {
            String s = item.getDetailInfo().getFunctions().get(0).getSceneImage().getId();
            // Ids "0" to "13" select the drawable with the same number, e.g. "7" loads ic_scene7.
            // Any other string, such as "14", falls to default and shows ic_scene0, the same icon
            // used when the bean lacks detail info, functions or a first-function scene image.
            switch (s) {
                case "0":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene0, scene_iv);
                    break;
                case "1":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene1, scene_iv);
                    break;
                case "2":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene2, scene_iv);
                    break;
                case "3":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene3, scene_iv);
                    break;
                case "4":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene4, scene_iv);
                    break;
                case "5":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene5, scene_iv);
                    break;
                case "6":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene6, scene_iv);
                    break;
                case "7":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene7, scene_iv);
                    break;
                case "8":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene8, scene_iv);
                    break;
                case "9":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene9, scene_iv);
                    break;
                case "10":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene10, scene_iv);
                    break;
                case "11":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene11, scene_iv);
                    break;
                case "12":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene12, scene_iv);
                    break;
                case "13":
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene13, scene_iv);
                    break;
                default:
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_scene0, scene_iv);
                    break;
            }
        } else {
            GlideUtils.LoadImg(getContext(), R.drawable.ic_scene0, scene_iv);
        }

        ImageView scene_delete_iv = holder.getView(R.id.scene_delete_iv);


        // The delete icon is visible only when detail info exists and its can_delete value is
        // exactly the string "false". A null detail info, a null can_delete or any other text
        // hides it with GONE, so it takes no room in the row.
        if (item.getDetailInfo() != null) {
            if ("false".equals(item.getDetailInfo().getCan_delete())) {
                scene_delete_iv.setVisibility(View.VISIBLE);
            } else {
                scene_delete_iv.setVisibility(View.GONE);
            }
        } else {
            scene_delete_iv.setVisibility(View.GONE);
        }

        // Set unconditionally, so a recycled row always shows the current bean's name.
        holder.setText(R.id.name_tv, item.getName());
    }
}
