/*
 * Retrofit declaration of the member-side endpoints: cards, tickets, orders, messages, points,
 * check-in and profile. Each method yields an RxJava Observable of BaseResult, BaseObjectResult<T>
 * or BaseListResult<T>, depending on whether the call returns nothing, one entity or a list.
 * Arguments travel as URL query parameters even on POST calls, apart from updateAvatar, which
 * sends a multipart part whose name string also sets the upload filename. List calls page through
 * page and size.
 */
package com.raldavel.mollyfantasy.api;

import com.raldavel.mollyfantasy.api.result.BaseListResult;
import com.raldavel.mollyfantasy.api.result.BaseObjectResult;
import com.raldavel.mollyfantasy.api.result.BaseResult;
import com.raldavel.mollyfantasy.api.result.LoginResult;
import com.raldavel.mollyfantasy.model.AddVipCardEntity;
import com.raldavel.mollyfantasy.model.CheckInEntity;
import com.raldavel.mollyfantasy.model.CheckInInfoEntity;
import com.raldavel.mollyfantasy.model.ConsumeLevelEntity;
import com.raldavel.mollyfantasy.model.IntegralRecordEntity;
import com.raldavel.mollyfantasy.model.MessageCountEntity;
import com.raldavel.mollyfantasy.model.MessageEntity;
import com.raldavel.mollyfantasy.model.MyTicketDetailEntity;
import com.raldavel.mollyfantasy.model.MyTicketItemEntity;
import com.raldavel.mollyfantasy.model.OrderAvailidTicketItemEntity;
import com.raldavel.mollyfantasy.model.OrderDetailEntity;
import com.raldavel.mollyfantasy.model.OrderEntity;
import com.raldavel.mollyfantasy.model.OrderItemEntity;
import com.raldavel.mollyfantasy.model.PayOrderInfoEntity;
import com.raldavel.mollyfantasy.model.PopMessageEntity;
import com.raldavel.mollyfantasy.model.PrepayInfoEntity;
import com.raldavel.mollyfantasy.model.StoreItemEntity;
import com.raldavel.mollyfantasy.model.TicketDetailEntity;
import com.raldavel.mollyfantasy.model.TicketItemEntity;
import com.raldavel.mollyfantasy.model.UserEntity;
import com.raldavel.mollyfantasy.model.VipCardBuyRecordEntity;
import com.raldavel.mollyfantasy.model.VipCardEntity;
import com.raldavel.mollyfantasy.model.VipCardEntranceTicketAmountEntity;
import com.raldavel.mollyfantasy.model.VipCardEntranceXConinAmountEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 会员接口
 */
public interface MemberApiInterface {

  /**
   * 获取地推兑奖券详情
   */
  @GET("v1/ticket/detail")
  Observable<BaseObjectResult<TicketDetailEntity>> ticketDetail(@Query("ticket_id") int ticketId, @Query("ext") String ext);

  /**
   * 获取兑奖券详情
   */
  @POST("v1/ticket/get_ticket")
  Observable<BaseObjectResult<TicketDetailEntity>> getTicket(@Query("ticket_id") int ticketId, @Query("ext") String ext);

  /**
   * 获取兑奖券列表
   */
  @GET("v1/ticket/list")
  Observable<BaseListResult<TicketItemEntity>> ticketList(@Query("page") int page, @Query("size") int size, @Query("type") int type, @Query("ext") String ext);

  /**
   * 获取可用来兑换商品的兑奖券列表(用积分兑换)
   */
  @POST("v1/order/usable_tickets")
  Observable<BaseListResult<OrderAvailidTicketItemEntity>> orderAvaildTicketList(@Query("goods_id") int goods_id, @Query("card_member_no") String cardNo, @Query("ext") String ext);

  /**
   * 获取地推兑奖券投放的门店
   */
  @GET("v1/ticket/apply_store")
  Observable<BaseListResult<StoreItemEntity>> ticketApplyStore(@Query("page") int page, @Query("size") int size, @Query("ticket_id") int ticket_id, @Query("latitude") double latitude, @Query("longitude") double longitude);


  /**
   * 获取我的兑奖券列表
   */
  @GET("v1/member_ticket/list")
  Observable<BaseListResult<MyTicketItemEntity>> myTickets(@Query("page") int page, @Query("size") int size, @Query("type") int type, @Query("ext") String ext);

