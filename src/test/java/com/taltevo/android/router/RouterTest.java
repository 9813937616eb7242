package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void openedUrlReachesItsInvokerWithTheExtrasTypedAsDeclared() {
        // A one-slot array lets the anonymous invoker hand its bundle back, since an inner class
        // may only capture effectively final locals.
        Bundle[] got = new Bundle[1];
        ExtraTypes types = new ExtraTypes();
        types.setLongExtra(new String[]{"flowCaseId"});
        types.setIntExtra(new String[]{"flowUserType"});
        types.setBooleanExtra(new String[]{"indexFlag"});
        Router.map("test/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                got[0] = bundle;
            }
        }, types);

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(Router.open(context, "zl://test/detail?flowCaseId=12&flowUserType=3&indexFlag=true&title=a%20b"));

        assertEquals(12L, got[0].get("flowCaseId"));
        assertEquals(3, got[0].get("flowUserType"));
        assertEquals(true, got[0].get("indexFlag"));
        assertEquals("a b", got[0].get("title"));
        // The literal null removes flowCaseId instead of storing the text, so the earlier 12 must
        // not be present after this open.
        assertTrue(Router.open(context, "zl://test/detail?flowCaseId=null&title=c"));
        assertFalse(got[0].containsKey("flowCaseId"));
        assertEquals("c", got[0].get("title"));
        assertFalse(Router.open(context, "zl://test/unknown"));
        assertFalse(Router.open(context, "https://test/detail"));
    }
}
