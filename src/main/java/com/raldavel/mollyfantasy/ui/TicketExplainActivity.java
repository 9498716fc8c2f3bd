/*
 * Shows a ticket's usage rules. The content string arrives through the router, already built by
 * the detail screen as a numbered list, and is set into a single TextView when the view is
 * initialized.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;

@RouterActivity("ticket_use_rules")
public class TicketExplainActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @RouterField("content")
    private String content;

    @Override
    protected int getLayout() {
        return R.layout.activity_ticket_explain;
    }

    /**
     * Left empty because all content arrives with navigation and nothing is loaded.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvContent.setText(content);
    }
}
