/*
 * Lets the user pick a building in a community and returns the building's name and id to the
 * caller. On creation it fetches the community's buildings once through an AuthHandler. The
 * handler's state callbacks drive the UiProgress view, and its responses refill the shared list
 * behind the adapter. After that, each edit of the search box filters buildings from
 * AuthBuildingCache at once, with no delay and no new request. Tapping a row that has both a name
 * and an id sets the result and closes the screen, and the retries from the error and
 * network-blocked views repeat the server request.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AuthBuildingCache;
import com.taltevo.android.modual.address.adapter.BuildingAdapter;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.BuildingDTO;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseBuildingActivity extends BaseFragmentActivity implements EnterpriseAuthConstant, UiProgress.Callback {

	public CleanableEditText mEtSearch;

	public ListView mListView;

	public LinearLayout mContentContainer;
	public FrameLayout mRootContainer;

	public UiProgress mProgress;

	public String mKeyword;
	public Long mCommunityId;
	public String mBuildingName;

	public BuildingAdapter mBuildingAdapter;
	public List<BuildingDTO> mBuildingDTOs = new ArrayList<>();

	/**
	 * Wired the same way as the apartment picker: requests go to this activity's executor,
	 * progressShow and progressHide do nothing, and request state alone drives mProgress.
	 */
	public AuthHandler mHandler = new AuthHandler(this){
		@Override
		public void call(Request request) {
			ChooseBuildingActivity.this.executeRequest(request);
		}

		@Override
		public void cancel(Request request) {
			executeCancel(request);
		}

		@Override
		public void progressShow() {

		}

		@Override
		public void progressHide() {

		}

		@Override
		public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

		}

		@Override
		public void onComplete(RestRequestBase request, RestResponseBase response) {
			ChooseBuildingActivity.this.onRequestComplete(request, response);
		}

		@Override
		public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
			// After DONE the content view is shown even for an empty response; only the local
			// search sets the empty state.
			switch (state) {
				case RUNNING:
					mProgress.loading();
					break;
				case QUIT:
					mProgress.networkblocked();
					break;
				case DONE:
					mProgress.loadingSuccess();
					break;
				default:
					break;
			}
		}

		@Override
		public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
			return false;
		}
	};

	/**
	 * Must be called from an Activity, and the result returns with request code 100.
	 */
	public static void actionActivity(Context context, Long communityId) {
		Intent intent = new Intent(context, ChooseBuildingActivity.class);
		intent.putExtra("communityId", communityId);
		((Activity)context).startActivityForResult(intent, 100);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the apartment picker's layout, so both screens share the same view ids.
		setContentView(R.layout.activity_choose_apartment);
		initView();
		initListener();
		loadData();
	}

	private void initView(){
		mRootContainer = (FrameLayout) findViewById(R.id.root_container);
		mContentContainer = (LinearLayout) findViewById(R.id.content_container);

		mProgress = new UiProgress(this, this);
		mProgress.attach(mRootContainer, mContentContainer);
		mProgress.loading();

		mEtSearch = (CleanableEditText) findViewById(R.id.txt_search);
		// The text watcher is attached later in initListener, after mEtSearch is assigned here.
		mEtSearch.setHint("请输入楼栋");
		mListView = (ListView) findViewById(R.id.list_view);
		mBuildingAdapter = new BuildingAdapter(mBuildingDTOs);
		mListView.setAdapter(mBuildingAdapter);
	}

	private void initListener(){
		mEtSearch.addTextChangedListener(searchTextWatcher);
		mListView.setOnItemClickListener(new OnMildItemClickListener() {
			@Override
			public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				BuildingDTO dto = (BuildingDTO) adapterView.getItemAtPosition(i);
				// Rows missing a name or an id are skipped, so a result always carries both
				// extras.
				if(dto == null || Utils.isNullString(dto.getBuildingName()) || dto.getBuildingId() == null){
					return;
				}
				mBuildingName = dto.getBuildingName();
				Intent intent = new Intent();
				intent.putExtra("buildingName", mBuildingName);
				intent.putExtra("buildingId", dto.getBuildingId());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void loadData() {
		mCommunityId = (Long)getIntent().getSerializableExtra("communityId");
		// mKeyword is still null on this first call, so the request carries no keyword.
		mHandler.listBuildingByKeyword(mCommunityId, mKeyword);
	}

	private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
		// Only request id 1 is handled, and an empty or null list leaves the previous rows in
		// place.
		if(request.getId() == 1){
			List<BuildingDTO> list = ((ListBuildingsByKeywordRestResponse)response).getResponse();
			if(CollectionUtils.isNotEmpty(list)){
				mBuildingDTOs.clear();
				mBuildingDTOs.addAll(list);
				mBuildingAdapter.notifyDataSetChanged();
			}
		}
	}

	// Filters the cached buildings locally by keyword
	private void search(String keyword){
		// The cache lookup is keyed by the handler's building API key plus the keyword, and
		// nothing is sent to the server.
		List<BuildingDTO> list = AuthBuildingCache.searchBuilding(this, mHandler.getBuildingApiKey(), keyword);
		if(CollectionUtils.isNotEmpty(list)){
			mBuildingDTOs.clear();
			mBuildingDTOs.addAll(list);
			mBuildingAdapter.notifyDataSetChanged();

			mProgress.loadingSuccess();
		}else{
			// An empty match clears the rows and shows the empty view, whose action does nothing
			// on this screen.
			mBuildingDTOs.clear();
			mBuildingAdapter.notifyDataSetChanged();

			mProgress.loadingSuccessButEmpty();
		}
	}

	@Override
	public void todoAfterEmpty() {

	}

	@Override
	public void todoAfterError() {
		// Retries go back to the server with the current keyword, not to the local cache.
		mHandler.listBuildingByKeyword(mCommunityId, mKeyword);
	}

	@Override
	public void todoAfterNetworkBlocked() {
		mHandler.listBuildingByKeyword(mCommunityId, mKeyword);
	}

	public TextWatcher searchTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!TextUtils.isEmpty(s)) {
				mKeyword = s.toString();
			} else {
				mKeyword = "";
			}
			// Runs on every edit, unlike the delayed search of the apartment picker. For example,
			// typing "A" and then "A1" does two cache lookups, and clearing the box searches with
			// "".
			search(mKeyword);
		}
	};
}
