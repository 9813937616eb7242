/*
 * Shows three authorization counts (regular, temporary, unauthorized) as numbers and as a pie
 * chart, for a parent that is either an EnterFragment or a LeaveFragment. Lifecycle order matters:
 * onCreate reads the type argument, onViewCreated styles the chart once, onActivityCreated takes
 * the view model from the parent, and onResume observes its count array. Each array update fills
 * the three text views and then calls drawChart, which rebuilds the pie data.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view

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
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.EnterStatisticsViewModel
import com.taltevo.android.vendor.module.accesscontrol.statistics.viewmodel.LeaveStatisticsViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class AuthTypeFragment : Fragment() {

    /**
     * Stays -1 until onCreate copies the "type" argument; Bundle.getByte returns 0 when the key is
     * absent.
     */
    var type: Byte = -1

    /**
     * Only one of this field and mLeaveViewModel is set, chosen by the parent fragment's class in
     * onActivityCreated.
     */
    lateinit var mEnterViewModel : EnterStatisticsViewModel

    lateinit var mLeaveViewModel : LeaveStatisticsViewModel

    /**
     * The counts observed since the last resume. Each read of the view model's property builds a
     * new LiveData, so the earlier one is kept here to drop its observer.
     */
    private var mAuthTypeCount: LiveData<Array<Long>>? = null

    /**
     * Stores the type under the "type" key, which onCreate reads back into the type field.
     */
    fun newInstance(type: Byte): AuthTypeFragment {
        val fragment = AuthTypeFragment()
        val args = Bundle()
        args.putByte("type", type)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.ac_fragment_auth_type, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chart styling done once per view; the no-data text shows whenever drawChart sets null
        // data.
        requireView().findViewById<PieChart>(R.id.chart).setNoDataText("暂无数据")
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextColor(ContextCompat.getColor(context!!, R.color.sdk_color_114))
        requireView().findViewById<PieChart>(R.id.chart).setNoDataTextTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<PieChart>(R.id.chart).setUsePercentValues(false)
        requireView().findViewById<PieChart>(R.id.chart).getDescription().setEnabled(false)
        requireView().findViewById<PieChart>(R.id.chart).setExtraOffsets(5f, 10f, 5f, 5f)
        requireView().findViewById<PieChart>(R.id.chart).setDragDecelerationFrictionCoef(0.95f)
        // 显示中间圆点
        requireView().findViewById<PieChart>(R.id.chart).setDrawHoleEnabled(true)
        requireView().findViewById<PieChart>(R.id.chart).setHoleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleAlpha(110)
        // 中间圆点尺寸
        requireView().findViewById<PieChart>(R.id.chart).setHoleRadius(58f)
        // A radius of 0 hides the translucent ring around the 58 percent hole.
        requireView().findViewById<PieChart>(R.id.chart).setTransparentCircleRadius(0f)
        // 旋转起始角度
        requireView().findViewById<PieChart>(R.id.chart).setRotationAngle(-90f)
        // 是否可以手动旋转
        requireView().findViewById<PieChart>(R.id.chart).setRotationEnabled(false)
        // 显示点击高亮效果
        requireView().findViewById<PieChart>(R.id.chart).setHighlightPerTapEnabled(true)
        // Animates the slices over 1000 ms.
        requireView().findViewById<PieChart>(R.id.chart).animateY(1000, Easing.EaseInOutQuad);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before onResume, which reads the lateinit model picked here.
        if (parentFragment is EnterFragment) {
            mEnterViewModel = (parentFragment as EnterFragment).mViewModel
        } else if (parentFragment is LeaveFragment) {
            mLeaveViewModel = (parentFragment as LeaveFragment).mViewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments!!.getByte("type")
    }

    override fun onResume() {
        super.onResume()

        // On the first resume this is null and skipped; afterwards it stops the previous LiveData
        // from also updating the views.
        mAuthTypeCount?.removeObservers(this)
        if (parentFragment is EnterFragment) {
            mAuthTypeCount = mEnterViewModel.enterAuthTypeCount
            mAuthTypeCount!!.observe(
                this,
                object : Observer<Array<Long>> {
                    override fun onChanged(ls: Array<Long>?) {
                        // Index 0 is regular, 1 temporary, 2 unauthorized; the array needs at
                        // least three elements.
                        requireView().findViewById<TextView>(R.id.tv_common_count).text = ls!![0].toString()
                        requireView().findViewById<TextView>(R.id.tv_temp_count).text = ls!![1].toString()
                        requireView().findViewById<TextView>(R.id.tv_unauth_count).text = ls!![2].toString()
                        drawChart(ls!!)
                    }
                }
            )
        } else {
            // Any parent that is not an EnterFragment lands here and uses the leave model.
            mAuthTypeCount = mLeaveViewModel.leaveAuthTypeCount
            mAuthTypeCount!!.observe(
                this,
                object : Observer<Array<Long>> {
                    override fun onChanged(ls: Array<Long>?) {
                        requireView().findViewById<TextView>(R.id.tv_common_count).text = ls!![0].toString()
                        requireView().findViewById<TextView>(R.id.tv_temp_count).text = ls!![1].toString()
                        requireView().findViewById<TextView>(R.id.tv_unauth_count).text = ls!![2].toString()
                        drawChart(ls!!)
                    }
                }
            )
        }
    }

    /**
     * All-zero counts clear the chart. Otherwise it builds one slice per count, in the same order
     * as the colors below.
     */
    private fun drawChart(ls: Array<Long>) {
        if (ls!![0] == 0L && ls!![1] == 0L && ls!![2] == 0L) {
            requireView().findViewById<PieChart>(R.id.chart).setData(null)
            requireView().findViewById<PieChart>(R.id.chart).invalidate()
            return
        }
        // The first check guarantees a nonzero sum for any non-negative counts, so the divisions
        // below are finite.
        val sum = ls!![0] + ls[1] + ls[2]
        // Each share is rounded on its own, so the labels need not total 100: counts 1, 1, 1 give
        // 33% each, 99% in all.
        val commonPercent = Math.round(ls!![0].toFloat() / sum * 100f)
        val tempPercent = Math.round(ls!![1].toFloat() / sum * 100f)
        val unauthPercent = Math.round(ls!![2].toFloat() / sum * 100f)
        // The percent string is passed as the entry's data object, since slice values and labels
        // are hidden below.
        val entryCommon = PieEntry(ls!![0].toFloat(), "常规授权", "${commonPercent}%")
        val entryTemp = PieEntry(ls!![1].toFloat(), "临时授权", "${tempPercent}%")
        val entryUnauth = PieEntry(ls!![2].toFloat(), "未授权", "${unauthPercent}%")
        val entries = ArrayList<PieEntry>()
        entries.add(entryCommon)
        entries.add(entryTemp)
        entries.add(entryUnauth)
        val dataSet = PieDataSet(entries, "")
        val colors = ArrayList<Int>()
        // Colors are matched by position: regular, temporary, unauthorized.
        colors.add(ContextCompat.getColor(context!!, R.color.access_control_enter_common_color))
        colors.add(ContextCompat.getColor(context!!, R.color.access_control_enter_temp_color))
        colors.add(ContextCompat.getColor(context!!, R.color.access_control_enter_unauth_color))
        dataSet.setColors(colors)
        val datas = PieData(dataSet)
        datas.setDrawValues(false)
        // 显示数据
        requireView().findViewById<PieChart>(R.id.chart).setData(datas)
        // 取消高亮效果
        requireView().findViewById<PieChart>(R.id.chart).highlightValues(null)
        // 隐藏图例
        requireView().findViewById<PieChart>(R.id.chart).legend.setEnabled(false)
        // 隐藏label
        requireView().findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)
        // A new marker is attached on every redraw.
        requireView().findViewById<PieChart>(R.id.chart).setMarker(PieMarkerView(context, R.layout.ac_pie_chart_marker_view))
        requireView().findViewById<PieChart>(R.id.chart).invalidate()
    }
}
