/*
 * Shows how many door openings used each of four methods, as four count fields and a donut pie
 * chart. onActivityCreated takes the view model from the parent OpenDoorFragment, and
 * onViewCreated styles the chart once. onResume then subscribes to the view model's count array,
 * and each emission writes the counts and passes the same array to drawChart. The array is read by
 * fixed indexes 0 to 3, and that order must match the text fields, slice labels and slice colors,
 * so it must hold at least four values.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.opendoor

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.taltevo.android.vendor.module.accesscontrol.R
import com.taltevo.android.vendor.module.accesscontrol.statistics.view.common.PieMarkerView
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.OpenDoorStatisticsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.roundToInt

/**
 * @desc 开门方式
 */
class OpenDoorMethodFragment : Fragment() {

    /**
     * Assigned in onActivityCreated from the parent fragment; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: OpenDoorStatisticsViewModel

    /**
     * The counts observed since the last resume. Each read of the view model's property builds a
     * new LiveData, so the earlier one is kept here to drop its observer.
     */
    private var mMethodCount: LiveData<Array<Long>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ac_fragment_open_door_method, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires this fragment to be hosted as a child of an OpenDoorFragment; any
        // other parent, or none, makes it throw.
        mViewModel = (parentFragment as OpenDoorFragment).mViewModel
    }

    override fun onResume() {
        super.onResume()

        // The observer on the previous LiveData is dropped before it is replaced, so repeated
        // resumes do not leave several observers all writing to the same views.
        mMethodCount?.removeObservers(this)
        mMethodCount = mViewModel.openDoorMethodCount
        // The observer is bound to this fragment's lifecycle, so callbacks come only while it is
        // started and the view exists for requireView.
        mMethodCount!!.observe(this, Observer {

            // Index 0 is shown in the BLE field, 1 in remote, 2 in QR scan and 3 in facial;
            // drawChart uses the same order.
            requireView().findViewById<TextView>(R.id.tv_ble_count).text = it[0].toString()
            requireView().findViewById<TextView>(R.id.tv_remote_count).text = it[1].toString()
            requireView().findViewById<TextView>(R.id.tv_qr_scan_count).text = it[2].toString()
            requireView().findViewById<TextView>(R.id.tv_facial_count).text = it[3].toString()

            drawChart(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure pie chart
        requireView().findViewById<PieChart>(R.id.chart).setNoDataText("暂无数据")

        // enable hole and configure
        requireView().findViewById<PieChart>(R.id.chart).isDrawHoleEnabled = true
        // The hole is 58 percent of the pie radius, which leaves a ring of slices.
        requireView().findViewById<PieChart>(R.id.chart).holeRadius = 58f

        // Set the color
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextColor(ContextCompat.getColor(context!!, R.color.sdk_color_114))
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<PieChart>(R.id.chart).setHoleColor(Color.WHITE)

        requireView().findViewById<PieChart>(R.id.chart).setRotationAngle(-90F)
        requireView().findViewById<PieChart>(R.id.chart).isRotationEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).isHighlightPerTapEnabled = true
        requireView().findViewById<PieChart>(R.id.chart).setUsePercentValues(false)
        requireView().findViewById<PieChart>(R.id.chart).description.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setExtraOffsets(5f, 10f, 5f, 5f);

        requireView().findViewById<PieChart>(R.id.chart).dragDecelerationFrictionCoef = 0.95f

        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleAlpha(110)
        // A radius of 0 means the transparent circle configured above is not drawn.
        requireView().findViewById<PieChart>(R.id.chart).transparentCircleRadius = 0f

        // This animation runs once when the view is created, not on later data updates.
        requireView().findViewById<PieChart>(R.id.chart).animateY(1000, Easing.EaseInOutQuad)
    }

    private fun drawChart(list: Array<Long>) {

        // When all counts are zero, the data is cleared so the chart shows its no-data text. This
        // also keeps the division below from using a zero total.
        if (list[0] == 0L && list[1] == 0L && list[2] == 0L && list[3] == 0L) {
            requireView().findViewById<PieChart>(R.id.chart).data = null
            requireView().findViewById<PieChart>(R.id.chart).invalidate()
            return
        }

        val total =list[0] + list[1] + list[2] + list[3]

        // Each percentage is rounded on its own, so the four labels may not add up to 100. For
        // example, counts 1, 1, 1, 0 give 33%, 33%, 33%, 0%.
        val per1 = ((list[0].toFloat()/total.toFloat())*100).roundToInt()
        val per2 = ((list[1].toFloat()/total.toFloat())*100).roundToInt()
        val per3 = ((list[2].toFloat()/total.toFloat())*100).roundToInt()
        val per4 = ((list[3].toFloat()/total.toFloat())*100).roundToInt()

        val entries = ArrayList<PieEntry>()
        // The slice size is the raw count; the percentage text is carried as the entry's data
        // object, since values and entry labels are not drawn.
        entries.add(PieEntry(list[0].toFloat(), "蓝牙开门", "${per1}%"))
        entries.add(PieEntry(list[1].toFloat(), "远程开门", "${per2}%"))
        entries.add(PieEntry(list[2].toFloat(), "扫码开门", "${per3}%"))
        entries.add(PieEntry(list[3].toFloat(), "人脸识别", "${per4}%"))


        val dataSet = PieDataSet(entries, "")
        val color = ArrayList<Int>()
        color.add(ContextCompat.getColor(context!!, R.color.access_control_color1))
        color.add(ContextCompat.getColor(context!!, R.color.access_control_color2))
        color.add(ContextCompat.getColor(context!!, R.color.access_control_color3))
        color.add(ContextCompat.getColor(context!!, R.color.access_control_color4))
        // Colors are applied to the slices in entry order, so color1 through color4 follow indexes
        // 0 to 3.
        dataSet.colors = color

        val data = PieData(dataSet)
        data.setDrawValues(false)

        requireView().findViewById<PieChart>(R.id.chart).data = data
        // undo all highlights
        requireView().findViewById<PieChart>(R.id.chart).highlightValues(null)
        requireView().findViewById<PieChart>(R.id.chart).legend.isEnabled = false
        requireView().findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)
        requireView().findViewById<PieChart>(R.id.chart).marker =
            PieMarkerView(context, R.layout.ac_pie_chart_marker_view)
        requireView().findViewById<PieChart>(R.id.chart).invalidate()
    }
}
