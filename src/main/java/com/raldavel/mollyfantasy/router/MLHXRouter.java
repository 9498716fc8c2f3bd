package com.raldavel.mollyfantasy.router;

import android.app.Activity;

import com.rallaria.router.RouterInitializer;
import com.raldavel.mollyfantasy.ui.AboutUsActivity;
import com.raldavel.mollyfantasy.ui.ActivityDetailActivity;
import com.raldavel.mollyfantasy.ui.ActivityInformationActivity;
import com.raldavel.mollyfantasy.ui.AdDetailActivity;
import com.raldavel.mollyfantasy.ui.AddOneActivity;
import com.raldavel.mollyfantasy.ui.AddTwoActivity;
import com.raldavel.mollyfantasy.ui.BaseWebActivity;
import com.raldavel.mollyfantasy.ui.CMBPayActivity;
import com.raldavel.mollyfantasy.ui.Cancellation;
import com.raldavel.mollyfantasy.ui.ConfirmOrderActivity;
import com.raldavel.mollyfantasy.ui.ExplainBeanActivity;
import com.raldavel.mollyfantasy.ui.FeedbackActivity;
import com.raldavel.mollyfantasy.ui.GameCenterActivity;
import com.raldavel.mollyfantasy.ui.GamesActivity;
import com.raldavel.mollyfantasy.ui.GoodsDetailActivity;
import com.raldavel.mollyfantasy.ui.HomeActivity;
import com.raldavel.mollyfantasy.ui.IntegralMallActivity;
import com.raldavel.mollyfantasy.ui.IntegralOutActivity;
import com.raldavel.mollyfantasy.ui.IntegralTaskActivity;
import com.raldavel.mollyfantasy.ui.InterestsActivity;
import com.raldavel.mollyfantasy.ui.IntroduceActivity;
import com.raldavel.mollyfantasy.ui.InviteFriendActivity;
import com.raldavel.mollyfantasy.ui.LaunchAdActivity;
import com.raldavel.mollyfantasy.ui.LoginActivity;
import com.raldavel.mollyfantasy.ui.LotteryOutActivity;
import com.raldavel.mollyfantasy.ui.MachineDetailActivity;
import com.raldavel.mollyfantasy.ui.MainActivity;
import com.raldavel.mollyfantasy.ui.MemberLevelActivity;
import com.raldavel.mollyfantasy.ui.MessageActivity;
import com.raldavel.mollyfantasy.ui.MessageDetailActivity;
import com.raldavel.mollyfantasy.ui.MyActivity;
import com.raldavel.mollyfantasy.ui.MyIntegralActivity;
import com.raldavel.mollyfantasy.ui.MyOrderActivity;
import com.raldavel.mollyfantasy.ui.MyTicketActivity;
import com.raldavel.mollyfantasy.ui.MyTicketDetailActivity;
import com.raldavel.mollyfantasy.ui.NearStoreActivity;
import com.raldavel.mollyfantasy.ui.OnlineCheckInActivity;
import com.raldavel.mollyfantasy.ui.OrderDetailActivity;
import com.raldavel.mollyfantasy.ui.PackageActivity;
import com.raldavel.mollyfantasy.ui.PaymentActivity;
import com.raldavel.mollyfantasy.ui.PaymentResultActivity;
import com.raldavel.mollyfantasy.ui.PhotoBrowsActivity;
import com.raldavel.mollyfantasy.ui.QRReadActivity;
import com.raldavel.mollyfantasy.ui.SearchActivity;
import com.raldavel.mollyfantasy.ui.SearchActivityActivity;
import com.raldavel.mollyfantasy.ui.SearchGoodsActivity;
import com.raldavel.mollyfantasy.ui.SearchStoreActivity;
import com.raldavel.mollyfantasy.ui.SettingActivity;
import com.raldavel.mollyfantasy.ui.StoreDetailActivity;
import com.raldavel.mollyfantasy.ui.StoreMachineActivity;
import com.raldavel.mollyfantasy.ui.StoreMapActivity;
import com.raldavel.mollyfantasy.ui.TicketCenterActivity;
import com.raldavel.mollyfantasy.ui.TicketDetailActivity;
import com.raldavel.mollyfantasy.ui.TicketExplainActivity;
import com.raldavel.mollyfantasy.ui.UpdateMobileActivity;
import com.raldavel.mollyfantasy.ui.UpdatePasswordActivity;
import com.raldavel.mollyfantasy.ui.UpdateUserInfoActivity;
import com.raldavel.mollyfantasy.ui.UseTicketActivity;
import com.raldavel.mollyfantasy.ui.UsedStoreActivity;
import com.raldavel.mollyfantasy.ui.UserGuideActivity;
import com.raldavel.mollyfantasy.ui.UserInfoActivity;
import com.raldavel.mollyfantasy.ui.VipCardActivity;
import com.raldavel.mollyfantasy.ui.VipCardBuyRecordActivity;
import com.raldavel.mollyfantasy.ui.VipCardEntranceTicketAmountActivity;
import com.raldavel.mollyfantasy.ui.VipCardLostActivity;
import com.raldavel.mollyfantasy.ui.VipCardTicketActivity;
import com.raldavel.mollyfantasy.ui.VipTimeLimitActivity;
import com.raldavel.mollyfantasy.ui.WawaOnlineActivity;
import com.raldavel.mollyfantasy.ui.WebDetailActivity;

