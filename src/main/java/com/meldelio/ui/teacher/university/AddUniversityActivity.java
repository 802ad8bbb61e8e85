/*
 * Lets a teacher link a university to their profile, either by picking an existing university in a
 * chosen country or by typing the name of a new one. Tapping the country or university field
 * fetches a list from the web service and shows it in a SpinnerSearch. The chosen item's name goes
 * into the field's text and its id into the field's tag. Those tags are the shared state that the
 * university lookup, ValidateForm and Save read back, with 0 meaning nothing is picked. The
 * checkbox switches between the two modes, and a successful save finishes with RESULT_OK so the
 * caller can reload.
 */
package com.meldelio.ui.teacher.university;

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
import com.meldelio.WebService.AddNewUniversityInTeacherDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Country;
import com.meldelio.WebService.University;
import com.meldelio.ui.tools.ClassSpinnerSearch;
import com.meldelio.ui.tools.SpinnerSearch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddUniversityActivity extends AppCompatActivity {

    /**
     * Its tag holds the selected country id, which the selection listener in LoadCountry writes as
     * a Long.
     */
    private TextView Country;
    /**
     * Its tag holds the selected university id, which the selection listener in LoadUnivercity
     * writes; the save only reads it when the checkbox is unchecked.
     */
    private TextView University;
    private TextInputLayout TextInputLayout_UniversityName;
    private TextInputEditText UniversityName;
    /**
     * When checked, the form is in new-university mode: the name field is shown, and validation
     * and saving use the country tag and the typed name instead of the university tag.
     */
    private CheckBox CheckBox_University;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_teacher_add_university);
            // The main thread's StrictMode policy is relaxed before any views or listeners are
            // wired up.
            Permission();
            Init();
        } catch (Exception e) {
            // An exception thrown while inflating or wiring views is shown as a toast instead of
            // crashing, and the screen stays as far as it got.
            ShowToast("Error: " + e.getMessage());
        }
    }

    private void Init() {
        Country = findViewById(R.id.Country);
        University = findViewById(R.id.University);
        CheckBox_University = findViewById(R.id.CheckBox_University);
        TextInputLayout_UniversityName = findViewById(R.id.TextInputLayout_UniversityName);
        UniversityName = findViewById(R.id.UniversityName);

        Country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadCountry(Country);
            }
        });

        University.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag holds a Long from the country picker, so its string form, for example
                // "12", parses to 12; 0 means no country is chosen yet, and the lookup is skipped
                // with a warning.
                int CountryID = Integer.parseInt(Country.getTag().toString());
                if (CountryID == 0) {
                    Tools.ShowMessage(AddUniversityActivity.this, "Please Select Country", "Warning");
                } else {
                    LoadUnivercity(University, CountryID);
                }
            }
        });

        Button button_save = findViewById(R.id.button_save);
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ValidateForm()) {
                    Save();
                }
            }
        });

        Button button_cancel = findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        CheckBox_University.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE takes the name field out of the layout entirely rather than leaving an
                // empty gap.
                TextInputLayout_UniversityName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

    }

    /**
     * Returns true only when the current mode has what Save needs. Checked means a nonzero country
     * tag and a non-empty name; unchecked means a nonzero university tag. Only the first missing
     * item is reported, so with country 0 and a blank name the dialog names the country.
     */
    private boolean ValidateForm() {
        boolean IsSuccess = false;
        String messageError = "";

        if (CheckBox_University.isChecked()) {
            long CountryID = Long.valueOf(Country.getTag().toString());
            if (CountryID == 0)
                messageError = "Please select Country from list.";
            else if (UniversityName.getText().toString().length() == 0)
                messageError = "Please type the [University Title].";
            else
                IsSuccess = true;

        } else {
            long UniversityID = Long.valueOf(University.getTag().toString());

            if (UniversityID == 0)
                messageError = "Please select University from list.";
            else
                IsSuccess = true;
        }

        if (!IsSuccess)
            Tools.ShowMessage(this, messageError, "Validate Form has error!!!");

        return IsSuccess;
    }

    private void Save() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The progress dialog cannot be dismissed by the user; every path (response, failure, or
        // an exception while building the call) dismisses it so the screen is not left blocked.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Add University");
        progressDialog.show();

        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(this);
            AddNewUniversityInTeacherDto requestAdd = new AddNewUniversityInTeacherDto();
            // The teacher is identified by the SupervisorID of the stored config setting.
            requestAdd.TeacherID = configSetting.SupervisorID;

            // Only one shape of request is filled: a new name with its country id, or an existing
            // university id; the other fields keep their defaults.
            if (CheckBox_University.isChecked()) {
                requestAdd.NewUniversity = UniversityName.getText().toString();
                requestAdd.CountryId = Long.valueOf(Country.getTag().toString());
            } else {
                requestAdd.UniversityID = Long.valueOf(University.getTag().toString());
            }

            BaseWebService service = new BaseWebService();
            Call<ApiResultDto> call = service.iClassSupervisor.AddUniversityInTeacher_CALL(requestAdd);
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    ApiResultDto body = response.body();
                    if (body != null) {
                        if (body.isSuccess) {
                            // The result is set before finish so the fragment's onActivityResult
                            // sees RESULT_OK and reloads its list.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else if (body.message != null && body.message.length() != 0) {
                            ShowToast(body.message);
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx responses. That is shown as a
                        // failure and the screen stays open.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable ex) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(AddUniversityActivity.this, "" + ex.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            // Reached when reading tags or building the call throws, for example a tag that does
            // not parse as a number; the dialog is dismissed so it is not left on screen.
            progressDialog.dismiss();
            Tools.ShowMessage(this, "" + ex.getMessage(), "Error");
        }
    }

    /**
     * Fetches every country and wraps each one as a ClassSpinnerSearch of id and name for a
     * SpinnerSearch titled "Country". Picking an item writes its name to the view's text and its
     * id to the view's tag. A null body only dismisses the progress dialog and builds no list.
     */
    private void LoadCountry(final TextView view) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Country");
        progressDialog.show();
        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(this);
            BaseWebService service = new BaseWebService();
            Call<List<Country>> call = service.iClassCountry.GetCountry_CALL();
            call.enqueue(new Callback<List<Country>>() {
                @Override
                public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
                    progressDialog.dismiss();
                    List<Country> body = response.body();
                    if (body == null)
                        return;

                    ArrayList<ClassSpinnerSearch> items = new ArrayList<>();
                    for (Country item : body) {
                        items.add(new ClassSpinnerSearch(item.id, item.name));
                    }

                    SpinnerSearch spinnerSearch = new SpinnerSearch(AddUniversityActivity.this, "Country", items, new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch item) {
                            view.setText(item.name);
                            // Storing the id as a Long keeps the tag's string form a plain number,
                            // which Integer.parseInt and Long.valueOf read back elsewhere.
                            view.setTag(Long.valueOf(item.id));
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Country>> call, Throwable ex) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(AddUniversityActivity.this, "" + ex.getMessage(), "Error");
                }
            });

        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(this, "" + ex.getMessage(), "Error");
        }
    }


    /**
     * Works like LoadCountry, but asks only for the universities of countryID and fills the
     * university field's text and tag with the pick.
     */
    private void LoadUnivercity(final TextView view, int countryID) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Univercity");
        progressDialog.show();
        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(this);
            BaseWebService service = new BaseWebService();
            Call<List<University>> call = service.iClassUniversity.GetUniversity_CALL(countryID);
            call.enqueue(new Callback<List<University>>() {
                @Override
                public void onResponse(Call<List<University>> call, Response<List<University>> response) {
                    progressDialog.dismiss();
                    List<University> body = response.body();
                    if (body == null)
                        return;

                    ArrayList<ClassSpinnerSearch> items = new ArrayList<>();
                    for (University item : body) {
                        items.add(new ClassSpinnerSearch(item.id, item.name));
                    }

                    SpinnerSearch spinnerSearch = new SpinnerSearch(AddUniversityActivity.this, "University", items, new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch item) {
                            view.setText(item.name);
                            view.setTag(Long.valueOf(item.id));
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<University>> call, Throwable ex) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(AddUniversityActivity.this, "" + ex.getMessage(), "Error");
                }
            });

        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(this, "" + ex.getMessage(), "Error");
        }
    }

    /**
     * The toast is posted with runOnUiThread, so this can be called from any thread.
     */
    private void ShowToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddUniversityActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the calling thread's policy to permitAll; called from onCreate on the main thread, so
     * StrictMode then flags no disk or network access there.
     */
    public void Permission() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
