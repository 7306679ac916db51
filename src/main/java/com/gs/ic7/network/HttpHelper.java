/*
 * Builds one outgoing call for each server endpoint the app uses. Each public method passes a
 * relative path constant to r.J0, chains its named values through y1, and ends in a call that
 * takes the expected entity class. It then returns the resulting Observable for the caller to
 * subscribe to. The last call follows the return type: c0 for a single object, d0 for a List, e0
 * for a ListBaseEntity and F where a raw String comes back with no class; sendCode alone ends in
 * l. Shared inputs come from outside the class: most methods read AppState.loginToken or
 * AppState.pageSize at the moment they are called, and time writes App.serverTimeOffset.
 */
package com.gs.ic7.network;

import com.gs.ic7.App;
import com.gs.ic7.local.Cart;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.entity.AllPlatformEntity;
import com.gs.ic7.network.entity.AppConfigEntity;
import com.gs.ic7.network.entity.AppInitEntity;
import com.gs.ic7.network.entity.BankCardEntity;
import com.gs.ic7.network.entity.BankListEntity;
import com.gs.ic7.network.entity.BetEntity;
import com.gs.ic7.network.entity.BetHistoryBaseEntity;
import com.gs.ic7.network.entity.BindDiscountEntity;
import com.gs.ic7.network.entity.CommissionWithdrawRecordEntity;
import com.gs.ic7.network.entity.CricketBetRecordEntity;
import com.gs.ic7.network.entity.DepositInfoEntity;
import com.gs.ic7.network.entity.DepositReceiptEntity;
import com.gs.ic7.network.entity.DrawHistoryEntity;
import com.gs.ic7.network.entity.FetchImgEntity;
import com.gs.ic7.network.entity.GamePlatformEntity;
import com.gs.ic7.network.entity.GoogleLoginEntity;
import com.gs.ic7.network.entity.GtLotteryEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.HotGameEntity;
import com.gs.ic7.network.entity.InviteCodeEntity;
import com.gs.ic7.network.entity.InviteListEntity;
import com.gs.ic7.network.entity.LatestEntity;
import com.gs.ic7.network.entity.LiveCasinoGameEntity;
import com.gs.ic7.network.entity.LoginEntity;
import com.gs.ic7.network.entity.MyBettingHistoryEntity;
import com.gs.ic7.network.entity.MyTeamInfoEntity;
import com.gs.ic7.network.entity.OfferArticleEntity;
import com.gs.ic7.network.entity.OfferArticleTypeEntity;
import com.gs.ic7.network.entity.OfferInfoDetailModel;
import com.gs.ic7.network.entity.OfferLockEntity;
import com.gs.ic7.network.entity.OrderEntity;
import com.gs.ic7.network.entity.PayTypeEntity;
import com.gs.ic7.network.entity.PerformanceEntity;
import com.gs.ic7.network.entity.PlatformPicInfoEntity;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.network.entity.RebateRatioEntity;
import com.gs.ic7.network.entity.RegisterItemEntity;
import com.gs.ic7.network.entity.SendCodeEntity;
import com.gs.ic7.network.entity.SlotGameEntity;
import com.gs.ic7.network.entity.TaskEntity;
import com.gs.ic7.network.entity.TeamListEntity;
import com.gs.ic7.network.entity.TeamPerformanceEntity;
import com.gs.ic7.network.entity.TotalInfoEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.network.entity.UserMsgEntity;
import com.gs.ic7.network.entity.UserUpgradeInfo;

import app.core.AppState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import p.a0.b.b;
import p.r;
import com.google.gson.Gson;

/**
 * Holds no per-request state; apart from the singleton reference, every field is a fixed path
 * string or a public static URL, so one instance can serve all callers.
 */
public class HttpHelper {
    /**
     * baseUrl is public, static and not final, so other code can reassign it. getTime and time
     * join it to the time path when they run, so they use whatever value it holds then.
     */
    @b
    public static String baseUrl = "https://m.service.example";
    public static String webSocketUrl = "ws://socket.service.example/api/ewrwfwegergqer";


