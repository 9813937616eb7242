/*
 * Shows a searchable, letter-grouped list of communities in one city and returns the one the user
 * taps to the calling activity. On creation it searches the server through an AuthHandler, whose
 * state callbacks drive a UiProgress loading, empty or blocked view. Server results and later
 * keyword searches both rebuild the shared groups and items lists through loadCommunities, which
 * inserts a letter header before the first community with each new initial and fills the side bar.
 * Each keystroke looks the keyword up on a background thread; stale keywords are dropped, and the
 * list is updated only on the UI thread.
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
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthConstant;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.PinyinUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.apply.adapter.BrandAdapter;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.vendor.modual.park.widget.SideBar;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.community.CommunityDoc;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseCommunityActivity extends BaseFragmentActivity implements EnterpriseAuthConstant, UiProgress.Callback, SideBar.OnTouchingLetterChangedListener {

    public LinearLayout mContentContainer;
    public FrameLayout mRootContainer;
    public UiProgress mProgress;
    public CleanableEditText mEtSearch;
    public SideBar mSideBar;
    public TextView mDialog;
    public PinnedSectionListView mListView;
    public BrandAdapter mAdapter;

    /**
     * The context is cast to Activity, so callers must pass an Activity; the result comes back to
     * its onActivityResult under request code 99 with the extras set in the item click handler.
     */
    public static void actionActivity(Context context, long cityId) {
        Intent intent = new Intent(context, ChooseCommunityActivity.class);
        intent.putExtra("cityId", cityId);
        ((Activity)context).startActivityForResult(intent, 99);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_community);

        // Views are bound first because initListeners attaches to mListView and mSideBar, and
        // loadData relies on mProgress already being attached.
        initViews();

        initListeners();

        loadData();
    }

    /**
     * Read from the intent in loadData; it is 0 when the caller supplied no cityId extra.
     */
    public long mCityId;
    /**
     * Holds the newest search text; background search threads compare their own keyword with it to
     * tell whether a newer search has replaced them. It stays null until the search box first
     * changes, so the first server search sends a null keyword.
     */
    public volatile String mKeyword;

    private void loadData() {
        mCityId = this.getIntent().getLongExtra("cityId", 0);
        mHandler.searchCommunities(mCityId, mKeyword);
    }

    private void initViews() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mProgress = new UiProgress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        mProgress.loading();

        mEtSearch = (CleanableEditText) findViewById(R.id.txt_search);
        mEtSearch.addTextChangedListener(searchTextWatcher);
        mEtSearch.setHint("请输入小区");

        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(R.id.dialog);
        mListView = (PinnedSectionListView) findViewById(R.id.list);
        mSideBar.setTextView(mDialog);

        mListView.setShadowVisible(false);
    }

    private void initListeners() {
        // Positions index straight into items, which the adapter also displays, so header rows and
        // community rows share one index space.
        mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Item item = items.get(i);
                // type 1 is a community entry, type 0 a letter header
                if(item.type == 1) {
                    Intent data = new Intent();
                    // The community id is carried in the item's parentId field, set from
                    // CommunityDoc.getId() in loadCommunities.
                    data.putExtra("key_community_id", item.parentId);
                    data.putExtra("key_community_name", item.text);
                    ChooseCommunityActivity.this.setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
        mSideBar.setOnTouchingLetterChangedListener(this);
    }

    /**
     * An empty result needs no follow-up action, so the progress view simply stays on its empty
     * state.
     */
    @Override
    public void todoAfterEmpty() {

    }

    /**
     * The retry repeats the last search with the current city and keyword rather than the original
     * empty query.
     */
    @Override
    public void todoAfterError() {
        mHandler.searchCommunities(mCityId, mKeyword);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.searchCommunities(mCityId, mKeyword);
    }

    /**
     * Routes requests through the activity's executeRequest and executeCancel, and sends completed
     * responses to onRequestComplete; onError returns false for every error.
     */
    public AuthHandler mHandler = new AuthHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch(state) {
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
        public void progressHide() {

        }

        @Override
        public void progressShow() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * Distinct header letters in the order they were first seen; it doubles as the side bar's
     * letter set.
     */
    public ArrayList<String> groups = new ArrayList<>();
    /**
     * Flat list of header rows (type 0) and community rows (type 1) that backs BrandAdapter and
     * the item click lookup.
     */
    public ArrayList<Item> items = new ArrayList<Item>();

    /**
     * The cast assumes mHandler sends only community search requests, since every completion comes
     * through here.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        SearchCommunitiesRestResponse restResponse = (SearchCommunitiesRestResponse)response;
        List<CommunityDoc> responses = restResponse.getResponse();

        // An empty response leaves the previous groups, items and adapter as they were and only
        // switches the progress view to its empty state.
        if(CollectionUtils.isNotEmpty(responses)) {
            groups.clear();
            items.clear();
            loadCommunities(responses);
            mAdapter = new BrandAdapter(this, -1, items);
            mListView.setAdapter(mAdapter);
            mProgress.loadingSuccess();

        } else {
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Appends to groups and items without clearing them, so callers clear both first. A header is
     * added only the first time an initial appears, so input order matters: sort keys beijing,
     * anhui, baoshan give [B, beijing, A, anhui, baoshan], with baoshan under the A header.
     * Communities whose sort key is empty are still added, but without a header.
     */
    private void loadCommunities(List<CommunityDoc> responses) {
        if(CollectionUtils.isNotEmpty(responses)) {
            for (CommunityDoc brand: responses) {
                // Communities with no name are skipped entirely and produce no row.
                if(Utils.isNullString(brand.getName())) {
                    continue;
                }
                Item item;
                String name = brand.getName().trim();
                String firstLetter = PinyinUtil.getSortKey(name);
                if(!Utils.isNullString(firstLetter)) {
                    String x = firstLetter.substring(0, 1).toUpperCase();
                    // groups.contains is a linear scan, so header detection costs O(groups) per
                    // community; with at most one entry per letter this stays small.
                    if(!groups.contains(x)) {
                        groups.add(x);
                        item = new Item();
                        item.type = 0;
                        item.text = x;
                        items.add(item);
                    }
                }
                item = new Item();
                item.type = 1;
                item.text = name;
                item.parentId = brand.getId();
                items.add(item);
            }
            // The side bar lists letters in first-seen order and is hidden when no community
            // produced a sort key.
            if(CollectionUtils.isNotEmpty(groups)) {
                mSideBar.setB(groups.toArray(new String[groups.size()]));
                mSideBar.setVisibility(View.VISIBLE);
            } else {
                mSideBar.setVisibility(View.GONE);
            }
        } else {
            mProgress.loadingSuccessButEmpty();
        }
    }

    /**
     * Only the first character of the touched letter is used; a position of -1 means the adapter
     * has no section for it, so the list does not move.
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        if (mAdapter != null) {
            int position = mAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                this.mListView.setSelection(position);
            }
        }
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null or empty edit text becomes "", so later searches never pass a null keyword.
            mKeyword = !TextUtils.isEmpty(s)? s.toString(): "";
            search(mKeyword);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    /**
     * Called from afterTextChanged, which has already stored the same keyword, so the assignment
     * here repeats that value.
     */
    private void search(final String keyword) {

        synchronized (mKeyword) {
            mKeyword = keyword;
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Each keystroke starts its own thread. A thread whose keyword has already been
                // replaced by a newer one skips the lookup. The check runs again before the result
                // is applied.
                if(!keyword.equals(mKeyword)) {
                    return;
                }
                // Runs off the UI thread and reads through AuthCommunityCache with the handler's
                // community API key instead of making a server request.
                final List<CommunityDoc> communityDocs = AuthCommunityCache.searchCommunity(ChooseCommunityActivity.this, mHandler.getCommunityApiKey(), keyword);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because a newer keystroke may arrive while the lookup
                        // runs; only the thread whose keyword is still current changes groups,
                        // items or the views.
                        if(!keyword.equals(mKeyword)) {
                            return;
                        }
                        // As with server results, a search that finds nothing keeps the old rows
                        // in items and only switches the progress view to its empty state.
                        if(CollectionUtils.isNotEmpty(communityDocs)) {
                            groups.clear();
                            items.clear();
                            loadCommunities(communityDocs);
                            // The adapter was built on this same items list, so once it exists
                            // notifyDataSetChanged is enough; a new one is created only when no
                            // server result has set it yet.
                            if (mAdapter == null) {
                                mAdapter = new BrandAdapter(ChooseCommunityActivity.this, -1, items);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                            mProgress.loadingSuccess();
                        } else {
                            mProgress.loadingSuccessButEmpty();
                        }
                    }
                });
            }
        };
        thread.start();
    }


}
