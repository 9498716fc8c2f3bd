/*
 * Lists users found in a search, each with an avatar and nickname. Users who are not yet friends
 * get an add button, and existing friends get a marker icon instead. Tapping add opens
 * SendFriendValidationActivity for that user. The add button's listener is attached once per
 * inflated row and finds the current user through the button's tag, which every bind resets.
 */
package com.raldavel.mollyfantasy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.entity.SearchUserEntity;
import com.raldavel.mollyfantasy.ui.SendFriendValidationActivity;
import com.raldavel.mollyfantasy.widget.RoundedImageView;

import java.util.ArrayList;

import org.droidparts.adapter.holder.ViewHolder;
import org.droidparts.annotation.inject.InjectView;

public class CircleFriendAdapter extends MyBaseAdapter2<SearchUserEntity> {

    public CircleFriendAdapter(Context ctx, ArrayList<SearchUserEntity> list) {
        super(ctx);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HolderView holderView;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_circle_friend, null);
            holderView = new HolderView(convertView);
            // The entity comes from the button's tag, set at bind time, so a recycled row opens
            // the user it currently shows. entity.userid is passed to the activity's intent
            // factory.
            holderView.ivAddFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchUserEntity entity = (SearchUserEntity)v.getTag();
                    ctx.startActivity(SendFriendValidationActivity.getIntent(ctx, entity.userid));
                }
            });
            convertView.setTag(holderView);

        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // The default avatar is set first so a reused row never shows the previous user's image
        // while the new one loads.
        holderView.ivHead.setImageResource(R.drawable.default_head);
        SearchUserEntity entity = list.get(position);
        imageFetcher.attachImage(entity.avatar, holderView.ivHead);
        holderView.tvNickname.setText(entity.nickname);
        holderView.ivAddFocus.setTag(entity);
        // An isFriend value of exactly 1 means an existing friend: the add button is hidden and
        // the friend marker shown. Any other value reverses this. Both views are set on every bind
        // so a recycled row cannot keep the wrong state.
        if (entity.isFriend == 1) {
            holderView.ivAddFocus.setVisibility(View.GONE);
            holderView.ivIsFocus.setVisibility(View.VISIBLE);
        } else {
            holderView.ivAddFocus.setVisibility(View.VISIBLE);
            holderView.ivIsFocus.setVisibility(View.GONE);
        }


        return convertView;

    }

    class HolderView extends ViewHolder {

        @InjectView(id = R.id.iv_head)
        public RoundedImageView ivHead;

        @InjectView(id = R.id.iv_add_focus)
        public ImageView ivAddFocus;

        @InjectView(id = R.id.iv_is_focus)
        public ImageView ivIsFocus;

        @InjectView(id = R.id.tv_nick_name)
        public TextView tvNickname;

        public HolderView(View view) {
            super(view);
        }
    }
}
