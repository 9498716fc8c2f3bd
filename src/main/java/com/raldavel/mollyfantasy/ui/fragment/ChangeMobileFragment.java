/*
 * Changes the member's bound mobile number, which needs one SMS code sent to the old number and
 * another sent to the new one. Each send button reads the number typed in its own field and
 * disables itself. After a successful send it starts its own 60-second timer, so the two
 * countdowns run independently. The commit button runs the validator, whose success callback sends
 * the token, both numbers and both codes in one update request. Success clears all four fields and
 * refocuses the old number.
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

import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.SendSmsCodeResult;
import com.raldavel.mollyfantasy.api.task.SendSmsCodeAsyncTask;
import com.raldavel.mollyfantasy.api.task.UpdateMobileAsyncTask;
import com.raldavel.mollyfantasy.ui.base.BaseFragment;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;

public class ChangeMobileFragment extends BaseFragment implements View.OnClickListener {

    /** 旧手机号码 **/
    @Regex(order = 2, message = "旧手机号码格式不正确", patternResId = R.string.regex_mobile)
    @Required(order = 1, message = "请输入旧手机号码")
    @InjectView(id = R.id.edt_old_mobile)
    private EditText mEdtOldMobile;

    /** 旧手机号的验证码 **/
    @Required(order = 3, message = "请输入验证码")
    @InjectView(id = R.id.edt_old_sms_code)
    private EditText mEdtOldSmsCode;

    /** 发送验证码 **/
    @InjectView(id = R.id.btn_send_sms_old, click = true)
    private Button mBtnSendSmsOld;

    /** 新手机号码 **/
    @Regex(order = 5, message = "新手机号码格式不正确", patternResId = R.string.regex_mobile)
    @Required(order = 4, message = "请输入新手机号码")
    @InjectView(id = R.id.edt_new_mobile)
    private EditText mEdtNewMobile;

    /** 新手机号的验证码 **/
    @Required(order = 6, message = "请输入验证码")
    @InjectView(id = R.id.edt_new_sms_code)
    private EditText mEdtNewSmsCode;

    /** 发送验证码 **/
    @InjectView(id = R.id.btn_send_sms_new, click = true)
    private Button mBtnSendSmsNew;

    /** 重置按钮 **/
    @InjectView(id = R.id.btn_reset, click = true)
    private Button mBtnReset;

    /** 提交按钮 **/
    @InjectView(id = R.id.btn_commit, click = true)
    private Button mBtnCommit;

    /**
     * Drives only mBtnSendSmsOld, while timerNew drives only mBtnSendSmsNew, so one button can
     * count down while the other is free.
     */
    private CountDownTimerOld timerOld;

    private CountDownTimerNew timerNew;


    @Override
    public View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_change_mobile, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Both timers are created here with 60,000 ms in total and 1,000 ms ticks, before any send
        // response can start them.
        super.onActivityCreated(savedInstanceState);

        // 初始化定时器
        timerOld = new CountDownTimerOld(60000, 1000);
        // 初始化定时器
        timerNew = new CountDownTimerNew(60000, 1000);

    }

    /***
     *
     * @Method: commit 提交更改
     *
     */
    private void commit() {
        // The validator (orders 1 to 6) has already checked that all four values are present and
        // that both numbers match the mobile pattern. The two numbers are not compared with each
        // other.
        String oldMobile = mEdtOldMobile.getText().toString();
        String oldSmsCode = mEdtOldSmsCode.getText().toString();

        String newMobile = mEdtNewMobile.getText().toString();
        String newSmsCode = mEdtNewSmsCode.getText().toString();

        // 显示请求提交...
        showLoadingMessage("请求提交中...", false);
        // 更新手机号
        new UpdateMobileAsyncTask(mParentActivity, new AsyncTaskResultListener<BaseResult>() {

            @Override
            public void onAsyncTaskSuccess(BaseResult result) {
                // Unlike the email change, no cached member info is updated here; success only
                // clears the form.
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
                // Transport failure; the fields stay filled so the request can be resent.
                showErrorMessage("网络异常");
            }
        }, appContext.getMemberInfo().getToken(), oldMobile, oldSmsCode, newMobile, newSmsCode).execute();

    }

    /***
     *
     * @Method: sendSmsCodeOld
     * @Description: 发送验证码到旧手机号码
     *
     */
    private void sendSmsCodeOld() {
        // The validator runs only for commit, so this number is sent exactly as typed, even when
        // it is empty or malformed.
        String mobile = mEdtOldMobile.getText().toString();

        // 不可用
        mBtnSendSmsOld.setEnabled(false);
        // 显示请求提交...
        showLoadingMessage("请求提交中...", false);
        // 发送验证码请求
        new SendSmsCodeAsyncTask(mParentActivity, new AsyncTaskResultListener<SendSmsCodeResult>() {

            @Override
            public void onAsyncTaskSuccess(SendSmsCodeResult result) {
                // Success keeps the button disabled until timerOld finishes. A refusal or a
                // network failure re-enables it at once so the user can retry.
                if (result.isSuccess()) {
                    // 开始定时器
                    timerOld.start();
                    //提示成功
                    showSuccessMessage("验证码已发送，请注意查收");

                } else {
                    // 失败信息提示
                    showInfoMessage(result.getRetString());

                    // 可用
                    mBtnSendSmsOld.setEnabled(true);
                }

            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");

                // 可用
                mBtnSendSmsOld.setEnabled(true);
            }
        }, mobile).execute();

    }

    /***
     *
     * @Method: sendSmsCodeNew
     * @Description: 发送验证码到新手机号
     *
     */
    private void sendSmsCodeNew() {
        // Same flow as sendSmsCodeOld, but for the new-number field, its button and timerNew.
        String mobile = mEdtNewMobile.getText().toString();

        // 不可用
        mBtnSendSmsNew.setEnabled(false);
        // 显示请求提交...
        showLoadingMessage("请求提交中...", false);
        // 发送验证码请求
        new SendSmsCodeAsyncTask(mParentActivity, new AsyncTaskResultListener<SendSmsCodeResult>() {

            @Override
            public void onAsyncTaskSuccess(SendSmsCodeResult result) {
                if (result.isSuccess()) {
                    // 开始定时器
                    timerNew.start();
                    //提示成功
                    showSuccessMessage("验证码已发送，请注意查收");

                } else {
                    // 失败信息提示
                    showInfoMessage(result.getRetString());

                    // 可用
                    mBtnSendSmsNew.setEnabled(true);
                }

            }

            @Override
            public void onAsyncTaskFailure(Exception e) {
                showErrorMessage("网络异常");

                // 可用
                mBtnSendSmsNew.setEnabled(true);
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
        mEdtOldMobile.setText("");
        // reset clears the text only; running timers keep counting and leave their buttons
        // disabled.
        mEdtOldSmsCode.setText("");
        mEdtNewMobile.setText("");
        mEdtNewSmsCode.setText("");

        // 旧手机号码获取焦点
        mEdtOldMobile.requestFocus();
    }

    @Override
    public void onValidationSucceeded() {
        // 提交修改
        commit();
    }

    @Override
    public void onClick(View v) {
        // Commit goes through the validator, and each send button calls its own sender.
        if (v == mBtnCommit) {
            // 验证输入
            validator.validate();
        } else if (v == mBtnReset) {
            reset();
        } else if (v == mBtnSendSmsOld) {
            sendSmsCodeOld();
        } else if (v == mBtnSendSmsNew) {
            sendSmsCodeNew();
        }
    }

    class CountDownTimerNew extends CountDownTimer {
        public CountDownTimerNew(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mBtnSendSmsNew.setText("发送验证码");
            mBtnSendSmsNew.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 59,870 ms divided by 1000 floors to 59, shown as "剩余59秒".
            mBtnSendSmsNew.setText(String.format("剩余%s秒", "" + millisUntilFinished / 1000));
        }
    }


    class CountDownTimerOld extends CountDownTimer {
        public CountDownTimerOld(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables only the old-number button; the new-number button
            // is left to timerNew.
            mBtnSendSmsOld.setText("发送验证码");
            mBtnSendSmsOld.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnSendSmsOld.setText(String.format("剩余%s秒", "" + millisUntilFinished / 1000));
        }
    }
}
