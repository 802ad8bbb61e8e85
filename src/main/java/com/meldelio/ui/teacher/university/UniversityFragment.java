/*
 * Shows the universities linked to the current teacher and lets the teacher add or remove links.
 * LoadData fetches the links by SupervisorID and replaces the contents of list, which the adapter
 * shares, then notifies the adapter. A delete goes through a confirmation dialog and a web call,
 * and on success removes the entry locally without fetching again. Add opens AddUniversityActivity
 * for a result, and RESULT_OK triggers a reload.
 */
package com.meldelio.ui.teacher.university;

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
import com.meldelio.WebService.ApiTeacherInUnivercityDto;
import com.meldelio.WebService.BaseWebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityFragment extends Fragment {

    private View fragmentView;
    /**
     * Starting the activity through this reference delivers the result to this fragment's
     * onActivityResult.
     */
    private Fragment fragment = this;
    private UniversityAdapter adapter = null;
    /**
     * Shared with the adapter, so it must be changed in place (clear, addAll, remove) and never
     * replaced, or the adapter would keep showing the old list.
     */
    private ArrayList<ApiTeacherInUnivercityDto> list = new ArrayList<>();
    private int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getActivity().getWindow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_teacher_univercity, container, false);
        RecyclerView recyclerView = fragmentView.findViewById(R.id.Dashboard_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is created before LoadData, so it exists by the time the response arrives
        // and needs notifying.
        adapter = new UniversityAdapter(list, new UniversityAdapter.ClickListener() {
            @Override
            public void onClick(final ApiTeacherInUnivercityDto item) {
                ConfirmDeleteUniversity(item);
            }
        });
        recyclerView.setAdapter(adapter);

        Button Button_Add = fragmentView.findViewById(R.id.Button_Add);
        Button_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add();
            }
        });

        // Runs each time the view is created, so returning to this screen fetches fresh data.
        LoadData();
        return fragmentView;
    }

    private void ConfirmDeleteUniversity(final ApiTeacherInUnivercityDto item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage("Are you sure to delete University?")
                .setTitle("Delete University");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                DeleteUniversity(item);
            }
        });

        // A null listener on No, or cancelling the dialog, just closes it without deleting.
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    private void DeleteUniversity(final ApiTeacherInUnivercityDto item) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Delete University");
        progressDialog.show();

        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(getActivity());
            // Sends the entry's own id together with the teacher's SupervisorID.
            Call<ApiResultDto> call = new BaseWebService().iClassSupervisor.DeleteUniversityInTeacher_CALL(item.id, configSetting.SupervisorID);
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    ApiResultDto body = response.body();
                    // The list changes only on a successful result; the first entry with the same
                    // id is removed and the loop stops, so at most one row goes.
                    if (body != null && body.isSuccess) {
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
                public void onFailure(Call<ApiResultDto> call, Throwable ex) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), "" + ex.getMessage(), "Error");
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), "" + e.getMessage(), "Error");
        }
    }

    private void Add() {
        Intent intent = new Intent(getActivity(), AddUniversityActivity.class);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    private void LoadData() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Univercity");
        progressDialog.show();

        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(getActivity());
            Call<List<ApiTeacherInUnivercityDto>> call = new BaseWebService().iClassSupervisor.GetUniversity_CALL(configSetting.SupervisorID);
            call.enqueue(new Callback<List<ApiTeacherInUnivercityDto>>() {
                @Override
                public void onResponse(Call<List<ApiTeacherInUnivercityDto>> call, Response<List<ApiTeacherInUnivercityDto>> response) {
                    progressDialog.dismiss();
                    List<ApiTeacherInUnivercityDto> body = response.body();
                    // A null body leaves the rows already shown in place.
                    if (body == null)
                        return;
                    // Clearing before adding makes a reload after a save replace the rows rather
                    // than append duplicates.
                    list.clear();
                    list.addAll(body);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<List<ApiTeacherInUnivercityDto>> call, Throwable ex) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), "" + ex.getMessage(), "Error");
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), "" + e.getMessage(), "Error");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. AddUniversityActivity sets RESULT_OK only after a
        // successful save, and its cancel button finishes without setting a result, so cancelling
        // triggers no reload.
        if (resultCode == Activity.RESULT_OK) {
            LoadData();
        }

    }

}
