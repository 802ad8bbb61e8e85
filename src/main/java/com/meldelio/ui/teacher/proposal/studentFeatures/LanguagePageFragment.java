/*
 * Lists the languages of the student in ProposalFragment._ProposalInfo. onCreate converts each
 * StudentInLanguage into an ApiLanguageDto holding its id, language and fluency, because the list
 * handed to LanguageAdapter holds ApiLanguageDto objects. onCreateView then shows the converted
 * list in a vertical RecyclerView.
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
import com.meldelio.WebService.ApiLanguageDto;
import com.meldelio.WebService.StudentInLanguage;
import com.meldelio.ui.language.LanguageAdapter;
import com.meldelio.ui.teacher.proposal.ProposalFragment;

import java.util.ArrayList;
import java.util.List;

public class LanguagePageFragment extends Fragment
{
    public static final String ARG_PAGE = "ARG_PAGE";

    private List<ApiLanguageDto> list = new ArrayList<>();

    private int mPage;

    public static LanguagePageFragment newInstance(int page)
    {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        LanguagePageFragment fragment = new LanguagePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);

        // Clearing before the loop keeps exactly one entry per student language: three languages
        // give three rows, even if onCreate runs again on this instance.
        list.clear();

        // An empty studentInLanguages list gives an empty list here, so the page shows no rows.
        for (StudentInLanguage language : ProposalFragment._ProposalInfo.student.studentInLanguages)
        {
            ApiLanguageDto languageDto = new ApiLanguageDto();
            languageDto.id = language.id;
            languageDto.language = language.language;
            languageDto.fluency = language.fluency;
            list.add(languageDto);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_status_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.Data_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(_LanguageAdapter = new LanguageAdapter(list, null));
        return view;
    }

    private LanguageAdapter _LanguageAdapter;
}
