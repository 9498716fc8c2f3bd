/*
 * Feeds store images into a RecyclerView and opens a photo browser when one is tapped. The
 * constructor injects the layout inflater and image fetcher, which onCreateViewHolder and
 * onBindViewHolder rely on. A tap passes the browser every image URL as a JSON array string plus
 * the tapped index.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.StoreImage;
import com.raldavel.mollyfantasy.ui.PhotoBrowserActivity;

import java.util.ArrayList;

import org.droidparts.Injector;
import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectSystemService;
import org.droidparts.net.image.ImageFetcher;
import org.json.JSONArray;

public class StoreImageAdapter extends RecyclerView.Adapter<StoreImageAdapter.ViewHolder>{
	private Context ctx;
	private ArrayList<StoreImage> list;
	@InjectSystemService
	private LayoutInflater layoutInflater;
	@InjectDependency
    protected ImageFetcher imageFetcher;
    
	public StoreImageAdapter(Context ctx,ArrayList<StoreImage> list) {
		// Must run before any view is created; until then layoutInflater and imageFetcher are
		// null.
		Injector.inject(ctx, this);
		this.ctx=ctx;
		this.list=list;
	}
	
	public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public ViewHolder(View view) {
            super(view);
            mImageView=(ImageView) view.findViewById(R.id.iv_image);
        }
    }
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing the parent with false gives the row correct layout params while leaving
		// attachment to the RecyclerView.
		View v=layoutInflater.inflate(R.layout.item_store_image, parent, false);
		ViewHolder vh=new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		StoreImage entity=list.get(position);
        imageFetcher.attachImage(entity.url,holder.mImageView);
        // The tag carries this bind's position, so a tap on the third image sends index 2 even
        // after the holder is reused.
        holder.mImageView.setTag(position);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URL array is rebuilt from the whole list at tap time, so it reflects the
				// list's contents then.
				JSONArray urls=new JSONArray();
				for (StoreImage item:list) {
					urls.put(item.url);
				}
				int index=(Integer) v.getTag();
				ctx.startActivity(PhotoBrowserActivity.getIntent(ctx, urls.toString(), index));
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return list==null?0:list.size();
	}

}
