/*
 * Lists scenes from the template manager's current item, loaded once at construction. Each row
 * shows the scene name and an icon picked from the scene's image code, with the edit icon hidden.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateSceneBean;

public class VTC_SceneListAdapter extends BaseQuickAdapter<TemplateSceneBean, BaseViewHolder> {

    public VTC_SceneListAdapter() {
        super(R.layout.adapter_scene_list_child);
        // Loaded once, so later changes to the manager's scene list are not picked up by this
        // call.
        setList(HDLTemplateManager.getInstance().getItem().getSceneList());
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateSceneBean sceneBean) {
        ImageView imageView = holder.getView(R.id.scene_iv);
        // A switch on a String throws a NullPointerException when the value is null, so getImage
        // must be non-null. Codes "0" to "13" map to ic_scene0 to ic_scene13.
        switch (sceneBean.getImage()) {
            case "0":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene0, imageView);
                break;
            case "1":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene1, imageView);
                break;
            case "2":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene2, imageView);
                break;
            case "3":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene3, imageView);
                break;
            case "4":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene4, imageView);
                break;
            case "5":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene5, imageView);
                break;
            case "6":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene6, imageView);
                break;
            case "7":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene7, imageView);
                break;
            case "8":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene8, imageView);
                break;
            case "9":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene9, imageView);
                break;
            case "10":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene10, imageView);
                break;
            case "11":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene11, imageView);
                break;
            case "12":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene12, imageView);
                break;
            case "13":
                GlideUtils.LoadImg(getContext(), R.drawable.ic_scene13, imageView);
                break;
            // Any other code loads nothing, so the ImageView is left as this bind found it.
            default:
                break;
        }
        holder.setText(R.id.name_tv, sceneBean.getName());
        holder.getView(R.id.scene_edit_iv).setVisibility(View.GONE);
    }

}
