/*
 * Feeds a RecyclerView with active group-buy orders, showing each customer's avatar, name and
 * ordered quantity. For a non-empty list, getItemCount reports Integer.MAX_VALUE so the list can
 * scroll as an endless loop. onBindViewHolder maps each position back onto the real list with a
 * modulo. The adapter keeps the caller's list, so that list must not be emptied while the view
 * still binds positions, or the modulo would divide by zero.
 */
package com.hc360.nahuomall.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.GroupProductResp;

import java.util.List;

public class GroupingAdapter extends RecyclerView.Adapter<GroupingAdapter.GroupingViewHolder> {
    private final List<GroupProductResp.Active_order_list> items;

    private Context context;

    public GroupingAdapter(Context context,List<GroupProductResp.Active_order_list> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * With 3 orders, position 7 binds order 7 % 3 = 1, the second one.
     */
    @Override
    public void onBindViewHolder(GroupingViewHolder holder, int position) {
        // the list repeats endlessly, so wrap the position around its size
        GroupProductResp.Active_order_list value = items.get(position%items.size());
        String avatar = value.getOrder_goods__order_info__customer__portrait();
        // Glide loads the avatar from its address in the background and puts it into this row's
        // image view.
        Glide.with(context).load(avatar).into(holder.avatarView);
        holder.usernameView.setText(value.getOrder_goods__order_info__customer_name());
        // A quantity of 5 shows as "拼5件".
        holder.countView.setText("拼"+value.getOrder_goods__qty()+"件");
    }

    @Override
    public GroupingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grouping, parent, false);
        return new GroupingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0 rows, so onBindViewHolder is never called and never takes a
        // modulo by zero.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Finds the three child views once per inflated row, and they are reused each time the row is
     * bound again.
     */
    class GroupingViewHolder extends RecyclerView.ViewHolder {
        TextView usernameView;
        TextView countView;
        ImageView avatarView;
        public GroupingViewHolder(View itemView) {
            super(itemView);
            usernameView = itemView.findViewById(R.id.iv_item_grouping_username);
            countView=itemView.findViewById(R.id.iv_item_grouping_count);
            avatarView = itemView.findViewById(R.id.iv_item_grouping_avatar);
        }
    }
}
