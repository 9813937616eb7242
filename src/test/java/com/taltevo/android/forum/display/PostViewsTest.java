/*
 * Tests how forum posts are rendered, against the stub server run by the Backend rule. Opening a
 * post's detail page must fetch the topic and show its text and image. PostViewFactory must choose
 * the body class from whether there is text and how many images there are. Image grids must pick a
 * column count, link and app-14 posts change how text is shown, and a single image takes its size
 * from its url. Posts are built from JSON strings through GsonHelper, then created and bound
 * through bind.
 */
package com.taltevo.android.forum.display;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.taltevo.android.Backend;
import com.taltevo.android.R;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.display.content.Img;
import com.taltevo.android.forum.display.content.Imgs;
import com.taltevo.android.forum.display.content.Txt;
import com.taltevo.android.forum.display.content.TxtImg;
import com.taltevo.android.forum.display.content.TxtImgInDetail;
import com.taltevo.android.forum.display.content.TxtImgs;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostViewsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * A plain AppCompatActivity, used as the context for the views and as the caller for
     * navigation to the detail page.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static PostDTO post(String json) {
        return GsonHelper.fromJson(json, PostDTO.class);
    }

    private static String images(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"contentUrl\":\"http://img.invalid/").append(i).append(".png\"}");
        }
        return json.append("]").toString();
    }

    /**
     * The factory works out the view type from the dto and creates the view for that type and
     * display mode, with null as its second argument. The view is then bound to the wrapped post.
     */
    private PostView bind(String json, byte displayType) {
        PostDTO dto = post(json);
        PostView view = PostViewFactory.newPostView(activity, null, PostViewFactory.getType(dto), displayType);
        view.bindData(Post.wrap(dto));
        return view;
    }

    @Test
    public void postDetailShowsTheTopicAndATapOnItsImageOpensTheViewer() {
        // The answer is registered before navigating, so that it is already there when the detail
        // screen sends its getTopic request.
        backend.server.answer("/forum/getTopic", "{\"errorCode\":200,\"response\":{\"id\":8,\"forumId\":3,"
                + "\"content\":\"hello\",\"attachments\":" + images(1) + "}}");
        ForumHelper.gotoDetail(activity, post("{\"id\":8,\"forumId\":3}"));
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The topic arrives asynchronously, so the test runs the main looper until the content
        // view can be found.
        Backend.await(() -> detail.findViewById(R.id.tv_post_content) != null);
        // The request body must carry the navigated post's id as topicId.
        assertTrue(backend.server.last("/forum/getTopic").body().contains("\"topicId\":8"));
        assertEquals("hello", ((TextView) detail.findViewById(R.id.tv_post_content)).getText().toString());

        detail.findViewById(R.id.img_post_attach).performClick();
        // Tapping the attachment is expected to open a dialog that shows the image.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
    }

    @Test
    public void theBodyFollowsTheTextAndTheNumberOfImages() {
        // Text alone gives Txt, one image gives Img and three give Imgs. Text with one image gives
        // TxtImg in list mode but TxtImgInDetail in detail mode, and text with two images gives
        // TxtImgs.
        assertEquals(Txt.class, bind("{\"content\":\"a\"}", PostView.DISPLAY_TYPE_LIST).getClass());
        assertEquals(Img.class, bind("{\"attachments\":" + images(1) + "}", PostView.DISPLAY_TYPE_LIST).getClass());
        assertEquals(Imgs.class, bind("{\"attachments\":" + images(3) + "}", PostView.DISPLAY_TYPE_LIST).getClass());
        assertEquals(TxtImg.class, bind("{\"content\":\"a\",\"attachments\":" + images(1) + "}", PostView.DISPLAY_TYPE_LIST).getClass());
        assertEquals(TxtImgInDetail.class, bind("{\"content\":\"a\",\"attachments\":" + images(1) + "}", PostView.DISPLAY_TYPE_DETAIL).getClass());
        assertEquals(TxtImgs.class, bind("{\"content\":\"a\",\"attachments\":" + images(2) + "}", PostView.DISPLAY_TYPE_LIST).getClass());
    }

    @Test
    public void twoOrFourImagesMakeTwoColumnsOtherCountsThree() {
        // Pairs of image count and expected span count: 2 and 4 images give two columns, while 3
        // and 5 give three.
        int[][] columnsByCount = {{2, 2}, {3, 3}, {4, 2}, {5, 3}};
        for (int[] c : columnsByCount) {
            Imgs imgs = (Imgs) bind("{\"attachments\":" + images(c[0]) + "}", PostView.DISPLAY_TYPE_LIST);
            // The cast requires the Imgs recycler to use a GridLayoutManager. The adapter below
            // must also hold every image.
            assertEquals(c[1], ((GridLayoutManager) imgs.mRecyclerView.getLayoutManager()).getSpanCount());
            assertEquals(c[0], imgs.mAdapter.getItemCount());
        }
    }

    @Test
    public void aLinkWithoutTextShowsItsAbstractAndApp14HidesTheText() {
        // A post with no content but embeddedAppId 21 shows the contentAbstract from embeddedJson.
        // That field is itself a JSON string inside the post JSON, hence the double escaping.
        Txt link = (Txt) bind("{\"embeddedAppId\":21,\"embeddedJson\":\"{\\\"contentAbstract\\\":\\\"about\\\"}\"}", PostView.DISPLAY_TYPE_LIST);
        assertEquals("about", link.tvPostContent.getText().toString());
        // With embeddedAppId 14 the text view is hidden, even though content is set.
        Txt app14 = (Txt) bind("{\"content\":\"a\",\"embeddedAppId\":14}", PostView.DISPLAY_TYPE_LIST);
        assertEquals(View.GONE, app14.tvPostContent.getVisibility());
    }

    @Test
    public void aSingleImageIsSizedFromItsUrlAndATapOpensTheViewer() {
        // The w and h query parameters fix the image view's layout size: w=100 and h=50 give a
        // width of 100 and a height of 50.
        Img img = (Img) bind("{\"attachments\":[{\"contentUrl\":\"http://img.invalid/a.png?w=100&h=50\"}]}", PostView.DISPLAY_TYPE_LIST);
        assertEquals(100, img.imgPostAttach.getLayoutParams().width);
        assertEquals(50, img.imgPostAttach.getLayoutParams().height);

        img.imgPostAttach.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