import java.util.Map;

public class MLHXRouter implements RouterInitializer {


    /**
     * Not in the filter's login list, so the filter passes this route through unchanged for a
     * signed-out user.
     */
    public static final String ACTIVITY_LAUNCH_AD = "launch_ad";

    /**
     * Registered to MainActivity; PushReceiver starts the main screen through RouterHelper rather
     * than through this key.
     */
    public static final String ACTIVITY_MAIN = "main";

    public static final String ACTIVITY_HOME = "home";

    public static final String ACTIVITY_INTERESTS = "interests";

    public static final String ACTIVITY_GAMES = "games";

    /**
     * vip_card is gated: with no user logged in, the filter rewrites its URL to the login route.
     */
    public static final String ACTIVITY_VIP_CARD = "vip_card";

    public static final String ACTIVITY_MY = "my";

    /**
     * user_info and update_user_info are both in the filter's login list, so either needs a
     * signed-in user.
     */
    public static final String ACTIVITY_USER_INFO = "user_info";

    /**
     * Maps to the class Cancellation, which has no Activity suffix; the filter does not gate it.
     */
    public static final String ACTIVITY_Cancellation = "cancellation";

    /**
     * my_integral, my_ticket and my_order are all in the filter's login list.
     */
    public static final String ACTIVITY_MY_INTEGRAL = "my_integral";

    public static final String ACTIVITY_MY_TICKET = "my_ticket";

    public static final String ACTIVITY_MY_ORDER = "my_order";

    public static final String ACTIVITY_SETTING = "setting";

    /**
     * ticket_detail opens TicketDetailActivity without a login check, unlike my_ticket_detail,
     * which the filter gates.
     */
    public static final String ACTIVITY_TICKET_DETAIL = "ticket_detail";

    /**
     * Despite the key, init maps this to UsedStoreActivity.
     */
    public static final String ACTIVITY_TICKET_STORE = "ticket_store";

    /**
     * init maps this key to TicketExplainActivity.
     */
    public static final String ACTIVITY_TICKET_USE_RULES = "ticket_use_rules";

    /**
     * integral_out and the lottery_out key below both require sign-in in the filter.
     */
    public static final String ACTIVITY_INTEGRAL_OUT = "integral_out";

    public static final String ACTIVITY_LOTTERY_OUT = "lottery_out";

    /**
     * vip_card_lost is gated by the filter, like vip_card and vip_card_ticket.
     */
    public static final String ACTIVITY_VIP_CARD_LOST = "vip_card_lost";

    /**
     * The two add_vip_card keys map to AddOneActivity and AddTwoActivity respectively, and neither
     * is gated by the filter.
     */
    public static final String ACTIVITY_ADD_VIP_CARD_1 = "add_vip_card_1";

