/*
 * Forwards the game-facing SDK calls to the BELSANO channel library and maps its numeric result
 * codes back onto the callbacks kept by BaseSdk. init reads the game and channel ids from the
 * config properties and registers one result handler. login, logout, pay and exit then start
 * BELSANO actions, and their outcomes arrive later through that handler. A channel login is first
 * exchanged with the server through requestLogin. A payment first creates a server order through
 * requestOrder. The other calls depend on the ids and on the handler that init installs, so init
 * has to run first.
 */
package com.ta2.sdk;

import com.belsano.helper.NBPayInfo;
import com.belsano.helper.NBResult;
import com.belsano.helper.NBServerRoleSubmitTypes;
import com.belsano.main.BELSANO;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter that maps the base SDK calls onto BELSANO. There is a single instance, reached
 * through getInstance. The BELSANO listener registered in init routes every later channel event
 * through mSdk's callbacks.
 */
class UnifiedSdk extends BaseSdk {

    /**
     * Created when the class loads. The constructor is private, so this is the one instance, and
     * the handlers below reach it as mSdk.
     */
    private static UnifiedSdk mSdk = new UnifiedSdk();

    public static UnifiedSdk getInstance() {
        return mSdk;
    }

    /**
     * These keep their defaults until init reads the config. Orders and logins started earlier
     * would send id 0 and an empty label.
     */
    private String channelLabel = "";
    private int dtGameId = 0;
    private int channelId = 0;

    private UnifiedSdk() {

    }


