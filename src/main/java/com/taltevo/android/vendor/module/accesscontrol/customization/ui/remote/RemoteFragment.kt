/*
 * Shows a paged list of remote door keys and lets the user send an open-door command for one of
 * them. RemoteViewModel supplies both calls as observable resources; loadData maps each result's
 * status to the list, the load-more footer, the swipe-refresh spinner and the UiProgress empty,
 * error and network screens. Pages are fetched by anchor, and each page's top keys and regular
 * keys are appended to one list that the adapter was built on. onCreate must create the view model
 * and onViewCreated must build mUiProgress and mAdapter before onActivityCreated triggers the
 * first load. Pull-to-refresh and the network-blocked retry both clear the anchor and reload from
 * the first page.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.ui.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.accesscontrol.R
import com.taltevo.android.vendor.module.accesscontrol.Resource
import com.taltevo.android.vendor.module.accesscontrol.Status
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.aclink.AesUserKeyDTO
import com.taltevo.rest.aclink.ListAdminAesUserKeyRestResponse

/**
 * Implements UiProgress.Callback so that the retry actions of the progress overlay come back to
 * this fragment.
 */
class RemoteFragment : BaseFragment(), UiProgress.Callback {

    private lateinit var mViewModel: RemoteViewModel
    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: RemoteOpenDoorAdapter
    /**
     * A null anchor requests the first page. After each successful page it holds
     * response.nextPageAnchor, and null there means no further pages exist.
     */
    private var mPageAnchor : Long? = null
    /**
     * The adapter is constructed with this same list instance, so clearing it or appending to it
     * changes what the adapter shows; the adapter is then notified of those changes.
     */
    private val mAesUserKeyDTOs: ArrayList<AesUserKeyDTO?> = ArrayList()



