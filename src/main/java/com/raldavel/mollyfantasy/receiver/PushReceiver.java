/*
 * Receives JPush broadcasts and branches on the intent action. Every action is first logged with a
 * dump of its extras built by printBundle. A custom message goes to processCustomMessage, and an
 * opened notification is reported back to JPush, with the "scheme" from its extra JSON routed to a
 * screen. The other actions are only logged. All work runs inside one outer try, so an exception
 * from any branch ends onReceive with no further steps.
 */
package com.raldavel.mollyfantasy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.rallaria.router.Router;
import com.rallaria.router.RouterHelper;
import com.raldavel.mollyfantasy.ui.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The dump is built for every action before the branch is chosen, so printBundle has
            // to cope with each action's extras; a bad extra JSON there is logged and dispatch
            // still goes on.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification id is stored as an int extra, so it is read with getInt here
                // and also in printBundle.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // Reports the open to JPush, keyed by the message id, before any navigation is
                // attempted.
                JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // The extra string must be JSON holding a "scheme" key; if it is not JSON or lacks
                // that key, the inner catch logs the error and no screen is opened.
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    String scheme = jsonObject.getString("scheme");
                    // When the static MainActivity.isActive flag is false, the main screen is
                    // started first and then the scheme target; when it is true, only the target
                    // is started.
                    if (MainActivity.isActive) {
                        Router.startActivity(context, scheme);
                    } else {
                        RouterHelper.getMainActivityHelper().start(context);
                        Router.startActivity(context, scheme);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // The connection state arrives as a boolean extra and defaults to false when
                // absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra and picks the getter by key: the notification id as int, the
        // connection change as boolean, the extra JSON expanded into one line per inner key, and
        // everything else as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing extra string is logged and skipped, so that key adds no
                // line.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        // For an extra of {"a":1,"b":"x"}, this appends value: [a - 1] and value:
                        // [b - x], each prefixed with the extra's bundle key, in the JSONObject's
                        // key order.
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extra JSON is logged and the loop moves on to the next bundle key;
                    // lines already appended for this key stay in the dump.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

    }

}
