/*
 * Lets a teacher add an interest, either by picking an existing subject from a list loaded from
 * the server or by typing a new subject name, and sends it to the server. Tapping the Interest
 * text view loads the subjects and stores the chosen subject's id in that view's tag, which
 * ValidateForm and Save later read back. The checkbox switches between the two modes: checked
 * shows the name field and sends NewSubject, while unchecked needs a picked subject and sends
 * SubjectID. After a successful save the activity finishes with RESULT_OK, so the caller can
 * refresh.
 */
package com.meldelio.ui.teacher.interest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.AddNewInterestDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Subject;
import com.meldelio.ui.tools.ClassSpinnerSearch;
import com.meldelio.ui.tools.SpinnerSearch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddInterestActivity extends AppCompatActivity {

    /**
     * Shows the chosen subject's name, and its tag carries the chosen subject id, which validation
     * and saving parse as a long.
     */
    private TextView Interest;

    private CheckBox CheckBox_Interest;
    private TextInputLayout TextInputLayout_InterestName;
    private TextInputEditText InterestName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception from inflating the layout or wiring the views is shown as a toast instead
        // of crashing, and the activity stays open.
        try
        {
            setContentView(R.layout.activity_teacher_add_interest);
            Permission();
            Init();
        }
        catch (Exception e)
        {
            ShowToast("Error: " + e.getMessage());
        }
    }

    private void Init() {
        Interest = findViewById(R.id.Interest);
        CheckBox_Interest = findViewById(R.id.CheckBox_Interest);
        TextInputLayout_InterestName = findViewById(R.id.TextInputLayout_InterestName);
        InterestName = findViewById(R.id.InterestName);

        // Each tap fetches the subject list again and builds a fresh picker.
        Interest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadSubjects(Interest);
            }
        });

        final Button Save = findViewById(R.id.button_save);
        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save runs only when validation passes, and validation shows its own message when
                // it fails.
                if(ValidateForm()) {
                    Save();
                }
            }
        });

        final Button Cancel = findViewById(R.id.button_cancel);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cancel
                finish();
            }
        });


        // Checked means the user types a new interest name, so the name field is shown; unchecked
        // sets it to GONE, so it takes no space.
        CheckBox_Interest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TextInputLayout_InterestName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Checks only the field for the active mode. When the box is checked, the typed name must be
     * non-empty; otherwise the Interest tag must parse to a nonzero id, so a tag of "0" counts as
     * nothing picked. At most one message results, and it is shown in a dialog before false is
     * returned.
     */
    private boolean ValidateForm()
    {
        boolean isOK = true;
        String Msg = "";

        if(CheckBox_Interest.isChecked())
        {
            // Only an empty string fails this check, so any typed character, including a space,
            // passes.
            if(InterestName.getText().toString().length() == 0)
            {
                isOK = false;
                Msg = "Please type the [Interest Name].";
            }
        }
        else
        if(Long.valueOf(Interest.getTag().toString()) == 0)
        {
            isOK = false;
            Msg = "Please select Interest from list.";
        }

        if(!isOK)
        {
            Tools.ShowMessage(AddInterestActivity.this, Msg, "Validate Form has error!!!");
        }
        return isOK;
    }

    private void Save() {
        // The dialog can't be cancelled, so the user can't leave it while the request is in
        // flight; each exit path below dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(AddInterestActivity.this);
        progressDialog.setCancelable(false); // set cancelable to false
        progressDialog.setMessage("Save new Interest"); // set message
        progressDialog.show();

        try {
            ClassConfigSetting ConfigSetting = Tools.GetConfigSetting(AddInterestActivity.this);

            AddNewInterestDto AddNewInterestDto = new AddNewInterestDto();
            AddNewInterestDto.TeachID = ConfigSetting.SupervisorID;

            // Only one of NewSubject or SubjectID is filled, matching the mode ValidateForm
            // checked; for example, unchecked with tag 17 sends SubjectID 17.
            if(CheckBox_Interest.isChecked())
            {
                AddNewInterestDto.NewSubject = InterestName.getText().toString();
            }
            else
            {
                AddNewInterestDto.SubjectID = Long.valueOf(Interest.getTag().toString());
            }

            BaseWebService BaseWebService = new BaseWebService();
            Call<ApiResultDto> call = BaseWebService.iClassSupervisor.AddInterest_CALL(AddNewInterestDto);

            // enqueue runs the call in the background and delivers the callbacks later, so the
            // progress dialog is dismissed there and not after this line.
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {

                    progressDialog.dismiss();

                    ApiResultDto ApiResultDto = response.body();
                    // Retrofit gives a null body for non-2xx responses. That is shown as a failure
                    // and the form stays open.
                    if (ApiResultDto != null) {
                        if (ApiResultDto.isSuccess) {
                            // RESULT_OK makes InterestFragment reload its list.
                            AddInterestActivity.this.setResult(Activity.RESULT_OK);
                            AddInterestActivity.this.finish();
                        }
                        else
                        {
                            // A failed result with a null or empty message closes the progress
                            // dialog with no notice, and the form stays open.
                            if(ApiResultDto.message != null && ApiResultDto.message.length() != 0)
                            {
                                ShowToast(ApiResultDto.message);
                            }
                        }
                    } else {
                        // Routes the non-2xx case to the same error dialog as a network failure,
                        // using the HTTP exception's message.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(AddInterestActivity.this, t.getMessage(), "Error");
                }
            });
        }
        catch(Exception e)
        {
            // Covers errors thrown before the call is queued, such as reading the config; no
            // callback will run, so the dialog is closed here.
            progressDialog.dismiss();
            Tools.ShowMessage(AddInterestActivity.this, e.getMessage(), "Error");
        }
    }

    /**
     * Fetches the subjects, wraps each as an id and name pair, and passes them to a SpinnerSearch
     * titled "Subjects"; when an item is selected, its name and id are written to the given view's
     * text and tag.
     */
    private void LoadSubjects(final TextView view) {
        final ProgressDialog progressDialog = new ProgressDialog(AddInterestActivity.this);
        progressDialog.setCancelable(false); // set cancelable to false
        progressDialog.setMessage("Load Subjects"); // set message
        progressDialog.show();

        try {
            Tools.GetConfigSetting(AddInterestActivity.this);

            BaseWebService BaseWebService = new BaseWebService();
            Call<List<Subject>> call = BaseWebService.iClassSubject.GetSubject_CALL();

            call.enqueue(new Callback<List<Subject>>() {
                @Override
                public void onResponse(Call<List<Subject>> call, Response<List<Subject>> response) {
                    progressDialog.dismiss();

                    List<Subject> list = response.body();
                    // A null body closes the progress dialog without a picker or a message.
                    if (list == null) {
                        return;
                    }
                    ArrayList<ClassSpinnerSearch> ClassSpinnerSearch = new ArrayList<ClassSpinnerSearch>();

                    for(Subject subject : list)
                    {
                        ClassSpinnerSearch.add(new ClassSpinnerSearch(subject.id, subject.name));
                    }

                    SpinnerSearch SpinnerSearch = new SpinnerSearch(AddInterestActivity.this,"Subjects",ClassSpinnerSearch,new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch item) {
                            view.setText(item.name);
                            // The id stored here is what ValidateForm and Save read back through
                            // toString and Long.valueOf.
                            view.setTag(item.id);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Subject>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(AddInterestActivity.this, t.getMessage(), "Error");
                }
            });
        }
        catch(Exception e)
        {
            progressDialog.dismiss();
            Tools.ShowMessage(AddInterestActivity.this, e.getMessage(), "Error");
        }
    }

    /**
     * Posts the toast to the UI thread, so this can be called from any thread.
     */
    private void ShowToast(final String Text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddInterestActivity.this, Text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Relaxes the StrictMode thread policy for this thread
    public void Permission() {
        // permitAll turns off every StrictMode thread check, such as disk or network access, for
        // the calling thread, which is the main thread because onCreate calls this.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
