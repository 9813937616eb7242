package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Hosts the fragment whose class name the intent holds under "fragmentName". Its arguments are
 * the "fragmentArgs" bundle, or else the intent's extras; launch() also puts them into the intent
 * itself, since fragments read some of them from the activity's intent.
 */
public class FragmentLaunch extends BaseFragmentActivity {

    public static void launch(Context context, String fragmentName, Bundle args) {
        Intent intent = newIntent(context, fragmentName, args);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, String fragmentName, Bundle args, int requestCode) {
        activity.startActivityForResult(newIntent(activity, fragmentName, args), requestCode);
    }

    private static Intent newIntent(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra("fragmentName", fragmentName);
        intent.putExtra("fragmentArgs", args);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        Bundle args = intent.getBundleExtra("fragmentArgs");
        if (args == null) {
            args = intent.getExtras();
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), intent.getStringExtra("fragmentName"));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }
}
