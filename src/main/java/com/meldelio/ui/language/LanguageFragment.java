/*
 * Shows the signed-in user's languages with their fluency levels, loads them from the web service,
 * and lets the user add or delete entries. onCreateView wires the list to the shared list field
 * and starts a load. The add button opens AddLanguageActivity, which returns RESULT_OK only after
 * a successful save, and that result triggers a reload. A delete passes through a Yes/No dialog
 * and a server call, and a successful reply removes the row locally. Each request shows a
 * non-cancelable progress dialog that is dismissed on a reply, on a failure, or when building the
 * call throws.
 */
package com.meldelio.ui.language;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiLanguageDto;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LanguageFragment extends Fragment {

    private View languageFragmentView;
    private LanguageAdapter adapter = null;
    /**
     * Shared by reference with the adapter. It is filled and trimmed in place, followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ApiLanguageDto> list = new ArrayList<ApiLanguageDto>();
    private Fragment fragment = this;

    /**
     * onActivityResult does not compare against this code; any RESULT_OK result reloads the list.
     */
    private int REQUEST_CODE = 1;

    public LanguageFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        languageFragmentView = inflater.inflate(R.layout.fragment_language, container, false);

        RecyclerView listView = languageFragmentView.findViewById(R.id.Dashboard_RecyclerView);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter reports the tapped row's entry id, which is confirmed with the user before
        // deleting.
        adapter = new LanguageAdapter(list, new LanguageAdapter.ClickListener() {

            @Override
            public void onClick(int Id) {
                ConfirmDeleteLanguage(Id);
            }

        });

        listView.setAdapter(adapter);

        Button btn = languageFragmentView.findViewById(R.id.Button_Add);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddLanguageActivity();
            }
        });

        // Called on every view creation. The list is cleared before refilling, so a recreated view
        // shows no duplicates.
        LoadData();

        return languageFragmentView;

    }

    private void AddLanguageActivity() {

        Intent i = new Intent(getActivity(), AddLanguageActivity.class);

        // Launched through the fragment, so the result returns to this fragment's
        // onActivityResult.
        fragment.startActivityForResult(i, REQUEST_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // AddLanguageActivity's Cancel button sets no result, so only a successful save causes a
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            LoadData();
        }

    }

    private void LoadData() {

        // Blocks interaction until the request ends. Every path below closes it.
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setCancelable(false);
        progress.setMessage("Load Language");
        progress.show();

        try {

            ClassConfigSetting config = Tools.GetConfigSetting(getActivity());

            // Retrofit runs this asynchronously and calls back on the main thread on Android, so
            // the list and adapter are updated directly.
            Call<List<ApiLanguageDto>> objCall = new BaseWebService().iClassLanguage.GetLanguageDto_CALL(config.UserID);

            objCall.enqueue(new Callback<List<ApiLanguageDto>>() {

                @Override
                public void onResponse(Call<List<ApiLanguageDto>> call, Response<List<ApiLanguageDto>> response) {

                    progress.dismiss();

                    List<ApiLanguageDto> educations = response.body();
                    // A null body, as on a non-2xx reply, is handed to onFailure as an
                    // HttpException so the same error message path is used.
                    if (educations == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // Refills the existing list instance, which the adapter still points to.
                    list.clear();
                    list.addAll(educations);

                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onFailure(Call<List<ApiLanguageDto>> call, Throwable t) {

                    progress.dismiss();

                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");

                }
            });

        } catch (Exception e) {
            // Handles errors thrown before the call is enqueued, such as reading the config.
            progress.dismiss();
            Tools.ShowMessage(getActivity(), e.getMessage(), "Error");
        }

    }

    private void ConfirmDeleteLanguage(final int ID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage("Are you sure to delete Language?").setTitle("Delete Language");

        builder.setCancelable(true);

        // Only Yes triggers the delete request. No, or cancelling, does nothing further.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                DeleteLanguage(ID);
            }
        });

        builder.setNegativeButton("No", null);

        AlertDialog dialog = builder.create();

        dialog.show();

    }

    private void DeleteLanguage(final int ID) {

        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setCancelable(false);
        progress.setMessage("Delete Language");
        progress.show();

        try {

            ClassConfigSetting config = Tools.GetConfigSetting(getActivity());

            // Sends the entry id together with the user id.
            Call<ApiResultDto> objCall = new BaseWebService().iClassLanguage.DeleteLanguage_CALL(ID, config.UserID);

            objCall.enqueue(new Callback<ApiResultDto>() {

                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {

                    progress.dismiss();

                    ApiResultDto apiResultDto = response.body();
                    if (apiResultDto == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // An unsuccessful reply leaves the list unchanged and shows no message.
                    if (apiResultDto.isSuccess) {

                        // Removes the first entry with the matching id and stops. If no entry
                        // matches, the list stays as it is.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).id == ID) {
                                list.remove(i);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }

                    }

                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {

                    progress.dismiss();

                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");

                }
            });

        } catch (Exception e) {
            progress.dismiss();
            Tools.ShowMessage(getActivity(), e.getMessage(), "Error");
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
    }

}
