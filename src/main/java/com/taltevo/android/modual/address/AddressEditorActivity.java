/*
 * Collects a city, community, building and apartment for a household address, then either submits
 * it to the server or hands it back to the caller. One of three static launchers fills the intent
 * extras, and parseArguments copies them into the m* fields. Each picker screen returns its choice
 * through onActivityResult, which rewrites the chosen level, clears the names below it and calls
 * update to redraw the text views. Text watchers on every text view enable the submit view only
 * while none is blank. onEditDone validates all four levels, then either calls
 * mHandler.claimAddress, whose completion posts AddAddressSucEvent and finishes, or returns the
 * address as an activity result.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ViewUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressEditorActivity extends BaseFragmentActivity implements EnterpriseAuthConstant {

    public static final String TAG = AddressEditorActivity.class.getName();

    public LinearLayout mLayoutCity;
    public LinearLayout mLayoutCommunity;
    public LinearLayout mLayoutBuilding;
    public LinearLayout mLayoutApt;
    public TextView mTvCity;
    public TextView mTvCommunity;
    public TextView mTvBuilding;
    public TextView mTvApartment;
    public SubmitTextView mTvSubmit;

    // 1: claim, 2: modify, 3: get
    public int mActionType = 1;
    /**
     * A zero id or an empty name means that level has not been chosen yet; onActivityResult resets
     * the names of the levels below whichever level it changes.
     */
    public long mCityId = 0;
    public String mCityName = "";
    public long mCommunityId = 0;
    public String mCommunityName = "";
    public String mBuildingName = "";
    public long mBuildingId = 0;
    public String mAptName = "";
    /**
     * Only modify supplies this id; claim and get leave it at 0, and every claimAddress call
     * passes it along unchanged.
     */
    public long mReplacedAddressId = 0;
    /**
     * Replaced in parseArguments by the JSON from key_original_family, which only modify puts in
     * the intent; isModified and onEditDone both check it for null before use.
     */
    public FamilyDTO originalFamilyDTO = new FamilyDTO();

    /**
     * Prefills city and community from the cached user and leaves building and apartment empty, so
     * autoRun opens no picker when both cached values are present.
     */
    public static void claim(Context context) {
        UserInfo userInfo = UserCacheSupport.get(context);
        Intent intent = new Intent(context, AddressEditorActivity.class);
        intent.putExtra("key_action_type", 1);

        intent.putExtra("key_city_id", userInfo.getRegionId());
        intent.putExtra("key_city_name", userInfo.getRegionName());
        intent.putExtra("key_community_id", userInfo.getCommunityId());
        intent.putExtra("key_community_name", userInfo.getCommunityName());
        context.startActivity(intent);
    }

    /**
     * The whole DTO also travels as JSON so isModified can compare the edited address against it
     * and onEditDone can read its membership status.
     */
    public static void modify(Context context, FamilyDTO familyDTO) {
        Intent intent = new Intent(context, AddressEditorActivity.class);
        intent.putExtra("key_action_type", 2);
        intent.putExtra("key_city_id", familyDTO.getCityId());
        intent.putExtra("key_city_name", familyDTO.getCityName());
        intent.putExtra("key_community_id", familyDTO.getCommunityId());
        intent.putExtra("key_community_name", familyDTO.getCommunityName());
        intent.putExtra("key_replaced_address_id", familyDTO.getAddressId());
        intent.putExtra("key_building_name", familyDTO.getBuildingName());
        intent.putExtra("key_apt_name", familyDTO.getApartmentName());

        intent.putExtra("key_original_family", GsonHelper.toJson(familyDTO));
        context.startActivity(intent);
    }

    /**
     * Same prefill as claim, but started for a result so returnAddress can deliver the chosen
     * address to the caller under requestCode.
     */
    public static void get(Activity context, int requestCode) {
        UserInfo userInfo = UserCacheSupport.get(context);
        Intent intent = new Intent(context, AddressEditorActivity.class);
        intent.putExtra("key_action_type", 3);

        intent.putExtra("key_city_id", userInfo.getRegionId());
        intent.putExtra("key_city_name", userInfo.getRegionName());
        intent.putExtra("key_community_id", userInfo.getCommunityId());
        intent.putExtra("key_community_name", userInfo.getCommunityName());
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Home is routed through onBackPressed so the up button gets the same unsaved-change
        // prompt as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_editor);
        setSupportHomeButtonFinish(false);

        // parseArguments must run first, because update and autoRun inside initViews read the
        // fields it fills.
        parseArguments();
        initViews();
    }

    private void parseArguments() {
        // A missing extra means claim mode; mode 3 sets no title here and keeps whatever the
        // layout or manifest gives.
        mActionType = getIntent().getIntExtra("key_action_type", 1);

        mCityId = getIntent().getLongExtra("key_city_id", 0L);
        mCityName = getIntent().getStringExtra("key_city_name");
        mCommunityId = getIntent().getLongExtra("key_community_id", 0L);
        mCommunityName = getIntent().getStringExtra("key_community_name");
        mBuildingName = getIntent().getStringExtra("key_building_name");
        mAptName = getIntent().getStringExtra("key_apt_name");

        mReplacedAddressId = getIntent().getLongExtra("key_replaced_address_id", 0L);
        originalFamilyDTO = GsonHelper.fromJson(getIntent().getStringExtra("key_original_family"), FamilyDTO.class);

        if (mActionType == 1) {
            setTitle(R.string.addr_fill_in);
        } else if (mActionType == 2) {
            setTitle(R.string.addr_modified);
        }
    }

    private void initViews() {
        mLayoutCity = (LinearLayout) findViewById(R.id.layout_city);
        mLayoutCommunity = (LinearLayout) findViewById(R.id.layout_community);
        mLayoutBuilding = (LinearLayout) findViewById(R.id.layout_building);
        mLayoutApt = (LinearLayout) findViewById(R.id.layout_apt);

        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvCommunity = (TextView) findViewById(R.id.tv_community);
        mTvBuilding = (TextView) findViewById(R.id.tv_building);
        mTvApartment = (TextView) findViewById(R.id.tv_apt);

        mTvSubmit = (SubmitTextView) findViewById(R.id.tv_submit);

        // Listeners are attached before update, so the watchers see the prefilled text and set the
        // submit view's enabled state from it.
        initListener();
        update();

        autoRun();
    }

    private void initListener() {
        observeTextViewChange();
        mLayoutCity.setOnClickListener(mMildClickListener);
        mLayoutCommunity.setOnClickListener(mMildClickListener);
        mLayoutBuilding.setOnClickListener(mMildClickListener);
        mLayoutApt.setOnClickListener(mMildClickListener);
        mTvSubmit.setOnClickListener(mMildClickListener);
    }

    private void autoRun() {
        // Opens the region picker when no city is known, otherwise the community locator when no
        // community is known; with both present nothing opens.
        if (Utils.isNullString(mCityName)) {
            needCity();
        } else if (TextUtils.isEmpty(mCommunityName)) {
            needCommunity();
        }
    }

    /**
     * Each level shows its own name when set; a blank level also clears the views below it, but a
     * later level with a non-empty name writes its text back. For example, city "X", no community
     * and building "B" ends with "X", "", "B", "", so every view mirrors its own field.
     */
    private void update() {
        if (!Utils.isNullString(mCityName)) {
            mTvCity.setText(mCityName);
            mTvCity.setError(null);
        } else {
            mTvCity.setText("");
            mTvCommunity.setText("");
            mTvBuilding.setText("");
            mTvApartment.setText("");
        }

        if (!Utils.isNullString(mCommunityName)) {
            mTvCommunity.setText(mCommunityName);
            mTvCommunity.setError(null);
        } else {
            mTvCommunity.setText("");
            mTvBuilding.setText("");
            mTvApartment.setText("");
        }

        if (!Utils.isNullString(mBuildingName)) {
            mTvBuilding.setText(mBuildingName);
            mTvBuilding.setError(null);
        } else {
            mTvBuilding.setText("");
            mTvApartment.setText("");
        }

        if (!Utils.isNullString(mAptName)) {
            mTvApartment.setText(mAptName);
            mTvApartment.setError(null);
        } else {
            mTvApartment.setText("");
        }
    }

    /**
     * Each picker requires the levels above it, checked top down, so tapping the apartment row
     * with no city shows only the missing-city hint.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_city) {
                needCity();
            } else if (v.getId() == R.id.layout_community) {
                if (Utils.isNullString(mCityName)) {
                    ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_city));
                    return;
                }
                ChooseCommunityActivity.actionActivity(AddressEditorActivity.this, mCityId);

            } else if (v.getId() == R.id.layout_building) {
                if (Utils.isNullString(mCityName)) {
                    ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_city));
                    return;
                }

                if (Utils.isNullString(mCommunityName)) {
                    ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_community));
                    return;
                }

                ChooseBuildingActivity.actionActivity(AddressEditorActivity.this, mCommunityId);

            } else if (v.getId() == R.id.layout_apt) {
                if (Utils.isNullString(mCityName)) {
                    ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_city));
                    return;
                }

                if (Utils.isNullString(mCommunityName)) {
                    ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_community));
                    return;
                }

                // The apartment picker also needs a non-zero mBuildingId, which only a code-100
                // result sets; a building name alone is not enough.
                if (Utils.isNullString(mBuildingName) || mBuildingId == 0) {
                    ToastManager.showToastShort(AddressEditorActivity.this, getString(R.string.add_addr_hint_no_building));
                    return;
                }

                ChooseApartmentActivity.actionActivity(AddressEditorActivity.this, mCommunityId, mBuildingName, mBuildingId);
            } else if (v.getId() == R.id.tv_submit) {
                onEditDone();
            }
        }
    };

    private void needCity() {
        // Request code 3 lands in the case that sets the city and clears community, building and
        // apartment without opening the community locator.
        RegionActivity.request(AddressEditorActivity.this, 3);
    }

    private void needCommunity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_support_community_add", false);
        bundle.putLong("city-communityId", mCityId);
        bundle.putString("city-communityName", mCityName);
        // Request code 2 lands in the case that replaces both city and community, since the
        // locator returns its own city keys as well as the community.
        LocateActivity.actionActivityForResult(this, bundle, 2);
    }

    /**
     * Only RESULT_OK with non-null data changes any field, so a cancelled picker leaves the
     * address as it was. Codes 1 and 3 set the city, and code 1 then chains into needCommunity;
     * codes 99, 100 and 101 carry a community, a building and an apartment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        mCityId = data.getLongExtra("region_id", 0L);
                        mCityName = data.getStringExtra("region_name");
                        mCommunityId = 0;
                        mCommunityName = "";
                        mBuildingName = "";
                        mAptName = "";
                        update();

                        needCommunity();
                    }
                    break;
                case 2:
                    if (data != null) {
                        mCityId = data.getLongExtra("city-communityId", 0L);
                        mCityName = data.getStringExtra("city-communityName");

                        mCommunityId = data.getLongExtra("key_community_id", 0);
                        mCommunityName = data.getStringExtra("key_community_name");
                        mBuildingName = "";
                        mAptName = "";
                        update();
                    }
                    break;
                case 3:
                    if (data != null) {
                        mCityId = data.getLongExtra("region_id", 0L);
                        mCityName = data.getStringExtra("region_name");
                        mCommunityId = 0;
                        mCommunityName = "";
                        mBuildingName = "";
                        mAptName = "";
                        update();
                    }
                    break;
                case 99:
                    if (data != null) {
                        mCommunityId = data.getLongExtra("key_community_id", 0);
                        mCommunityName = data.getStringExtra("key_community_name");
                        mBuildingName = "";
                        mAptName = "";
                        update();
                    }
                    break;
                case 100:
                    if (data != null) {
                        mBuildingName = data.getStringExtra("buildingName");
                        mBuildingId = data.getLongExtra("buildingId", 0L);
                        mTvBuilding.setText(mBuildingName);
                        mAptName = "";
                        update();
                    }
                    break;
                case 101:
                    if (data != null) {
                        // No update call here: the apartment is the lowest level, so there is
                        // nothing below it to clear.
                        mAptName = data.getStringExtra("apartmentName");
                        mTvApartment.setText(mAptName);
                    }
                    break;
            }
        }


    }

    /**
     * Every text view in the activity gets the same watcher, labels included, so submit is enabled
     * only when no text view in the whole layout is blank after trimming. While text is changing
     * submit stays disabled, and afterTextChanged recomputes it from all views.
     */
    private void observeTextViewChange() {
        final List<TextView> textViews = ViewUtils.getAllChildTextViewFormActivity(this);
        for (TextView tv : textViews) {
            tv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    mTvSubmit.setEnabled(false);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTvSubmit.setEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The capacity of 4 is only an initial size; the list grows to the number of
                    // text views found.
                    List<Boolean> list = new ArrayList<>(4);
                    for (TextView textView : textViews) {
                        list.add(Utils.isNullString(textView.getText().toString().trim()));
                    }
                    if (list.contains(true)) {
                        mTvSubmit.setEnabled(false);
                    } else {
                        mTvSubmit.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * check must pass before anything is sent; a failed check shows one hint toast and the screen
     * stays open.
     */
    private void onEditDone() {

        if (!check()) {
            return;
        }
        switch (mActionType) {
            case 1:
                mHandler.claimAddress(mReplacedAddressId, mCommunityId,
                        mBuildingName, mAptName, null);
                break;
            case 2:

                Long familyId = null;
                // The original family id is sent only when its membership status decodes to
                // INACTIVE; in every other case mode 2 sends null like mode 1.
                if (originalFamilyDTO != null && originalFamilyDTO.getId() != null) {
                    if (GroupMemberStatus.INACTIVE == GroupMemberStatus.fromCode(originalFamilyDTO.getMembershipStatus()))
                        familyId = originalFamilyDTO.getId();
                }
                mHandler.claimAddress(mReplacedAddressId, mCommunityId, mBuildingName, mAptName, familyId);
                break;
            case 3:
                returnAddress();
                break;
            // Any unexpected action type is treated as a claim.
            default:
                mHandler.claimAddress(mReplacedAddressId, mCommunityId,
                        mBuildingName, mAptName, null);
                break;
        }
    }

    /**
     * Reached from mHandler.onComplete; the posted event lets other screens react to the new
     * address, and the result carries no data.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        request.getId();
        EventBus.getDefault().post(new AddAddressSucEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void returnAddress() {
        Intent intent = new Intent();
        intent.putExtra("key_city_id", mCityId);
        intent.putExtra("key_city_name", mCityName);
        intent.putExtra("key_community_id", mCommunityId);
        intent.putExtra("key_community_name", mCommunityName);
        // The four names are joined with no separator, so "CityA", "Garden", "B3" and "502" give
        // "CityAGardenB3502"; building id and the separate building and apartment names are not
        // returned.
        intent.putExtra("key_address", mCityName + mCommunityName + mBuildingName + mAptName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Levels are tested top down and the first empty one returns false, so only one toast shows.
     * TextUtils.isEmpty lets a name made only of spaces pass here.
     */
    private boolean check() {

        if (TextUtils.isEmpty(mCityName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_city);
            return false;
        }

        if (TextUtils.isEmpty(mCommunityName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_community);
            return false;
        }


        if (TextUtils.isEmpty(mBuildingName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_building);
            return false;
        }

        if (TextUtils.isEmpty(mAptName)) {
            ToastManager.showToastShort(this, R.string.add_addr_hint_no_apt);
            return false;
        }
        return true;
    }

    /**
     * 更改前后信息不一致时提示是否提交
     */
    @Override
    public void onBackPressed() {
        //为空则无改动
        if (TextUtils.isEmpty(mBuildingName) && TextUtils.isEmpty(mAptName)) {
            super.onBackPressed();
            return;
        }
        //与更改前数据相同
        if (!isModified()) {
            super.onBackPressed();
            return;
        }

        // Cancel discards the edit with RESULT_CANCELED; confirm calls onEditDone, and the
        // activity finishes only through onRequestComplete or returnAddress, so a failed check
        // leaves the screen open after the dialog closes.
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(getString(R.string.addr_give_up, getAddress()))
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onEditDone();
                    }
                })
                .create().show();
    }

    //与原地址信息进行比较
    private boolean isModified() {
        // With no original to compare against, nothing counts as modified and back exits at once.
        if (originalFamilyDTO == null) {
            return false;
        }
        // Ids are compared with != and names with equals called on the original's building and
        // apartment names.
        return originalFamilyDTO.getCityId() != mCityId ||
                originalFamilyDTO.getCommunityId() != mCommunityId ||
                !originalFamilyDTO.getBuildingName().equals(mBuildingName) ||
                !originalFamilyDTO.getApartmentName().equals(mAptName);

    }

    //获取完整的地址信息
    private String getAddress() {
        // Space-separated and without the city, e.g. "Garden B3 502", for the give-up prompt.
        return mCommunityName + " " + mBuildingName + " " + mAptName;
    }

    /**
     * Bridges AuthHandler to this activity: completion goes to onRequestComplete, RUNNING shows
     * the waiting dialog, QUIT or DONE hide it, and requests run and cancel through the activity's
     * executeRequest and executeCancel.
     */
    public AuthHandler mHandler = new AuthHandler(this) {
        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errMsg) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState radioRequestState) {
            switch (radioRequestState) {
                case RUNNING:
                    AddressEditorActivity.this.showWaitingDialog();
                    break;
                case QUIT:
                case DONE:
                    AddressEditorActivity.this.hideProgress();
                    break;
            }
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent fillInIntent, int requestCode) {

        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }
    };
}
