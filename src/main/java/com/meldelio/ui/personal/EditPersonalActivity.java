/*
 * Shows a form for editing the personal profile, prefilled from the profile that PersonalFragment
 * last stored in its static Personal field. Text fields carry plain values. The citizenship,
 * second citizenship and mother tongue views show a name as text and keep the matching id in their
 * tag. Tapping one of those views fetches a country or language list, and picking an entry writes
 * both the name and the id back onto that view. Save reads every field, sends the profile
 * asynchronously and, on a successful result, finishes with RESULT_OK so the calling screen can
 * reload. Each network call shows a non-cancellable progress dialog that every callback and catch
 * path dismisses.
 */
package com.meldelio.ui.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiPersonalDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Country;
import com.meldelio.WebService.Language;
import com.meldelio.ui.tools.ClassSpinnerSearch;
import com.meldelio.ui.tools.SpinnerSearch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Expects PersonalFragment.Personal to be set before it starts, because Init reads it without a
 * null check; if it is still null, Init throws inside onCreate and only the error toast appears.
 */
public class EditPersonalActivity extends AppCompatActivity {

    private TextInputEditText TextInputEditText_FirstName;
    private TextInputEditText TextInputEditText_MiddleName;
    private TextInputEditText TextInputEditText_Surname;
    private TextInputEditText TextInputEditText_Email;
    private TextInputEditText TextInputEditText_DateOfBirth;
    private TextInputEditText TextInputEditText_PhoneNumber;
    private TextInputEditText TextInputEditText_Address;
    private TextInputEditText TextInputEditText_PostalCode;
    /**
     * These three views show the chosen name, and their tag holds the id that Save parses, set
     * either from the loaded profile in Init or by a picker selection.
     */
    private TextView Citizenship;
    private TextView SecoundCitizenship;
    private TextView MotherTongue;
    /**
     * Only the checked state of these buttons carries the gender; GetGenderId turns it into the id
     * that is sent on save.
     */
    private RadioButton RadioButton_Man;
    private RadioButton RadioButton_Woman;
    private RadioButton RadioButton_Other;

