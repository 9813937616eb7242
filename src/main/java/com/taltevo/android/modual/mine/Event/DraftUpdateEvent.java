package com.taltevo.android.modual.mine.Event;

/**
 * The drafts may have changed (posted when the draft list closes).
 */
public class DraftUpdateEvent {
}
