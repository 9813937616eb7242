/*
 * Pairs each deduction target constant with the lowercase string code it is sent and received as.
 */
package com.taltevo.rest.asset;

public enum DepositDeductionTargetType {
	/**
	 * 参照应付单划扣
	 */
    BILL("bill"),
	/**
	 * 参照账单条目划扣
	 */
	BILLITEM("billitem");
	
	public String code;
	
	DepositDeductionTargetType(String code) {
        this.code = code;
	}

	/**
	 * Scans values() in declaration order and compares codes with case-sensitive equals. For
	 * example, "bill" gives BILL, but "BILL" or any unknown code gives null, and a null code also
	 * gives null.
	 */
	public static DepositDeductionTargetType fromCode(String code) {
        for(DepositDeductionTargetType value: values()) {
            if(value.getCode().equals(code)) {
                return value;
            }
        }

        return null;
    }


    public String getCode() {
        return code;
    }
}
