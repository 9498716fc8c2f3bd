/*
 * Static entry points that build one of the custom dialogs from its Builder and show it at once;
 * most return the dialog so the caller can keep a handle on it. The alert overloads differ only in
 * which texts they pass, since AlertDialog hides a button whose text is null. Status codes reach
 * the caller through each dialog's own Result interface.
 */
package com.raldavel.mollyfantasy.hepler;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.raldavel.mollyfantasy.model.BannerEntity;

public class DialogHelper {
    /**
     * 普通弹窗2
     *  @param ctx
     * @param message
     * @param confirmText
     * @param result
     * @return
     */
    public static AlertDialog showAlertDialog(Context ctx,String message, String confirmText, AlertDialog.Result result) {
        // The cancel text is null here, so only the confirm button appears.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, message, confirmText, result);
        AlertDialog myAlert = builder.create();
        myAlert.show();
        return myAlert;
    }

    /**
     * 普通弹窗
     *
     * @param ctx
     * @param message
     * @param cancelText
     * @param confirmText
     * @param result
     * @return
     */
    public static AlertDialog showAlertDialog(Context ctx,
                                              String message,
                                              String cancelText,
                                              String confirmText,
                                              AlertDialog.Result result) {
        // Delegates with no title and centred message text.
        return showAlertDialog(ctx, null, message,Gravity.CENTER, cancelText, confirmText, result);
    }

    /**
     * A po of -1 or -2 hides the counter and the next button. Any other value shows po+1 out of
     * allSize, e.g. po 2 with allSize 5 gives "3/5".
     */
    public static AlertAdDialog showAlertAdDialog(Context ctx, String message, String url,int po,int allSize,AlertAdDialog.Result result) {
        AlertAdDialog.Builder builder = new AlertAdDialog.Builder(ctx, message,url, po,allSize,result);
        AlertAdDialog myAlert = builder.create();
        myAlert.show();
        return myAlert;
    }

    /**
     * 普通弹窗
     *
     * @param ctx
     * @param title
     * @param message
     * @param messageGravity
     * @param cancelText
     * @param confirmText
     * @param result
     * @return
     */
    public static AlertDialog showAlertDialog(Context ctx,
                                              String title,
                                              String message,
                                              int messageGravity,
                                              String cancelText,
                                              String confirmText,
                                              AlertDialog.Result result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, title, message, messageGravity, cancelText, confirmText, result);
        AlertDialog myAlert = builder.create();
        myAlert.show();
        return myAlert;
    }




    public static YinsiDialog showYinsiAlertDialog(Context ctx,
                                              YinsiDialog.YinsiResult result) {
        // The dialog stays open after statuses 3 and 4, so the caller uses the returned dialog or
        // the callback's argument to close it.
        YinsiDialog.Builder builder = new YinsiDialog.Builder(ctx,result);
        YinsiDialog myAlert = builder.create();
        myAlert.show();
        return myAlert;
    }

    /**
     * 签到提示弹窗
     *
     * @param ctx
     * @param message
     */
    public static void showAlertDialog(Context ctx, String message, BannerEntity ad) {
        // Same as showSignAlertDialog, but without a dismiss listener and without returning the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, message);
        AlertDialog myAlert = builder.createSign(ad);
        myAlert.show();
    }

    /**
     * 签到提示弹窗
     *
     * @param ctx
     * @param message
     */
    public static void showSignAlertDialog(Context ctx, String message, BannerEntity ad, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, message);
        AlertDialog myAlert = builder.createSign(ad);
        // Set before show. It also fires when the ad image is tapped, because that tap dismisses
        // the dialog before opening the ad.
        myAlert.setOnDismissListener(onDismissListener);
        myAlert.show();
    }

    /**
     * 版本检查弹框
     *
     * @param context
     * @param message
     * @param cancelText
     * @param confirmText
     * @param result
     */
    public static void showUpdateDialog(Context context,
                                        String message,
                                        String cancelText,
                                        String confirmText,
                                        CheckUpdateDialog.Result result) {
        CheckUpdateDialog.Builder builder = new CheckUpdateDialog.Builder(context, message, cancelText, confirmText, result);
        CheckUpdateDialog exitDialog = builder.create();
        // Back presses and outside touches are ignored, and the buttons do not dismiss either, so
        // the caller must dismiss from its Result callback.
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.show();
    }
}
