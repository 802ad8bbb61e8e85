/*
 * Lists the education entries of the student in ProposalFragment._ProposalInfo. onCreate reads the
 * page number from its arguments and takes the student's educations list. onCreateView then shows
 * that list through an EducationAdapter in a vertical RecyclerView.
 */
package com.meldelio.ui.teacher.proposal.studentFeatures;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.Education;
import com.meldelio.ui.education.EducationAdapter;
import com.meldelio.ui.teacher.proposal.ProposalFragment;

import java.util.ArrayList;
import java.util.List;

public class EducationPageFragment extends Fragment
{
    public static final String ARG_PAGE = "ARG_PAGE";

    private List<Education> list = new ArrayList<>();

    private int mPage;

    public static EducationPageFragment newInstance(int page)
    {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EducationPageFragment fragment = new EducationPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);

        // The field now refers to the student's own list object, and the initial empty list is
        // dropped; this must run before onCreateView builds the adapter.
        list = ProposalFragment._ProposalInfo.student.educations;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_status_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.Data_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(_EducationAdapter = new EducationAdapter(list, null));
        return view;
    }

    private EducationAdapter _EducationAdapter;
}
