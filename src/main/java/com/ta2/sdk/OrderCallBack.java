/*
 * Public callback reporting an order request's result: an id and data, or a failure code and a
 * message.
 */
package com.ta2.sdk;

public interface OrderCallBack {
    void onSuccess(String orderId, String data);	//向渠道服务器请求支付订单成功
    void onFailed(int code, String msg);             	//向渠道服务器请求支付订单失败
}
