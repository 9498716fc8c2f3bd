/*
 * Shows the signed-in member's profile and balances, and routes taps on this screen to the related
 * screens. onCreate fills the store header and the profile from the member info cached in
 * appContext. Each onResume redraws the profile text and starts four async requests, whose
 * listeners write the unread message count, store points, game coins and platform points into
 * their views. Pull-to-refresh reloads the member info from the server, stores it back into
 * appContext, redraws, and refetches the balances. A photo returned under request code 1001 is
 * previewed and uploaded as the avatar; other results go through QR scan parsing first.
 */
package com.raldavel.mollyfantasy.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.api.result.GameMoneyLogResult;
import com.raldavel.mollyfantasy.api.result.GetIntegralLogResult;
import com.raldavel.mollyfantasy.api.result.GetMemberInfoResult;
import com.raldavel.mollyfantasy.api.result.UnReadMessageCountResult;
import com.raldavel.mollyfantasy.api.result.UploadAvatarResult;
import com.raldavel.mollyfantasy.api.result.entity.AreaEntity;
import com.raldavel.mollyfantasy.api.task.BaseAsyncTaskResultListener;
import com.raldavel.mollyfantasy.api.task.GameMoneyAsyncTask;
import com.raldavel.mollyfantasy.api.task.GetMemberInfoAsyncTask;
import com.raldavel.mollyfantasy.api.task.PlatformIntegralAsyncTask;
import com.raldavel.mollyfantasy.api.task.StoreIntegralAsyncTask;
import com.raldavel.mollyfantasy.api.task.UnReadMessageCountAsyncTask;
import com.raldavel.mollyfantasy.api.task.UploadAvatarAsyncTask;
import com.raldavel.mollyfantasy.helper.ScanHelper;
import com.raldavel.mollyfantasy.manager.AreaManager;
import com.raldavel.mollyfantasy.model.MemberInfoModel;
import com.raldavel.mollyfantasy.ui.base.BaseActivity;
import com.raldavel.mollyfantasy.util.CompressPictureUtils;
import com.raldavel.mollyfantasy.widget.CustomDialog;
import com.raldavel.mollyfantasy.widget.RoundedImageView;

import java.io.File;

import org.droidparts.annotation.inject.InjectDependency;
import org.droidparts.annotation.inject.InjectView;
import org.droidparts.concurrent.task.AsyncTaskResultListener;
import org.droidparts.net.image.ImageFetcher;