    public static final String ACTIVITY_ADD_VIP_CARD_2 = "add_vip_card_2";

    /**
     * consume_level opens MemberLevelActivity and is the last case in the filter's login list.
     */
    public static final String ACTIVITY_CONSUME_LEVEL = "consume_level";

    public static final String ACTIVITY_INVITE_FRIEND = "invite_friend";

    public static final String ACTIVITY_ACTIVITY_INFORMATION = "activity_information";

    public static final String ACTIVITY_INTEGRAL_TASK = "integral_task";

    public static final String ACTIVITY_NEAR_STORE = "near_store";

    /**
     * init maps this key to ExplainBeanActivity.
     */
    public static final String ACTIVITY_INTEGRAL_USE_RULES = "integral_use_rules";

    /**
     * The constant name ends in UA while its value is about_us; URLs use the value.
     */
    public static final String ACTIVITY_ABOUT_UA = "about_us";

    public static final String ACTIVITY_MLHX_INTRODUCE = "mlhx_introduce";

    public static final String ACTIVITY_FEED_BACK = "feed_back";

    /**
     * online_check_in requires a signed-in user according to the filter.
     */
    public static final String ACTIVITY_ONLINE_CHECK_IN = "online_check_in";

    /**
     * message_center and messag_detail are both gated by the filter.
     */
    public static final String ACTIVITY_MESSAGE_CENTER = "message_center";

    /**
     * The value is spelt messag_detail; the filter's switch uses this constant, so a URL host must
     * carry this exact text to match both the map and the login check.
     */
    public static final String ACTIVITY_MESSAGE_DETAIL = "messag_detail";

    /**
     * goods routes to PackageActivity.
     */
    public static final String ACTIVITY_GOODS = "goods";

    public static final String ACTIVITY_GOODS_DETAIL = "goods_detail";

    public static final String ACTIVITY_CONFIRM_ORDER = "confirm_order";

    public static final String ACTIVITY_PAYMENT = "payment";

    /**
     * payment_success routes to PaymentResultActivity.
     */
    public static final String ACTIVITY_PAYMENT_SUCCESS = "payment_success";

    /**
     * order_detail is gated by the filter, unlike confirm_order and payment.
     */
    public static final String ACTIVITY_ORDER_DETAIL = "order_detail";

    public static final String ACTIVITY_SEARCH = "search";

    /**
     * The filter builds its redirect from this value as Router.getScheme() + "://" + "login", so
     * changing it changes where signed-out users are sent.
     */
    public static final String ACTIVITY_LOGIN = "login";

    public static final String ACTIVITY_ACTIVITY_DETAIL = "activity_detail";

    public static final String ACTIVITY_STORE_DETAIL = "store_detail";

    public static final String ACTIVITY_AD_DETAIL = "ad_detail";

    public static final String ACTIVITY_UPDATE_USER_INFO = "update_user_info";

    public static final String ACTIVITY_QR_CODE_READ = "qrcode_read";

    public static final String ACTIVITY_TICKET_CENTER = "ticket_center";

    public static final String ACTIVITY_CMB_PAY = "cmb_pay";

    /**
     * The value order_use_ticket differs from the constant name; it maps to UseTicketActivity.
     */
    public static final String ACTIVITY_USE_TICKET = "order_use_ticket";

    /**
     * vip_card_ticket is in the filter's login list.
     */
    public static final String ACTIVITY_VIP_CARD_TICKET = "vip_card_ticket";

    /**
     * integral_mall needs a signed-in user according to the filter.
     */
    public static final String ACTIVITY_INTEGRAL_MALL = "integral_mall";

    public static final String ACTIVITY_UPDATE_PASSWORD = "update_password";

    public static final String ACTIVITY_UPDATE_MOBILE = "update_mobile";

    public static final String ACTIVITY_WEB_DETAIL = "web_detail";

    public static final String ACTIVITY_PHOTO_BROWS = "photo_brows";

