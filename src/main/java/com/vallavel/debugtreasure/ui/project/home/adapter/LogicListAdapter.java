/*
 * Renders each rule (LinkLogicBean) as a row with its name, a text summary of its repeat cycle, up
 * to two condition icons, up to two action icons and an enable toggle icon. convert reads the
 * rule's detail info, builds the cycle text from the cycle type and its values, drops repeated
 * condition and action types while keeping first-seen order, and maps the first two of each to
 * drawables. Taps on the toggle, the delete entry and the row itself go to the LogicListener given
 * at construction, with the holder's current adapter position.
 */
package com.vallavel.debugtreasure.ui.project.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.utils.GlideUtils;
import com.vallavel.sdk.link.bean.LinkLogicBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class LogicListAdapter extends BaseQuickAdapter<LinkLogicBean, BaseViewHolder> {


    /**
     * Set once in the constructor and called with no null check in the click handlers, so a
     * non-null listener is required.
     */
    private LogicListener mLogicListener;

    public LogicListAdapter(LogicListener logicListener) {
        super(R.layout.adapter_logic_list_child);
        mLogicListener = logicListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, LinkLogicBean linkLogicBean) {
        baseViewHolder.setText(R.id.logic_name_tv, linkLogicBean.getName());
        ImageView condition1Iv = baseViewHolder.getView(R.id.condition1_iv);
        ImageView condition2Iv = baseViewHolder.getView(R.id.condition2_iv);
        ImageView action1Iv = baseViewHolder.getView(R.id.action1_iv);
        ImageView action2Iv = baseViewHolder.getView(R.id.action2_iv);
        ImageView enableIv = baseViewHolder.getView(R.id.enable_status_iv);
        // Holders are recycled, so the cycle text and these icons are reset first; otherwise a
        // rule lacking those values would show the previous rule's text or icons.
        baseViewHolder.setText(R.id.logic_cycle_tv, "");
        condition1Iv.setImageDrawable(null);
        action1Iv.setImageDrawable(null);
        action2Iv.setImageDrawable(null);

        // Both lists stay empty when the rule has no detail info. In that case only the name, the
        // cleared cycle text and icons, the first icons' visibility and the enable state are set.
        List<String> conditionTypes = new ArrayList<>();
        List<String> actionTypes = new ArrayList<>();
        if (linkLogicBean.getDetailInfo() != null) {
            // One type is collected per input and per output in list order, repeats included;
            // repeats are removed after the cycle text is set.
            for (int i = 0; i < linkLogicBean.getDetailInfo().getInput().size(); i++) {
                conditionTypes.add(linkLogicBean.getDetailInfo().getInput().get(i).getCondition_type());
            }
            for (int i = 0; i < linkLogicBean.getDetailInfo().getOutput().size(); i++) {
                actionTypes.add(linkLogicBean.getDetailInfo().getOutput().get(i).getTarget_type());
            }
            // Cycle text is set only for the types handled below. For a null cycle or any other
            // type, logic_cycle_tv stays empty.
            if(linkLogicBean.getDetailInfo().getCycle()!=null) {
                if ("always".equals(linkLogicBean.getDetailInfo().getCycle().getType())) {
                    baseViewHolder.setText(R.id.logic_cycle_tv, getContext().getResources().getString(R.string.logic_cycle_always));
                } else if ("once".equals(linkLogicBean.getDetailInfo().getCycle().getType())) {
                    baseViewHolder.setText(R.id.logic_cycle_tv, getContext().getResources().getString(R.string.logic_cycle_once));
                } else if ("day".equals(linkLogicBean.getDetailInfo().getCycle().getType())) {
                    baseViewHolder.setText(R.id.logic_cycle_tv, getContext().getResources().getString(R.string.logic_cycle_day));
                } else if ("mon".equals(linkLogicBean.getDetailInfo().getCycle().getType())) {
                    // For a monthly cycle each value gets the logic_cycle_mon_desc suffix, and
                    // values after the first are preceded by the separator. For values "1" and
                    // "15" the text is logic_cycle_mon + "(" + "1"+suffix + separator +
                    // "15"+suffix + ")"; an empty value list leaves empty parentheses after the
                    // label.
                    String dayList = "";
                    for (int i = 0; i < linkLogicBean.getDetailInfo().getCycle().getValue().size(); i++) {
                        if ("".equals(dayList)) {
                            dayList = linkLogicBean.getDetailInfo().getCycle().getValue().get(i) + getContext().getResources().getString(R.string.logic_cycle_mon_desc);
                        } else {
                            dayList=dayList+ "、 " + linkLogicBean.getDetailInfo().getCycle().getValue().get(i) + getContext().getResources().getString(R.string.logic_cycle_mon_desc);
                        }
                    }
                    baseViewHolder.setText(R.id.logic_cycle_tv, getContext().getResources().getString(R.string.logic_cycle_mon) + "(" + dayList + ")");
                } else if ("week".equals(linkLogicBean.getDetailInfo().getCycle().getType())) {
                    // Each value "0" through "6" maps to the matching logic_cycle_week string,
                    // joined with the separator; any other value adds nothing. For values "1","3"
                    // the text is logic_cycle_week + "(" + week1 + separator + week3 + ")".
                    String weekList = "";
                    for (int i = 0; i < linkLogicBean.getDetailInfo().getCycle().getValue().size(); i++) {
                        if ("0".equals(linkLogicBean.getDetailInfo().getCycle().getValue().get(i))) {
                            if ("".equals(weekList)) {
                                weekList = getContext().getResources().getString(R.string.logic_cycle_week0);
                            } else {
                                weekList += "、 " + getContext().getResources().getString(R.string.logic_cycle_week0);
                            }
                        } else if ("1".equals(linkLogicBean.getDetailInfo().getCycle().getValue().get(i))) {
                            if ("".equals(weekList)) {
                                weekList = getContext().getResources().getString(R.string.logic_cycle_week1);
                            } else {
                                weekList += "、 " + getContext().getResources().getString(R.string.logic_cycle_week1);
                            }
                        } else if ("2".equals(linkLogicBean.getDetailInfo().getCycle().getValue().get(i))) {
                            if ("".equals(weekList)) {
                                weekList = getContext().getResources().getString(R.string.logic_cycle_week2);
                            } else {
                                weekList += "、 " + getContext().getResources().getString(R.string.logic_cycle_week2);
                            }
                        } else if ("3".equals(linkLogicBean.getDetailInfo().getCycle().getValue().get(i))) {
                            if ("".equals(weekList)) {
                                weekList = getContext().getResources().getString(R.string.logic_cycle_week3);
                            } else {
                                weekList += "、 " + getContext().getResources().getString(R.string.logic_cycle_week3);
                            }
                        } else if ("4".equals(linkLogicBean.getDetailInfo().getCycle().getValue().get(i))) {
                            if ("".equals(weekList)) {
                                weekList = getContext().getResources().getString(R.string.logic_cycle_week4);
                            } else {
                                weekList += "、 " + getContext().getResources().getString(R.string.logic_cycle_week4);
                            }
                        } else if ("5".equals(linkLogicBean.getDetailInfo().getCycle().getValue().get(i))) {
                            if ("".equals(weekList)) {
                                weekList = getContext().getResources().getString(R.string.logic_cycle_week5);
                            } else {
                                weekList += "、 " + getContext().getResources().getString(R.string.logic_cycle_week5);
                            }
                        } else if ("6".equals(linkLogicBean.getDetailInfo().getCycle().getValue().get(i))) {
                            if ("".equals(weekList)) {
                                weekList = getContext().getResources().getString(R.string.logic_cycle_week6);
                            } else {
                                weekList += "、 " + getContext().getResources().getString(R.string.logic_cycle_week6);
                            }
                        }
                    }
                    baseViewHolder.setText(R.id.logic_cycle_tv, getContext().getResources().getString(R.string.logic_cycle_week) + "(" + weekList + ")");
                } else if ("year".equals(linkLogicBean.getDetailInfo().getCycle().getType())) {
                    // Yearly values are joined unchanged with the separator and get no suffix.
                    String yearList = "";
                    for (int i = 0; i < linkLogicBean.getDetailInfo().getCycle().getValue().size(); i++) {
                        if ("".equals(yearList)) {
                            yearList = linkLogicBean.getDetailInfo().getCycle().getValue().get(i);
                        } else {
                            yearList+= "、 " + linkLogicBean.getDetailInfo().getCycle().getValue().get(i);
                        }
                    }
                    baseViewHolder.setText(R.id.logic_cycle_tv, getContext().getResources().getString(R.string.logic_cycle_year) + "(" + yearList + ")");
                } else if ("date_to_date".equals(linkLogicBean.getDetailInfo().getCycle().getType())) {
                    // Only the first value of a date range is shown; further values are ignored,
                    // and an empty value list gives empty parentheses.
                    baseViewHolder.setText(R.id.logic_cycle_tv, getContext().getResources().getString(R.string.logic_cycle_date_to_date) + "(" + (linkLogicBean.getDetailInfo().getCycle().getValue().size() > 0 ? linkLogicBean.getDetailInfo().getCycle().getValue().get(0) : "") + ")");
                }
            }
        }


        // LinkedHashSet removes repeated types while keeping first-seen order. For condition types
        // "3","6","3","1", cList becomes "3","6","1"; only the first two entries get icons and the
        // third is ignored.
        LinkedHashSet<String> cSet = new LinkedHashSet<>(conditionTypes);
        ArrayList<String> cList = new ArrayList<>(cSet);

        LinkedHashSet<String> aSet = new LinkedHashSet<>(actionTypes);
        ArrayList<String> aList = new ArrayList<>(aSet);

        // Index 0 fills condition1Iv and index 1 fills condition2Iv. Types "1" and "2" both load
        // ic_logic_condition_time, and any type not listed loads ic_logic_condition_function, the
        // same as "3".
        for (int i = 0; i < cList.size(); i++) {
            if(i==0) {
                if ("1".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition1Iv);
                } else if ("2".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition1Iv);
                } else if ("3".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition1Iv);
                } else if ("6".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_weahter, condition1Iv);
                } else if ("7".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_logic, condition1Iv);
                } else {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition1Iv);
                }
            }else if(i==1){
                if ("1".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition2Iv);
                } else if ("2".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_time, condition2Iv);
                } else if ("3".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition2Iv);
                } else if ("6".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_weahter, condition2Iv);
                } else if ("7".equals(cList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_logic, condition2Iv);
                } else {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_condition_function, condition2Iv);
                }
            }
        }

        // With one or no distinct condition type only condition1Iv stays visible; with none it is
        // shown empty, since it was cleared above.
        if (cList.size() >= 2) {
            baseViewHolder.getView(R.id.condition1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.condition2_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.condition1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.condition2_iv).setVisibility(View.GONE);
        }

        // Only action types "1" and "2" load a drawable; any other type loads nothing, so its slot
        // keeps the empty drawable set at the start of convert.
        for (int i = 0; i < aList.size(); i++) {
            if(i==0) {
                if ("1".equals(aList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_function, action1Iv);
                } else if ("2".equals(aList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_scene, action1Iv);
                }
            }else if(i==1){
                if ("1".equals(aList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_function, action2Iv);
                } else if ("2".equals(aList.get(i))) {
                    GlideUtils.LoadImg(getContext(), R.drawable.ic_logic_action_scene, action2Iv);
                }
            }
        }
        // Same visibility rule as the conditions: a second icon only when there are at least two
        // distinct action types.
        if (aList.size() >= 2) {
            baseViewHolder.getView(R.id.action1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.action2_iv).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.action1_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.action2_iv).setVisibility(View.GONE);
        }

        // Only the exact string "true" shows ic_open; null, "false" or any other value shows
        // ic_close.
        if ("true".equals(linkLogicBean.getEnable())) {
            GlideUtils.LoadImg(getContext(), R.drawable.ic_open, enableIv);
        } else {
            GlideUtils.LoadImg(getContext(), R.drawable.ic_close, enableIv);
        }
        // Listeners are reassigned on every bind, replacing those of the previous item.
        // getAdapterPosition() is read at click time, so it follows moves after binding, and it
        // can be RecyclerView.NO_POSITION (-1) while the holder is being removed.
        enableIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogicListener.enableLogic(baseViewHolder.getAdapterPosition());
            }
        });
        // delete_logic_ll is looked up inside more_ly, so it has to be a descendant of that view
        // or findViewById returns null.
        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.delete_logic_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogicListener.deleteLogic(baseViewHolder.getAdapterPosition());
            }
        });

        // A tap on the row root asks the listener to edit the rule at the current position.
        baseViewHolder.getView(R.id.root_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogicListener.editLogic(baseViewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Each callback gets only a position into this adapter's data, so an implementation reads the
     * rule from the adapter's list itself.
     */
    public interface LogicListener {

        void enableLogic(int position);

        void deleteLogic(int position);

        void editLogic(int position);
    }

}
