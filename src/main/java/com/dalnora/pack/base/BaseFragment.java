package com.dalnora.pack.base;

import androidx.fragment.app.Fragment;

import com.dalnora.pack.stats.StatsReporter;

import java.util.HashMap;

/**
 * Base of the app's pages: each names itself for StatsReporter and sets up the status bar when it
 * shows.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract String getPageId();

    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
        HashMap<String, String> map = new HashMap<>();
        map.put("page_id", getPageId());
        StatsReporter.track("page_show", map);
    }
}
