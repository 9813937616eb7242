/*
 * Binds door-open log entries to rows. The user name goes in the name slot and an authorization
 * label in the type slot, while the info slot holds an opening-method label joined to the
 * formatted log time.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.rest.aclink.AclinkLogDTO;
import com.taltevo.rest.aclink.DoorAuthType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Description:开门记录配置器
 */
public final class OpenDoorAdapter extends BaseQuickAdapter<AclinkLogDTO, BaseViewHolder> {
    public SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA);

    public OpenDoorAdapter(ArrayList<AclinkLogDTO> dtos) {
        super(R.layout.ac_recycler_item_statistics_open_door_record, dtos);
    }

    @Override
    public void convert(BaseViewHolder helper, AclinkLogDTO item) {

        // 名字
        helper.setText(R.id.name, item == null ? null : item.getUserName());

        // 授权类型
        String openTypeStr;
        // The FOREVER code gives the regular label, any other non-null code gives the temporary
        // one, and null gives the unauthorized one.
        if (item.getAuthType() != null) {
            openTypeStr =
                    item.getAuthType() == DoorAuthType.FOREVER.getCode()
                            ? "常规授权" : "临时授权";
        } else {
            openTypeStr = "未授权";
        }
        helper.setText(R.id.type, openTypeStr);

        // 开门方式和开门时间
        String openInfoStr;
        // The literal codes 0 to 4 match StatisticsEventType's BLE, QR, REMOTE, BUTTON and FACE,
        // in that order.
        Long eventType = item.getEventType();
        if (eventType != null && eventType == 0L) {
            // Each branch appends the same two-space bar separator and then the time; for example,
            // code 1 yields the QR label, then "  |  ", then the formatted log time.
            openInfoStr = "蓝牙开门" + "  |  " + formatter.format(item.getLogTime());
        } else if (eventType != null && eventType == 1L) {
            openInfoStr = "二维码开门" + "  |  " + formatter.format(item.getLogTime());
        } else if (eventType != null && eventType == 2L) {
            openInfoStr = "远程开门" + "  |  " + formatter.format(item.getLogTime());
        } else if (eventType != null && eventType == 3L) {
            openInfoStr = "物理按钮开门" + "  |  " + formatter.format(item.getLogTime());
        } else if (eventType != null && eventType == 4L) {
            openInfoStr = "人脸开门" + "  |  " + formatter.format(item.getLogTime());
        } else {
            // A null or unknown code such as 5 leaves the info line blank, with no time shown.
            openInfoStr = "";
        }

        helper.setText(R.id.open_info, openInfoStr);
    }

}
