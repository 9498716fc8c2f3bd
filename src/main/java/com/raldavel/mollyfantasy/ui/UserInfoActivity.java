/*
 * Shows the signed-in user's profile and lets them change name, email, sex, region and avatar.
 * initView loads the cached user from UserCenter and refreshUI draws it; after that the labels and
 * the three region-code fields hold the working values that updateInfo reads and sends. Every
 * successful server reply goes through updateSuccess, which stores the new entity in UserCenter
 * and posts UPDATE_USER, which handleEvent receives to redraw the screen. The avatar path is a
 * chain of callbacks: permission request, Matisse picker, system crop writing to mUritempFile,
 * JPEG re-encode into the cache dir, Luban compression, then upload. registEventBus and
 * unRegistEventBus subscribe this screen to the default EventBus, which also lets a LOGOUT event
 * close it.
 */
package com.raldavel.mollyfantasy.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.HUDLoadDataSubscriber;
import com.raldavel.mollyfantasy.api.HttpResultFunc;
import com.raldavel.mollyfantasy.api.MemberApiInterface;
import com.raldavel.mollyfantasy.api.RetrofitWrapper;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.base.BaseToolBarActivity;
import com.raldavel.mollyfantasy.cache.UserCenter;
import com.raldavel.mollyfantasy.dialog.DialogUtils;
import com.raldavel.mollyfantasy.event.BaseEvent;
import com.raldavel.mollyfantasy.hepler.MatisseGlideEngine;
import com.raldavel.mollyfantasy.manager.GlideManager;
import com.raldavel.mollyfantasy.model.AreaEntity;
import com.raldavel.mollyfantasy.model.UserEntity;
import com.raldavel.mollyfantasy.ui.view.AreaPickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@RouterActivity(value = "user_info")
public class UserInfoActivity extends BaseToolBarActivity implements AreaPickerDialog.AreaPickerDialogListener {