  /**
   * 获取我的兑奖券详情
   */
  @GET("v1/member_ticket/detail")
  Observable<BaseObjectResult<MyTicketDetailEntity>> myTicketDetail(@Query("ticket_id") String ticketId);

  /**
   * 分享
   */
  @POST("v1/score_task/sharing_activities")
  Observable<BaseResult> shareTask(@Query("share_id") String goodsId, @Query("share_content") String shareContent, @Query("share_platform") int sharePlatform, @Query("type") int type, @Query("shareChannel") int channel);

  /**
   * 获取用户信息
   */
  @GET("v1/member/detail")
  Observable<BaseObjectResult<UserEntity>> userInfo();

  /**
   * 更新用户头像
   */
  @Multipart
  @POST("v1/member/update_photo")
  Observable<BaseObjectResult<UserEntity>> updateAvatar(@Part("file\"; filename=\"avatar.jpg\"") RequestBody photo);

  /**
   * 更新用户信息
   */
  @POST("v1/member/update_personal")
  Observable<BaseObjectResult<UserEntity>> updateUserInfo(@Query("nick_name") String nick_name, @Query("email") String email, @Query("sex") int sex, @Query("provinceCode") String province, @Query("cityCode") String city, @Query("countyCode") String district);

  /**
   * 验证旧手机号
   */
  @POST("v1/member/verify_mobile")
  Observable<BaseResult> verifyOldMobile(@Query("mobile") String mobile, @Query("sms_code") String sms_code);

  /**
   * 验证新手机号
   */
  @POST("v1/member/update_mobile_1")
  Observable<BaseObjectResult<LoginResult>> updateMobile(@Query("mobile") String mobile,@Query("old_sms_code") String old_sms_code, @Query("sms_code") String sms_code);

  /**
   * 获取积分
   */
  @GET("v1/member/get_integral")
  Observable<BaseObjectResult<Integer>> integralCount();

  /**
   * 获取积分记录
   */
  @GET("v1/member_score_record/list")
  Observable<BaseListResult<IntegralRecordEntity>> integralLog(@Query("page") int page, @Query("size") int size);

  /**
   * 获取未读消息总数
   */
  @GET("v1/member_message/unread_message_num")
  Observable<BaseObjectResult<MessageCountEntity>> unreadMessageCount();

  /**
   * 获取消息列表
   */
  @GET("v1/member_message/list")
  Observable<BaseListResult<MessageEntity>> messageList(@Query("page") int page, @Query("size") int size, @Query("type") int type);

  /**
   * 获取消息详情
   */
  @GET("v1/member_message/detail")
  Observable<BaseObjectResult<MessageEntity>> messageDetail(@Query("message_id") int messageId);

  /**
   * 删除单条消息
   */
  @POST("v1/member_message/del_message")
  Observable<BaseResult> deleteMessage(@Query("message_id") int messageId);

  /**
   * 修改消息读取状态
   */
  @POST("v1/member/update_read_flag")
  Observable<BaseResult> updateReadFlag(@Query("ids") String ids);

  /**
   * 获取我的订单列表
   */
  @GET("v1/order/list")
  Observable<BaseListResult<OrderEntity>> myOrder(@Query("page") int page, @Query("size") int size, @Query("order_status") int orderStatus);

  /**
   * 获取订单详情
   */
  @GET("v1/order/detail")
  Observable<BaseObjectResult<OrderDetailEntity>> orderDetail(@Query("order_no") String order_no);

  /**
   * 获取我的会员卡
   */
  @GET("v1/member_vip_card/detail")
  Observable<BaseObjectResult<VipCardEntity>> myVipCard();

  /**
   * 获取购买套餐支付信息
   */
  @POST("v1/order/pay_order")
  Observable<BaseObjectResult<PayOrderInfoEntity>> payOrder(@Query("order_no") String order_no, @Query("pay_type") int pay_type, @Query("return_url") String return_url);


  /**
   * 订单创建预支付
   */
  @POST("v1/order/pre_order")
  Observable<BaseObjectResult<PrepayInfoEntity>> preOrder(@Query("goods_id") int goods_id, @Query("ticket_code") long ticket_code, @Query("card_member_no") String cardNo, @Query("goods_type") int goods_type);

