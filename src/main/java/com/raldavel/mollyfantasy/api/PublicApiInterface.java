package com.raldavel.mollyfantasy.api;

import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.model.ActivityEntity;
import com.raldavel.mollyfantasy.model.BannerEntity;
import com.raldavel.mollyfantasy.model.GamesEntity;
import com.raldavel.mollyfantasy.model.HomeDataEntity;
import com.raldavel.mollyfantasy.model.IntegralTaskEntity;
import com.raldavel.mollyfantasy.model.MachineDetailEntity;
import com.raldavel.mollyfantasy.model.MachineItemEntity;
import com.raldavel.mollyfantasy.model.PackageEntity;
import com.raldavel.mollyfantasy.model.PubkeyEntity;
import com.raldavel.mollyfantasy.model.ScanCodeEntity;
import com.raldavel.mollyfantasy.model.SearchEntity;
import com.raldavel.mollyfantasy.model.StoreDetailEntity;
import com.raldavel.mollyfantasy.model.StoreItemEntity;
import com.raldavel.mollyfantasy.model.UserGuideEntity;
import com.raldavel.mollyfantasy.model.UserInfo;
import com.raldavel.mollyfantasy.model.VersionEntity;
import com.raldavel.mollyfantasy.model.VipCardTickerEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 公共接口
 */
public interface PublicApiInterface {

  /**
   * 发送短信验证码
   */
  @POST("v1/sms/captcha")
  Observable<BaseObjectResult<UserInfo>> sendSms(@Query("mobile") String mobile, @Query("type") String type);

  /**
   * 发送设备信息
   */
  @POST("v1/app_version/client_device")
  Observable<BaseResult> postDeviceInfo(@Query("code") String code,
                                                        @Query("platform") String platform,
                                                        @Query("device_type") String device_type,
                                                        @Query("os_version") String os_version,
                                                        @Query("os_code") String os_code,
                                                        @Query("manufacturer") String manufacturer,
                                                        @Query("model") String model,
                                                        @Query("version_code") String version_code,
                                                        @Query("version_name") String version_name,
                                                        @Query("app_type") String app_type);

