/*
 * Shows the recent-balls strip, binding each TeamName's teamName string into the single TextView
 * of an item_score_recent cell. Cells appear in list order, and the adapter holds the caller's
 * list, so the owner decides order and length and must notify the adapter after changing it.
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

import app.model.sports.TeamName;

/**
 * Recent balls strip: one cell per ball, its text kept in TeamName.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {
    public List<TeamName> items;
    public Context context;

    public RecentAdapter(List<TeamName> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_recent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No formatting is applied; whatever text the owner stored is shown as is.
        holder.ball.setText(items.get(position).teamName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ball;

        public ViewHolder(View itemView) {
            super(itemView);
            ball = itemView.findViewById(R.id.recentBall);
        }
    }
}
