/*
 * Feeds hand-written statistics answers, parsed with GsonHelper, to the shared DataRepository and
 * checks each derived LiveData value, which is ready at once without waiting. Door-open records
 * are summed per event type, per auth type and per time slice. Face records are split by enter
 * status first and then counted the same way. An empty list and an error answer both give zero
 * counts and empty slices, and slices renders a slice list as text for compact comparisons.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics;

import android.util.SparseArray;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.rest.aclink.GetDoorOpenStatisticsRestResponse;
import com.taltevo.rest.aclink.GetFaceRecStatisticsRestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    /**
     * INSTANCE is shared by every test, but each value checked here is derived from the response
     * passed in.
     */
    private final DataRepository repository = DataRepository.INSTANCE;

    @Test
    public void doorOpenCountsAreSummedPerMethodAndAuthTypeAndTimeSlice() {
        RestResponseBase response = GsonHelper.fromJson("{\"response\":{\"dtos\":["
                + "{\"createTime\":\"14:00\",\"number\":4,\"authType\":0,\"eventType\":0},"
                + "{\"createTime\":\"9:00\",\"number\":2,\"authType\":0,\"eventType\":4},"
                + "{\"createTime\":\"14:00\",\"number\":1,\"authType\":0,\"eventType\":2},"
                + "{\"createTime\":\"14:00\",\"number\":3,\"authType\":1,\"eventType\":1},"
                + "{\"createTime\":\"10:00\",\"number\":5,\"eventType\":0}]}}", GetDoorOpenStatisticsRestResponse.class);

        // The total sums every number, including the record without authType: 4 + 2 + 1 + 3 + 5 =
        // 15.
        assertEquals(Long.valueOf(15), repository.getTotal(response).getValue());
        // The four slots hold eventType 0 (4 + 5 = 9), eventType 2 (1), eventType 1 (3) and
        // eventType 4 (2), in that order. The slot index is therefore not the raw eventType value.
        assertArrayEquals(new Long[]{9L, 1L, 3L, 2L}, repository.getOpenDoorMethodCount(response).getValue());
        // The record without authType falls into neither slot: authType 0 gives 4 + 2 + 1 = 7, and
        // authType 1 gives 3.
        assertArrayEquals(new Long[]{7L, 3L}, repository.getAuthTotal(response).getValue());
        SparseArray<List<DoorStatisticByTimeDTO>> byTime = repository.getOpenDoorDataByTime(response).getValue();
        // Slices are keyed by authType, and records of the same time are merged: the two 14:00
        // records give 4 + 1 = 5. 9:00 is listed before 14:00 although 14:00 came first in the
        // input. The 10:00 record, which has no authType, appears in no slice.
        assertEquals("9:00 2, 14:00 5", slices(byTime.get(0)));
        assertEquals("14:00 3", slices(byTime.get(1)));
    }

    @Test
    public void faceRecordsAreSplitIntoEnterAndLeaveWithNoAuthorisationCountedAsUnauthorised() {
        RestResponseBase response = GsonHelper.fromJson("{\"response\":{\"dtos\":["
                + "{\"createTime\":\"3\",\"number\":5,\"authType\":0,\"enterStatus\":0},"
                + "{\"createTime\":\"6\",\"number\":1,\"enterStatus\":0},"
                + "{\"createTime\":\"4\",\"number\":3,\"authType\":1,\"enterStatus\":1}]}}", GetFaceRecStatisticsRestResponse.class);

        // The slots are authType 0, authType 1 and no authorisation. The enter side gets 5 in slot
        // 0 and the record without authType, 1, in slot 2; the leave side gets only its authType 1
        // record, 3.
        assertArrayEquals(new Long[]{5L, 0L, 1L}, repository.getEnterAuthTypeCount(response).getValue());
        assertArrayEquals(new Long[]{0L, 3L, 0L}, repository.getLeaveAuthTypeCount(response).getValue());
        assertEquals(Long.valueOf(6), repository.getEnterTotal(response).getValue());
        assertEquals(Long.valueOf(3), repository.getLeaveTotal(response).getValue());
        // Time slices use the same keys, so the unauthorised enter record sits under key 2 and the
        // authType 1 leave record under key 1.
        assertEquals("6 1", slices(repository.getEnterDataByTime(response).getValue().get(2)));
        assertEquals("4 3", slices(repository.getLeaveDataByTime(response).getValue().get(1)));
    }

    @Test
    public void anEmptyOrFailedAnswerCountsNothing() {
        RestResponseBase empty = GsonHelper.fromJson("{\"response\":{\"dtos\":[]}}", GetFaceRecStatisticsRestResponse.class);
        // A bare response with errorCode 500 and no dtos must count the same as an empty list.
        RestResponseBase failed = new RestResponseBase();
        failed.setErrorCode(500);

        for (RestResponseBase response : new RestResponseBase[]{empty, failed}) {
            assertArrayEquals(new Long[]{0L, 0L, 0L}, repository.getEnterAuthTypeCount(response).getValue());
            assertEquals(0, repository.getLeaveDataByTime(response).getValue().size());
            // Even when nothing was parsed, door-open methods come back as four zero slots and
            // face counts as three.
            assertArrayEquals(new Long[]{0L, 0L, 0L, 0L}, repository.getOpenDoorMethodCount(response).getValue());
            assertEquals(0, repository.getOpenDoorDataByTime(response).getValue().size());
        }
    }

    /**
     * Joins the slices as "time number" pairs separated by commas, e.g. "9:00 2, 14:00 5".
     */
    private static String slices(List<DoorStatisticByTimeDTO> slices) {
        StringBuilder sb = new StringBuilder();
        for (DoorStatisticByTimeDTO slice : slices) {
            sb.append(sb.length() == 0 ? "" : ", ").append(slice.getCreateTime()).append(' ').append(slice.getNumber());
        }
        return sb.toString();
    }
}
