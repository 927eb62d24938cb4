/*
 * Binds RecordItem objects to item_record rows: the name goes to one TextView and stat1 to stat4
 * go to four more in the same order, so the meaning of each column comes from whoever fills the
 * items. The list is the caller's own, and RecordsListener fills it before creating this adapter
 * with the activity as context.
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

import app.model.RecordItem;

/**
 * One row per record: the name and its four stats.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ViewHolder> {
    public List<RecordItem> items;
    public Context context;

    public RecordsAdapter(List<RecordItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is read once and all five fields are set, so a recycled row never keeps text
        // from its previous item.
        RecordItem item = items.get(position);
        holder.name.setText(item.name);
        holder.stat1.setText(item.stat1);
        holder.stat2.setText(item.stat2);
        holder.stat3.setText(item.stat3);
        holder.stat4.setText(item.stat4);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, stat1, stat2, stat3, stat4;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.recordName);
            stat1 = itemView.findViewById(R.id.recordS1);
            stat2 = itemView.findViewById(R.id.recordS2);
            stat3 = itemView.findViewById(R.id.recordS3);
            stat4 = itemView.findViewById(R.id.recordS4);
        }
    }
}