    /**
     * my_ticket_detail is gated by the filter, while ticket_detail is not.
     */
    public static final String ACTIVITY_MY_TICKET_DETAIL = "my_ticket_detail";

    public static final String ACTIVITY_STORE_MACHINE = "store_machine";

    /**
     * The value is machine_detai as written; a URL must use that exact text to reach
     * MachineDetailActivity.
     */
    public static final String ACTIVITY_MACHINE_DETAIL = "machine_detai";

    public static final String ACTIVITY_SEARCH_GOODS = "search_goods";

    public static final String ACTIVITY_SEARCH_STORE = "search_store";

    public static final String ACTIVITY_SEARCH_ACTIVITY = "search_activity";

    public static final String ACTIVITY_STORE_MAP = "store_map";

    public static final String ACTIVITY_VIPCARD_ENTRANCE_TICKET_AMOUNT = "vip_card_entrance_ticket_amount";

    public static final String ACTIVITY_VIPCARD_BUY_RECORD = "vip_card_buy_record";

    public static final String ACTIVITY_USER_GUIDE = "user_guide";

    public static final String ACTIVITY_GAME_CENTER = "game_center";

    /**
     * The value is wawa; it maps to WawaOnlineActivity.
     */
    public static final String ACTIVITY_WAWA_ONLINE  = "wawa";

    public static final String ACTIVITY_VIP_TIME_LIMIT = "vip_time_limit";

    /**
     * The value is base_we as written, mapped to BaseWebActivity.
     */
    public static final String ACTIVITY_BASE_WEB = "base_we";

