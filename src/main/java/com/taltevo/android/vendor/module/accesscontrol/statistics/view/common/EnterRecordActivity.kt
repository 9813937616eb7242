/*
 * Shows a paged list of face-recognition entry records for one door, over either one day or one
 * month, and lets the user narrow it by person type, a range of hours or days, and a keyword.
 * onCreate decodes the command from the intent and turns its timestamp and axis type into the
 * startTime–endTime window and the slider bounds. Every query passes the shared fields authType,
 * startTime, endTime, enterStatus, mKeyword and mNextPageAnchor to
 * FaceRecRecordViewModel.getFaceRecRecord. Every result lands in the dtos list that the adapter
 * displays. Popup confirms restart paging from a null anchor, while load-more appends pages using
 * the stored anchor.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common

import a.i.a.g_2

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.accesscontrol.R
import com.taltevo.android.vendor.module.accesscontrol.statistics.model.StatisticsAuthType
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter.EnterRecordAdapter
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.FaceRecRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.aclink.AclinkEnterStatus
import com.taltevo.rest.aclink.FaceRecRecordDTO
import com.taltevo.rest.aclink.FaceRecStaticCommand
import com.taltevo.rest.aclink.GetFaceRecRecordRestResponse
import com.taltevo.rest.aclink.TimeAxisType
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.apache.commons.collections4.CollectionUtils

import razerdp.basepopup.BasePopupWindow

/**
 * Passes itself to UiProgress as its callback in initUiProgress, so the progress view can call
 * back into this activity.
 */
class EnterRecordActivity : AppCompatActivity(), UiProgress.Callback {


    /**
     * Assigned only in loadData, which onCreate calls last. The popup confirm handlers and the
     * load-more handler read it, so they depend on that first loadData call having run.
     */
    private lateinit var mViewModel: FaceRecRecordViewModel
    /**
     * Decoded from the "data" extra in onCreate. ownerId, ownerType and doorId go into every
     * query, while timeStamp and timeAxisType are used only to build the first window.
     */
    private lateinit var cmd: FaceRecStaticCommand
    private lateinit var searchSrcText: EditText
    private val dateFormat = SimpleDateFormat("yyyy年M月d日 HH:mm:ss", Locale.CHINA)
    /**
     * monthFormat titles the per-day (whole month) view and dayFormat titles the per-hour (single
     * day) view. All three formats are pinned to Locale.CHINA.
     */
    private val monthFormat = SimpleDateFormat("yyyy年M月", Locale.CHINA)
    private val dayFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
    /**
     * Each popup is created the first time the filter checkbox is checked and is then kept, so its
     * widgets and listeners are bound only once. Because onCreate installs only one of the two
     * checkbox listeners, at most one popup type is ever created.
     */
    private var mHourFilterPopup: EnterHourFilterPopup? = null
    private var mDayFilterPopup: EnterDayFilterPopup? = null
    private var mAdapter: EnterRecordAdapter? = null
    /**
     * The same list instance is handed to EnterRecordAdapter and later to setNewData. Code
     * therefore clears and appends it in place and then notifies the adapter, rather than
     * assigning a new list.
     */
    var dtos = arrayListOf<FaceRecRecordDTO>()
    private lateinit var mUiProgress: UiProgress
    /**
     * Null until a search is made. The close button sets it to an empty string, and that value is
     * sent to the query as is.
     */
    private var mKeyword:String? = null
    /**
     * Null asks for the first page. Each response stores its nextPageAnchor here, and a null value
     * turns load-more off through loadMoreEnd.
     */
    private var mNextPageAnchor: Long? = null
    /**
     * This is the slider range restored when a popup is first bound. onCreate sets it to 0–24 for
     * hours or 1 to the month's last day for days, and confirm stores the chosen range back here.
     */
    private var start: Float = 1.0f
    private var end: Float = 30.0f
    /**
     * Overwritten in onCreate from the intent extra, with OUT as the fallback. It is not changed
     * afterwards, so every query uses the same status.
     */
    private var enterStatus:Byte = AclinkEnterStatus.OUT.code
    /**
     * Both values start as the current time, but onCreate replaces them from cmd.timeStamp. The
     * popups then change only some calendar fields, so the day or month chosen in onCreate is
     * kept.
     */
    private var startTime: Long = System.currentTimeMillis()
    private var endTime: Long = System.currentTimeMillis()
    private var authType: Byte? = null//选择的人员类型，默认全部

