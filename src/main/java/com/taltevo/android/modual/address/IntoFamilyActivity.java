/*
 * Shows a family's card and either sends a request to join it or shows that the user has already
 * joined. Callers launch it through actionActivity with a family id and optional JSON. When JSON
 * is given, it is parsed as an AddressModel and shown directly, the button is disabled and nothing
 * is fetched. When it is null, the family is fetched by id and the button sends a join request. A
 * successful join opens the AddressOpenHelper screen and finishes this one. mUiSceneView covers
 * the content with loading or failed states until data is shown.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.rest.JoinFamilyRequest;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.family.GetRequest;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyDTO;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;
import com.taltevo.rest.family.JoinFamilyCommand;

/**
 *查看家庭，申请加入家庭
 */
public class IntoFamilyActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Intent extra keys shared by actionActivity and parseArgument.
     */
    public static final String TAG = IntoFamilyActivity.class.getSimpleName();
    public final static String KEY_FAMILY_ID = "family_id";
    public static final String KEY_DATA_JSON = "data_json";

    public FrameLayout mContainer;//mContainer的作用是在未加载出完整页面时，显示空白页面
    public LinearLayout mContainerContent;//真正的完整的页面
    public UiSceneView mUiSceneView;

    public TextView mTvName;
    public CircleImageView mAvatar;
    public TextView mTvCount;
    public Button mConfirmBtn;

    /**
     * mDataJson being non-null decides the whole flow: initView shows the joined state and
     * onCreate skips the fetch.
     */
    public long mFamilyId;
    public String mDataJson;


    /**
     * dataJson may be null, which selects the fetch-and-join path; the extras are read back in
     * parseArgument.
     */
    public static void actionActivity(Context context, long familyId,String dataJson) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_FAMILY_ID, familyId);
        bundle.putString(KEY_DATA_JSON, dataJson);
        Intent intent = new Intent();
        intent.setClass(context, IntoFamilyActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_falimy);
        setTitle("加入公寓");

        // parseArgument must run before initView and the fetch, because both read mFamilyId and
        // mDataJson.
        parseArgument();
        initView();
        if(mDataJson == null){
            getFamilyInfo(mFamilyId);
        }
    }

    private void getFamilyInfo(long familyId) {
        // A missing extra yields 0 from getLongExtra, and then no request is made.
        if (0 != familyId) {
            GetFamilyCommand cmd = new GetFamilyCommand();
            cmd.setId(familyId);
            GetRequest request = new GetRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                    GetRestResponse response = (GetRestResponse) restResponseBase;
                    // A null response is shown as a load failure.
                    if (response == null) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        return false;
                    }
                    FamilyDTO familyDTO = response.getResponse();

                    // Success is shown even when the DTO is null, which leaves the text views
                    // unchanged.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

                    if(familyDTO != null){
                        // A null community name is shown as a single space, and a null member
                        // count as 0. For example, 5 members shows 5 followed by the fixed suffix.
                        mTvName.setText(familyDTO.getCommunityName() == null ?" ":familyDTO.getCommunityName());
                        // Neither view is touched again unless a later response arrives.
                        mTvCount.setText((familyDTO.getMemberCount() == null ? 0 : familyDTO.getMemberCount())+"人");
                        if (familyDTO.getAvatarUrl() != null) {
                            RequestManager.applyPortrait(mAvatar ,familyDTO.getAvatarUrl());
                        }
                    }

                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                    // DONE hides progress and QUIT marks the load as failed; getFamilyInfo never
                    // calls showProgress itself.
                    switch (restState) {
                        case DONE:
                            hideProgress();
                            break;
                        case QUIT:
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                            break;
                        default:
                            break;
                    }
                }
            });
            executeRequest(request.call());
        }
    }

    private void parseArgument() {
        // Missing extras give 0 and null, which leads to the fetch-and-join path with no fetch.
        mFamilyId = this.getIntent().getLongExtra(KEY_FAMILY_ID, 0);
        mDataJson = this.getIntent().getStringExtra(KEY_DATA_JSON);
    }

    private void initView() {
        mContainer = (FrameLayout) findViewById(R.id.container);
        mContainerContent = (LinearLayout) findViewById(R.id.activity_into_falimy);

        // The scene view wraps the real content, and its view is added to the blank container so
        // it can show loading or failed states over the content.
        mUiSceneView = new UiSceneView(this, mContainerContent);
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setFailedMsg(R.string.load_data_error);
        mContainer.addView(mUiSceneView.getView());

        mTvName = (TextView) findViewById(R.id.tv_name);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mTvCount = (TextView) findViewById(R.id.tv_member_count);
        mConfirmBtn = (SubmitButton) findViewById(R.id.btn_confirm);

        //有数据说明已加入，不用申请
        if(mDataJson != null){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

            // The button gets fixed text, is disabled, and never gets a click listener in this
            // branch.
            mConfirmBtn.setText("已加入该公寓");
            mConfirmBtn.setEnabled(false);

            // The JSON is parsed as an AddressModel; a null name becomes a single space, and the
            // member count is printed with the same suffix as in the fetch path.
            AddressModel addressModel = GsonHelper.fromJson(mDataJson, AddressModel.class);
            if(addressModel != null){
                mTvName.setText(addressModel.getName() == null ?" ":addressModel.getName());
                mTvCount.setText(addressModel.getMemberCount() + "人");
                if (addressModel.getAvatarUrl() != null) {
                    RequestManager.applyPortrait(mAvatar, addressModel.getAvatarUrl());
                }
            }
        }else{
            // Only this branch wires the button to joinFamily, using the id read in parseArgument.
            mConfirmBtn.setText("申请加入公寓");
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    joinFamily(mFamilyId);
                }
            });
        }
    }

    /**
     * 申请加入家庭
     */
    private void joinFamily(long familyId) {
        // Progress shown here is hidden in onRestComplete or onRestError below.
        showProgress("正在操作...");
        JoinFamilyCommand cmd = new JoinFamilyCommand();

        cmd.setId(familyId);
        JoinFamilyRequest request = new JoinFamilyRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                hideProgress();
                // On success, the address screen is opened and this activity finishes, so back
                // navigation does not return to the join page.
                AddressOpenHelper.actionActivity(IntoFamilyActivity.this);
                IntoFamilyActivity.this.finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        executeRequest(request.call());
    }

    /**
     * Each request in this activity gets its own anonymous callback, so those requests report to
     * their own callbacks rather than to these methods; these return false and do nothing.
     */
    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }
}
