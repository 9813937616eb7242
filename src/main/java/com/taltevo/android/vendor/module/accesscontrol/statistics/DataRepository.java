/*
 * Wraps each statistics, record, privilege and community request in a MutableLiveData through
 * call, which turns both the success and error callbacks into one RestResponseBase value. The
 * chart helpers then work on such a response. dtos pulls the slice list from either statistics
 * answer type, faceRec narrows it to one enter status, and total, authCounts and byTime sum the
 * number fields. Each getter wraps its result in an already-set LiveData, so callers observe it
 * like a request. listCommunities is the only call that keeps state: its answer refills the list
 * getAllCommunities copies.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.accesscontrol.adminside.model.ChooseModel;
import com.taltevo.android.vendor.module.accesscontrol.statistics.model.StatisticsAuthType;
import com.taltevo.android.vendor.module.accesscontrol.statistics.model.StatisticsEventType;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.aclink.AclinkEnterStatus;
import com.taltevo.rest.aclink.AclinkQueryLogRequest;
import com.taltevo.rest.aclink.AppDoorOpenStaticCommand;
import com.taltevo.rest.aclink.AppDoorOpenStaticRequest;
import com.taltevo.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.rest.aclink.CheckAclinkPrivilegeRequest;
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.rest.aclink.DoorStatisticResponse;
import com.taltevo.rest.aclink.FaceRecStaticCommand;
import com.taltevo.rest.aclink.GetDoorOpenStatisticsRestResponse;
import com.taltevo.rest.aclink.GetFaceRecRecordCommand;
import com.taltevo.rest.aclink.GetFaceRecRecordRequest;
import com.taltevo.rest.aclink.GetFaceRecStatisticsRequest;
import com.taltevo.rest.aclink.GetFaceRecStatisticsRestResponse;
import com.taltevo.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.rest.aclink.ListDoorAccessGroupRequest;
import com.taltevo.rest.aclink.ListDoorAuthCommand;
import com.taltevo.rest.community.CommunityFetchType;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleRequest;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The statistics' calls and what the charts make of their answers. Each call's LiveData gets the
 * answer, or on failure a RestResponseBase with the error's code and text (the statistics then
 * read as empty). The statistics answers are counts per time slice and type; the totals are their
 * sums.
 */
public final class DataRepository {
    /**
     * The single instance; the private constructor allows no other, so every caller shares the
     * communities list.
     */
    public static final DataRepository INSTANCE = new DataRepository();

    /** The communities of the last listCommunities answer. */
    private final List<ChooseModel> communities = new ArrayList<>();

    private DataRepository() {
    }

    /**
     * The callback is set before the request is queued. Success and error both set the same
     * LiveData, and a failure arrives as a plain RestResponseBase carrying errCode and errDesc.
     * dtos reads such a failure as empty. State changes are ignored, so no loading value is ever
     * posted.
     */
    private MutableLiveData<RestResponseBase> call(Context context, RestRequestBase request) {
        final MutableLiveData<RestResponseBase> result = new MutableLiveData<>();
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                result.setValue(response);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                RestResponseBase error = new RestResponseBase();
                error.setErrorCode(errCode);
                error.setErrorDescription(errDesc);
                result.setValue(error);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        // Queues what request.call() returns. The LiveData is returned at once and filled when an
        // answer or error arrives.
        RestRequestManager.addRequest(request.call(), context);
        return result;
    }

    public MutableLiveData<RestResponseBase> appDoorOpenStatic(Context context, AppDoorOpenStaticCommand cmd) {
        return call(context, new AppDoorOpenStaticRequest(context, cmd));
    }

    public MutableLiveData<RestResponseBase> getFaceRecStatistics(Context context, FaceRecStaticCommand cmd) {
        return call(context, new GetFaceRecStatisticsRequest(context, cmd));
    }

    /**
     * The community goes in as the owner id, with ownerType giving the kind of owner.
     */
    public MutableLiveData<RestResponseBase> listDoorAccessGroup(Context context, long communityId, byte ownerType) {
        ListDoorAccessGroupCommand cmd = new ListDoorAccessGroupCommand();
        cmd.setOwnerId(communityId);
        cmd.setOwnerType(ownerType);
        return call(context, new ListDoorAccessGroupRequest(context, cmd));
    }

