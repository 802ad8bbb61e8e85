/*
 * Collects one education record: country, university or a typed university name, field of study,
 * qualification, average and a date range, then posts it to a web service. Each picker field loads
 * its options from the service, shows them in a SpinnerSearch, and stores the chosen name as its
 * text and the chosen id as its tag. Save reads those tags back as Long ids, so the view tags are
 * the state shared between the pickers and Save. A university can be picked only after a country,
 * and choosing a country resets the university. A successful save returns RESULT_OK and closes the
 * form.
 */
package com.meldelio.ui.education;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Country;
import com.meldelio.WebService.FieldOfStudy;
import com.meldelio.WebService.GradeOfStudy;
import com.meldelio.WebService.RequestAddNewEducationServiceDto;
import com.meldelio.WebService.University;
import com.meldelio.ui.tools.ClassSpinnerSearch;
import com.meldelio.ui.tools.SpinnerSearch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddEducationActivity extends AppCompatActivity {
    private TextView Country;
    private TextView University;
    private CheckBox CheckBox_Educational;
    private TextInputLayout TextInputLayout_UniversityName;
    private TextInputEditText UniversityName;
    private TextInputEditText Average;
    private TextView FieldOfStudy;
    private TextView Qualification;
    private TextView FromDate;
    private TextView ToDate;
    /**
     * Calendar used by ShowDatePicker; each call replaces it with the current date.
     */
    private Calendar mCurrentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        try {
            setContentView( R.layout.activity_add_education );
            // Runs before Init, so the relaxed thread policy is already set for this thread when
            // the views and listeners are wired.
            Permission();
            Init();
        } catch (Exception ex) {
            ShowToast( "Error: " + ex.getMessage() );
        }
    }

    private void Init() {
        Country = findViewById( R.id.Country );
        University = findViewById( R.id.University );
        CheckBox_Educational = findViewById( R.id.CheckBox_Educational );
        TextInputLayout_UniversityName = findViewById( R.id.TextInputLayout_UniversityName );
        UniversityName = findViewById( R.id.UniversityName );
        Average = findViewById( R.id.Average );
        FieldOfStudy = findViewById( R.id.FieldOfStudy );
        Qualification = findViewById( R.id.Qualification );

        FromDate = findViewById( R.id.FromDate );
        ToDate = findViewById( R.id.ToDate );

        Country.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadCountry( Country );
            }
        } );
        University.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Country's tag holds the chosen country id. A value of 0 counts as no country,
                // and a warning is shown instead of a request.
                int countryId = Integer.parseInt( Country.getTag().toString() );
                if (countryId != 0) {
                    LoadUnivercity( University, countryId );
                } else {
                    Tools.ShowMessage( AddEducationActivity.this, "Please Select Country", "Warning" );
                }
            }
        } );
        FieldOfStudy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadFieldofstudy( FieldOfStudy );
            }
        } );
        Qualification.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadQualification( Qualification );
            }
        } );
        CheckBox_Educational.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the visibility changes; Save sends UniversityName's text whether or not the
                // field is shown.
                TextInputLayout_UniversityName.setVisibility( isChecked ? View.VISIBLE : View.GONE );
            }
        } );
        FromDate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePicker( FromDate );
            }
        } );
        ToDate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDatePicker( ToDate );
            }
        } );
        Button button_save = findViewById( R.id.button_save );
        button_save.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save();
            }
        } );
        Button button_cancel = findViewById( R.id.button_cancel );
        button_cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );
    }

    /**
     * The progress dialog is shown before the request and dismissed on every path: in onResponse,
     * in onFailure, and in the catch for exceptions thrown while the call is set up.
     * GetConfigSetting runs before the service is built, as in every loader here; its result is
     * not used in this method.
     */
    private void LoadCountry(final TextView view) {
        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Load Country" );
        progressDialog.show();
        try {
            Tools.GetConfigSetting( AddEducationActivity.this );
            BaseWebService baseWebService = new BaseWebService();
            baseWebService.iClassCountry.GetCountry_CALL().enqueue( new Callback<List<Country>>() {
                @Override
                public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
                    progressDialog.dismiss();
                    List<Country> result = response.body();
                    // A null body, as Retrofit gives for a non-2xx response, goes to onFailure
                    // wrapped in an HttpException so the same error dialog is shown. The return
                    // stops an empty picker from being built.
                    if (result == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Each country becomes a ClassSpinnerSearch of id and name, in the order the
                    // service returned them.
                    ArrayList<ClassSpinnerSearch> data = new ArrayList<>();
                    for (Country obj : result) {
                        data.add( new ClassSpinnerSearch( obj.id, obj.name ) );
                    }
                    SpinnerSearch spinnerSearch = new SpinnerSearch( AddEducationActivity.this,
                            "Country",
                            data,
                            new SpinnerSearch.SelectedItemListener() {
                                @Override
                                public void onSelectedItem(ClassSpinnerSearch classSpinnerSearch) {
                                    // The name is what the user sees, and the id in the tag is
                                    // what Save sends.
                                    view.setText( classSpinnerSearch.name );
                                    view.setTag( classSpinnerSearch.id);
                                    // A university picked for the previous country is cleared.
                                    University.setText( "" );
                                    // The tag is set to the string "0", which Save parses to 0 and
                                    // the University click check treats as none chosen.
                                    University.setTag( "0" );
                                }
                            } );

                }

                @Override
                public void onFailure(Call<List<Country>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage( AddEducationActivity.this, t.getMessage(), "Error" );
                }
            } );
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage( AddEducationActivity.this, ex.getMessage(), "Error" );
        }
    }

    /**
     * Works like LoadCountry, but the request is limited to the given country id, which the
     * University click handler has already checked is not 0.
     */
    private void LoadUnivercity(final TextView view, int countryId) {
        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Load Univercity" );
        progressDialog.show();
        try {
            Tools.GetConfigSetting( AddEducationActivity.this );
            BaseWebService baseWebService = new BaseWebService();
            baseWebService.iClassUniversity.GetUniversity_CALL(countryId).enqueue( new Callback<List<University>>() {
                @Override
                public void onResponse(Call<List<University>> call, Response<List<University>> response) {
                    progressDialog.dismiss();
                    List<University> result = response.body();
                    if (result == null) {
                        // A non-2xx reply or an empty body is reported through onFailure, and no
                        // picker is opened.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    ArrayList<ClassSpinnerSearch> data = new ArrayList<>();
                    for (University obj : result) {
                        data.add( new ClassSpinnerSearch( obj.id, obj.name ) );
                    }
                    SpinnerSearch spinnerSearch = new SpinnerSearch( AddEducationActivity.this,
                            "Univercity",
                            data,
                            new SpinnerSearch.SelectedItemListener() {
                                @Override
                                public void onSelectedItem(ClassSpinnerSearch classSpinnerSearch) {
                                    // Only this field changes here; unlike a country choice,
                                    // nothing else is reset.
                                    view.setText( classSpinnerSearch.name );
                                    view.setTag( classSpinnerSearch.id);
                                }
                            } );

                }

                @Override
                public void onFailure(Call<List<University>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage( AddEducationActivity.this, t.getMessage(), "Error" );
                }
            } );
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage( AddEducationActivity.this, ex.getMessage(), "Error" );
        }
    }

    /**
     * Works like LoadCountry, with no parameter on the request; the choice sets the field's text
     * and tag.
     */
    private void LoadFieldofstudy(final TextView view) {
        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Load Field Of Study " );
        progressDialog.show();
        try {
            Tools.GetConfigSetting( AddEducationActivity.this );
            BaseWebService baseWebService = new BaseWebService();
            baseWebService.iClassFieldOfStudy.GetFieldOfStudy_CALL().enqueue( new Callback<List<FieldOfStudy>>() {
                @Override
                public void onResponse(Call<List<FieldOfStudy>> call, Response<List<FieldOfStudy>> response) {
                    progressDialog.dismiss();
                    List<FieldOfStudy> result = response.body();
                    if (result == null) {
                        // A missing body is reported as an HTTP error, and no picker is opened.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    ArrayList<ClassSpinnerSearch> data = new ArrayList<>();
                    for (FieldOfStudy obj : result) {
                        data.add( new ClassSpinnerSearch( obj.id, obj.name ) );
                    }
                    SpinnerSearch spinnerSearch = new SpinnerSearch( AddEducationActivity.this,
                            "Field of study",
                            data,
                            new SpinnerSearch.SelectedItemListener() {
                                @Override
                                public void onSelectedItem(ClassSpinnerSearch classSpinnerSearch) {
                                    view.setText( classSpinnerSearch.name );
                                    view.setTag( classSpinnerSearch.id);
                                }
                            } );

                }

                @Override
                public void onFailure(Call<List<FieldOfStudy>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage( AddEducationActivity.this, t.getMessage(), "Error" );
                }
            } );
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage( AddEducationActivity.this, ex.getMessage(), "Error" );
        }
    }

    /**
     * Works like LoadCountry, using the grade-of-study service; Save sends this field's tag as
     * GradeOfStudy.
     */
    private void LoadQualification(final TextView view) {
        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Load Qualification" );
        progressDialog.show();
        try {
            Tools.GetConfigSetting( AddEducationActivity.this );
            BaseWebService baseWebService = new BaseWebService();
            baseWebService.iClassGradeofstudy.GetGradeofstudy_CALL().enqueue( new Callback<List<GradeOfStudy>>() {
                @Override
                public void onResponse(Call<List<GradeOfStudy>> call, Response<List<GradeOfStudy>> response) {
                    progressDialog.dismiss();
                    List<GradeOfStudy> result = response.body();
                    if (result == null) {
                        // A missing body is reported as an HTTP error, and no picker is opened.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    ArrayList<ClassSpinnerSearch> data = new ArrayList<>();
                    for (GradeOfStudy obj : result) {
                        data.add( new ClassSpinnerSearch( obj.id, obj.name ) );
                    }
                    SpinnerSearch spinnerSearch = new SpinnerSearch( AddEducationActivity.this,
                            "Qualification",
                            data,
                            new SpinnerSearch.SelectedItemListener() {
                                @Override
                                public void onSelectedItem(ClassSpinnerSearch classSpinnerSearch) {
                                    view.setText( classSpinnerSearch.name );
                                    view.setTag( classSpinnerSearch.id);
                                }
                            } );

                }

                @Override
                public void onFailure(Call<List<GradeOfStudy>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage( AddEducationActivity.this, t.getMessage(), "Error" );
                }
            } );
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage( AddEducationActivity.this, ex.getMessage(), "Error" );
        }
    }

    /**
     * Builds the request from the picker tags and the text fields, then posts it. If any tag is
     * null or not a number, toString or Long.valueOf throws. The catch below then closes the
     * progress dialog, shows the message, and sends nothing.
     */
    private void Save() {
        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Save Education" );
        progressDialog.show();
        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting( AddEducationActivity.this );
            RequestAddNewEducationServiceDto obj = new RequestAddNewEducationServiceDto();
            // The student id comes from the stored config setting, not from this form.
            obj.StudentID = configSetting.UserID;
            obj.Country = Long.valueOf( Country.getTag().toString() );
            obj.University =  Long.valueOf( University.getTag().toString() );
            obj.UniversityName = UniversityName.getText().toString();
            obj.GradeOfStudy =  Long.valueOf( Qualification.getTag().toString() );
            obj.FieldOfStudy =  Long.valueOf( FieldOfStudy.getTag().toString() );
            obj.Average = Average.getText().toString();
            // Dates are sent as the text shown, in the day/month/year form with no zero padding
            // that ShowDatePicker writes.
            obj.FromDate = FromDate.getText().toString();
            obj.ToDate = ToDate.getText().toString();

            BaseWebService baseWebService = new BaseWebService();
            baseWebService.iClassEducations.AddEducation_CALL( obj ).enqueue( new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    ApiResultDto result = response.body();
                    // Retrofit returns a null body for non-2xx responses. That is shown as a
                    // failure and the form stays open.
                    if (result != null) {
                        if (result.isSuccess) {
                            // RESULT_OK tells the activity that started this form that a record
                            // was added.
                            setResult( RESULT_OK );
                            finish();
                        } else {
                            // An empty or missing message leaves nothing to show, and the form
                            // stays open so the user can try again.
                            if (result.message != null && result.message.length() != 0) {
                                ShowToast( result.message );
                            }
                        }
                    } else {
                        onFailure(call, new HttpException(response));
                    }

                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage( AddEducationActivity.this, t.getMessage(), "Error" );
                }
            } );
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage( AddEducationActivity.this, ex.getMessage(), "Error" );
        }
    }

    // Show DatePicker
    public void ShowDatePicker(final TextView textView) {
        // The picker always opens on today's date, not on the date already in the field.
        mCurrentDate = Calendar.getInstance();
        int mYear = mCurrentDate.get( Calendar.YEAR );
        int mMonth = mCurrentDate.get( Calendar.MONTH );
        int mDay = mCurrentDate.get( Calendar.DAY_OF_MONTH );
        DatePickerDialog mDatePicker = new DatePickerDialog( AddEducationActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePicker months start at 0, so 1 is added. For example, day 7 in month index 0
                // is written as "7/1/" followed by the year.
                textView.setText( selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear );
                mCurrentDate.set( selectedyear, selectedmonth, selectedday );
            }
        }, mYear, mMonth, mDay );
        mDatePicker.show();
    }

    private void ShowToast(final String message) {
        // Posting to the UI thread lets this be called from any thread; called on the UI thread,
        // it runs at once.
        runOnUiThread( new Runnable() {

            @Override
            public void run() {

                Toast.makeText( AddEducationActivity.this,
                        message,
                        Toast.LENGTH_SHORT ).show();
            }
        } );
    }

    public void Permission() {
        // permitAll turns off StrictMode checks for the calling thread, which here is the UI
        // thread, so disk or network work on it is not reported.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy( threadPolicy );
    }
}
