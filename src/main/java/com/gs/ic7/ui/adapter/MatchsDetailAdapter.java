/*
 * Shows a list of collapsible sections with one row per map key. Each row gets its title and a
 * DetailMatchView filled from that key's MatchDetailEntity array together with the shared title
 * and subtitle. Open or closed state is kept in a SparseBooleanArray by position, so it survives
 * rebinding. setData must run before any bind, because it creates that array.
 */
package com.gs.ic7.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.R;
import com.gs.ic7.network.entity.MatchDetailEntity;
import com.gs.ic7.widget.DetailMatchView;

import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MatchsDetailAdapter extends RecyclerView.Adapter<MatchsDetailAdapter.MyViewHolder> {
    public Map<String, MatchDetailEntity[]> details;
    public Context context;
    /**
     * Indexed by adapter position, and true marks a section drawn with the indicator at 180
     * degrees. It is rebuilt on every setData.
     */
    private SparseBooleanArray expandedStates;
    private String title;
    private String subtitle;

    public MatchsDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Keys are read in keySet order on each bind, so setData's positions and the bound
        // positions match only if the map's iteration order is stable.
        String[] titles = details.keySet().toArray(new String[0]);
        holder.titleView.setText(titles[position]);
        // Passes the adapter-wide title and subtitle together with this section's key.
        holder.detailView.setData(details.get(titles[position]), title, titles[position], subtitle);
        //设置展开view的状态
        if (expandedStates.get(position)) {
            holder.expandLayout.f(false);
            //设置方向
            holder.indicator.setRotation(180f);
        } else {
            holder.indicator.setRotation(0f);
            holder.expandLayout.d(false);
        }

        // The tap branches on g(). The branch that turns the indicator to 180 degrees records true
        // and the other records false, so the next bind of this position restores the same state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = false;
                //折叠或者展开
                if (holder.expandLayout.g()) {
                    holder.expandLayout.d(false);
                    holder.indicator.setRotation(0f);
                } else {
                    holder.expandLayout.f(false);
                    //设置方向
                    holder.indicator.setRotation(180f);
                    expanded = true;
                }
                expandedStates.put(position, expanded);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_match_detail, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    public void setData(Map<String, MatchDetailEntity[]> details, String title, String subtitle) {
        this.details = details;
        this.title = title;
        this.subtitle = subtitle;

        // Starts a fresh state map. The first five sections start open and the rest closed, so
        // with seven entries, positions 0-4 are true and 5-6 are false.
        expandedStates = new SparseBooleanArray();
        for (int i = 0; i < details.size(); i++) {
            expandedStates.put(i, i < 5);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData runs, so no bind can read the null details or expandedStates.
        return details == null ? 0 : details.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public DetailMatchView detailView;
        public ExpandableLayout expandLayout;
        public ImageView indicator;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            expandLayout = itemView.findViewById(R.id.expand);
            detailView = itemView.findViewById(R.id.detail);
            titleView = itemView.findViewById(R.id.tv_detail_title);
            indicator = itemView.findViewById(R.id.iv_expand_indicatior);
        }
    }
}
