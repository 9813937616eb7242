/*
 * Maps a post to one of five body-view kinds, using whether it has text and how many attachments
 * it has. Adapters use getType as their view type, with TYPE_COUNT as the number of types, and the
 * detail screen uses it to choose a single view. newPostView then turns a type and a display type
 * into the PostView subclass that draws it.
 */
package com.taltevo.android.forum.display;

import android.app.Activity;

import com.taltevo.android.core.log.Utils;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.content.Img;
import com.taltevo.android.forum.display.content.Imgs;
import com.taltevo.android.forum.display.content.Txt;
import com.taltevo.android.forum.display.content.TxtImg;
import com.taltevo.android.forum.display.content.TxtImgInDetail;
import com.taltevo.android.forum.display.content.TxtImgs;
import com.taltevo.rest.forum.PostDTO;

/**
 * Picks the body view of a post from its text and its number of images.
 */
public class PostViewFactory {
    public static final int TYPE_TXT = 0;
    public static final int TYPE_IMG = 1;
    public static final int TYPE_IMGS = 2;
    public static final int TYPE_TXT_IMG = 3;
    public static final int TYPE_TXT_IMGS = 4;
    /**
     * The type values 0 to 4 must stay below this count, because adapters report it as their view
     * type count.
     */
    public static final int TYPE_COUNT = 5;

    public static int getType(PostDTO postDTO) {
        // A null attachment list counts as 0 images.
        int images = postDTO.getAttachments() == null ? 0 : postDTO.getAttachments().size();
        boolean hasText = !Utils.isEmpty(postDTO.getContent());
        // With no attachments the post is plain text, whether or not it has text; so an empty post
        // is also TYPE_TXT.
        if (images == 0) {
            return TYPE_TXT;
        }
        if (images == 1) {
            return hasText ? TYPE_TXT_IMG : TYPE_IMG;
        }
        // Example: 3 attachments with non-empty content give TYPE_TXT_IMGS (4); 3 attachments with
        // empty content give TYPE_IMGS (2).
        return hasText ? TYPE_TXT_IMGS : TYPE_IMGS;
    }

    public static PostView newPostView(Activity context, PostHandler postHandler, int type, byte displayType) {
        switch (type) {
            case TYPE_IMG:
                return new Img(context, postHandler, displayType);
            case TYPE_IMGS:
                return new Imgs(context, postHandler, displayType);
            case TYPE_TXT_IMG:
                // Only this kind has its own detail class; the other kinds use the same class in
                // the list and in the detail.
                if (displayType == PostView.DISPLAY_TYPE_DETAIL) {
                    return new TxtImgInDetail(context, postHandler, displayType);
                }
                return new TxtImg(context, postHandler, displayType);
            case TYPE_TXT_IMGS:
                return new TxtImgs(context, postHandler, displayType);
            // TYPE_TXT and any unknown value both fall back to the text view.
            default:
                return new Txt(context, postHandler, displayType);
        }
    }
}
