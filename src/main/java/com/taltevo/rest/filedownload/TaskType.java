/*
 * Pairs each task kind with a byte code and finds a kind by its code.
 */
package com.taltevo.rest.filedownload;

public enum TaskType {
	
	/**默认*/
	DEFAULT((byte)0),
	/**文件下载*/
	FILEDOWNLOAD((byte)1);

	public Byte core;
	
	private TaskType(Byte core){
		this.core = core;
	}
	/**
	 * A null or unknown code yields null.
	 */
	public static TaskType fromName(Byte name){
		if(null != name){
			for(TaskType type : values()){
				if(type.getCode().equals(name)){
					return type;
				}
			}
		}
		return null;
	}
	
	public Byte getCode() {
		return this.core;
	}
}