    /**
     * volatile so that a thread which skips the synchronized block in getInstance sees a fully
     * constructed HttpHelper rather than a reference published before construction finished.
     */
    private static volatile HttpHelper instance;
    /**
     * The path constants below have no leading slash and are handed to r.J0 without baseUrl.
     * Prefixes are spelled both "api/loged/" and "api/logged/" and must be kept exactly as
     * written, since the string is the endpoint.
     */
    private final String init = "api/guest/init";
    private final String fetchImg = "api/guest/fetchImg";
    private final String pushInfoList = "api/guest/pushInfoList"; //最新公告
    private final String gamePlatform = "api/game/guest/gamePlatform"; //getPlatform
    private final String allGamePlatform = "api/game/guest/gamePlatformGroup";
    private final String gameList = "api/game/guest/queryAllGameList";
    private final String userInfo = "api/loged/firstUserInfo"; // getUserInfo
    private final String sign_in = "api/login"; //登录
    private final String register_item = "api/guest/queryRegisterItem";
    private final String sign_up = "api/guest/registered";
    /**
     * Same path as logout below; logout() reads sign_out, so changing one of the two constants
     * leaves the other unchanged.
     */
    private final String sign_out = "api/loged/logout"; //退出登录
    private final String betRecord = "api/game/logged/newGameHistory"; //投注记录
    private final String withDrawList = "api/logged/withdrawList"; //提款记录
    private final String hotGame = "api/game/guest/newHeatGamePlatform"; //热门平台
    private final String getPromotionTypeList = "api/guest/queryBonusArticleTypeList";
    private final String getPromotionList = "api/guest/queryBonusArticleInfoList";
    private final String getConfigList = "api/guest/frontConfig/getFrontConfig/list";
    private final String questions = "api/guest/articleType";  //帮助中心
    /**
     * Same path as betRecord; getBetRecord reads betRecord.
     */
    private final String bet_record = "api/game/logged/newGameHistory"; //游戏历史
    private final String transaction_record = "api/loged/myBalanceList"; //资金明细
    private final String lock_amount = "api/loged/queryUserLockAmount"; //冻结金额
    private final String all_platform = "api/loged/getAllPlatform";
    private final String self_unlock = "api/loged/selfUnlockAmount";
    private final String withdraw_games = "api/loged/withdrawGames";
    private final String message_list = "api/loged/getMsgSiteList";
    private final String delete_msg = "api/loged/deleteMsgSite";
    private final String send_msg = "api/loged/insertMsgSite";
    private final String read_msg = "api/loged/updateMsgSite";
    private final String apply_bonus = "api/deposit/applyBonus";
    private final String bind_app = "api/loged/confirmApp";
    private final String bind_bonus = "api/guest/queryBonusBindUserInfoList";
    private final String send_phone_code = "api/loged/sendPhone"; //发送手机验证码
    private final String confirm_email = "api/loged/confirmEmail"; //绑定邮箱
    private final String send_email_code = "api/loged/email"; //发送邮箱验证码
    private final String confrim_phone = "api/loged/confirmPhone"; //绑定手机号码
    private final String confrim_real_name = "api/loged/confirmRealName";
    private final String revise_login_password = "api/loged/updateLoginPassword"; // 修改密码
    private final String set_withdraw_pwd = "api/loged/setWithdrawPW"; // 设置交易密码
    private final String updateWithdrawPW = "api/loged/updateWithdrawPW";
    private final String logout = "api/loged/logout"; //退出登录
    private final String find_password_send_code = "api/guest/forget/sendCode"; // 找回密码
    private final String reset_password = "api/guest/forget/confirm";  //找回密码
    /**
     * The "/v2" suffix is part of the path; getDepositTypeList reads this field and getDepositInfo
     * reads deposit_info, which carries the same suffix.
     */
    private final String deposit_type = "api/loged/payType/v2";
    private final String promotion_detail = "api/guest/queryBonusArticleInfoDetail"; //优惠详情
    private final String deposit_return = "api/guest/getRealTimeAmount";
    private final String upload_file = "api/uploadFile";
    private final String deposit_info = "api/loged/payConfig/v2";
    private final String deposit = "api/bankpay/inPayOrder";
    private final String bank_card_list = "api/loged/bankCardList";
    private final String bank_list = "api/logged/inBanks/list";
    private final String add_bank_card = "api/loged/addBankCard";
    private final String withdrawal_limit = "api/loged/minLimit"; // 最小取款限额
    private final String apply_withdrawal = "api/loged/applyWithdraw"; //申请提款
    private final String invite_code = "api/loged/inviteCode";
    private final String invite_list = "api/loged/inviteList";
    private final String invite_bonus = "api/loged/getInviteBonus";
    private final String first_login = "api/loged/logedUserInfo";
    private final String send_withdraw_code = "api/loged/sendWithdrawYZM"; //修改取款密码获取验证码
    private final String gtLottery = "api/guest/gtLottery/init";
    private final String bettingGt = "api/guest/gtLottery/bettingGt";
    private final String bettingList = "api/guest/gtLottery/bettingList";
    private final String getResultList = "api/guest/gtLottery/getResultList";
    private final String userBetRecords = "api/guest/gtLottery/userBetRecords";
    private final String getCricketMatches = "api/guest/matches/allMatches";
    private final String betting = "api/loged/bet/bettingListIOS";

    private final String getMatchesInfoBySeason = "api/guest/matches/getMatchesInfoBySeason";

    private final String getCollection = "api/guest/matches/loged/getCollection";
    private final String addCollection = "api/guest/matches/loged/addCollection";
    private final String deleteCollection = "api/guest/matches/loged/deleteCollection";

    private final String getTaskList = "api/guest/getTaskList";

    private final String queryMyTeamInfo = "api/userPromote/queryMyTeamInfo";
    private final String getDailyPromoteInfo = "api/userPromote/queryMyDailyPromoteInfo";
    private final String queryPromoteLevelList = "api/userPromote/queryPromoteLevelList";
    private final String queryDailyPromoteList = "api/userPromote/queryDailyPromoteList";
    private final String queryBelongTotalInfo = "api/userPromote/queryBelongTotalInfo";
    private final String queryBelongList = "api/userPromote/queryBelongList";
    private final String queryTeamTotalInfo = "api/userPromote/queryTeamTotalInfo";
    private final String queryTeamList = "api/userPromote/queryTeamList";
    private final String queryMyPromoteGiftLogList = "api/userPromote/queryMyPromoteGiftLogList";
    private final String commissionWithdraw = "api/userPromote/withdrawMyPromoteAmount";
    private final String getTaskPrize = "api/guest/getTaskPrize";
    private final String getBets = "api/loged/bet/getBets";
    private final String getHeadTaskList = "api/guest/getHeadTaskList";
    private final String refreshGameAccount = "api/logged/refreshGameAccount";
    private final String depositOrder = "api/logged/depositOrder/list";
    private final String cancelOrder = "api/logged/cancelOrder";
    private final String sendVerify = "api/guest/phone/sendVerify";
    private final String userAgentBonus = "api/loged/userAgentBonus";
    private final String applyPrivateCustomBonus = "api/applyBonus/applyPrivateCustomBonus";
    private final String liveGameList = "api/guest/liveGameList";
    /**
     * Unlike every other path here, this one starts with "/" because baseUrl has no trailing
     * slash; getTime and time concatenate the two themselves instead of passing the path to r.J0.
     */
    private final String time = "/api/date";
    private final String platformPicInfo = "api/guest/platformPicInfo";
    private final String thirAuthLogin = "api/guest/thirAuthLogin";
    private final String selectUserUpgradeInfo = "api/deposit/selectUserUpgradeInfo";
    private final String report = "api/loged/callBackBuried";

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private HttpHelper() {
    }

