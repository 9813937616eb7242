/*
 * Holds one work platform layout entry (order, layout type byte, status byte) and renders it as
 * JSON.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public class WorkPlatformLayoutDTO {
	
	//排序
	public Integer defaultOrder;
	
	//显示类型
	public Byte layoutType;
	
	//状态
	public Byte status;

	public Integer getDefaultOrder() {
		return defaultOrder;
	}

	/**
	 * A layoutType byte can be resolved with WorkPlatformLayoutType.fromCode, which returns
	 * NAVIGATOR when the value is null or unknown.
	 */
	public Byte getLayoutType() {
		return layoutType;
	}

	public Byte getStatus() {
		return status;
	}

	public void setDefaultOrder(Integer defaultOrder) {
		this.defaultOrder = defaultOrder;
	}

	public void setLayoutType(Byte layoutType) {
		this.layoutType = layoutType;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
