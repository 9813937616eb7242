package com.taltevo.android.scan.upload;

/**
 * The user says the files of this upload session are all uploaded from the PC.
 */
public class SyncFileCompleteEvent {
    public final String uploadId;

    public SyncFileCompleteEvent(String uploadId) {
        this.uploadId = uploadId;
    }
}
