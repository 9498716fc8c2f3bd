/*
 * Shows a membership card. It inflates vip_card_view into itself and binds the number, name, store
 * and serial text views plus two status stamps with ButterKnife. Both stamps stay hidden until
 * setCardInfo fills the texts and picks a stamp.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavel.mollyfantasy.R;

public class VipCardView extends RelativeLayout{

    @BindView(R.id.tv_vip_card_no)
    TextView tvVipCardNo;
    @BindView(R.id.tv_vipcard_store_name)
    TextView tvVipcardStoreName;
    @BindView(R.id.tv_vipcard_name)
    TextView tvVipcardName;
    @BindView(R.id.tv_vipcard_number)
    TextView tvVipcardNumber;
    @BindView(R.id.iv_overdue)
    ImageView ivOverdue;
    @BindView(R.id.iv_losted)
    ImageView ivLosted;

    public VipCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    public VipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public VipCardView(Context context) {
        super(context);
        initWithContext(context);
    }

    private void initWithContext(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.vip_card_view,this,true);
        ButterKnife.bind(this);
        // Both stamps start hidden, so a card that has never been given a status shows neither.
        ivOverdue.setVisibility(GONE);
        ivLosted.setVisibility(GONE);
    }

    /**
     * The card number and serial get a label prefix through String.format, which prints a null
     * argument as "null". Overdue takes precedence: when overdue is true, only that stamp is made
     * visible and the lost stamp keeps its current visibility. When overdue is false, the lost
     * stamp follows lost.
     */
    public void setCardInfo(String cardNo,String cardName,String storeName,String number,boolean overdue,boolean lost) {
        tvVipCardNo.setText(String.format("卡号：%s",cardNo));
        tvVipcardName.setText(cardName);
        tvVipcardStoreName.setText(storeName);
        tvVipcardNumber.setText(String.format("编号：%s",number));
        if (overdue) {
            ivOverdue.setVisibility(VISIBLE);
        }else {
            ivOverdue.setVisibility(GONE);
            if (lost) {
                ivLosted.setVisibility(VISIBLE);
            }else {
                ivLosted.setVisibility(GONE);
            }
        }
    }
}
