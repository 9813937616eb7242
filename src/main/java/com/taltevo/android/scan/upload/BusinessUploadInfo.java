package com.taltevo.android.scan.upload;

/**
 * The upload session a PC form's QR code describes: its title, what it takes and its limits.
 */
public class BusinessUploadInfo {
    private String title;
    private String infos;
    private String fileExtension;
    private Integer limitCount;
    private Long limitPerSize;
    private Byte readOnly;

    public String getTitle() {
        return title;
    }

    public String getInfos() {
        return infos;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public Long getLimitPerSize() {
        return limitPerSize;
    }

    public Byte getReadOnly() {
        return readOnly;
    }
}