    /**
     * Double-checked locking: the unsynchronized first test avoids taking the lock once the
     * instance exists. The second test inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Takes no parameters and sends no UUID, so it can be called before any login token exists.
     */
    public Observable<AppInitEntity> init() {
        return r.J0(init)
                .c0(AppInitEntity.class);
    }

    /**
     * Sends the current login token under "UUID" together with imgCode, and expects a list of
     * FetchImgEntity rather than a single image.
     */
    public Observable<List<FetchImgEntity>> fetchImg(String imgCode) {
        return r.J0(fetchImg)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("imgCode", imgCode)
                .d0(FetchImgEntity.class);
    }


    /**
     * Asks only for page 1, with frontType fixed at 2 and the page size taken from
     * AppState.pageSize when called; later pages are not reachable through this method.
     */
    public Observable<ListBaseEntity<PublicInfoEntity>> getNoticeList() {
        return r.J0(pushInfoList)
                .y1("frontType", 2)
                .y1("pageNo", 1)
                .y1("pageSize", AppState.pageSize)
                .e0(PublicInfoEntity.class);
    }

    /**
     * Passes String.class, so the caller gets the body unparsed and must decode the platform
     * groups itself.
     */
    public Observable<String> allGamePlatform() {
        return r.J0(allGamePlatform)
                .c0(String.class);

    }

    /**
     * Uses the same endpoint as getGameList but fixes keyword to "", pageNo to 1 and pageSize to
     * 100 instead of AppState.pageSize. For example, getRummy("X", 3) asks for at most the first
     * 100 entries of game type 3 on platform "X".
     */
    public Observable<ListBaseEntity<SlotGameEntity>> getRummy(String platformCode, int gameType) {
        return r.J0(gameList)
                .y1("keyword", "")
                .y1("platformCode", platformCode)
                .y1("frontType", 2)
                .y1("pageNo", 1)
                .y1("pageSize", 100)
                .y1("gameType", gameType)
                .e0(SlotGameEntity.class);
    }

    /**
     * Reads the login token when this method runs, not when the returned Observable is subscribed;
     * a token stored after the call is not seen by this request.
     */
    public Observable<UserInfoEntity> getUserInfo() {
        return r.J0(userInfo)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("browser","android")
                .c0(UserInfoEntity.class);
    }

    /**
     * Sends no UUID, since the caller is not yet logged in. The key "vrifyCode" is spelled as the
     * endpoint expects, and timestamp is passed through as the caller's string.
     */
    public Observable<LoginEntity> login(String username, String password, String vrifyCode, String timestamp) {
        return r.J0(sign_in)
                .y1("username", username)
                .y1("password", password)
                .y1("vrifyCode", vrifyCode)
                .y1("timestamp", timestamp)
                .c0(LoginEntity.class);
    }

    /**
     * Guest call with no parameters; the returned list is what a registration form can be built
     * from.
     */
    public Observable<List<RegisterItemEntity>> getRegisterItem() {
        return r.J0(register_item)
                .d0(RegisterItemEntity.class);
    }

    public Observable<String> register(String username, String password, String repeatPassword, String vrifyCode, String timestamp, Map<String, String> param) {
        // AppState.isRefreshing is read at call time. When it is true, vrifyCode is left out of
        // the request entirely; when false, it is sent. All other fields are the same in both
        // branches.
        if (AppState.isRefreshing) {
            // regDomain is sent as a fixed value, and the caller's param map is passed to A1 after
            // the fixed fields.
            return r.J0(sign_up)
                    .y1("username", username)
                    .y1("password", password)
                    .y1("repeatPassword", repeatPassword)
                    .y1("timestamp", timestamp)
                    .y1("regDomain", "")
                    .A1(param)
                    .c0(String.class);
        } else {
            return r.J0(sign_up)
                    .y1("username", username)
                    .y1("password", password)
                    .y1("repeatPassword", repeatPassword)
                    .y1("vrifyCode", vrifyCode)
                    .y1("timestamp", timestamp)
                    .y1("regDomain", "")
                    .A1(param)
                    .c0(String.class);
        }

    }

    /**
     * Ends in F rather than c0, so the response comes back as a raw String.
     */
    public Observable<String> logout() {
        return r.J0(sign_out)
                .y1("UUID", AppState.loginToken.getValue())
                .F();
    }

    /**
     * The paged form of the game list: the caller chooses pageNo, keyword and platformCode, and
     * the page size comes from AppState.pageSize.
     */
    public Observable<ListBaseEntity<SlotGameEntity>> getGameList(int gameType, String keyword, String platformCode, int pageNo) {
        return r.J0(gameList)
                .y1("keyword", keyword)
                .y1("platformCode", platformCode)
                .y1("frontType", 2)
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .y1("gameType", gameType)
                .e0(SlotGameEntity.class);
    }

    /**
     * frontType is fixed at 2 here as in the other game-list calls; only gameType varies.
     */
    public Observable<List<PlatformPicInfoEntity>> getPicInfo(int gameType) {
        return r.J0(platformPicInfo)
                .y1("frontType", 2)
                .y1("gameType", gameType)
                .d0(PlatformPicInfoEntity.class);
    }

