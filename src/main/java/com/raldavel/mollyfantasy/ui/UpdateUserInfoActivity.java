/*
 * Edits one profile value selected by the type router field, 1 for nickname and 2 for email, and
 * hands the new text back to the caller as an activity result. On confirm it validates the text by
 * type. It returns RESULT_CANCELED when the trimmed text equals the original value, and otherwise
 * returns RESULT_OK with the text in the value extra.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;

@RouterActivity("update_user_info")
public class UpdateUserInfoActivity extends BaseToolBarActivity {
    @BindView(R.id.et_value)
    ClearableEditText etValue;

    @RouterField("type")
    private int type;
    @RouterField("value")
    private String value;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Any type other than 1 or 2 keeps the layout's own title, hint and input type.
        if (type==1){
            setTitle("修改昵称");
            etValue.setInputType(InputType.TYPE_CLASS_TEXT);
            etValue.setHint("请输入昵称");
        }else if (type==2){
            setTitle("修改Email");
            etValue.setHint("请输入Email");
            etValue.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        etValue.setText(value);
    }

    @Override
    protected void initData() {

    }

    @OnClick(2131296384)
    public void onViewClicked() {
        String  strValue = etValue.getText().toString().trim();
        // Other types skip validation entirely, so any text, even empty, can be returned.
        if (type==1){
            if (EmptyUtils.isEmpty(strValue)){
                showMessageDialog("请输入昵称");
                return;
            }
        }else if (type==2){
            if (EmptyUtils.isEmpty(strValue)){
                showMessageDialog("请输入Email");
                return;
            }else if (!RegexUtils.isEmail(strValue)){
                showMessageDialog("Email格式错误");
                return;
            }
        }

        // The comparison happens after trimming, so an original "Tom" and an input " Tom " count
        // as unchanged and the caller gets RESULT_CANCELED.
        if (value.equals(strValue)){
            setResult(Activity.RESULT_CANCELED);
            mContext.finish();
            return;
        }
        // The launching intent is reused, so its other extras go back with the result while value
        // is overwritten with the new text.
        Intent intent = getIntent();
        intent.putExtra("value", strValue);
        setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }
}
