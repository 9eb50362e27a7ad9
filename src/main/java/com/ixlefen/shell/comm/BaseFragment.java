package com.ixlefen.shell.comm;

import android.support.v4.app.Fragment;

/**
 * Base of the tab pages that MainActivity shows.
 */
public class BaseFragment extends Fragment {
}
