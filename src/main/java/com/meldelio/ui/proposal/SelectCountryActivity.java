/*
 * Screen that lets the user pick one country from a list loaded from the server, with a search box
 * that filters it. DataCountry keeps every loaded country and list holds the filtered subset the
 * adapter shows; Search rebuilds list from DataCountry on each text change. Picking a row stores
 * it in the static SelectedCountry, sets RESULT_OK and closes the screen.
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
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Country;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SelectCountryActivity extends AppCompatActivity {
    /**
     * Static, so the choice is still readable after this activity has finished; it stays set until
     * the next pick overwrites it.
     */
    public static Country SelectedCountry = null;

    private TextInputEditText TextInputEditText_SerachCountry;
    private CountryAdapter adapter;

    /**
     * Becomes true at the end of Init; Search ignores text changes until then.
     */
    private boolean FormLoaded = false;
    private List<Country> DataCountry = new ArrayList<>();
    private List<Country> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_select_country);

            // Permission runs before Init, so the thread policy it sets already holds when Init
            // and LoadData run.
            Permission();
            Init();

        } catch (Exception ex) {
            // Any exception while setting the layout or in Init is shown as a short toast and the
            // screen stays open.
            ShowToast("Error: " + ex.getMessage());
        }

    }

    private void Init() {
        TextInputEditText_SerachCountry = findViewById(R.id.TextInputEditText_SerachCountry);
        TextInputEditText_SerachCountry.addTextChangedListener(new TextWatcher() {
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

        RecyclerView recyclerView = findViewById(R.id.Country_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new CountryAdapter(list, new CountryAdapter.SelectedItemListener() {
            @Override
            public void onSelectedItem(Country item) {
                SelectCountryActivity.SelectedCountry = item;
                SelectCountryActivity.this.setResult(RESULT_OK);
                SelectCountryActivity.this.finish();
            }
        }));

        LoadData();
        FormLoaded = true;
    }

    /**
     * Case-insensitive substring match on the country name against the full DataCountry; an empty
     * query restores every loaded country. For example the query "AN" keeps "France" and "Japan"
     * but drops "Peru".
     */
    private void Search(String query) {
        if (FormLoaded == false) return;

        List<Country> listTmp = new ArrayList<>();
        if (query.length() == 0) {
            list.clear();
            list.addAll(DataCountry);
        } else {
            for (Country item : DataCountry) {
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    listTmp.add(item);
                }
            }
            list.clear();
            list.addAll(listTmp);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Both lists are filled when data arrives, so the whole set is shown whatever is already typed
     * in the search box.
     */
    private void LoadData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Country");
        progressDialog.show();
        try {
            Tools.GetConfigSetting(this);

            BaseWebService baseWebService = new BaseWebService();
            Call<List<Country>> call1 = baseWebService.iClassCountry.GetCountry_CALL();

            call1.enqueue(new Callback<List<Country>>() {
                @Override
                public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
                    progressDialog.dismiss();
                    List<Country> dataList = response.body();
                    if (dataList == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    DataCountry.clear();
                    DataCountry.addAll(dataList);

                    list.clear();
                    list.addAll(dataList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<List<Country>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(SelectCountryActivity.this, t.getMessage(), "Error");
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            Tools.ShowMessage(this, ex.getMessage(), "Error");
        }
    }

    /**
     * runOnUiThread lets this be called from any thread; on the main thread the toast is shown at
     * once.
     */
    private void ShowToast(final String Message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SelectCountryActivity.this, Message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the current thread's StrictMode policy with one that permits everything, so
     * StrictMode reports no thread violations for work done on this thread afterwards.
     */
    public void Permission() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
