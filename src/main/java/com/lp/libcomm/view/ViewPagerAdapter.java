package com.lp.libcomm.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Untitled pages of fixed fragments; see {@link com.lp.libcomm.utils.ViewPagerAdapter}.
 */
public class ViewPagerAdapter extends com.lp.libcomm.utils.ViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
