/*
 * Binds NewsItem objects to item_news rows and turns a tap into an explicit Intent that opens
 * DetailsNewsViewActivity with the item's data as extras. The detail screen gets only what these
 * extras carry: guid under news_url, plus image, pubDate and description. The extra keys are plain
 * strings, so renaming one here means renaming it where the detail screen reads it.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledex.onecricket.R;
import com.elledex.onecricket.View.DetailsNewsViewActivity;

import java.util.List;

import app.model.NewsItem;

/**
 * News rows: image, title and date. A tap opens the article in DetailsNewsViewActivity.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    public Context context;
    public List<NewsItem> newsList;

    public NewsAdapter(Context context, List<NewsItem> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener created for this row can capture the item bound at
        // this position.
        final NewsItem item = newsList.get(position);
        holder.title.setText(item.title);
        holder.date.setText(item.pubDate);
        Glide.with(context).load(item.image).placeholder(R.drawable.flag).into(holder.image);

        // Set on every bind, not once in the ViewHolder, because a recycled row must open the
        // article it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsNewsViewActivity.class);
                intent.putExtra("news_url", item.guid);
                intent.putExtra("image", item.image);
                intent.putExtra("date", item.pubDate);
                intent.putExtra("intro", item.description);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, date;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.newsTitle);
            date = itemView.findViewById(R.id.newsDate);
            image = itemView.findViewById(R.id.newsImage);
        }
    }
}
