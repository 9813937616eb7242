/*
 * Shows an entry or exit access statistics page: three count labels and a line chart with one
 * series per authorization kind, fed by the view model of its parent fragment. onActivityCreated
 * takes the view model from the parent, and onResume, which runs after it, swaps the LiveData
 * observers so count updates fill the labels and time-series updates go to drawChart. drawChart
 * turns the SparseArray keyed 0 to 2 into three entry lists, either refreshes the chart's existing
 * data sets or builds new ones through drawLine, then styles the axes. The x-axis formatter
 * follows the view model's timeAxisType, read again on every draw.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view

import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.taltevo.android.vendor.module.accesscontrol.R
import com.taltevo.android.vendor.module.accesscontrol.statistics.chart.XDateAxisValueFormatter
import com.taltevo.android.vendor.module.accesscontrol.statistics.chart.XHourAxisValueFormatter
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.common.LineMarkerView
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.EnterStatisticsViewModel
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.LeaveStatisticsViewModel
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.rest.aclink.TimeAxisType
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import org.apache.commons.collections4.CollectionUtils

class TimeTypeFragment : Fragment() {

    /**
     * Set in onActivityCreated from the parent EnterFragment; read in onResume and drawChart only
     * when the parent is an EnterFragment.
     */
    lateinit var mEnterViewModel: EnterStatisticsViewModel
    /**
     * Set in onActivityCreated only when the parent is a LeaveFragment; the else branch of
     * onResume reads it for any parent that is not an EnterFragment.
     */
    lateinit var mLeaveViewModel: LeaveStatisticsViewModel

    /**
     * The data observed since the last resume. Each read of the view model's properties builds a
     * new LiveData, so the earlier ones are kept here to drop their observers.
     */
    private var mAuthTypeCount: LiveData<Array<Long>>? = null
    private var mDataByTime: LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>? = null

    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
    private val monthFormat: SimpleDateFormat = SimpleDateFormat("yyyy年M月", Locale.CHINA)
    private val mDateFormat = DecimalFormat("#'日'")
    private val mHourFormat = DecimalFormat("##:'00'")

    /**
     * Filled in onCreate from the "type" argument; a bundle without that key yields 0, not -1.
     */
    var type: Byte = -1
    /**
     * Starts at PER_DAY and is overwritten from the parent's view model on each drawChart; it is
     * also passed to the marker view.
     */
    var timeAxisType: Byte = TimeAxisType.PER_DAY.code

    /**
     * Builds a separate fragment rather than configuring this one; the byte goes into the
     * arguments under "type" so onCreate can read it back, also after the fragment is recreated.
     */
    fun newInstance(type: Byte): TimeTypeFragment {
        val fragment = TimeTypeFragment()
        val bundle = Bundle()
        bundle.putByte("type", type)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Runs before onResume, so the lateinit view model that onResume reads is already set; the
     * parent must be an EnterFragment or a LeaveFragment for either one to be assigned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (parentFragment is EnterFragment) {
            mEnterViewModel = (parentFragment as EnterFragment).mViewModel
        } else if (parentFragment is LeaveFragment) {
            mLeaveViewModel = (parentFragment as LeaveFragment).mViewModel
        }
    }

    /**
     * requireArguments throws when no bundle was set; newInstance always sets one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = requireArguments()
        type = bundle.getByte("type")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.ac_fragment_time_type, container, false)
    }

    /**
     * Runs on every resume, so the observers added on the previous resume are removed first;
     * without that, each resume would add another pair and every update would be handled more than
     * once.
     */
    override fun onResume() {
        super.onResume()

        mAuthTypeCount?.removeObservers(this)
        mDataByTime?.removeObservers(this)
        if (parentFragment is EnterFragment) {
            mAuthTypeCount = mEnterViewModel.enterAuthTypeCount
            mAuthTypeCount!!.observe(this, object : Observer<Array<Long>> {
                override fun onChanged(t: Array<Long>) {

                    // Indexes 0, 1 and 2 go to the common, temporary and unauth labels, the same
                    // order as keys 0 to 2 in drawChart; the array must hold at least three
                    // elements.
                    requireView().findViewById<TextView>(R.id.tv_common_count).text = t[0].toString()
                    requireView().findViewById<TextView>(R.id.tv_temp_count).text = t[1].toString()
                    requireView().findViewById<TextView>(R.id.tv_unauth_count).text = t[2].toString()

                    // When all three counts are zero the chart data is cleared, so the chart shows
                    // the no-data text set in onViewCreated; a non-zero count leaves drawing to
                    // the time-series observer.
                    if (t[0] == 0L && t[1] == 0L && t[2] == 0L) {
                        requireView().findViewById<LineChart>(R.id.chart).setData(null)
                        requireView().findViewById<LineChart>(R.id.chart).invalidate()
                    }
                }
            })

            // The chart is drawn only from this series; a null value clears it in drawChart.
            mDataByTime = mEnterViewModel.enterDataByTime
            mDataByTime!!.observe(this, object : Observer<SparseArray<List<DoorStatisticByTimeDTO>>?> {
                override fun onChanged(t: SparseArray<List<DoorStatisticByTimeDTO>>?) {
                    drawChart(t)
                }
            })
        } else {
            // Same handling as the entry branch, but reading the exit view model.
            mAuthTypeCount = mLeaveViewModel.leaveAuthTypeCount
            mAuthTypeCount!!.observe(this, object : Observer<Array<Long>> {
                override fun onChanged(t: Array<Long>) {

                    requireView().findViewById<TextView>(R.id.tv_common_count).text = t[0].toString()
                    requireView().findViewById<TextView>(R.id.tv_temp_count).text = t[1].toString()
                    requireView().findViewById<TextView>(R.id.tv_unauth_count).text = t[2].toString()

                    if (t[0] == 0L && t[1] == 0L && t[2] == 0L) {
                        requireView().findViewById<LineChart>(R.id.chart).setData(null)
                        requireView().findViewById<LineChart>(R.id.chart).invalidate()
                    }
                }
            })

            mDataByTime = mLeaveViewModel.leaveDataByTime
            mDataByTime!!.observe(this, object : Observer<SparseArray<List<DoorStatisticByTimeDTO>>?> {
                override fun onChanged(t: SparseArray<List<DoorStatisticByTimeDTO>>?) {
                    drawChart(t)
                }
            })
        }
    }

    /**
     * Chart styling that does not depend on data, applied once per view; the no-data text and
     * color appear whenever the chart's data is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LineChart>(R.id.chart).description.isEnabled = false
        requireView().findViewById<LineChart>(R.id.chart).setNoDataText("暂无数据")
        requireView().findViewById<LineChart>(R.id.chart).setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.sdk_color_114))
        requireView().findViewById<LineChart>(R.id.chart).setNoDataTextTypeface(Typeface.DEFAULT_BOLD)

        requireView().findViewById<LineChart>(R.id.chart).setDrawGridBackground(false)
        requireView().findViewById<LineChart>(R.id.chart).setDrawBorders(false)
    }

    /**
     * Rebuilds the chart from the time series: key 0 holds common authorizations, 1 temporary and
     * 2 unverified, each a list of items with a time text and a count. Keys missing from the array
     * give empty series rather than failing.
     */
    private fun drawChart(sparseArray: SparseArray<List<DoorStatisticByTimeDTO>>?) {
        // A null or empty array clears the chart so the no-data text shows instead of stale lines.
        if (sparseArray == null || sparseArray.size() == 0) {
            requireView().findViewById<LineChart>(R.id.chart).setData(null)
            requireView().findViewById<LineChart>(R.id.chart).invalidate()
            return
        }

        val yAuth1Values = ArrayList<Entry>()
        val yAuth2Values = ArrayList<Entry>()
        val yAuth3Values = ArrayList<Entry>()

        // 常规授权
        val entry1: List<DoorStatisticByTimeDTO>? = sparseArray[0]
        // SparseArray returns null for a missing key, and isNotEmpty is false for null as well as
        // for an empty list, so the non-null assertion below is reached only with items.
        if (CollectionUtils.isNotEmpty(entry1)) {
            for (statistic in entry1!!) {
                val value = (statistic as DoorStatisticByTimeDTO).createTime
                // The x value is the createTime text with a trailing ":00" stripped: "14:00"
                // becomes 14.0 and "7" stays 7.0, while text that is still not a number, such as
                // "14:30", makes toFloat throw. The full text rides along as the entry's data.
                val key =
                        value.removeSuffix(":00").toFloat()
                yAuth1Values.add(
                        Entry(key, statistic.number.toFloat(), statistic.createTime)
                )
            }
        }
        // 临时授权
        val entry2: List<DoorStatisticByTimeDTO>? = sparseArray[1]
        if (CollectionUtils.isNotEmpty(entry2)) {
            for (statistic in entry2!!) {
                val value = (statistic as DoorStatisticByTimeDTO).createTime
                val key =
                        value.removeSuffix(":00").toFloat()
                yAuth2Values.add(
                        Entry(key, statistic.number.toFloat(), statistic.createTime)
                )

            }
        }
        // 未验证授权
        val entry3: List<DoorStatisticByTimeDTO>? = sparseArray[2]
        if (CollectionUtils.isNotEmpty(entry3)) {
            for (statistic in entry3!!) {
                val value = (statistic as DoorStatisticByTimeDTO).createTime
                val key =
                        value.removeSuffix(":00").toFloat()
                yAuth3Values.add(
                        Entry(key, statistic.number.toFloat(), statistic.createTime)
                )
            }
        }

        val dataSet1: LineDataSet
        val dataSet2: LineDataSet
        val dataSet3: LineDataSet
        // If the chart already holds data, the existing sets keep their styling and only their
        // values are replaced; indexes 1 and 2 exist because the sets built here always come in
        // threes. After setData(null) clears the chart, the else branch builds new styled sets.
        if (requireView().findViewById<LineChart>(R.id.chart).data != null &&
                (requireView().findViewById<LineChart>(R.id.chart).data as LineData).dataSetCount > 0) {
            dataSet1 = (requireView().findViewById<LineChart>(R.id.chart).data as LineData).getDataSetByIndex(0) as LineDataSet
            dataSet1.values = yAuth1Values

            dataSet2 = (requireView().findViewById<LineChart>(R.id.chart).data as LineData).getDataSetByIndex(1) as LineDataSet
            dataSet2.values = yAuth2Values

            dataSet3 = (requireView().findViewById<LineChart>(R.id.chart).data as LineData).getDataSetByIndex(2) as LineDataSet
            dataSet3.values = yAuth3Values

            (requireView().findViewById<LineChart>(R.id.chart).data as LineData).notifyDataChanged()
            requireView().findViewById<LineChart>(R.id.chart).notifyDataSetChanged()
        } else {
            // Each series gets its own color, and this order fixes the index the reuse branch
            // above reads for each kind.
            dataSet1 = drawLine(yAuth1Values, R.color.access_control_color1)
            dataSet2 = drawLine(yAuth2Values, R.color.access_control_color2)
            dataSet3 = drawLine(yAuth3Values, R.color.access_control_color3)
        }

        val dataSets: MutableList<ILineDataSet> = ArrayList()
        dataSets.add(dataSet1)
        dataSets.add(dataSet2)
        dataSets.add(dataSet3)

        // A new LineData is set in both branches, wrapping the same set objects when they were
        // reused.
        val data = LineData(dataSets)
        requireView().findViewById<LineChart>(R.id.chart).setData(data)

        val legend: Legend = requireView().findViewById<LineChart>(R.id.chart).legend
        legend.isEnabled = false

        val xAxis: XAxis = requireView().findViewById<LineChart>(R.id.chart).xAxis
        xAxis.run {
            isEnabled = true
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 10F
            textColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_gray_dark)
            isGranularityEnabled = true
        }
        // The axis type is read from the view model at draw time, so a change there takes effect
        // with the next data update.
        if (parentFragment is EnterFragment) {
            timeAxisType = mEnterViewModel.timeAxisType
        } else if (parentFragment is LeaveFragment) {
            timeAxisType = mLeaveViewModel.timeAxisType
        }
        // For any other code the formatter is left as it was, which on a first draw is the chart's
        // default.
        if (timeAxisType == TimeAxisType.PER_DAY.code) {
            xAxis.valueFormatter = XDateAxisValueFormatter()
        } else if (timeAxisType == TimeAxisType.PER_HOUR.code) {
            xAxis.valueFormatter = XHourAxisValueFormatter()
        }
        // Granularity 1 keeps the axis from placing labels at fractional steps, so labels fall on
        // whole x values only.
        xAxis.granularity = 1f


        val rightAxis: YAxis = requireView().findViewById<LineChart>(R.id.chart).axisRight
        rightAxis.isEnabled = false

        // Only the left axis shows counts; the right axis is disabled above.
        val leftAxis: YAxis = requireView().findViewById<LineChart>(R.id.chart).axisLeft
        leftAxis.isGranularityEnabled = false
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.textSize = 10F
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.sdk_color_gray_dark)

        // marker
        requireView().findViewById<LineChart>(R.id.chart).setMarker(LineMarkerView(requireContext(), timeAxisType, R.layout.ac_pie_chart_marker_view))

        // Redraws once after all data, axis and marker changes; the marker is replaced on every
        // draw so it carries the current timeAxisType.
        requireView().findViewById<LineChart>(R.id.chart).invalidate()
    }

    /**
     * Builds one styled series; its empty label never shows because drawChart disables the legend.
     */
    private fun drawLine(yValues: List<Entry>, @ColorRes resId: Int): LineDataSet {
        val lineDataSet1 = LineDataSet(yValues, "")
        lineDataSet1.run {
            color = ContextCompat.getColor(requireContext(), resId)
            lineWidth = 2F
            // Dashes of length 10 with gaps of 5, starting at phase 0.
            enableDashedLine(10F, 5F, 0F)
            circleRadius = 1F
            isHighlightEnabled = true
            highLightColor = ContextCompat.getColor(requireContext(), R.color.access_control_divider)
            setDrawValues(false)
            setDrawFilled(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawCircleHole(false)
            // Draws a smoothed curve through the points instead of straight segments.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }
        return lineDataSet1
    }
}
