/*
 * Persists access-control data as JSON strings in LocalPreferences through paired static cache and
 * load methods, with one fixed key for each kind of data. Writers serialise with GsonHelper and
 * skip null input. For per-user data (DefaultModel, DoorAccessGroupResp, UserKey and both
 * QrkeyCache entries), the loaders return the parsed object only when its stored user id is
 * nonzero and equals the id of the user from UserCacheSupport, so an entry written under another
 * account reads back as null. Capability, RSA key and Wi-Fi config are returned without any owner
 * check. Nothing here removes a key; each save overwrites the previous value.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.common;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.accesscontrol.adminside.model.WifiConfig;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.AccessCapability;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.QrKey;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.QrkeyCache;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.UserKey;
import com.taltevo.android.vendor.module.accesscontrol.customization.tikong.model.DefaultModel;
import com.taltevo.android.vendor.module.accesscontrol.temp.RsaKey;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.aclink.DoorAccessGroupResp;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

/**
 * 本地缓存方式
 * 1、TIKONG：DefaultModel
 * 2、WANGLONG：网龙读取钥匙，DoorAccessGroupResp
 * 3、BTKEY：普通门禁BT门禁，UserKey
 * 4、ACCESS_CAPAPILITY：门禁能力，AccessCapability
 * 5、QRKEY
 */
public class AclinkConfigCache {

    /**
     * Each cache/load pair reads and writes exactly one of these keys, so changing a value leaves
     * data already stored under the old name unreachable.
     */
    public static final String PREF_TIKONG_CACHE = "pref_tikong_cache";
    public static final String PREF_DATA_WANGLONG = "pref_data_wanglong";
    public static final String PREF_KEY_BTKEY = "pref_key_btkey";
    public static final String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";
    public static final String PREF_KEY_QRKEY = "pref_key_qrkey";
    /**
     * Parkbus keys share the QrkeyCache shape with QR keys but have their own preference key, so
     * the two lists never overwrite each other.
     */
    public static final String PREF_KEY_PARKBUS_KEY = "pref_key_parkbus";

    public static final String PREF_WIFI_CONFIG = "wifi_config";

    /**
     * A null model is ignored. If serialisation yields null, nothing is written and the earlier
     * value stays in place.
     */
    public static void cacheTikongSetting(Context context, DefaultModel model) {
        if(model == null)
            return;

        String json = GsonHelper.toJson(model);
        if(json != null)
            LocalPreferences.saveString(context, PREF_TIKONG_CACHE, json);
    }

    /**
     * Returns null when nothing is stored, when parsing yields no object, when the stored user id
     * is 0, when no user is cached, or when the ids differ. For example, a model stored with
     * userId 42 is returned while user 42 is logged in, and null once user 7 is.
     */
    public static DefaultModel loadTikongSetting(Context context) {
        DefaultModel model = null;

        String json = LocalPreferences.getString(context, PREF_TIKONG_CACHE, null);
        if (json != null) {
            model = GsonHelper.fromJson(json, DefaultModel.class);
            if(model == null)
                return null;
            // An id of 0 marks the entry as unowned, so it is rejected before the current user is
            // consulted.
            if(model.getUserId() == 0L)
                return null;
            UserInfo user = UserCacheSupport.get(context);
            if(user != null && user.getId().longValue() == model.getUserId()){
                return model;
            }
        }
        return null;
    }

    /**
     * Mirrors cacheTikongSetting for the door-group response, under PREF_DATA_WANGLONG.
     */
    public static void cacheWanglongDoorkey1(Context context, DoorAccessGroupResp resp) {
        if(resp == null)
            return;

        String json = GsonHelper.toJson(resp);
        if(json != null)
            LocalPreferences.saveString(context, PREF_DATA_WANGLONG, json);
    }

    public static DoorAccessGroupResp loadCacheWanglongDoorkey1(Context context) {
        DoorAccessGroupResp resp = null;

        String json = LocalPreferences.getString(context, PREF_DATA_WANGLONG, null);
        if (json != null) {
            resp = GsonHelper.fromJson(json, DoorAccessGroupResp.class);
            if(resp == null)
                return null;
            // Same ownership rule as loadTikongSetting; this response's user id is boxed, so it is
            // unboxed before both comparisons.
            if(resp.getUserId().longValue() == 0L)
                return null;
            UserInfo user = UserCacheSupport.get(context);
            if(user != null && user.getId().longValue() == resp.getUserId().longValue()){
                return resp;
            }
        }
        return null;
    }

    /**
     * Only a non-null key whose JSON is non-null replaces the stored BT key.
     */
    public static void cacheDoorkey(Context context, UserKey doorkey) {
        if(doorkey == null)
            return;

        String json = GsonHelper.toJson(doorkey);
        if(json != null) {
            LocalPreferences.saveString(context, PREF_KEY_BTKEY, json);
        }
    }

    /**
     * Applies the same nonzero, equal-id rule, so a key saved by one account is never handed to
     * another.
     */
    public static UserKey loadCacheDoorkey(Context context) {
        UserKey doorkey = null;

        String json = LocalPreferences.getString(context, PREF_KEY_BTKEY, null);
        if (json != null) {
            doorkey = GsonHelper.fromJson(json, UserKey.class);
            if(doorkey == null)
                return null;
            if(doorkey.getUserId() == 0L)
                return null;
            UserInfo user = UserCacheSupport.get(context);
            if(user != null && user.getId().longValue() == doorkey.getUserId()){
                return doorkey;
            }
        }
        return null;
    }

