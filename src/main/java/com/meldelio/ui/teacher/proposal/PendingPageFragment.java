/*
 * Shows one of three proposal tabs for a supervisor, chosen by a page number from 1 to 3 kept in
 * the fragment arguments. onCreateView sets up a vertical list, and LoadData binds it to one of
 * ProposalFragment's shared static lists with a click handler whose actions depend on the page. A
 * Read or Accept click asks for confirmation, then SetStatusProposal sends the new status and, on
 * success, removes the entry from the shared list. A StudentFeatures click fetches the applicant
 * info, stores it in ProposalFragment._ProposalInfo and opens StudentFeaturesActivity.
 */
package com.meldelio.ui.teacher.proposal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.ApiTeacherInProposalDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.ProposalInfo;
import com.meldelio.ui.teacher.proposal.studentFeatures.StudentFeaturesActivity;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PendingPageFragment extends Fragment {

    /**
     * Bundle key for the 1-based page number; StatusProposalFragmentPagerAdapter passes the tab
     * position plus one.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * 1, 2 or 3, selecting ListPending, ListReading or ListAccepted and the actions allowed in
     * LoadData.
     */
    private int mPage;

    /**
     * Create tabs through this method, because onCreate reads the page from the arguments set here
     * and cannot work without them.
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

    /**
     * Both are set in onCreateView; LoadData needs recyclerView to exist, and SetStatusProposal
     * uses _ProposalAdapter to redraw after a removal.
     */
    private RecyclerView recyclerView = null;
    private ProposalAdapter _ProposalAdapter = null;

    private void ShowToast(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter exists only after onCreateView. Refreshing when the tab becomes visible
        // shows the shared list as it is now.
        if (_ProposalAdapter != null)
            _ProposalAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fresh adapter over the list for mPage. The adapter holds the shared list itself, so
     * a removal from it shows after notifyDataSetChanged. A page outside 1 to 3 matches no case
     * and leaves _ProposalAdapter as it was, and that value is still set on the view.
     */
    public void LoadData() {
        switch (mPage) {
            case 1:
                // Pending tab: Read asks to set status "Read", and page 1 tells SetStatusProposal
                // to remove the entry from ListPending on success; Accept presses are ignored
                // here.
                _ProposalAdapter = new ProposalAdapter(ProposalFragment.ListPending, new ProposalAdapter.ClickListener() {
                    @Override
                    public void onClick(ApiTeacherInProposalDto teacherInProposalDto, ProposalAdapter.TeacherProposalType teacherProposalType) {
                        if (teacherProposalType == ProposalAdapter.TeacherProposalType.Read)
                            ConfirmChangeStatus(teacherInProposalDto.id, "Read", 1);
                        else if (teacherProposalType == ProposalAdapter.TeacherProposalType.StudentFeatures)
                            GetProposalInfo(teacherInProposalDto.proposal.id);
                    }
                });
                break;
            case 2:
                // Read tab: Accept asks to set status "Accept", and page 2 selects ListReading for
                // removal on success.
                _ProposalAdapter = new ProposalAdapter(ProposalFragment.ListReading, new ProposalAdapter.ClickListener() {
                    @Override
                    public void onClick(ApiTeacherInProposalDto teacherInProposalDto, ProposalAdapter.TeacherProposalType teacherProposalType) {
                        if (teacherProposalType == ProposalAdapter.TeacherProposalType.Accept)
                            ConfirmChangeStatus(teacherInProposalDto.id, "Accept", 2);
                        else if (teacherProposalType == ProposalAdapter.TeacherProposalType.StudentFeatures)
                            GetProposalInfo(teacherInProposalDto.proposal.id);
                    }
                });
                break;
            case 3:
                // Accepted tab offers no status change; only the student features button is
                // handled.
                _ProposalAdapter = new ProposalAdapter(ProposalFragment.ListAccepted, new ProposalAdapter.ClickListener() {
                    @Override
                    public void onClick(ApiTeacherInProposalDto teacherInProposalDto, ProposalAdapter.TeacherProposalType teacherProposalType) {
                        if (teacherProposalType == ProposalAdapter.TeacherProposalType.StudentFeatures)
                            GetProposalInfo(teacherInProposalDto.proposal.id);
                    }
                });
                break;
        }

        recyclerView.setAdapter(_ProposalAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_page, container, false);

        recyclerView = view.findViewById(R.id.Data_RecyclerView);
        // The layout manager is set before LoadData attaches the adapter, so rows can be laid out.
        LinearLayoutManager _LinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(_LinearLayoutManager);
        LoadData();

        return view;
    }

    /**
     * Only a Yes press calls SetStatusProposal; No or cancelling the dialog leaves the proposal
     * unchanged. status is shown in the message and sent unchanged.
     */
    private void ConfirmChangeStatus(final long ID, final String status, final int page) {
        AlertDialog.Builder messageBox = new AlertDialog.Builder(getActivity());
        messageBox.setMessage("Are you sure to change status to [" + status + "] ?").setTitle("Change status");
        messageBox.setCancelable(true);
        messageBox.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SetStatusProposal(ID, status, page);
                    }
                }
        );
        messageBox.setNegativeButton("No", null);
        AlertDialog alertDialog = messageBox.create();
        alertDialog.show();
    }

    /**
     * Sends status for the given ID behind a non-cancelable progress dialog that the response,
     * failure and catch paths each dismiss. On success every entry with that ID is removed from
     * the list picked by page (1 pending, 2 reading, any other page removes nothing) and this tab
     * is redrawn. The entry is not added to another list here, so other tabs show it only after
     * ProposalFragment loads again.
     */
    private void SetStatusProposal(final long ID, String status, final int page) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Change status proposal to read.");
        progressDialog.show();

        try {
            // The returned config is not used here; an exception from it or from building the call
            // is handled by the catch below.
            Tools.GetConfigSetting(getActivity());
            BaseWebService baseWebService = new BaseWebService();
            Call<ApiResultDto> call = baseWebService.iClassSupervisor.SetReadProposal_CALL(ID, status);
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    ApiResultDto result = response.body();
                    // A missing body, as Retrofit gives for a non-success HTTP status, is routed
                    // through onFailure so the user sees an error built from the response.
                    if (result == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // When isSuccess is false nothing changes and no message is shown.
                    if (result.isSuccess) {
                        if (page == 1) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while walking the list.
                            for (Iterator<ApiTeacherInProposalDto> iterator = ProposalFragment.ListPending.iterator(); iterator.hasNext(); ) {
                                if (iterator.next().id == ID)
                                    iterator.remove();
                            }
                        } else if (page == 2) {
                            for (Iterator<ApiTeacherInProposalDto> iterator = ProposalFragment.ListReading.iterator(); iterator.hasNext(); ) {
                                if (iterator.next().id == ID)
                                    iterator.remove();
                            }
                        }
                        // Redraws this tab; the adapter holds the same list object that was just
                        // changed.
                        _ProposalAdapter.notifyDataSetChanged();
                    }
                }


                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), ex.getMessage(), "Error");
        }
    }

    private void StudentFeaturesActivity() {
        Intent intent = new Intent(getActivity(), StudentFeaturesActivity.class);
        startActivity(intent);
    }

    /**
     * Loads applicant info for a proposal ID and, when a body arrives, stores it in
     * ProposalFragment._ProposalInfo before opening StudentFeaturesActivity. A null body still
     * overwrites the stored value with null and opens nothing, without a message.
     */
    private void GetProposalInfo(long proposalID) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load student features.");
        progressDialog.show();

        try {
            Tools.GetConfigSetting(getActivity());
            BaseWebService baseWebService = new BaseWebService();
            Call<ProposalInfo> call = baseWebService.iClassSupervisor.GetApplicantInfo_CALL(proposalID);
            call.enqueue(new Callback<ProposalInfo>() {
                @Override
                public void onResponse(Call<ProposalInfo> call, Response<ProposalInfo> response) {
                    progressDialog.dismiss();
                    ProposalFragment._ProposalInfo = response.body();
                    if (ProposalFragment._ProposalInfo != null)
                        StudentFeaturesActivity();
                }


                @Override
                public void onFailure(Call<ProposalInfo> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), ex.getMessage(), "Error");
        }
    }
}
