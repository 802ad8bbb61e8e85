/*
 * One page of a tabbed view that lists the proposals in a single status. newInstance stores the
 * page number in the arguments, onCreate reads it back, and onCreateView filters the static
 * ProposalFragment.ListProposalStatus by status into this page's list. The filter runs only when
 * the view is built, so later changes to the shared list appear only after the view is created
 * again.
 */
package com.meldelio.ui.proposal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.WebService.ProposalStatus;

import java.util.ArrayList;

public  class PendingPageFragment extends Fragment {

    private ProposalStatusAdapter _ProposalStatusAdapter;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    private ArrayList<ProposalStatus> list = new ArrayList<ProposalStatus>();

    /**
     * Use this factory rather than the constructor, because onCreate reads the page number from
     * the arguments.
     */
    public static PendingPageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PendingPageFragment fragment = new PendingPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_page, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.Data_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Cleared first, as the pager may build a new view for the same page.
        list.clear();
        // Page 1 keeps Pending, page 2 Read and page 3 Accept. Any other number leaves the page
        // empty.
        switch (mPage){
            case 1:
                for(ProposalStatus ws: ProposalFragment.ListProposalStatus) {
                    if(ws.Status.equals("Pending"))
                        list.add(ws);
                }
                break;

            case 2:
                for(ProposalStatus ws: ProposalFragment.ListProposalStatus) {
                    if(ws.Status.equals("Read"))
                        list.add(ws);
                }
                break;

            case 3:
                for(ProposalStatus ws: ProposalFragment.ListProposalStatus) {
                    if(ws.Status.equals("Accept"))
                        list.add(ws);
                }
                break;
        }


        // A new adapter is made over this fragment's list each time the view is created.
        _ProposalStatusAdapter = new ProposalStatusAdapter(list);
        recyclerView.setAdapter(_ProposalStatusAdapter);

        return view;
    }
}
