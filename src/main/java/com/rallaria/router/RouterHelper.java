/*
 * Gathers one static factory method per helper class, so callers reach any of them through a
 * single class and then chain that helper's with* setters. Every getter builds a new instance on
 * each call; nothing is cached and the class keeps no state, so values put on one helper never
 * carry over to the next. For the helpers whose code is shown, the subclass constructor fixes the
 * string passed to ActivityHelper, and its setters hand values to put under fixed keys. The caller
 * chooses the target by choosing the getter and only supplies parameters.
 */
package com.rallaria.router;

public class RouterHelper {

    public static HomeActivityHelper getHomeActivityHelper() {
        return new HomeActivityHelper();
    }

    public static LoginActivityHelper getLoginActivityHelper() {
        return new LoginActivityHelper();
    }

    public static MainActivityHelper getMainActivityHelper() {
        return new MainActivityHelper();
    }

    public static AddOneActivityHelper getAddOneActivityHelper() {
        return new AddOneActivityHelper();
    }

    public static AddTwoActivityHelper getAddTwoActivityHelper() {
        return new AddTwoActivityHelper();
    }

    /**
     * The store detail helper passes store_detail to ActivityHelper, and its withStoreNo puts a
     * string under store_no.
     */
    public static StoreDetailActivityHelper getStoreDetailActivityHelper() {
        return new StoreDetailActivityHelper();
    }

    /**
     * SearchActivityHelper has no setters and passes plain search. This is distinct from
     * search_goods, search_store and search_activity, which the other search helpers use with a
     * datas string.
     */
    public static SearchActivityHelper getSearchActivityHelper() {
        return new SearchActivityHelper();
    }

    public static MachineDetailActivityHelper getMachineDetailActivityHelper() {
        return new MachineDetailActivityHelper();
    }

    public static NearStoreActivityHelper getNearStoreActivityHelper() {
        return new NearStoreActivityHelper();
    }

    /**
     * The map helper is the only one shown that takes doubles. withLat and withLng put them under
     * lat and lng, next to the name and address strings.
     */
    public static StoreMapActivityHelper getStoreMapActivityHelper() {
        return new StoreMapActivityHelper();
    }

    public static ConfirmOrderActivityHelper getConfirmOrderActivityHelper() {
        return new ConfirmOrderActivityHelper();
    }

    /**
     * Its setter uses the camel-case key storeCode, unlike the store detail helper's store_no, so
     * the two helpers' parameters are not interchangeable.
     */
    public static StoreMachineActivityHelper getStoreMachineActivityHelper() {
        return new StoreMachineActivityHelper();
    }

    /**
     * The web detail helper takes url and title strings and puts a boolean, not a string, under
     * has_share.
     */
    public static WebDetailActivityHelper getWebDetailActivityHelper() {
        return new WebDetailActivityHelper();
    }

    public static MessageDetailActivityHelper getMessageDetailActivityHelper() {
        return new MessageDetailActivityHelper();
    }

    public static OrderDetailActivityHelper getOrderDetailActivityHelper() {
        return new OrderDetailActivityHelper();
    }

    public static ActivityInformationActivityHelper getActivityInformationActivityHelper() {
        return new ActivityInformationActivityHelper();
    }

    public static ActivityDetailActivityHelper getActivityDetailActivityHelper() {
        return new ActivityDetailActivityHelper();
    }

    public static AdDetailActivityHelper getAdDetailActivityHelper() {
        return new AdDetailActivityHelper();
    }

    public static MessageActivityHelper getMessageActivityHelper() {
        return new MessageActivityHelper();
    }

    /**
     * withMobile here uses the same mobile key as VipCardLostActivityHelper.withMobile.
     */
    public static UpdatePasswordActivityHelper getUpdatePasswordActivityHelper() {
        return new UpdatePasswordActivityHelper();
    }

    public static SearchGoodsActivityHelper getSearchGoodsActivityHelper() {
        return new SearchGoodsActivityHelper();
    }

