/*
 * Maps a workflow module id to the view class that renders a case's details and to the listener
 * class that handles its workflow buttons. fromCode scans the constants in declaration order and
 * falls back to DEFAULT for an unknown id. newInstanceView and newIntanceListener then build
 * instances by reflection from the chosen constant. Either class may be null for a constant, and
 * in that case the matching factory returns null. Views need a public (Context, Bundle)
 * constructor and listeners a public no-argument one.
 */
package com.taltevo.android.vendor.modual.workflow.independent;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnApplyProgressDetailsTopWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnOAApprovalWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnPropertyRepairWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnRelocationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnReservationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnServiceallianceWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.ApplyProgressDetailsTopView;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.ContractView;
import com.taltevo.android.vendor.modual.workflow.independent.view.DefaultCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.ExpressView;
import com.taltevo.android.vendor.modual.workflow.independent.view.OACaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.PropertyRepairInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.RelocationInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.TalentApartmentView;
import com.taltevo.rest.flow.FlowConstants;
import com.taltevo.rest.parking.ParkingFlowConstant;
import com.taltevo.rest.techpark.expansion.ExpansionConst;

import java.lang.reflect.Constructor;

public enum CaseInfoViewMapping {

    /**
     * With code 0, DEFAULT is both the match for module id 0 and the fallback for any id no
     * constant claims.
     */
    DEFAULT(0L, DefaultCaseInfoView.class, null),
    PROPERTYREPAIR(FlowConstants.PM_TASK_MODULE, PropertyRepairInfoView.class, OnPropertyRepairWorkflowButtonListener.class),
    PARKING(ParkingFlowConstant.PARKING_RECHARGE_MODULE, ApplyProgressDetailsTopView.class, OnApplyProgressDetailsTopWorkflowButtonListener.class),
    /**
     * No view class here, so newInstanceView returns null for this module and only a button
     * listener is built; SERVICE_ALLIANCE works the same way.
     */
    RESOURCE_RESERVATION(FlowConstants.RENTALV2_MODULE, null, OnReservationWorkflowButtonListener.class),
    /**
     * Reuses the generic view and has no button listener.
     */
    ENTERPRISE_SETTLED(ExpansionConst.MODULE_ID, DefaultCaseInfoView.class, null),
    RELOCATION(FlowConstants.RELOCATION_MODULE, RelocationInfoView.class, OnRelocationWorkflowButtonListener.class),
    SERVICE_ALLIANCE(40500L, null, OnServiceallianceWorkflowButtonListener.class),
    EXPRESS(40700L, ExpressView.class, null),
    OA_APPROVAL(52000L, OACaseInfoView.class, OnOAApprovalWorkflowButtonListener.class),
    CONTRACT(FlowConstants.CONTRACT_MODULE, ContractView.class, null),
    TALENT_APARTMENT(281700L, TalentApartmentView.class, null),
    ;

    /**
     * Public and mutable; the getters below return these same fields.
     */
    public Long code;
    public Class<? extends BaseCaseInfoView> clazz;
    public Class<? extends BaseOnWorkflowButtonListener> listener;

    CaseInfoViewMapping(Long code, Class<? extends BaseCaseInfoView> view, Class<? extends BaseOnWorkflowButtonListener> listener) {
        this.code = code;
        this.clazz = view;
        this.listener = listener;
    }

    /**
     * Null input yields null rather than DEFAULT, so callers must handle both. Comparing longValue
     * avoids Long identity checks. For example, fromCode(52000L) gives OA_APPROVAL and
     * fromCode(99L) gives DEFAULT. If two constants share a code, the earlier one wins.
     */
    public static CaseInfoViewMapping fromCode(Long code) {
        if (code == null) return null;
        for (CaseInfoViewMapping em : CaseInfoViewMapping.values()) {
            if (em.getCode().longValue() == code.longValue()) return em;
        }
        return DEFAULT;
    }

    public static int getSize() {
        // Counts the declared constants, eleven here.
        return values().length;
    }

    public static BaseCaseInfoView newInstanceView(CaseInfoViewMapping cm, Context context, Bundle args) {
        BaseCaseInfoView infoView = null;
        // A null mapping or a mapping without a view class returns null without trying reflection.
        if (cm != null && cm.getCaseInfoViewClazz() != null) {
            Class<? extends BaseCaseInfoView> clazz = cm.getCaseInfoViewClazz();
            try {
                // getConstructor only finds public constructors with exactly these parameter
                // types. Any failure, including an exception thrown inside the constructor, is
                // printed and leaves the result null.
                Constructor<? extends BaseCaseInfoView> constructor = clazz.getConstructor(Context.class, Bundle.class);
                infoView = constructor.newInstance(context, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return infoView;
    }

    public static BaseOnWorkflowButtonListener newIntanceListener(CaseInfoViewMapping cm){
        BaseOnWorkflowButtonListener infoView = null;
        if (cm != null && cm.getListenerClazz() != null) {
            Class<? extends BaseOnWorkflowButtonListener> clazz = cm.getListenerClazz();
            try {
                // Needs a public no-argument constructor; as with views, any reflection failure is
                // printed and yields null.
                Constructor<? extends BaseOnWorkflowButtonListener> constructor = clazz.getConstructor();
                infoView = constructor.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return infoView;
    }

    public Class<? extends BaseCaseInfoView> getCaseInfoViewClazz() {
        return clazz;
    }

    public Long getCode() {
        return code;
    }

    public Class<? extends BaseOnWorkflowButtonListener> getListenerClazz() {
        return listener;
    }
}
