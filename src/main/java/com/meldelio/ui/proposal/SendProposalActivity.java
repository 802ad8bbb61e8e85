/*
 * Lets the user build a list of countries and send a proposal for them. Each country picked in
 * SelectCountryActivity is appended to SelectedCountry through onActivityResult, and the delete
 * icon removes it from the same list, which the adapter displays. Sending goes ahead only when the
 * policy box is checked. It posts the proposal id, the applicant id from the stored config and the
 * country ids, then closes the screen. The adapter is created in Init, so results and deletions
 * rely on Init having run.
 */
package com.meldelio.ui.proposal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Country;
import com.meldelio.WebService.SendProposalParameter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SendProposalActivity extends AppCompatActivity {
    /**
     * Matches the result coming back from the country picker in onActivityResult.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 0;
    /**
     * Stays 0 when the intent has no extras. getLong also returns 0 when the key is missing.
     */
    private int ProposalID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_send_proposal);
            // Relaxes StrictMode thread checks before Init, so later work on this thread is not
            // flagged for disk or network access.
            Permission();
            Init();
        } catch (Exception ex) {
            ShowToast("Error: " + ex.getMessage());
        }
    }

    private void Init() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra is read as a long and cast to int, so a value beyond int range would wrap.
            ProposalID = (int) extras.getLong("ProposalID");
        }

        Button button_add_country = findViewById(R.id.button_add_country);
        button_add_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCountryActivity();
            }
        });

        RecyclerView SelectedCountry_RecyclerView = findViewById(R.id.SelectedCountry_RecyclerView);
        SelectedCountry_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedCountryAdapter(SelectedCountry, new SelectedCountryAdapter.DeleteItemListener() {
            @Override
            public void onDeleteItem(Country country) {
                // Removes the first entry equal to the tapped Country from the list the adapter
                // shows, so a full refresh must follow.
                SelectedCountry.remove(country);
                adapter.notifyDataSetChanged();
            }
        });
        SelectedCountry_RecyclerView.setAdapter(adapter);

        CheckBox CheckBox_Policy = findViewById(R.id.CheckBox_Policy);
        Button Button_Send = findViewById(R.id.Button_Send);
        Button_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The proposal is sent only after the policy box is checked; otherwise the
                // ask_policy text is shown and nothing is sent.
                if (CheckBox_Policy.isChecked()) {
                    SendProposal();
                } else {
                    String msg = getResources().getString(R.string.ask_policy);
                    Tools.ShowMessage(SendProposalActivity.this, msg, "Please read the policy");
                }
            }
        });
    }

    private void SendProposal() {
        //loading
        final ProgressDialog pb = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user; it is closed on a response, on a failure, or
        // when building the request throws.
        pb.setCancelable(false);
        pb.setMessage("Send Proposal");
        pb.show();

        try {
            // Copies the selected ids into a Long array for the request; for example, countries
            // with ids 4 and 9 give [4, 9], and an empty selection sends an empty array.
            List<Long> longs = new ArrayList<Long>();
            for (Country c : SelectedCountry) {
                longs.add(Long.valueOf(c.id));
            }
            Long[] CList = new Long[longs.size()];
            CList = longs.toArray(CList);

            ClassConfigSetting classConfigSetting = Tools.GetConfigSetting(this);
            SendProposalParameter parameter = new SendProposalParameter();
            parameter.proposalId =ProposalID;
            // The applicant is the user id from the stored config setting.
            parameter.applicantId =classConfigSetting.UserID;
            parameter.CList =CList;
            //Call api
            BaseWebService mBaseWebService = new BaseWebService();
            Call<ApiResultDto> call_SendProposal = mBaseWebService.iClassProposal.SendProposal_CALL(parameter);
            call_SendProposal.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    //Loading
                    pb.dismiss();

                    // An error status is shown as a failure. The screen closes on any other
                    // response; what the body says is not read.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Closing this screen returns the user to the previous screen.
                    finish();
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    //Loading
                    pb.dismiss();

                    String msg = t.getMessage();
                    Tools.ShowMessage(SendProposalActivity.this, msg, "Error");
                }
            });

        } catch (Exception ex) {
            //Loading
            pb.dismiss();
            // Covers errors raised before the request is queued, such as reading the config or
            // building the call.
            String msg = ex.getMessage();
            Tools.ShowMessage(this, msg, "Error");
        }
    }

    /**
     * The single list shared by the adapter, the delete handler and onActivityResult. Adding does
     * not check for repeats, so the same country can appear twice.
     */
    private List<Country> SelectedCountry = new ArrayList<Country>();
    private SelectedCountryAdapter adapter;

    private void SelectCountryActivity() {
        Intent intent = new Intent(this, SelectCountryActivity.class);
        startActivityForResult(intent, SECOND_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picked country is read from a static field on SelectCountryActivity; the
                // returned Intent is not read.
                SelectedCountry.add(SelectCountryActivity.SelectedCountry);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void ShowToast(final String str) {
        // Posts to the UI thread so the toast can be requested from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SendProposalActivity.this, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Permission() {
        // permitAll lifts every thread-policy check for the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