    /**
     * UpdateMobileActivityHelper adds no parameters of its own, like the setting, ticket center
     * and user info helpers.
     */
    public static UpdateMobileActivityHelper getUpdateMobileActivityHelper() {
        return new UpdateMobileActivityHelper();
    }

    /**
     * UserGuideActivityHelper.withType puts a String under type.
     */
    public static UserGuideActivityHelper getUserGuideActivityHelper() {
        return new UserGuideActivityHelper();
    }

    public static GamesActivityHelper getGamesActivityHelper() {
        return new GamesActivityHelper();
    }

    /**
     * withType here takes an int under the same type key that the user guide helper fills with a
     * String, so the value's type depends on which helper is used.
     */
    public static UpdateUserInfoActivityHelper getUpdateUserInfoActivityHelper() {
        return new UpdateUserInfoActivityHelper();
    }

    public static IntegralOutActivityHelper getIntegralOutActivityHelper() {
        return new IntegralOutActivityHelper();
    }

    public static BaseWebActivityHelper getBaseWebActivityHelper() {
        return new BaseWebActivityHelper();
    }

    public static IntroduceActivityHelper getIntroduceActivityHelper() {
        return new IntroduceActivityHelper();
    }

    public static GameCenterActivityHelper getGameCenterActivityHelper() {
        return new GameCenterActivityHelper();
    }

    public static PaymentActivityHelper getPaymentActivityHelper() {
        return new PaymentActivityHelper();
    }

    public static MyActivityHelper getMyActivityHelper() {
        return new MyActivityHelper();
    }

    /**
     * The setting helper has no setters, so the result is used as returned.
     */
    public static SettingActivityHelper getSettingActivityHelper() {
        return new SettingActivityHelper();
    }

    public static InterestsActivityHelper getInterestsActivityHelper() {
        return new InterestsActivityHelper();
    }

    public static AboutUsActivityHelper getAboutUsActivityHelper() {
        return new AboutUsActivityHelper();
    }

    public static OnlineCheckInActivityHelper getOnlineCheckInActivityHelper() {
        return new OnlineCheckInActivityHelper();
    }

    public static PackageActivityHelper getPackageActivityHelper() {
        return new PackageActivityHelper();
    }

    public static QRReadActivityHelper getQRReadActivityHelper() {
        return new QRReadActivityHelper();
    }

    /**
     * This helper passes wawa, a string not built from its class name, and puts a boolean under
     * isCoupon.
     */
    public static WawaOnlineActivityHelper getWawaOnlineActivityHelper() {
        return new WawaOnlineActivityHelper();
    }

    public static SearchStoreActivityHelper getSearchStoreActivityHelper() {
        return new SearchStoreActivityHelper();
    }

    public static MyIntegralActivityHelper getMyIntegralActivityHelper() {
        return new MyIntegralActivityHelper();
    }

    public static MyTicketActivityHelper getMyTicketActivityHelper() {
        return new MyTicketActivityHelper();
    }

    public static IntegralTaskActivityHelper getIntegralTaskActivityHelper() {
        return new IntegralTaskActivityHelper();
    }

    public static TicketCenterActivityHelper getTicketCenterActivityHelper() {
        return new TicketCenterActivityHelper();
    }

    /**
     * TicketDetail and UsedStore helpers both put an int under ticket_id but pass different
     * strings, ticket_detail and ticket_store.
     */
    public static TicketDetailActivityHelper getTicketDetailActivityHelper() {
        return new TicketDetailActivityHelper();
    }

    /**
     * TicketExplainActivityHelper passes ticket_use_rules, not a string derived from its class
     * name, and carries a content string.
     */
    public static TicketExplainActivityHelper getTicketExplainActivityHelper() {
        return new TicketExplainActivityHelper();
    }

    public static FeedbackActivityHelper getFeedbackActivityHelper() {
        return new FeedbackActivityHelper();
    }

