/*
 * Searches buildings, apartments and communities and claims an address by building a command,
 * wrapping it in a REST request and passing the request's call() result to the inherited call().
 * Each request gets a fixed id (1 building search, 2 apartment search, 3 claim, 4 community
 * search) and uses this handler as its callback, so a subclass can tell responses apart by id. The
 * three search methods also store the request's API key in a field that the matching getter
 * returns. The callback methods only forward completion, state changes and errors to onComplete,
 * onStateChanged and onError.
 */
package com.taltevo.android.modual.auth;

import android.app.Activity;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.rest.address.ClaimAddressRequest;
import com.taltevo.android.rest.address.ListApartmentsByKeywordRequest;
import com.taltevo.android.rest.address.ListBuildingsByKeywordRequest;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ClaimAddressCommand;
import com.taltevo.rest.address.ListBuildingByKeywordCommand;
import com.taltevo.rest.address.ListPropApartmentsByKeywordCommand;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityType;

public abstract class AuthHandler extends RequestHandler implements RestCallback, EnterpriseAuthConstant {

    public static final String TAG = "AuthHandler";
    /**
     * The activity that each request built below is created with.
     */
    public final Activity mContext;

    /**
     * Each of these three keys is overwritten on every call of its search method, so it holds the
     * key of the latest request of that kind and stays null until the first one.
     */
    public String mBuildingApiKey;
    public String mApartmentApiKey;
    public String mCommunityApiKey;

    public AuthHandler(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Receives every state change from the four requests, sent on from onRestStateChanged.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    public void listBuildingByKeyword(Long communityId, String buildingName) {
        ListBuildingByKeywordCommand cmd = new ListBuildingByKeywordCommand();
        cmd.setCommunityId(communityId);
        // A null or empty name sends no keyword, so the search is limited only by community.
        if(!Utils.isNullString(buildingName)) {
            cmd.setKeyword(buildingName);
        }
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        RestRequestBase request = new ListBuildingsByKeywordRequest(mContext, cmd);
        mBuildingApiKey = request.getApiKey();
        // Id 1 marks a building search in the callbacks; ids 2, 3 and 4 below mark the other
        // requests the same way.
        request.setId(1);
        request.setRestCallback(this);
        call(request.call());
    }

    public String getBuildingApiKey() {
        return mBuildingApiKey;
    }

    public void listPropApartmentsByKeyword(Long organizationId, Long communityId,
                                            String buildingName, String apartmentName, Long buildingId) {
        ListPropApartmentsByKeywordCommand cmd = new ListPropApartmentsByKeywordCommand();
        cmd.setOrganizationId(organizationId);
        cmd.setCommunityId(communityId);
        // Both the building name and the building id are sent as given, null included; only the
        // apartment keyword is left out when empty.
        cmd.setBuildingName(buildingName);
        cmd.setBuildingId(buildingId);
        if(!Utils.isNullString(apartmentName)) {
            cmd.setKeyword(apartmentName);
        }
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        RestRequestBase request = new ListApartmentsByKeywordRequest(mContext, cmd);
        mApartmentApiKey = request.getApiKey();
        request.setId(2);
        request.setRestCallback(this);
        call(request.call());
    }

    public String getApartmentApiKey() {
        return mApartmentApiKey;
    }

    public void claimAddress(Long replacedAddressId,Long communityId, String buildingName,
                                    String apartmentName, Long authId) {
        ClaimAddressCommand cmd = new ClaimAddressCommand();

        // Comparing the Long with 0 unboxes it, so the caller must pass a non-null value and use 0
        // to mean no address is replaced.
        if(replacedAddressId != 0){
            cmd.setReplacedAddressId(replacedAddressId);
        }

        cmd.setCommunityId(communityId);
        cmd.setBuildingName(buildingName);
        cmd.setApartmentName(apartmentName);

        // A null authId leaves the history id unset.
        if(authId != null){
            cmd.setHistoryId(authId);
        }

        // No API key is stored for the claim request, unlike the three searches.
        RestRequestBase request = new ClaimAddressRequest(mContext, cmd);
        request.setId(3);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The result of onComplete is ignored; this method always returns true.
        onComplete(request,response);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request,state);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Whatever onError returns is passed back to the request framework unchanged.
        boolean error = onError(request, errCode, errDesc);
        return error;
    }

    public void searchCommunities(Long cityId, String communityName) {
        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setCityId(cityId);
        // The search is limited to residential communities, and the city id is sent even when
        // null.
        cmd.setCommunityType(CommunityType.RESIDENTIAL.getCode());
        if(!Utils.isNullString(communityName)) {
            cmd.setKeyword(communityName);
        }
        RestRequestBase request = new SearchCommunitiesRequest(mContext, cmd);
        mCommunityApiKey = request.getApiKey();
        request.setId(4);
        request.setRestCallback(this);
        call(request.call());
    }

    public String getCommunityApiKey() {
        return mCommunityApiKey;
    }
}