    /**
     * With isLoadMore false the list is replaced; with true the new page is appended after the
     * current items. Each call observes a new resource returned by the view model, with this
     * fragment as the lifecycle owner.
     */
    private fun loadData(isLoadMore :Boolean) {
        mViewModel.listDoorAccessGroup(requireContext(),mPageAnchor).observe(this, Observer{ resource: Resource<RestResponseBase?>? ->

            if (resource != null) {
                when (resource.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {

                        val data = resource.data as ListAdminAesUserKeyRestResponse?
                        if (data != null) {
                            val response = data.response
                            if (response != null) {
                                if (!isLoadMore){
                                    mAesUserKeyDTOs.clear()
                                }

                                // Collects this page's keys so their count is known for the range
                                // notification below.
                                val addKeys = ArrayList<AesUserKeyDTO?>()

                                // Top keys are placed before the regular keys within each page.
                                if (response.topKeys != null && response.topKeys.isNotEmpty()) {
                                    addKeys.addAll(response.topKeys)
                                }

                                if (response.aesUserKeys != null && response.aesUserKeys.isNotEmpty()) {
                                    addKeys.addAll(response.aesUserKeys)
                                }

                                mAesUserKeyDTOs.addAll(addKeys)

                                if (!isLoadMore){
                                    mAdapter.setNewData(mAesUserKeyDTOs)
                                }else{
                                    // Example: with 20 keys already shown and a page bringing 2
                                    // top keys and 18 regular keys, the size becomes 40 and the
                                    // insert is reported at 40 − 20 = 20 for 20 items.
                                    mAdapter.notifyItemRangeInserted(mAesUserKeyDTOs.size - addKeys.size, addKeys.size)
                                }
                                mPageAnchor = response.nextPageAnchor

                                // A further anchor means more pages exist and load-more stays
                                // active; otherwise the footer switches to its end state.
                                if (mPageAnchor != null ){
                                    mAdapter.loadMoreComplete();
                                }else {
                                    mAdapter.loadMoreEnd()
                                }

                                // Checked after the new page is applied, so an empty first page or
                                // an empty refresh shows the empty page.
                                if (mAdapter.itemCount == 0){
                                    mUiProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,"您还没有远程开门钥匙，请联系客服",null);
                                }else {
                                    mUiProgress.loadingSuccess()
                                }

                            }else{
                                // A missing response body shows the same empty page but leaves the
                                // current list unchanged.
                                mUiProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,"您还没有远程开门钥匙，请联系客服",null);
                            }

                        }else{
                            mUiProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,"您还没有远程开门钥匙，请联系客服",null);
                        }

                        // The spinner is stopped on every success path, including the empty ones.
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false

                    }

                    Status.ERROR -> {
                        // The full error page replaces the list only when nothing is shown;
                        // otherwise the existing items stay visible.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.error("数据加载失败")
                        }
                        if (isLoadMore) {
                            mAdapter.loadMoreFail()
                        }
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                    }

                    Status.QUIT -> {
                        val netHelper = TaltevoApp.getNetHelper()
                        if (isLoadMore) {
                            mAdapter.loadMoreFail()
                        }
                        if (!netHelper.isConnected) {
                            mUiProgress.networkNo()
                            // The refresh spinner is stopped in both the offline and the
                            // blocked case.
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        } else {
                            mUiProgress.networkblocked()
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                        }
                    }
                }

            }
        })
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so mAdapter and mUiProgress are already initialized when
        // loadData uses them.
        loadData(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment.
        mViewModel = ViewModelProviders.of(this).get(RemoteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_remote, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeResources(R.color.swiperefresh_color_scheme)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            // Clearing the anchor makes the refresh fetch the first page and replace the list.
            mPageAnchor = null
            loadData(false)
        }

        val uiProgressLayout = view.findViewById<FrameLayout>(R.id.top_layout)
        mUiProgress = UiProgress(context, this)
        mUiProgress.attach(uiProgressLayout, requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)) //附加所要显示加载进度UI的View

        // The loading state stays until loadData reports success, emptiness, an error or a network
        // problem.
        mUiProgress.loading()

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ac_divider_transparent_large)!!
        divider.setDrawable(drawable)
        recyclerView.addItemDecoration(divider)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)

        mAdapter = RemoteOpenDoorAdapter(mAesUserKeyDTOs)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            run {
                // Only clicks on the open-door button inside a row are handled; all other child
                // clicks are ignored.
                if (view.id == com.taltevo.android.vendor.module.accesscontrol.R.id.btn_open_door) {

                    val item = adapter.getItem(position) as AesUserKeyDTO

                    val materialButton = view as SubmitMaterialButton

                    // 钥匙id为0的权限钥匙不调用远程开门接口
                    if (item.authId != null && item.authId == 0L){
                        return@setOnItemChildClickListener
                    }
                    // A key whose authId is null is not filtered out by the check above and is
                    // passed to aclinkRemoteOpen as null.
                    materialButton.updateState(2)

                    // The button state and the item status are set while the request runs. Every
                    // result other than LOADING sets them back to 1 and 0, so the row is released
                    // whether or not the command succeeds.
                    mAesUserKeyDTOs[position]!!.status = 100

                    mViewModel.aclinkRemoteOpen(requireContext(),item.authId).observe(this,
                            Observer<Resource<RestResponseBase?>?> { resource ->
                                if (resource != null) {
                                    when (resource.status) {
                                        Status.LOADING -> {
                                        }

                                        Status.SUCCESS -> {
                                            item.status = 0
                                            materialButton.updateState(1)

                                            val param = TopTip.Param()
                                            param.message = "开门指令发送成功"
                                            // Only a successful command shows a confirmation tip;
                                            // errors silently reset the button.
                                            TopTip.show(activity, param)
                                        }

                                        Status.ERROR -> {
                                            item.status = 0
                                            materialButton.updateState(1)
                                        }

                                        else -> {
                                            item.status = 0
                                            materialButton.updateState(1)
                                        }
                                    }

                                }
                            })
                }
            }
        }

        // The adapter is bound before load-more is configured, because the load-more listener is
        // attached to this same RecyclerView.
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener({
            // Continues from the current mPageAnchor and appends the next page.
            loadData(true)
        }, recyclerView)

    }

    override fun todoAfterNetworkBlocked() {
        // The retry from the blocked screen starts over from the first page, like a
        // pull-to-refresh.
        mPageAnchor = null
        loadData(false)
    }

    /**
     * No action is taken when the empty page's callback fires.
     */
    override fun todoAfterEmpty() {

    }

    /**
     * The error page's callback is likewise empty, so it triggers no reload.
     */
    override fun todoAfterError() {

    }

    companion object {
        /**
         * Creates the fragment without arguments; all of its state is built in the lifecycle
         * methods.
         */
        @JvmStatic
        fun newInstance() = RemoteFragment()
    }
}
