/*
 * Supplies the three proposal tabs to the ViewPager, each one a PendingPageFragment.
 */
package com.meldelio.ui.teacher.proposal;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StatusProposalFragmentPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 3;
    private String tabTitles[] = new String[]{"Pending", "Read", "Accepted"};
    private Context context;

    public StatusProposalFragmentPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 become pages 1 to 3, the numbers PendingPageFragment.LoadData switches
        // on.
        return PendingPageFragment.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles has PAGE_COUNT entries, so every position the pager asks for is in range.
        return tabTitles[position];
    }
}
