/*
 * Shows a paged list of door-open records for one door, covering either one day on an hourly axis
 * or one month on a daily axis, driven by a JSON command passed in the intent. onCreate turns the
 * command timestamp into a startTime/endTime range and wires the matching filter popup. Every
 * query goes through OpenDoorRecordViewModel.getDoorOpenRecord with the shared filter fields
 * (authType, eventType, startTime, endTime, mKeyword) and the page anchor. The initial load, a
 * search and a filter confirm replace the dtos list the adapter holds, while the adapter's
 * load-more callback appends the next page through mNextPageAnchor. A null anchor in a response
 * ends paging, and after first-page loads UiProgress switches between its loading, empty and
 * content states.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view

import a.i.a.g_2

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.accesscontrol.R
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter.OpenDoorAdapter
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.common.OpenDayFilterPopup
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.common.OpenHourFilterPopup
import com.taltevo.android.vendor.module.accesscontrol.statistics.model.StatisticsAuthType
import com.taltevo.android.vendor.module.accesscontrol.statistics.model.StatisticsEventType
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.OpenDoorRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.aclink.AclinkLogDTO
import com.taltevo.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.rest.aclink.TimeAxisType
import com.taltevo.rest.aclink.admin.AclinkQueryLogsRestResponse
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.roundToInt

import org.apache.commons.collections4.CollectionUtils

import razerdp.basepopup.BasePopupWindow

class OpenDoorRecordActivity: AppCompatActivity(), UiProgress.Callback {

    private val dateFormat = SimpleDateFormat("yyyy年M月d日 HH:mm:ss", Locale.CHINA)
    /**
     * monthFormat labels the header for a PER_DAY (month) command and dayFormat labels it for a
     * PER_HOUR (day) command.
     */
    private val monthFormat = SimpleDateFormat("yyyy年M月", Locale.CHINA)
    private val dayFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)

    private lateinit var mViewModel: OpenDoorRecordViewModel
    private lateinit var searchSrcText: EditText
    private lateinit var mUiProgress: UiProgress
    /**
     * Parsed in onCreate from the "data" extra. Its owner, door and time-axis fields feed every
     * query, so it must be set before any load runs.
     */
    private lateinit var cmd: AppDoorOpenStaticCommand
    /**
     * Created in initRecyclerView, which onCreate calls before the first load, so the response
     * observers find it set.
     */
    private var mAdapter: OpenDoorAdapter? = null
    /**
     * Only one of the two popups is ever wired, chosen by the command's time axis, and it is built
     * on the first check of the filter box.
     */
    private var mDayFilterPopup: OpenDayFilterPopup? = null
    private var mHourFilterPopup: OpenHourFilterPopup? = null
    /**
     * Paging cursor. It is reset to null before each fresh query, so the server returns the first
     * page, and it is replaced by each response's nextPageAnchor. A null value after a response
     * means there are no more pages.
     */
    private var mNextPageAnchor: Long? = null
    /**
     * Null until the user first searches, and set to an empty string after the search is closed.
     * Every query sends the current value.
     */
    private var mKeyword: String? = null
    /**
     * This list is the adapter's data list itself, so each add or clear here must be followed by a
     * notify call or setNewData.
     */
    var dtos = arrayListOf<AclinkLogDTO>()

    //过滤条件相关-startTime创建后初始化
    private var authType: Byte? = null
    /**
     * authType and eventType stay null, meaning no filter, until a popup's confirm maps the
     * checked chips to StatisticsAuthType or StatisticsEventType codes.
     */
    private var eventType: Long? = null
    /**
     * Slider bounds in the active unit: hours 0..24 for PER_HOUR, days 1 to the month's last day
     * for PER_DAY. Confirming a filter writes them back.
     */
    private var start: Float = 0f
    private var end: Float = 24f
    /**
     * Query range in epoch millis. Both values start from the command timestamp in onCreate and
     * are widened to its day or month. Filter confirms then narrow them inside that same day or
     * month, because they rebuild from the current values.
     */
    private var startTime: Long = System.currentTimeMillis()
    private var endTime: Long = System.currentTimeMillis()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_activity_open_door_record)

        mViewModel = ViewModelProviders.of(this)[OpenDoorRecordViewModel::class.java]
        // Both range ends start as this single timestamp; the branch below stretches them.
        cmd = GsonHelper.fromJson(intent.getStringExtra("data"), AppDoorOpenStaticCommand::class.java)
        startTime = cmd.timeStamp
        endTime = cmd.timeStamp

        val tvName = findViewById<TextView>(R.id.tv_name)
        val name = intent.getStringExtra("name")
        tvName.text = name

        // Only the PER_HOUR and PER_DAY codes are handled. Any other code leaves startTime equal
        // to endTime at the raw timestamp and attaches no listener to the filter box.
        when (cmd.timeAxisType) {
            TimeAxisType.PER_HOUR.code -> { //按天cmd.timeStamp跳转进来，开始和结束时间都是当天
                start = 0f
                end = 24f
                val tvTime = findViewById<TextView>(R.id.tv_time)
                tvTime.text = dayFormat.format(cmd.timeStamp)
                // Example: a timestamp at 14:30 on some day becomes 00:00:00.000 to 23:59:59.000
                // of that same day. The end keeps 0 ms, so records later than that within the last
                // second fall outside the range.
                Calendar.getInstance()
                    .run {
                        timeInMillis = startTime
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        startTime = timeInMillis
                        timeInMillis = endTime
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 0)
                        endTime = timeInMillis
                    }
                initHourFilterView()
            }
            TimeAxisType.PER_DAY.code -> { //按月cmd.timeStamp跳转进来，开始和结束时间为当月第一天和最后一天
                start = 1f
                // The slider's upper bound is the length of the command's month, for example 29
                // for February in a leap year or 30 for April.
                end = Calendar.getInstance().apply { timeInMillis = cmd.timeStamp }.getActualMaximum(Calendar.DAY_OF_MONTH).toFloat()
                val tvTime = findViewById<TextView>(R.id.tv_time)
                tvTime.text = monthFormat.format(cmd.timeStamp)

                // Example: any timestamp in April becomes Apr 1 00:00:00.000 to Apr 30
                // 23:59:59.000.
                Calendar.getInstance()
                    .run {
                        timeInMillis = startTime
                        set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        startTime = timeInMillis
                        timeInMillis = endTime
                        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 0)
                        endTime = timeInMillis
                    }

                initDayFilterView()
            }
        }

        // The order matters. The recycler view creates mAdapter and initUiProgress creates
        // mUiProgress, and both must exist before loadData's observer uses them.
        initBar()
        initRecyclerView()
        initSearchView()
        initUiProgress()
        //init
        loadData(mKeyword)
    }

    private fun initBar() {
        g_2.b(this).run {
            c(true)
            g(android.R.color.white)
            a(true, 0.2f)
            w()
        }
        // The toolbar shows only the up arrow, with no icon or title; onOptionsItemSelected turns
        // that arrow into finish().
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.divider)
        dividerItemDecoration.setDrawable(divider!!)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)

        // The adapter is given the activity's own dtos list, so later loads mutate that list in
        // place rather than passing a new one.
        mAdapter = OpenDoorAdapter(dtos)
        mAdapter?.bindToRecyclerView(findViewById(R.id.recyclerView))
        mAdapter?.disableLoadMoreIfNotFullPage()
        // Fetches the next page with the current filters, keyword and mNextPageAnchor, and appends
        // the results without touching UiProgress.
        mAdapter?.setOnLoadMoreListener({
            mViewModel.getDoorOpenRecord(
                this,
                cmd.ownerId,
                cmd.ownerType,
                cmd.doorId,
                eventType,
                authType,
                startTime,
                endTime,
                mKeyword,
                mNextPageAnchor
            ).observe(this@OpenDoorRecordActivity, Observer { res ->
                if (res is AclinkQueryLogsRestResponse) {
                    res.response.run {
                        if (CollectionUtils.isNotEmpty(this.dtos)) {
                            // Example: if 20 rows are held and 20 more arrive, the rows are
                            // inserted starting at position 20 with a count of 20. The count comes
                            // from the response's list, because inside run the unqualified this is
                            // the response.
                            val positionStart: Int = this@OpenDoorRecordActivity.dtos.size
                            this@OpenDoorRecordActivity.dtos.addAll(this.dtos)
                            mAdapter?.notifyItemRangeInserted(positionStart, this.dtos.size)
                        }
                        // A non-null anchor re-arms load-more, while a null anchor tells the
                        // adapter the list has ended.
                        mNextPageAnchor = this.nextPageAnchor
                        if (mNextPageAnchor != null) {
                            mAdapter?.loadMoreComplete()
                        } else {
                            mAdapter?.loadMoreEnd()
                        }
                    }
                }
            })
        }, findViewById(R.id.recyclerView))
    }

    /**
     * 初始化 搜索框
     */
    private fun initSearchView() {
        val plateView: View = findViewById<SearchView>(R.id.search_view).findViewById(R.id.search_plate)
        //去掉searchView 下划线
        plateView.background.setColorFilter(-0x373834, PorterDuff.Mode.MULTIPLY) //#C8C7CC
        // The view is expanded and not iconified from the start, so the text field is visible
        // without tapping a search icon.
        findViewById<SearchView>(R.id.search_view).onActionViewExpanded() //直接展开搜索框
        findViewById<SearchView>(R.id.search_view).isIconified = false //init search
        findViewById<SearchView>(R.id.search_view).queryHint = "搜索" //set hint
        val searchTextView: TextView = findViewById<SearchView>(R.id.search_view).findViewById(R.id.search_src_text)
        searchSrcText = searchTextView as EditText
        searchSrcText.imeOptions = 3
        searchSrcText.textSize = 16f
        searchSrcText.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_008))
        // When this runs from onCreate, mKeyword is still null, so the prefill is skipped on first
        // start.
        if (!Utils.isNullString(mKeyword)) {
            searchSrcText.setText(mKeyword)
            searchSrcText.setSelection(mKeyword!!.length)
        }
        //search
        searchSrcText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager: InputMethodManager = searchSrcText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // mKeyword is overwritten before the blank check. A blank search therefore stores
                // the blank keyword for later load-more queries, even though it shows a toast and
                // triggers no reload.
                mKeyword = searchSrcText.text.toString()
                if (Utils.isNullString(mKeyword)) {
                    ToastManager.showToastShort(this, "搜索")
                    return@setOnEditorActionListener false
                }
                mUiProgress.loading()
                // The anchor is reset so loadData fetches the first page for the new keyword and
                // replaces the current list.
                mNextPageAnchor = null
                loadData(mKeyword)
                return@setOnEditorActionListener true
            }
            false
        }
        // The close listener and the close button both reset to an unfiltered keyword and reload
        // the first page; the button also empties the text field.
        findViewById<SearchView>(R.id.search_view).setOnCloseListener {
            mUiProgress.loading()
            mNextPageAnchor = null
            mKeyword = ""
            loadData(mKeyword)
            true
        }
        findViewById<SearchView>(R.id.search_view).findViewById<View>(R.id.search_close_btn).setOnClickListener {
            searchSrcText.setText(null)
            mUiProgress.loading()
            mNextPageAnchor = null
            mKeyword = ""
            loadData(mKeyword)
        }
    }

    /**
     * The popup is built and bound once, on the first check. Later checks re-show that same popup,
     * so its chips and slider keep their last state. Unchecking does nothing here; instead, the
     * popup's dismiss listener unchecks the box.
     */
    private fun initDayFilterView(){
        findViewById<CheckBox>(R.id.iv_filter).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (null == (mDayFilterPopup)) {
                    mDayFilterPopup = OpenDayFilterPopup(this)
                    bindDayFilterView()
                }
                mDayFilterPopup!!.showPopupWindow(R.id.container)
            }
        }
    }

    /**
     * The slider's two tags (tag0 and tag1) carry the chosen first and last day as Ints. The
     * chips, the range listener and the confirm button exchange values only through these tags,
     * and confirm casts them back to Int.
     */
    private fun bindDayFilterView() {
        val chipGroupAuthType = mDayFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_auth_type)
        val chipGroupOpenMethod = mDayFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_open_method)
        val tvFilterTime = mDayFilterPopup!!.contentView.findViewById<TextView>(R.id.tv_filter_time)//开门时段文字
        val chipGroupTime = mDayFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_time)
        val seekBar = mDayFilterPopup!!.contentView.findViewById<RangeSeekBar>(R.id.range_slider)
        seekBar.leftSeekBar.setIndicatorShowMode(2) //只显示最小最大值刻度
        seekBar.rightSeekBar.setIndicatorShowMode(2)
        seekBar.setIndicatorTextDecimalFormat("#'日'")
        // A time chip moves the slider and writes the tags itself. For example, chip_7 gives days
        // 1 to 7.
        chipGroupTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chip_7 -> {
                    seekBar.setProgress(1F, 7F)
                    seekBar.setTag(R.integer.tag0, 1)
                    seekBar.setTag(R.integer.tag1, 7)
                }
                R.id.chip_7_15 -> {
                    seekBar.setProgress(8F, 15F)
                    seekBar.setTag(R.integer.tag0, 8)
                    seekBar.setTag(R.integer.tag1, 15)
                }
                R.id.chip_15 -> {
                    // The last chip runs to the slider's maximum, for example 16 to 30 in a 30-day
                    // month.
                    seekBar.setProgress(16F, seekBar.getMaxProgress())
                    seekBar.setTag(R.integer.tag0, 16)
                    seekBar.setTag(R.integer.tag1, seekBar.getMaxProgress().toInt())
                }
            }
        }
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener{
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Only the full range, from 1 to the month's last day, is labelled as all. Both
                // branches store the rounded values, so a drag ending at 7.6 stores day 8.
                if (leftValue == 1f && rightValue == seekBar.getMaxProgress()) {
                    tvFilterTime.text = "开门时段    (全部)"
                    seekBar.setTag(R.integer.tag0, leftValue.roundToInt())
                    seekBar.setTag(R.integer.tag1, rightValue.roundToInt())
                } else {
                    tvFilterTime.text = "开门时段    (${leftValue.roundToInt()}日-${rightValue.roundToInt()}日)"
                    seekBar.setTag(R.integer.tag0, leftValue.roundToInt())
                    seekBar.setTag(R.integer.tag1, rightValue.roundToInt())
                }
            }

            // Touching the slider unchecks every time chip, so a chip never appears selected once
            // the range has been dragged away from it.
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                chipGroupTime.check(-1)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }
        })
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // This method runs only when the popup is first built, so start and end still hold the
        // onCreate values here, for example 1 and 31 for a March command.
        seekBar.setProgress(start, end)
        //重置
        mDayFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {
            chipGroupAuthType.check(-1)
            chipGroupOpenMethod.check(-1)
            chipGroupTime.check(-1)
            // Unchecked chip groups fall to the else branches on confirm, so a reset followed by
            // confirm clears the auth and method filters and queries the whole month.
            seekBar.setProgress(1F, seekBar.getMaxProgress())
        }
        //确定
        mDayFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // A checked auth chip maps to a StatisticsAuthType code; the all chip and no selection
            // both mean no filter.
            when (chipGroupAuthType.checkedChipId) {
                R.id.chip_all -> {
                    authType = null
                }
                R.id.chip_temp -> {
                    authType = StatisticsAuthType.TEMP.code
                }
                R.id.chip_common -> {
                    authType = StatisticsAuthType.COMMON.code
                }
                R.id.chip_unauth -> {
                    authType = StatisticsAuthType.UNAUTH.code
                }
                else -> {
                    authType = null
                }
            }
            // No method chip checked means all methods, as in the hour filter.
            when (chipGroupOpenMethod.checkedChipId) { //默认全部，不筛选
                R.id.chip_method_all -> {
                    eventType = null
                }
                R.id.chip_method_ble -> {
                    eventType = StatisticsEventType.BLE.code
                }
                R.id.chip_method_qr -> {
                    eventType = StatisticsEventType.QR.code
                }
                R.id.chip_method_remote -> {
                    eventType = StatisticsEventType.REMOTE.code
                }
                R.id.chip_method_face -> {
                    eventType = StatisticsEventType.FACE.code
                }
                else -> eventType = null
            }
            // The confirmed days are kept as floats in start and end, the same unit the slider
            // uses.
            start = seekBar.getTag(R.integer.tag0) as Int * 1f
            end = seekBar.getTag(R.integer.tag1) as Int * 1f
            // The days are applied within the month already held by startTime and endTime.
            // Example: tags 8 and 15 in March give Mar 8 00:00:00 to Mar 15 23:59:59. An end day
            // past the month's end is its last day (a lenient Calendar would roll into the next month).
            Calendar.getInstance().run {
                timeInMillis = startTime
                set(Calendar.DAY_OF_MONTH, seekBar.getTag(R.integer.tag0) as Int)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                startTime = timeInMillis
                timeInMillis = endTime
                set(Calendar.DAY_OF_MONTH, minOf(seekBar.getTag(R.integer.tag1) as Int, getActualMaximum(Calendar.DAY_OF_MONTH)))
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 0)
                endTime = timeInMillis
            }

            // The anchor is reset and the list is cleared before the request, so the response
            // replaces the old rows instead of following them.
            mNextPageAnchor = null
            dtos.clear()
            mUiProgress.loading()
            mViewModel.getDoorOpenRecord(
                this,
                cmd.ownerId,
                cmd.ownerType,
                cmd.doorId,
                eventType,
                authType,
                startTime,
                endTime,
                mKeyword,
                mNextPageAnchor
            ).observe(this@OpenDoorRecordActivity, Observer { res ->
                if (res is AclinkQueryLogsRestResponse) {
                    res.response.run {
                        // The unqualified dtos here is the response's list, since run makes the
                        // response the receiver; the activity's list is reached through the
                        // qualified this.
                        if (CollectionUtils.isNotEmpty(dtos)) {
                            this@OpenDoorRecordActivity.dtos.addAll(this.dtos)
                        }
                        // The same list object is handed back, so the adapter refreshes against
                        // the rows just added.
                        mAdapter?.setNewData(this@OpenDoorRecordActivity.dtos)
                        this@OpenDoorRecordActivity.mNextPageAnchor = this.nextPageAnchor
                        if (mNextPageAnchor != null) {
                            mAdapter?.loadMoreComplete()
                        }else {
                            mAdapter?.loadMoreEnd()
                        }
                        // If the filter matches nothing, UiProgress shows its empty state instead
                        // of the list.
                        if (mAdapter?.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty(-1, "暂无数据", null)
                        } else {
                            mUiProgress.loadingSuccess()
                        }
                    }
                }
            })
            // Dismissing the popup runs its dismiss listener, which unchecks the filter box.
            mDayFilterPopup!!.dismiss()
        }
        mDayFilterPopup!!.setAlignBackground(true)
        // A tap outside also dismisses the popup, which reaches the same uncheck through the
        // listener.
        mDayFilterPopup!!.setOutSideDismiss(true)
        mDayFilterPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                findViewById<CheckBox>(R.id.iv_filter).isChecked = false
            }
        })
    }

    /**
     * This is the hourly counterpart of initDayFilterView, with the same build-once, show-on-check
     * behaviour.
     */
    private fun initHourFilterView(){
        findViewById<CheckBox>(R.id.iv_filter).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (null == (mHourFilterPopup)) {
                    mHourFilterPopup = OpenHourFilterPopup(this)
                    bindHourFilterView()
                }
                mHourFilterPopup!!.showPopupWindow(R.id.container)
            }
        }
    }

    /**
     * This mirrors bindDayFilterView, but the tags carry hours from 0 to 24 instead of days.
     */
    private fun bindHourFilterView() {
        val chipGroupAuthType = mHourFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_auth_type)
        val chipGroupOpenMethod = mHourFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_open_method)
        val chipGroupTime = mHourFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_time)
        val tvFilterTime = mHourFilterPopup!!.contentView.findViewById<TextView>(R.id.tv_filter_time)//开门时段文字
        val seekBar = mHourFilterPopup!!.contentView.findViewById<RangeSeekBar>(R.id.range_slider)
        seekBar.leftSeekBar.setIndicatorShowMode(2) //只显示最小最大值刻度
        seekBar.rightSeekBar.setIndicatorShowMode(2)
        // This first range is set before the listener is attached. The call at the end of setup
        // then applies start and end once the label and tags can follow.
        seekBar.setProgress(0F, 24F)
        seekBar.setIndicatorTextDecimalFormat("#:'00'")
        // Example: chip_11_15 sets the slider and both tags to 11 and 15.
        chipGroupTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.chip_10 -> {
                    seekBar.setProgress(0F, 10F)
                    seekBar.setTag(R.integer.tag0, 0)
                    seekBar.setTag(R.integer.tag1, 10)
                }
                R.id.chip_11_15 -> {
                    seekBar.setProgress(11F, 15F)
                    seekBar.setTag(R.integer.tag0, 11)
                    seekBar.setTag(R.integer.tag1, 15)
                }
                R.id.chip_16 -> {
                    seekBar.setProgress(16F, 24F)
                    seekBar.setTag(R.integer.tag0, 16)
                    seekBar.setTag(R.integer.tag1, 24)
                }
            }
        }
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Example: a range of 9 to 15 is labelled 09:00-15:00, because hours below 10 get
                // a leading zero. The full 0 to 24 range is labelled as all.
                if (leftValue == 0f && rightValue == 24f) {
                    tvFilterTime.text = "开门时段    (全部)"
                } else {
                    var first = "${leftValue.roundToInt()}:00"
                    var second = "${rightValue.roundToInt()}:00"
                    if (leftValue.roundToInt() < 10) {
                        first = "0${leftValue.roundToInt()}:00"
                    }
                    if (rightValue.roundToInt() < 10) {
                        second = "0${rightValue.roundToInt()}:00"
                    }
                    tvFilterTime.text = "开门时段    (${first}-${second})"
                }
                // The rounded hours are stored for every range, including the full one, so confirm
                // always reads the latest slider position.
                seekBar.setTag(R.integer.tag0, leftValue.roundToInt())
                seekBar.setTag(R.integer.tag1, rightValue.roundToInt())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                chipGroupTime.check(-1)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }
        })
        seekBar.setProgress(start, end)
        //重置
        mHourFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {
            chipGroupAuthType.check(-1)
            chipGroupOpenMethod.check(-1)
            chipGroupTime.check(-1)
            seekBar.setProgress(0F, 24F)
        }
        //确定
        mHourFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // No auth chip checked (after a reset) means all auth types.
            when (chipGroupAuthType.checkedChipId) {
                R.id.chip_all -> {
                    authType = null
                }
                R.id.chip_temp -> {
                    authType = StatisticsAuthType.TEMP.code
                }
                R.id.chip_common -> {
                    authType = StatisticsAuthType.COMMON.code
                }
                R.id.chip_unauth -> {
                    authType = StatisticsAuthType.UNAUTH.code
                }
                else -> authType = null
            }
            // A checked method chip maps to a StatisticsEventType code; the all chip and no
            // selection both leave eventType null.
            when (chipGroupOpenMethod.checkedChipId) { //默认全部，不筛选
                R.id.chip_method_all -> {
                    eventType = null
                }
                R.id.chip_method_ble -> {
                    eventType = StatisticsEventType.BLE.code
                }
                R.id.chip_method_qr -> {
                    eventType = StatisticsEventType.QR.code
                }
                R.id.chip_method_remote -> {
                    eventType = StatisticsEventType.REMOTE.code
                }
                R.id.chip_method_face -> {
                    eventType = StatisticsEventType.FACE.code
                }
                else -> eventType = null
            }
            start = seekBar.getTag(R.integer.tag0) as Int * 1f
            end = seekBar.getTag(R.integer.tag1) as Int * 1f
            // Both ends are built from startTime's day on one calendar instance. The end hour is
            // included, so 11 to 15 gives 11:00:00 to 15:59:59.
            Calendar.getInstance().run {
                timeInMillis = startTime
                set(Calendar.HOUR_OF_DAY, seekBar.getTag(R.integer.tag0) as Int)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                startTime = timeInMillis
                // An end hour of 24 cannot be set within the same day, because a lenient Calendar
                // would move to 00:59:59 on the next day. It is mapped to 23:59:59 instead.
                // Milliseconds are already 0 from the start-time steps.
                if (seekBar.getTag(R.integer.tag1) as Int == 24) {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                } else {
                    set(Calendar.HOUR_OF_DAY, seekBar.getTag(R.integer.tag1) as Int)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                endTime = timeInMillis
            }

            // As in the day filter, the anchor is reset and the list is cleared so the response
            // replaces the current rows.
            mNextPageAnchor = null
            dtos.clear()
            mUiProgress.loading()
            mViewModel.getDoorOpenRecord(
                this,
                cmd.ownerId,
                cmd.ownerType,
                cmd.doorId,
                eventType,
                authType,
                startTime,
                endTime,
                mKeyword,
                mNextPageAnchor
            ).observe(this@OpenDoorRecordActivity, Observer { res ->
                if (res is AclinkQueryLogsRestResponse) {
                    res.response.run {
                        if (CollectionUtils.isNotEmpty(dtos)) {
                            this@OpenDoorRecordActivity.dtos.addAll(this.dtos)
                        }
                        mAdapter?.setNewData(this@OpenDoorRecordActivity.dtos)
                        this@OpenDoorRecordActivity.mNextPageAnchor = this.nextPageAnchor
                        if (mNextPageAnchor != null) {
                            mAdapter?.loadMoreComplete()
                        }else {
                            mAdapter?.loadMoreEnd()
                        }
                        if (mAdapter?.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty(-1, "暂无数据", null)
                        } else {
                            mUiProgress.loadingSuccess()
                        }
                    }
                }
            })
            // Dismissing the popup also unchecks the filter box through the dismiss listener.
            mHourFilterPopup!!.dismiss()
        }
        mHourFilterPopup!!.setAlignBackground(true)
        mHourFilterPopup!!.setOutSideDismiss(true)
        mHourFilterPopup?.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                findViewById<CheckBox>(R.id.iv_filter).isChecked = false
            }
        })
    }
    /**
     * init
     */
    private fun initUiProgress() {
        // UiProgress swaps the loading, empty and content views inside content_container, with the
        // recycler view as the content. It starts in the loading state until the first response
        // arrives.
        mUiProgress = UiProgress(this, this)
        mUiProgress.attach(findViewById(R.id.content_container), findViewById(R.id.recyclerView))
        mUiProgress.loading()
    }

    /**
     * The parameter shadows the field of the same name. Every caller passes the field, so the
     * query and later pages use the same keyword.
     */
    private fun loadData(mKeyword: String?) {
        mViewModel.getDoorOpenRecord(this, cmd.ownerId, cmd.ownerType, cmd.doorId, eventType, authType, startTime, endTime, mKeyword, mNextPageAnchor).observe(this@OpenDoorRecordActivity, Observer {
            if (it is AclinkQueryLogsRestResponse) {
                it.response.run {
                    // The response's list is captured before the activity's list is cleared. They
                    // are different lists, so clearing one does not empty the other.
                    val result = dtos
                    this@OpenDoorRecordActivity.dtos.clear()
                    // Notifying right after the clear lets the adapter show an empty list even
                    // when the response carries no rows.
                    mAdapter?.notifyDataSetChanged()
                    if (CollectionUtils.isNotEmpty(result)) {
                        this@OpenDoorRecordActivity.dtos.addAll(result)
                        mAdapter?.notifyDataSetChanged()
                    }
                    // The anchor is stored before the adapter is told whether more pages exist,
                    // and the load-more callback reads it from here.
                    mNextPageAnchor = it.response.nextPageAnchor
                    if (mNextPageAnchor != null) {
                        mAdapter?.loadMoreComplete()
                    } else {
                        mAdapter?.loadMoreEnd()
                    }
                    // An empty first page switches UiProgress to its empty state; otherwise the
                    // list is shown.
                    if (mAdapter?.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(-1, "暂无数据", null)
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                }
            }
        })
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and closes the screen; any other item
     * goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Removes focus from the search box that initSearchView left expanded each time the screen
        // returns to the foreground.
        findViewById<SearchView>(R.id.search_view).clearFocus()
    }

    /**
     * UiProgress
     */
    override fun todoAfterEmpty() {
        TODO("not implemented")
    }

    override fun todoAfterError() {
        TODO("not implemented")
    }

    override fun todoAfterNetworkBlocked() {
        TODO("not implemented")
    }
}
