/*
 * Reply wrapper whose one payload, a ThirdPartCustomConfigResponse, sits in a public field and can
 * also be reached through its getter and setter.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ThirdPartCustomConfigRestResponse extends RestResponseBase {
    
    /**
     * Left null by the empty constructor until a value is set.
     */
    public ThirdPartCustomConfigResponse response;
    
    public ThirdPartCustomConfigRestResponse() {
    }
    
    public ThirdPartCustomConfigResponse getResponse() {
        return response;
    }
    
    public void setResponse(ThirdPartCustomConfigResponse response) {
        this.response = response;
    }
    
    
}
