/*
 * Binds each device row of a room-grouped list. A show value of "1" draws the row as active, with
 * only the disable button. Any other value draws it greyed, with the status area and the enable
 * button. The two buttons set the value to "1" or "2" on the bean in the adapter's data and rebind
 * that row. Room headers and separators are chosen by comparing each row's room name with its
 * neighbours, so rows of the same room must sit next to each other.
 */
package com.vallavel.debugtreasure.ui.project.chooseDeviceToOnPro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vallavel.debugtreasure.R;
import com.vallavel.sdk.link.bean.LinkFunctionWithRoomBean;

public class ChooseDeviceToOnProAdapter extends BaseQuickAdapter<LinkFunctionWithRoomBean, BaseViewHolder> {
    public ChooseDeviceToOnProAdapter() {
        super(R.layout.item_choose_device_to_onpro);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LinkFunctionWithRoomBean linkFunctionBean) {
        TextView roomName = baseViewHolder.getView(R.id.content_tv);
        TextView spkTv = baseViewHolder.getView(R.id.spk_tv);
        TextView roomNameTv = baseViewHolder.getView(R.id.room_name_tv);
        LinearLayout emptyLy = baseViewHolder.getView(R.id.empty_ly);
        View lineView = baseViewHolder.getView(R.id.line_view);


        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.device_enable_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not captured at bind time, because
                // a recycled holder can later show another row; convert reads the changed bean on
                // the next bind.
                getData().get(baseViewHolder.getAdapterPosition()).setShow("1");
                notifyItemChanged(baseViewHolder.getAdapterPosition());
            }
        });

        baseViewHolder.getView(R.id.more_ly).findViewById(R.id.device_disable_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData().get(baseViewHolder.getAdapterPosition()).setShow("2");
                notifyItemChanged(baseViewHolder.getAdapterPosition());
            }
        });

        // Null, "2" or any other value than "1" takes the greyed branch.
        if ("1".equals(linkFunctionBean.getShow())) {
            //未被忽略
            baseViewHolder.getView(R.id.status_ly).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.device_enable_ll).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.device_disable_ll).setVisibility(View.VISIBLE);
            roomName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_90));
            spkTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_65));
        } else {
            baseViewHolder.getView(R.id.status_ly).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.device_enable_ll).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.more_ly).findViewById(R.id.device_disable_ll).setVisibility(View.GONE);
            roomName.setTextColor(ContextCompat.getColor(getContext(), R.color.black_40));
            spkTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_25));
        }

        int position = baseViewHolder.getAdapterPosition();

        if (position == 0) {
            //加分割线
            roomNameTv.setVisibility(View.VISIBLE);
            emptyLy.setVisibility(View.VISIBLE);


        } else {
            // The header shows only when the room name differs from the previous row's. For
            // example, with names A, A, B, row 0 shows a header, row 1 hides it and row 2 shows
            // it. Room names must not be null.
            if (getData().get(position).getRoomName().equals(getData().get(position - 1).getRoomName())) {
                //和上一个重复了
                roomNameTv.setVisibility(View.GONE);
                emptyLy.setVisibility(View.GONE);
            } else {
                //与上一个不重复，加分割线
                roomNameTv.setVisibility(View.VISIBLE);
                emptyLy.setVisibility(View.VISIBLE);
            }
        }

        // The line under a row is drawn only when the next row has the same room. The last row of
        // each room, and of the whole list, gets none.
        if (position == getData().size() - 1) {
            //最后一个，不加下划线
            lineView.setVisibility(View.GONE);

        } else {
            if (getData().get(position).getRoomName().equals(getData().get(position + 1).getRoomName())) {
                //和下一个重复了，加下划线
                lineView.setVisibility(View.VISIBLE);

            } else {
                //与下一个不重复，不加下划线
                lineView.setVisibility(View.GONE);
            }
        }


        // An empty name falls back to the default device name string.
        roomName.setText(linkFunctionBean.getName().equals("") ? getContext().getResources().getString(R.string.defaule_device_name) : linkFunctionBean.getName());
        spkTv.setText("SPK:" + linkFunctionBean.getSpk());
        roomNameTv.setText(linkFunctionBean.getRoomName());
    }
}
