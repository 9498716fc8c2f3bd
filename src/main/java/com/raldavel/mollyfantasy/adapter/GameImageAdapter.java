/*
 * Shows a list of image URLs in a RecyclerView and loads each one into a cell through the injected
 * ImageFetcher. Tapping a cell opens PhotoBrowserActivity with the whole gallery, starting at the
 * picture that was tapped. The constructor has to run injection before any cell is created,
 * because onCreateViewHolder uses the injected inflater. Each bound cell keeps its position in the
 * ImageView tag, and the click logic reads that tag to know which picture was chosen.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.PhotoBrowserActivity;

import java.util.ArrayList;

import org.droidparts.Injector;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectSystemService;
import org.droidparts.net.image.ImageFetcher;
import org.json.JSONArray;

public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {
    @InjectSystemService
    private LayoutInflater layoutInflater;
    private Context ctx;

    @InjectDependency
    protected ImageFetcher imageFetcher;
    private ArrayList<String> list;

    /**
     * Injector.inject fills layoutInflater and imageFetcher from the context. The list is kept by
     * reference, not copied.
     */
    public GameImageAdapter(Context context, ArrayList<String> list) {
        Injector.inject(context, this);
        this.ctx = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_game_image, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String entity = list.get(position);
        imageFetcher.attachImage(entity, holder.mImageView);
        // The tag is written again on every bind because holders are recycled, and the click
        // handler reads it rather than relying on a stale position.
        holder.mImageView.setTag(position);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every URL is put into a JSON array string so the browser gets the full gallery,
                // with the tag as the start index. For example, a list [a, b, c] tapped on b sends
                // ["a","b","c"] with index 1.
                final JSONArray urls = new JSONArray();
                for (String item : list) {
                    urls.put(item);
                }
                int index = (int) v.getTag();
                ctx.startActivity(PhotoBrowserActivity.getIntent(ctx, urls.toString(), index));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of throwing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.iv_image);
        }
    }
}
