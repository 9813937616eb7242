/*
 * Command object for a Weigen QR configuration call. It holds a command byte, a WeigenConfigQrDTO
 * door group, and two integer timings. All fields are boxed and public, so each stays null until
 * set, and null stays distinct from zero.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class WeigenConfigQrCommand {
    
    /**
     * 配置内容
     */
    public Byte cmd;
    
    /**
     * 门禁分组配置
     */
    public WeigenConfigQrDTO doorGroup;
    
    /**
     * 二维码更换周期
     */
    public Integer qrTime;
    
    /**
     * 屏幕保留时间
     */
    public Integer screenTime;
    
    /**
     * Sets no defaults, so every field starts out null.
     */
    public WeigenConfigQrCommand() {
        
    }
    
    public Byte getCmd() {
        return cmd;
    }
    
    public WeigenConfigQrDTO getDoorGroup() {
        return doorGroup;
    }
    
    public Integer getQrTime() {
        return qrTime;
    }
    
    public Integer getScreenTime() {
        return screenTime;
    }
    
    public void setCmd(Byte cmd) {
        this.cmd = cmd;
    }
    
    public void setDoorGroup(WeigenConfigQrDTO doorGroup) {
        this.doorGroup = doorGroup;
    }
    
    public void setQrTime(Integer qrTime) {
        this.qrTime = qrTime;
    }
    
    public void setScreenTime(Integer screenTime) {
        this.screenTime = screenTime;
    }
    
    /**
     * Overridden so that logging or printing the command gives its fields as JSON instead of
     * Object's default class-name-and-hash form.
     */
    @Override
    public String toString() {
        // Serialization is left wholly to StringHelper, including how a null doorGroup or a null
        // timing is rendered.
        return StringHelper.toJsonString(this);
    }
    
}
