/*
 * Builds a consent dialog with four buttons and reports each tap through YinsiResult. Confirm
 * reports 1 and cancel reports 2, and each closes the dialog after its callback. The two link
 * buttons report 3 and 4 without closing, so the dialog is still showing while the caller handles
 * them.
 */
package com.raldavel.mollyfantasy.hepler;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raldavel.mollyfantasy.R;

public class YinsiDialog extends Dialog {

    public YinsiDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }


    public static class Builder {
        private Context context;

        YinsiResult result;
        Button btnCancel;
        Button btnConfirm;
        Button yinsi, fuwu;


        /**
         * result must not be null, because every button calls it without a check.
         */
        public Builder(Context context, YinsiResult result) {
            this.context = context;
            this.result = result;
        }


        public YinsiDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final YinsiDialog dialog = new YinsiDialog(context);
            View layout = inflater.inflate(R.layout.yinsi_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            btnCancel = ((Button) layout.findViewById(R.id.btn_dialog_cancel));
            btnConfirm = ((Button) layout.findViewById(R.id.btn_dialog_confirm));
            yinsi = ((Button) layout.findViewById(R.id.btn_yinsi));
            fuwu = ((Button) layout.findViewById(R.id.btn_fuwu));

            // The callback runs before dismiss, so it receives a dialog that is still showing.
            btnConfirm.setOnClickListener((view) -> {
                result.result(dialog, 1);
                dialog.dismiss();
            });


            btnCancel.setOnClickListener((view) -> {
                result.result(dialog, 2);
                dialog.dismiss();
            });
            // There is no dismiss here; the caller must close the dialog itself if status 3 or 4
            // should end it.
            yinsi.setOnClickListener((view)->{
                result.result(dialog, 3);
            });
            fuwu.setOnClickListener((view)->{
                result.result(dialog, 4);
            });

            // The content is set after the listeners are wired, which works because the views
            // already came from the inflate above.
            dialog.setContentView(layout);

            return dialog;
        }


        public interface Result {
            public void result(Dialog dialog, int status);
        }
    }

    public interface YinsiResult {
        public void result(Dialog dialog, int status);
    }

    ;
}
