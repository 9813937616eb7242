/*
 * Maps push states to byte codes 1 to 3, and resolves a code back to its state.
 */
package com.taltevo.rest.pushmessagelog;

public enum PushStatusCode {
	WAITING((byte)1),PUSHING((byte)2),FINISH((byte)3);
	
	public byte code;
	
	private PushStatusCode(byte code){
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
	
	/**
	 * A null code or an unmatched value such as 7 returns null, so callers must handle a null
	 * result.
	 */
	public static PushStatusCode fromCode(Byte code){
		if(code != null){
			for(PushStatusCode c : PushStatusCode.values()){
				if(code.byteValue() == c.getCode()){
					return c;
				}
			}
		}
		return null;
	}
}
