/*
 * Keeps the workbench's selected organization as a JSON-serialised AddressModel in the
 * "shared_workbench" preferences, with a boolean to-do panel flag in the same file. Readers such
 * as getCompanyName and getOrgId check this cache first and fall back to AddressHelper's current
 * address when it is empty. setCurrent overwrites the cache and, when the selection moves between
 * two ids, calls every registered OnOrganizationChangedListener.
 */
package com.taltevo.android.modual.workbench;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserType;

import java.util.WeakHashMap;

public class WorkbenchHelper {
    public static final String SANDBOX = "shared_workbench";
    public static final String KEY = "current_company";
    /**
     * 待办面板状态
     */
    public static final String KEY_TODO_PANEL_STATUS = "todo_panel_status";
    /**
     * Used as a weak set: the values are always null, and a listener that is never removed drops
     * out once nothing else references it.
     */
    public static WeakHashMap<OnOrganizationChangedListener, Void> mOnOrganizationChangedListener = new WeakHashMap<>();

    public static void addOrganizationListener(OnOrganizationChangedListener listener){
        if (mOnOrganizationChangedListener != null){
            mOnOrganizationChangedListener.put(listener, null);
        }
    }

    public static String getCompanyName() {
        AddressModel model = getCurrent();
        if (model != null) {
            return model.getName();
        }

        // 读取公共的缓存
        model = AddressHelper.getCurrent();
        // The shared address counts only when its type is ORGANIZATION; otherwise the name is the
        // empty string.
        if(model != null && AddressUserType.ORGANIZATION == AddressUserType.fromCode(model.getType())) {
            return model.getName();
        }

        return "";
    }

    public static AddressModel getCurrent() {
        Context context = ModuleApplication.getContext();

        String company = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .getString(KEY, "");

        // A missing or empty entry means no selection and yields null, which each reader here
        // turns into its own fallback.
        return Utils.isEmpty(company) ? null : GsonHelper.fromJson(company, AddressModel.class);
    }

    public static int getMemberStatus() {
        AddressModel model = getCurrent();
        // With no cached selection, the status falls back to the INACTIVE code.
        return model == null ? (int) GroupMemberStatus.INACTIVE.getCode() : model.getStatus();
    }

    public static Long getOrgId() {
        AddressModel model = getCurrent();

        if (model != null) {
            // A cached selection that is not an organization returns 0 at once, without consulting
            // AddressHelper. The result is also 0 when neither source holds an organization.
            if (AddressUserType.ORGANIZATION == AddressUserType.fromCode(model.getType())) {
                return model.getId();
            } else {
                return 0L;
            }
        }

        model = AddressHelper.getCurrent();

        if(model != null && AddressUserType.ORGANIZATION == AddressUserType.fromCode(model.getType())) {
            return model.getId();
        }

        return 0L;
    }

    public static void notifyOrganizationChanged(){
        // Listeners run synchronously on the caller's thread while the class lock is held.
        if (mOnOrganizationChangedListener != null && !mOnOrganizationChangedListener.isEmpty()){
            synchronized (WorkbenchHelper.class) {
                for (WorkbenchHelper.OnOrganizationChangedListener listener : mOnOrganizationChangedListener.keySet()) {
                    listener.onOrganizationChanged();
                }
            }
        }
    }

    public static void removeOrganizationListener(OnOrganizationChangedListener listener){
        if (mOnOrganizationChangedListener != null) {
            mOnOrganizationChangedListener.remove(listener);
        }
    }

    public static boolean getTodoPanelStatus() {
        Context context = ModuleApplication.getContext();

        return context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .getBoolean(KEY_TODO_PANEL_STATUS, false);
    }

    public static void removeTodoPanelStatus() {
        Context context = ModuleApplication.getContext();
        context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .edit().remove(KEY_TODO_PANEL_STATUS).apply();
    }

    public static void saveTodoPanelStatus(boolean value) {
        Context context = ModuleApplication.getContext();

        context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_TODO_PANEL_STATUS, value).apply();
    }

    public static void setCurrent(AddressModel model) {
        AddressModel oldModel = getCurrent();

        Context context = ModuleApplication.getContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit();

        if(model == null) {
            // Clearing stores an empty string, which getCurrent reads back as null.
            editor.putString(KEY, "");
        } else {
            editor.putString(KEY, GsonHelper.toJson(model));
        }

        // apply updates the in-memory preferences before returning, so listeners notified below
        // already see the new selection through getCurrent.
        editor.apply();

        // Notifies only on a switch between two non-null selections with different ids. A first
        // selection or a clear does not notify.
        if (oldModel != null && model != null && oldModel.getId() != model.getId()) {
            notifyOrganizationChanged();
        }
    }

    public interface OnOrganizationChangedListener {
        void onOrganizationChanged();
    }
}
