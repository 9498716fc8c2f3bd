/*
 * Feedback screen: the user enters a phone contact and up to 200 characters of text, and may
 * attach up to four photos picked or taken with the camera. One list of paths drives the photo
 * grid adapter. The string "capture" stays as the last entry, acting as an add-photo tile,
 * whenever fewer than four photos are attached. Tapping that tile asks for camera and storage
 * permissions and opens the picker; picked images are compressed in onActivityResult and then
 * merged into the list by showData. Submitting validates the inputs, turns every non-tile path
 * into a request part, and sends one of two feedback calls depending on whether any photos are
 * attached.
 */
package com.raldavel.mollyfantasy.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.RouterActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.adapter.FeedBackPhotoAdapter;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.PublicApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.decoration.SpacesItemDecoration;
import com.raldavel.mollyfantasy.hepler.MatisseGlideEngine;
import com.raldavel.mollyfantasy.ui.view.ClearableEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description: 意见反馈
 */
@RouterActivity("feed_back")
public class FeedbackActivity extends BaseToolBarActivity {
    @BindView(R.id.edt_contact)
    ClearableEditText edtContact;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rcv_feedback_photo)
    RecyclerView rcvFeedbackPhoto;
    @BindView(R.id.edt_content)
    EditText edtContent;
    /**
     * Holds the attached photo paths, followed by the "capture" tile when there are fewer than
     * four. The adapter is built on this same list, so edits here show up after a notify call.
     * Every path through the code keeps it at four entries or fewer.
     */
    private List<String> list = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private FeedBackPhotoAdapter feedBackPhotoAdapter;
    /**
     * Passed to the picker and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE_CHOOSE = 10004;

    /**
     * Builds an explicit intent that starts this screen from the given context.
     */
    public static Intent getIntent(android.content.Context ctx) {
        return new Intent(ctx, FeedbackActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Seeds the list with only the add-photo tile, so the grid starts with a single cell.
        list.add("capture");
        gridLayoutManager = new GridLayoutManager(mContext, 4);
        feedBackPhotoAdapter = new FeedBackPhotoAdapter(mContext, list);
        // Four-column grid with 10dp spacing between the photo cells.
        rcvFeedbackPhoto.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10.0f), false, true, false, true));
        rcvFeedbackPhoto.setLayoutManager(gridLayoutManager);
        rcvFeedbackPhoto.setAdapter(feedBackPhotoAdapter);
        rcvFeedbackPhoto.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Each cell's item is either a path or the "capture" tile, and that decides
                // whether the tap adds or removes a photo.
                String string = (String) baseQuickAdapter.getItem(position);
                if ("capture".equals(string)) {
                    RxPermissions rxPermissions1 = new RxPermissions(mContext);
                    // RxPermissions emits true only when all three permissions are granted. The
                    // subscription is dropped on destroy, so the callback cannot open the picker
                    // afterwards.
                    rxPermissions1.request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .compose(FeedbackActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(granted -> {
                                if (granted) {
                                    // Opens the picker for JPEG and PNG only, in portrait, with
                                    // camera capture saved through the app's file provider and up
                                    // to four picks. The chosen paths come back in
                                    // onActivityResult under REQUEST_CODE_CHOOSE.
                                    Matisse.from(FeedbackActivity.this.mContext)
                                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                            .theme(R.style.Matisse_Dracula)
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, "com.raldavel.mollyfantasy.fileprovider"))
                                            .countable(true)
                                            .maxSelectable(4)
                                            .spanCount(3)
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .imageEngine(new MatisseGlideEngine())
                                            .thumbnailScale(0.7f)
                                            .forResult(REQUEST_CODE_CHOOSE);
                                } else {
                                    showMessageDialog("请打相机和文件读写权限");
                                }
                            });
                } else {
                    // Tapping a photo removes it. If the list was full, e.g. four photos and no
                    // tile, three photos remain and the tile is appended again. If the tile was
                    // already last it stays, so it is never duplicated.
                    list.remove(position);
                    if (!"capture".equals(list.get(list.size() - 1))) {
                        list.add("capture");
                    }
                    feedBackPhotoAdapter.notifyDataSetChanged();
                }
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces do not count toward the
                // limit; e.g. 150 characters shows 50 remaining.
                int num = edtContent.getText().toString().trim().length();
                if (num > 200) {
                    String info = edtContent.getText().toString().trim();
                    // Cutting to 200 and calling setText fires this listener again. That nested
                    // call sees exactly 200 and stops, so there is no loop. The cursor is then
                    // moved to the end.
                    info = info.substring(0, 200);
                    edtContent.setText(info);
                    edtContent.setSelection(info.length());
                    num = 200;
                }
                tvNum.setText(String.format("还可输入%s字", 200 - num));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Merges newly compressed paths into the list. The last entry is dropped first; because the
     * picker only opens from the tile, that entry is the "capture" tile. New paths are added only
     * while the list holds fewer than four, and the tile comes back if room is left. Example: [a,
     * capture] plus four new paths gives [a, b, c, d], with the fourth new path dropped and no
     * tile.
     */
    private void showData(List<String> datas) {
        if (list.size() > 0) {
            list.remove(list.size() - 1);
        }
        for (String s : datas) {
            if (list.size() < 4) {
                list.add(s);
            }
        }
        if (list.size() < 4) {
            list.add("capture");
        }
        feedBackPhotoAdapter.setNewData(list);
        feedBackPhotoAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_resure_feedback)
    public void onClick() {
        feekback();
    }


    /**
     * Checks, in order, that the contact is non-empty, that it matches a simple mobile or landline
     * pattern, and that the text is non-empty. The first failure shows a dialog and stops the
     * submit. Each attached path then becomes one multipart body, with the "capture" tile skipped.
     */
    private void feekback() {
        String contact = edtContact.getText().toString();
        String advice = edtContent.getText().toString();
        if (EmptyUtils.isEmpty(contact)) {
            showMessageDialog("请输入联系方式");
            return;
        }
        if (RegexUtils.isMobileSimple(contact) || RegexUtils.isTel(contact)) {
        } else {
            showMessageDialog("联系方式格式错误");
            return;
        }
        if (EmptyUtils.isEmpty(advice)) {
            showMessageDialog("请输入反馈内容");
            return;
        }
        ArrayList<RequestBody> partList = new ArrayList<>();
        int index = 0;
        for (String path : list) {
            if (!"capture".equals(path)) {
                File f = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                partList.add(body);
                index++;
            }
        }
        RequestBody[] parts = partList.toArray(new RequestBody[partList.size()]);
        // The store number is sent as 0 unless a user is logged in and has a VIP card entity.
        long storeCode = 0;
        if (UserCenter.getInstance().isLogin() && UserCenter.getInstance().getVipCardEntity() != null) {
            storeCode = UserCenter.getInstance().getVipCardEntity().getStoreNo();
        }

        // With no photos the call without parts is used; otherwise the parts are sent along with
        // the same store code, contact and text. Both calls run on the io scheduler, deliver on
        // the main thread, are disposed on destroy, and on success show a dialog and close through
        // delayFinish(1500).
        if (EmptyUtils.isEmpty(parts)) {
            try {
                String encode = URLEncoder.encode(advice,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RetrofitWrapper.getInstance().create(PublicApiInterface.class).feedback(storeCode, contact, advice)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseResult>(mContext) {

                        @Override
                        public void onNext(BaseResult result) {
                            // Only the text-only branch clears both inputs before closing.
                            edtContact.setText("");
                            edtContent.setText("");
                            showMessageDialog("反馈成功");
                            delayFinish(1500);
                        }
                    });
        } else {

            RetrofitWrapper.getInstance().create(PublicApiInterface.class).feedback(storeCode, contact, advice, parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<>())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseResult>(mContext) {

                        @Override
                        public void onNext(BaseResult result) {
                            showMessageDialog("反馈成功");
                            delayFinish(1500);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> pathBefore = Matisse.obtainPathResult(data);
            List<String> path = new ArrayList<>();
            System.out.print(pathBefore);
            // Compressed copies are written to an HBJ folder on external storage, which is created
            // first if it is missing.
            String mDir = Environment.getExternalStorageDirectory() + "/HBJ";
            final File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Luban.with(this)
                    .load(pathBefore)                                   // 传人要压缩的图片列表
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .setTargetDir(mDir)                        // 设置压缩后文件存储位置
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIF files are left out of compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Luban reports each file separately, so results are collected until
                            // their count equals the number picked. Only then is showData called,
                            // once, with all of them.
                            path.add(file.getAbsolutePath());
                            if (path.size() == pathBefore.size()) {
                                showData(path);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();    //启动压缩

        }
    }
}
