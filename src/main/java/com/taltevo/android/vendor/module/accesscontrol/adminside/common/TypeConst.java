/*
 * Holds process-wide mutable static state: the selected scene type (TYPE_COMMUNITY or TYPE_ORG)
 * and the current SceneModel.
 */
package com.taltevo.android.vendor.module.accesscontrol.adminside.common;

import com.taltevo.android.vendor.module.accesscontrol.adminside.model.SceneModel;

public class TypeConst {
    public static final byte TYPE_COMMUNITY = 0x0;
    public static final byte TYPE_ORG = 0x1;

    //当前选择的是 0小区，1公司
    public static int curType;

    public static SceneModel sceneModel;
}
