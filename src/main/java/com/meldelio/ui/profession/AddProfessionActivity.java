/*
 * Shows a form for one job entry (title, institute, employer and two dates), lets the user pick
 * each date from a dialog, and posts the entry to the profession web service. onCreate inflates
 * the layout, relaxes the thread's StrictMode policy, and wires the views in Init, which must run
 * before Save or ShowDatePicker touch the fields. Save reads the form as text and sends it
 * asynchronously. On a successful result it returns RESULT_OK and closes, so the screen that
 * started it can reload its list. Failures appear as a toast or message dialog while the form
 * stays open.
 */
package com.meldelio.ui.profession;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.AddNewJobServiceDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddProfessionActivity extends AppCompatActivity {

    /**
     * Set by Init and null until then, so Save and the date listeners depend on onCreate having
     * reached Init.
     */
    private TextInputEditText JobTitle, Institute, Employer;
    private TextView FromDate, ToDate;
    /**
     * Reassigned to the current date on every ShowDatePicker call.
     */
    private Calendar mCurrentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Any exception from inflating or wiring is shown as a toast, and the activity stays open
        // with whatever views were wired before the failure.
        try {
            setContentView(R.layout.activity_add_profession);
            Permission();
            Init();
        }
        catch (Exception ex){
            ShowToast("Error: "+ ex.getMessage());
        }
    }

    private void Init(){
        JobTitle = findViewById(R.id.JobTitle);
        Institute = findViewById(R.id.Institute);
        Employer = findViewById(R.id.Employer);
        FromDate = findViewById(R.id.FromDate);
        ToDate = findViewById(R.id.ToDate);
        FromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            ShowDatePicker(FromDate);
            }
        });
        ToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShowDatePicker(ToDate);
            }
        });

        Button button_save = findViewById(R.id.button_save);
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save();
            }
        });
        Button button_cancel = findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void Save(){

        // Not cancelable, so the form stays blocked until the callback or the catch below
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Save Profession");
        progressDialog.show();

        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(this);

            AddNewJobServiceDto addNewJobServiceDto = new AddNewJobServiceDto();
            // The user id from the stored config ties the new entry to that user. The dates go as
            // the d/M/yyyy text the picker wrote, or as whatever the field held if no date was
            // picked.
            addNewJobServiceDto.StID = configSetting.UserID;
            addNewJobServiceDto.JobTitle = JobTitle.getText().toString();
            addNewJobServiceDto.Employer = Employer.getText().toString();
            addNewJobServiceDto.Institute = Institute.getText().toString();
            addNewJobServiceDto.FromDate = FromDate.getText().toString();
            addNewJobServiceDto.ToDate = ToDate.getText().toString();

            BaseWebService baseWebService = new BaseWebService();

            Call<ApiResultDto> call = baseWebService.iClassProfession.AddProfession_CALL(addNewJobServiceDto);
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    ApiResultDto result = response.body();
                    // Retrofit gives a null body for a non-2xx status. That path shows the
                    // failure and keeps the form open.
                    if (result != null) {
                        if(result.isSuccess){

                            // ProfessionFragment checks for RESULT_OK before reloading its list,
                            // and finish returns the user to it.
                            setResult(RESULT_OK);
                            finish();
                        }
                        else{
                            if(result.message == null || result.message.length() == 0){

                            }
                            else{
                                ShowToast(result.message);
                            }
                        }
                    } else {
                        // Routing through onFailure reuses its dismiss-and-dialog path, and the
                        // HttpException message carries the HTTP status.
                        onFailure(call, new HttpException(response));
                    }
                }
                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    progressDialog.dismiss();

                    Tools.ShowMessage(AddProfessionActivity.this, t.getMessage(), "Error");
                }
            });
        }
        catch (Exception ex){
            // Reached only if building or enqueueing the call throws, so no callback will run and
            // the dialog must be dismissed here.
            progressDialog.dismiss();

            Tools.ShowMessage(AddProfessionActivity.this, ex.getMessage(), "Error");
        }
    }

    public void ShowDatePicker(final TextView v) {
        // The picker always opens at today's date, not at the date already shown in the field.
        mCurrentDate = Calendar.getInstance();
        int mYear = mCurrentDate.get(Calendar.YEAR);
        int mMonth = mCurrentDate.get(Calendar.MONTH);
        int mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(this, new  DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear,
                                  int selectedmonth, int selectedday) {

                // DatePicker months start at 0, so month index 2 is written as 3. Day and month
                // are not zero-padded.
                v.setText(selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear);

                mCurrentDate.set(selectedyear, selectedmonth,
                        selectedday);
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }

    private void ShowToast(final String message){
        // Posting to the UI thread lets this be called from any thread, including a network
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddProfessionActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Permission() {

        // A permit-all policy replaces the thread's StrictMode policy, so StrictMode flags no disk
        // or network access made on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
