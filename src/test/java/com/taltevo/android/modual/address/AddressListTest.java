package com.taltevo.android.modual.address;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.Backend;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.fragment.MyAddressFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        Backend.await(() -> list.adapter.getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // "type DESC": the company first
        assertEquals(List.of("蓝天科技", "管理员"), Addresses.texts(rows.getChildAt(0)));
        assertEquals(List.of("张三的家", "阳光花园"), Addresses.texts(rows.getChildAt(1)));

        rows.getChildAt(1).findViewById(com.taltevo.android.R.id.layout_container).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11L, detail.getLongExtra("addressId", 0));
        assertEquals(1, detail.getIntExtra("bgPosition", -1));
    }

    @Test
    public void theCacheHandsBackTheRegisteredUriOnTheMainThreadAndTheListFollowsIt() {
        List<Uri> dirty = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        ChangeNotifier notifier = new ChangeNotifier(app, CacheProvider.CacheUri.ADDRESS, uri -> {
            dirty.add(uri);
            threads.add(Thread.currentThread());
        }).register();
        Addresses.sync(app);
        Backend.await(() -> !dirty.isEmpty());
        assertSame(CacheProvider.CacheUri.ADDRESS, dirty.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        notifier.unregister();

        FragmentLaunch.launch(app, MyAddressFragment.class.getName(), null);
        Activity host = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MyAddressFragment fragment = (MyAddressFragment) ((FragmentLaunch) host).getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> fragment.adapter.getItemCount() == 2 && fragment.recyclerView.getChildCount() == 2);
        fragment.recyclerView.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(StandardFamilyAddressDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11L, detail.getLongExtra(StandardFamilyAddressDetailActivity.KEY_ID, 0));

        AddressCache.updateAll(app, Collections.emptyList());
        // a load under way when the cache emptied may still arrive before the empty one
        Backend.await(() -> fragment.adapter.getItemCount() == 0 && fragment.progress.getView().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.progress.getView().getVisibility());
        assertTrue(Addresses.texts(fragment.progress.getView()).contains("还没有地址"));
    }
}
