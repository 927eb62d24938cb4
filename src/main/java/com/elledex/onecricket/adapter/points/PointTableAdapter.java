/*
 * Binds standings rows to a RecyclerView. Each PointItem's six text fields go one-to-one into the
 * six TextViews that the ViewHolder finds once when the row view is created. The adapter reads the
 * list it was given on every bind and count query, so that list's size decides how many rows
 * appear. Rows have no click handling and are display-only.
 */
package com.elledex.onecricket.adapter.points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledex.onecricket.R;
import com.elledex.onecricket.model.ranking.PointItem;

import java.util.List;

/**
 * Standings rows: team, P, W, L, Pts and NRR.
 */
public class PointTableAdapter extends RecyclerView.Adapter<PointTableAdapter.ViewHolder> {
    public List<PointItem> items;
    public Context context;

    public PointTableAdapter(List<PointItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_point_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Values are set exactly as stored; the net run rate, for example, appears with whatever
        // sign and decimals the reply gave.
        PointItem item = items.get(position);
        holder.team.setText(item.team);
        holder.played.setText(item.played);
        holder.won.setText(item.won);
        holder.lost.setText(item.lost);
        holder.points.setText(item.points);
        holder.netRunRate.setText(item.netRunRate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView team, played, won, lost, points, netRunRate;

        /**
         * Each id must exist in item_point_table, since a missing one would leave its field null
         * and the bind would fail.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            team = itemView.findViewById(R.id.pointTeam);
            played = itemView.findViewById(R.id.pointPlayed);
            won = itemView.findViewById(R.id.pointWon);
            lost = itemView.findViewById(R.id.pointLost);
            points = itemView.findViewById(R.id.pointPoints);
            netRunRate = itemView.findViewById(R.id.pointNrr);
        }
    }
}
