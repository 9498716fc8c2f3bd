/*
 * A button that requests an SMS code through the public API and then counts down before it can be
 * pressed again. sendSms disables the button, starts a Timer that ticks each second and subscribes
 * to the request on an IO thread, observing on the main thread. Each tick posts the remaining
 * seconds to handler, which updates the label and re-enables the button at zero. A failed request
 * calls stop to end the countdown early, while success leaves the countdown running.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class SendSmsButton extends AppCompatButton {

    private int second = 60;

    private Timer timer;
    private TimerTask timerTask;
    private static int CLICK = 0;
    private String clickStr = "获取验证码";
    private String clickedStr = "秒重新发送";
    public SendSmsButton(Context context) {
        super(context);
        setText(clickStr);
    }
    public SendSmsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(clickStr);
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the button; setText
     * and setEnabled happen there even though the Timer fires on its own thread.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left; zero equals CLICK and restores the initial label.
            if(msg.what != CLICK){
                setText(msg.what + clickedStr);
            }

            if(msg.what == CLICK){
                setText(clickStr);
                setEnabled(true);
            }
        }
    };
    public void init(){
        timer = new Timer();
        timerTask = new TimerTask(){

            // temp copies second when init runs, so sendSms must assign second before calling
            // init. With 60, the first tick posts 59 and the sixtieth posts 0 and cancels the
            // timer.
            int temp = second;
            @Override
            public void run() {
                Message msg = new Message();
                --temp;
                if(temp != 0){
                    msg.what = temp;
                }else if(temp == 0){
                    msg.what = CLICK;
                    timer.cancel();
                }
                handler.sendMessage(msg);

            }

        };
    }

    public void sendSms(String mobile,String type,int second,SendSmsListener listener) {
        this.second = second;
        init();
        // The first tick comes after a one-second delay, so the label changes only after one
        // second.
        timer.schedule(timerTask, 1000, 1000);
        setEnabled(false);
        if (listener!=null) {
            listener.startSend();
        }
        RetrofitWrapper.getInstance().create(PublicApiInterface.class).sendSms(mobile,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseResult>())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult value) {
                        if (listener!=null) {
                            listener.sendSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cancels the countdown and restores the button before the listener sees
                        // the error message, which may be null.
                        stop();
                        if (listener!=null) {
                            listener.sendError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void stop() {
        timer.cancel();
        setEnabled(true);
        setText("获取验证码");
    }

    public interface SendSmsListener {
        void startSend();
        void sendSuccess();
        void sendError(String error);
    }
}
