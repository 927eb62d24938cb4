/*
 * Binds Ranking objects to item_ranking rows, copying rank, name and rating into three TextViews
 * that the ViewHolder looks up once when the row is created. It holds the caller's list by
 * reference, so rows added to that list before the adapter is attached are shown, which is how
 * RankingListFragment fills it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledex.onecricket.R;

import java.util.List;

import app.model.ranking.Ranking;

/**
 * One row per ranking: rank, name and rating.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    public List<Ranking> rankings;

    public RankingAdapter(List<Ranking> rankings) {
        this.rankings = rankings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context because this adapter is given no Context of
        // its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Ranking ranking = rankings.get(position);
        holder.rank.setText(ranking.rank);
        holder.name.setText(ranking.name);
        holder.rating.setText(ranking.rating);
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rank, name, rating;

        public ViewHolder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.tvRank);
            name = itemView.findViewById(R.id.tvName);
            rating = itemView.findViewById(R.id.tvRating);
        }
    }
}
