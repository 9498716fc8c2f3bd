/*
 * Builds an update prompt on the same alert_dialog layout as AlertDialog, with the close icon
 * hidden. A button is shown only when its text is non-null and non-empty. A tap reports 1 for
 * confirm or 2 for cancel through Result without dismissing, so the dialog stays up until the
 * callback closes it.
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

public class CheckUpdateDialog extends Dialog {

    public CheckUpdateDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public static class Builder {
        private Context context;
        private String message;

        Result result;
        TextView tvMessage;
        Button btnCancel;
        Button  btnConfirm;
        ImageView close;
        private String cancelText;
        private String confirmText;


        /**
         * result may be null; the buttons are then still shown, but a tap does nothing.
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

        /**
         * Create the custom dialog
         */
        public  CheckUpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final  CheckUpdateDialog dialog = new  CheckUpdateDialog(context);
            View layout = inflater.inflate(R.layout.alert_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            tvMessage = ((TextView) layout.findViewById(R.id.tv_message));
            btnCancel = ((Button) layout.findViewById(R.id.btn_dialog_cancel));
            btnConfirm = ((Button) layout.findViewById(R.id.btn_dialog_confirm));
            close = (ImageView) layout.findViewById(R.id.iv_close);

            // With the icon hidden, the buttons are the only controls left.
            // DialogHelper.showUpdateDialog also turns off back-press and outside-touch
            // cancelling.
            close.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
            // An empty string counts as absent here: confirmText "" hides the confirm button,
            // whereas AlertDialog would show it.
            if (confirmText != null && confirmText.length()>0) {
                btnConfirm.setText(confirmText);
                if (result != null) {
                    btnConfirm.setOnClickListener((view) -> {
                        // There is no dismiss here, so the dialog remains showing after the
                        // callback returns unless the callback dismisses it.
                        result.result(dialog, 1);
                    });
                }
            } else {
                btnConfirm.setVisibility(View.GONE);
            }

            if (cancelText != null && cancelText.length()>0) {
                btnCancel.setText(cancelText);
                if (result != null) {
                    btnCancel.setOnClickListener((view) -> {
                        result.result(dialog, 2);
                    });
                }
            } else {
                btnCancel.setVisibility(View.GONE);
            }
            // The listener is attached even though the icon was hidden above, so it only acts if
            // the icon is made visible again.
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