  /**
   * 创建订单
   */
  @POST("v1/order/create_order")
  Observable<BaseObjectResult<OrderItemEntity>> createOrder(@Query("goods_id") int goods_id, @Query("ticket_code") long ticket_code, @Query("card_member_no") String cardNo, @Query("goods_type") int goods_type);

  /**
   * Sends only order_no, as a query parameter, and reads the reply as the same PayOrderInfoEntity
   * payload type that payOrder returns.
   */
  @POST("v1/order/cancel_order")
  Observable<BaseObjectResult<PayOrderInfoEntity>> cancelOrder(@Query("order_no") String order_no);


  /**
   * 获取会员卡购买记录
   */
  @GET("v1/order/select_order_by_card")
  Observable<BaseListResult<VipCardBuyRecordEntity>> vipCardBuyRecord(@Query("page") int page, @Query("size") int size, @Query("card_member_no") String cardNo);

  /**
   * 添加会员卡
   */
  @GET("v1/member_vip_card/add_member_card_by_aems")
  Observable<BaseResult> addVipCard(@Query("mobile") String mobile, @Query("sms_code") String verifyCode, @Query("card_no") String cardNo);

  /**
   * 会员卡作废
   */
  @POST("v1/member_vip_card/delete")
  Observable<BaseResult> delVipCard(@Query("card_member_no") String card_member_no);

  /**
   * 会员卡挂失
   */
  @POST("v1/member_vip_card/lost")
  Observable<BaseResult> vipCardLost(@Query("mobile") String mobile, @Query("sms_code") String sms_code, @Query("card_member_no") String card_member_no);


  /**
   * 获取会员卡信息
   */
  @GET("v1/member_vip_card/offline_detail")
  Observable<BaseObjectResult<AddVipCardEntity>> getCardInfo(@Query("card_member_no") String cardMemberNo);

  /**
   * 根据订单号获取地推
   */
  @GET("v1/member_ticket/order_give_ticket")
  Observable<BaseObjectResult<MyTicketDetailEntity>> orderGiveTicket(@Query("order_no") String order_no);

  /**
   * 获取会员卡绑定的兑奖券数量
   */
  @GET("v1/member_vip_card/get_tickets_amount")
  Observable<BaseListResult<VipCardEntranceTicketAmountEntity>> entranceTicketAmount(@Query("card_member_no") String cardNo);


  /**
   * 获取限定练习币数量
   */
  @GET("v1/member_vip_card/get_limit_package")
  Observable<BaseListResult<VipCardEntranceXConinAmountEntity>> entranceXConinAmount(@Query("card_member_no") String cardNo);

  /**
   * 解除卡绑定
   */
  @POST("v1/member_vip_card/unbunding")
  Observable<BaseObjectResult<Integer>> unBinding(@Query("version") String version,@Query("card_member_no") String cardNo);


  /**
   * 卡积分转出
   */
  @POST("v1/member_vip_card/roll_out_score")
  Observable<BaseResult> cardIntegralOut(@Query("card_member_no") String cardNo, @Query("score") int score);
  /**
   * 卡兑奖券转出
   */
  @POST("v1/member_vip_card/roll_out_ticket")
  Observable<BaseResult> cardTicketOut(@Query("card_member_no") String cardNo, @Query("number") int number);

  /**
   * 签到
   */
  @POST("v1/score_task/online_check_in")
  Observable<BaseObjectResult<CheckInEntity>> onlineCheckIn();

  /**
   * 获取签到信息
   */
  @GET("v1/score_task/check_in_task")
  Observable<BaseObjectResult<CheckInInfoEntity>> checkInRecord();

  /**
   * 获取用户等级以及可获取的兑奖券和可兑换的非本店产品
   */
  @GET("v1/member_level/detail")
  Observable<BaseObjectResult<ConsumeLevelEntity>> consumeLevel();

  /**
   * 进阶升级奖励领取
   */
  @POST("v1/member_level/get_receive")
  Observable<BaseObjectResult<ConsumeLevelEntity>> receiveConsumPrize(@Query("rank") int rank);

  /**
   * 获取弹窗消息
   */
  @GET("v1/member/pop_up_windows")
  Observable<BaseListResult<PopMessageEntity>> popUpWindows();
}