  /**
   * 密码登录
   */
  @FormUrlEncoded
  @POST("v1/member/login")
  Observable<BaseObjectResult<LoginResult>> passwordLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("push_id") String regId);

  /**
   * 短信登录
   */
  @POST("v1/member/sms_login")
  Observable<BaseObjectResult<LoginResult>> smsLogin(@Query("mobile") String mobile, @Query("sms_code") String sms_code, @Query("push_id") String regId);

  /**
   * 获取用户引导
   */
  @GET("v1/explain/get_explain_by_key")
  Observable<BaseObjectResult<UserGuideEntity>> useGuide(@Query("key") String key);

  /**
   * 用户反馈
   */
  @Multipart
  @POST("v1/feedback/add_feedback")
  Observable<BaseResult> feedback(@Query("store_code") long storeCode, @Query("contact") String contact, @Query("content") String content, @Part("file\"; filename=\"avatar.jpg\"") RequestBody... photos);


  /**
   * 用户反馈
   */
  @POST("v1/feedback/add_feedback")
  Observable<BaseResult> feedback(@Query("store_code") long storeCode, @Query("contact") String contact, @Query("content") String content);

  /**
   * 首页数据
   */
  @GET("v1/app_home_entrance/all_home_list")
  Observable<BaseObjectResult<HomeDataEntity>> homeList(@Query("latitude") double latitude, @Query("longitude") double longitude, @Query("ext") String ext, @Query("channel") int channel);

  /**
   * banner详情
   */
  @GET("v1/ad/detail")
  Observable<BaseObjectResult<BannerEntity>> adDetail(@Query("ad_id") int adId);

  /**
   * banner列表
   */
  @GET("v1/ad/list")
  Observable<BaseListResult<BannerEntity>> adList(@Query("page") int page, @Query("size") int size, @Query("type") int type, @Query("channel") int channel);


  /**
   * 商品详情
   */
  @GET("v1/goods/detail")
  Observable<BaseObjectResult<PackageEntity>> goodsDetail(@Query("goods_id") int goodsId);

  /**
   * 商品列表
   */
  @GET("v1/goods/list")
  Observable<BaseListResult<PackageEntity>> goodsList(@Query("page") int page, @Query("size") int size, @Query("is_top") int is_top);


  /**
   * 文章详情
   */
  @GET("v1/information/detail")
  Observable<BaseObjectResult<ActivityEntity>> informationDetail(@Query("information_id") int informationId);

  /**
   * 公告列表
   */
  @GET("v1/information/list")
  Observable<BaseListResult<ActivityEntity>> informationList(@Query("page") int page, @Query("size") int size, @Query("type") int type, @Query("channel") int channel);

  /**
   * 搜索
   */
  @GET("v1/search/search_list")
  Observable<BaseObjectResult<SearchEntity>> search(@Query("keyword") String keyword);

  /**
   * 获取门店二维码
   */
  @POST("v1/mall/qrgeturl")
  Observable<BaseObjectResult<PubkeyEntity>> pubkey();

  /**
   * 获取所有机器
   */
  @GET("v1/machine/list")
  Observable<BaseListResult<MachineItemEntity>> storeMachines(@Query("page") int page, @Query("size") int size, @Query("store_code") String storeCode);

  /**
   * 获取机器详情
   */
  @GET("v1/machine/detail")
  Observable<BaseObjectResult<MachineDetailEntity>> machineDetail(@Query("machine_id") int machineId);

  /**
   * 获取门店列表
   */
  @GET("v1/store/list")
  Observable<BaseListResult<StoreItemEntity>> storeList(@Query("page") int page, @Query("size") int size, @Query("latitude") double latitude, @Query("longitude") double longitude);

  /**
   * 获取门店详情
   */
  @GET("v1/store/detail")
  Observable<BaseObjectResult<StoreDetailEntity>> storeDetail(@Query("store_code") long storeCode);

  /**
   * 获取游戏列表
   */
  @POST("v1/app_home_entrance/positionlist")
  Observable<BaseListResult<GamesEntity>> positionList(@Query("position") int position);

  /**
   * 获取更新信息
   */
  @GET("v1/app_version/latest_version")
  Observable<BaseObjectResult<VersionEntity>> lastVersion();

  /**
   * 商品通告咨询记录
   */
  @GET("v1/information/click_information_read")
  Observable<BaseResult> activityRead(@Query("information_id") int gameId);

  /**
   * 广告链接阅读统计
   */
  @GET("v1/ad/click_read")
  Observable<BaseResult> adRead(@Query("ad_id") int gameId, @Query("clickMethod") int clickMethod);

  /**
   * 获取积分任务
   */
  @GET("v1/score_task/list")
  Observable<BaseListResult<IntegralTaskEntity>> integralTasks();


  /**
   * 获取积分任务详情
   */
  @GET("v1/score_task/key_detail")
  Observable<BaseObjectResult<IntegralTaskEntity>> taskDetail(@Query("key") String key);

  /**
   * 获取会员二维码
   */
  @GET("v1/member_vip_card/generate_member_qr_code")
  Observable<BaseObjectResult<ScanCodeEntity>> generateMemberQrCode();

  /**
   * 根据会员卡号获取兑奖券详情
   */
  @GET("v1/goods/ticket_list")
  Observable<BaseListResult<VipCardTickerEntity>> vipTickets(@Query("card_member_no") String cardNo);

  /**
   * 根据兑奖券获取可使用的商品
   */
  @POST("v1//member_ticket/go_to_used")
  Observable<BaseListResult<PackageEntity>> memberTicketGoToUsed(@Query("page") int page, @Query("size") int size, @Query("is_top") int is_top, @Query("ticket_id") int ticketId);

  /**
   * 忘记密码
   */
  @FormUrlEncoded
  @POST("v1/member/forget")
  Observable<BaseResult> forgetPassword(@Field("mobile") String mobile, @Field("sms_code") String verifyCode, @Field("password") String newPassword);

  /**
   * 注销账户
   */
  @POST("v1/member/cancelme")
  Observable<BaseResult> cancellation();
}
