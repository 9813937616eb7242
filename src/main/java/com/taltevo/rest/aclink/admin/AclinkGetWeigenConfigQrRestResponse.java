/*
 * Reply wrapper whose payload field holds a ListDoorTypeRulesResponse from the aclink package,
 * reached directly or through its accessors.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListDoorTypeRulesResponse;

public class AclinkGetWeigenConfigQrRestResponse extends RestResponseBase {
    
    public ListDoorTypeRulesResponse response;
    
    /**
     * The empty constructor leaves response null until a value is set.
     */
    public AclinkGetWeigenConfigQrRestResponse() {
    }
    
    public ListDoorTypeRulesResponse getResponse() {
        return response;
    }
    
    public void setResponse(ListDoorTypeRulesResponse response) {
        this.response = response;
    }
}
