/*
 * Shows game gifts, each with an image, name, description and a claim button. The button's label
 * shows whether the gift has already been received. The adapter sets the button's tag to its
 * entity but attaches no click handler of its own, and rows reuse a HolderView kept in the view
 * tag.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.GameGiftItemEntity;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class GameGiftAdapter extends MyBaseAdapter2<GameGiftItemEntity> {

    public GameGiftAdapter(Context ctx, ArrayList<GameGiftItemEntity> list) {
        super(ctx, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_game_gift, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        GameGiftItemEntity entity = list.get(position);
        imageFetcher.attachImage(entity.image, holderView.ivThumb);
        holderView.tvName.setText(entity.name);
        holderView.tvDescription.setText(entity.description);
        // The tag is set on every bind, so code that reads it from the button gets the gift that
        // row currently shows.
        holderView.btnGet.setTag(entity);
        // Both labels are set on every bind so a recycled button never keeps the previous gift's
        // state. "已领" means already claimed, and "领取" means claim.
        if (entity.isReceive()) {
            holderView.btnGet.setText("已领");
        } else {
            holderView.btnGet.setText("领取");
        }
        return convertView;
    }

    /**
     * The fields are filled by ViewHolder's constructor from the row's resource ids. They are
     * created once per inflated row and then reused.
     */
    class HolderView extends ViewHolder {

        @InjectView(id = R.id.iv_thumb)
        public ImageView ivThumb;

        @InjectView(id = R.id.tv_name)
        public TextView tvName;

        @InjectView(id = R.id.tv_description)
        public TextView tvDescription;

        @InjectView(id = R.id.btn_get)
        public Button btnGet;

        public HolderView(View view) {
            super(view);
        }
    }
}
