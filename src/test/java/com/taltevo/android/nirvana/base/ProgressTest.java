/*
 * Tests two loading-state overlays, Progress and UiProgress, each attached to a container around a
 * content view. The overlay is added to the container and shows a spinner, an empty note, an error
 * or a no-network note while hiding the content; on success it hides itself and the content shows
 * again. Each state that shows a navigator button calls its matching Callback method when the
 * button is tapped. The callback appends a word to calls, so the final string records which
 * callbacks fired and in what order. click idles the main looper for a second before tapping,
 * which lets a tap pass any debounce left by the previous one.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each callback appends its word and a space, so "empty network " means an empty-state tap
     * followed by a no-network tap.
     */
    private final StringBuilder calls = new StringBuilder();
    private final UiProgress.Callback callback = new UiProgress.Callback() {
        @Override
        public void todoAfterEmpty() {
            calls.append("empty ");
        }

        @Override
        public void todoAfterError() {
            calls.append("error ");
        }

        @Override
        public void todoAfterNetworkBlocked() {
            calls.append("network ");
        }
    };

    @Test
    public void eachStateShowsItsViewsAndTheButtonCallsThatStatesCallback() {
        FrameLayout container = new FrameLayout(context);
        View content = new View(context);
        container.addView(content);
        // attach returns the Progress itself, which lets construction and attaching be chained.
        Progress progress = new Progress(context, callback).attach(container, content);
        View overlay = progress.getView();
        assertSame(container, overlay.getParent());

        progress.loading();
        assertVisible(overlay, R.id.progressbar);
        assertGone(overlay, R.id.layout_desc);
        // While loading, the content is hidden and only the spinner shows.
        assertEquals(View.GONE, content.getVisibility());

        progress.loadingSuccess();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());

        // The default empty state shows an image and text but no button.
        progress.loadingSuccessButEmpty();
        assertGone(overlay, R.id.progressbar);
        assertEquals("暂无内容", text(overlay, R.id.tv_desc));
        assertVisible(overlay, R.id.img);
        assertGone(overlay, R.id.btn_navigator);
        assertEquals(View.GONE, content.getVisibility());

        progress.loadingSuccessButEmpty(Progress.IMG_NULL, "none yet", "add one");
        assertGone(overlay, R.id.img);
        click(overlay);

        progress.error();
        assertEquals("出错了", text(overlay, R.id.tv_desc));

        progress.networkblocked();
        assertEquals(context.getString(R.string.no_network_dialog), text(overlay, R.id.tv_desc));
        assertEquals("再试一次", text(overlay, R.id.btn_navigator));
        click(overlay);
        assertEquals("empty network ", calls.toString());
    }

    @Test
    public void uiProgressAttachesToAnyViewGroupAndItsShorthandStatesMapOntoProgress() {
        LinearLayout container = new LinearLayout(context);
        View content = new View(context);
        container.addView(content);
        UiProgress progress = new UiProgress(context, callback);
        // UiProgress.attach also takes a visibility for the content, here GONE, applied at once.
        progress.attach(container, content, View.GONE);
        View overlay = progress.getView();
        assertSame(container, overlay.getParent());
        assertEquals(View.GONE, content.getVisibility());

        progress.apiError();
        // apiError maps to Progress.ERROR and networkNo to NETWORK_BLOCKED.
        assertEquals(Progress.ERROR, progress.getProgress());
        assertEquals("出错了", text(overlay, R.id.tv_desc));
        click(overlay);
        // a second tap right after the first is dropped
        overlay.findViewById(R.id.btn_navigator).performClick();

        progress.networkNo();
        assertEquals(Progress.NETWORK_BLOCKED, progress.getProgress());
        click(overlay);

        // The one-argument empty and error forms replace the text; error with a message shows no
        // button, so no further callback runs and calls ends as "error network ".
        progress.loadingSuccessButEmpty("nothing here");
        assertEquals("nothing here", text(overlay, R.id.tv_desc));
        progress.error("failed");
        assertEquals("failed", text(overlay, R.id.tv_desc));
        assertGone(overlay, R.id.btn_navigator);
        assertEquals("error network ", calls.toString());
    }

    private static void click(View overlay) {
        // A second of idle time lets this tap pass any debounce left by an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        overlay.findViewById(R.id.btn_navigator).performClick();
    }

    private static String text(View overlay, int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    /**
     * Also requires the overlay itself to be visible, not just the child.
     */
    private static void assertVisible(View overlay, int id) {
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(id).getVisibility());
    }

    private static void assertGone(View overlay, int id) {
        assertEquals(View.GONE, overlay.findViewById(id).getVisibility());
    }
}
