/*
 * Renders member-level prize rows and decides, for each row, the state and label of its claim
 * button. It does this by comparing the prize's spending condition with a count supplied from
 * outside. Both values go through MoneyUtils.cents2Yuan for display. convert reads count at bind
 * time, so setCount affects only rows bound after it is called.
 */
package com.raldavel.mollyfantasy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.MemberLevelPrizeEntity;
import com.raldavel.mollyfantasy.utils.MoneyUtils;

import java.util.List;

public class MemberLevelPrizeAdapter extends BaseQuickAdapter<MemberLevelPrizeEntity, BaseViewHolder> {

    /**
     * Spending total that each prize's condition is compared against. It stays 0 until setCount is
     * called, so before then an unclaimed prize is claimable only if its condition is 0 or less.
     */
    private int count;

    public MemberLevelPrizeAdapter(List<MemberLevelPrizeEntity> data) {
        super(R.layout.item_member_level_prize, data);

    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelPrizeEntity item) {
        helper.setText(R.id.tv_rank,String.format("消费%s元达到 %s 奖励", MoneyUtils.cents2Yuan(item.getCondition()),item.getLevelName()));
        // A prize type other than 1 or 2 sets no text on tv_prize_name.
        if(item.getPrizeType()==1){//奖励莫莉豆
            helper.setText(R.id.tv_prize_name,String.format("%s莫莉豆", item.getValue()));
        }else if(item.getPrizeType()==2){
            helper.setText(R.id.tv_prize_name,item.getTicket().getName());
        }

        if(item.getReceive()==1){
            helper.setText(R.id.btn_get,"已领取");
            helper.getView(R.id.btn_get).setEnabled(false);
        }else{
            // A condition equal to count is already claimable. Example: with condition 5000 and
            // count 3000, the else branch passes 2000 to cents2Yuan for the remaining-spend label.
            // Only this branch calls addOnClickListener, so only claimable rows forward button
            // taps to the adapter's child-click listener.
            if(item.getCondition()<=count){
                helper.addOnClickListener(R.id.btn_get);
                helper.setText(R.id.btn_get,"领取");
                helper.getView(R.id.btn_get).setEnabled(true);
            }else{
                helper.setText(R.id.btn_get,String.format("还需消费%s元",MoneyUtils.cents2Yuan(item.getCondition()-count)));
                helper.getView(R.id.btn_get).setEnabled(false);
            }
        }
    }
}
