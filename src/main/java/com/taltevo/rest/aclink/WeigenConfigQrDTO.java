/*
 * Carries one door's Long id and a list of Integer group ids, and prints itself as JSON through
 * StringHelper.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class WeigenConfigQrDTO {
    
    /**
     * 所属组下的某一个门禁门号
     */
    public Long          doorId;
    
    /**
     * 该门禁所属组下的其它门信息
     */
    public List<Integer> groupIds;
    
    /**
     * Sets no defaults, so doorId and groupIds both start out null.
     */
    public WeigenConfigQrDTO() {
        
    }
    
    public Long getDoorId() {
        return doorId;
    }
    
    public List<Integer> getGroupIds() {
        return groupIds;
    }
    
    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    
    /**
     * Keeps the caller's list reference as given, so later changes to that list show through this
     * object.
     */
    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }
    
    @Override
    public String toString() {
        // Renders the DTO as JSON through StringHelper, not in Object's default form.
        return StringHelper.toJsonString(this);
    }
    
}
