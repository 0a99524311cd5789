/*
 * Lists logic entries taken from the template manager's current item. Each row shows the entry's
 * name, up to two condition icons and up to two action icons. The icons come from the distinct
 * input condition types and output target types, in the order each first appears. Tapping a row
 * passes its adapter position to the LogicListener given at construction, and the caller turns
 * that position into an edit.
 */
package com.vallavel.debugtreasure.ui.Template.ViewConfig.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.manager.HDLTemplateManager;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.linkpm.sdk.template.bean.TemplateLogicBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class VTC_LogicListAdapter extends BaseQuickAdapter<TemplateLogicBean, BaseViewHolder> {

    /**
     * Called directly on every row tap, so it must be non-null if rows can be clicked.
     */
    private LogicListener mLogicListener;

    public VTC_LogicListAdapter(LogicListener logicListener) {
        super(R.layout.adapter_template_logic_list_child);
        // The list is loaded once, when the adapter is built, from the manager's current item.
        setList(HDLTemplateManager.getInstance().getItem().getLogicList());
        mLogicListener = logicListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TemplateLogicBean logicBean) {
        baseViewHolder.setText(R.id.logic_name_tv, logicBean.getName());
        ImageView condition1ImageView = baseViewHolder.getView(R.id.condition1_iv);
        ImageView condition2ImageView = baseViewHolder.getView(R.id.condition2_iv);
        ImageView action1ImageView = baseViewHolder.getView(R.id.action1_iv);
        ImageView action2ImageView = baseViewHolder.getView(R.id.action2_iv);

        // Gathers every input condition type and every output target type, keeping the order of
        // the bean's lists.
        List<String> conditionType = new ArrayList<>();
        List<String> outputType = new ArrayList<>();
        for(int index = 0; index<logicBean.getInput().size(); index++) {
            conditionType.add(logicBean.getInput().get(index).getCondition_type());
        }
        for(int index = 0; index<logicBean.getOutput().size(); index++) {
            outputType.add(logicBean.getOutput().get(index).getTarget_type());
        }
        // LinkedHashSet drops repeats but keeps first-seen order, e.g. inputs "3","1","3" become
        // "3","1", so slot 1 shows the function icon and slot 2 the time icon.
        LinkedHashSet<String> linkedHashSetconditionType = new LinkedHashSet<>(conditionType);
        ArrayList<String> listconditionType = new ArrayList<String>(linkedHashSetconditionType);

        LinkedHashSet<String> linkedHashSetoutputType = new LinkedHashSet<>(outputType);
        ArrayList<String> listoutputType  = new ArrayList<String>(linkedHashSetoutputType);
        // Only the first two distinct types are drawn, and any further types are ignored. A
        // condition code not matched below falls back to the function icon.
        for (int i = 0; i<listconditionType.size(); i++) {
            if (i==0) {
                if ("1".equals(listconditionType.get(i))) { //时间
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition1ImageView);
                } else if ("2".equals(listconditionType.get(i))) { //场景
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition1ImageView);
                } else if ("3".equals(listconditionType.get(i))) { //功能
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition1ImageView);
                } else if ("6".equals(listconditionType.get(i))) { //天气
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_weahter, condition1ImageView);
                } else if ("7".equals(listconditionType.get(i))) { //逻辑
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_logic, condition1ImageView);
                }
                else {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition1ImageView);
                }
            } else if (i==1){
                if ("1".equals(listconditionType.get(i))) { //时间
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition2ImageView);
                } else if ("2".equals(listconditionType.get(i))) { //场景
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition2ImageView);
                } else if ("3".equals(listconditionType.get(i))) { //功能
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition2ImageView);
                } else if ("6".equals(listconditionType.get(i))) { //天气
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_weahter, condition2ImageView);
                } else if ("7".equals(listconditionType.get(i))) { //逻辑
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_logic, condition2ImageView);
                }
                else {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition2ImageView);
                }
            }
        }
        // Two or more distinct condition types show both slots. One or none shows only slot 1.
        if (listconditionType.size()>=2) {
            baseViewHolder.getView(R.id.condition1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.condition2_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.condition1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.condition2_iv).setVisibility(View.GONE);
        }

        // Only target types "1" and "2" set an image. Any other value leaves the slot blank.
        action1ImageView.setImageDrawable(null);
        action2ImageView.setImageDrawable(null);
        // Runs like the condition loop: the first two distinct target types fill action slots 1
        // and 2.
        for (int i = 0; i<listoutputType.size(); i++) {
            if (i==0) {
                if ("1".equals(listoutputType.get(i))) { //功能
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_function, action1ImageView);
                } else if ("2".equals(listoutputType.get(i))) { //场景
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_scene, action1ImageView);
                }
            } else if (i==1) {
                if ("1".equals(listoutputType.get(i))) { //功能
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_function, action2ImageView);
                } else if ("2".equals(listoutputType.get(i))) { //场景
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_scene, action2ImageView);
                }
            }
        }
        // Action slot visibility follows the same rule as the conditions: slot 2 appears only with
        // at least two distinct target types.
        if (listoutputType.size()>=2) {
            baseViewHolder.getView(R.id.action1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.action2_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.action1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.action2_iv).setVisibility(View.GONE);
        }

        // The listener is replaced on every bind. The position is read at tap time, so it reflects
        // the row's current place and can be RecyclerView.NO_POSITION (-1) while a layout update
        // is pending.
        baseViewHolder.getView(R.id.root_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogicListener.editLogic(baseViewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Receives the index of the tapped row in this adapter's list.
     */
    public interface LogicListener {
        void editLogic(int logicBeanIndex);
    }
}
