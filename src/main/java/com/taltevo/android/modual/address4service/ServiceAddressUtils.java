/*
 * Builds the contact and address rows offered when choosing where a service goes. getDefaultName
 * and getDefaultPhone read the cached user to prefill the contact. The scene methods turn each
 * active cached organization or family address into one ServiceInfoItem per site, stamping the
 * given contact on every row.
 */
package com.taltevo.android.modual.address4service;

import android.content.Context;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.IdentifierType;
import com.taltevo.rest.user.UserIdentifierDetailInfo;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's own contact and certified addresses (the active ones of the address cache),
 * offered as service addresses.
 */
public class ServiceAddressUtils {

    public static String getDefaultName(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        // Null when no user is cached.
        return userInfo == null ? null : userInfo.getNickName();
    }

    public static String getDefaultPhone(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        if (userInfo == null || userInfo.getIdentifiers() == null) {
            return null;
        }
        for (UserIdentifierDetailInfo identifier : userInfo.getIdentifiers()) {
            // The null check comes first because the boxed type is unboxed for the comparison;
            // only the first MOBILE identifier counts, and later ones are ignored.
            if (identifier.getIdentifierType() != null && identifier.getIdentifierType() == IdentifierType.MOBILE.getCode()) {
                return identifier.getIdentifierToken();
            }
        }
        // Null for no cached user, no identifier list, or no mobile identifier.
        return null;
    }

    public static List<ServiceInfoItem> getSceneCompanyAddress(Context context, String name, String phone) {
        return getSceneAddress(context, AddressUserType.ORGANIZATION, name, phone);
    }

    public static List<ServiceInfoItem> getSceneFamilyAddress(Context context, String name, String phone) {
        return getSceneAddress(context, AddressUserType.FAMILY, name, phone);
    }

    /**
     * One row per site of each active address of the type, e.g. "Park B2 301".
     */
    private static List<ServiceInfoItem> getSceneAddress(Context context, AddressUserType type, String name, String phone) {
        List<ServiceInfoItem> items = new ArrayList<>();
        for (AddressModel model : AddressCache.getAll(context, null)) {
            // Skips addresses of the other type and every non-active status; for example,
            // organization addresses give no rows when family rows are asked for.
            if (model.getType() != type.getCode() || model.getStatus() != GroupMemberStatus.ACTIVE.getCode()) {
                continue;
            }
            AddressUserDTO dto = GsonHelper.fromJson(model.getAddressJson(), AddressUserDTO.class);
            // Addresses whose JSON does not parse, or that have no site list, are skipped instead
            // of failing the whole list.
            if (dto == null || dto.getAddressSiteDtos() == null) {
                continue;
            }
            for (AddressSiteDTO site : dto.getAddressSiteDtos()) {
                // Type 0 is not TYPE_CUSTOM, so these rows never show a delete button. targetId is
                // the cached address id, so two sites of one address give two rows with the same
                // targetId.
                ServiceInfoItem item = new ServiceInfoItem(name, phone, site.getWholeAddressName(), 0, model.getId());
                // The tag is the type code as text, which lets callers tell company rows from
                // family rows.
                item.addressTag = String.valueOf(type.getCode());
                items.add(item);
            }
        }
        return items;
    }
}