    /**
     * Wires the month popup. Preset chips and the slider both record the chosen day range as Int
     * tags tag0 and tag1 on the slider. Confirm reads those tags, not the slider values, to
     * rebuild startTime and endTime and reload from the first page. Call it once, right after
     * mDayFilterPopup is created.
     */
    private fun bindDayFilterView() {

        val chipGroup = mDayFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_auth_type)
        val tvFilterTime = mDayFilterPopup!!.contentView.findViewById<TextView>(R.id.tv_filter_time)

        val chipGroupTime = mDayFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_time)
        val seekBar = mDayFilterPopup!!.contentView.findViewById<RangeSeekBar>(R.id.range_slider)
        seekBar.leftSeekBar.setIndicatorShowMode(2)
        seekBar.rightSeekBar.setIndicatorShowMode(2)
        // DecimalFormat pattern: a whole number with no decimals, followed by the quoted literal
        // suffix.
        seekBar.setIndicatorTextDecimalFormat("#'日'")
        // Presets move the slider and write the tags directly. The last preset runs to the
        // slider's maxProgress rather than a fixed day, so its end follows the slider's configured
        // maximum.
        chipGroupTime.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.chip_7) {
                seekBar.setProgress(1.0f, 7.0f)
                seekBar.setTag(R.integer.tag0, 1)
                seekBar.setTag(R.integer.tag1, 7)
            } else if (checkedId == R.id.chip_7_15) {
                seekBar.setProgress(8.0f, 15.0f)
                seekBar.setTag(R.integer.tag0, 8)
                seekBar.setTag(R.integer.tag1, 15)
            } else if (checkedId == R.id.chip_15) {
                seekBar.setProgress(16.0f, seekBar.maxProgress)
                seekBar.setTag(R.integer.tag0, 16)
                seekBar.setTag(R.integer.tag1, seekBar.maxProgress.toInt())
            }
        }

        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The full span from 1 to maxProgress gets the "all" label. Either way the rounded
                // ends are stored as tags; for example, a drag to 7.6 and 14.2 stores 8 and 14.
                if (leftValue == 1f && rightValue == seekBar.maxProgress) {
                    tvFilterTime.text = "开门时段    (全部)"
                    seekBar.setTag(R.integer.tag0, leftValue.roundToInt())
                    seekBar.setTag(R.integer.tag1, rightValue.roundToInt())
                } else {
                    tvFilterTime.text = "开门时段    (${leftValue.roundToInt()}日-${rightValue.roundToInt()}日)"
                    seekBar.setTag(R.integer.tag0, leftValue.roundToInt())
                    seekBar.setTag(R.integer.tag1, rightValue.roundToInt())
                }
            }

            // A dragged range no longer matches any preset, so touching the slider unchecks every
            // time chip.
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                chipGroupTime.check(-1)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }
        })

        val toDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Binding runs only once per popup, so this always applies the range set in onCreate,
        // which is 1 to the month's length.
        seekBar.setProgress(start, end)

        // Reset only clears the widgets and queries nothing. On the next confirm, the cleared auth
        // group maps to all types.
        mDayFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {
            chipGroup.check(-1)
            chipGroupTime.check(-1)
            seekBar.setProgress(1.0f, seekBar.maxProgress)
        }

        mDayFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // checkedChipId is -1 when no chip is checked, which falls to else and means all auth
            // types.
            authType = when (chipGroup.checkedChipId) {
                R.id.chip_all -> {
                    null
                }
                R.id.chip_temp -> {
                    StatisticsAuthType.TEMP.code
                }
                R.id.chip_common -> {
                    StatisticsAuthType.COMMON.code
                }
                R.id.chip_unauth -> {
                    StatisticsAuthType.UNAUTH.code
                }
                else -> {
                    null
                }
            }
            // Confirm expects both tags to be set already, either by a preset or by the range
            // listener, because they are cast straight to Int.
            start = (seekBar.getTag(R.integer.tag0) as Int).toFloat()
            end = (seekBar.getTag(R.integer.tag1) as Int).toFloat()
            val calendar = Calendar.getInstance()
            // Only the day of month and the time are replaced, so the range stays in the month set
            // up in onCreate. For example, tags 8 and 15 give day 8 00:00:00.000 to day 15
            // 23:59:59.000. An end day past the month's length is its last day (a lenient Calendar
            // would roll into the next month).
            calendar.timeInMillis = startTime
            calendar.apply {
                set(Calendar.DAY_OF_MONTH, seekBar.getTag(R.integer.tag0) as Int)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            startTime = calendar.timeInMillis

            calendar.timeInMillis = endTime
            calendar.apply {
                set(Calendar.DAY_OF_MONTH, minOf(seekBar.getTag(R.integer.tag1) as Int, getActualMaximum(Calendar.DAY_OF_MONTH)))
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 0)
            }
            endTime = calendar.timeInMillis

            // Restarts paging. The anchor is cleared so the query returns the first page, and dtos
            // is emptied before the response arrives.
            mNextPageAnchor = null
            dtos.clear()
            mUiProgress.loading()
            // Each confirm adds a new observer for the result of this query. When the response
            // comes, setNewData reloads the adapter from dtos and the anchor decides whether
            // load-more stays enabled.
            mViewModel.getFaceRecRecord(this, cmd.ownerId, cmd.ownerType, cmd.doorId, authType,
                    startTime, endTime, enterStatus, mKeyword, mNextPageAnchor).observe(this, Observer {
                when (it) {
                    is GetFaceRecRecordRestResponse -> {
                        val dto = it.response
                        if (CollectionUtils.isNotEmpty(dto.dtos)) {
                            dtos.addAll(dto.dtos)
                        }
                        mAdapter?.setNewData(dtos)
                        mNextPageAnchor = dto.nextPageAnchor
                        if (mNextPageAnchor != null) {
                            mAdapter?.loadMoreComplete()
                        } else {
                            mAdapter?.loadMoreEnd()
                        }
                        // itemCount is read after setNewData, so a first page with no records
                        // shows the empty state instead of the list.
                        if (mAdapter?.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty(-1, "暂无数据", null)
                        } else {
                            mUiProgress.loadingSuccess()
                        }

                    }
                }
            })
            mDayFilterPopup!!.dismiss()
        }
        mDayFilterPopup!!.isAlignBackground = true
        // Any dismissal, whether by confirm or otherwise, unchecks the filter checkbox. The next
        // tap can then check it again, which is the only change that reopens the popup.
        mDayFilterPopup?.onDismissListener = object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                findViewById<CheckBox>(R.id.iv_filter).isChecked = false
            }
        }
    }

    /**
     * Same flow as bindDayFilterView, but in hours 0 to 24 within the single day set in onCreate.
     * Call it once, right after mHourFilterPopup is created.
     */
    private fun bindHourFilterView() {

        val chipGroupAuthType = mHourFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_auth_type)
        val chipGroupOpenMethod = mHourFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_open_method)
        val chipGroupTime = mHourFilterPopup!!.contentView.findViewById<ChipGroup>(R.id.chip_group_time)
        val tvFilterTime = mHourFilterPopup!!.contentView.findViewById<TextView>(R.id.tv_filter_time)
        val seekBar = mHourFilterPopup!!.contentView.findViewById<RangeSeekBar>(R.id.range_slider)
        seekBar.leftSeekBar.setIndicatorShowMode(2)
        seekBar.rightSeekBar.setIndicatorShowMode(2)
        // Sets the full day before the range listener is attached. The later setProgress(start,
        // end) then applies the 0 to 24 range that onCreate stored.
        seekBar.setProgress(0.0f,24.0f)
        // Shows the indicator as a whole hour followed by ":00", for example 10:00.
        seekBar.setIndicatorTextDecimalFormat("#:'00'")
        chipGroupTime.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.chip_10) {
                seekBar.setProgress(0.0f, 10.0f)
                seekBar.setTag(R.integer.tag0,0)
                seekBar.setTag(R.integer.tag1, 10)
            } else if (checkedId == R.id.chip_11_15) {
                seekBar.setProgress(11.0f, 15.0f)
                seekBar.setTag(R.integer.tag0,11)
                seekBar.setTag(R.integer.tag1, 15)

            } else if (checkedId == R.id.chip_16) {
                seekBar.setProgress(16.0f, 24.0f)
                seekBar.setTag(R.integer.tag0,16)
                seekBar.setTag(R.integer.tag1, 24)
            }
        }
        seekBar.setOnRangeChangedListener(object :OnRangeChangedListener{
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Hours under 10 get a leading zero, so a range of 9 to 15 reads 09:00-15:00. The
                // range 0 to 24 gets the "all" label instead.
                var startString = "${leftValue.roundToInt()}:00"
                var endString = "${rightValue.roundToInt()}:00"
                if (leftValue == 0.0f && rightValue == 24.0f){
                    tvFilterTime.text = "开门时段    (全部)"
                }else{
                    if (leftValue.roundToInt()<10){
                        startString = "0${leftValue.roundToInt()}:00"
                    }
                    if (rightValue.roundToInt()<10){
                        endString = "0${rightValue.roundToInt()}:00"
                    }
                    tvFilterTime.text = "开门时段    (${startString}-${endString})"
                }
                // Tags are updated on every change, whichever branch set the label.
                seekBar.setTag(R.integer.tag0,leftValue.roundToInt())
                seekBar.setTag(R.integer.tag1,rightValue.roundToInt())
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                chipGroupTime.check(-1)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

        })

        seekBar.setProgress(start, end)

        mHourFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_reset).setOnClickListener {
            chipGroupAuthType.check(-1)
            chipGroupOpenMethod.check(-1)
            chipGroupTime.check(-1)
            seekBar.setProgress(0.0f,24.0f)
        }
        mHourFilterPopup!!.contentView.findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            // An empty auth-type group (after a reset) means all auth types, as in the day popup.
            when (chipGroupAuthType.checkedChipId){
                R.id.chip_all -> authType = null
                R.id.chip_temp -> authType = StatisticsAuthType.TEMP.code
                R.id.chip_common -> authType = StatisticsAuthType.COMMON.code
                R.id.chip_unauth -> authType = StatisticsAuthType.UNAUTH.code
                else -> authType = null
            }
            start = (seekBar.getTag(R.integer.tag0) as Int).toFloat()
            end = (seekBar.getTag(R.integer.tag1) as Int).toFloat()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = startTime

            // Only the hour and smaller fields change, so startTime keeps the day from onCreate.
            // For example, tag0 of 11 gives 11:00:00.000 on that day.
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, (seekBar.getTag(R.integer.tag0) as Int))
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            startTime = calendar.timeInMillis

            // 24 is not an hour within the day, so a range ending at 24 ends at 23:59:59 of the
            // same day. Setting hour 24 on a lenient calendar would move to midnight of the next
            // day. Milliseconds are already 0 from building startTime.
            if ((seekBar.getTag(R.integer.tag1) as Int) == 24) {
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
            } else {
                // The end reuses the calendar that built startTime, so it falls on the same day, and
                // its hour is included. For example, a range of 11 to 15 queries 11:00:00 to
                // 15:59:59.
                calendar.set(Calendar.HOUR_OF_DAY, (seekBar.getTag(R.integer.tag1) as Int))
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
            }
            endTime = calendar.timeInMillis

            // As in the day popup, paging restarts here. dtos is emptied now, and setNewData shows
            // the first page when it arrives.
            mNextPageAnchor = null
            dtos.clear()
            mUiProgress.loading()
            mViewModel.getFaceRecRecord(this, cmd.ownerId, cmd.ownerType, cmd.doorId, authType,
                    startTime, endTime, enterStatus, mKeyword, mNextPageAnchor).observe(this, Observer {
                when (it) {
                    is GetFaceRecRecordRestResponse -> {
                        val dto = it.response
                        if (CollectionUtils.isNotEmpty(dto.dtos)) {
                            dtos.addAll(dto.dtos)
                        }
                        mAdapter?.setNewData(dtos)
                        mNextPageAnchor = dto.nextPageAnchor
                        if (mNextPageAnchor != null) {
                            mAdapter?.loadMoreComplete()
                        } else {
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
            mHourFilterPopup!!.dismiss()
        }
        mHourFilterPopup!!.isAlignBackground = true
        // Tapping outside closes this popup, and the dismiss listener below then unchecks the
        // filter checkbox.
        mHourFilterPopup!!.setOutSideDismiss(true)
        mHourFilterPopup?.onDismissListener = object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                findViewById<CheckBox>(R.id.iv_filter).isChecked = false
            }
        }
    }

    /**
     * Order matters here. cmd must be decoded before the window is built, and the window must
     * exist before any query. initRecyclerView and initUiProgress must run before loadData, whose
     * response uses mAdapter and mUiProgress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_activity_open_door_record)
        // Reads the Byte extra written by actionActivity and falls back to OUT.
        enterStatus  = intent.getByteExtra("enterStatus",AclinkEnterStatus.OUT.code)
        // The "data" extra holds a FaceRecStaticCommand as JSON. startTime and endTime both begin
        // at its timeStamp and are then widened according to the axis type.
        cmd = GsonHelper.fromJson(intent.getStringExtra("data"), FaceRecStaticCommand::class.java)
        startTime = cmd.timeStamp
        endTime = cmd.timeStamp
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")

        // If timeAxisType matches neither code, both ends stay at the bare timestamp and no filter
        // listener is installed.
        when (cmd.timeAxisType) {
            TimeAxisType.PER_HOUR.code -> {
                start = 0f
                end = 24f
                //绑定数据
                findViewById<TextView>(R.id.tv_time).text = dayFormat.format(cmd.timeStamp)
                // Widens the window to the whole day of the timestamp. For example, a timestamp at
                // 14:32 gives 00:00:00.000 to 23:59:59.000 of that day.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                startTime = calendar.timeInMillis

                calendar.timeInMillis = endTime
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 0)
                }
                endTime = calendar.timeInMillis
                initHourFilterView()
            }
            TimeAxisType.PER_DAY.code -> {
                start = 1f
                // The slider's upper bound is the length of the timestamp's month, for example 30
                // for April or 28 or 29 for February.
                end = Calendar.getInstance().apply { timeInMillis = cmd.timeStamp }.getActualMaximum(Calendar.DAY_OF_MONTH).toFloat()
                //绑定数据
                findViewById<TextView>(R.id.tv_time).text = monthFormat.format(cmd.timeStamp)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = startTime
                // Moves the start to day 1 at midnight and the end to the month's last day at
                // 23:59:59, so the window covers the whole month of the timestamp.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                startTime = calendar.timeInMillis
                calendar.timeInMillis = endTime
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 0)
                }
                endTime = calendar.timeInMillis
                initDayFilterView()
            }
        }
        initBar()
        initRecyclerView()
        initSearchView()
        initUiProgress()
        loadData(mKeyword)
    }


    private fun initBar() {
        g_2.b(this).apply {
            c(true)
            g(android.R.color.white)
            a(true, 0.2f)
            w()
        }
        val toolBar = findViewById<MaterialToolbar>(R.id.toolbar)
        setSupportActionBar(toolBar)
        // Shows the up arrow, which onOptionsItemSelected handles by finishing the activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Checking the filter checkbox shows the popup over R.id.container, creating and binding it
     * the first time. Unchecking does nothing here, because the popup's dismiss listener unchecks
     * the box itself.
     */
    private fun initHourFilterView() {
        findViewById<CheckBox>(R.id.iv_filter).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (mHourFilterPopup == null) {
                    mHourFilterPopup = EnterHourFilterPopup(this)
                    bindHourFilterView()
                }
                mHourFilterPopup!!.showPopupWindow(R.id.container)
            }
        }
    }
    private fun initDayFilterView() {
        findViewById<CheckBox>(R.id.iv_filter).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (mDayFilterPopup == null) {
                    mDayFilterPopup = EnterDayFilterPopup(this)
                    bindDayFilterView()
                }
                mDayFilterPopup!!.showPopupWindow(R.id.container)
            }
        }
    }

    /**
     * Sets up the list and its load-more handler. Load-more reuses the current filters and
     * mKeyword together with mNextPageAnchor, so each request continues the query the last reload
     * started.
     */
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider)!!)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(divider)
        mAdapter = EnterRecordAdapter(dtos)
        mAdapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        mAdapter?.disableLoadMoreIfNotFullPage()
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mViewModel.getFaceRecRecord(this@EnterRecordActivity, cmd.ownerId, cmd.ownerType, cmd.doorId, authType,
                        startTime, endTime, enterStatus, mKeyword, mNextPageAnchor).observe(this@EnterRecordActivity, Observer {
                    when (it) {
                        is GetFaceRecRecordRestResponse -> {
                            val dto = it.response
                            if (CollectionUtils.isNotEmpty(dto.dtos)) {
                                // Rows are appended with a range insert that starts at the old
                                // size. For example, 20 existing rows plus 20 new ones notify an
                                // insert of 20 items at index 20, so existing rows are not
                                // rebound.
                                val index = dtos.size
                                dtos.addAll(dto.dtos)
                                mAdapter?.notifyItemRangeInserted(index, dto.dtos.size)
                            }
                            mNextPageAnchor = dto.nextPageAnchor
                            if (mNextPageAnchor != null) {
                                mAdapter?.loadMoreComplete()
                            } else {
                                mAdapter?.loadMoreEnd()
                            }

                        }
                    }
                })

            }
        }, findViewById<RecyclerView>(R.id.recyclerView))
    }

    private fun initSearchView() {
        // Tints the search plate background with a fixed color using MULTIPLY blending.
        findViewById<SearchView>(R.id.search_view).findViewById<View>(R.id.search_plate).background.setColorFilter(0xFFC8C7CC.toInt(), PorterDuff.Mode.MULTIPLY)
        findViewById<SearchView>(R.id.search_view).onActionViewExpanded()//这段代码让输入框永远都保持这展开状态
        findViewById<SearchView>(R.id.search_view).isIconified = false//当前的状态为展开状态
        findViewById<SearchView>(R.id.search_view).queryHint = "搜索"
        //searchView输入框
        searchSrcText = (findViewById<SearchView>(R.id.search_view).findViewById<View>(R.id.search_src_text) as EditText)
        //searchView输入框字体大小，以SP为单位
        searchSrcText.textSize = 16f
        //searchView输入框字体颜色
        searchSrcText.setTextColor(ContextCompat.getColor(this, R.color.sdk_color_008))
        //searchView 搜索监听事件
        searchSrcText.imeOptions = EditorInfo.IME_ACTION_SEARCH

        if (!Utils.isNullString(mKeyword)) {
            searchSrcText.setText(mKeyword)
            searchSrcText.setSelection(mKeyword!!.length)
        }
        // On the search action, the keyboard is hidden and the text is stored as mKeyword before
        // it is checked. Blank text then only shows a toast and returns false, so nothing is
        // reloaded. Any other text clears the anchor and reloads from the first page.
        searchSrcText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                val manager = searchSrcText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                mKeyword = searchSrcText.text.toString()
                if (Utils.isNullString(mKeyword)) {
                    ToastManager.showToastShort(this@EnterRecordActivity, "搜索")
                    return@setOnEditorActionListener false
                }
                mUiProgress.loading()
                mNextPageAnchor = null
                loadData(mKeyword)
                return@setOnEditorActionListener true
            }
            false
        }
        // The close button empties the box and reloads the first page with mKeyword set to an
        // empty string rather than null.
        findViewById<SearchView>(R.id.search_view).findViewById<View>(R.id.search_close_btn).setOnClickListener {
            searchSrcText.setText(null)
            mUiProgress.loading()
            mNextPageAnchor = null
            mKeyword = ""
            loadData(mKeyword)
        }
    }

    private fun initUiProgress() {
        // UiProgress is attached to the content container and the RecyclerView. It stays in the
        // loading state until a response calls loadingSuccess or loadingSuccessButEmpty.
        mUiProgress = UiProgress(this, this)
        mUiProgress.attach(findViewById<FrameLayout>(R.id.content_container), findViewById<RecyclerView>(R.id.recyclerView))
        mUiProgress.loading()
    }

    /**
     * Fetches the page at mNextPageAnchor for the given keyword and replaces dtos with it. The
     * list is cleared and notified first, so a response with no records leaves an empty list and
     * the empty state. Callers clear mNextPageAnchor beforehand to get the first page.
     * ViewModelProviders returns the activity's existing view model after the first call.
     */
    private fun loadData(keyword: String?) {
        mViewModel = ViewModelProviders.of(this).get(FaceRecRecordViewModel::class.java)
        mViewModel.getFaceRecRecord(this, cmd.ownerId, cmd.ownerType, cmd.doorId, authType,
                startTime, endTime, enterStatus, keyword, mNextPageAnchor).observe(this, Observer {
            when (it) {
                is GetFaceRecRecordRestResponse -> {
                    val dto = it.response
                    dtos.clear()
                    mAdapter?.notifyDataSetChanged()
                    if (CollectionUtils.isNotEmpty(dto.dtos)) {
                        dtos.addAll(dto.dtos)
                        mAdapter?.notifyDataSetChanged()
                    }
                    mNextPageAnchor = dto.nextPageAnchor
                    if (mNextPageAnchor != null) {
                        mAdapter?.loadMoreComplete()
                    } else {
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
    }

    /**
     * Only the toolbar's up button is handled, by closing the activity; other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears focus from the always-expanded search view when the screen returns, so the search box
     * is not left focused.
     */
    override fun onResume() {
        super.onResume()
        findViewById<SearchView>(R.id.search_view).clearFocus()
    }

    /**
     * Builds the launch intent with the three extras onCreate reads: enterStatus as a Byte, the
     * command JSON under "data", and the title under "name".
     */
    companion object {
        @JvmStatic
        fun actionActivity(context: Context,enterStatus:Byte, faceRecStaticCmdString: String, name: String) {
            val intent = Intent(context, EnterRecordActivity::class.java)
            intent.putExtra("enterStatus",enterStatus)
            intent.putExtra("data", faceRecStaticCmdString)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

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