    /**
     * The layout must be set before Init, since Init looks up every view by id; any exception
     * during setup is shown as a toast and the screen stays as far as setup got.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_edit_personal);
            Permission();
            Init();
        } catch (Exception exception) {
            ShowToast("Error: " + exception.getMessage());
        }
    }

    /**
     * Binds the views, wires the buttons, copies the shared profile into the form and attaches the
     * pickers; the copy has to follow the lookups because it writes into the bound views.
     */
    private void Init() {
        TextInputEditText_FirstName = findViewById(R.id.TextInputEditText_FirstName);
        TextInputEditText_MiddleName = findViewById(R.id.TextInputEditText_MiddleName);
        TextInputEditText_Surname = findViewById(R.id.TextInputEditText_Surname);
        TextInputEditText_Email = findViewById(R.id.TextInputEditText_Email);
        TextInputEditText_DateOfBirth = findViewById(R.id.TextInputEditText_DateOfBirth);
        TextInputEditText_PhoneNumber = findViewById(R.id.TextInputEditText_PhoneNumber);
        TextInputEditText_Address = findViewById(R.id.TextInputEditText_Address);
        TextInputEditText_PostalCode = findViewById(R.id.TextInputEditText_PostalCode);
        Citizenship = findViewById(R.id.Citizenship);
        SecoundCitizenship = findViewById(R.id.SecoundCitizenship);
        MotherTongue = findViewById(R.id.MotherTongue);
        RadioButton_Man = findViewById(R.id.RadioButton_Man);
        RadioButton_Woman = findViewById(R.id.RadioButton_Woman);
        RadioButton_Other = findViewById(R.id.RadioButton_Other);

        // Save closes the screen only after a successful server answer; otherwise the form stays
        // open with its edits.
        findViewById(R.id.button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save();
            }
        });

        // Cancel closes without setting a result, so the caller receives RESULT_CANCELED and does
        // not reload.
        findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Each field falls back to an empty string when the profile has no value; Save later sends
        // whatever text is in the field, so a blank field goes out as an empty string rather than
        // null.
        TextInputEditText_FirstName.setText(PersonalFragment.Personal.firstName == null ? "" : PersonalFragment.Personal.firstName);
        TextInputEditText_MiddleName.setText(PersonalFragment.Personal.middleName == null ? "" : PersonalFragment.Personal.middleName);
        TextInputEditText_Surname.setText(PersonalFragment.Personal.sureName == null ? "" : PersonalFragment.Personal.sureName);
        TextInputEditText_Email.setText(PersonalFragment.Personal.email == null ? "" : PersonalFragment.Personal.email);
        TextInputEditText_DateOfBirth.setText(PersonalFragment.Personal.dateOfBirth == null ? "" : PersonalFragment.Personal.dateOfBirth);
        TextInputEditText_PhoneNumber.setText(PersonalFragment.Personal.phoneNumber == null ? "" : PersonalFragment.Personal.phoneNumber);
        TextInputEditText_Address.setText(PersonalFragment.Personal.address == null ? "" : PersonalFragment.Personal.address);
        TextInputEditText_PostalCode.setText(PersonalFragment.Personal.postalCode == null ? "" : PersonalFragment.Personal.postalCode);

        // Name and id are copied together so the shown text and the id Save sends stay in step;
        // without a citizenship object both are left as they were.
        if (PersonalFragment.Personal.citizenship != null) {
            Citizenship.setText(PersonalFragment.Personal.citizenship.name);
            Citizenship.setTag(PersonalFragment.Personal.citizenship.id);
        }

        if (PersonalFragment.Personal.secoundCitizenship != null) {
            SecoundCitizenship.setText(PersonalFragment.Personal.secoundCitizenship.name);
            SecoundCitizenship.setTag(PersonalFragment.Personal.secoundCitizenship.id);
        }

        if (PersonalFragment.Personal.motherTangue != null) {
            MotherTongue.setText(PersonalFragment.Personal.motherTangue.name);
            MotherTongue.setTag(PersonalFragment.Personal.motherTangue.id);
        }

        // The gender name must match one of these three labels exactly. Any other name, or no
        // gender, leaves every button unchecked, and GetGenderId then returns 0.
        switch (PersonalFragment.Personal.gender != null ? PersonalFragment.Personal.gender.name : "") {
            case "Man":
                RadioButton_Man.setChecked(true);
                break;
            case "Woman":
                RadioButton_Woman.setChecked(true);
                break;
            case "Other":
                RadioButton_Other.setChecked(true);
                break;
        }


        // Both citizenship views share LoadCountry; the view passed in is the one that receives
        // the selection.
        Citizenship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadCountry(Citizenship);
            }
        });

        SecoundCitizenship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadCountry(SecoundCitizenship);
            }
        });

        // The mother tongue picks from the language list instead of the country list.
        MotherTongue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadLanguage(MotherTongue);
            }
        });
    }

    /**
     * Maps the checked button to an id: Man 1, Woman 2, Other 3, none 0. The checks run in that
     * order without else, so if more than one were checked the later would win; for example Woman
     * and Other both checked gives 3.
     */
    private int GetGenderId() {
        int gender = 0;

        if (RadioButton_Man.isChecked())
            gender = 1;

        if (RadioButton_Woman.isChecked())
            gender = 2;

        if (RadioButton_Other.isChecked())
            gender = 3;

        return gender;
    }

    /**
     * The dialog is non-cancellable, so each exit path below must dismiss it or the screen stays
     * blocked.
     */
    private void Save() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false); // set cancelable to false
        dialog.setMessage("Save Proposal"); // set message
        dialog.show();
        try {
            // The id sent is the UserID from the config settings, not the id of the profile that
            // was shown.
            ClassConfigSetting configSetting = Tools.GetConfigSetting(this);

            ApiPersonalDto profile = new ApiPersonalDto();
            profile.id = (configSetting.UserID);
            // Values are sent exactly as typed, with no trimming or format check here.
            profile.firstName = TextInputEditText_FirstName.getText().toString();
            profile.middleName = TextInputEditText_MiddleName.getText().toString();
            profile.sureName = TextInputEditText_Surname.getText().toString();
            profile.email = TextInputEditText_Email.getText().toString();
            profile.dateOfBirth = TextInputEditText_DateOfBirth.getText().toString();
            profile.phoneNumber = TextInputEditText_PhoneNumber.getText().toString();
            profile.address = TextInputEditText_Address.getText().toString();
            profile.postalCode = TextInputEditText_PostalCode.getText().toString();
            // Each picker tag must hold an id. A field that was never set has a null tag, so this
            // line throws, except the optional second citizenship, whose tag starts at 0 (none).
            // The catch below then shows the error and nothing is sent.
            profile.citizenshipId = Integer.parseInt(Citizenship.getTag().toString());
            profile.secoundCitizenshipid = Integer.parseInt(SecoundCitizenship.getTag().toString());
            profile.motherTangueId = Integer.parseInt(MotherTongue.getTag().toString());
            // Sends 0 when no gender button is checked.
            profile.genderId = GetGenderId();


            // enqueue returns at once; the dialog stays up until one of the callbacks runs.
            Call<ApiResultDto> restCall = new BaseWebService().iClassPersonal.EditPersonal_CALL(profile);

            restCall.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {

                    dialog.dismiss();
                    ApiResultDto result = response.body();

                    // A null body, such as one from a non-success HTTP status, is shown as a
                    // failure and the form stays open.
                    if (result != null) {
                        if (result.isSuccess) {
                            // RESULT_OK is what makes PersonalFragment.onActivityResult reload the
                            // dashboard.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A rejected save with no message only dismisses the dialog, leaving
                            // the form open with no feedback.
                            if (result.message != null && result.message.length() != 0) {
                                ShowToast(result.message);
                            }
                        }
                    } else {
                        // Routing through onFailure reuses its dismiss and error message; the
                        // HttpException describes the HTTP status.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    dialog.dismiss();
                    Tools.ShowMessage(EditPersonalActivity.this, t.getMessage(), "Error");
                }
            });
        } catch (Exception exception) {
            // Dismissing here is required because no callback will run for a request that was
            // never queued.
            dialog.dismiss();
            Tools.ShowMessage(this, exception.getMessage(), "Error");
        }
    }

    /**
     * Posts the toast to the UI thread, so it can be called from any thread, including a
     * background callback.
     */
    private void ShowToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(EditPersonalActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Replaces the calling thread's StrictMode policy with one that permits everything, so
     * StrictMode flags nothing on this thread, including disk or network access on the main
     * thread; onCreate calls it before Init.
     */
    public void Permission() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }


    /**
     * Fetches the country list on every tap, with no caching, turns each country into an id and
     * name search item in the order received, and hands them to a SpinnerSearch titled Country.
     * The chosen item's name and id are written to the view that was tapped, so one method serves
     * both citizenship fields.
     */
    private void LoadCountry(final TextView view) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false); // set cancelable to false
        dialog.setMessage("Load Country"); // set message
        dialog.show();
        try {

            Tools.GetConfigSetting(this);

            Call<List<Country>> restCall = new BaseWebService().iClassCountry.GetCountry_CALL();

            restCall.enqueue(new Callback<List<Country>>() {
                @Override
                public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {

                    dialog.dismiss();
                    List<Country> list = response.body();
                    // A null body, for instance from a non-success status, is reported through
                    // onFailure and no picker is built.
                    if (list == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    ArrayList<ClassSpinnerSearch> searchItems = new ArrayList<ClassSpinnerSearch>();
                    for (Country row : list) {
                        searchItems.add(new ClassSpinnerSearch(row.id, row.name));
                    }

                    SpinnerSearch search = new SpinnerSearch(EditPersonalActivity.this, "Country", searchItems, new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch item) {
                            // Text and tag are set together so the shown name matches the id Save
                            // will parse.
                            view.setText(item.name);
                            view.setTag(item.id);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Country>> call, Throwable t) {
                    dialog.dismiss();
                    Tools.ShowMessage(EditPersonalActivity.this, t.getMessage(), "Error");
                }
            });
        } catch (Exception exception) {
            dialog.dismiss();
            Tools.ShowMessage(this, exception.getMessage(), "Error");
        }
    }


    /**
     * Same flow as LoadCountry, but for the language list and a SpinnerSearch titled Language;
     * only MotherTongue uses it.
     */
    private void LoadLanguage(final TextView view) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false); // set cancelable to false
        dialog.setMessage("Load Language"); // set message
        dialog.show();
        try {

            Tools.GetConfigSetting(this);

            Call<List<Language>> restCall = new BaseWebService().iClassLanguage.GetLanguage_CALL();

            restCall.enqueue(new Callback<List<Language>>() {
                @Override
                public void onResponse(Call<List<Language>> call, Response<List<Language>> response) {

                    dialog.dismiss();
                    List<Language> list = response.body();
                    if (list == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    ArrayList<ClassSpinnerSearch> searchItems = new ArrayList<ClassSpinnerSearch>();
                    for (Language row : list) {
                        searchItems.add(new ClassSpinnerSearch(row.id, row.name));
                    }

                    SpinnerSearch search = new SpinnerSearch(EditPersonalActivity.this, "Language", searchItems, new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch item) {
                            view.setText(item.name);
                            view.setTag(item.id);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Language>> call, Throwable t) {
                    dialog.dismiss();
                    Tools.ShowMessage(EditPersonalActivity.this, t.getMessage(), "Error");
                }
            });
        } catch (Exception exception) {
            dialog.dismiss();
            Tools.ShowMessage(this, exception.getMessage(), "Error");
        }
    }

}
