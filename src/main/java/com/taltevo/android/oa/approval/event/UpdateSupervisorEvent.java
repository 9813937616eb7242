package com.taltevo.android.oa.approval.event;

/**
 * The supervisor of an approval changed; carries no data.
 */
public class UpdateSupervisorEvent {
}
