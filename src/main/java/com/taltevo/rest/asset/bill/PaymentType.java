/*
 * Maps each integer payment code to a payment type with a Chinese display name. fromStatus returns
 * the first constant whose code equals the given value, and falls back to UNKNOWN. toString
 * renders the constant through StringHelper's JSON conversion rather than printing the constant
 * name.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

public enum PaymentType {
	CM_PAID(1000, "CM线下支付"),
	ZHONGTIAN_PAID(1001, "中天线下支付"),
	WUKONG_PAID(1002, "悟空线下支付"),
	EBEI_PAID(1003, "一碑线下支付"),


	UNKNOWN(0, "未知"),
	WECHAT_PAID(1, "微信支付"),
	ALI_PAID(2, "支付宝支付"),
	GATE_PAID(3, "网关支付"),
	PERSONAL_WALLET(4, "个人钱包"),
	ENTERPRISE_WALLET(5, "企业钱包"),
    REAL_CARD_PAID(6, "实体卡支付"),
    ENTERPRISE_ON_ACCOUNT(7, "企业记账"),
	PROMOTION_DISCOUNT(8, "营销优惠"),

	OFFLINE_WECHAT_PAID(500, "线下微信支付"),
	OFFLINE_ALI_PAID(501, "线下支付宝支付"),
	OFFLINE_CASH_PAID(502, "线下现金支付"),
	OFFLINE_CARD_PAID(503, "线下刷卡支付"),
	OFFLINE_BANK_TRANSFER(504, "线下银行转账"),
	ASSET_DEPOSIT_DEDUCTION(1500, "押金抵扣"),

	;
	public Integer code;
	public String name;
	
	private PaymentType(Integer code, String name) {
		this.code = code;
		this.name = name;
	}
	
	/**
	 * Scans values() in declaration order. Integer.equals(null) is false, so a null status returns
	 * UNKNOWN, and so does any code not declared here, such as 9.
	 */
	public static PaymentType fromStatus(Integer status) {
		for (PaymentType v : values()) {
			if (v.getCode().equals(status)) {
				return v;
			}
		}
		return UNKNOWN;
	}

    public Integer getCode() {
        return code;
    }
    
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