    /**
     * Sends only gameType, with no login token.
     */
    public Observable<ListBaseEntity<GamePlatformEntity>> getPlatform(int gameType) {
        return r.J0(gamePlatform)
                .y1("gameType", gameType)
                .e0(GamePlatformEntity.class);
    }

    /**
     * platformCode is fixed at "-1" and is not taken from the caller. startTime and endTime are
     * passed as longs in whatever unit the caller uses, and page size comes from
     * AppState.pageSize.
     */
    public Observable<BetHistoryBaseEntity> getBetRecord(int gameType, long startTime, long endTime, int pageNo) {
        return r.J0(betRecord)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("platformCode", "-1")
                .y1("gameType", gameType)
                .y1("pageSize", AppState.pageSize)
                .y1("startTime", startTime)
                .y1("endTime", endTime)
                .y1("pageNo", pageNo)
                .c0(BetHistoryBaseEntity.class);
    }

    /**
     * Guest call with no parameters.
     */
    public Observable<List<HelpArticleEntity>> getQuestions() {
        return r.J0(questions)
                .d0(HelpArticleEntity.class);
    }

    /**
     * Paged by pageNo with AppState.pageSize; payType selects which kind of balance entries the
     * caller asks for.
     */
    public Observable<ListBaseEntity<OrderEntity>> getTransactionRecord(int payType, long startTime, long endTime, int pageNo) {
        return r.J0(transaction_record)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("startTime", startTime)
                .y1("endTime", endTime)
                .y1("payType", payType)
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .e0(OrderEntity.class);
    }

    /**
     * Passes every filter the caller gives as a string, except startTime as a long, along with
     * paging from pageNo and AppState.pageSize.
     */
    public Observable<ListBaseEntity<OfferLockEntity>> getFrozenFundList(String lockType, long startTime, String platformCode, String status, String type, int pageNo) {
        return r.J0(lock_amount)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("lockType", lockType)
                .y1("startTime", startTime)
                .y1("platformCode", platformCode)
                .y1("status", status)
                .y1("type", type)
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .e0(OfferLockEntity.class);
    }

    /**
     * Sends only the login token and expects a list of AllPlatformEntity.
     */
    public Observable<List<AllPlatformEntity>> getAllPlatform() {
        return r.J0(all_platform)
                .y1("UUID", AppState.loginToken.getValue())
                .d0(AllPlatformEntity.class);
    }

    /**
     * lockType and id come from the caller; a pair taken from a getFrozenFundList entry fits this
     * call.
     */
    public Observable<String> selfUnlock(String lockType, int id) {
        return r.J0(self_unlock)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("lockType", lockType)
                .y1("id", id)
                .c0(String.class);
    }


    /**
     * Result type is Object, so the caller receives whatever c0 yields for Object.class.
     */
    public Observable<Object> withdrawGames() {
        return r.J0(withdraw_games)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(Object.class);
    }

    /**
     * The boolean read is sent as an int: true becomes 1 and false becomes 0, so getMsgList(2,
     * true) asks for page 2 with read=1.
     */
    public Observable<ListBaseEntity<UserMsgEntity>> getMsgList(int pageNo, boolean read) {
        return r.J0(message_list)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageSize", AppState.pageSize)
                .y1("pageNo", pageNo)
                .y1("read", read ? 1 : 0)
                .e0(UserMsgEntity.class);
    }

    /**
     * msgType is sent as the caller's int alongside the title and content strings.
     */
    public Observable<Object> sendMsg(String title, String content, int msgType) {
        return r.J0(send_msg)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("title", title)
                .y1("content", content)
                .y1("msgType", msgType)
                .c0(Object.class);
    }

    /**
     * msgId is a long, unlike the int ids used by most other methods here.
     */
    public Observable<Object> readMsg(long msgId) {
        return r.J0(read_msg)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("msgId", msgId)
                .c0(Object.class);
    }

    /**
     * ids is a single String; any joining of several ids must be done by the caller before this
     * call.
     */
    public Observable<Object> deleteMsg(String ids) {
        return r.J0(delete_msg)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("ids", ids)
                .c0(Object.class);
    }

    /**
     * Sends only configId. The four-argument overload further down posts to the same apply_bonus
     * path with extra fields.
     */
    public Observable<Object> applyBonus(int configId) {
        return r.J0(apply_bonus)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("configId", configId)
                .c0(Object.class);
    }

    /**
     * channel is fixed to "android"; the method takes no arguments.
     */
    public Observable<Object> bindApp() {
        return r.J0(bind_app)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("channel", "android")
                .c0(Object.class);
    }

    /**
     * The path sits under "api/guest/" but the login token is still sent.
     */
    public Observable<List<BindDiscountEntity>> getBindBonus() {
        return r.J0(bind_bonus)
                .y1("UUID", AppState.loginToken.getValue())
                .d0(BindDiscountEntity.class);
    }

    /**
     * Only the phone number and token are sent; confrimPhone later submits the code the user
     * receives.
     */
    public Observable<Object> sendPhoneCode(String phone) {
        return r.J0(send_phone_code)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("phone", phone)
                .c0(Object.class);
    }

    /**
     * Pairs with sendEmailCode: the same email is expected here together with the code.
     */
    public Observable<Object> confirmEmail(String email, String confirmCode) {
        return r.J0(confirm_email)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("email", email)
                .y1("confirmCode", confirmCode)
                .c0(Object.class);
    }

    /**
     * First half of the email binding flow; confirmEmail completes it.
     */
    public Observable<Object> sendEmailCode(String email) {
        return r.J0(send_email_code)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("email", email)
                .c0(Object.class);
    }

    /**
     * "confrim" is the name as it stands; phoneYzm carries the code requested through
     * sendPhoneCode.
     */
    public Observable<Object> confrimPhone(String phone, String phoneYzm) {
        return r.J0(confrim_phone)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("phone", phone)
                .y1("phoneYzm", phoneYzm)
                .c0(Object.class);
    }

