/*
 * Builds the app's general confirm/cancel dialog, plus a sign-in notice dialog that can show an
 * ad. Builder keeps text, gravity and a Result callback from one of four constructors. create
 * fills the alert_dialog layout and shows each button only if its text was given. createSign fills
 * the dialog_sign layout and sends an ad tap to ADHelper.goAdDetail.
 */
package com.raldavel.mollyfantasy.hepler;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.BannerEntity;

public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String title;
        /**
         * Defaults to centred message text, and only the seven-argument constructor changes it.
         */
        private int messageGravity = Gravity.CENTER;

        Result result;
        TextView tvMessage;
        TextView tvTitle;
        Button btnCancel;
        Button  btnConfirm;
        ImageView close;
        private String cancelText;
        private String confirmText;


        /**
         * Leaves both button texts and result null, so create would hide both buttons.
         * DialogHelper uses this form with createSign, which needs only the message.
         */
        public Builder(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        /**
         * The title stays null, so create keeps the layout's own title text.
         */
        public Builder(Context context,
                       String message,
                       String cancelText,
                       String confirmText,
                       Result result) {
            this.context = context;
            this.message = message;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.result = result;
        }

        public Builder(Context context,
                       String title,
                       String message,
                       int gravity,
                       String cancelText,
                       String confirmText,
                       Result result) {
            this.context = context;
            this.title = title;
            this.message = message;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.result = result;
            this.messageGravity = gravity;
        }

        /**
         * The cancel text stays null, so create shows only the confirm button.
         */
        public Builder(Context context,
                       String message,
                       String confirmText,
                       Result result) {
            this.context = context;
            this.message = message;
            this.confirmText = confirmText;
            this.result = result;
        }

        /**
         * Create the custom dialog
         */
        public AlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AlertDialog dialog = new AlertDialog(context);
            View layout = inflater.inflate(R.layout.alert_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            tvTitle = ((TextView) layout.findViewById(R.id.tv_title));
            tvMessage = ((TextView) layout.findViewById(R.id.tv_message));
            tvMessage.setGravity(messageGravity);
            btnCancel = ((Button) layout.findViewById(R.id.btn_dialog_cancel));
            btnConfirm = ((Button) layout.findViewById(R.id.btn_dialog_confirm));
            close = (ImageView) layout.findViewById(R.id.iv_close);
            // set the dialog title


            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }

            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
            // A null text hides its button, while an empty string still shows it. With a null
            // result the button is shown, but a tap does nothing because no listener is set.
            if (confirmText != null) {
                btnConfirm.setText(confirmText);
                if (result != null) {
                    btnConfirm.setOnClickListener((view) -> {
                        // Status 1 means confirm, and the callback runs before the dialog is
                        // dismissed.
                        result.result(dialog, 1);
                        dialog.dismiss();
                    });
                }
            } else {
                btnConfirm.setVisibility(View.GONE);
            }

            if (cancelText != null) {
                btnCancel.setText(cancelText);
                if (result != null) {
                    btnCancel.setOnClickListener((view) -> {
                        // Status 2 means cancel, reported before the dismiss, as with confirm.
                        result.result(dialog, 2);
                        dialog.dismiss();
                    });
                }
            } else {
                btnCancel.setVisibility(View.GONE);
            }
            // The close icon dismisses without calling result, so callers get no status when the
            // user closes this way.
            close.setOnClickListener((view)->{
                dialog.dismiss();
            });

            return dialog;
        }



        /**
         * Uses only message and the given ad, and ignores the button texts and result held by the
         * builder.
         */
        public AlertDialog createSign(BannerEntity ad) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AlertDialog dialog = new AlertDialog(context);
            View layout = inflater.inflate(R.layout.dialog_sign, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            close = (ImageView) layout.findViewById(R.id.iv_close);
            TextView tvNum = (TextView) layout.findViewById(R.id.tv_num);
            ImageView ivAd = (ImageView) layout.findViewById(R.id.iv_ad);

            // A null ad hides the image. Otherwise, tapping the image closes the dialog first and
            // then opens the ad, which also reports it as read.
            if (ad != null) {
                ivAd.setVisibility(View.VISIBLE);
                GlideManager.loadImg(ad.getThumbUrl(), ivAd);
                ivAd.setOnClickListener((view)->{
                    dialog.dismiss();
                    ADHelper.goAdDetail(context,ad);
                });
            }else{
                ivAd.setVisibility(View.GONE);
            }
            // The message goes into the count view, and a null message keeps the layout's default
            // text.
            if (message != null) {
                tvNum.setText(message);
            }
            close.setOnClickListener((view)->{
                dialog.dismiss();
            });

            return dialog;
        }
    }

    public interface Result {
        public void result(Dialog dialog, int status);
    }

    ;
}
