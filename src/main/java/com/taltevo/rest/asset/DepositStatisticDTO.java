/*
 * Holds six deposit totals as BigDecimal and prints itself as JSON through StringHelper. Each
 * total is public and also has a getter and setter, and both paths reach the same field.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the default one leaves all six totals null.
 */
public class DepositStatisticDTO {
	//累计打款
	public BigDecimal totalAmountReceived;
	//累计欠款
	public BigDecimal totalAmountOwed;
	//累计划扣
	public BigDecimal totalDeductionAmount;
	//累计退款
	public BigDecimal totalRefundAmount;
	//累计结算
	public BigDecimal totalSettlementAmount;
	//账户余额
	public BigDecimal totalDepositBalance;

	public BigDecimal getTotalAmountOwed() {
		return totalAmountOwed;
	}

	public BigDecimal getTotalAmountReceived() {
		return totalAmountReceived;
	}

	public BigDecimal getTotalDeductionAmount() {
		return totalDeductionAmount;
	}

	/**
	 * Returns the balance as it was stored. Nothing here derives it from the received, deducted,
	 * refunded or settled totals, so keeping them consistent is up to whoever fills the object.
	 */
	public BigDecimal getTotalDepositBalance() {
		return totalDepositBalance;
	}

	public BigDecimal getTotalRefundAmount() {
		return totalRefundAmount;
	}

	public BigDecimal getTotalSettlementAmount() {
		return totalSettlementAmount;
	}

	public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
		this.totalAmountOwed = totalAmountOwed;
	}

	public void setTotalAmountReceived(BigDecimal totalAmountReceived) {
		this.totalAmountReceived = totalAmountReceived;
	}

	public void setTotalDeductionAmount(BigDecimal totalDeductionAmount) {
		this.totalDeductionAmount = totalDeductionAmount;
	}

	/**
	 * Stores the value as given, with no check on sign or scale and no recalculation of the other
	 * totals.
	 */
	public void setTotalDepositBalance(BigDecimal totalDepositBalance) {
		this.totalDepositBalance = totalDepositBalance;
	}

	public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
		this.totalRefundAmount = totalRefundAmount;
	}

	public void setTotalSettlementAmount(BigDecimal totalSettlementAmount) {
		this.totalSettlementAmount = totalSettlementAmount;
	}

	/**
	 * Overridden so that printing the object gives the totals as JSON instead of Object's default
	 * form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