    /**
     * idNumber is sent as "" whatever the caller has; only userName comes from the caller.
     */
    public Observable<Object> confrimRealName(String userName) {
        return r.J0(confrim_real_name)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("userName", userName)
                .y1("idNumber", "")
                .c0(Object.class);
    }

    /**
     * newPW and confirmNew are forwarded as given; this method does not compare them.
     */
    public Observable<Object> reviseLoginPwd(String oldPW, String newPW, String confirmNew) {
        return r.J0(revise_login_password)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("oldPW", oldPW)
                .y1("newPW", newPW)
                .y1("confirmNew", confirmNew)
                .c0(Object.class);
    }

    /**
     * Needs the phone code first, which getSetWithdrawPhoneCode can request.
     */
    public Observable<Object> setWithdrawPwd(String withdrawPSW, String phoneYzm) {
        return r.J0(set_withdraw_pwd)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("phoneYzm", phoneYzm) // 手机验证码
                .y1("withdrawPSW", withdrawPSW)
                .c0(Object.class);
    }

    /**
     * Sends the old and new withdraw passwords together with the phone code in one request.
     */
    public Observable<Object> updateWithdrawPW(String oldWithdrawPSW, String newWithdrawPSW, String phoneYzm) {
        return r.J0(updateWithdrawPW)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("phoneYzm", phoneYzm) // 手机验证码
                .y1("oldWithdrawPSW", oldWithdrawPSW) //老密码
                .y1("newWithdrawPSW", newWithdrawPSW) // 新密码
                .c0(Object.class);
    }

    /**
     * numberType is 1 when phoneNumber is true and 2 otherwise. This is the only method here
     * ending in l instead of c0.
     */
    public Observable<SendCodeEntity> sendCode(String username, boolean phoneNumber, String phoneOrEmail) {
        return r.J0(find_password_send_code)
                .y1("username", username)
                .y1("numberType", phoneNumber ? 1 : 2)
                .y1("phoneOrEmail", phoneOrEmail)
                .l(SendCodeEntity.class);
    }

    /**
     * Uses the same numberType mapping as sendCode (true gives 1, false gives 2), so passing the
     * same phoneNumber flag to both calls sends the same value.
     */
    public Observable<Object> resetPassword(String username, boolean phoneNumber, String phoneOrEmail, String verifyCode, String password, String repeatPassword) {
        return r.J0(reset_password)
                .y1("username", username)
                .y1("numberType", phoneNumber ? 1 : 2)
                .y1("phoneOrEmail", phoneOrEmail)
                .y1("verifyCode", verifyCode)
                .y1("password", password)
                .y1("repeatPassword", repeatPassword)
                .c0(Object.class);
    }

    /**
     * deviceType is fixed to "mobile"; the list returned supplies payCode values for
     * getDepositInfo.
     */
    public Observable<List<PayTypeEntity>> getDepositTypeList() {
        return r.J0(deposit_type)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("deviceType", "mobile")
                .d0(PayTypeEntity.class);
    }

    /**
     * platform is fixed to "app", and typeId comes from an entry of getPromotionTypeList.
     */
    public Observable<ListBaseEntity<OfferArticleEntity>> getPromotionList(int typeId, int pageNo) {
        return r.J0(getPromotionList)
                .y1("typeId", typeId)
                .y1("platform", "app")
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .e0(OfferArticleEntity.class);
    }

    /**
     * Guest call with no parameters, returning the list of promotion types.
     */
    public Observable<List<OfferArticleTypeEntity>> getPromotionTypeList() {
        return r.J0(getPromotionTypeList)
                .d0(OfferArticleTypeEntity.class);
    }

    /**
     * 申请优惠 详情
     */
    public Observable<OfferInfoDetailModel> getPromotionDetail(int infoId) {
        // Sends only infoId, with no login token.
        return r.J0(promotion_detail)
                .y1("infoId", infoId)
                .c0(OfferInfoDetailModel.class);
    }

    /**
     * configId and the token are the only fields sent.
     */
    public Observable<Object> getDepositReturn(int configId) {
        return r.J0(deposit_return)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("configId", configId)
                .c0(Object.class);
    }

    /**
     * new File(path) is built when this method runs, and a null path throws NullPointerException
     * before any Observable is returned. The File object is passed to x1 under the key "file".
     */
    public Observable<Object> upload(String path) {
        return r.J0(upload_file)
                .y1("UUID", AppState.loginToken.getValue())
                .x1("file", new File(path))
                .c0(Object.class);
    }

    /**
     * @param payCode 入款渠道code
     */
    public Observable<List<DepositInfoEntity>> getDepositInfo(String payCode) {
        // deviceType is fixed to "mobile", as in getDepositTypeList.
        return r.J0(deposit_info)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("payCode", payCode)
                .y1("deviceType", "mobile")
                .d0(DepositInfoEntity.class);
    }

    /**
     * amount is a String, so any formatting is left to the caller. imgUrl can be a value obtained
     * through upload.
     */
    public Observable<DepositReceiptEntity> deposit(int payId, String payerName, String amount, String payerBank, String imgUrl) {
        return r.J0(deposit)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("payId", payId)
                .y1("payerName", payerName)
                .y1("amount", amount)
                .y1("payerBank", payerBank)
                .y1("imgUrl", imgUrl)
                .c0(DepositReceiptEntity.class);
    }

    /**
     * Returns the user's saved cards; a card's id fits withdrawal's userBankId.
     */
    public Observable<List<BankCardEntity>> getBankCardList() {
        return r.J0(bank_card_list)
                .y1("UUID", AppState.loginToken.getValue())
                .d0(BankCardEntity.class);
    }

