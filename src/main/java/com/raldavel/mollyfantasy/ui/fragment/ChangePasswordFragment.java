/*
 * Changes the member's password. Clicking commit runs the validator: the old password must be
 * present, the new one must pass the Password rule, and the repeat must match it through
 * ConfirmPassword. Only then does commit send the token, old password and new password. A
 * successful reply clears all three fields and refocuses the old password; otherwise the server's
 * message is shown.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.task.UpdatePasswordAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BaseFragment;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {

    /** 旧密码 **/
    @Required(order = 1, message = "请输入密码")
    @InjectView(id = R.id.edt_old_password)
    private EditText mEdtOldPassword;

    /** 新密码 **/
    @Password(order = 2, message = "请输入新密码")
    @InjectView(id = R.id.edt_new_password)
    private EditText mEdtNewPassword;

    /** 重复密码 **/
    @ConfirmPassword(order = 3, message = "两次输入密码不一致")
    @InjectView(id = R.id.edt_repassword)
    private EditText mEdtRePassword;

    /** 重置按钮 **/
    @InjectView(id = R.id.btn_reset, click = true)
    private Button mBtnReset;

    /** 提交按钮 **/
    @InjectView(id = R.id.btn_commit, click = true)
    private Button mBtnCommit;


    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        return rootView;
    }


    /***
     *
     * @Method: reset
     * @Description: 清空内容
     *
     */
    private void reset() {
        // 清空
        mEdtOldPassword.setText("");
        mEdtNewPassword.setText("");
        mEdtRePassword.setText("");

        // 旧密码获取焦点
        mEdtOldPassword.requestFocus();
    }

    /***
     *
     * @Method: commit 提交更改
     *
     */
    private void commit() {

        // The repeated password is not sent, because ConfirmPassword has already enforced that it
        // equals the new one.
        String oldPassword = mEdtOldPassword.getText().toString();
        String newPassword = mEdtNewPassword.getText().toString();

        // 显示请求提交...
        showLoadingMessage("请求提交中．．．", false);
        // 更新密码请求
        new UpdatePasswordAsyncTask(mParentActivity, new AsyncTaskResultListener<BaseResult>() {

            @Override
            public void onAsyncTaskSuccess(BaseResult result) {
                // On a refusal the fields stay filled so the user can correct them.
                if (result.isSuccess()) {
                    //提示成功
                    showSuccessMessage("修改成功");
                    // 清空输入框
                    reset();
                } else {
                    // 失败信息提示
                    showInfoMessage(result.getRetString());
                }

            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                // A network failure shows a generic message and keeps the input for a retry.
                showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), oldPassword, newPassword).execute();

    }

    @Override
    public void onValidationSucceeded() {
        // 提交修改
        commit();
    }

    @Override
    public void onClick(View v) {
        // Only commit and reset are routed here, and commit never calls the update directly.
        if (v == mBtnCommit) {
            // 验证输入
            validator.validate();
        } else if (v == mBtnReset) {
            reset();
        }
    }
}
