/*
 * Shows a list of DescriptionItem paragraphs as a vertical run of text rows, binding each item's
 * description into the single TextView of the item_news_detail layout. The adapter keeps the
 * caller's list itself, not a copy, so that list must be non-null, and later changes reach the
 * screen only after the owner notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledex.onecricket.R;

import java.util.List;

import app.model.DescriptionItem;

/**
 * One row per paragraph of the article body.
 */
public class DetailsNewsAdapter extends RecyclerView.Adapter<DetailsNewsAdapter.ViewHolder> {
    public List<DescriptionItem> details;
    public Context context;

    public DetailsNewsAdapter(List<DescriptionItem> details, Context context) {
        this.details = details;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while passing
        // the parent still applies the layout's width and height params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.paragraph.setText(details.get(position).description);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView paragraph;

        public ViewHolder(View itemView) {
            super(itemView);
            paragraph = itemView.findViewById(R.id.newsParagraph);
        }
    }
}