public class MemberCenterActivity extends BaseActivity implements
		View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Title header views; they are filled only when a current store exists in appContext.
	 */
	@InjectView(id = R.id.iv_title_logo)
	private ImageView mIvTitleLogo;

	@InjectView(id = R.id.tv_title_brand_name)
	private TextView mTvBrandName;

	@InjectView(id = R.id.tv_title_store_name)
	private TextView mTvTitleStoreName;

	/**
	 * Views marked click = true are sent to onClick, which tells them apart by object identity.
	 */
	@InjectView(click = true, id = R.id.iv_head)
	private RoundedImageView mIvHead;

	@InjectView(id = R.id.tv_mobile)
	private TextView mTvMobile;

	@InjectView(id = R.id.tv_email)
	private TextView mTvEmail;

	@InjectView(id = R.id.tv_address)
	private TextView mTvAddress;

	@InjectView(id = R.id.tv_nickname)
	private TextView mTvNickname;

	@InjectView(click = true, id = R.id.btn_change_info)
	private Button mBtnChangeInfo;

	@InjectView(click = true, id = R.id.tv_message_center)
	private TextView mTvMessageCenter;

	/**
	 * Unread badge; getMessageCount hides it when the count is below 1.
	 */
	@InjectView(id = R.id.tv_message_count)
	private TextView mTvMessageCount;

	@InjectView(click = true, id = R.id.tv_my_recommend)
	private TextView mTvMyRecommend;

	@InjectView(click = true, id = R.id.tv_change_account)
	private TextView mTvChangeAccount;

	@InjectView(click = true, id = R.id.tv_my_gift)
	private TextView mTvMyGift;

	@InjectView(click = true, id = R.id.tv_my_package)
	private TextView mTvMyPackage;

	@InjectView(click = true, id = R.id.tv_my_compon)
	private TextView mTvMyCompon;

	@InjectView(click = true, id = R.id.tv_my_member_card)
	private TextView mTvMyMemberCard;

	@InjectView(click = true, id = R.id.btn_bind)
	private Button mBtnBind;

	@InjectView(click = true, id = R.id.tv_platform_integral_lab)
	private TextView mTvPlatformIntegralLab;

	@InjectView(click = true, id = R.id.tv_store_integral_lab)
	private TextView mTvStoreIntegralLab;

	@InjectView(click = true, id = R.id.tv_game_money_lab)
	private TextView mTvGameMoneyLab;

	/**
	 * These three value views show "*" when their request fails outright.
	 */
	@InjectView(id = R.id.tv_platform_integral)
	private TextView mTvPlatformIntegral;

	@InjectView(id = R.id.tv_store_integral)
	private TextView mTvStoreIntegral;

	@InjectView(id = R.id.tv_game_money)
	private TextView mTvGameMoney;

	/**
	 * Its spinner is stopped only by the member info request's callbacks, not by the balance
	 * requests.
	 */
	@InjectView(id = R.id.swipe_refresh)
	private SwipeRefreshLayout swipeRefresh;

	/**
	 * Turns the province, city and county ids of the member into names for the address line.
	 */
	@InjectDependency
	private AreaManager areaManager;

	@InjectDependency
	private ImageFetcher imageFetcher;

	@InjectView(click=true,id=R.id.tv_my_address)
	private TextView tvMyAddress;

	/**
	 * Builds a plain explicit intent with no extras.
	 */
	public static Intent getIntent(Context ctx) {
		Intent intent = new Intent(ctx, MemberCenterActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The header is skipped when no store is chosen. The logo click reads the store model
		// again when tapped, so it opens whatever store is current at that moment.
		if (appContext.getCurrentStoreInfoModel()!=null){
			imageFetcher.attachImage(appContext.getCurrentStoreInfoModel().logo, mIvTitleLogo);
			mTvBrandName.setText(appContext.getCurrentStoreInfoModel().brandName);
			mTvTitleStoreName.setText(appContext.getCurrentStoreInfoModel().name);
			mIvTitleLogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(StoreDetailActivity.getIntent(mActivity,appContext.getCurrentStoreInfoModel().storeId));
				}
			});
		}

		// Pulling down calls onRefresh on this activity.
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		// This is the only path that also loads the avatar; the onResume redraw fills only the
		// text fields.
		initMemberInfo();

	}

	@Override
	public void onPreInject() {
		// The layout is set before injection runs, so the @InjectView ids can be found in it.
		super.onPreInject();
		setContentView(R.layout.activity_member_center);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Several of these calls read the member token or the current store. An exception from any
		// one of them ends the block, so the requests after it are not started.
		try {
			initMemberInfo2();
			getMessageCount();
			getStoreIntegral();
			getGameMoneyLog();
			getIntegralLog();
		} catch (Exception e) {

		}
	}

	/**
	 * Fetches fresh member info with the current token. On success it replaces the cached model
	 * and redraws the profile; otherwise it shows the server message. Failures go to the base
	 * listener after the spinner stops.
	 */
	private void doGetMemberInfo() {
		GetMemberInfoAsyncTask task = new GetMemberInfoAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<GetMemberInfoResult>(mActivity) {
					@Override
					public void onAsyncTaskSuccess(GetMemberInfoResult result) {
						swipeRefresh.setRefreshing(false);
						if (result.isSuccess()) {
							// The new model keeps the token of the old one and takes all other
							// fields from the result.
							MemberInfoModel memberModel = new MemberInfoModel(
									appContext.getMemberInfo().getToken(),
									result);
							appContext.setMemberInfo(memberModel);
							initMemberInfo();
						} else {
							showInfoMessage(result.getRetString());
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						swipeRefresh.setRefreshing(false);
						super.onAsyncTaskFailure(e);
					}

				}, appContext.getMemberInfo().getToken());
		task.execute();
	}

	/**
	 * Requests the member's points at the current store. An unsuccessful result shows "0" and a
	 * thrown failure shows "*", so the two cases look different on screen.
	 */
	private void getStoreIntegral() {
		StoreIntegralAsyncTask task = new StoreIntegralAsyncTask(mActivity,
				new BaseAsyncTaskResultListener<GetIntegralLogResult>(mActivity) {
					@Override
					public void onAsyncTaskSuccess(GetIntegralLogResult result) {
						if (result.isSuccess()) {
							mTvStoreIntegral.setText(String
									.valueOf(result.integral));
						} else {
							mTvStoreIntegral.setText("0");
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						mTvStoreIntegral.setText("*");
					}
				}, appContext.getMemberInfo().getToken(),
				appContext.getCurrentStoreInfoModel().storeId,
				1,1);
		task.execute();
	}

	/**
	 * Requests the game coin balance. An unsuccessful result leaves the previous text as it was,
	 * and only a failure shows "*".
	 */
	private void getGameMoneyLog() {
		GameMoneyAsyncTask task = new GameMoneyAsyncTask(
				mActivity, new AsyncTaskResultListener<GameMoneyLogResult>() {

			@Override
			public void onAsyncTaskSuccess(GameMoneyLogResult result) {
				if (result.isSuccess()) {
					mTvGameMoney.setText(String.valueOf(result.coin));
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				mTvGameMoney.setText("*");
			}
		},
				appContext.getMemberInfo().getToken(), 1,1);
		task.execute();
	}

	/**
	 * Requests platform points, with the same display rules as the game coin request.
	 */
	private void getIntegralLog() {
		PlatformIntegralAsyncTask task = new PlatformIntegralAsyncTask(
				mActivity, new AsyncTaskResultListener<GetIntegralLogResult>() {
					@Override
					public void onAsyncTaskSuccess(GetIntegralLogResult result) {
						if (result.isSuccess()) {
							mTvPlatformIntegral.setText(String
									.valueOf(result.integral));
						}
					}

					@Override
					public void onAsyncTaskFailure(Exception e) {
						mTvPlatformIntegral.setText("*");
					}
				},
				appContext.getMemberInfo().getToken(),1, 1);
		task.execute();
	}

	/**
	 * Requests the unread count for the current store. For example, a count of 0 hides the badge
	 * and sets its text to "0", while 3 shows it with "3". A failure leaves the badge unchanged.
	 */
	private void getMessageCount() {
		UnReadMessageCountAsyncTask task = new UnReadMessageCountAsyncTask(
				mActivity, new AsyncTaskResultListener<UnReadMessageCountResult>() {

			@Override
			public void onAsyncTaskSuccess(UnReadMessageCountResult result) {

				if (result.isSuccess()) {
					if (result.count < 1) {
						mTvMessageCount.setVisibility(View.GONE);
					}else{
						mTvMessageCount.setVisibility(View.VISIBLE);
					}
					mTvMessageCount.setText(String.valueOf(result.count));
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {

			}
		},
				appContext.getMemberInfo().getToken(),appContext.getCurrentStoreInfoModel().storeId);
		task.execute();
	}

	/**
	 * Builds the address by joining the province, city and county names, each only when its id is
	 * above 0, with no separator. The street address goes last. For example, province 0 and city
	 * 12 give the city name followed by the street address. An exception partway through keeps the
	 * fields already set, skips the rest (including the avatar) and is swallowed here.
	 */
	private void initMemberInfo() {
		String address;
		try {
			MemberInfoModel memberInfo = appContext.getMemberInfo();
			if (memberInfo != null) {
				mTvMobile.setText(memberInfo.getMobile());
				mTvEmail.setText(memberInfo.getEmail());

				address = "";
				if (memberInfo.getProvinceId() > 0) {
					AreaEntity selProvince = areaManager.getAreaById(memberInfo
							.getProvinceId());
					address = selProvince.name;
				}
				if (memberInfo.getCityId() > 0) {
					AreaEntity selCity = areaManager.getAreaById(memberInfo
							.getCityId());
					address += selCity.name;
				}

				if (memberInfo.getCountryId() > 0) {
					AreaEntity selCountry = areaManager.getAreaById(memberInfo
							.getCountryId());
					address += selCountry.name;
				}

				// String concatenation turns a null street address into the text "null".
				address += memberInfo.getAddress();
				mTvAddress.setText(address);

				mTvNickname.setText(memberInfo.getNickname());
				imageFetcher.attachImage(memberInfo.getAvatar(), mIvHead);
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Same text filling as initMemberInfo, but without the avatar and without its own catch. An
	 * exception here reaches onResume's catch, and that also skips the four balance requests.
	 */
	private void initMemberInfo2() {
		String address;
		MemberInfoModel memberInfo = appContext.getMemberInfo();
		if (memberInfo != null) {
			mTvMobile.setText(memberInfo.getMobile());
			mTvEmail.setText(memberInfo.getEmail());

			address = "";
			if (memberInfo.getProvinceId() > 0) {
				AreaEntity selProvince = areaManager.getAreaById(memberInfo
						.getProvinceId());
				address = selProvince.name;
			}
			if (memberInfo.getCityId() > 0) {
				AreaEntity selCity = areaManager.getAreaById(memberInfo
						.getCityId());
				address += selCity.name;
			}

			if (memberInfo.getCountryId() > 0) {
				AreaEntity selCountry = areaManager.getAreaById(memberInfo
						.getCountryId());
				address += selCountry.name;
			}

			address += memberInfo.getAddress();
			mTvAddress.setText(address);

			mTvNickname.setText(memberInfo.getNickname());
			
		}
	}

	/**
	 * Opens the store chooser. It takes a View so that it can serve as a click handler.
	 */
	public void clickChangeStore(View view){
		startActivity(ChooseStoreActivity.getIntent(mActivity));
	}

	/**
	 * Uploads the picked file with the member token. On success it stores the returned avatar URL
	 * in the cached member info, so later calls to initMemberInfo draw the uploaded avatar. The
	 * image view already shows the local preview.
	 */
	private void uploadAvatar(String filePath){
		UploadAvatarAsyncTask task = new UploadAvatarAsyncTask(mActivity, new AsyncTaskResultListener<UploadAvatarResult>() {
			@Override
			public void onAsyncTaskSuccess(UploadAvatarResult result) {
				if (result.isSuccess()){
					showSuccessMessage("上传成功");
					appContext.getMemberInfo().setAvatar(result.avatar);
				}else{
					showInfoMessage(result.getRetString());
				}
			}

			@Override
			public void onAsyncTaskFailure(Exception e) {
				showErrorMessage("网络异常");
			}
		},
				appContext.getMemberInfo().getToken(),
				filePath);

		task.execute();
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnChangeInfo) {
			startActivity(ChangeInfoActivity.getIntent(mActivity));
		} else if (v == mTvMessageCenter) {
			startActivity(MessageCenterActivity.getIntent(mActivity));
		} else if (v == mTvMyRecommend) {
			startActivity(MyRecommendActivity.getIntent(mActivity));
		} else if (v == mTvChangeAccount) {

			// Switching account asks for confirmation first. Only the positive button opens the
			// login screen; both buttons dismiss the dialog.
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(
					mActivity);
			customBuilder
					.setTitle("温馨提示")
					.setMessage("确定切换账号?")
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							})
					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									startActivity(LoginActivity
											.getIntent(mActivity));
								}
							});

			Dialog dialog = customBuilder.creates();
			dialog.show();

		} else if (v == mTvMyGift) {
			startActivity(MyGiftActivity.getIntent(mActivity));
		} else if (v == mTvMyPackage) {
			startActivity(MyPackageActivity.getIntent(mActivity));
		} else if (v == mTvMyCompon) {
			startActivity(MyCouponActivity.getIntent(mActivity));
		} else if (v == mTvMyMemberCard) {
			startActivity(MyMemberCardActivity.getIntent(mActivity));
		} else if (v == mBtnBind) {
			// The bind button only shows a short toast.
			Toast.makeText(mActivity, "暂未开放", Toast.LENGTH_SHORT).show();
		} else if (v == mTvPlatformIntegralLab) {
			startActivity(PlatformIntegralActivity.getIntent(mActivity));
		} else if (v == mTvStoreIntegralLab) {
			startActivity(StoreIntegralActivity.getIntent(mActivity));
		} else if (v == mTvGameMoneyLab) {
			startActivity(MyGameMoneyActivity.getIntent(mActivity));
		} else if (v == mIvHead){
			// Request code 1001 must match the check in onActivityResult, which treats that result
			// as the avatar photo.
			startActivityForResult(ChoosePhoto.getIntent(mActivity),1001);
		} else if (v==tvMyAddress){
			MyAddressActivity.luanch(mActivity);
		}
	}

	@Override
	public void onRefresh() {
		// The message count is not refreshed here; it is only requested from onResume.
		doGetMemberInfo();
		// Store points need a current store id, so that request is skipped when no store is
		// chosen.
		if (appContext.getCurrentStoreInfoModel() != null) {
			getStoreIntegral();
		}
		getGameMoneyLog();
		getIntegralLog();
	}

	public void clickScanQrCode(View view){
		ScanQrCodeActivity.initiateScan(mActivity);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Scan parsing is tried first. A non-null value means the result came from the QR scanner
		// and is handed to ScanHelper with the token.
		String scanResult = ScanQrCodeActivity.parseScanResult(requestCode,resultCode,data);
		if (scanResult != null){
			ScanHelper.scan(mActivity,appContext.getMemberInfo().getToken(),scanResult);
		}else{
			// 1001: photo picked for the avatar
			if (requestCode==1001 && resultCode== RESULT_OK){
				// The chooser returns the file path in the "result_file" extra. It is decoded for
				// an immediate preview, then uploaded.
				String file = data.getStringExtra("result_file");
				Bitmap bm = CompressPictureUtils.getBitmap(new File(file));
				mIvHead.setImageBitmap(bm);
				uploadAvatar(file);
			}
		}
	}
}
