/*
 * Binds ball-by-ball commentary to item_score_commentary rows, reusing PlayerInfo as a
 * three-string holder: playerId feeds the score view, name feeds the over view and role feeds the
 * text view. Renaming or reordering those fields breaks the display unless the code that fills
 * them changes too.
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

import app.model.sports.PlayerInfo;

/**
 * Commentary rows. LiveScoreFragment fills PlayerInfo with the ball's score, its over.ball and
 * the text, in that order.
 */
public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.ViewHolder> {
    public List<PlayerInfo> items;
    public Context context;

    public CommentaryAdapter(List<PlayerInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_commentary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: an item built as ("4", "12.3", "Driven through cover") shows 4 as the score,
        // 12.3 as the over and the sentence as the text.
        PlayerInfo item = items.get(position);
        holder.score.setText(item.playerId);
        holder.over.setText(item.name);
        holder.text.setText(item.role);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The declaration order here differs from the binding order; each view is matched by its
         * id, not by position.
         */
        public TextView over, score, text;

        public ViewHolder(View itemView) {
            super(itemView);
            over = itemView.findViewById(R.id.commentaryOver);
            score = itemView.findViewById(R.id.commentaryScore);
            text = itemView.findViewById(R.id.commentaryText);
        }
    }
}
