/*
 * Singleton facade that a game calls for init, login, logout, account switching, payment, exit and
 * role data, turning each into UnifiedSdk calls. init registers one UserListener with the SDK.
 * Unless UnifiedSdk holds a one-shot login or logout callback, that listener stores the login
 * tokens and user ids in this object, notifies the game's AccountListener and shows or hides the
 * toolbar. pay and submitData copy the stored user ids into their JSON payloads, so they carry
 * empty ids until a login has succeeded.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ta2.sdk.inf.AccountListener;
import com.ta2.sdk.inf.ExitListener;
import com.ta2.sdk.inf.IPayListener;
import com.ta2.sdk.inf.InitListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DTBridge {

    private static UnifiedSdk mSdk = UnifiedSdk.getInstance();

    /**
     * The only instance, since the constructor is private, so callback writes through mStub and
     * getter reads through this reach the same fields.
     */
    private static DTBridge mStub = new DTBridge();

    /**
     * Game-side listener from setUserListener; while it is null, account events only update the
     * stored state and the toolbar.
     */
    private AccountListener mUserListener = null;

    private String channelLabel = "";

    private int channelId = 0;

    /**
     * Session values are set on login success and reset to empty by clearUT on logout or login
     * failure; all four start empty.
     */
    private String dtUserId = "";

    private String dtToken = "";

    private String channelUserId = "";

    private String channelToken = "";

    private DTBridge() {

    }

    public static DTBridge getInstance() {
        return mStub;
    }

    public void init(final InitListener initListener) {
        mSdk.init(new InitCallback() {
            @Override
            public void onInitSuccess(int channelId, String channelLabel) {
                // Channel id and label keep their defaults of 0 and empty until this success
                // callback runs.
                mStub.channelId = channelId;
                mStub.channelLabel = channelLabel;
                if (initListener != null) {
                    initListener.onInitSuccess();
                }
            }

            @Override
            public void onInitFailed(int code, String errMsg) {
                if (initListener != null) {
                    initListener.onInitFailed(code, errMsg);
                }
            }
        }, new UserListener() {
            @Override
            public void onLogout() {
                // A callback registered with the SDK takes precedence over the user listener
                if (mSdk.getLogoutCallback() != null) {
                    // A pending logout callback runs once and is then cleared, so the next logout
                    // takes the default branch; in that case the stored tokens, game listener and
                    // toolbar are left to that callback.
                    mSdk.getLogoutCallback().onLogout();
                    mSdk.setLogoutCallback(null);
                } else {
                    clearUT();
                    if (mUserListener != null) {
                        mUserListener.onLogout();
                    }
                    mSdk.hideToolbar();
                }
            }

            @Override
            public void onLoginSuccess(String sToken, String sUid, String cToken, String cUid) {
                if (mSdk.getLoginCallback() != null) {
                    mSdk.getLoginCallback().onLoginSuccess(sToken, sUid, cToken, cUid);
                    mSdk.setLoginCallback(null);
                } else {
                    // Credentials are stored before the game listener is notified, so getters
                    // called from onLoginSuccess already return the new values.
                    mStub.dtToken = sToken;
                    mStub.dtUserId = sUid;
                    mStub.channelToken = cToken;
                    mStub.channelUserId = cUid;
                    if (mUserListener != null) {
                        mUserListener.onLoginSuccess();
                    }
                    mSdk.showToolbar();
                }
            }

            @Override
            public void onLoginFailed(int code, String errMsg) {
                // With a pending login callback, only that callback hears the failure and the
                // stored session values are left unchanged.
                if (mSdk.getLoginCallback() != null) {
                    mSdk.getLoginCallback().onLoginFailed(code, errMsg);
                } else {
                    clearUT();
                    if (mUserListener != null) {
                        mUserListener.onLoginFailed(code, errMsg);
                    }
                }
            }
        });
    }

    /**
     * Each of the three exit outcomes reaches the game only if a listener was given; a null
     * listener silently drops them.
     */
    public void exit(final ExitListener listener) {
        mSdk.exit(new ExitCallback() {
            @Override
            public void onGameExit() {
                if (listener != null) {
                    listener.onGameExit();
                }
            }

            @Override
            public void onChannelConfirmExit() {
                if (listener != null) {
                    listener.onChannelConfirmExit();
                }
            }

            @Override
            public void onChannelCancelExit() {
                if (listener != null) {
                    listener.onChannelCancelExit();
                }
            }
        });
    }

    public void setUserListener(AccountListener listener) {
        mUserListener = listener;
    }

    public void login() {
        mSdk.login(null);
    }

    public void logout() {
        mSdk.logout(null);
    }

    public void pay(String productId, String cpOrderId, String cpExtInfo, final IPayListener listener) {
        // For example, pay("gem_10", "o1", "x", l) after a login with ids "u1" and "c1" sends
        // {"product_id":"gem_10","product_num":1,"cp_order_id":"o1","cp_ext_info":"x","dt_userid":"u1","op_userid":"c1"};
        // the quantity is always 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
            jsonObject.put("product_num", 1);
            jsonObject.put("cp_order_id", cpOrderId);
            jsonObject.put("cp_ext_info", cpExtInfo);
            jsonObject.put("dt_userid", dtUserId);
            jsonObject.put("op_userid", channelUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSdk.pay(jsonObject.toString(), new IPayCallback() {
            @Override
            public void onPayFinish() {
                if (listener != null) {
                    listener.onPayFinish();
                }
            }

            @Override
            public void onPayFailed(int code, String errMsg) {
                if (listener != null) {
                    listener.onPayFailed(code, errMsg);
                }
            }
        });
    }

    public void switchAccount() {
        // Channels that support changing users switch directly; the others get a logout followed
        // by a fresh login.
        if (mSdk.supportChangeUserInf()) {
            mSdk.switchAccount();
        } else {
            mSdk.logout(new LogoutCallback() {
                @Override
                public void onLogout() {
                    // These steps match the UserListener's default logout branch, and the login
                    // callbacks below match its default success and failure branches, so the game
                    // sees onLogout followed by a login result.
                    clearUT();
                    if (mUserListener != null) {
                        mUserListener.onLogout();
                    }
                    mSdk.hideToolbar();
                    mSdk.login(new LoginCallback() {
                        @Override
                        public void onLoginSuccess(String sToken, String sUid, String cToken, String cUid) {
                            mStub.dtToken = sToken;
                            mStub.dtUserId = sUid;
                            mStub.channelToken = cToken;
                            mStub.channelUserId = cUid;
                            if (mUserListener != null) {
                                mUserListener.onLoginSuccess();
                            }
                            mSdk.showToolbar();
                        }

                        @Override
                        public void onLoginFailed(int code, String errMsg) {
                            clearUT();
                            if (mUserListener != null) {
                                mUserListener.onLoginFailed(code, errMsg);
                            }
                        }
                    });
                }
            });
        }
    }

    public void submitData(SubmitDataType type, GameRoleInfo info, int serverId, String serverName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // info must be non-null because its getters are called directly, while serverId and
            // serverName come from the arguments.
            jsonObject.put("role_id", info.getRoleId());
            jsonObject.put("role_name", info.getRoleName());
            jsonObject.put("role_level", info.getRoleLevel());
            jsonObject.put("server_id", serverId);
            jsonObject.put("server_name", serverName);
            jsonObject.put("free_token", info.getFreeToken());
            jsonObject.put("party_name", info.getGuildName());
            jsonObject.put("vip_level", info.getVipLevel());
            jsonObject.put("role_create_time", info.getRoleCreateTime());
            jsonObject.put("dt_userid", dtUserId);
            jsonObject.put("op_userid", channelUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event kind is sent as the numeric id from type, next to the role JSON.
        mSdk.submitData(type.getId(), jsonObject.toString());
    }

    /**
     * Getters return the last stored values, which stay empty or 0 until init and login succeed.
     */
    public String getChannelLabel() {
        return channelLabel;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return dtUserId;
    }

    public String getAccessToken() {
        return dtToken;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getChannelToken() {
        return channelToken;
    }

    /**
     * These lifecycle forwarders reach only UnifiedSdk and not PluginAdvertisement, unlike
     * DTActivity.
     */
    public void onCreate(Activity activity) {
        mSdk.onCreate(activity);
    }

    public void onStart() {
        mSdk.onStart();
    }

    public void onResume() {
        mSdk.onResume();
    }

    public void onPause() {
        mSdk.onPause();
    }

    public void onStop() {
        mSdk.onStop();
    }

    public void onDestroy() {
        mSdk.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        mSdk.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mSdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onRestart() {
        mSdk.onRestart();
    }

    public void openLocalLog() {
        Log.openLocalLog();
    }

    public void closeLocalLog() {
        Log.closeLocalLog();
    }

    /**
     * Only the four session strings are reset; channel id and label survive a logout.
     */
    private void clearUT() {
        mStub.dtToken = "";
        mStub.dtUserId = "";
        mStub.channelToken = "";
        mStub.channelUserId = "";
    }

}
