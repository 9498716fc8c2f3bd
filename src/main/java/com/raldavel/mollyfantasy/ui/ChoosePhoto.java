/*
 * Lets the user get a photo from the gallery or the camera, crops it to a 320×320 square through
 * the crop intent, previews it and returns its absolute path to the caller. Both sources converge
 * on startPhotoZoom, so the flow is album or camera, then crop, then preview, then confirm.
 * mPendingPhotoFile is the file handed to the camera or crop app; it becomes mCurrentPhotoFile
 * only after a successful crop. Both paths are saved in the instance state so they survive
 * recreation while another app is in front.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.base.CustomTitleBarActivity;
import com.raldavel.mollyfantasy.util.CompressPictureUtils;

import java.io.File;

import org.droidparts.annotation.inject.InjectView;
import org.droidparts.util.L;

/**
 * 选择照片页面
 */
public class ChoosePhoto extends CustomTitleBarActivity implements View.OnClickListener {
    /**
     * Request codes that onActivityResult uses to tell the three results apart.
     */
    public static final int CHOOSE_PHOTO_ALBUM = 1001;
    public static final int TACK_PICTURE = 1002;
    public static final int PHOTO_CROP = 1003;
    /**
     * Extra key under which the chosen file's absolute path is returned.
     */
    public static final String RESULT_PHOTO_FILE = "result_file";
    @InjectView(click = true, id = R.id.btn_photo_album)
    private Button btnPhotoAlbum;
    @InjectView(click = true, id = R.id.btn_take_picture)
    private Button btnTakePicture;
    @InjectView(id = R.id.imgview_photo)
    private ImageView imgviewPhoto;
    @InjectView(click = true, id = R.id.btn_confirm)
    private Button btnConfirm;
    /**
     * The last successfully cropped file; confirm returns it, and null means the result is
     * cancelled.
     */
    private File mCurrentPhotoFile;
    private File mPendingPhotoFile;

    public static Intent getIntent(Context ctx) {
        Intent intent = new Intent(ctx, ChoosePhoto.class);
        return intent;
    }

    /**
     * mkdirs in onCreate creates this directory and any missing parents.
     */
    private static File PHOTO_CACHE_DIR = new File(Environment.getExternalStorageDirectory()
            + "/yybcache");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PHOTO_CACHE_DIR.mkdirs();
    }

    @Override
    public void onPreInject() {
        super.onPreInject();

        setContentView(R.layout.choose_photo);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 屏幕切换（横屏和竖屏的切换）时调用
        L.d("onConfigurationChanged: " + newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        if (v == btnPhotoAlbum) {
            choosePhotoAlbum();
        } else if (v == btnTakePicture) {
            takePicture();
        } else if (v == btnConfirm) {
            // Reuses the intent that started this activity as the result, so its extras go back
            // along with the path.
            Intent intent = this.getIntent();
            if (mCurrentPhotoFile != null) {
                intent.putExtra(RESULT_PHOTO_FILE, mCurrentPhotoFile.getAbsolutePath());
                setResult(Activity.RESULT_OK, intent);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }
    }

    private String getPhotoFileName() {
        // Named by the current millisecond, so two calls within the same millisecond would give
        // the same name.
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * 选择照片
     */
    protected void choosePhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        // The gallery returns the picked image's Uri in the result data, which onActivityResult
        // passes to the crop step.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PHOTO_ALBUM); // 打开相册
    }

    /**
     * 照相
     */
    protected void takePicture() {
        // The camera writes the full image to this file, and onActivityResult reads it from here
        // rather than from the result data.
        mPendingPhotoFile = new File(PHOTO_CACHE_DIR, getPhotoFileName());// 用当前时间给取得的图片命名
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(mPendingPhotoFile));
        startActivityForResult(intent, TACK_PICTURE);
    }

    public void startPhotoZoom(Uri uri) {
        // A new file is created for the crop output, so mPendingPhotoFile then refers to the
        // cropped image and not the source.
        mPendingPhotoFile = new File(PHOTO_CACHE_DIR, getPhotoFileName());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);// 设置输出图片的宽度高度
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", false);// 若为false则表示不返回数据
        // 裁剪结果写入的文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPendingPhotoFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_CROP);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keeps the preview result and the pending target if the activity is destroyed while the
        // camera or crop app runs.
        if (mCurrentPhotoFile != null) {
            savedInstanceState.putString("message", mCurrentPhotoFile.getAbsoluteFile().toString());// 保存内部变量值
        }
        if (mPendingPhotoFile != null) {
            savedInstanceState.putString("pending_message", mPendingPhotoFile.getAbsolutePath());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final String strFile = savedInstanceState.getString("message");
        if (strFile != null) {
            mCurrentPhotoFile = new File(strFile);// 恢复内部变量值
        }
        final String strPending = savedInstanceState.getString("pending_message");
        if (strPending != null) {
            mPendingPhotoFile = new File(strPending);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving mCurrentPhotoFile unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PHOTO_ALBUM:
                    startPhotoZoom(data.getData());
                    break;
                case TACK_PICTURE:
                    if (mPendingPhotoFile != null) {
                        startPhotoZoom(Uri.fromFile(mPendingPhotoFile));
                    }
                    break;
                case PHOTO_CROP:
                    try {
                        if (mPendingPhotoFile == null) {
                            System.out.println("mPendingPhotoFile = null");
                            return;
                        }
                        // Promoted only after a successful crop, so an abandoned crop never
                        // replaces the previous choice.
                        mCurrentPhotoFile = mPendingPhotoFile;
                        // If decoding throws, the exception is only printed, but mCurrentPhotoFile
                        // is already set, so confirm still returns this path.
                        Bitmap bitMap = CompressPictureUtils.getBitmap(mCurrentPhotoFile);
                        imgviewPhoto.setImageBitmap(bitMap);// 显示预览图
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
