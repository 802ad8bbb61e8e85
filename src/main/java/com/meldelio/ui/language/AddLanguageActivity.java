/*
 * Screen for adding a language with a fluency level to the signed-in user. Tapping either text
 * field fetches its options from the web service and opens a searchable picker; the chosen item's
 * name becomes the field's text and its id is stored as the field's tag. Save reads both tags and
 * sends them with the user id. On a success reply it finishes with RESULT_OK so the caller can
 * reload, while Cancel finishes without setting a result. Each request shows a non-cancelable
 * progress dialog that closes on a reply, on a failure, or on an exception while building the
 * call.
 */
package com.meldelio.ui.language;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.AddNewLanguageDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Fluency;
import com.meldelio.WebService.Language;
import com.meldelio.ui.tools.ClassSpinnerSearch;
import com.meldelio.ui.tools.SpinnerSearch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddLanguageActivity extends AppCompatActivity {

    /**
     * Holds the picked language, with the shown name as text and the id as tag. The tag stays null
     * until an item is picked.
     */
    private TextView Language;
    /**
     * Uses the same text-and-tag scheme for the picked fluency level.
     */
    private TextView Fluency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout inflation and view lookups are guarded, so a failure shows a toast instead of
        // crashing the activity.
        try {

            setContentView(R.layout.activity_add_language);

            // Runs before Init, so the relaxed thread policy is already in place when the
            // listeners are set up.
            Permission();

            Init();

        } catch (Exception e) {

            ShowToast("Error: " + e.getMessage());

        }

    }

    private void Init() {

        Language = findViewById(R.id.Language);
        Fluency = findViewById(R.id.Fluency);

        Language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list is fetched on every tap. Nothing is cached between taps.
                LoadLanguage(Language);
            }
        });

        Fluency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadFluancy(Fluency);
            }
        });

        Button button_save = findViewById(R.id.button_save);

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Save();

            }
        });

        Button button_cancel = findViewById(R.id.button_cancel);

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There is no setResult call here, so the caller receives RESULT_CANCELED and does
                // not reload.
                finish();

            }
        });

    }

    private void Save() {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Save Language");
        progress.show();

        try {

            // The config supplies the user id, which is sent as StID.
            ClassConfigSetting config = Tools.GetConfigSetting(AddLanguageActivity.this);

            AddNewLanguageDto AddNewLanguageDto = new AddNewLanguageDto();
            AddNewLanguageDto.StID = config.UserID;
            // The tag's text is parsed back to a long. If no language was picked the tag is null,
            // so toString throws and the catch below shows the error without sending anything.
            AddNewLanguageDto.LanguageID = Long.valueOf(Language.getTag().toString());
            AddNewLanguageDto.FluancyID = Long.valueOf(Fluency.getTag().toString());

            Call<ApiResultDto> objCall = new BaseWebService().iClassLanguage.AddLanguage_CALL(AddNewLanguageDto);

            objCall.enqueue(new Callback<ApiResultDto>() {

                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {

                    progress.dismiss();

                    ApiResultDto apiResultDto = response.body();

                    // With no body the failure is shown and the screen stays open.
                    if (apiResultDto != null) {

                        if (apiResultDto.isSuccess) {
                            // RESULT_OK tells the launching screen to reload its list before this
                            // screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else if (apiResultDto.message != null && apiResultDto.message.length() != 0) {
                            ShowToast(apiResultDto.message);
                        }

                    } else {
                        onFailure(call, new HttpException(response));
                    }

                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {

                    progress.dismiss();

                    Tools.ShowMessage(AddLanguageActivity.this, t.getMessage(), "Error");

                }
            });

        } catch (Exception e) {
            // Covers tag parsing failures from an unpicked field as well as config or
            // call-building errors.
            progress.dismiss();
            Tools.ShowMessage(AddLanguageActivity.this, e.getMessage(), "Error");
        }

    }

    private void LoadLanguage(final TextView view) {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Load Language");
        progress.show();

        try {

            Tools.GetConfigSetting(this);

            Call<List<Language>> objCall = new BaseWebService().iClassLanguage.GetLanguage_CALL();

            objCall.enqueue(new Callback<List<Language>>() {

                @Override
                public void onResponse(Call<List<Language>> call, Response<List<Language>> response) {

                    progress.dismiss();

                    List<Language> items = response.body();
                    if (items == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // Each item is turned into an id and name pair, the form the picker shows and
                    // hands back on selection.
                    ArrayList<ClassSpinnerSearch> list = new ArrayList<ClassSpinnerSearch>();

                    for (Language item : items) {
                        list.add(new ClassSpinnerSearch(item.id, item.name));
                    }

                    // The picker opens once the items arrive. The selection is written into the
                    // view passed in, so the field that was tapped receives the result.
                    new SpinnerSearch(AddLanguageActivity.this, "Language", list, new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch classSpinnerSearch) {
                            view.setText(classSpinnerSearch.name);
                            // Stored boxed as a Long so Save can read it back through toString and
                            // Long.valueOf.
                            view.setTag(Long.valueOf(classSpinnerSearch.id));
                        }
                    });

                }

                @Override
                public void onFailure(Call<List<Language>> call, Throwable t) {

                    progress.dismiss();

                    Tools.ShowMessage(AddLanguageActivity.this, t.getMessage(), "Error");

                }
            });

        } catch (Exception e) {
            progress.dismiss();
            Tools.ShowMessage(AddLanguageActivity.this, e.getMessage(), "Error");
        }

    }

    /**
     * Follows the same flow as LoadLanguage, but against the fluency list, and fills the view
     * passed in.
     */
    private void LoadFluancy(final TextView view) {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Load Fluency");
        progress.show();

        try {

            Tools.GetConfigSetting(this);

            Call<List<Fluency>> objCall = new BaseWebService().iClassLanguage.GetFluency_CALL();

            objCall.enqueue(new Callback<List<Fluency>>() {

                @Override
                public void onResponse(Call<List<Fluency>> call, Response<List<Fluency>> response) {

                    progress.dismiss();

                    List<Fluency> items = response.body();
                    if (items == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    ArrayList<ClassSpinnerSearch> list = new ArrayList<ClassSpinnerSearch>();

                    for (Fluency item : items) {
                        list.add(new ClassSpinnerSearch(item.id, item.name));
                    }

                    new SpinnerSearch(AddLanguageActivity.this, "Fluency", list, new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch classSpinnerSearch) {
                            view.setText(classSpinnerSearch.name);
                            view.setTag(Long.valueOf(classSpinnerSearch.id));
                        }
                    });

                }

                @Override
                public void onFailure(Call<List<Fluency>> call, Throwable t) {

                    progress.dismiss();

                    Tools.ShowMessage(AddLanguageActivity.this, t.getMessage(), "Error");

                }
            });

        } catch (Exception e) {
            progress.dismiss();
            Tools.ShowMessage(AddLanguageActivity.this, e.getMessage(), "Error");
        }
    }

    private void ShowToast(final String message) {

        // Posted to the UI thread, so the toast can be requested from any thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(AddLanguageActivity.this, message, Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Replaces the calling thread's StrictMode policy with one that permits every operation, so
     * StrictMode flags nothing on that thread afterwards. Called from onCreate, so it applies to
     * the main thread.
     */
    public void Permission() {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

    }

}
