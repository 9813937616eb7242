/*
 * Configures a request for the user's related service addresses, built from a context alone with
 * no command, with the response parsed into GetUserRelateServiceAddressRestResponse. The result
 * override only delegates to the base handling and reads nothing from the response.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.openapi.UserServiceAddressDTO;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

import java.util.List;

/**
 * 获取用户相关服务地址
 */
public class GetUserRelateServiceAddressRequest extends RestRequestBase {

	public List<UserServiceAddressDTO> serviceAddressDTOs;

	public GetUserRelateServiceAddressRequest(Context context) {
		super(context);
		setApi("/user/getUserRelateServiceAddress");
		setResponseClazz(GetUserRelateServiceAddressRestResponse.class);
	}

	public List<UserServiceAddressDTO> getServiceAddressDTOs() {
		return serviceAddressDTOs;
	}

	@Override
	public void onBackgroundResult() {
		super.onBackgroundResult();
	}

}
