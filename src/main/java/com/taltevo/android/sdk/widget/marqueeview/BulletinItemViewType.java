package com.taltevo.android.sdk.widget.marqueeview;

/**
 * How a MarqueeView draws its items.
 */
public enum BulletinItemViewType {
    OA_BULLETIN_ITEM_VIEW
}
