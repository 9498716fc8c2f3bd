/*
 * Lets the user pick one ticket from a list passed in as JSON and returns the choice to the
 * caller. initView builds the list and its tap handler over mList. initData then parses the JSON,
 * pre-selects the ticket whose code matches selected_ticket_code and hands the parsed list to the
 * adapter. A tap makes the tapped ticket the only selected one, or deselects it, then finishes
 * with RESULT_OK.
 */
package com.raldavel.mollyfantasy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.UseTicketAdapter;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.model.OrderAvailidTicketItemEntity;
import com.raldavel.mollyfantasy.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

@RouterActivity("order_use_ticket")
public class UseTicketActivity extends BaseToolBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private UseTicketAdapter adapter;

    /**
     * Starts empty for the adapter. initData replaces it with the parsed list, which setNewData
     * also makes the adapter's data, so the tap handler and the adapter then work on the same
     * entries.
     */
    private List<OrderAvailidTicketItemEntity> mList = new ArrayList<>();

    @RouterField("tickets")
    private String jsonTickets;

    @RouterField("selected_ticket_code")
    private String selectedTicketCode;

    private OrderAvailidTicketItemEntity selectedTicket;

    @Override
    protected int getLayout() {
        return R.layout.activity_use_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new UseTicketAdapter(mContext, mList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(20), true, true, false, true));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                selectedTicket = (OrderAvailidTicketItemEntity) quickAdapter.getItem(position);
                // Clears every entry whose code differs from the tapped one, so at most one stays
                // selected. The tapped ticket's own flag is left for the toggle below, so tapping
                // a selected ticket deselects it.
                for (OrderAvailidTicketItemEntity entity : mList) {
                    if (entity.getTicketCode() != selectedTicket.getTicketCode()) {
                        entity.setSelected(false);
                    }
                }
                selectedTicket.setSelected(!selectedTicket.isSelected());
                adapter.notifyDataSetChanged();

                Intent intent = getIntent();
                // Reuses the launching intent. The extra is the ticket when the tap left it
                // selected, and null when the tap just deselected it.
                intent.putExtra("use_ticket", selectedTicket != null && selectedTicket.isSelected() ? selectedTicket : null);
                setResult(RESULT_OK, intent);
                mContext.finish();
            }
        });
    }

    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(jsonTickets)) {
            mList = (List<OrderAvailidTicketItemEntity>) GsonUtils.fromJsonString(jsonTickets, new TypeToken<List<OrderAvailidTicketItemEntity>>() {
            }.getType());

            if (EmptyUtils.isNotEmpty(selectedTicketCode)) {
                for (OrderAvailidTicketItemEntity entity : mList) {
                    // Matches by the string form of the code, so a code of 12 matches a passed
                    // "12". Without a passed code, the flags stay as parsed from the JSON.
                    entity.setSelected(String.valueOf(entity.getTicketCode()).equals(selectedTicketCode));
                }
            }

            adapter.setNewData(mList);
        }
    }
}