    /**
     * The answer comes back as-is through call, with no parsing here.
     */
    public MutableLiveData<RestResponseBase> checkAclinkPrivilege(Context context, long userId) {
        CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();
        cmd.setUserId(userId);
        return call(context, new CheckAclinkPrivilegeRequest(context, cmd));
    }

    /**
     * The callers pass the door as userId, the enter status as timeAxisType and the search keyword
     * as accessGroupIds; the command takes them for what they are.
     */
    public MutableLiveData<RestResponseBase> getFaceRecRecord(Context context, long communityId, byte ownerType, Long userId, Byte authType, long startTime, long endTime, byte timeAxisType, String accessGroupIds, Long anchor) {
        GetFaceRecRecordCommand cmd = new GetFaceRecRecordCommand();
        cmd.setOwnerId(communityId);
        cmd.setOwnerType(ownerType);
        cmd.setDoorId(userId);
        cmd.setAuthType(authType);
        cmd.setStartTime(startTime);
        cmd.setEndTime(endTime);
        cmd.setEnterStatus(timeAxisType);
        cmd.setKeyword(accessGroupIds);
        // The anchor is passed as the page anchor, so repeated calls page through the records.
        cmd.setPageAnchor(anchor);
        return call(context, new GetFaceRecRecordRequest(context, cmd));
    }

    /**
     * The callers pass the open method as userId and the search keyword as accessGroupIds; the
     * command takes them for what they are.
     */
    public MutableLiveData<RestResponseBase> getDoorOpenRecord(Context context, long communityId, byte ownerType, Long doorId, Long userId, Byte authType, long startTime, long endTime, String accessGroupIds, Long anchor) {
        ListDoorAuthCommand cmd = new ListDoorAuthCommand();
        cmd.setOwnerId(communityId);
        cmd.setOwnerType(ownerType);
        cmd.setDoorId(doorId);
        cmd.setEventType(userId);
        cmd.setAuthType(authType);
        cmd.setStartTime(startTime);
        cmd.setEndTime(endTime);
        cmd.setKeyword(accessGroupIds);
        // The same paging by anchor as getFaceRecRecord, through the query-log request.
        cmd.setPageAnchor(anchor);
        return call(context, new AclinkQueryLogRequest(context, cmd));
    }

    /**
     * The signed-in user's communities; the answer also fills getAllCommunities.
     */
    public MutableLiveData<RestResponseBase> listCommunities(Context context) {
        // Asks for the signed-in user's projects, fetching communities only.
        ListUserRelatedProjectByModuleCommand cmd = new ListUserRelatedProjectByModuleCommand();
        cmd.setUserId(LocalPreferences.getUid(context));
        cmd.setCommunityFetchType(CommunityFetchType.ONLY_COMMUNITY.getCode());
        ListUserRelatedProjectByModuleRequest request = new ListUserRelatedProjectByModuleRequest(context, cmd);
        // Makes the answer parse as ListUserRelatedProjectByModuleRestResponse, the type the
        // observer below checks with instanceof.
        request.setResponseClazz(ListUserRelatedProjectByModuleRestResponse.class);
        MutableLiveData<RestResponseBase> result = call(context, request);
        // observeForever has no lifecycle, so the list is refilled even when no screen observes
        // the result. An error answer or a null list leaves the previous communities as they were.
        result.observeForever(response -> {
            if (response instanceof ListUserRelatedProjectByModuleRestResponse
                    && ((ListUserRelatedProjectByModuleRestResponse) response).getResponse() != null) {
                // Cleared only once a non-null list has arrived. A failure keeps the old entries,
                // but an empty list clears them.
                communities.clear();
                for (ProjectDTO project : ((ListUserRelatedProjectByModuleRestResponse) response).getResponse()) {
                    ChooseModel model = new ChooseModel();
                    model.setId(project.getProjectId());
                    model.setName(project.getProjectName());
                    communities.add(model);
                }
            }
        });
        return result;
    }

    public List<ChooseModel> getAllCommunities(Context context) {
        // Returns a copy, so callers can change it without touching the shared list. It is empty
        // until a listCommunities answer has arrived.
        return new ArrayList<>(communities);
    }

