/*
 * Shows one cached address by id and picks a family or company controller to fill the content
 * area. It also shows a pending-approval badge and a manager icon, and reloads whenever the
 * address cache reports a change. While the page scrolls, the toolbar moves from a transparent
 * look to a solid one with a white-tinted back icon. The fade's start and end offsets are measured
 * once on the first pre-draw pass. The leave button hands off to the controller.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserType;

public class AddressDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, AddressController.Callback {

    public static final String TAG = AddressDetailActivity.class.getSimpleName();
    /**
     * Both come from the Intent; missing extras fall back to 0.
     */
    public long addressId;
    public int bgPosition;
    public AddressModel addressModel;

    public View statusBarBg;
    public Toolbar toolbar;
    public Toolbar toolbarArrow;
    public View bgView;
    public View arcView;
    public View layoutVerifying;
    public TextView btnLeave;
    public View ivManager;
    public View scrollChild;
    public ObservableScrollView observableScrollView;

    /**
     * Scroll offsets in pixels for where the toolbar fade begins and ends. Both stay 0 until the
     * first pre-draw pass sets them.
     */
    public int animEndDY;
    public int animStartDY;

    public ChangeNotifier changeNotifier;

    public FrameLayout layoutContent;

    /**
     * Created once, on the first successful cache load, and then reused. It stays null for unknown
     * address types or a missing address.
     */
    public AddressController addressController;

    public static void actionActivity(Context context, long addressId, int bgPosition) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("bgPosition", bgPosition);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_details_layout);
        parseData();
        initView();
        initToolbar();
        setTitle("");
        loadCache();
        // Registered after the first load, so later cache changes call onContentDirty, which
        // reloads through loadCache.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbarArrow = (Toolbar) findViewById(R.id.tool_bar_arrow);
        statusBarBg = findViewById(R.id.status_bar_bg);
        ViewGroup.LayoutParams statusLp = statusBarBg.getLayoutParams();
        // Matching the status bar height lets this view paint behind the translucent status bar.
        statusLp.height = DensityUtils.getStatusBarHeight(this);
        statusBarBg.setLayoutParams(statusLp);
        bgView = findViewById(R.id.view_bg);
        // The modulo wraps the position, so with four backgrounds a position of 6 uses index 2.
        bgView.setBackgroundResource(AddressConstant.detailBgResList[bgPosition % AddressConstant.detailBgResList.length]);
        arcView = findViewById(R.id.arcView);
        layoutVerifying = findViewById(R.id.layout_verifying);
        layoutContent = (FrameLayout) findViewById(R.id.layout_content);
        ivManager = findViewById(R.id.iv_manager);

        btnLeave = (TextView) findViewById(R.id.btn_leave);
        btnLeave.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Without a controller, because the address was missing or of an unsupported type,
                // the button does nothing.
                if (null != addressController) {
                    addressController.leave();
                }
            }
        });

        scrollChild = findViewById(R.id.scroll_child);
        observableScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        observableScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            // Tracks whether the transparent style was already restored, so initToolbar runs once
            // per return to the top.
            boolean isInit = false;
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The live scroll position is read from the view, not taken from t.
                int scrollY = observableScrollView.getScrollY();
                int scrollMaxHeight;
                // The largest possible scroll, or 0 when the content is shorter than the viewport.
                if (scrollChild.getMeasuredHeight() < observableScrollView.getHeight()) {
                    scrollMaxHeight = 0;
                } else {
                    scrollMaxHeight = scrollChild.getMeasuredHeight() - observableScrollView.getHeight();
                }
                // Near the top the toolbar stays transparent. Farther down it switches to a solid
                // color with the dark back icon and title.
                if (scrollY <= animStartDY) {
                    if (!isInit) {
                        initToolbar();
                        isInit = true;
                    }
                    return;
                } else {
                    isInit = false;
                    toolbar.setBackgroundResource(R.color.sdk_color_002);
                    statusBarBg.setBackgroundResource(R.color.sdk_color_002);
                    toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);
                    toolbar.setTitleTextColor(Color.parseColor("#494949"));
                }

                int animMaxDY;
                // The fade range is capped at what the page can actually scroll.
                if (animEndDY - animStartDY > scrollMaxHeight) {
                    animMaxDY = scrollMaxHeight;
                } else {
                    animMaxDY = animEndDY - animStartDY;
                }

                if (animEndDY - animStartDY > scrollMaxHeight) {
                    // 不能使用自然比例
                } else {
                    // When the range fits, scrollY is shifted back by half the start offset and
                    // capped. With animStartDY 60, animEndDY 360 and room to scroll, animMaxDY is
                    // 300, and scrollY 200 becomes min(170, 300), which is 170.
                    scrollY = Math.min(scrollY - animStartDY / 2, animMaxDY);
                }

                int alphaValue;

                // The first third of the range stays fully transparent.
                if (scrollY < animMaxDY/3) {
                    alphaValue = 0;
                    toolbar.setAlpha(alphaValue);
                    statusBarBg.setAlpha(alphaValue);
                    toolbarArrow.setAlpha(alphaValue);
                } else {
                    // Maps the rest of the range onto 0..1. For 170 with a range of 300 this gives
                    // (170 - 100) / 200 = 0.35, and the arrow toolbar fades twice as fast,
                    // reaching 0.7.
                    float alphaDecimal = (scrollY - animMaxDY/3) * 1f/ (animMaxDY - animMaxDY/3);
                    toolbar.setAlpha(alphaDecimal);
                    statusBarBg.setAlpha(alphaDecimal);
                    toolbarArrow.setAlpha(Math.min(1, alphaDecimal*2));
                }
            }
        });

        View topHolder = findViewById(R.id.top_holder);
        final ViewGroup.LayoutParams lp = topHolder.getLayoutParams();
        // Reserves room for the action bar plus the status bar at the top of the content.
        lp.height = DensityUtils.getActionBarHeight(this) + DensityUtils.getStatusBarHeight(this);
        topHolder.setLayoutParams(lp);

        // The positions of arcView and topHolder are only known after layout, so they are read on
        // the first pre-draw pass.
        topHolder.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                topHolder.getViewTreeObserver().removeOnPreDrawListener(this);
                // 动画起点
                animStartDY = DensityUtils.dp2px(AddressDetailActivity.this, 20);
                // 动画终点
                animEndDY = arcView.getTop() - topHolder.getBottom();
                // Unlike the QR screen, this frame goes on drawing, since no sizes changed.
                return true;
            }
        });
    }

    private void initToolbar() {
        // Restores the transparent top look. It is called from onCreate and again when the scroll
        // goes back near the top.
        StatusBarCompat.translucentStatusBar(this, true);
        Drawable drawable = TintUtils.tintDrawable(ContextCompat.getDrawable(AddressDetailActivity.this, R.drawable.card_navigaticon_back),
                ContextCompat.getColor(AddressDetailActivity.this, R.color.bg_white));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbar.setNavigationIcon(drawable);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setAlpha(1);
        toolbar.setBackgroundResource(R.color.bg_transparent);
        toolbar.setTitleTextColor(ContextCompat.getColor(AddressDetailActivity.this, R.color.bg_white));
        statusBarBg.setBackgroundResource(R.color.bg_transparent);
        statusBarBg.setAlpha(1);
        toolbarArrow.setNavigationIcon(R.drawable.card_navigaticon_back);
        // The arrow toolbar is hidden at the top and faded in by the scroll listener.
        toolbarArrow.setAlpha(0);

        toolbarArrow.setNavigationOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    private void parseData() {
        addressId = getIntent().getLongExtra("addressId", 0L);
        bgPosition = getIntent().getIntExtra("bgPosition", 0);
    }

    private void loadCache() {
        // A null result means the address is not in the cache, so the method logs it and leaves
        // the screen as it was.
        addressModel = AddressCache.getAddressById(this, addressId);
        if (null == addressModel) {
            ELog.e(TAG, "AddressModel is null");
            return;
        }

        if (null == addressController) {
            // The controller type is fixed on the first load. Reloads only pass it the new model.
            switch (AddressUserType.fromCode(addressModel.getType())) {
                case FAMILY:
                    setTitle("小区信息");
                    btnLeave.setText("退出小区");
                    addressController = new FamilyAddressController(this, layoutContent, addressModel, this);
                    break;
                case ORGANIZATION:
                    setTitle("公司信息");
                    btnLeave.setText("退出公司");
                    addressController = new CompanyAddressController(this, layoutContent, addressModel, this);
                    break;
                default:break;
            }
        }
        if (null != addressController) {
            addressController.setAddressModel(addressModel);
        }

        // The status is narrowed to a byte before lookup, and only the waiting-for-approval state
        // shows the badge.
        GroupMemberStatus status = GroupMemberStatus.fromCode((byte) addressModel.getStatus());
        layoutVerifying.setVisibility(GroupMemberStatus.WAITING_FOR_APPROVAL == status ? View.VISIBLE : View.GONE);
        // The manager icon shows only when the flag equals the byte form of TRUE.
        if (addressModel.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()) {
            ivManager.setVisibility(View.VISIBLE);
        } else {
            ivManager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != changeNotifier) {
            changeNotifier.unregister();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // The Uri is compared by reference, so only the ADDRESS constant itself triggers a reload.
        if (CacheProvider.CacheUri.ADDRESS == uri && !isFinishing()) {
            loadCache();
        }
    }
}
