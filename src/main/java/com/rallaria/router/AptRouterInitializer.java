/*
 * Supplies the table that links string route keys to Activity classes. A static initializer hands
 * a new instance to Router.register when the class is initialized, and init writes 69 fixed
 * key-to-class pairs into whatever map it is given. Each helper class in this package passes one
 * of these keys to its ActivityHelper constructor. A helper and its screen are therefore linked
 * only by identical string literals, so adding a screen means adding a put here and a helper that
 * uses the same key.
 */
package com.rallaria.router;

import android.app.Activity;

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

/**
 * Implements RouterInitializer through init alone. The class holds no fields, so every instance
 * writes the same entries.
 */
public class AptRouterInitializer implements RouterInitializer {
    static {
        // Runs once, when the JVM initializes this class, so the registration does not happen
        // until something initializes it. A Class.forName lookup of this class, for example,
        // triggers it.
        Router.register(new AptRouterInitializer());
    }

    /**
     * Writes one entry per route with Map.put, so a key already in routerMap is overwritten by the
     * class given here; all 69 keys below are distinct. The value type Class<? extends Activity>
     * makes the compiler reject any class that is not an Activity subclass. The map must support
     * put, since a read-only map throws UnsupportedOperationException.
     */
    @Override public void init(Map<String, Class<? extends Activity>> routerMap) {
        routerMap.put("about_us", AboutUsActivity.class);
        routerMap.put("activity_detail", ActivityDetailActivity.class);
        routerMap.put("activity_information", ActivityInformationActivity.class);
        routerMap.put("ad_detail", AdDetailActivity.class);
        routerMap.put("add_vip_card_1", AddOneActivity.class);
        routerMap.put("add_vip_card_2", AddTwoActivity.class);
        // "base_we" is the literal that BaseWebActivityHelper passes. String keys match by equals,
        // so the two must be spelled identically.
        routerMap.put("base_we", BaseWebActivity.class);
        // Cancellation has no Activity suffix but must still extend Activity for this put to
        // compile.
        routerMap.put("cancellation", Cancellation.class);
        routerMap.put("cmb_pay", CMBPayActivity.class);
        routerMap.put("confirm_order", ConfirmOrderActivity.class);
        // The key names a rules page while the class is ExplainBeanActivity;
        // ExplainBeanActivityHelper uses the same "integral_use_rules" literal.
        routerMap.put("integral_use_rules", ExplainBeanActivity.class);
        routerMap.put("feed_back", FeedbackActivity.class);
        routerMap.put("game_center", GameCenterActivity.class);
        routerMap.put("games", GamesActivity.class);
        routerMap.put("goods_detail", GoodsDetailActivity.class);
        routerMap.put("home", HomeActivity.class);
        routerMap.put("integral_mall", IntegralMallActivity.class);
        routerMap.put("integral_out", IntegralOutActivity.class);
        routerMap.put("integral_task", IntegralTaskActivity.class);
        routerMap.put("interests", InterestsActivity.class);
        // "mlhx_introduce" is the literal that IntroduceActivityHelper passes for
        // IntroduceActivity.
        routerMap.put("mlhx_introduce", IntroduceActivity.class);
        routerMap.put("invite_friend", InviteFriendActivity.class);
        routerMap.put("launch_ad", LaunchAdActivity.class);
        routerMap.put("login", LoginActivity.class);
        routerMap.put("lottery_out", LotteryOutActivity.class);
        // "machine_detai" is the exact literal in MachineDetailActivityHelper. Changing one side
        // alone leaves that helper's key with no entry in this map.
        routerMap.put("machine_detai", MachineDetailActivity.class);
        routerMap.put("main", MainActivity.class);
        // "consume_level" pairs with MemberLevelActivityHelper, even though the key and class
        // names differ.
        routerMap.put("consume_level", MemberLevelActivity.class);
        routerMap.put("message_center", MessageActivity.class);
        // "messag_detail" is the exact literal in MessageDetailActivityHelper, and both sides must
        // stay spelled alike.
        routerMap.put("messag_detail", MessageDetailActivity.class);
        routerMap.put("my", MyActivity.class);
        routerMap.put("my_integral", MyIntegralActivity.class);
        routerMap.put("my_order", MyOrderActivity.class);
        routerMap.put("my_ticket", MyTicketActivity.class);
        routerMap.put("my_ticket_detail", MyTicketDetailActivity.class);
        routerMap.put("near_store", NearStoreActivity.class);
        routerMap.put("online_check_in", OnlineCheckInActivity.class);
        routerMap.put("order_detail", OrderDetailActivity.class);
        // Key "goods" opens PackageActivity, not GoodsDetailActivity, which is reached through
        // "goods_detail" instead.
        routerMap.put("goods", PackageActivity.class);
        routerMap.put("payment", PaymentActivity.class);
        // "payment_success" is the key PaymentResultActivityHelper passes to reach
        // PaymentResultActivity.
        routerMap.put("payment_success", PaymentResultActivity.class);
        routerMap.put("photo_brows", PhotoBrowsActivity.class);
        routerMap.put("qrcode_read", QRReadActivity.class);
        routerMap.put("search", SearchActivity.class);
        routerMap.put("search_activity", SearchActivityActivity.class);
        routerMap.put("search_goods", SearchGoodsActivity.class);
        routerMap.put("search_store", SearchStoreActivity.class);
        routerMap.put("setting", SettingActivity.class);
        routerMap.put("store_detail", StoreDetailActivity.class);
        routerMap.put("store_machine", StoreMachineActivity.class);
        routerMap.put("store_map", StoreMapActivity.class);
        routerMap.put("ticket_center", TicketCenterActivity.class);
        routerMap.put("ticket_detail", TicketDetailActivity.class);
        // The rules key "ticket_use_rules" leads to TicketExplainActivity, whose name does not
        // follow the key.
        routerMap.put("ticket_use_rules", TicketExplainActivity.class);
        routerMap.put("update_mobile", UpdateMobileActivity.class);
        routerMap.put("update_password", UpdatePasswordActivity.class);
        routerMap.put("update_user_info", UpdateUserInfoActivity.class);
        // Key "ticket_store" opens UsedStoreActivity, whose name does not follow the key.
        routerMap.put("ticket_store", UsedStoreActivity.class);
        routerMap.put("user_guide", UserGuideActivity.class);
        routerMap.put("user_info", UserInfoActivity.class);
        // Key "order_use_ticket" opens UseTicketActivity, whose name does not follow the key.
        routerMap.put("order_use_ticket", UseTicketActivity.class);
        routerMap.put("vip_card", VipCardActivity.class);
        routerMap.put("vip_card_buy_record", VipCardBuyRecordActivity.class);
        routerMap.put("vip_card_entrance_ticket_amount", VipCardEntranceTicketAmountActivity.class);
        routerMap.put("vip_card_lost", VipCardLostActivity.class);
        routerMap.put("vip_card_ticket", VipCardTicketActivity.class);
        routerMap.put("vip_time_limit", VipTimeLimitActivity.class);
        // The short key "wawa" opens WawaOnlineActivity.
        routerMap.put("wawa", WawaOnlineActivity.class);
        routerMap.put("web_detail", WebDetailActivity.class);
    }
}
