/*
 * Supplies the three status tabs: Pending, Read and Accepted. Each page is a PendingPageFragment
 * given a page number that starts at 1.
 */
package com.meldelio.ui.proposal;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StatusFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the length of tabTitles, or getPageTitle would index past the array.
     */
    final int PAGE_COUNT = 3;
    private String tabTitles[] = new String[]{"Pending", "Read", "Accepted"};
    private Context context;

    public StatusFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Maps pager position 0 to 2 onto page numbers 1 to 3; for example, the Read tab at
        // position 1 gets 2.
        return PendingPageFragment.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
