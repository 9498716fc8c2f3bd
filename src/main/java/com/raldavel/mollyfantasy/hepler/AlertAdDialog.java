/*
 * Builds a dialog that shows an ad image and a message with a position counter, and reports which
 * of its three controls was tapped through Result. Builder.create inflates the layout and fills
 * the views from the constructor arguments. It stores the position on the dialog through setPosi,
 * then wires each control to call Result with a status code before dismissing.
 */
package com.raldavel.mollyfantasy.hepler;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.manager.GlideManager;

public class AlertAdDialog extends Dialog {

    /**
     * Position given to the builder. -1 and -2 mark a dialog with no next step, and other values
     * are zero-based indexes shown as index+1.
     */
    private int posi;

    public int getPosi() {
        return posi;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }

    public AlertAdDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public static class Builder {
        private Context context;
        private String message;
        private int allSize;
        private int po;
        private String url;

        Result result;
        TextView tvMessage;
        ImageView ivCancel;
        Button btnCheck;
        Button btnNext;
        TextView tvZhanwei;
        ImageView ivAd;

        /**
         * result must not be null, because every click handler calls it without a check.
         */
        public Builder(Context context, String message, String url, int po, int allSize,Result result) {
            this.context = context;
            this.message = message;
            this.result = result;
            this.url = url;
            this.po = po;
            this.allSize = allSize;
        }


        public AlertAdDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AlertAdDialog dialog = new AlertAdDialog(context);
            View layout = inflater.inflate(R.layout.alert_ad_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            tvMessage = (TextView) layout.findViewById(R.id.tv_content);
            ivCancel = (ImageView) layout.findViewById(R.id.iv_close);
            btnCheck = (Button) layout.findViewById(R.id.btn_dialog_check);
            btnNext = (Button) layout.findViewById(R.id.btn_dialog_next);
            tvZhanwei = (TextView) layout.findViewById(R.id.tv_zhanwei);
            ivAd = (ImageView) layout.findViewById(R.id.iv_ad);


            // For -1 and -2 the counter and the next button are hidden, so only check and close
            // remain.
            if (po == -1 || po ==-2){
                tvZhanwei.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
            }

            dialog.setPosi(po);

            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }

            // Counter text examples: po 0 with allSize 3 gives "1/3", and -2 with allSize 3 gives
            // "3/3". The text is set even when the view was hidden above.
            if (po == -1){
                tvZhanwei.setText("1/1");
            }else if (po == -2){
                tvZhanwei.setText(allSize+"/"+allSize);
            }else {
                tvZhanwei.setText((dialog.getPosi()+1)+"/"+allSize);
            }

            // A null url hides the image view, yet the url is still passed to GlideManager.
            if (url == null){
                ivAd.setVisibility(View.GONE);
            }
            GlideManager.loadImg(url,ivAd);

            // Status codes are 1 for check, 2 for next and 3 for close. The callback runs before
            // dismiss, so it can still read getPosi from the dialog it receives.
            btnCheck.setOnClickListener((view) -> {
                result.result(dialog, 1);
                dialog.dismiss();
            });
            btnNext.setOnClickListener((view) -> {
                result.result(dialog,2);
                dialog.dismiss();
            });
            ivCancel.setOnClickListener((view)->{
                result.result(dialog,3);
                dialog.dismiss();
            });

            return dialog;
        }
    }


    public interface Result {
        public void result(Dialog dialog, int status);
    }

}
