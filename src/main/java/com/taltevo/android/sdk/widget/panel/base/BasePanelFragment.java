package com.taltevo.android.sdk.widget.panel.base;

import androidx.fragment.app.Fragment;

/**
 * The content of a panel.
 */
public class BasePanelFragment extends Fragment {
}
