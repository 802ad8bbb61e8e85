/*
 * Hosts the supervisor's proposal screen: a ViewPager of three tabs fed from static lists that
 * PendingPageFragment instances read and change. On each resume LoadData fetches all proposals for
 * the supervisor ID from the config and splits them by status into ListPending, ListReading and
 * ListAccepted, then ReloadData installs a new pager adapter over the refreshed lists.
 * _ProposalInfo holds the applicant info last fetched by a tab.
 */
package com.meldelio.ui.teacher.proposal;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.TeacherActivity;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiTeacherInProposalDto;
import com.meldelio.WebService.ApiTeacherInProposalDtos;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.ProposalInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProposalFragment extends Fragment {
    private View _FragmentView;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Copy of the last server list before it is split; entries whose status matches none of the
     * three words stay only here.
     */
    private ArrayList<ApiTeacherInProposalDto> ListProposalStatus = new ArrayList<>();

    /**
     * Shared with the PendingPageFragment tabs, which bind adapters to these objects and remove
     * entries after a status change; LoadData clears and refills them in place, so those
     * references stay valid.
     */
    public static ArrayList<ApiTeacherInProposalDto> ListPending = new ArrayList<>();
    public static ArrayList<ApiTeacherInProposalDto> ListReading = new ArrayList<>();
    public static ArrayList<ApiTeacherInProposalDto> ListAccepted = new ArrayList<>();
    public static ProposalInfo _ProposalInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            this.getActivity().getWindow();
        TeacherActivity.AddForm(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        _FragmentView = inflater.inflate(R.layout.fragment_teacher_proposal, container, false);
        viewPager = _FragmentView.findViewById(R.id.ViewPager);
        tabLayout = _FragmentView.findViewById(R.id.TabLayout);

        return _FragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from StudentFeaturesActivity, so the tabs show
        // the server state after changes made elsewhere.
        LoadData();
    }

    /**
     * Needs viewPager and tabLayout from onCreateView. Old pages and tabs are removed, and the new
     * adapter uses the child fragment manager because the pager sits inside this fragment;
     * setupWithViewPager then makes one tab per page with its title.
     */
    private void ReloadData() {
        viewPager.removeAllViews();
        tabLayout.removeAllTabs();

        viewPager.setAdapter(new StatusProposalFragmentPagerAdapter(getChildFragmentManager(), getActivity()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void LoadData() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Proposal(s)");
        progressDialog.show();

        try {
            ClassConfigSetting classConfigSetting = Tools.GetConfigSetting(getActivity());
            BaseWebService baseWebService = new BaseWebService();
            // Proposals are requested by the SupervisorID read from the saved configuration.
            Call<ApiTeacherInProposalDtos> call = baseWebService.iClassSupervisor.GetProposal_CALL(classConfigSetting.SupervisorID);
            call.enqueue(new Callback<ApiTeacherInProposalDtos>() {
                @Override
                public void onResponse(Call<ApiTeacherInProposalDtos> call, Response<ApiTeacherInProposalDtos> response) {
                    progressDialog.dismiss();
                    // An answer that arrives after the user left this screen is dropped; onResume
                    // loads again.
                    if (!isAdded())
                        return;
                    ApiTeacherInProposalDtos result = response.body();
                    if (result == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    List<ApiTeacherInProposalDto> proposallist = result.teacherInProposalDtos;
                    ListProposalStatus.clear();
                    ListProposalStatus.addAll(proposallist);
                    ListPending.clear();
                    ListReading.clear();
                    ListAccepted.clear();

                    // Matching uses contains on the lowercased status, and the first match wins in
                    // the order pending, read, accept. For example "Accepted" contains neither
                    // "pending" nor "read" and goes to ListAccepted; a status with none of the
                    // three words goes to no tab.
                    for (ApiTeacherInProposalDto proposal : ListProposalStatus) {
                        if (proposal.Status.toLowerCase().contains("pending"))
                            ListPending.add(proposal);
                        else if (proposal.Status.toLowerCase().contains("read"))
                            ListReading.add(proposal);
                        else if (proposal.Status.toLowerCase().contains("accept"))
                            ListAccepted.add(proposal);
                    }
                    // The pager is rebuilt only after all three lists are refilled, so the tabs
                    // read complete lists.
                    ReloadData();
                }


                @Override
                public void onFailure(Call<ApiTeacherInProposalDtos> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), ex.getMessage(), "Error");
        }
    }

    private void ShowToast(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
