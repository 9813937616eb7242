/*
 * Pairs a page of DepositInfoDTO items with a totalNum count, and prints both as JSON through
 * StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDepositsResponse {
	/**
	 * Stored on its own and never derived from the list size, so it may count more items than the
	 * list holds.
	 */
	public Integer totalNum;
	
	public List<DepositInfoDTO> depositInfoDTOs;

	/**
	 * Named getDeposits, yet it reads the depositInfoDTOs field, and setDeposits writes that same
	 * field.
	 */
	public List<DepositInfoDTO> getDeposits() {
		return depositInfoDTOs;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setDeposits(List<DepositInfoDTO> deposits) {
		this.depositInfoDTOs = deposits;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
