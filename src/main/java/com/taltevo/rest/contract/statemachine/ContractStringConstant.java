/*
 * Enumerates string codes used by the contract state machine. fromCode maps a string back to its
 * constant and returns null for null or unmatched input.
 */
package com.taltevo.rest.contract.statemachine;

/**
 *<ul>
 * <li>String 类型的常量</li>
 *</ul>
 */
public enum ContractStringConstant {
	
	DENUNCIATION_CONTRACT("denunciation_contract"),GLOBAL_CONTRACT("global_contract")
	,CHARGESETTLED("ChargeSettled") ,PRICERULES("PriceRules")
	,ENTRY_CONTRACT("entry_contract")
	;
	public String code;
	
	private ContractStringConstant(String code) {
		this.code = code;
	}

	public static ContractStringConstant fromCode(String code) {
		if (code != null) {
			for (ContractStringConstant v : values()) {
				// The match is exact and case-sensitive, so "chargesettled" does not match
				// CHARGESETTLED, whose code is "ChargeSettled".
				if (code.equals(v.code)) {
					return v;
				}
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

}
