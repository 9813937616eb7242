/*
 * Collects what is needed to record a balance payment: the owner and category scope, the ids of
 * unsettled bill items, a list of CreateBalancePayRecordCommand entries for settled bills, and the
 * user id, payee id, amount, payment type and time. It is a public-field bean whose accessors only
 * read and write the fields, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.CreateBalancePayRecordCommand;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class CreateBalanceRecordsForPaymentWebCommand {
    public Long ownerId;

    public String ownerType;

    public Long categoryId;

    public Integer namespaceId;

    /**
     * The two lists are independent: nothing here keeps an id out of both, and either may be null
     * or empty.
     */
    @ItemType(Long.class)
    public List<Long> unSettledBillItemIds;

    @ItemType(CreateBalancePayRecordCommand.class)
    public List<CreateBalancePayRecordCommand> settledBillPayCommandList;

    /**
     * currentUserId is an ordinary settable field, so it carries whatever value the sender or
     * caller put in it.
     */
    public Long  currentUserId;

    public String description;

    /**
     * paymentTime is a plain String with no format check, so parsing it into a date is left to the
     * reader.
     */
    public String paymentTime;

    public Long orgId;

    public Long bizPayeeId;

    /**
     * amountReceived is not tied to either list, and nothing here checks it against their
     * contents.
     */
    public BigDecimal amountReceived;

    /**
     * paymentType is an Integer code with no mapping here, and it may be null.
     */
    public Integer paymentType;



    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public List<CreateBalancePayRecordCommand> getSettledBillPayCommandList() {
        return settledBillPayCommandList;
    }

    public List<Long> getUnSettledBillItemIds() {
        return unSettledBillItemIds;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setSettledBillPayCommandList(List<CreateBalancePayRecordCommand> settledBillPayCommandList) {
        this.settledBillPayCommandList = settledBillPayCommandList;
    }

    public void setUnSettledBillItemIds(List<Long> unSettledBillItemIds) {
        this.unSettledBillItemIds = unSettledBillItemIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
