/*
 * Hosts the access-control home screen. Capability flags loaded from a cache decide which
 * door-opening tabs (QR, Bluetooth, remote, face) appear in a lazy tab host and which options menu
 * is inflated. onCreate runs parseArguments, then initView, then dshTikong. Order matters:
 * initView reads the flags, and dshTikong uses views that initView looks up. Under the Wanglong
 * config, an elevator panel is shown, a Bluetooth-state receiver keeps its icon in step, and the
 * pause, resume and destroy callbacks drive WanglongController. A new intent restarts the activity
 * so its extras are reread.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization;

import a.i.a.g_2;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.android.vendor.module.accesscontrol.customization.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.module.accesscontrol.customization.fragment.QrAccessFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.fragment.WanglongBtFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.model.AccessCapability;
import com.taltevo.android.vendor.module.accesscontrol.customization.tikong.TikongActivity;
import com.taltevo.android.vendor.module.accesscontrol.customization.tikong.controller.WanglongController;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.bluetooth.BluetoothFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.face.FaceFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.qr.QRFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote.RemoteFragment;
import com.taltevo.android.vendor.module.accesscontrol.customization.utils.CacheAccessControl;
import com.taltevo.android.vendor.module.accesscontrol.customization.view.LazyLoadFragmentTabHost;

public class AccessControlHomeActivity extends BaseFragmentActivity {

    public static final String EXTRA_SOURCE = "intentSource";
    public static final String EXTRA_CUR_SHOW_TYPE = "curShowType";

    /**
     * Both are read from launch extras in parseArguments and default to 0. sourceType is forwarded
     * to BluetoothFragment.newInstance.
     */
    public int sourceType;
    public int curShowType;

    public LazyLoadFragmentTabHost mTabHost;
    public QRFragment mQRFragment;
    public BluetoothFragment mBluetoothFragment;
    public RemoteFragment mRemoteFragment;
    public FaceFragment mFaceFragment;
    public WanglongBtFragment mWanglongBtFragment;

    /**
     * Capability flags copied from the cached AccessCapability. Only the value 1 enables a
     * feature, and they stay 0 when nothing is cached.
     */
    public int mSupportQr;//二维码
    public int mSupportBt;//门禁蓝牙
    public int mSupportLongRange;//远程开关
    public int mSupportFace;//人脸识别
    public int mShowMyKey;
    public int mHighlight;


    public RelativeLayout mLayoutTikong;
    public ImageView mTikongActionImg;
    public QrAccessFragment mQrAccessFragment;


    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity (for example an application
     * context), since starting an activity from such a context requires a task.
     */
    public static void actionActivity(Context context, String title, int sourceType, int curShowType) {
        Intent intent = new Intent(context, AccessControlHomeActivity.class);
        intent.putExtra("displayName", title);
        intent.putExtra(EXTRA_SOURCE, sourceType);
        intent.putExtra(EXTRA_CUR_SHOW_TYPE, curShowType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Registered only in dshTikong under the Wanglong config. The check is repeated here too.
     * STATE_ON restarts the pulsing icon and full opacity, STATE_OFF stops it and dims the panel
     * to 0.3. Intermediate states such as turning on/off fall through unchanged.
     */
    public BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (TaltevoApp.getBaseConfig().isAclinkWanglong()) {
                // A missing extra yields 0, which matches neither case, so nothing changes.
                int btCurState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (btCurState) {
                    case BluetoothAdapter.STATE_ON:
                        WanglongController.instance().autoHuti(AccessControlHomeActivity.this);
                        mTikongActionImg.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_matching_icon);
                        Animation animation1 = new AlphaAnimation(1.0f, 0.1f);
                        animation1.setDuration(500);//设置动画持续时间
                        animation1.setInterpolator(new LinearInterpolator());//不停顿
                        animation1.setRepeatCount(Animation.INFINITE);//重复次数
                        animation1.setRepeatMode(Animation.REVERSE);//反方向执行
                        mTikongActionImg.startAnimation(animation1);//给组件播放动画效果
                        mLayoutTikong.setAlpha(1f);
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        mTikongActionImg.clearAnimation();
                        mTikongActionImg.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_off_icon);
                        mLayoutTikong.setAlpha(.3f);
                        break;
                }
            }
        }
    };


    /**
     * Does nothing unless Wanglong is configured. When it is, it registers the state receiver that
     * onDestroy unregisters under the same condition, shows the elevator panel, and sets the
     * initial icon.
     */
    private void dshTikong() {
        if (TaltevoApp.getBaseConfig().isAclinkWanglong()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(btStateBroadcastReceiver, filter);
            mLayoutTikong.setVisibility(View.VISIBLE);
            mLayoutTikong.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    TikongActivity.actionActivity(AccessControlHomeActivity.this);
                }
            });


            // enable() requests that Bluetooth turn on and returns true when that started or it
            // was already on. So the pulsing icon can appear before STATE_ON arrives, and the
            // receiver then redraws it.
            if (BluetoothAdapter.getDefaultAdapter().enable()) {
                mTikongActionImg.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_matching_icon);

                Animation animation = new AlphaAnimation(1.0f, 0.1f);
                animation.setDuration(500);//设置动画持续时间
                animation.setInterpolator(new LinearInterpolator());//不停顿
                animation.setRepeatCount(Animation.INFINITE);//重复次数
                animation.setRepeatMode(Animation.REVERSE);//反方向执行
                mTikongActionImg.startAnimation(animation);//给组件播放动画效果
            } else {
                mTikongActionImg.setBackgroundResource(R.drawable.entrance_guard_elevator_bluetooth_off_icon);
                mTikongActionImg.clearAnimation();
            }

            // Called even when enabling failed.
            WanglongController.instance().autoHuti(AccessControlHomeActivity.this);
        }
    }


    /**
     * Only request code 1 with RESULT_OK restarts the Bluetooth scan. This is a no-op when the
     * Bluetooth tab is not the one shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Object shown = getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
                if (shown instanceof BluetoothFragment) {
                    ((BluetoothFragment) shown).checkScan(false, true);
                }
            }
        }
    }

    /**
     * Builds one tab indicator from the shared tabcontent layout: an icon plus a label.
     */
    private View getView(@DrawableRes int drawableRes, String text) {
        View view = View.inflate(this, R.layout.tabcontent, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView textView = (TextView) view.findViewById(R.id.text);
        imageView.setImageResource(drawableRes);
        textView.setText(text);
        return view;
    }

    /**
     * Tab order is fixed: QR, Bluetooth, remote, face. The Lingling and Wanglong configs switch
     * which fragment class backs the QR and Bluetooth tabs. addTab receives the class, with the
     * arguments of the built instance where it has any.
     */
    private void initView() {
        // setup must run before any addTab, since it binds the host to the fragment manager and
        // the R.id.realtabcontent container.
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        // Looked up here, not in dshTikong, so dshTikong and the receiver depend on initView
        // having run first.
        mLayoutTikong=findViewById(R.id.layout_tikong);
        mTikongActionImg=findViewById(R.id.img_tikong_action);

        // The cached fragment instance is created once and reused on later calls; only its class
        // and arguments are handed over.
        if (1 == mSupportQr) {
            TabHost.TabSpec tabSpec= mTabHost.newTabSpec("扫码开门").setIndicator(getView(R.drawable.access_control_selector_scan_qr, "扫码开门"));
            if (TaltevoApp.getBaseConfig().isAclinkLingling()) {
                if (mQrAccessFragment == null) {
                    mQrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_LINGLING, mHighlight);
                }
                mTabHost.addTab(tabSpec,mQrAccessFragment.getClass(), mQrAccessFragment.getArguments());
            }else{
                if (mQRFragment == null) {
                    mQRFragment = QRFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
                }
                mTabHost.addTab(tabSpec,mQRFragment.getClass(), mQRFragment.getArguments());
            }
        }

        if (1 == mSupportBt) {
            TabHost.TabSpec spec = mTabHost.newTabSpec("蓝牙开门").setIndicator(getView(R.drawable.access_control_selector_bluetooth, "蓝牙开门"));
            if (TaltevoApp.getBaseConfig().isAclinkWanglong()) {
                if (mWanglongBtFragment == null) {
                    mWanglongBtFragment = new WanglongBtFragment();
                }
                // WanglongBtFragment is created without arguments, so null is passed.
                mTabHost.addTab(spec, mWanglongBtFragment.getClass(), null);
            } else {
                if (mBluetoothFragment == null) {
                    mBluetoothFragment = BluetoothFragment.newInstance(sourceType);
                }
                mTabHost.addTab(spec, mBluetoothFragment.getClass(), mBluetoothFragment.getArguments());
            }
        }
        if (1 == mSupportLongRange) {
            if (mRemoteFragment == null) {
                mRemoteFragment = RemoteFragment.newInstance();
            }
            TabHost.TabSpec spec = mTabHost.newTabSpec("远程开门").setIndicator(getView(R.drawable.access_control_selector_remote, "远程开门"));
            mTabHost.addTab(spec, mRemoteFragment.getClass(), null);
        }
        if (1 == mSupportFace) {
            if (mFaceFragment == null) {
                mFaceFragment = FaceFragment.newInstance();
            }
            TabHost.TabSpec spec = mTabHost.newTabSpec("人脸开门").setIndicator(getView(R.drawable.access_control_selector_face, "人脸开门"));
            mTabHost.addTab(spec, mFaceFragment.getClass(), null);
        }

        // tabId is the tag given to newTabSpec. Selecting the QR tab, for example, sets the title
        // to "扫码开门".
        mTabHost.setOnTabChangedListener(tabId -> {
            //界面切换 将选中tab的标题设置到actionbar
            setTitle(tabId);
        });
    }

    /**
     * With no extras, sourceType and curShowType keep their current values (0 on first creation).
     * With no cached capability, every flag stays 0 and initView adds no tabs.
     */
    private void parseArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceType = extras.getInt(EXTRA_SOURCE, 0);
            curShowType = extras.getInt(EXTRA_CUR_SHOW_TYPE, 0);
        }

        AccessCapability capability = CacheAccessControl.loadAccessCapapility(this);
        if (capability != null) {
            mSupportBt = capability.getIsSupportSmart();
            mSupportQr = capability.getIsSupportQR();
            mShowMyKey = capability.getIsShowMyKey();
            mHighlight = capability.getIsHighlight();
            mSupportLongRange = capability.getIsSupportLongRange();
            mSupportFace = capability.getIsSupportFace();
        }

    }

    /**
     * g_2 is configured before any content logic. The title is set only when the inherited
     * mActionBarTitle is non-empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_home);
        g_2 helper = g_2.b(this);
        helper.e(true);
        helper.g(R.color.sdk_color_status_bar);
        helper.c(R.color.sdk_color_status_bar);
        helper.a(true, 0.2f);
        helper.w();

        if (!TextUtils.isEmpty(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }


        // parseArguments must precede initView, whose tab choices read the flags, and initView
        // must precede dshTikong, which touches the views initView finds.
        parseArguments();
        initView();
        dshTikong();
    }

    /**
     * Menu by flags: Bluetooth 0 with my-key 1 gives the my-key menu; Bluetooth 1 with my-key 0
     * gives the settings menu; both 1 gives the combined menu. Both 0 (or any other value) falls
     * to the superclass default.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mSupportBt == 0 && mShowMyKey == 1) {
            getMenuInflater().inflate(R.menu.menu_accesscontrol_main_mykey, menu);
            return true;
        } else if (mSupportBt == 1 && mShowMyKey == 0) {
            getMenuInflater().inflate(R.menu.menu_accesscontrol_main_setting, menu);
            return true;
        } else if (mSupportBt == 1 && mShowMyKey == 1) {
            getMenuInflater().inflate(R.menu.menu_accesscontrol_main, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {

        // Must mirror the registration condition in dshTikong. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        if(TaltevoApp.getBaseConfig().isAclinkWanglong()) {
            WanglongController.instance().destroy();
            unregisterReceiver(btStateBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Finishes this instance and starts a new one with the incoming intent, so the new extras and
     * capabilities go through onCreate again instead of being merged into this instance.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Handles both menu ids, whichever of the three menus was inflated. Other items go to the
        // superclass.
        if (item.getItemId() == R.id.menu_action_mykey) {
            MykeyActivity.actionActivity(this, 0);
            return true;
        } else if (item.getItemId() == R.id.menu_action_setting) {
            AccessControlSettingActivity1.actionActivity(this);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the automatic behaviour is switched off while the screen is not in
        // the foreground.
        if (TaltevoApp.getBaseConfig().isAclinkWanglong()) {
            WanglongController.instance().setAutoHuti(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TaltevoApp.getBaseConfig().isAclinkWanglong()) {
            WanglongController.instance().setAutoHuti(true);
        }
    }


}
