// Stand-in for the Alibaba trade SDK's sign-in callback (com.alibaba.baichuan, not served).
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int resultCode);

    void onFailure(int code, String msg);
}
