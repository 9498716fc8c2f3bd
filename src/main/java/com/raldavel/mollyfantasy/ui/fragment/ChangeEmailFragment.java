/*
 * Changes the member's email after an SMS check. The send button asks for a code for the mobile
 * stored in the member info and disables itself. A successful send starts a 60-second countdown
 * that re-enables the button when it ends. The commit button runs the validator, and only its
 * success callback reaches commit, which also requires the two email fields to match before
 * sending the token, code and new email. A successful update writes the new email into the cached
 * member info and clears the form.
 */
package com.raldavel.mollyfantasy.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.SendSmsCodeResult;
import com.raldavel.mollyfantasy.api.task.SendSmsCodeAsyncTask;
import com.raldavel.mollyfantasy.api.task.UpdateEmailAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BaseFragment;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ChangeEmailFragment extends BaseFragment implements View.OnClickListener {

    /** 验证码 **/
    @Required(order = 1, message = "请输入验证码")
    @InjectView(id = R.id.edt_sms_code)
    private EditText mEdtSmsCode;

    /** 新邮箱 **/
    @Required(order = 3, message = "请输入新邮箱")
    @Email(order = 4, message = "新邮箱格式不正确")
    @InjectView(id = R.id.edt_new_email)
    private EditText mEdtNewEmail;

    /** 再次输入新邮箱 **/
    @Required(order = 5, message = "请输入确认新邮箱")
    @Email(order = 6, message = "确认新邮箱格式不正确")
    @InjectView(id = R.id.edt_re_email)
    private EditText mEdtReEmail;

    /** 发送验证码按钮 **/
    @InjectView(id = R.id.btn_send_sms, click = true)
    private Button mBtnSendSms;

    /** 重置按钮 **/
    @InjectView(id = R.id.btn_reset, click = true)
    private Button mBtnReset;

    /** 提交按钮 **/
    @InjectView(id = R.id.btn_commit, click = true)
    private Button mBtnCommit;

    /**
     * Built in onActivityCreated with 60,000 ms in total and 1,000 ms ticks. It is started only
     * after a successful send, so it must exist before any send response arrives.
     */
    private MyCountDownTimer timer;

    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_change_email, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 初始化定时器
        timer = new MyCountDownTimer(60000, 1000);
    }

    /***
     *
     * @Method: commit 提交更改
     *
     */
    private void commit() {
        // Runs only after the validator passes, so the code and both emails are already non-empty
        // and well-formed here.
        String smsCode = mEdtSmsCode.getText().toString();
        final String newEmial = mEdtNewEmail.getText().toString();
        String reEmail = mEdtReEmail.getText().toString();

        if (!newEmial.equals(reEmail)) {
            // 设置错误信息
            showInfoMessage("两次输入邮箱不一致");
            return;
        }

        // 显示请求提交...
        showLoadingMessage("请求提交中...", false);
        // 更新邮箱
        new UpdateEmailAsyncTask(mParentActivity, new AsyncTaskResultListener<BaseResult>() {

            @Override
            public void onAsyncTaskSuccess(BaseResult result) {
                // newEmial is final so this callback can copy it into the cached member info,
                // keeping that copy in step with the accepted change.
                if (result.isSuccess()) {
                    // 设置后台的邮箱信息
                    appContext.getMemberInfo().setEmail(newEmial);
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
                // Covers transport failure only; the fields are left as typed so the user can
                // retry.
                showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), smsCode, newEmial).execute();

    }

    /***
     *
     * @Method: sendSmsCode
     * @Description: 发送验证码
     *
     */
    private void sendSmsCode() {
        // The code goes to the mobile already on file rather than a typed number, so nothing
        // entered in the form is checked before sending.
        String mobile = appContext.getMemberInfo().getMobile();

        // 不可用
        mBtnSendSms.setEnabled(false);
        // 显示请求提交...
        showLoadingMessage("请求提交中...", false);
        // 发送验证码请求
        new SendSmsCodeAsyncTask(mParentActivity, new AsyncTaskResultListener<SendSmsCodeResult>() {

            @Override
            public void onAsyncTaskSuccess(SendSmsCodeResult result) {
                // On success the button stays disabled until the timer's onFinish. On a server
                // refusal or a network failure it is re-enabled at once.
                if (result.isSuccess()) {
                    // 开始定时器
                    timer.start();
                    //提示成功
                    showSuccessMessage("验证码已发送，请注意查收");

                } else {
                    // 失败信息提示
                    showInfoMessage(result.getRetString());
                    // 可用
                    mBtnSendSms.setEnabled(true);
                }

            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");

                // 可用
                mBtnSendSms.setEnabled(true);
            }
        }, mobile).execute();

    }

    /***
     *
     * @Method: reset
     * @Description: 清空内容
     *
     */
    private void reset() {
        // 清空
        mEdtSmsCode.setText("");
        mEdtNewEmail.setText("");
        mEdtReEmail.setText("");

        // 验证码获取焦点
        mEdtSmsCode.requestFocus();
    }

    @Override
    public void onValidationSucceeded() {
        // 提交修改
        commit();
    }

    @Override
    public void onClick(View v) {
        // commit is never called directly; the validator calls onValidationSucceeded once every
        // annotated rule passes.
        if (v == mBtnCommit) {
            // 验证输入
            validator.validate();
        } else if (v == mBtnReset) {
            reset();
        } else if (v == mBtnSendSms) {
            sendSmsCode();
        }
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the 60 seconds the label is restored and sending is allowed again. reset does
            // not stop a running countdown.
            mBtnSendSms.setText("发送验证码");
            mBtnSendSms.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: 59,870 ms gives 59, shown as "剩余59秒".
            mBtnSendSms.setText(String.format("剩余%s秒", "" + millisUntilFinished / 1000));
        }
    }
}
