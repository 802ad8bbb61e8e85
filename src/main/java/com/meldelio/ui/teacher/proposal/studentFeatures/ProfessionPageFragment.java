/*
 * Lists the jobs of the student in ProposalFragment._ProposalInfo. onCreate reads the page number
 * from its arguments and takes the student's jobs list. onCreateView then shows that list through
 * a ProfessionAdapter in a vertical RecyclerView.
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
import com.meldelio.WebService.Profession;
import com.meldelio.ui.profession.ProfessionAdapter;
import com.meldelio.ui.teacher.proposal.ProposalFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfessionPageFragment extends Fragment
{
    public static final String ARG_PAGE = "ARG_PAGE";

    private List<Profession> list = new ArrayList<>();

    private int mPage;

    public static ProfessionPageFragment newInstance(int page)
    {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        ProfessionPageFragment fragment = new ProfessionPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);

        // The field now refers to the student's jobs list object itself, replacing the initial
        // empty list; it must be set before onCreateView creates the adapter.
        list = ProposalFragment._ProposalInfo.student.jobs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_status_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.Data_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(_ProfessionAdapter = new ProfessionAdapter(list, null));
        return view;
    }

    private ProfessionAdapter _ProfessionAdapter;
}
