/*
 * Shows the signed-in user's education entries in a vertical list, loads them from the web
 * service, and lets the user add or delete entries. onCreateView builds the list over the shared
 * list field and starts a load. The add button opens AddEducationActivity for a result, and a
 * RESULT_OK coming back triggers a fresh load. Deleting goes through a Yes/No dialog and then a
 * server call, and only a successful reply removes the row locally. Each network step shows a
 * non-cancelable progress dialog that is dismissed on a reply, on a failure, and when building the
 * call throws.
 */
package com.meldelio.ui.education;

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
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Education;
import com.meldelio.WebService.Educations;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class EducationFragment extends Fragment {

    private View educationFragmentView;
    private EducationAdapter adapter = null;
    /**
     * Backing list handed to the adapter by reference. Loads and deletes change it in place and
     * then notify the adapter, so replacing it with a new list object would leave the adapter
     * showing the old one.
     */
    private ArrayList<Education> list = new ArrayList<Education>();
    private Fragment fragment = this;

    /**
     * Passed to startActivityForResult. onActivityResult does not check it, so any RESULT_OK
     * result reloads the list.
     */
    private int REQUEST_CODE = 1;

    public EducationFragment() {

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

        educationFragmentView = inflater.inflate(R.layout.fragment_education, container, false);

        RecyclerView listView = educationFragmentView.findViewById(R.id.Dashboard_RecyclerView);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Receives an id from the adapter and asks for confirmation before any delete request is
        // sent.
        adapter = new EducationAdapter(list, new EducationAdapter.ClickListener() {

            @Override
            public void onClick(int Id) {
                ConfirmDeleteEducation(Id);
            }

        });

        listView.setAdapter(adapter);

        Button btn = educationFragmentView.findViewById(R.id.Button_Add);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddEducationActivity();
            }
        });

        // Runs on every view creation. The list field outlives the view, and LoadData clears it
        // before refilling, so a recreated view does not show duplicate rows.
        LoadData();

        return educationFragmentView;

    }

    private void AddEducationActivity() {

        Intent i = new Intent(getActivity(), AddEducationActivity.class);

        // Started through the fragment rather than the activity, so the result is delivered to
        // this fragment's onActivityResult.
        fragment.startActivityForResult(i, REQUEST_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, so a canceled add leaves the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            LoadData();
        }

    }

    private void LoadData() {

        // Non-cancelable, so the user cannot act on the list while the request is pending. Every
        // exit path below dismisses it.
        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setCancelable(false);
        progress.setMessage("Load Education");
        progress.show();

        try {

            ClassConfigSetting config = Tools.GetConfigSetting(getActivity());

            // enqueue runs the request asynchronously. Retrofit delivers callbacks on the main
            // thread on Android, so the list and adapter can be touched directly in them.
            Call<Educations> objCall = new BaseWebService().iClassEducations.GetEducationDto_CALL(config.UserID);

            objCall.enqueue(new Callback<Educations>() {

                @Override
                public void onResponse(Call<Educations> call, Response<Educations> response) {

                    progress.dismiss();

                    Educations educations = response.body();
                    // A missing body, as on a non-2xx status, is routed to onFailure with an
                    // HttpException so one error path covers both cases and the message carries
                    // the HTTP status.
                    if (educations == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // Clearing and then adding replaces the contents without swapping the list
                    // instance the adapter holds.
                    list.clear();
                    list.addAll(educations.educations);

                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onFailure(Call<Educations> call, Throwable t) {

                    progress.dismiss();

                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");

                }
            });

        } catch (Exception e) {
            // Reached when reading the config or building the call throws before anything is
            // enqueued, so the dialog still closes.
            progress.dismiss();
            Tools.ShowMessage(getActivity(), e.getMessage(), "Error");
        }

    }

    private void ConfirmDeleteEducation(final int ID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage("Are you sure to delete Education?").setTitle("Delete Education");

        builder.setCancelable(true);

        // Only Yes starts the delete. No, or cancelling the dialog, closes it with no request.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                DeleteEducation(ID);
            }
        });

        builder.setNegativeButton("No", null);

        AlertDialog dialog = builder.create();

        dialog.show();

    }

    private void DeleteEducation(final int ID) {

        final ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setCancelable(false);
        progress.setMessage("Delete Education");
        progress.show();

        try {

            ClassConfigSetting config = Tools.GetConfigSetting(getActivity());

            // Both the entry id and the user id are sent with the delete request.
            Call<ApiResultDto> objCall = new BaseWebService().iClassEducations.DeleteEducation_CALL(ID, config.UserID);

            objCall.enqueue(new Callback<ApiResultDto>() {

                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {

                    progress.dismiss();

                    ApiResultDto apiResultDto = response.body();
                    if (apiResultDto == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    // When the server reports no success, nothing is removed and no message is
                    // shown.
                    if (apiResultDto.isSuccess) {

                        // Removes only the first row with a matching id and stops. If the list was
                        // reloaded in the meantime and no row matches, nothing changes.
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
