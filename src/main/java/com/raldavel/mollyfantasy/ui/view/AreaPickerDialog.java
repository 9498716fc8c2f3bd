/*
 * Shows a bottom-sheet dialog that holds a wheel area picker with cancel and confirm text buttons,
 * and reports the user's choice through a listener. Every constructor inflates the same layout and
 * routes both buttons to this dialog's onClick. setSelectedArea passes preset ids straight to the
 * wheel. On confirm, the wheel's current province, city and area are handed to the listener.
 * Without a listener, either button only dismisses the dialog.
 */
package com.raldavel.mollyfantasy.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.model.AreaEntity;

public class AreaPickerDialog extends BottomSheetDialog implements View.OnClickListener{
    private TextView tvCancel;
    private TextView tvConfirm;
    private WheelAreaPicker wheelAreaPicker;
    private AreaPickerDialogListener listener;

    public AreaPickerDialog(@NonNull Context context) {
        super(context);
        initWithContext(context);
    }

    public AreaPickerDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initWithContext(context);
    }

    public AreaPickerDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWithContext(context);
    }

    /**
     * The layout is inflated with no parent because setContentView attaches it to the sheet.
     * area_picker_view must contain all three ids, since the click listeners are set on the
     * looked-up views without a null check.
     */
    private void initWithContext(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.area_picker_view,null);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        wheelAreaPicker = (WheelAreaPicker) view.findViewById(R.id.area_picker);
        setContentView(view);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public AreaPickerDialogListener getListener() {
        return listener;
    }

    public void setListener(AreaPickerDialogListener listener) {
        this.listener = listener;
    }

    public void setSelectedArea(String provinceId,String cityId,String areaId) {
        wheelAreaPicker.setSelectedArea(provinceId,cityId,areaId);
    }

    @Override
    public void onClick(View view) {
        // When a listener is set, neither branch dismisses the dialog. The listener must call
        // dismiss on the dialog it receives if the sheet should close.
        switch (view.getId()){
            case R.id.tv_cancel:
                if (listener!=null) {
                    listener.onAreaPickerCancelClick(this);
                }else {
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (listener!=null) {
                    // The three selections are read at click time, so they reflect where the
                    // wheels rest now, not an earlier setSelectedArea call.
                    AreaEntity province = wheelAreaPicker.getProvince();
                    AreaEntity city = wheelAreaPicker.getCity();
                    AreaEntity area = wheelAreaPicker.getArea();
                    listener.onAreaPickerConfirmClick(this,province,city,area);
                }else {
                    dismiss();
                }
                break;
        }
    }

    public interface AreaPickerDialogListener {
        void onAreaPickerConfirmClick(AreaPickerDialog dialog, AreaEntity province, AreaEntity city, AreaEntity area);
        void onAreaPickerCancelClick(AreaPickerDialog dialog);
    }
}
