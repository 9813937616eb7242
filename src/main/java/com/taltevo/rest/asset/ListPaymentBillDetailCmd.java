/*
 * Command carrying the Long billId of a single bill.
 */
package com.taltevo.rest.asset;

public class ListPaymentBillDetailCmd {
	/**
	 * Boxed, so it is null until set.
	 */
	public Long billId;

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId = billId;
	}
	
}
