/*
 * Screen that lets the user attach one subject to a proposal. It reads the proposal id from the
 * launching intent, loads all subjects from the server into DataSubject and shows a searchable,
 * filtered copy in list. Picking a row stores it in the static SelectedSubject and sends the
 * proposal and subject ids to the server; when the server answers with a body, the screen sets
 * RESULT_OK and closes, otherwise it shows the error and stays open so another row can be picked.
 */
package com.meldelio.ui.proposal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.AddNewProposalInSubjectDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Subject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SelectFieldActivity extends AppCompatActivity {
    /**
     * Static, so it is shared across instances and outlives the activity; SendFieldProposal reads
     * it, so it must be set before that call.
     */
    public static Subject SelectedSubject = null;

    private TextInputEditText TextInputEditText_SerachSubject;
    private SubjectAdapter adapter;

    private boolean FormLoaded = false;
    /**
     * Stays 0 when the intent has no extras.
     */
    private int ProposalID = 0;
    private List<Subject> DataSubject = new ArrayList<>();
    private List<Subject> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_select_subject);

            Permission();
            Init();

        } catch (Exception ex) {
            ShowToast("Error: " + ex.getMessage());
        }

    }

    private void Init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Read as an int; Bundle.getInt returns 0 when the key is missing or holds another
            // type.
            ProposalID = extras.getInt("ProposalID");
        }

        TextInputEditText_SerachSubject = findViewById(R.id.TextInputEditText_SerachSubject);
        TextInputEditText_SerachSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Search(editable.toString());
            }
        });

        RecyclerView recyclerView = findViewById(R.id.Field_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new SubjectAdapter(list, new SubjectAdapter.SelectedItemListener() {
            @Override
            public void onSelectedItem(Subject item) {
                // The choice is stored first because SendFieldProposal reads SelectedSubject
                // rather than taking the item as a parameter.
                SelectFieldActivity.SelectedSubject = item;
                SendFieldProposal();
            }
        }));

        LoadData();
        // LoadData only queues the request, so searching is enabled before the subjects arrive;
        // typing earlier filters an empty DataSubject.
        FormLoaded = true;
    }

    private void SendFieldProposal() {
        // Not cancelable, so the user waits on this dialog until the callback or the catch block
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Send Subject for Proposal");
        progressDialog.show();
        try {
            AddNewProposalInSubjectDto obj = new AddNewProposalInSubjectDto();
            // Request body holds the proposal id from the intent and the picked subject's id, e.g.
            // proposal 12 with subject 3 sends ProposalID 12 and SubjectID 3.
            obj.ProposalID = ProposalID;
            obj.SubjectID = SelectedSubject.id;


            BaseWebService baseWebService = new BaseWebService();

            Call<ApiResultDto> call1 = baseWebService.iClassProposal.SendSubjectProposal_CALL(obj);
            call1.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    // An error status is shown as a failure. Any other response ends the screen
                    // with RESULT_OK; the isSuccess flag in the body is not read.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    SelectFieldActivity.this.setResult(RESULT_OK);
                    SelectFieldActivity.this.finish();
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(SelectFieldActivity.this, t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(this, ex.getMessage(), "Error");
        }
    }

    /**
     * Case-insensitive substring match on the subject name; for example "BIO" matches "Biology"
     * and "Microbiology". An empty query restores every loaded subject.
     */
    private void Search(String query) {
        if (FormLoaded == false) return;

        List<Subject> listTmp = new ArrayList<>();
        if (query.length() == 0) {
            list.clear();
            list.addAll(DataSubject);
        } else {
            for (Subject item : DataSubject) {
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    listTmp.add(item);
                }
            }
            list.clear();
            list.addAll(listTmp);
        }

        adapter.notifyDataSetChanged();
    }

    private void LoadData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Subjects");
        progressDialog.show();
        try {
            Tools.GetConfigSetting(this);

            BaseWebService baseWebService = new BaseWebService();
            Call<List<Subject>> call1 = baseWebService.iClassSubject.GetSubject_CALL();

            call1.enqueue(new Callback<List<Subject>>() {
                @Override
                public void onResponse(Call<List<Subject>> call, Response<List<Subject>> response) {
                    progressDialog.dismiss();
                    List<Subject> dataList = response.body();
                    if (dataList == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // DataSubject keeps the full set for Search and list is what the adapter
                    // shows, so both get the new data and any typed query is not reapplied.
                    DataSubject.clear();
                    DataSubject.addAll(dataList);

                    list.clear();
                    list.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<List<Subject>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(SelectFieldActivity.this, t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(this, ex.getMessage(), "Error");
        }
    }

    private void ShowToast(final String Message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SelectFieldActivity.this, Message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces this thread's StrictMode policy with one that permits everything, so StrictMode
     * reports no thread violations here from then on.
     */
    public void Permission() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
