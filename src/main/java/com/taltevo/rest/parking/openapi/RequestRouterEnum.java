/*
 * Names each parking request route with a short type code, and gives the card-type and fee-item
 * routes a Redis key prefix as well; toString renders a constant as JSON through StringHelper.
 */
package com.taltevo.rest.parking.openapi;

import com.taltevo.util.StringHelper;

/**
 *
 *  定义请求路由枚举
 *  @code :类型参数字符串
 *
 */
public enum RequestRouterEnum {
    QUERY_MONTH_CARD_INFO("mr"),
    NOTIFY_MONTH_CARD_RECHARGE("mc"),
    QUERY_CARD_TYPES("lmt","cardTypesKey"),
    QUERY_CARD_FEE_ITEMS("mtr","ratesKey"),
    GET_TMEP_FEE("tca"),
    NOTIFY_TEMP_FEE_RECHARGE("pta"),
    ADD_MONTH_CARD("imr"),
    SEARCH_CAR("scl"),
    GET_SAPCE_NUM("sps"),
    QUERY_LOCK_CAR_STATE("lol"),
    LOCK_UNLOCK_CAR("lpc"),
    RELEASE_CAR_PASS("vam"),
    RELEASE_CAR_PASS_SEARCH("lva"),

    /**
     * NONE carries an empty code.
     */
    NONE(""),

    ;

    public String code;
    public String redisKeyPrefix;

    /**
     * This constructor leaves redisKeyPrefix null, so getRedisKeyPrefix returns null for every
     * constant except QUERY_CARD_TYPES and QUERY_CARD_FEE_ITEMS.
     */
    RequestRouterEnum(String code) {
        this.code = code;
    }

    RequestRouterEnum(String code, String redisKeyPrefix) {
        this.code = code;
        this.redisKeyPrefix = redisKeyPrefix;
    }

    public String getCode() {
        return code;
    }

    public String getRedisKeyPrefix() {
        return redisKeyPrefix;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