    @Override
    public void init(InitCallback cb, UserListener listener) {
        // From here on, the handler reads callbacks back only through getters such as
        // getInitCallback, never from these parameters. A callback set later by login or pay is
        // the one that gets the result.
        super.init(cb, listener);
        // Integer.parseInt throws NumberFormatException if product.code or channel.id is missing
        // or not numeric. That happens before BELSANO is initialized.
        Properties p = this.getConfigProperties();
        dtGameId = Integer.parseInt(p.getProperty("product.code"));
        channelId = Integer.parseInt(p.getProperty("channel.id"));
        channelLabel = p.getProperty("channel.label");
        // BELSANO is driven from the UI thread, as are all other BELSANO calls in this class.
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BELSANO.getInstance().init(mSdk.getActivity(), new NBResult() {
                    @Override
                    public void onResult(int resultCode, Map<String, String> result) {
                        // One handler receives every later BELSANO event, keyed by code. Each case
                        // fetches its callback when the event arrives, and unknown codes are
                        // ignored.
                        switch (resultCode) {
                            case 101: // init failed
                                mSdk.getInitCallback().onInitFailed(TStatus.Failed, "init failed");
                                break;
                            case 100: // init success
                                mSdk.getInitCallback().onInitSuccess(channelId, channelLabel);
                                break;
                            case 200: // login success
                                // The channel's own token and uid from the result map are
                                // exchanged with the server first. The game's UserListener hears
                                // of success only after that, and it gets both the server values
                                // and the channel values.
                                String cToken = result.get("pfToken");
                                String cUid = result.get("pfUid");
                                mSdk.requestLogin(cToken, cUid, channelId, dtGameId, new LoginCallback() {

                                    @Override
                                    public void onLoginSuccess(final String sToken, final String sUid, final String cToken, final String cUid) {
                                        mSdk.getUserListener().onLoginSuccess(sToken, sUid, cToken, cUid);
                                    }

                                    @Override
                                    public void onLoginFailed(final int code, final String desc) {

                                        // Server rejections and transport errors reach the game
                                        // with the code and text that requestLogin reports.
                                        mSdk.getUserListener().onLoginFailed(code , desc);
                                    }
                                });
                                break;
                            case 201: // login failed
                                // BELSANO gives no detail for these failures, so a fixed
                                // description goes out with TStatus.Failed.
                                mSdk.getUserListener().onLoginFailed(TStatus.Failed, "login failed");
                                break;
                            case 300: // pay success
                                // Pay results go to the IPayCallback stored by the most recent pay
                                // call.
                                mSdk.getIPayCallback().onPayFinish();
                                break;
                            case 301: // pay failed
                                mSdk.getIPayCallback().onPayFailed(TStatus.Failed, "pay failed");
                                break;
                            case 400: // logout

                                mSdk.getUserListener().onLogout();
                                break;
                            case 500: // exit confirmed by channel

                                // A channel-confirmed exit only notifies the game. Unlike
                                // ConfirmExitClickListener, this handler does not finish the
                                // activity.
                                mSdk.getExitCallback().onChannelConfirmExit();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void exit(final ExitCallback cb) {
        // Either BELSANO runs its exit, and its confirmation comes back later as result 500, or
        // the game is told through onGameExit to handle the exit itself.
        super.exit(cb);
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(BELSANO.getInstance().isExitGame()) {
                    BELSANO.getInstance().exit();
                }
                else {
                    getExitCallback().onGameExit();
                }
            }
        });
    }

    @Override
    public void login(final LoginCallback cb) {
        super.login(cb);
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Returns at once. The outcome arrives through the init handler as result 200 or
                // 201.
                BELSANO.getInstance().login();
            }
        });

    }

    @Override
    public void logout(final LogoutCallback cb) {
        super.logout(cb);
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Completion comes back as result 400, which calls UserListener.onLogout.
                BELSANO.getInstance().logout();
            }
        });


    }

    @Override
    public void pay(String info, final IPayCallback cb) {
        super.pay(info, cb);
        // Steps run in order: parse the game's JSON, create a server order, read the amount and
        // description from its reply, then ask BELSANO to pay. Every failure before the BELSANO
        // call ends in onPayFailed.
        try {
            JSONObject jsonObject = new JSONObject(info);

            // A missing key throws here, jumps to the outer catch, and no order is requested.
            String dtUserId = jsonObject.getString(TStatus.tagJson_DTUserId);
            String cpOrder = jsonObject.getString(TStatus.tagJson_CPOrderId);
            String cpExtInfo = jsonObject.getString(TStatus.tagJson_CPExtInfo);

            final String productId = jsonObject.getString(TStatus.tagJson_ProductId);
            requestOrder(dtGameId, channelId, dtUserId, productId, cpOrder, cpExtInfo, new OrderCallBack() {
                @Override
                public void onSuccess(String orderId, String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The server's money value goes to setOrderAmount unchanged, so 600 in the
                        // reply becomes 600 in NBPayInfo. The amount comes only from the server's
                        // order data.
                        int moneyInFen = jsonObject.getInt("money");
                        String productDesc = jsonObject.getString("desc");
                        final NBPayInfo payInfo = new NBPayInfo();
                        payInfo.setCpOrderId(orderId);
                        payInfo.setGoodsId(productId);
                        payInfo.setGoodsName(productDesc);
                        payInfo.setGoodsDesc(productDesc);
                        payInfo.setOrderAmount(moneyInFen);
                        // The server order id fills both the CP order id and the extra field. The
                        // game's own cp_order_id only reaches the server through requestOrder.
                        payInfo.setCpExtra(orderId);
                        // Posted to the UI thread like every other BELSANO call, without assuming
                        // which thread onSuccess runs on.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BELSANO.getInstance().pay(payInfo);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // If money or desc is missing from the order data, the payment fails
                        // before BELSANO is called.
                        getIPayCallback().onPayFailed(TStatus.Failed, e.getLocalizedMessage());
                    }

                }

                @Override
                public void onFailed(int code, String desc) {
                    // Server and transport failures from requestOrder reach the game with their
                    // code unchanged.
                    getIPayCallback().onPayFailed(code, desc);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            getIPayCallback().onPayFailed(TStatus.Failed, e.getLocalizedMessage());
        }

    }


    @Override
    public void switchAccount() {
        // Only the base class runs, and nothing is sent to BELSANO for account switching.
        super.switchAccount();
    }

    @Override
    public void submitData(final int type, String data) {
        super.submitData(type, data);

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Map keys are the names passed to BELSANO. Values come from the game's JSON under the
            // TStatus keys.
            final Map<String, String> info = new HashMap<String, String>();
            // getString turns numeric JSON values into text, so a role_level of 12 is sent as
            // "12".
            info.put("serverId", jsonObject.getString(TStatus.tagJson_ServerId));
            info.put("serverName", jsonObject.getString(TStatus.tagJson_ServerName));
            info.put("roleId", jsonObject.getString(TStatus.tagJson_RoleId));
            info.put("roleName", jsonObject.getString(TStatus.tagJson_RoleName));
            info.put("roleLevel", jsonObject.getString(TStatus.tagJson_RoleLevel));
            info.put("roleCreateTime", jsonObject.getString(TStatus.tagJson_RoleCreateTime));
            info.put("cpUid", jsonObject.getString(TStatus.tagJson_DTUserId));
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Enter server sends select server, select role and enter game, in that order.
                    // Create character inserts create role after select server. Level up sends
                    // only the level event.
                    if (type == TStatus.SubmitDataType_EnterServer) {
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.SELECT_SERVER, info);
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.SELECT_ROLE, info);
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.ENTER_GAME, info);
                    } else if (type == TStatus.SubmitDataType_CreateCharacter) {
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.SELECT_SERVER, info);
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.CREATE_ROLE, info);
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.SELECT_ROLE, info);
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.ENTER_GAME, info);
                    } else if (type == TStatus.SubmitDataType_CharacterLevelUp) {
                        BELSANO.getInstance().submitServerAndRole(NBServerRoleSubmitTypes.ROLE_LEVELUP, info);
                    }
                }
            });
        } catch (JSONException e) {
            // Malformed data or a missing key is only logged. No callback reports it, and nothing
            // goes to BELSANO.
            e.printStackTrace();
        }

    }
}