    /**
     * List of banks to choose from when calling addBankCard.
     */
    public Observable<List<BankListEntity>> getBankList() {
        return r.J0(bank_list)
                .y1("UUID", AppState.loginToken.getValue())
                .d0(BankListEntity.class);
    }

    /**
     * All six card fields come from the caller, and the withdraw password travels with them in the
     * same request.
     */
    public Observable<Object> addBankCard(String cardNumber, String bankName, String subBank, String withdrawPassword, String personName, String bankCode) {
        return r.J0(add_bank_card)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("cardNumber", cardNumber) //银行账号
                .y1("bankName", bankName) //银行名称
                .y1("subBank", subBank) //开户银行地址
                .y1("withdrawPassword", withdrawPassword) //取款密码
                .y1("personName", personName) //收款人
                .y1("bankCode", bankCode) //银行code
                .c0(Object.class);
    }

    /**
     * Result parsed as Double; the caller can compare a withdrawal amount against it before
     * calling withdrawal.
     */
    public Observable<Double> getWithdrawalLimit() {
        return r.J0(withdrawal_limit)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(Double.class);
    }

    /**
     * amount is a String and userBankId an int, so no numeric conversion of the amount happens
     * here.
     */
    public Observable<String> withdrawal(String amount, int userBankId, String withdrawPWD) {
        return r.J0(apply_withdrawal)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("amount", amount)
                .y1("userBankId", userBankId)
                .y1("withdrawPWD", withdrawPWD)
                .c0(String.class);
    }

    /**
     * Token only.
     */
    public Observable<InviteCodeEntity> getInviteCode() {
        return r.J0(invite_code)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(InviteCodeEntity.class);
    }

    /**
     * Fixed to page 1 with pageSize 100, not AppState.pageSize, so callers get at most the first
     * hundred entries in one request.
     */
    public Observable<List<InviteListEntity>> getInviteList() {
        return r.J0(invite_list)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageNo", 1)
                .y1("pageSize", 100)
                .d0(InviteListEntity.class);
    }

    /**
     * id selects which entry's bonus is applied for.
     */
    public Observable<Object> applyInviteBonus(int id) {
        return r.J0(invite_bonus)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("id", id)
                .c0(Object.class);
    }

    /**
     * Sends browser "android" like getUserInfo but posts to a different path and expects Object.
     */
    public Observable<Object> firstLogin() {
        return r.J0(first_login)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("browser", "android")
                .c0(Object.class);
    }

    /**
     * Requests the phone code that setWithdrawPwd and updateWithdrawPW take as phoneYzm.
     */
    public Observable<Object> getSetWithdrawPhoneCode(String phone) {
        return r.J0(send_withdraw_code)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("phone", phone)
                .c0(Object.class);
    }

    /**
     * Guest path, yet the token is sent along with lotteryType.
     */
    public Observable<GtLotteryEntity> getGtLottery(String lotteryType) {
        return r.J0(gtLottery)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("lotteryType", lotteryType)
                .c0(GtLotteryEntity.class);
    }

    public Observable<Object> bettingList(String jsonVo, boolean list) {
        // The flag picks the path: true uses bettingList and false uses bettingGt, while the
        // fields sent are the same for both. For example, bettingList(json, false) posts json to
        // the bettingGt path.
        return r.J0(list ? bettingList : bettingGt)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("jsonVo", jsonVo)
                .c0(Object.class);
    }

    /**
     * Unlike most paged calls here, pageSize comes from the caller rather than AppState.pageSize,
     * and no token is sent.
     */
    public Observable<ListBaseEntity<DrawHistoryEntity>> getResultList(int pageNo, int pageSize, long startDate, long endDate, String period, String lotteryType) {
        return r.J0(getResultList)
                .y1("pageSize", pageSize)
                .y1("pageNo", pageNo)
                .y1("startDate", startDate)
                .y1("endDate", endDate)
                .y1("period", period)
                .y1("lotteryType", lotteryType)
                .e0(DrawHistoryEntity.class);
    }

    /**
     * Caller-supplied pageSize as in getResultList, plus status and the token.
     */
    public Observable<ListBaseEntity<MyBettingHistoryEntity>> userBetRecords(int pageNo, int pageSize, long startDate, long endDate, String status, String period, String lotteryType) {
        return r.J0(userBetRecords)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageSize", pageSize)
                .y1("pageNo", pageNo)
                .y1("startDate", startDate)
                .y1("endDate", endDate)
                .y1("status", status)
                .y1("period", period)
                .y1("lotteryType", lotteryType)
                .e0(MyBettingHistoryEntity.class);
    }

    /**
     * Returns the raw String body, so the caller parses the matches.
     */
    public Observable<String> getCricketMatches() {
        return r.J0(getCricketMatches)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(String.class);
    }

    /**
     * The cart is turned into JSON with a fresh Gson and sent as a single "list_str" field.
     */
    public Observable<List<BetEntity>> betting(List<Cart.CartItem> cartItems) {
        // Serialisation happens while this method runs, so changes to cartItems after the call are
        // not part of the request.
        String listStr = new Gson().toJson(cartItems);
        return r.J0(betting)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("list_str", listStr)
                .d0(BetEntity.class);
    }

    /**
     * Guest call keyed only by srMatch.
     */
    public Observable<String> getMatchesInfoBySeason(int srMatch) {
        return r.J0(getMatchesInfoBySeason)
                .y1("srMatch", srMatch)
                .c0(String.class);
    }

    /**
     * Raw String result, like the other collection calls.
     */
    public Observable<String> getCollection() {
        return r.J0(getCollection)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(String.class);
    }

