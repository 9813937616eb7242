/*
 * Request describing an upload: title, info text, file extension, count and size limits, a
 * read-only flag, and the upload id, user token and content server to use. The class has setters
 * only, so each field stays null until its setter runs.
 */
package com.taltevo.rest.contentserver;

public class UploadFileInfoCommand {
    private String title;
    private String infos;
    private String fileExtension;
    /**
     * limitCount and limitPerSize are boxed, so null leaves a limit unset in the request and
     * differs from an explicit 0.
     */
    private Integer limitCount;
    private Long limitPerSize;
    /**
     * readOnly is a Byte code, not a boolean.
     */
    private Byte readOnly;
    private String uploadId;
    private String userToken;
    private String contentServer;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public void setLimitPerSize(Long limitPerSize) {
        this.limitPerSize = limitPerSize;
    }

    public void setReadOnly(Byte readOnly) {
        this.readOnly = readOnly;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }
}
