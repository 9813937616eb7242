/*
 * Binds face recognition records to rows of the shared open-door record layout, showing the
 * nickname, an enter or leave label, and an authorization label joined to the formatted log time.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.accesscontrol.R;
import com.taltevo.rest.aclink.AclinkEnterStatus;
import com.taltevo.rest.aclink.DoorAuthType;
import com.taltevo.rest.aclink.FaceRecRecordDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Description:进入配置器
 */
public final class EnterRecordAdapter extends BaseQuickAdapter<FaceRecRecordDTO, BaseViewHolder> {
    /**
     * Month and day are not zero-padded, while hour and minute are two-digit 24-hour values.
     */
    public SimpleDateFormat formatter = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA);

    public EnterRecordAdapter(ArrayList<FaceRecRecordDTO> dtos) {
        super(R.layout.ac_recycler_item_statistics_open_door_record, dtos);
    }

    @Override
    public void convert(BaseViewHolder helper, FaceRecRecordDTO item) {
        helper.setText(R.id.name, item.getNickName());
        // Only a non-null status equal to the OUT code shows the leaving label; a null or any
        // other status shows the entering label.
        helper.setText(R.id.type, item.getEnterStatus() != null && item.getEnterStatus() == AclinkEnterStatus.OUT.getCode() ? "离开门禁" : "进入门禁");
        String openTypeStr;
        // Any non-null code other than FOREVER counts as temporary authorization, and a null code
        // counts as unauthorized.
        if (item.getAuthType() != null) {
            // 通行时间
            openTypeStr =
                    (item.getAuthType() == DoorAuthType.FOREVER.getCode() ? "常规授权" :
                            "临时授权") + "  |  " + formatter.format(item.getLogTime());
        } else {
            openTypeStr = "未授权" + "  |  " + formatter.format(item.getLogTime());
        }
        helper.setText(R.id.open_info, openTypeStr);
    }
}
