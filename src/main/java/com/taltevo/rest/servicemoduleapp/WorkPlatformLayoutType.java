/*
 * Ties each work platform layout to a byte code, a display label and a module id, with three
 * lookups that each fall back to NAVIGATOR rather than returning null.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum WorkPlatformLayoutType {
	NAVIGATOR((byte)0, "容器", 1L),
	BULLETIN((byte)1, "公告", 57000L),
	MEETING((byte)2, "今日会议安排", 53000L),
	COLLEAGUE((byte)3, "同事圈", 274000L),
	TASK((byte)4, "任务管理", 13000L);
    

    public Byte code;
    public String name;
    public Long moduleId;

    private WorkPlatformLayoutType(Byte code, String name, Long moduleId) {
        this.code = code;
        this.name = name;
        this.moduleId = moduleId;
    }

    /**
     * This lookup compares primitive byte values, so 4 resolves to TASK, while null or an unused
     * value such as 9 resolves to NAVIGATOR.
     */
    public static WorkPlatformLayoutType fromCode(Byte code) {
    	if(null != code) {
	        for(WorkPlatformLayoutType e : WorkPlatformLayoutType.values()) {
	            if(e.getCode().byteValue() == code.byteValue()) {
	                return e;
	            }
	        }
    	}
        return NAVIGATOR;
    }
    
    /**
     * This lookup uses Long.equals, so 57000L resolves to BULLETIN and any other id resolves to
     * NAVIGATOR.
     */
    public static WorkPlatformLayoutType fromModuleId(Long moduleId) {
    	if(null != moduleId) {
	        for(WorkPlatformLayoutType e : WorkPlatformLayoutType.values()) {
	        	if (moduleId.equals(e.getModuleId())) {
		        	return e;
	        	}
	        }
    	}
        return NAVIGATOR;
    }
    
	/**
	 * A blank name skips the loop; any other name must match a label exactly, so a label with
	 * extra spaces also falls back to NAVIGATOR.
	 */
	public static WorkPlatformLayoutType fromName(String name) {
    	if(!StringUtils.isBlank(name)) {
	        for(WorkPlatformLayoutType e : WorkPlatformLayoutType.values()) {
	            if(name.equals(e.getName())) {
	                return e;
	            }
	        }
    	}
        return NAVIGATOR;
    	
    }
    
    public Byte getCode() {
		return code;
	}
    
    public Long getModuleId() {
        return this.moduleId;
    }
    
    public String getName() {
        return this.name;
    }

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
