package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gs.ic7.network.entity.AppInitEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.ui.sign.LoginActivity;

import java.util.List;

/**
 * The app's shared state. All members are static and are read and written on the main thread.
 */
public class AppState {
    /**
     * The session token, sent as "UUID". Empty when no one is logged in.
     */
    public static final MutableLiveData<String> loginToken = new MutableLiveData<>("");
    public static final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
    public static UserInfoEntity userInfo;
    public static List<HelpArticleEntity> helpArticles;
    public static int pageSize = 10;

    public static boolean isRefreshing;
    public static boolean hasShownSplash;
    public static boolean isKicked;
    public static boolean isLoading;
    public static boolean notificationsEnabled;
    public static boolean phoneOtpEnabled;
    /**
     * The server's withdraw method, from the user info.
     */
    public static int versionCode;

    /**
     * Values from the server's front-end configuration (MainActivity.loadAppConfig).
     */
    public static String currency;
    public static String countryCode;
    public static String channelCode;
    public static String deviceId;
    public static String lastPath;
    public static String userName;
    public static String gtRule3Min;
    public static String gtRule5Min;
    public static String gtRule10Min;
    public static String noticeText;

    public static String promoText;
    public static String imageBaseUrl;
    public static String lastMessage;
    public static String avatarUrl;
    public static String refreshToken;
    public static String registerMode;

    /**
     * Takes the start-up settings (LaunchActivity). Flags are "1" or "0" strings.
     */
    public static void applySettings(AppInitEntity settings) {
        isLoading = "1".equals(settings.gameMenuIsShow);
        phoneOtpEnabled = "1".equals(settings.hasSendPhoneCode);
        registerMode = settings.getRegPhoneType();
        // RegisterFragment hides the captcha row in both cases, and the code row's vrifyCode is sent instead.
        isRefreshing = phoneOtpEnabled || "3".equals(registerMode);
        isKicked = "1".equals(settings.getIsMailVerify());
        refreshToken = settings.getIsPhoneVerify();
        notificationsEnabled = "1".equals(settings.getIsWithdrawPassword());
        imageBaseUrl = settings.getStaticDomain();
        // The pictures' address until the user info's file address replaces it after login (MainActivity).
        lastMessage = imageBaseUrl;
        avatarUrl = settings.getAppDownload();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(loginToken.getValue());
    }

    /**
     * True when someone is logged in. Otherwise opens the login screen and returns false.
     */
    public static boolean checkLoginOrRedirect(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }
}
