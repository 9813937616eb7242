/*
 * Lets the user pick an apartment in a building by searching, then returns the chosen apartment
 * name to the caller. The caller starts it through actionActivity with the community, the building
 * name and the building id. onCreate builds the views, wires the item click and sends a first
 * keyword search with those values through an AuthHandler. The handler reports request state to
 * the UiProgress view and passes finished responses to onRequestComplete, which refills the shared
 * list behind the adapter. Typing schedules a new search after a 500 ms pause, and the error and
 * network-blocked retries repeat the search with the current keyword.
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
import com.taltevo.android.modual.address.adapter.AptAdapter;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.address.ListApartmentsByKeywordRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseApartmentActivity extends BaseFragmentActivity implements EnterpriseAuthConstant, UiProgress.Callback {

	public CleanableEditText mEtSearch;

	public ListView mListView;

	public LinearLayout mContentContainer;
	public FrameLayout mRootContainer;

	public UiProgress mProgress;

	public String mKeyword;
	public Long mCommunityId;
	public Long mBuildingId;
	public String mBuildingName;
	public String mApartmentName;

	public AptAdapter mAptAdapter;
	public List<ApartmentDTO> mAptList = new ArrayList<>();

	/**
	 * Sends requests to this activity's executor and maps request states onto the progress view;
	 * progressShow and progressHide are empty, so progress is shown only through onStateChanged.
	 */
	public AuthHandler mHandler = new AuthHandler(this){
		@Override
		public void call(Request request) {
			ChooseApartmentActivity.this.executeRequest(request);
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
			ChooseApartmentActivity.this.onRequestComplete(request, response);
		}

		@Override
		public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
			// RUNNING shows the spinner, QUIT shows the network-blocked view whose retry calls
			// search again, and DONE shows the content; onRequestComplete may then switch to the
			// empty view.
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
	 * The context must be an Activity because of the cast. The result comes back to it with
	 * request code 101 and an "apartmentName" extra.
	 */
	public static void actionActivity(Context context, Long communityId, String buildingName, Long buildingId) {
		Intent intent = new Intent(context, ChooseApartmentActivity.class);
		intent.putExtra("communityId", communityId);
		intent.putExtra("buildingName", buildingName);
		intent.putExtra("buildingId", buildingId);
		((Activity)context).startActivityForResult(intent, 101);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_apartment);

		initView();
		initListener();
		loadData();
	}

	private void initView(){
		mListView = (ListView) findViewById(R.id.list_view);
		mRootContainer = (FrameLayout) findViewById(R.id.root_container);
		mContentContainer = (LinearLayout) findViewById(R.id.content_container);

		mProgress = new UiProgress(this, this);
		mProgress.attach(mRootContainer, mContentContainer);
		mProgress.loading();

		mEtSearch = (CleanableEditText) findViewById(R.id.txt_search);
		mEtSearch.addTextChangedListener(searchTextWatcher);
		mEtSearch.setHint("请输入门牌");

		mAptAdapter = new AptAdapter(mAptList);
		mListView.setAdapter(mAptAdapter);
	}

	private void initListener(){
		mListView.setOnItemClickListener(new OnMildItemClickListener() {
			@Override
			public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Rows without an apartment name are ignored, so the caller never receives a blank
				// name.
				ApartmentDTO dto = (ApartmentDTO) adapterView.getItemAtPosition(i);
				if(dto == null || Utils.isNullString(dto.getApartmentName())){
					return;
				}
				mApartmentName = dto.getApartmentName();
				Intent intent = new Intent();
				intent.putExtra("apartmentName", mApartmentName);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void loadData() {
		Intent intent = getIntent();
		// A missing communityId extra gives null, while a missing buildingId falls back to 0
		// through the getLongExtra default.
		mCommunityId = (Long) intent.getSerializableExtra("communityId");
		mBuildingName = intent.getStringExtra("buildingName");
		mBuildingId = intent.getLongExtra("buildingId",0);

		// mKeyword is still null at this point, so the first request is sent with no keyword.
		search();
	}

	private void search(){
		mHandler.listPropApartmentsByKeyword(WorkbenchHelper.getOrgId(), mCommunityId, mBuildingName, mKeyword, mBuildingId);
	}

	private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
		// Only request id 2 is handled here; responses to other ids leave the list unchanged.
		if(request.getId() == 2){
			// The list is cleared before the emptiness check, so an empty result also removes the
			// rows of the previous search.
			mAptList.clear();
			List<ApartmentDTO> list = ((ListApartmentsByKeywordRestResponse)response).getResponse();
			if(CollectionUtils.isNotEmpty(list)){
				mAptList.addAll(list);
				mAptAdapter.notifyDataSetChanged();

				mProgress.loadingSuccess();
			}else{
				mAptAdapter.notifyDataSetChanged();
				mProgress.loadingSuccessButEmpty();
			}
		}
	}

	@Override
	public void todoAfterEmpty() {

	}

	@Override
	public void todoAfterError() {
		// Retrying from the error view repeats the search with the keyword currently in the box.
		search();
	}

	@Override
	public void todoAfterNetworkBlocked() {
		search();
	}

	/**
	 * Stores the current text in mKeyword, or an empty string when the box is cleared, and
	 * restarts the delayed search on every edit.
	 */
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
			// Debounce: search only after typing pauses
			mEtSearch.removeCallbacks(runnable);
			// For example, typing "1", "12" and "123" within 500 ms cancels the first two posts,
			// so only one request, for "123", is sent.
			mEtSearch.postDelayed(runnable, 500);
		}
	};

	/**
	 * The same instance is posted and removed each time, which is what lets removeCallbacks cancel
	 * a pending search.
	 */
	public Runnable runnable = new Runnable() {
		@Override
		public void run() {
			search();
		}
	};
}
