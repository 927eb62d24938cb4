/*
 * Binds the BatsmanItem rows of a batting scorecard to item_score_batsman, one TextView per
 * column. Each field is copied as stored, so the formatting of runs, balls, boundaries and strike
 * rate is up to whoever builds the items; the adapter does no arithmetic. The list is the caller's
 * own and must be non-null.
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

import app.model.sports.BatsmanItem;

/**
 * Batting rows: name, R, B, 4s, 6s and SR.
 */
public class BatsmanAdapter extends RecyclerView.Adapter<BatsmanAdapter.ViewHolder> {
    public List<BatsmanItem> items;
    public Context context;

    public BatsmanAdapter(List<BatsmanItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_batsman, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All six views are set on every bind, so a recycled row shows none of the previous
        // batsman's figures.
        BatsmanItem item = items.get(position);
        holder.name.setText(item.batsman);
        holder.runs.setText(item.runs);
        holder.balls.setText(item.balls);
        holder.fours.setText(item.fours);
        holder.sixes.setText(item.sixes);
        holder.strikeRate.setText(item.strikeRate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, runs, balls, fours, sixes, strikeRate;

        /**
         * The views are looked up once per row here rather than on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.batsmanName);
            runs = itemView.findViewById(R.id.batsmanRuns);
            balls = itemView.findViewById(R.id.batsmanBalls);
            fours = itemView.findViewById(R.id.batsmanFours);
            sixes = itemView.findViewById(R.id.batsmanSixes);
            strikeRate = itemView.findViewById(R.id.batsmanStrikeRate);
        }
    }
}
