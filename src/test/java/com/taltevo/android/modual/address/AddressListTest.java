/*
 * Tests the address list screens and the cache's change notifications. The first test opens
 * AllAddressActivity through its launcher, lays the rows out by hand and follows a row to its
 * detail. The second checks that a ChangeNotifier gets the registered Uri on the main thread. It
 * then watches the app's Volley queue for DataSync-tagged requests, so it can wait for every sync
 * to finish before acting. A pause and resume after the backend answers with no addresses must
 * empty the list.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.taltevo.android.Backend;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.fragment.MyAddressFragment;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressListTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theListSyncsOnOpenShowsEachCachedAddressAndOpensItsDetail() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddressOpenHelper.actionActivity(caller, "我的地址");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(AllAddressActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("我的地址", intent.getStringExtra("displayName"));

        AllAddressActivity list = Robolectric.buildActivity(AllAddressActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(com.taltevo.android.R.id.recycler_view);
        // The sync fills two rows; only then are the views laid out.
        Backend.await(() -> list.adapter.getItemCount() == 2);
        // With no window the RecyclerView creates no children until measured and laid out, here at
        // 1000 by 2000 pixels.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // "type DESC": the company first
        assertEquals(List.of("蓝天科技", "管理员"), Addresses.texts(rows.getChildAt(0)));
        assertEquals(List.of("张三的家", "阳光花园"), Addresses.texts(rows.getChildAt(1)));

        // Row 1 is the family, address 11; bgPosition carries its row index 1.
        rows.getChildAt(1).findViewById(com.taltevo.android.R.id.layout_container).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11L, detail.getLongExtra("addressId", 0));
        assertEquals(1, detail.getIntExtra("bgPosition", -1));
    }

    @Test
    public void theCacheHandsBackTheRegisteredUriOnTheMainThreadAndTheListFollowsIt() throws Exception {
        List<Uri> dirty = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        // The callback records each Uri and the thread it ran on.
        ChangeNotifier notifier = new ChangeNotifier(app, CacheProvider.CacheUri.ADDRESS, uri -> {
            dirty.add(uri);
            threads.add(Thread.currentThread());
        }).register();
        Addresses.sync(app);
        Backend.await(() -> !dirty.isEmpty());
        assertSame(CacheProvider.CacheUri.ADDRESS, dirty.get(0));
        // Delivery happens on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        // Unregistered so later syncs in this test do not reach the callback.
        notifier.unregister();

        // every address sync the app queues from here on, and those of them finished
        Set<Request<?>> queued = ConcurrentHashMap.newKeySet();
        Set<Request<?>> finished = ConcurrentHashMap.newKeySet();
        RequestQueue.RequestEventListener syncs = (request, event) -> {
            // Requests are matched by tag identity with DataSync.class.
            if (request.getTag() == DataSync.class && event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            } else if (request.getTag() == DataSync.class && event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.add(request);
            }
        };
        // queue is a private static method of RestRequestManager, reached by reflection and
        // invoked with a null receiver.
        Method queueOf = RestRequestManager.class.getDeclaredMethod("queue");
        queueOf.setAccessible(true);
        RequestQueue queue = (RequestQueue) queueOf.invoke(null);
        queue.addRequestEventListener(syncs);
        FragmentLaunch.launch(app, MyAddressFragment.class.getName(), null);
        ActivityController<FragmentLaunch> controller = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup();
        Activity host = controller.get();
        MyAddressFragment fragment = (MyAddressFragment) ((FragmentLaunch) host).getSupportFragmentManager().getFragments().get(0);
        // The wait covers both the adapter's data and the row views.
        Backend.await(() -> fragment.adapter.getItemCount() == 2 && fragment.recyclerView.getChildCount() == 2);
        // the cache shows first: the list's own sync is over, so its answer can't land after the next one
        Backend.await(() -> !queued.isEmpty() && finished.containsAll(queued));
        fragment.recyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(StandardFamilyAddressDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11L, detail.getLongExtra(StandardFamilyAddressDetailActivity.KEY_ID, 0));

        // the user leaves every address meanwhile; back from the detail, the list syncs again
        backend.server.answer("/user/listUserRelatedAddresses", "{\"errorCode\":200,\"response\":[]}");
        // Pausing and resuming re-runs the list's sync, now answered with an empty list.
        controller.pause().resume();
        // the list's two, and any an earlier test's late answer may have started meanwhile
        Backend.await(() -> queued.size() >= 2 && finished.containsAll(queued));
        // Removed before the end so the listener does not stay on the shared queue.
        queue.removeRequestEventListener(syncs);
        Backend.await(() -> fragment.adapter.getItemCount() == 0);
        // An empty list shows the progress view with its empty-address text.
        assertEquals(View.VISIBLE, fragment.progress.getView().getVisibility());
        assertTrue(Addresses.texts(fragment.progress.getView()).contains("还没有地址"));
    }
}
