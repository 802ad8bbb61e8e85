/*
 * Lists the subjects linked to one proposal and lets the user add or remove them. The proposal id
 * comes from the launching intent. LoadData fetches the linked subjects for the stored user and
 * that id into list, which the adapter shares, so each refresh clears and refills the list before
 * notifying. Adding goes through SelectFieldActivity, and a RESULT_OK return reloads the list.
 * Deleting asks for confirmation, calls the service and, on success, drops the matching entry
 * locally instead of reloading.
 */
package com.meldelio.ui.proposal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.ProposalInSubjectDto;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FieldOfProposalActivity extends AppCompatActivity {

    /**
     * Request code for results from SelectFieldActivity.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 0;
    private FieldOfProposalAdapter adapter;
    /**
     * The same instance serves as the adapter's data, so replace its contents rather than the
     * reference.
     */
    private List<ProposalInSubjectDto> list = new ArrayList<ProposalInSubjectDto>();
    /**
     * Stays 0 when the intent has no extras.
     */
    private int ProposalID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            setContentView(R.layout.activity_field_of_proposal);

            Permission();
            Init();
        }catch (Exception e){
            ShowToast("Error: " + e.getMessage());
        }
    }

    private void Init(){

        Bundle b = getIntent().getExtras();
        // The id is read as a long and narrowed to int.
        if (b != null)
            ProposalID = (int) b.getLong("ProposalID");

        Button ButtonSelectField = findViewById(R.id.button_add_field);
        ButtonSelectField.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SelectFieldActivity();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.Data_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FieldOfProposalAdapter(list, new FieldOfProposalAdapter.SelectedItemListener() {
            @Override
            public void onDeleteItem(ProposalInSubjectDto subjectDto) {
                ConfirmDeleteSubjectInProposal(subjectDto);
            }
        });
        recyclerView.setAdapter(adapter);

        // Runs after the adapter exists, because LoadData's callback notifies it.
        LoadData();
    }

    private void ConfirmDeleteSubjectInProposal(final ProposalInSubjectDto subjectDto){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message names the subject so the user can see which row will be removed.
        builder.setMessage(String.format("Are you sure to delete Subject In Proposal?\nSubject: %s", subjectDto.Subject.name)).setTitle("Delete Subject In Proposal");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DeleteSubjectInProposal(subjectDto.ID);
                    }
                });

        // No just closes the dialog, and nothing is sent.
        builder.setNegativeButton("No", null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The service call passes the link id and the user id from the stored config.
     */
    private void DeleteSubjectInProposal(final long ID){

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(String.format("Subject In Proposal"));
        progressDialog.show();

        try {

            ClassConfigSetting ccs = Tools.GetConfigSetting(this);
            BaseWebService baseWebService = new BaseWebService();
            Call<ApiResultDto> call = baseWebService.iClassProposal.DeleteProposalInSubject_CALL(ID, ccs.UserID);
            call.enqueue(new Callback<ApiResultDto>() {

                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {

                    progressDialog.dismiss();

                    ApiResultDto r = response.body();
                    // A missing body is handled as an HTTP failure, which shows the error in a
                    // message box.
                    if (r == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // On success, only the first entry with this id is removed and the whole list
                    // is redrawn. A result that reports failure changes nothing and shows no
                    // message.
                    if(r.isSuccess) {

                        for (int i=0; i<list.size(); i++){
                            if(list.get(i).ID == ID){
                                list.remove(i);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {

                    progressDialog.dismiss();
                    Tools.ShowMessage(FieldOfProposalActivity.this, t.getMessage(), "Error");
                }
            });

        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(this, ex.getMessage(), "Error");
        }
    }

    private void SelectFieldActivity(){
        Intent intent = new Intent(this, SelectFieldActivity.class);
        // The proposal id is passed on as an int extra.
        intent.putExtra("ProposalID", ProposalID);
        startActivityForResult(intent, SECOND_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled selection leaves the list as it was.
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            LoadData();
        }
    }

    private void LoadData(){

        // The dialog blocks the screen until the call ends, whether it succeeds or fails.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(String.format("Load Field(s) of research for proposal"));
        progressDialog.show();

        try {

            ClassConfigSetting ccs = Tools.GetConfigSetting(this);
            BaseWebService baseWebService = new BaseWebService();
            Call<List<ProposalInSubjectDto>> call = baseWebService.iClassProposal.GetProposalInSubject_CALL(ccs.UserID, ProposalID);
            call.enqueue(new Callback<List<ProposalInSubjectDto>>() {

                @Override
                public void onResponse(Call<List<ProposalInSubjectDto>> call, Response<List<ProposalInSubjectDto>> response) {

                    progressDialog.dismiss();

                    List<ProposalInSubjectDto> lst = response.body();
                    if (lst == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Replaces the shared list's contents. For example, 3 entries on screen and 2
                    // returned leave exactly those 2.
                    list.clear();
                    list.addAll(lst);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<List<ProposalInSubjectDto>> call, Throwable t) {

                    progressDialog.dismiss();
                    Tools.ShowMessage(FieldOfProposalActivity.this, t.getMessage(), "Error");
                }
            });

        } catch (Exception ex) {
            // An error before the call is queued closes the dialog and shows a message box.
            progressDialog.dismiss();
            Tools.ShowMessage(this, ex.getMessage(), "Error");
        }
    }

    private void ShowToast(final String message){
        // Posts to the UI thread, so the method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FieldOfProposalActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Permission()
    {
        // Permits all operations under StrictMode for the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
