/*
 * Shows the basic personal details of the student in ProposalFragment._ProposalInfo as a list of
 * label/value rows. A factory method stores a page number in the arguments. onCreate reads that
 * number and builds the rows from the shared student object. onCreateView hands the rows to a
 * PersonalAdapter inside a vertical RecyclerView. The rows are built in onCreate, so _ProposalInfo
 * and its student must already be set when the fragment is created.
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
import com.meldelio.WebService.Student;
import com.meldelio.ui.personal.ClassDashboard;
import com.meldelio.ui.personal.PersonalAdapter;
import com.meldelio.ui.teacher.proposal.ProposalFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailsPageFragment extends Fragment
{
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Holds the rows built in onCreate; it is cleared first so that running onCreate again on the
     * same instance does not add the rows twice.
     */
    private List<ClassDashboard> list = new ArrayList<>();

    private PersonalAdapter _PersonalAdapter;

    private int mPage;

    /**
     * The page number goes in the argument bundle rather than a constructor, because the framework
     * re-creates fragments with the no-argument constructor and restores only the arguments.
     */
    public static DetailsPageFragment newInstance(int page)
    {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        DetailsPageFragment fragment = new DetailsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);

        // The student is read only here, so later changes to _ProposalInfo are not shown until the
        // fragment is created again.
        Student student = ProposalFragment._ProposalInfo.student;

        list.clear();
        // A null text field becomes an empty string. For Gender, Citizenship, Second Citizenship
        // and Mother Tongue, the null check is on the object and its name is shown: a missing
        // gender gives "", while a present gender gives gender.name.
        list.add(new ClassDashboard("First Name", student.firstName == null ? "" : student.firstName));
        list.add(new ClassDashboard("Middle Name", student.middleName == null ? "" : student.middleName));
        list.add(new ClassDashboard("Sure Name", student.sureName == null ? "" : student.sureName));
        list.add(new ClassDashboard("Date of birth", student.dateOfBirth == null ? "" : student.dateOfBirth));
        list.add(new ClassDashboard("Address", student.address == null ? "" : student.address));
        list.add(new ClassDashboard("Postal Code", student.postalCode == null ? "" : student.postalCode));
        list.add(new ClassDashboard("Gender", student.gender == null ? "" : student.gender.name));
        list.add(new ClassDashboard("Citizenship", student.citizenship == null ? "" : student.citizenship.name));
        list.add(new ClassDashboard("Second Citizenship", student.secoundCitizenship == null ? "" : student.secoundCitizenship.name));
        list.add(new ClassDashboard("Mother Tongue", student.motherTangue == null ? "" : student.motherTangue.name));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_status_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.Data_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(_PersonalAdapter = new PersonalAdapter(list));
        return view;
    }
}
