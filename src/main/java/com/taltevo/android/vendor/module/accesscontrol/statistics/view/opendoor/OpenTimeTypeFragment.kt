/*
 * Draws door openings over time as two dashed lines and shows two total counts. Like the pie
 * fragment, it takes the parent's view model, styles the chart in onViewCreated, and subscribes
 * again in onResume to two LiveData sources. The time series arrives as a SparseArray whose keys 0
 * and 1 each become one line. The x value is parsed from each record's createTime. The axis
 * formatter and the marker are chosen from the view model's timeAxisType, which is read each time
 * the chart is drawn.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.opendoor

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
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.OpenDoorStatisticsViewModel
import com.taltevo.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.rest.aclink.TimeAxisType
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * @desc 开门时间/开门人员类型
 */
class OpenTimeTypeFragment : Fragment() {

    lateinit var mViewModel: OpenDoorStatisticsViewModel
    /**
     * The data observed since the last resume. Each read of the view model's properties builds a
     * new LiveData, so the earlier ones are kept here to drop their observers.
     */
    private var mDataByTime: LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>? = null
    private var mAuthTotalCount: LiveData<Array<Long>>? = null
    val dateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
    val monthFormat = SimpleDateFormat("yyyy年M月", Locale.CHINA)
    /**
     * Starts as the per-day code and is overwritten from the view model on every drawChart, then
     * passed to the marker.
     */
    var timeAxisType = TimeAxisType.PER_DAY.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ac_fragment_open_time_type, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel = (parentFragment as OpenDoorFragment).mViewModel
    }

    override fun onResume() {
        super.onResume()

        // Each source's previous observer is removed before it is replaced, so resuming again does
        // not stack duplicate observers.
        mDataByTime?.removeObservers(this)
        mDataByTime = mViewModel.openDoorDataByTime
        mDataByTime!!.observe(this, Observer {
            drawChart(it)
        })

        mAuthTotalCount?.removeObservers(this)
        mAuthTotalCount = mViewModel.openDoorAuthTotalCount
        mAuthTotalCount!!.observe(this, Observer {
            // Index 0 fills the common-count field and index 1 the temp-count field, so the array
            // needs at least two values.
            requireView().findViewById<TextView>(R.id.tv_common_count).text = it[0].toString()
            requireView().findViewById<TextView>(R.id.tv_temp_count).text = it[1].toString()
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure line chart
        requireView().findViewById<LineChart>(R.id.chart).description.isEnabled = false
        requireView().findViewById<LineChart>(R.id.chart).setNoDataText("暂无数据")
        requireView().findViewById<LineChart>(R.id.chart).setNoDataTextColor(ContextCompat.getColor(context!!, R.color.sdk_color_114))
        requireView().findViewById<LineChart>(R.id.chart).setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<LineChart>(R.id.chart).setDrawGridBackground(false)
        requireView().findViewById<LineChart>(R.id.chart).setDrawBorders(false)
    }

    private fun drawChart(list:  SparseArray<List<DoorStatisticByTimeDTO>>?) {
        // A null or empty array clears the data so the chart shows its no-data text.
        if (list == null || list.size() == 0) {
            requireView().findViewById<LineChart>(R.id.chart).data = null
            requireView().findViewById<LineChart>(R.id.chart).invalidate()
            return
        }

        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()

        // The x value comes from createTime after one trailing ":00" is removed. For example,
        // "14:00" becomes 14f. Text that is still not numeric throws NumberFormatException. The
        // full createTime is kept as the entry's data.
        list[0]!!.forEach {
            values1.add(Entry(it.createTime.removeSuffix(":00").toFloat(), it.number.toFloat(),it.createTime))
        }

        // Key 1 must be present as well as key 0. SparseArray.get returns null for a missing key,
        // and the call fails.
        list[1].forEach {
            values2.add(Entry(it.createTime.removeSuffix(":00").toFloat(), it.number.toFloat(),it.createTime))
        }

        val set1: LineDataSet
        val set2: LineDataSet
        // On a redraw, the existing sets at indexes 0 and 1 get the new values and keep the
        // styling drawLine gave them. Both branches then wrap set1 and set2 in a new LineData
        // below.
        if (requireView().findViewById<LineChart>(R.id.chart).data != null &&
            requireView().findViewById<LineChart>(R.id.chart).data.dataSetCount > 0
        ) {
            set1 =
                requireView().findViewById<LineChart>(R.id.chart).data.getDataSetByIndex(0) as LineDataSet
            set1.values = values1
            set2 =
                requireView().findViewById<LineChart>(R.id.chart).data.getDataSetByIndex(1) as LineDataSet
            set2.values = values2
            requireView().findViewById<LineChart>(R.id.chart).data.notifyDataChanged()
            requireView().findViewById<LineChart>(R.id.chart).notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = drawLine(values1, R.color.access_control_color1)
            set2 = drawLine(values2, R.color.access_control_color3)
        }

        // Adding set1 first keeps it at index 0, which the reuse branch relies on next time.
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)
        // create a data object with the data sets
        val data = LineData(dataSets)
        // set data
        requireView().findViewById<LineChart>(R.id.chart).data = data


        requireView().findViewById<LineChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<LineChart>(R.id.chart).xAxis.apply {
            isEnabled = true // 是否绘制X轴
            setDrawLabels(true) // 是否绘制X轴显示值
            setDrawAxisLine(false)
            setDrawGridLines(true)
            textSize = 10f
            textColor = ContextCompat.getColor(context!!, R.color.sdk_color_gray_dark)
            position = XAxis.XAxisPosition.BOTTOM
            isGranularityEnabled = true
            // If the code is neither per-day nor per-hour, the formatter is left as it was before.
            timeAxisType = mViewModel.timeAxisType
            if (timeAxisType == TimeAxisType.PER_DAY.code) {
                valueFormatter = XDateAxisValueFormatter()
            } else if (timeAxisType == TimeAxisType.PER_HOUR.code) {
                valueFormatter = XHourAxisValueFormatter()
            }
            // With a granularity of 1, the labels stay one unit apart, so two labels never fall
            // within the same day or hour.
            granularity = 1f
        }

        // The right axis is off and the left axis draws neither labels nor an axis line, so only
        // the x axis is labeled.
        requireView().findViewById<LineChart>(R.id.chart).axisRight.apply { isEnabled = false }
        requireView().findViewById<LineChart>(R.id.chart).axisLeft.apply {
            isGranularityEnabled = false
            setDrawLabels(false)
            setDrawAxisLine(false)
            textSize = 10f
            textColor = ContextCompat.getColor(context!!, R.color.sdk_color_gray_dark)
        }
        // Unlike the pie chart, this animation replays on every data update.
        requireView().findViewById<LineChart>(R.id.chart).animateX(800)
        // The marker gets the same timeAxisType just used for the axis formatter, so both read x
        // values the same way.
        requireView().findViewById<LineChart>(R.id.chart).marker =
            LineMarkerView(context, timeAxisType, R.layout.ac_pie_chart_marker_view)

        requireView().findViewById<LineChart>(R.id.chart).invalidate()
    }

    /**
     * Builds one styled line set, with dashes 10 long and gaps 5, small circles and smoothed
     * horizontal curves. It is used only when the chart has no data yet.
     */
    private fun drawLine(values: List<Entry>, @ColorRes colorId: Int): LineDataSet {
        val set = LineDataSet(values, "")
        set.apply {
            color = ContextCompat.getColor(context!!, colorId)
            lineWidth = 2f
            enableDashedLine(10f, 5f, 0f)
            circleRadius = 1f
            setDrawCircles(true)
            setCircleColor(ContextCompat.getColor(context!!, R.color.access_control_divider))
            setDrawValues(false)
            setDrawFilled(false)
            setDrawCircleHole(false)
            setDrawHighlightIndicators(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        }
        return set
    }

}
