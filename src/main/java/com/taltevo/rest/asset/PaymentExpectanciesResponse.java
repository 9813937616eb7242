/*
 * Returns one page of expectancy DTOs together with aggregate figures, as a public-field bean
 * whose toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * <ul>
 * <li>list: 收款单列表</li>
 * <li>nextPageOffset: 下一页的偏移量</li>
 * </ul>
 */
public class PaymentExpectanciesResponse {

    /**
     * totalAmount, totalNum and chargingItemTotalAmount are set independently of list, and nothing
     * here recomputes them from the page contents, so totalNum need not equal list.size().
     */
    public BigDecimal totalAmount;

    public Long totalNum;

    public BigDecimal chargingItemTotalAmount;

    @ItemType(PaymentExpectancyDTO.class)
    public List<PaymentExpectancyDTO> list;

    public Integer nextPageOffset;

    /**
     * generated is a Byte code with no mapping in this class, and it stays null unless
     * setGenerated is called.
     */
    public Byte generated;

    public BigDecimal getChargingItemTotalAmount() {
        return chargingItemTotalAmount;
    }

    public Byte getGenerated(){ return generated;}

    public List<PaymentExpectancyDTO> getList() {
        return list;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setChargingItemTotalAmount(BigDecimal chargingItemTotalAmount) {
        this.chargingItemTotalAmount = chargingItemTotalAmount;
    }

    public void setGenerated(Byte generated) {
        this.generated = generated;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setList(List<PaymentExpectancyDTO> list) {
        this.list = list;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
