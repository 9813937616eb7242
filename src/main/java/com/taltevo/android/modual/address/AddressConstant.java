package com.taltevo.android.modual.address;

import com.taltevo.android.R;

/**
 * Backgrounds that address cards and detail headers take in turn, by list position.
 */
public class AddressConstant {
    public static int[] detailBgResList = {R.drawable.address_detail_bg_0, R.drawable.address_detail_bg_1, R.drawable.address_detail_bg_2};
    public static int[] itemBgResList = {R.drawable.address_item_bg_0, R.drawable.address_item_bg_1, R.drawable.address_item_bg_2};
}