    public static ExplainBeanActivityHelper getExplainBeanActivityHelper() {
        return new ExplainBeanActivityHelper();
    }

    /**
     * The use-ticket helper passes order_use_ticket. Its withJsonTickets puts under tickets, so
     * the setter name and the key differ; the selected code goes under selected_ticket_code.
     */
    public static UseTicketActivityHelper getUseTicketActivityHelper() {
        return new UseTicketActivityHelper();
    }

    /**
     * withHiddenBack puts a boolean under hidden_back.
     */
    public static VipCardActivityHelper getVipCardActivityHelper() {
        return new VipCardActivityHelper();
    }

    /**
     * The lost-card helper has four string setters: name, card_no, member_no and mobile. member_no
     * is a different key from card_member_no.
     */
    public static VipCardLostActivityHelper getVipCardLostActivityHelper() {
        return new VipCardLostActivityHelper();
    }

    public static UserInfoActivityHelper getUserInfoActivityHelper() {
        return new UserInfoActivityHelper();
    }

    public static LaunchAdActivityHelper getLaunchAdActivityHelper() {
        return new LaunchAdActivityHelper();
    }

    /**
     * This helper and the next three VIP helpers each take a card_member_no string, so one card
     * member value can be passed to any of them.
     */
    public static VipCardTicketActivityHelper getVipCardTicketActivityHelper() {
        return new VipCardTicketActivityHelper();
    }

    public static VipCardEntranceTicketAmountActivityHelper getVipCardEntranceTicketAmountActivityHelper() {
        return new VipCardEntranceTicketAmountActivityHelper();
    }

    public static VipCardBuyRecordActivityHelper getVipCardBuyRecordActivityHelper() {
        return new VipCardBuyRecordActivityHelper();
    }

    /**
     * Besides card_member_no, the time limit helper also takes a string under the camel-case key
     * xCoin.
     */
    public static VipTimeLimitActivityHelper getVipTimeLimitActivityHelper() {
        return new VipTimeLimitActivityHelper();
    }

    public static MyTicketDetailActivityHelper getMyTicketDetailActivityHelper() {
        return new MyTicketDetailActivityHelper();
    }

    public static PhotoBrowsActivityHelper getPhotoBrowsActivityHelper() {
        return new PhotoBrowsActivityHelper();
    }

    public static PaymentResultActivityHelper getPaymentResultActivityHelper() {
        return new PaymentResultActivityHelper();
    }

    public static CancellationHelper getCancellationHelper() {
        return new CancellationHelper();
    }

    /**
     * Despite its name, this helper passes ticket_store and takes a ticket id, not a store value.
     */
    public static UsedStoreActivityHelper getUsedStoreActivityHelper() {
        return new UsedStoreActivityHelper();
    }

    public static CMBPayActivityHelper getCMBPayActivityHelper() {
        return new CMBPayActivityHelper();
    }

    public static MemberLevelActivityHelper getMemberLevelActivityHelper() {
        return new MemberLevelActivityHelper();
    }

    /**
     * Despite the doubled name, this helper passes search_activity and, like the goods and store
     * search helpers, takes only a datas string.
     */
    public static SearchActivityActivityHelper getSearchActivityActivityHelper() {
        return new SearchActivityActivityHelper();
    }

    public static MyOrderActivityHelper getMyOrderActivityHelper() {
        return new MyOrderActivityHelper();
    }

    public static LotteryOutActivityHelper getLotteryOutActivityHelper() {
        return new LotteryOutActivityHelper();
    }

    public static InviteFriendActivityHelper getInviteFriendActivityHelper() {
        return new InviteFriendActivityHelper();
    }

    public static IntegralMallActivityHelper getIntegralMallActivityHelper() {
        return new IntegralMallActivityHelper();
    }

    public static GoodsDetailActivityHelper getGoodsDetailActivityHelper() {
        return new GoodsDetailActivityHelper();
    }
}
