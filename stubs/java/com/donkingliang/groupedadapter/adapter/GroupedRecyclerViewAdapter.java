// Stand-in for GroupedRecyclerViewAdapter, which no registry serves: only the members this app
// calls.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over groups. Each group is laid out as an optional header, its children
 * and an optional footer, in group order. Positions are worked out from the subclass's counts
 * every time they are needed, so the list always follows the subclass's current data.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int KIND_HEADER = 0;
    private static final int KIND_CHILD = 1;
    private static final int KIND_FOOTER = 2;

    protected Context mContext;

    private OnChildClickListener mOnChildClickListener;
    private OnChildLongClickListener mOnChildLongClickListener;

    /**
     * Adapter view type n stands for mViewTypes.get(n): {kind, the subclass's own view type}.
     */
    private final List<int[]> mViewTypes = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * The view type handed to getChildLayout for this child. All children share one type unless a
     * subclass says otherwise.
     */
    public int getChildViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            count += countGroupItems(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] item = locate(position);
        // Headers and footers always get their own type 0 in this stub, so getHeaderLayout and
        // getFooterLayout are always passed 0. The library instead passes them the header or
        // footer view type for the group, which a subclass can override.
        int ownType = item[0] == KIND_CHILD ? getChildViewType(item[1], item[2]) : 0;
        // RecyclerView gets an index into mViewTypes as the view type, assigned the first time
        // each kind and type pair appears. The library returns the subclass's view type itself, so
        // view type numbers differ from the library's.
        for (int i = 0; i < mViewTypes.size(); i++) {
            int[] type = mViewTypes.get(i);
            if (type[0] == item[0] && type[1] == ownType) {
                return i;
            }
        }
        mViewTypes.add(new int[]{item[0], ownType});
        return mViewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] type = mViewTypes.get(viewType);
        int layoutId;
        if (type[0] == KIND_HEADER) {
            layoutId = getHeaderLayout(type[1]);
        } else if (type[0] == KIND_FOOTER) {
            layoutId = getFooterLayout(type[1]);
        } else {
            layoutId = getChildLayout(type[1]);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final BaseViewHolder holder = (BaseViewHolder) viewHolder;
        int[] item = locate(position);
        if (item[0] == KIND_HEADER) {
            onBindHeaderViewHolder(holder, item[1]);
        } else if (item[0] == KIND_FOOTER) {
            onBindFooterViewHolder(holder, item[1]);
        } else {
            if (mOnChildClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int[] current = locateHolder(holder);
                        if (mOnChildClickListener != null && current != null) {
                            mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, current[1], current[2]);
                        }
                    }
                });
            }
            if (mOnChildLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int[] current = locateHolder(holder);
                        if (mOnChildLongClickListener != null && current != null) {
                            return mOnChildLongClickListener.onChildLongClick(GroupedRecyclerViewAdapter.this, holder, current[1], current[2]);
                        }
                        return false;
                    }
                });
            }
            onBindChildViewHolder(holder, item[1], item[2]);
        }
    }

    /**
     * Rebinds the whole list from the subclass's current data.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyChildChanged(int groupPosition, int childPosition) {
        int position = groupStart(groupPosition);
        if (position < 0) {
            return;
        }
        if (hasHeader(groupPosition)) {
            position++;
        }
        notifyItemChanged(position + childPosition);
    }

    public void notifyChildrenChanged(int groupPosition) {
        int position = groupStart(groupPosition);
        if (position < 0) {
            return;
        }
        if (hasHeader(groupPosition)) {
            position++;
        }
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeChanged(position, count);
        }
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public void setOnChildLongClickListener(OnChildLongClickListener listener) {
        mOnChildLongClickListener = listener;
    }

    private int countGroupItems(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    /**
     * Adapter position of the group's first item, or -1 if there is no such group.
     */
    private int groupStart(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount()) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += countGroupItems(i);
        }
        return position;
    }

    /**
     * {kind, group, child} of the item at this adapter position; child is -1 for headers and
     * footers.
     */
    private int[] locate(int position) {
        int start = 0;
        int groupCount = getGroupCount();
        for (int group = 0; group < groupCount; group++) {
            boolean header = hasHeader(group);
            int children = getChildrenCount(group);
            boolean footer = hasFooter(group);
            int offset = position - start;
            if (header) {
                if (offset == 0) {
                    return new int[]{KIND_HEADER, group, -1};
                }
                offset--;
            }
            if (offset < children) {
                return new int[]{KIND_CHILD, group, offset};
            }
            offset -= children;
            if (footer && offset == 0) {
                return new int[]{KIND_FOOTER, group, -1};
            }
            start += (header ? 1 : 0) + children + (footer ? 1 : 0);
        }
        throw new IndexOutOfBoundsException("position " + position + " is past the last group");
    }

    private int[] locateHolder(BaseViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
            return null;
        }
        int[] item = locate(position);
        return item[0] == KIND_CHILD ? item : null;
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public interface OnChildLongClickListener {
        boolean onChildLongClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
