/*
 * Shows live matches as rows and hands the tapped KeyValueItem back through ItemClickListener,
 * leaving what to do with the stream url to the owner. Each bind sets the title text, starts a
 * Glide load of the cover into the row's ImageView and replaces the row's click listener, so a
 * recycled row always reports its current item.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledex.onecricket.R;

import java.util.List;

import app.model.KeyValueItem;

/**
 * Live match rows: cover image and match title. key is the title, value the stream url and label
 * the cover url.
 */
public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.ViewHolder> {
    public Context context;
    public List<KeyValueItem> matchList;
    public ItemClickListener clickListener;

    /**
     * Callback for a tapped row; it receives the whole item so the receiver can read the stream
     * url from value.
     */
    public interface ItemClickListener {
        void onItemClick(KeyValueItem item);
    }

    public LiveMatchAdapter(Context context, List<KeyValueItem> matchList, ItemClickListener clickListener) {
        this.context = context;
        this.matchList = matchList;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture it.
        final KeyValueItem item = matchList.get(position);
        holder.title.setText(item.key);
        // The flag drawable shows while the cover loads, and because the ImageView is the target,
        // a new load into a recycled row replaces the one still pending for its old item.
        Glide.with(context).load(item.label).placeholder(R.drawable.flag).into(holder.cover);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must be non-null, since it is called here without a check.
                clickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView cover;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.matchTitle);
            cover = itemView.findViewById(R.id.matchCover);
        }
    }
}
