// Stand-in for the QR reader library's QRCodeReaderView (a camera view). There is no camera: the
// host hands in decoded text with onDecoded(), which reaches the listener while the preview runs.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QRCodeReaderView extends SurfaceView {
    private final CameraManager cameraManager = new CameraManager();
    private OnQRCodeReadListener listener;

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);

        void cameraNotFound();

        void QRCodeNotFoundOnCamImage();
    }

    public static class CameraManager {
        private boolean previewing;

        public void startPreview() {
            previewing = true;
        }

        public void stopPreview() {
            previewing = false;
        }
    }

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * What the camera would decode from a frame; ignored while the preview is stopped.
     */
    public void onDecoded(String text) {
        if (listener == null || !cameraManager.previewing) {
            return;
        }
        if (text == null) {
            listener.QRCodeNotFoundOnCamImage();
        } else {
            listener.onQRCodeRead(text, new PointF[0]);
        }
    }
}