    /**
     * The two team ids are sent as they are; deleteCollection takes the same pair to undo this.
     */
    public Observable<String> addCollection(int hTeamId, int gTeamId) {
        return r.J0(addCollection)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("hTeamId", hTeamId)
                .y1("gTeamId", gTeamId)
                .c0(String.class);
    }

    /**
     * Must receive the same hTeamId and gTeamId pair that addCollection used.
     */
    public Observable<String> deleteCollection(int hTeamId, int gTeamId) {
        return r.J0(deleteCollection)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("hTeamId", hTeamId)
                .y1("gTeamId", gTeamId)
                .c0(String.class);
    }

    /**
     * taskType is a String filter; paging uses pageNo and AppState.pageSize.
     */
    public Observable<ListBaseEntity<TaskEntity>> getTaskList(String taskType, int pageNo) {
        return r.J0(getTaskList)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .y1("taskType", taskType)
                .e0(TaskEntity.class);
    }

    /**
     * Both id and bonusId are sent, and both come from the caller.
     */
    public Observable<Object> getTaskPrize(int id, int bonusId) {
        return r.J0(getTaskPrize)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("id", id)
                .y1("bonusId", bonusId)
                .c0(Object.class);
    }

    /**
     * timeType is a String and gameType an int; no paging.
     */
    public Observable<PerformanceEntity> getDailyPromoteInfo(String timeType, int gameType) {
        return r.J0(getDailyPromoteInfo)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("timeType", timeType)
                .y1("gameType", gameType)
                .c0(PerformanceEntity.class);
    }

    /**
     * Token only.
     */
    public Observable<MyTeamInfoEntity> getMyTeamInfo() {
        return r.J0(queryMyTeamInfo)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(MyTeamInfoEntity.class);
    }

    /**
     * 团队明细
     */
    public Observable<ListBaseEntity<TeamPerformanceEntity>> queryDailyPromoteList(String timeType, int gameType, int type, int pageNo, String userAccount) {
        // type, gameType and userAccount filter the rows; paging follows the same pageNo and
        // AppState.pageSize pattern as the other list calls.
        return r.J0(queryDailyPromoteList)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .y1("timeType", timeType)
                .y1("gameType", gameType)
                .y1("type", type)
                .y1("userAccount", userAccount)
                .e0(TeamPerformanceEntity.class);
    }

    /**
     * 我的代理
     */
    public Observable<TotalInfoEntity> queryBelongTotalInfo() {
        // 同时传小写 uuid 和大写 UUID
        return r.J0(queryBelongTotalInfo)
                .y1("uuid", AppState.loginToken.getValue())
                .y1("UUID", AppState.loginToken.getValue())
                .c0(TotalInfoEntity.class);
    }

    /**
     * userAccount narrows the list to one account as given by the caller.
     */
    public Observable<ListBaseEntity<TeamListEntity>> queryBelongList(int pageNo, String userAccount) {
        return r.J0(queryBelongList)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .y1("userAccount", userAccount)
                .e0(TeamListEntity.class);
    }

    public Observable<TotalInfoEntity> queryTeamTotalInfo() {
        // 同时传小写 uuid 和大写 UUID
        return r.J0(queryTeamTotalInfo)
                .y1("uuid", AppState.loginToken.getValue())
                .y1("UUID", AppState.loginToken.getValue())
                .c0(TotalInfoEntity.class);
    }

    /**
     * Same fields as queryBelongList but a different path, and it returns TeamListEntity as well.
     */
    public Observable<ListBaseEntity<TeamListEntity>> queryTeamList(int pageNo, String userAccount) {
        return r.J0(queryTeamList)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .y1("userAccount", userAccount)
                .e0(TeamListEntity.class);
    }

    /**
     * Token only; returns the full list with no paging.
     */
    public Observable<List<RebateRatioEntity>> queryPromoteLevelList() {
        return r.J0(queryPromoteLevelList)
                .y1("UUID", AppState.loginToken.getValue())
                .d0(RebateRatioEntity.class);
    }

    /**
     * Paged list of commission withdrawals.
     */
    public Observable<ListBaseEntity<CommissionWithdrawRecordEntity>> queryMyPromoteGiftLogList(int pageNo) {
        return r.J0(queryMyPromoteGiftLogList)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .e0(CommissionWithdrawRecordEntity.class);
    }

    /**
     * withdrawAmount is sent as the caller's String.
     */
    public Observable<Object> commissionWithdraw(String withdrawAmount) {
        return r.J0(commissionWithdraw)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("withdrawAmount", withdrawAmount)
                .c0(Object.class);
    }

    /**
     * Sends the page number under "pageIndex" instead of "pageNo", unlike the other paged methods
     * in this class.
     */
    public Observable<ListBaseEntity<CricketBetRecordEntity>> getBets(int pageNo, String status) {
        return r.J0(getBets)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageIndex", pageNo)
                .y1("pageSize", AppState.pageSize)
                .y1("status", status)
                .e0(CricketBetRecordEntity.class);
    }

    /**
     * e0 is given String.class, so each list item arrives as a String.
     */
    public Observable<ListBaseEntity<String>> getHeadTaskList() {
        return r.J0(getHeadTaskList)
                .y1("UUID", AppState.loginToken.getValue())
                .e0(String.class);
    }


    /**
     * 刷新游戏账号
     */
    public Observable<Object> refreshGameAccount() {
        // Token only.
        return r.J0(refreshGameAccount)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(Object.class);
    }

    /**
     * 充值订单记录
     */
    public Observable<ListBaseEntity<LatestEntity>> depositOrder(int pageNo) {
        // Paged with pageNo and AppState.pageSize; the result holds LatestEntity rows.
        return r.J0(depositOrder)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("pageNo", pageNo)
                .y1("pageSize", AppState.pageSize)
                .e0(LatestEntity.class);
    }

