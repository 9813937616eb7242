/*
 * A forum post as returned to a client: ids of post, forum and entry, tag, text, an optional
 * embedded app object, attachments, creation time and a favourite flag. Every field is read-only
 * except favoriteFlag, which has only a setter, so it can be filled after the rest of the post is
 * built but nothing here reads it back.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A forum post. embeddedJson is the JSON of the app object named by embeddedAppId;
 * favoriteFlag holds a FavoriteFlagType code.
 */
public class PostDTO {
    private Long id;
    private Long forumId;
    private Long forumEntryId;
    private String tag;
    private String content;
    private Long embeddedAppId;
    private String embeddedJson;
    private List<AttachmentDTO> attachments;
    /**
     * createTime is a boxed Long and stays null when unset.
     */
    private Long createTime;
    private Byte favoriteFlag;

    public Long getId() {
        return id;
    }

    public Long getForumId() {
        return forumId;
    }

    public Long getForumEntryId() {
        return forumEntryId;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public Long getEmbeddedAppId() {
        return embeddedAppId;
    }

    public String getEmbeddedJson() {
        return embeddedJson;
    }

    /**
     * getAttachments returns the stored list itself, not a copy, so edits by a caller change this
     * post.
     */
    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setFavoriteFlag(Byte favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
