/*
 * Binds bowling figures to item_score_bowler rows, reusing MatchInfo as a six-field holder rather
 * than a bowling type. The field names do not describe their contents, so the mapping in
 * onBindViewHolder is the only link between a MatchInfo field and its column, and changing either
 * side means changing the other.
 */
package app.adapters.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledex.onecricket.R;

import java.util.List;

import app.model.sports.MatchInfo;

/**
 * Bowling rows. LiveScoreFragment fills MatchInfo's six fields with name, O, M, R, W and Econ in
 * that order.
 */
public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.ViewHolder> {
    public List<MatchInfo> items;
    public Context context;

    public BowlerAdapter(List<MatchInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_bowler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: an item filled as (name, 4, 0, 28, 2, 7.00) shows 4 under overs, 0 under
        // maidens, 28 under runs, 2 under wickets and 7.00 under economy.
        MatchInfo item = items.get(position);
        holder.name.setText(item.matchId);
        holder.overs.setText(item.title);
        holder.maidens.setText(item.series);
        holder.runs.setText(item.venue);
        holder.wickets.setText(item.status);
        holder.economy.setText(item.date);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, overs, maidens, runs, wickets, economy;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.bowlerName);
            overs = itemView.findViewById(R.id.bowlerOvers);
            maidens = itemView.findViewById(R.id.bowlerMaidens);
            runs = itemView.findViewById(R.id.bowlerRuns);
            wickets = itemView.findViewById(R.id.bowlerWickets);
            economy = itemView.findViewById(R.id.bowlerEconomy);
        }
    }
}
