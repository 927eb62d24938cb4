/*
 * Lists the tables of one points page in a RecyclerView and opens the chosen table's standings.
 * Each bind writes a Ranking's name and rating into the row's two text views. It then attaches a
 * listener that starts PointTwoDtlsActivity with that Ranking's rank as "id", the adapter's page
 * url as "mUlr" and its name. The adapter keeps the list it was given and reads its size for the
 * row count.
 */
package com.elledex.onecricket.adapter.points;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledex.onecricket.R;
import com.elledex.onecricket.View.PointTwoDtlsActivity;

import java.util.List;

import app.model.ranking.Ranking;

/**
 * The tables of one points page. Each Ranking holds a table's id (rank), name and team count
 * (rating); a tap opens that table of the page url in PointTwoDtlsActivity.
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {
    public List<Ranking> items;
    public Context context;
    /**
     * The page url is the same for every row, and only the "id" extra tells the detail screen
     * which table to show.
     */
    public String url;

    public PointAdapter(List<Ranking> items, Context context, String url) {
        this.items = items;
        this.context = context;
        this.url = url;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_point_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is declared final so the anonymous listener can capture it.
        final Ranking item = items.get(position);
        holder.name.setText(item.name);
        holder.teams.setText(item.rating);

        // The listener is replaced on every bind, so a recycled row view opens the table it
        // currently shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PointTwoDtlsActivity.class);
                intent.putExtra("id", item.rank);
                intent.putExtra("mUlr", url);
                intent.putExtra("name", item.name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, teams;

        /**
         * Views are looked up once per holder rather than on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.pointTableName);
            teams = itemView.findViewById(R.id.pointTableTeams);
        }
    }
}
