/*
 * RestResponseBase reply whose payload is a list of FamilyMemberDTO; setResponse keeps the
 * caller's list reference, not a copy.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListOwningFamilyMembersRestResponse extends RestResponseBase {
    private List<FamilyMemberDTO> response;

    public List<FamilyMemberDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FamilyMemberDTO> response) {
        this.response = response;
    }
}