    /**
     * Both statistics answer types carry a DoorStatisticResponse. An error response, a null body
     * or a null list all give an immutable empty list, so the helpers below loop without null
     * checks.
     */
    private static List<DoorStatisticByTimeDTO> dtos(RestResponseBase response) {
        DoorStatisticResponse statistics = null;
        if (response instanceof GetDoorOpenStatisticsRestResponse) {
            statistics = ((GetDoorOpenStatisticsRestResponse) response).getResponse();
        } else if (response instanceof GetFaceRecStatisticsRestResponse) {
            statistics = ((GetFaceRecStatisticsRestResponse) response).getResponse();
        }
        return statistics == null || statistics.getDtos() == null
                ? Collections.<DoorStatisticByTimeDTO>emptyList() : statistics.getDtos();
    }

    private static long number(DoorStatisticByTimeDTO dto) {
        // A missing count counts as 0, so sums skip it instead of throwing on unboxing.
        return dto.getNumber() == null ? 0L : dto.getNumber();
    }

    /** COMMON, TEMP or (no authorisation) UNAUTH. */
    private static byte authType(DoorStatisticByTimeDTO dto) {
        return dto.getAuthType() == null ? StatisticsAuthType.UNAUTH.getCode() : dto.getAuthType();
    }

    /** The face records of one enter status. */
    private static List<DoorStatisticByTimeDTO> faceRec(RestResponseBase response, AclinkEnterStatus status) {
        List<DoorStatisticByTimeDTO> result = new ArrayList<>();
        for (DoorStatisticByTimeDTO dto : dtos(response)) {
            // The null check comes first, so a slice without an enter status is dropped instead of
            // throwing on unboxing.
            if (dto.getEnterStatus() != null && dto.getEnterStatus() == status.getCode()) {
                result.add(dto);
            }
        }
        return result;
    }

    /**
     * Sums every slice whatever its type. For example, counts 3, null and 5 give 8, and an empty
     * list gives 0.
     */
    private static Long total(List<DoorStatisticByTimeDTO> dtos) {
        long total = 0L;
        for (DoorStatisticByTimeDTO dto : dtos) {
            total += number(dto);
        }
        return total;
    }

    /** The sums per authorisation type, for the given types in their order. */
    private static Long[] authCounts(List<DoorStatisticByTimeDTO> dtos, StatisticsAuthType... types) {
        // counts[i] lines up with types[i], and a type with no slices gets 0, never null. For
        // example, with COMMON and TEMP and slices (COMMON,2), (TEMP,4), (COMMON,1), (null,7), the
        // result is [3, 4]. The null-type slice counts only when UNAUTH is asked for.
        Long[] counts = new Long[types.length];
        for (int i = 0; i < types.length; i++) {
            long sum = 0L;
            for (DoorStatisticByTimeDTO dto : dtos) {
                if (authType(dto) == types[i].getCode()) {
                    sum += number(dto);
                }
            }
            counts[i] = sum;
        }
        return counts;
    }

    /**
     * Key i: the counts of the i-th type per time slice (one entry a slice, summed, in time order);
     * empty when there is no count at all.
     */
    private static SparseArray<List<DoorStatisticByTimeDTO>> byTime(List<DoorStatisticByTimeDTO> dtos, StatisticsAuthType... types) {
        // An empty input gives an array with no keys. A non-empty input gets a key for every type,
        // with an empty list for a type that has no slices.
        SparseArray<List<DoorStatisticByTimeDTO>> result = new SparseArray<>();
        if (dtos.isEmpty()) {
            return result;
        }
        for (int i = 0; i < types.length; i++) {
            // Slices sharing a createTime string are merged into one sum per time; the sort below
            // fixes the final order.
            Map<String, Long> sums = new LinkedHashMap<>();
            for (DoorStatisticByTimeDTO dto : dtos) {
                if (authType(dto) == types[i].getCode()) {
                    Long sum = sums.get(dto.getCreateTime());
                    sums.put(dto.getCreateTime(), (sum == null ? 0L : sum) + number(dto));
                }
            }
            List<DoorStatisticByTimeDTO> slices = new ArrayList<>();
            for (Map.Entry<String, Long> e : sums.entrySet()) {
                DoorStatisticByTimeDTO slice = new DoorStatisticByTimeDTO();
                slice.setCreateTime(e.getKey());
                slice.setNumber(e.getValue());
                slices.add(slice);
            }
            // Sorted by number, not as strings, so "9:00" comes before "14:00". For example, times
            // "14:00", "9:00", "14:00" with counts 1, 2, 3 give 9:00→2, then 14:00→4.
            Collections.sort(slices, (a, b) -> Float.compare(time(a), time(b)));
            // Keyed by the type's position in types, not by its code.
            result.put(i, slices);
        }
        return result;
    }

