/*
 * Screen that lists the user's proposals and routes the row buttons to server calls or other
 * screens. onCreateView builds the list with a ProposalAdapter that shares the list field, then
 * LoadData fetches the proposals for the configured user and refills that list. Delete first asks
 * for confirmation, then calls the server and drops the row locally on success; Status first
 * downloads the status rows into the static ListProposalStatus and only then opens the status
 * screen; Send and Fields open their screens right away with the proposal id. Each server call
 * shows a non-cancelable progress dialog that its callback or catch block dismisses.
 */
package com.meldelio.ui.proposal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Proposal;
import com.meldelio.WebService.ProposalStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ProposalFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and outlives this fragment; LoadDataProposalStatus
     * replaces its content before opening the status screen, so it holds the rows of the last
     * proposal whose Status button was pressed.
     */
    public static ArrayList<ProposalStatus> ListProposalStatus = new ArrayList<>();

    private View proposalFragmentView;
    private ProposalAdapter adapter = null;
    /**
     * Same list object the adapter reads; it is cleared and refilled in place, never reassigned,
     * so the adapter keeps seeing the current data.
     */
    private ArrayList<Proposal> list = new ArrayList<>();
    /**
     * Lets the anonymous listener code reach the fragment; startActivityForResult is called on it
     * so the result comes back to this fragment's onActivityResult.
     */
    private Fragment fragment = this;
    private int REQUEST_CODE_ADD = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        proposalFragmentView = inflater.inflate(R.layout.fragment_proposal, container, false);
        final RecyclerView recyclerView = proposalFragmentView.findViewById(R.id.Dashboard_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is stored in the field here because the server callbacks below call
        // notifyDataSetChanged on it.
        recyclerView.setAdapter(adapter = new ProposalAdapter(list,new ProposalAdapter.ClickListener() {
            @Override
            public void onClick(Proposal item, ProposalAdapter.EventProposalType eventType) {
                switch (eventType){
                    case Delete:
                        ConfirmDeleteProposal(item.id);
                        break;

                    case Send:
                        SendProposalActivity(item.id);
                        break;

                    case Fields:
                        FieldOfProposalActivity(item.id);
                        break;

                    case Status:
                        LoadDataProposalStatus(item);
                        break;
                }
            }
        }));


        Button Button_Add = proposalFragmentView.findViewById(R.id.Button_Add);
        Button_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddProposalActivity();
            }
        });

        // The fetch starts every time the view is created.
        LoadData();
        return proposalFragmentView;
    }

    private void AddProposalActivity() {
        Intent intent = new Intent(getActivity(), AddProposalActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE_ADD);
    }

    private void StatusProposalActivity(Proposal item) {
        Intent intent = new Intent(getActivity(), StatusActivity.class);
        intent.putExtra("ProposalID", item.id);
        intent.putExtra("Subject", item.subject);
        startActivity(intent);
    }

    private void SendProposalActivity(long ID) {
        Intent intent = new Intent(getActivity(), SendProposalActivity.class);
        intent.putExtra("ProposalID", ID);
        startActivity(intent);
    }

    private void FieldOfProposalActivity(long ID) {
        Intent intent = new Intent(getActivity(), FieldOfProposalActivity.class);
        intent.putExtra("ProposalID", ID);
        startActivity(intent);
    }

    private void LoadData() {
        // Not cancelable, so the user waits until the callback or the catch block dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Education");
        progressDialog.show();
        try {
            ClassConfigSetting configurationSetting = Tools.GetConfigSetting(getActivity());

            BaseWebService baseWebService = new BaseWebService();
            // The request is keyed on the user id from the stored configuration; if reading that
            // configuration throws, the catch below dismisses the dialog and shows the message.
            Call<List<Proposal>> call1 = baseWebService.iClassProposal.GetProposalDto_CALL(configurationSetting.UserID);

            call1.enqueue(new Callback<List<Proposal>>() {
                @Override
                public void onResponse(Call<List<Proposal>> call, Response<List<Proposal>> response) {
                    progressDialog.dismiss();
                    // A null body is treated as an error: the call is handed to onFailure with an
                    // HttpException built from the response, so it ends in the same error message
                    // path.
                    List<Proposal> dataList = response.body();
                    if (dataList == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Replaced in place rather than assigned a new list, because the adapter holds
                    // a reference to this one.
                    ProposalFragment.this.list.clear();
                    ProposalFragment.this.list.addAll(dataList);

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<List<Proposal>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), ex.getMessage(), "Error");
        }
    }

    /**
     * Cancelable, with a No button that does nothing; only Yes starts DeleteProposal, so closing
     * the dialog any other way keeps the proposal.
     */
    private void ConfirmDeleteProposal(final long ID) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage("Are you sure to delete Proposal?");
        alert.setTitle("Delete Proposal");
        alert.setCancelable(true);

        alert.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DeleteProposal(ID);
                    }
                });

        alert.setNegativeButton("No",
                null);

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    private void DeleteProposal(final long ID) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Delete Proposal");
        progressDialog.show();
        try {
            ClassConfigSetting configurationSetting = Tools.GetConfigSetting(getActivity());

            BaseWebService baseWebService = new BaseWebService();
            Call<ApiResultDto> call1 = baseWebService.iClassProposal.DeleteProposal_CALL(ID, configurationSetting.UserID);

            call1.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    ApiResultDto retDto = response.body();
                    if (retDto == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The row is removed only when the server reports success; otherwise the list
                    // stays and no message is shown. The loop removes the first row whose id
                    // matches and stops, e.g. with ids [4, 7, 9] and ID 7 it removes index 1 and
                    // leaves [4, 9].
                    if (retDto.isSuccess) {
                        for(int i=0;i< ProposalFragment.this.list.size();i++){
                            if(ProposalFragment.this.list.get(i).id == ID){
                                ProposalFragment.this.list.remove(i);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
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

    private void LoadDataProposalStatus(final Proposal proposal) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Proposal Status");
        progressDialog.show();
        try {
            ClassConfigSetting configurationSetting = Tools.GetConfigSetting(getActivity());

            BaseWebService baseWebService = new BaseWebService();
            Call<List<ProposalStatus>> call1 = baseWebService.iClassProposal.GetProposalStatus_CALL(proposal.id, configurationSetting.UserID);

            call1.enqueue(new Callback<List<ProposalStatus>>() {
                @Override
                public void onResponse(Call<List<ProposalStatus>> call, Response<List<ProposalStatus>> response) {
                    progressDialog.dismiss();
                    List<ProposalStatus> dataList = response.body();
                    if (dataList == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    ListProposalStatus.clear();
                    ListProposalStatus.addAll(dataList);

                    // The status screen starts only after the status rows arrive; on failure it is
                    // not opened.
                    StatusProposalActivity(proposal);
                }

                @Override
                public void onFailure(Call<List<ProposalStatus>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), ex.getMessage(), "Error");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK reply reloads the list, whatever the request code; other result codes
        // change nothing.
        if(resultCode == Activity.RESULT_OK){
            LoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
