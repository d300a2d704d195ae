/*
 * Default channel plugin and shared helper base, kept as one eager singleton. The public interface
 * methods mostly just store the caller's callback and log; the protected getters hand those
 * callbacks to code built on top. onCreate must run first, because init, getMetaData, the config
 * readers and getBundleId all go through the stored Activity. requestLogin and requestOrder build
 * GET query strings to URLs from HostMgr and turn the JSON replies into calls on LoginCallback or
 * OrderCallBack. The role and server names saved by submitData are later added to order requests.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.ta2.security.crypto.DESUtil;
import com.ta2.security.crypto.FileUtil;
import com.ta2.security.crypto.InvalidDataException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

class BaseSdk implements IPluginChannel, IActivity, IApplication {

    /**
     * 单例
     **/
    private static BaseSdk mSdk = new BaseSdk();

    /**
     * 初始化的 onCreate 回调 Activity
     **/
    private Activity mActivity = null;

    /**
     * 用户登录状态变化监听
     **/
    private UserListener mUserListener = null;

    /**
     * 初始化回调
     **/
    private InitCallback cbInit = null;

    /**
     * 登录回调
     **/
    private LoginCallback cbLogin = null;

    /**
     * 注销 回调
     **/
    private LogoutCallback cbLogout = null;

    /**
     * 支付回调
     **/
    private IPayCallback cbPay = null;

    /**
     * 退出游戏时的操作 回调
     **/
    private ExitCallback cbExit = null;

    /**
     * 所属渠道名称
     */
    protected String channelLabel;

    /**
     * 所属渠道 Id
     */
    protected int channelId;

    /**
     * 游戏 Id
     */
    protected int dtGameId;

    /**
     * 分发 Id
     */
    protected String cpsId;

    /**
     * 角色名
     */
    private String roleName = "";

    /**
     * 服务器名
     */
    private String serverName = "";

    /**
     * 存储对象的实例
     *
     * @return
     */
    public static BaseSdk getInstance() {
        // The instance is created when the class loads, so every caller shares the same callback
        // and config state.
        return mSdk;
    }

    /**
     * 获取 activity 实例
     *
     * @return
     */
    protected final Activity getActivity() {
        return mActivity;
    }

    /**
     * 获取用户监听实例
     *
     * @return
     */
    protected final UserListener getUserListener() {
        return mUserListener;
    }

    /**
     * 获取初始化回调
     *
     * @return
     */
    protected final InitCallback getInitCallback() {
        return cbInit;
    }

    /**
     * 获取登录回调
     *
     * @return
     */
    protected final LoginCallback getLoginCallback() {
        return cbLogin;
    }

    /**
     * 设置登录回调
     *
     * @param cb
     */
    final void setLoginCallback(LoginCallback cb) {
        cbLogin = cb;
    }

    /**
     * 获取注销回调
     *
     * @return
     */
    protected final LogoutCallback getLogoutCallback() {
        return cbLogout;
    }

    /**
     * 设置注销成功回调
     *
     * @param cb
     */
    final void setLogoutCallback(LogoutCallback cb) {
        cbLogout = cb;
    }

    /**
     * 获取支付回调
     *
     * @return
     */
    protected final IPayCallback getIPayCallback() {
        return cbPay;
    }

    /**
     * 获取退出游戏回调
     *
     * @return
     */
    protected final ExitCallback getExitCallback() {
        return cbExit;
    }

    /**
     * 获取分发 Id
     *
     * @return
     */
    protected final String getCpsId() {
        return cpsId;
    }

    /**
     * 初始化接口
     *
     * @param cb       初始化回调
     * @param listener 用户监听实例
     */
    @Override
    public void init(InitCallback cb, UserListener listener) {
        cbInit = cb;
        mUserListener = listener;
        // The "cps" property comes from the decrypted asset config and defaults to "0" when the
        // key is missing or the config could not be loaded, because an empty config gives empty
        // Properties.
        cpsId = getConfigProperties().getProperty("cps", "0");
        Log.d("tsdk_client_debug_log", "成功调用了初始化接口");
    }

    /**
     * 退出游戏
     *
     * @param cb 退出游戏回调
     */
    @Override
    public void exit(ExitCallback cb) {
        // Like login, logout and pay, this only stores the callback for later use through its
        // getter and logs the call.
        cbExit = cb;
        Log.d("tsdk_client_debug_log", "成功调用了退出接口");
    }

    /**
     * 登录接口
     *
     * @param cb 登录回调
     */
    @Override
    public void login(LoginCallback cb) {
        cbLogin = cb;
        Log.d("tsdk_client_debug_log", "成功调用了登录接口");
    }

    /**
     * 注销用户
     *
     * @param cb 注销回调
     */
    @Override
    public void logout(LogoutCallback cb) {
        cbLogout = cb;
        Log.d("tsdk_client_debug_log", "成功调用了注销接口");
    }

    /**
     * 此接口用于显示SDK提供的浮动按钮，或进入用户中心的接口
     */
    public void showToolbar() {
        Log.d("tsdk_client_debug_log", "成功调用了显示悬浮窗接口");
    }

    /**
     * 隐藏游戏中的浮动按钮
     */
    public void hideToolbar() {
        Log.d("tsdk_client_debug_log", "成功调用了隐藏悬浮窗接口");
    }

    /**
     * 支付接口
     *
     * @param data 调用支付的数据
     * @param cb   支付回调
     */
    @Override
    public void pay(String data, IPayCallback cb) {
        cbPay = cb;
        Log.d("tsdk_client_debug_log", "成功调用了支付接口");
    }

    /**
     * 切换账号接口
     */
    @Override
    public void switchAccount() {
        Log.d("tsdk_client_debug_log", "成功调用了切换用户接口");
    }

    /**
     * 是否支持在游戏中修改用户信息(如用户名、性别之类)）
     */
    public boolean supportChangeUserInf() {
        // The default is false; a channel that supports it would return true.
        return false;
    }


    /**
     * 数据上报接口
     *
     * @param type 上报数据类型
     * @param data 上报数据
     */
    @Override
    public void submitData(int type, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Both names are stored already URL-encoded so that requestOrder can add them to its
            // query as they are. If a key is missing, JSONException skips the rest, so the earlier
            // values stay (role_name may still be updated when only server_name is missing).
            roleName = URLEncoder.encode(jsonObject.getString("role_name"), "utf-8");
            serverName = URLEncoder.encode(jsonObject.getString("server_name"), "utf-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("tsdk_client_debug_log", "成功调用了数据上报接口");
    }

    /**
     * 获取插件版本
     */
    @Override
    public String getPluginVersion() {
        // This empty value, and the one from getSDKVersion, is still sent as empty pluginversion
        // and sdkversion query parameters.
        return "";
    }

    @Override
    public String getSDKVersion() {
        return "";
    }

    /**
     * activity onCreate 回调
     */
    @Override
    public void onCreate(Activity activity) {
        // The Activity is stored before the helpers start, so later config and metadata reads have
        // a Context.
        mActivity = activity;
        LocalStorageHelper.getInstance().init(activity);
        HostMgr.getInstance().init();
    }

    /**
     * activity onStart 回调
     */
    @Override
    public void onStart() {

    }

    /**
     * activity onResume 回调
     */
    @Override
    public void onResume() {
    }

    /**
     * activity onPause 回调
     */
    @Override
    public void onPause() {

    }

    /**
     * activity onStop 回调
     */
    @Override
    public void onStop() {

    }

    /**
     * activity onDestroy 回调
     */
    @Override
    public void onDestroy() {
    }

    /**
     * activity onActivityResult 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * activity onRestart 回调
     */
    @Override
    public void onRestart() {

    }

    /**
     * activity onNewIntent 回调
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Application onCreate 回调
     */
    @Override
    public void onApplicationCreate(Application application) {

    }

    /**
     * Application attachBaseContext 回调
     */
    @Override
    public void onApplicationAttachBaseContext(Context base) {

    }

    /**
     * 获取metaData值
     *
     * @return String
     */
    protected final String getMetaData(String key) {
        PackageManager packageManager = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();

        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // String.valueOf on a null Object gives the text "null", so a missing key or missing
        // metadata returns "null", not null.
        Object value = applicationInfo.metaData == null ? null : applicationInfo.metaData.get(key);
        return String.valueOf(value);
    }

    /**
     * 获取 assets 下 mta2data 中的数据
     *
     * @param context
     * @return
     */
    protected final String getChannelConfig(Context context) {
        String content = "";
        try {
            // On failure the current value of content is returned: "" if reading failed, or the
            // raw file text if only decryption failed.
            content = FileUtil.readFile(context.getAssets().open("mta2data"));
            content = DESUtil.decrypt("evsanex", content);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidDataException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取 assets 下 mta2data 的属性
     *
     * @return Properties
     */
    protected final Properties getConfigProperties() {
        return getConfigProperties(getActivity());
    }

    /**
     * 获取 assets 下 mta2data 的属性
     *
     * @return Properties
     */
    protected final Properties getConfigProperties(Context context) {
        Properties properties = new Properties();
        // Each call reads and decrypts the asset again; nothing is cached.
        String content = getChannelConfig(context);
        try {
            InputStream inputStream = new ByteArrayInputStream(content.getBytes("utf-8"));
            Reader reader = new InputStreamReader(inputStream, "utf-8");
            // The text is loaded through a UTF-8 Reader, so keys and values that are not ASCII
            // keep their characters.
            properties.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * 获取SDK版本
     *
     * @return String
     */
    protected final String getVersion() {
        return "1.1.1";
    }

    /**
     * 请求登录接口
     *
     * @param cToken  渠道token
     * @param cUid    渠道uid
     * @param dtGameId 游戏ID
     */
    protected final void requestLogin(String cToken, String cUid, int channelId, int dtGameId, final LoginCallback cb) {
        try {
            // The channel's token and uid are URL-encoded; the other values are the SDK's own and
            // are added to the query as given.
            cToken = URLEncoder.encode(cToken, "utf-8");
            cUid = URLEncoder.encode(cUid, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String baseUrl = HostMgr.getInstance().getLoginUrl();
        // For example, channelId 3, dtGameId 10 and cps "0" give
        // "channel_id=3&channel_token=<enc>&channel_user=<enc>&game_id=10&cps_id=0&pluginversion=&sdkversion=&version=1.1.1",
        // followed by the package name as bundle_id.
        String paramString = "channel_id=" + channelId + "&channel_token=" + cToken + "&channel_user=" + cUid + "&game_id=" + dtGameId + "&cps_id=" + getCpsId()
                + "&pluginversion=" + getPluginVersion() + "&sdkversion=" + getSDKVersion() + "&version=" + getVersion();
        paramString += ("&bundle_id=" + getBundleId());
        String hostKey = "Host";
        // The login Host header value comes from HostMgr and is sent with the request to the login
        // URL.
        String hostValue = HostMgr.getInstance().getLoginHttpHost();

        HttpUtil.sendGet(baseUrl, paramString, hostKey, hostValue, new HttpUtil.HttpCallBack() {
            @Override
            public void onError(int code, String errMsg) {
                cb.onLoginFailed(code, errMsg);
            }

            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 0 passes the token, user id and channel token and id from "data"
                    // to onLoginSuccess. Any other code passes the server's code and "msg". A body
                    // that will not parse, or a missing field, gives TStatus.Failed with the raw
                    // body as the message.
                    if (jsonObject.getInt("code") == 0) {
                        String sToken = jsonObject.getJSONObject("data").getString("token");
                        String sUid = jsonObject.getJSONObject("data").getString("user_id");
                        String cToken = jsonObject.getJSONObject("data").getString("channel_token");
                        String cUid = jsonObject.getJSONObject("data").getString("channel_userid");
                        cb.onLoginSuccess(sToken, sUid, cToken, cUid);
                    } else {
                        cb.onLoginFailed(jsonObject.getInt("code"), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cb.onLoginFailed(TStatus.Failed, result);
                }
            }
        });
    }

    /**
     * 创建订单请求
     *
     * @param dtGameId      游戏Id
     * @param sUid      服务器Uid
     * @param productId 产品Id
     * @param cpOrder   游戏方订单号
     * @param cpExtInfo 游戏方回调信息
     * @param cb        成功回调，返回成功消息
     */
    protected final void requestOrder(int dtGameId, int channelId, String sUid, String productId, String cpOrder, String cpExtInfo, final OrderCallBack cb) {
        try {
            // Base64.DEFAULT breaks lines, so the newlines are stripped, and the result is
            // URL-encoded because '+', '/' and '=' must be escaped in a query. For example, "a"
            // becomes "YQ==" and then "YQ%3D%3D".
            cpExtInfo = Base64.encodeToString(cpExtInfo.getBytes("utf-8"), Base64.DEFAULT).replaceAll("\n", "");
            cpExtInfo = URLEncoder.encode(cpExtInfo, "utf-8");
            productId = URLEncoder.encode(productId, "utf-8");
            cpOrder = URLEncoder.encode(cpOrder, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String baseUrl = HostMgr.getInstance().getCreateOrderUrl();
        // sUid is added as given, while roleName and serverName were encoded back in submitData.
        String paramString = "game_id=" + dtGameId + "&channel_id=" + channelId + "&user_id=" + sUid + "&product_id=" + productId + "&cp_order=" + cpOrder + "&cp_ext=" + cpExtInfo + "&cps_id=" + getCpsId()
                + "&pluginversion=" + getPluginVersion() + "&sdkversion=" + getSDKVersion() + "&role_name=" + roleName + "&server_name=" + serverName + "&version=" + getVersion();
        paramString += ("&bundle_id=" + getBundleId());
        String hostKey = "Host";
        String hostValue = HostMgr.getInstance().getPayHttpHost();
        HttpUtil.sendGet(baseUrl, paramString, hostKey, hostValue, new HttpUtil.HttpCallBack() {
            @Override
            public void onError(int code, String errMsg) {
                cb.onFailed(code, errMsg);
            }

            @Override
            public void onComplete(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        // onSuccess receives the order id and also the whole "data" object as JSON
                        // text.
                        cb.onSuccess(jsonObject.getJSONObject("data").getString("order"), jsonObject.getString("data"));
                    } else {
                        cb.onFailed(jsonObject.getInt("code"), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cb.onFailed(TStatus.Failed, result);
                }
            }
        });
    }


    /**
     * 数据上报请求
     *
     * @param tag  标志
     * @param type 上报类型
     */
    protected final void logSubmitData(String tag, int type) {
        // This method only logs; a type that matches none of the TStatus constants logs nothing.
        if (type == TStatus.SubmitDataType_EnterServer) {
            Log.d("tsdk_client_debug_log", "成功调用了进入服务器数据上报接口");
        } else if (type == TStatus.SubmitDataType_CreateCharacter) {
            Log.d("tsdk_client_debug_log", "成功调用了创建角色数据上报接口");
        } else if (type == TStatus.SubmitDataType_CharacterLevelUp) {
            Log.d("tsdk_client_debug_log", "成功调用了角色升级数据上报接口");
        } else if (type == TStatus.SubmitDataType_RenameCharacter) {
            Log.d("tsdk_client_debug_log", "成功调用了角色更名数据上报接口");
        } else if (type == TStatus.SubmitDataType_ExitGame) {
            Log.d("tsdk_client_debug_log", "成功调用了退出游戏数据上报接口");
        }
    }

    /**
     * 获取游戏的名字
     */
    protected final String getAppName() {
        ApplicationInfo applicationInfo = getActivity().getApplicationInfo();
        PackageManager packageManager = getActivity().getPackageManager();
        // Adding "" turns the CharSequence label into a String.
        return packageManager.getApplicationLabel(applicationInfo) + "";
    }

    /**
     * 获取游戏的包名
     */
    protected final String getBundleId() {
        // The package name is sent as bundle_id in both login and order requests.
        return getActivity().getPackageName();
    }
}
