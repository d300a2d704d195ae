/*
 * Stand-in for the BELSANO channel SDK: what a payment asks the channel for.
 */
package com.belsano.helper;

public class NBPayInfo {
	private String cpOrderId;
	private String goodsId;
	private String goodsName;
	private String goodsDesc;
	private int orderAmount;
	private String cpExtra;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setOrderAmount(int orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setCpExtra(String cpExtra) {
		this.cpExtra = cpExtra;
	}

	@Override
	public String toString() {
		return "cpOrderId=" + cpOrderId + " goodsId=" + goodsId + " goodsName=" + goodsName
				+ " goodsDesc=" + goodsDesc + " orderAmount=" + orderAmount + " cpExtra=" + cpExtra;
	}
}
