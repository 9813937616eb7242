/*
 * Groups the nine money figures of one bill in a public-field bean whose toString delegates to
 * StringHelper.toJsonString: amounts owed, receivable and received, each with and without tax,
 * plus exemption, supplement and tax amounts.
 */
package com.taltevo.rest.asset.bill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class AllKindsOfFeesOfABillDTO {
    /**
     * No relation between the figures is enforced, so, for example, amountReceivable need not
     * equal amountReceivableWithoutTax plus taxAmount, and whoever fills the object must keep them
     * consistent.
     */
    public BigDecimal amountOwed;

    public BigDecimal amountOwedWithoutTax;

    public BigDecimal amountReceivable;

    public BigDecimal amountReceivableWithoutTax;

    public BigDecimal amountReceived;

    public BigDecimal amountReceivedWithoutTax;

    /**
     * amount_exemption and amount_supplement keep their underscores, and their getters and setters
     * repeat them, so a rename must change the field and its accessors together to keep the names
     * matching.
     */
    public BigDecimal amount_exemption;

    public BigDecimal amount_supplement;

    public BigDecimal taxAmount;

    /**
     * Amounts are BigDecimal, whose equals also compares scale, so 1.0 and 1.00 differ under
     * equals but compare as zero with compareTo.
     */
    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountOwedWithoutTax() {
        return amountOwedWithoutTax;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public BigDecimal getAmountReceivedWithoutTax() {
        return amountReceivedWithoutTax;
    }

    public BigDecimal getAmount_exemption() {
        return amount_exemption;
    }

    public BigDecimal getAmount_supplement() {
        return amount_supplement;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountOwedWithoutTax(BigDecimal amountOwedWithoutTax) {
        this.amountOwedWithoutTax = amountOwedWithoutTax;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setAmountReceivedWithoutTax(BigDecimal amountReceivedWithoutTax) {
        this.amountReceivedWithoutTax = amountReceivedWithoutTax;
    }

    public void setAmount_exemption(BigDecimal amount_exemption) {
        this.amount_exemption = amount_exemption;
    }

    public void setAmount_supplement(BigDecimal amount_supplement) {
        this.amount_supplement = amount_supplement;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
