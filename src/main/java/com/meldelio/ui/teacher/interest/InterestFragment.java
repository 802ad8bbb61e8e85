/*
 * Shows the signed-in teacher's interests in a list, loaded from the server by the SupervisorID in
 * the stored config. A delete tap asks for confirmation, sends the delete request, and on success
 * removes the matching entry from the list. The add button opens AddInterestActivity, and a
 * RESULT_OK return triggers a full reload. The list object is created once and shared with the
 * adapter, so each load and delete changes it in place and then calls notifyDataSetChanged.
 */
package com.meldelio.ui.teacher.interest;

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
import com.meldelio.WebService.ApiTeacherInSubjectDto;
import com.meldelio.WebService.BaseWebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterestFragment extends Fragment
{
    private View _FragmentView;
    /**
     * The add screen is started from the fragment itself, so its result comes back to this
     * fragment's onActivityResult.
     */
    private Fragment fragment = this;
    private InterestAdapter adapter = null;
    /**
     * This is the same instance the adapter holds, so assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<ApiTeacherInSubjectDto> list = new ArrayList<>();
    /**
     * onActivityResult checks only the result code, not this value.
     */
    private int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        _FragmentView = inflater.inflate(R.layout.fragment_teacher_interest, container, false);

        RecyclerView Dashboard_RecyclerView = _FragmentView.findViewById(R.id.Dashboard_RecyclerView);
        Dashboard_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Assigned inline so the network callbacks can call notifyDataSetChanged on it later.
        Dashboard_RecyclerView.setAdapter(adapter = new InterestAdapter(list, new InterestAdapter.ClickListener() {
            @Override
            public void onClick(ApiTeacherInSubjectDto item) {
                ConfirmDeleteInterest(item);
            }
        }));

        Button Button_Add = _FragmentView.findViewById(R.id.Button_Add);
        Button_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add();
            }
        });

        // Runs each time the view is created, so returning to this fragment fetches the list
        // again.
        LoadData();

        return _FragmentView;
    }

    /**
     * "No" or Back dismisses the dialog without deleting; only "Yes" sends the request.
     */
    private void ConfirmDeleteInterest(final ApiTeacherInSubjectDto item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure to delete Interest?")
                .setTitle("Delete Interest");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DeleteInterest(item);
                    }
                });
        builder.setNegativeButton("No",
                null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void DeleteInterest(final ApiTeacherInSubjectDto item) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false); // set cancelable to false
        progressDialog.setMessage("Delete Interest"); // set message
        progressDialog.show();

        try {
            ClassConfigSetting ConfigSetting = Tools.GetConfigSetting(getActivity());

            BaseWebService BaseWebService = new BaseWebService();
            // The server receives the record id together with the teacher's SupervisorID.
            Call<ApiResultDto> call = BaseWebService.iClassSupervisor.DeleteInterest_CALL(item.id, ConfigSetting.SupervisorID);

            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();

                    ApiResultDto ApiResultDto = response.body();
                    // Any other outcome, such as a null body or a failed result, leaves the list
                    // unchanged and shows no message.
                    if (ApiResultDto != null && ApiResultDto.isSuccess) {
                        // Matches by id and removes only the first match; for example, deleting id
                        // 5 from ids [3, 5, 8] leaves [3, 8].
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).id == item.id) {
                                list.remove(i);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        } catch (Exception e) {
            // Covers errors thrown before the call is queued, such as reading the config; no
            // callback will run, so the dialog is closed here.
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), e.getMessage(), "Error");
        }
    }

    private void Add() {
        Intent intent = new Intent(getActivity(), AddInterestActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    private void LoadData() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false); // set cancelable to false
        progressDialog.setMessage("Load Interest"); // set message
        progressDialog.show();

        try {
            ClassConfigSetting ConfigSetting = Tools.GetConfigSetting(getActivity());

            BaseWebService BaseWebService = new BaseWebService();
            Call<List<ApiTeacherInSubjectDto>> call = BaseWebService.iClassSupervisor.GetInterest_CALL(ConfigSetting.SupervisorID);

            call.enqueue(new Callback<List<ApiTeacherInSubjectDto>>() {
                @Override
                public void onResponse(Call<List<ApiTeacherInSubjectDto>> call, Response<List<ApiTeacherInSubjectDto>> response) {
                    progressDialog.dismiss();

                    List<ApiTeacherInSubjectDto> ApiTeacherInSubjectDtollist = response.body();
                    // Cleared before the null check, so a null body empties the list instead of
                    // keeping the old entries.
                    list.clear();
                    if (ApiTeacherInSubjectDtollist != null) {
                        list.addAll(ApiTeacherInSubjectDtollist);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<List<ApiTeacherInSubjectDto>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), e.getMessage(), "Error");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK reloads the whole list from the server, which brings in the interest just
        // added; Cancel or Back returns a different code, and nothing is reloaded.
        if (resultCode == Activity.RESULT_OK) {
            LoadData();
        }
    }
}
