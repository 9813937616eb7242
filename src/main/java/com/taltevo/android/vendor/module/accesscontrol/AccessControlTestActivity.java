/*
 * Shows a plain list of eight access-control entry points and opens the matching screen when a row
 * is tapped. Rows are text labels in an ArrayAdapter. The click handler maps each row position
 * either to a direct activity launch or to a Router URL.
 */
package com.taltevo.android.vendor.module.accesscontrol;

import a.i.a.g_2;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.accesscontrol.adminside.AclinkListActivity1;
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.accesscontrol.userside.MyNewKeyActivity;

import java.util.ArrayList;
import java.util.List;

public final class AccessControlTestActivity extends ListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_test);

        g_2 tintManager = g_2.b(this);
        tintManager.c(true);
        tintManager.g(R.color.sdk_color_status_bar);
        tintManager.a(true, 0.2f);
        tintManager.w();

        // The order of these labels must match the case numbers in onListItemClick, because rows
        // are dispatched by position. Adding or moving a label means renumbering the switch.
        final List<String> items = new ArrayList<>();
        items.add("我的钥匙");
        items.add("门禁管理");
        items.add("企业门禁监控");
        items.add("公共门禁监控");
        items.add("一卡通");
        items.add("企业门禁管理");
        items.add("公共门禁管理");
        items.add("门禁数据统计");

        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, items));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        switch (position) {
            case 0:
                MyNewKeyActivity.actionActivity(this);
                break;
            case 1:
                AclinkListActivity1.actionActivity(this);
                break;
            case 2:
                // Rows 2 and 3 open the same route with sceneType=1 and differ only in ownerType
                // (1 versus 0) and in the displayName they pass along.
                Router.open(this, "zl://access-control3/index?sceneType=1&ownerType=1&displayName=企业门禁监控");
                break;
            case 3:
                Router.open(this, "zl://access-control3/index?sceneType=1&ownerType=0&displayName=公共门禁监控");
                break;
            case 4:
                Router.open(this, "zl://smart-card/index");
                break;
            case 5:
                // Rows 5 and 6 follow the same pattern on the access-manage route, again with
                // ownerType 1 versus 0.
                Router.open(this, "zl://access-manage/index?ownerType=1&displayName=企业门禁管理");
                break;
            case 6:
                Router.open(this, "zl://access-manage/index?ownerType=0&displayName=公共门禁管理");
                break;
            case 7:
                AclinkStatisticsActivity.Companion.actionActivity(this);
                break;
            // Any position above 7 does nothing.
            default:
                break;
        }
    }
}