    /**
     * 撤单操作
     */
    public Observable<Object> cancelOrder(int orderId) {
        // orderId is an int, and the token identifies the user.
        return r.J0(cancelOrder)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("orderId", orderId)
                .c0(Object.class);
    }

    /**
     * 发送验证码
     */
    public Observable<Object> sendVerify(String phoneNum) {
        // No token is sent, so this works before login.
        return r.J0(sendVerify)
                .y1("phoneNum", phoneNum)
                .c0(Object.class);
    }

    /**
     * 领取代理红利
     */
    public Observable<Object> userAgentBonus() {
        // Token only.
        return r.J0(userAgentBonus)
                .y1("UUID", AppState.loginToken.getValue())
                .c0(Object.class);
    }

    /**
     * configId selects which configuration's upgrade information is returned.
     */
    public Observable<UserUpgradeInfo> selectUserUpgradeInfo(int configId) {
        return r.J0(selectUserUpgradeInfo)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("configId", configId)
                .c0(UserUpgradeInfo.class);
    }

    /**
     * 领取私人订制优惠
     */
    public Observable<Object> applyPrivateCustomBonus(int bonusId) {
        // bonusId comes from the caller together with the token.
        return r.J0(applyPrivateCustomBonus)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("bonusId", bonusId)
                .c0(Object.class);
    }

    /**
     * Guest call with no parameters.
     */
    public Observable<List<HotGameEntity>> getHotGame() {
        return r.J0(hotGame)
                .d0(HotGameEntity.class);
    }

    /**
     * platformCode is fixed to "" and frontType to 2; only liveType varies.
     */
    public Observable<LiveCasinoGameEntity> getLiveGameList(String liveType) {
        return r.J0(liveGameList)
                .y1("platformCode", "")
                .y1("liveType", liveType)
                .y1("frontType", 2)
                .c0(LiveCasinoGameEntity.class);
    }

    /**
     * Guest call with no parameters.
     */
    public Observable<List<AppConfigEntity>> getConfigList() {
        return r.J0(getConfigList)
                .d0(AppConfigEntity.class);
    }


    public Observable<String> getTime() {
        // Passes the full baseUrl plus time to r.t0 instead of a relative path to r.J0, so a
        // reassigned baseUrl takes effect on the next call.
        return r.t0(baseUrl + time)
                .F();
    }

    public Observable<GoogleLoginEntity> googleLogin(String uid, String agentCode) {
        // authType is fixed to 0; uid and agentCode come from the caller, and no token is sent.
        return r.J0(thirAuthLogin)
                .y1("authType", 0)
                .y1("uid", uid)
                .y1("agentCode", agentCode)
                .c0(GoogleLoginEntity.class);
    }


    public void time() {
        // Subscribes right away instead of returning the Observable, so calling time() starts the
        // request and the caller gets nothing back.
        r.t0(baseUrl + time)
                .F()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Throwable {
                        // Long.parseLong throws NumberFormatException on a non-numeric body.
                        // RxJava then routes that exception to the error Consumer below, and
                        // App.serverTimeOffset keeps its previous value.
                        long serviceTime = Long.parseLong(response);
                        // 服务器时间与 GMT+5:30 本地时间的差值
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
                        // Offset is the server value minus the calendar's current milliseconds.
                        // For example, a server value of 1,000,500 against a local 1,000,000
                        // stores 500.
                        App.serverTimeOffset = serviceTime - calendar.getTimeInMillis();
                    }
                }, new Consumer<Throwable>() {
                    // The empty body means a failed request or a bad response leaves
                    // App.serverTimeOffset untouched.
                    @Override
                    public void accept(Throwable error) throws Throwable {

                    }
                });
    }

    public void report() {
        // Sends the token and discards the outcome; both Consumers are empty, so callers cannot
        // learn whether it arrived.
        r.J0(report)
                .y1("UUID", AppState.loginToken.getValue())
                .F()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Throwable {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Throwable {

                    }
                });
    }

    /**
     * Same path as applyBonus(int) with three extra fields. Callers choose between the two by
     * whether they have a platform, an amount and a bet order number to send.
     */
    public Observable<Object> applyBonus(int configId, String platformKey, String applyAmount, String betOrderNo) {
        return r.J0(apply_bonus)
                .y1("UUID", AppState.loginToken.getValue())
                .y1("configId", configId) // ID
                .y1("platformKey", platformKey)// 平台名称
                .y1("applyAmount", applyAmount)// 申请金额
                .y1("betOrderNo", betOrderNo)// 投注订单号
                .c0(Object.class);

    }

    public Observable<DepositReceiptEntity> autoDeposit(boolean offline, int payId,
                                                String payerName, String amount, String payerBank,
                                                String utr, String bankName, String bankNumber, String remark, String imgUrl) {
        // offline true posts to "api/offlineAuto/payOrder" and false to
        // "api/semiAutomatic/payOrder". The body is deposit's fields plus utr, bankName,
        // bankNumber, remark and a fixed deviceSource of 2.
        return r.J0(offline ? "api/offlineAuto/payOrder" : "api/semiAutomatic/payOrder")
                .y1("UUID", AppState.loginToken.getValue())
                .y1("payId", payId)
                .y1("payerName", payerName)
                .y1("amount", amount)
                .y1("payerBank", payerBank)
                .y1("imgUrl", imgUrl)
                .y1("utr", utr)
                .y1("bankName", bankName)
                .y1("bankNumber", bankNumber)
                .y1("remark", remark)
                .y1("deviceSource", 2)
                .c0(DepositReceiptEntity.class);
    }
}
