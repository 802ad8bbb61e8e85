/*
 * Supplies the four tab pages and their titles to the ViewPager in StudentFeaturesActivity. Each
 * position maps to one fragment type and to the title at the same index in tabTitles.
 */
package com.meldelio.ui.teacher.proposal.studentFeatures;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class StudentFeaturesFragmentPagerAdapter extends FragmentPagerAdapter
{
    /**
     * This must match the cases in getItem and the length of tabTitles; a larger value would make
     * getItem return null and getPageTitle index past the array.
     */
    final int PAGE_COUNT = 4;

    private String tabTitles[] = new String[] {
            "Details",
            "Profession(s)",
            "Education(s)",
            "Language(s)"
    };

    private Context context;

    public StudentFeaturesFragmentPagerAdapter(FragmentManager fm, Context context)
    {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                // The page number passed is position + 1, so the Details page at position 0 gets
                // page 1.
                return DetailsPageFragment.newInstance(position + 1);
            case 1:
                return ProfessionPageFragment.newInstance(position + 1);
            case 2:
                return EducationPageFragment.newInstance(position + 1);
            case 3:
                return LanguagePageFragment.newInstance(position + 1);
        }
        // Reached only for positions outside 0 to 3.
        return null;
    }

    @Override
    public int getCount()
    {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabTitles[position];
    }
}