    /** "14:00" is 14, "5" (a day) is 5. */
    private static float time(DoorStatisticByTimeDTO dto) {
        // createTime must be a whole hour written as H:00, or a plain number. Anything else, or
        // null, makes this throw.
        return Float.parseFloat(dto.getCreateTime().replace(":00", ""));
    }

    /**
     * setValue makes the value available to an observer as soon as it subscribes.
     * LiveData.setValue must run on the main thread, so these getters must too.
     */
    private static <T> MutableLiveData<T> of(T value) {
        MutableLiveData<T> data = new MutableLiveData<>();
        data.setValue(value);
        return data;
    }

    public MutableLiveData<Long> getTotal(RestResponseBase response) {
        // Counts every slice regardless of auth type; an error answer gives 0.
        return of(total(dtos(response)));
    }

    /** Bluetooth, remote, QR code, face. */
    public MutableLiveData<Long[]> getOpenDoorMethodCount(RestResponseBase response) {
        // This order fixes the order of the returned array. Slices with a null or any other event
        // type are counted in none of the four.
        StatisticsEventType[] methods = {StatisticsEventType.BLE, StatisticsEventType.REMOTE, StatisticsEventType.QR, StatisticsEventType.FACE};
        Long[] counts = new Long[methods.length];
        for (int i = 0; i < methods.length; i++) {
            long sum = 0L;
            for (DoorStatisticByTimeDTO dto : dtos(response)) {
                if (dto.getEventType() != null && dto.getEventType() == methods[i].getCode()) {
                    sum += number(dto);
                }
            }
            counts[i] = sum;
        }
        return of(counts);
    }

    /** 0 regular, 1 temporary authorisations. */
    public MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getOpenDoorDataByTime(RestResponseBase response) {
        // Unauthorised slices are left out of both series.
        return of(byTime(dtos(response), StatisticsAuthType.COMMON, StatisticsAuthType.TEMP));
    }

    /** Regular, temporary. */
    public MutableLiveData<Long[]> getAuthTotal(RestResponseBase response) {
        // Unauthorised slices are not counted, so the two can add up to less than getTotal.
        return of(authCounts(dtos(response), StatisticsAuthType.COMMON, StatisticsAuthType.TEMP));
    }

    /** Regular, temporary, unauthorised. */
    public MutableLiveData<Long[]> getEnterAuthTypeCount(RestResponseBase response) {
        // Only IN slices count. values() orders the array by the enum's declaration order.
        return of(authCounts(faceRec(response, AclinkEnterStatus.IN), StatisticsAuthType.values()));
    }

    public MutableLiveData<Long[]> getLeaveAuthTypeCount(RestResponseBase response) {
        // The same sums over OUT slices, in the same order as getEnterAuthTypeCount.
        return of(authCounts(faceRec(response, AclinkEnterStatus.OUT), StatisticsAuthType.values()));
    }

    /** 0 regular, 1 temporary, 2 unauthorised. */
    public MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getEnterDataByTime(RestResponseBase response) {
        // The keys follow values() order, over IN slices only.
        return of(byTime(faceRec(response, AclinkEnterStatus.IN), StatisticsAuthType.values()));
    }

    public MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getLeaveDataByTime(RestResponseBase response) {
        // The same series over OUT slices, keyed as in getEnterDataByTime.
        return of(byTime(faceRec(response, AclinkEnterStatus.OUT), StatisticsAuthType.values()));
    }

    public MutableLiveData<Long> getEnterTotal(RestResponseBase response) {
        // The sum of every IN slice, whatever its auth type.
        return of(total(faceRec(response, AclinkEnterStatus.IN)));
    }

    public MutableLiveData<Long> getLeaveTotal(RestResponseBase response) {
        // The sum of every OUT slice, whatever its auth type.
        return of(total(faceRec(response, AclinkEnterStatus.OUT)));
    }
}