    /**
     * Request codes that onActivityResult tells apart by equality alone, so the four values must
     * stay distinct; the name and email codes are paired with the type values 1 and 2 passed to
     * the edit screen.
     */
    public static final int REQUEST_UPDATE_NAME=10001;
    public static final int REQUEST_UPDATE_EMAIL=10002;
    private static final int REQUEST_CODE_CHOOSE=10003;
    private static final int REQUEST_CODE_CROP=10004;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Last user state confirmed by the server or cache; onAreaPickerConfirmClick compares the
     * picked codes against it to decide whether a request is needed.
     */
    private UserEntity userEntity;
    private AreaPickerDialog areaPickerDialog;
    /**
     * Pending region codes: seeded from the entity in refreshUI, overwritten by the area picker,
     * and sent by every updateInfo call even when only the name, email or sex changed.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    /**
     * Crop output location; startPhotoZoom sets it before launching the crop, and the
     * REQUEST_CODE_CROP branch reads the result back from it.
     */
    private Uri mUritempFile;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // refreshUI calls getters on this entity without a null check, so the cache must hold a
        // user when this screen opens.
        userEntity= UserCenter.getInstance().getUserEntity();
        refreshUI(userEntity);
    }

    @Override
    protected void initData() {

    }

    private void refreshUI(UserEntity userEntity){
        GlideManager.loadRoundImg(userEntity.getAvatarUrl(),ivAvatar, R.drawable.ic_head);
        tvName.setText(userEntity.getNickName());
        tvMobile.setText(userEntity.getMobile());
        tvEmail.setText(userEntity.getEmail());

        // Any sex code other than 1 or 2, such as 0, shows the unknown label. These labels must
        // match the strings updateInfo compares against, because the label is the only place the
        // sex is kept.
        tvSex.setText("未知");
        if(userEntity.getSex()==1){
            tvSex.setText("男");
        }else if(userEntity.getSex()==2){
            tvSex.setText("女");
        }

        // Copying the codes into fields lets the picker preselect the current region and lets
        // updateInfo resend it unchanged.
        provinceCode=userEntity.getProvinceCode();
        cityCode=userEntity.getCityCode();
        countyCode=userEntity.getCountyCode();
        // The three names are joined with no separator; a null name is printed as "null" by
        // String.format.
        tvAddress.setText(String.format("%s%s%s",userEntity.getProvinceName(),userEntity.getCityName(),userEntity.getCountyName()));
    }

    @Override
    protected void registEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(BaseEvent.CommonEvent event){
        // The payload is the entity passed to updateSuccess, so each successful update made here
        // also redraws this screen through the bus.
        if(event==BaseEvent.CommonEvent.UPDATE_USER){
            refreshUI((UserEntity)event.getObject());
        }else if(event==BaseEvent.CommonEvent.LOGOUT){
            mContext.finish();
        }
    }

    @OnClick({R.id.iv_avatar,R.id.rlayout_mobile,R.id.rlayout_update_password,R.id.rlayout_email,R.id.rlayout_name,R.id.rlayout_sex,R.id.rl_address,R.id.zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_avatar:
                touchAvatar();
                break;
            case R.id.rlayout_name:
                // Type 1 opens the editor for the name with the current text; its result comes
                // back under REQUEST_UPDATE_NAME, where the "value" extra replaces tvName and is
                // saved.
                RouterHelper.getUpdateUserInfoActivityHelper()
                        .withType(1)
                        .withValue(tvName.getText().toString())
                        .startForResult(mContext,REQUEST_UPDATE_NAME);
                break;
            case R.id.rlayout_email:
                RouterHelper.getUpdateUserInfoActivityHelper()
                        .withType(2)
                        .withValue(tvEmail.getText().toString())
                        .startForResult(mContext,REQUEST_UPDATE_EMAIL);
                break;
            case R.id.rlayout_mobile:
                RouterHelper.getUpdateMobileActivityHelper().start(mContext);
                break;
            case R.id.rlayout_sex:
                // Order matters: position 0 maps to code 1 and position 1 to code 2 through the
                // label strings in updateInfo.
                final String[] items={"男","女"};
                DialogUtils.showActionSheetDialog(mContext,items, new DialogUtils.ActionSheetDialogItemListener() {

                    @Override
                    public void onSheetItemClick(BottomSheetDialog dialog, int position) {
                        // The label is changed before updateInfo because updateInfo reads the sex
                        // from it; picking the label already shown sends no request.
                        String oldSex=tvSex.getText().toString();
                        String sex=items[position];
                        tvSex.setText(sex);
                        if(!sex.equals(oldSex)){
                            updateInfo();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onSheetCancelClick(BottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_address:
               // The dialog is built once and reused; setSelectedArea runs on every open so it
               // starts from the current pending codes, including ones picked earlier but not yet
               // saved.
               if(areaPickerDialog==null){
                   areaPickerDialog=new AreaPickerDialog(mContext);
                   areaPickerDialog.setListener(this);
               }
                areaPickerDialog.setSelectedArea(provinceCode,cityCode,countyCode);
               areaPickerDialog.show();
                break;
            case R.id.rlayout_update_password:
                if(userEntity!=null){
                    RouterHelper.getUpdatePasswordActivityHelper().withMobile(userEntity.getMobile()).start(mContext);
                }

                break;
            case R.id.zhuxiao:
                RouterHelper.getCancellationHelper().start(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Sends name, email, sex and all three region codes in one request, every time, built from the
     * current labels and fields rather than from userEntity.
     */
    private void updateInfo(){
        String name= null;
        String email=null;
        try {
            // Values are URL-encoded as UTF-8, so a space becomes "+"; every Java platform must
            // support UTF-8, so the catch is not expected to run.
            name = URLEncoder.encode(tvName.getText().toString(), "UTF-8");
            email = URLEncoder.encode(tvEmail.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reverse of refreshUI: the male label gives 1, the female label 2, anything else 0.
        int sex=0;
        String strSex=tvSex.getText().toString();
        if("男".equals(strSex)){
            sex=1;
        }else if("女".equals(strSex)){
            sex=2;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread;
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
        // onNext never runs against a destroyed screen.
        RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                .updateUserInfo(name,email,sex,provinceCode,cityCode,countyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<BaseObjectResult<UserEntity>>())
                .compose(this.<BaseObjectResult<UserEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<UserEntity>>(mContext) {

                    @Override
                    public void onNext(BaseObjectResult<UserEntity> result) {
                        updateSuccess(result.getData());
                    }

                });
    }

    private void updateAvatar(File file){
        // The whole image file becomes the request body, tagged with the multipart/form-data media
        // type.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            RetrofitWrapper.getInstance().create(MemberApiInterface.class)
                    .updateAvatar(photoRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new HttpResultFunc<BaseObjectResult<UserEntity>>())
                    .compose(this.<BaseObjectResult<UserEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new HUDLoadDataSubscriber<BaseObjectResult<UserEntity>>(mContext,"上传中") {

                        @Override
                        public void onNext(BaseObjectResult<UserEntity> result) {
                            updateSuccess(result.getData());
                            showMessageDialog("上传成功");
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the cache, the local field and other screens in step. UPDATE_USER is a shared constant
     * whose payload is replaced on each post, so the receiver gets the entity set just before.
     */
    private void updateSuccess(UserEntity entity){
        UserCenter.getInstance().setUserEntity(entity);
        userEntity=entity;
        BaseEvent.CommonEvent event=BaseEvent.CommonEvent.UPDATE_USER;
        event.setObject(entity);
        EventBus.getDefault().post(event);
    }

    private void touchAvatar(){
        // RxPermissions emits a single true only when all three permissions are granted; one
        // denial takes the message branch.
        RxPermissions rxPermissions=new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aBoolean -> {
                    if(aBoolean){
                        // Allows one JPEG or PNG, with a camera option that stores shots through
                        // the app's FileProvider authority; the pick returns under
                        // REQUEST_CODE_CHOOSE.
                        Matisse.from(mContext)
                                .choose(MimeType.of(MimeType.JPEG,MimeType.PNG))
                                .countable(false)
                                .theme(R.style.Matisse_Dracula)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.raldavel.mollyfantasy.fileprovider"))
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.8f)
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }else{
                        showMessageDialog("请打相机和文件读写权限");
                    }
                });
    }

    /**
     * Launches the system crop action for a square 340 by 340 image. The output path is fixed, so
     * each crop overwrites the previous small.jpg on external storage.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 340);
        intent.putExtra("outputY", 340);
        // 将剪切的图片保存到目标Uri中
        mUritempFile= Uri.parse("file:///"+ Environment.getExternalStorageDirectory().getPath()+"/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result from any of the four requests is dropped here, so the
        // branches below only handle RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }

        if(requestCode==REQUEST_UPDATE_NAME){
            String name =data.getStringExtra("value");
            tvName.setText(name);
            updateInfo();
        }else if(requestCode==REQUEST_UPDATE_EMAIL){
            String email=data.getStringExtra("value");
            tvEmail.setText(email);
            updateInfo();
        }else if(requestCode==REQUEST_CODE_CHOOSE){
            //从选择相册
           List<Uri> uris= Matisse.obtainResult(data);
            // Only the first URI is used, which matches maxSelectable(1) in touchAvatar.
            if(EmptyUtils.isNotEmpty(uris)){
                startPhotoZoom(uris.get(0));
            }

        }else if(requestCode == REQUEST_CODE_CROP){
            //从相册裁剪后返回图片
            try{
                //获取输入流
                ContentResolver resolver = getContentResolver();
                //获取裁剪后的图片数据
                Bitmap photo = BitmapFactory.decodeStream(resolver.openInputStream(mUritempFile));
                if (photo != null) {
                    // The bitmap is re-encoded as JPEG at quality 100 into a cache file named by
                    // the current millisecond time, so repeated crops get separate files.
                    final File filePic = new File(this.getCacheDir(),System.currentTimeMillis()+".jpg");
                    FileOutputStream fos = new FileOutputStream(filePic);
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // Luban writes its output into this external directory, so it is created first
                    // when absent.
                    String mDir = Environment.getExternalStorageDirectory() + "/HBJ";// 存放照片的文件夹
                    File dir=new File(mDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // Luban skips files of 100 KB or less and the filter rejects empty or .gif
                    // paths. On success the compressed file is shown at once and then uploaded;
                    // onError is empty, so a failed compression leaves the old avatar with no
                    // message.
                    Luban.with(this)
                            .load(filePic)
                            .ignoreBy(100)
                            .setTargetDir(mDir)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    GlideManager.loadRoundImg(file,ivAvatar);
                                    updateAvatar(file);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                }
            } catch (Exception e){
               // Any failure while opening, decoding or writing the image ends here and is shown
               // to the user as its exception message.
               showMessageDialog(e.getMessage());
            }
        }
    }

    @Override
    public void onAreaPickerCancelClick(AreaPickerDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onAreaPickerConfirmClick(AreaPickerDialog dialog, AreaEntity provinceModel, AreaEntity cityModel, AreaEntity areaModel) {
        dialog.dismiss();
        if(provinceModel!=null){
            provinceCode= provinceModel.getCode();
        }

        if(cityModel!=null){
            cityCode=cityModel.getCode();
        }

        if(areaModel!=null){
            countyCode=areaModel.getCode();
        }

        tvAddress.setText(String.format("%s%s%s",provinceModel==null?"": provinceModel.getName(),cityModel==null?"":cityModel.getName(),areaModel==null?"":areaModel.getName()));

        // The request is sent only if a code differs from the last confirmed user; picking the
        // same province, city and county again sends nothing.
        if(!TextUtils.equals(provinceCode,userEntity.getProvinceCode())||!TextUtils.equals(cityCode,userEntity.getCityCode())||!TextUtils.equals(countyCode,userEntity.getCountyCode())){
            updateInfo();
        }

    }
}