    /**
     * The caller's JSON is stored verbatim, without parsing; it is first turned into an object
     * when loadAccessCapapility reads it.
     */
    public static void cacheAccessCapapility(Context context, String json) {
        if(json == null)
            return;

        LocalPreferences.saveString(context, PREF_ACCESS_CAPAPILITY, json);
    }

    /**
     * No user check: whatever capability was stored last is returned to any logged-in user, or
     * null if parsing yields nothing.
     */
    public static AccessCapability loadAccessCapapility(Context context) {
        AccessCapability access = null;

        String json = LocalPreferences.getString(context, PREF_ACCESS_CAPAPILITY, null);
        if (json != null) {
            access = GsonHelper.fromJson(json, AccessCapability.class);
            if(access == null)
                return null;
            return access;
        }
        return null;
    }

    /**
     * Wraps the list, the current user's id and the intro URL in one QrkeyCache. With no cached
     * user or user id, nothing is written, and the previous entry remains.
     */
    public static void cacheQrkey(Context context, ArrayList<QrKey> key, String introUrl) {
        if(key == null)
            return;

        UserInfo user = UserCacheSupport.get(context);
        if(user == null || user.getId() == null)
            return;

        QrkeyCache cache = new QrkeyCache();
        cache.setDataList(key);
        cache.setUserId(user.getId());
        cache.setIntroUrl(introUrl);

        String json = GsonHelper.toJson(cache);
        if(json != null) {
            LocalPreferences.saveString(context, PREF_KEY_QRKEY, json);
        }
    }

    /**
     * The current user is checked before reading, so with nobody logged in the result is null even
     * if data is stored. For example, a cache saved by user 42 reads back as null after a switch
     * to user 7.
     */
    public static QrkeyCache loadCacheQrkey(Context context) {
        QrkeyCache qrkey = null;

        UserInfo user = UserCacheSupport.get(context);
        if(user == null || user.getId() == null)
            return null;

        String json = LocalPreferences.getString(context, PREF_KEY_QRKEY, null);
        if (json != null) {
            qrkey = GsonHelper.fromJson(json, QrkeyCache.class);
            if(qrkey == null)
                return null;
            if(qrkey.getUserId() == 0L)
                return null;
            if(qrkey.getUserId() == user.getId().longValue()){
                return qrkey;
            }
        }
        return null;
    }

    /**
     * Same as cacheQrkey, but stored under PREF_KEY_PARKBUS_KEY.
     */
    public static void cacheParkbusQrkey(Context context, ArrayList<QrKey> key, String introUrl) {
        if(key == null)
            return;

        UserInfo user = UserCacheSupport.get(context);
        if(user == null || user.getId() == null)
            return;

        QrkeyCache cache = new QrkeyCache();
        cache.setDataList(key);
        cache.setUserId(user.getId());
        cache.setIntroUrl(introUrl);

        String json = GsonHelper.toJson(cache);
        if(json != null) {
            LocalPreferences.saveString(context, PREF_KEY_PARKBUS_KEY, json);
        }
    }

    /**
     * Same lookup and ownership rule as loadCacheQrkey, reading the parkbus key instead.
     */
    public static QrkeyCache loadParkbusQrkey(Context context) {
        QrkeyCache qrkey = null;

        UserInfo user = UserCacheSupport.get(context);
        if(user == null || user.getId() == null)
            return null;

        String json = LocalPreferences.getString(context, PREF_KEY_PARKBUS_KEY, null);
        if (json != null) {
            qrkey = GsonHelper.fromJson(json, QrkeyCache.class);
            if(qrkey == null)
                return null;
            if(qrkey.getUserId() == 0L)
                return null;
            if(qrkey.getUserId() == user.getId().longValue()){
                return qrkey;
            }
        }
        return null;
    }


    public static final String PREF_RSA_KEY = "pref_rsa_key";
    /**
     * The RSA key carries no owner id, so one stored value is shared by every user of the app on
     * the device.
     */
    public static void cacheRsaKey(Context context, RsaKey rsaKey) {
        if(rsaKey == null)
            return;

        String json = GsonHelper.toJson(rsaKey);
        LocalPreferences.saveString(context, PREF_RSA_KEY, json);
    }

    public static RsaKey loadRsaKey(Context context) {
        RsaKey key = null;

        String json = LocalPreferences.getString(context, PREF_RSA_KEY, null);
        if (json != null) {
            key = GsonHelper.fromJson(json, RsaKey.class);
            if(key == null)
                return null;
            return key;
        }
        return null;
    }
    /**
     * A null config is ignored. The Wi-Fi config is not tied to a user.
     */
    public static void cacheWifiConfig(Context context, WifiConfig config) {
        if (config == null) {
            return;
        }
        LocalPreferences.saveString(context, PREF_WIFI_CONFIG, GsonHelper.toJson(config));
    }
    /**
     * Returns whatever GsonHelper parses from the stored string, with no further checks; the
     * result is null when nothing is stored.
     */
    public static WifiConfig loadWifiConfig(Context context) {
        String json = LocalPreferences.getString(context, PREF_WIFI_CONFIG, null);
        if (json != null) {
            return GsonHelper.fromJson(json, WifiConfig.class);
        }
        return null;
    }
}