    /**
     * Fills the map the library hands in. Map.put replaces an existing entry, so if two constants
     * ever shared a value, only the class registered later would be reachable. Each constant here
     * is registered once, in declaration order, and all values are distinct.
     */
    @Override
    public void init(Map<String, Class<? extends Activity>> router) {
        router.put(ACTIVITY_LAUNCH_AD, LaunchAdActivity.class);
        router.put(ACTIVITY_MAIN, MainActivity.class);
        router.put(ACTIVITY_HOME, HomeActivity.class);
        router.put(ACTIVITY_INTERESTS, InterestsActivity.class);
        router.put(ACTIVITY_GAMES, GamesActivity.class);
        router.put(ACTIVITY_VIP_CARD, VipCardActivity.class);
        router.put(ACTIVITY_MY, MyActivity.class);
        router.put(ACTIVITY_USER_INFO, UserInfoActivity.class);
        router.put(ACTIVITY_Cancellation, Cancellation.class);
        router.put(ACTIVITY_MY_INTEGRAL, MyIntegralActivity.class);
        router.put(ACTIVITY_MY_TICKET, MyTicketActivity.class);
        router.put(ACTIVITY_MY_ORDER, MyOrderActivity.class);
        router.put(ACTIVITY_SETTING, SettingActivity.class);
        router.put(ACTIVITY_TICKET_DETAIL, TicketDetailActivity.class);
        router.put(ACTIVITY_TICKET_STORE, UsedStoreActivity.class);
        router.put(ACTIVITY_TICKET_USE_RULES, TicketExplainActivity.class);
        router.put(ACTIVITY_INTEGRAL_OUT, IntegralOutActivity.class);
        router.put(ACTIVITY_LOTTERY_OUT, LotteryOutActivity.class);
        router.put(ACTIVITY_VIP_CARD_LOST, VipCardLostActivity.class);
        router.put(ACTIVITY_ADD_VIP_CARD_1, AddOneActivity.class);
        router.put(ACTIVITY_ADD_VIP_CARD_2, AddTwoActivity.class);
        router.put(ACTIVITY_CONSUME_LEVEL, MemberLevelActivity.class);
        router.put(ACTIVITY_INVITE_FRIEND, InviteFriendActivity.class);
        router.put(ACTIVITY_ACTIVITY_INFORMATION, ActivityInformationActivity.class);
        router.put(ACTIVITY_INTEGRAL_TASK, IntegralTaskActivity.class);
        router.put(ACTIVITY_NEAR_STORE, NearStoreActivity.class);
        router.put(ACTIVITY_INTEGRAL_USE_RULES, ExplainBeanActivity.class);
        router.put(ACTIVITY_ABOUT_UA, AboutUsActivity.class);
        router.put(ACTIVITY_MLHX_INTRODUCE, IntroduceActivity.class);
        router.put(ACTIVITY_FEED_BACK, FeedbackActivity.class);
        router.put(ACTIVITY_ONLINE_CHECK_IN, OnlineCheckInActivity.class);
        router.put(ACTIVITY_MESSAGE_CENTER, MessageActivity.class);
        router.put(ACTIVITY_MESSAGE_DETAIL, MessageDetailActivity.class);
        router.put(ACTIVITY_GOODS, PackageActivity.class);
        router.put(ACTIVITY_GOODS_DETAIL, GoodsDetailActivity.class);
        router.put(ACTIVITY_CONFIRM_ORDER, ConfirmOrderActivity.class);
        router.put(ACTIVITY_PAYMENT, PaymentActivity.class);
        router.put(ACTIVITY_PAYMENT_SUCCESS, PaymentResultActivity.class);
        router.put(ACTIVITY_ORDER_DETAIL, OrderDetailActivity.class);
        router.put(ACTIVITY_SEARCH, SearchActivity.class);
        router.put(ACTIVITY_LOGIN, LoginActivity.class);
        router.put(ACTIVITY_ACTIVITY_DETAIL, ActivityDetailActivity.class);
        router.put(ACTIVITY_STORE_DETAIL, StoreDetailActivity.class);
        router.put(ACTIVITY_AD_DETAIL, AdDetailActivity.class);
        router.put(ACTIVITY_UPDATE_USER_INFO, UpdateUserInfoActivity.class);
        router.put(ACTIVITY_QR_CODE_READ, QRReadActivity.class);
        router.put(ACTIVITY_TICKET_CENTER, TicketCenterActivity.class);
        router.put(ACTIVITY_CMB_PAY, CMBPayActivity.class);
        router.put(ACTIVITY_USE_TICKET, UseTicketActivity.class);
        router.put(ACTIVITY_VIP_CARD_TICKET, VipCardTicketActivity.class);
        router.put(ACTIVITY_INTEGRAL_MALL, IntegralMallActivity.class);
        router.put(ACTIVITY_UPDATE_PASSWORD, UpdatePasswordActivity.class);
        router.put(ACTIVITY_UPDATE_MOBILE, UpdateMobileActivity.class);
        router.put(ACTIVITY_WEB_DETAIL, WebDetailActivity.class);
        router.put(ACTIVITY_PHOTO_BROWS, PhotoBrowsActivity.class);
        router.put(ACTIVITY_MY_TICKET_DETAIL, MyTicketDetailActivity.class);
        router.put(ACTIVITY_STORE_MACHINE, StoreMachineActivity.class);
        router.put(ACTIVITY_MACHINE_DETAIL, MachineDetailActivity.class);
        router.put(ACTIVITY_SEARCH_GOODS, SearchGoodsActivity.class);
        router.put(ACTIVITY_SEARCH_STORE, SearchStoreActivity.class);
        router.put(ACTIVITY_SEARCH_ACTIVITY, SearchActivityActivity.class);
        router.put(ACTIVITY_STORE_MAP, StoreMapActivity.class);
        router.put(ACTIVITY_VIPCARD_ENTRANCE_TICKET_AMOUNT, VipCardEntranceTicketAmountActivity.class);
        router.put(ACTIVITY_VIPCARD_BUY_RECORD, VipCardBuyRecordActivity.class);
        router.put(ACTIVITY_USER_GUIDE, UserGuideActivity.class);
        router.put(ACTIVITY_GAME_CENTER, GameCenterActivity.class);
        router.put(ACTIVITY_WAWA_ONLINE, WawaOnlineActivity.class);
        router.put(ACTIVITY_VIP_TIME_LIMIT, VipTimeLimitActivity.class);
        router.put(ACTIVITY_BASE_WEB, BaseWebActivity.class);

    }
}
