/*
 * Shows the logged-in user's profession entries in a RecyclerView, and lets the user add one
 * through AddProfessionActivity or delete one after confirming. The fragment owns one ArrayList
 * that the adapter reads by reference. LoadData replaces the list's contents from the server when
 * the view is created and again after a successful add. A confirmed delete removes the matching
 * entry locally once the server reports success. Each network call shows a blocking progress
 * dialog, which its callback or the catch path dismisses.
 */
package com.meldelio.ui.profession;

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
import com.meldelio.WebService.Profession;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfessionFragment extends Fragment{

    private ProfessionAdapter adapter = null;
    /**
     * Never reassigned, so the adapter built in onCreateView sees every change made here.
     */
    private ArrayList<Profession> list = new ArrayList<>();
    private View professionFragmentView;
    private Fragment fragment = this;
    /**
     * Passed to startActivityForResult. onActivityResult looks only at the result code.
     */
    private int REQUEST_CODE = 1;


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        professionFragmentView = inflater.inflate(R.layout.fragment_profession, container, false);
        RecyclerView recyclerView = professionFragmentView.findViewById(R.id.Dashboard_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing a listener makes the adapter show each row's delete button, and a press opens
        // the confirmation dialog.
        adapter = new ProfessionAdapter(list, new ProfessionAdapter.ClickListener() {
            @Override
            public void onClick(int ID) {
                ConfirmDeleteProfession(ID);
            }
        });
        recyclerView.setAdapter(adapter);

        Button button_Add = professionFragmentView.findViewById(R.id.Button_Add);
        button_Add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AddProfessionActivity();
            }
        });

        LoadData();

        return professionFragmentView;
    }

    private void AddProfessionActivity(){
        Intent intent = new Intent(getActivity(), AddProfessionActivity.class);
        // Starting from the fragment delivers the result to this fragment's onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AddProfessionActivity sets RESULT_OK only after the server accepts the new entry. A back
        // press, the cancel button or a failed save therefore causes no reload.
        if (resultCode == Activity.RESULT_OK) {

            LoadData();
        }
    }

    private void LoadData() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Load Education");
        progressDialog.show();

        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(getActivity());

            BaseWebService baseWebService = new BaseWebService();

            // Entries are fetched for the user id held in the stored config.
            Call<List<Profession>> call = baseWebService.iClassProfession.GetProfessionDto_CALL(configSetting.UserID);
            call.enqueue(new Callback<List<Profession>>() {
                @Override
                public void onResponse(Call<List<Profession>> call, Response<List<Profession>> response) {
                    progressDialog.dismiss();
                    List<Profession> professions = response.body();
                    // Cleared and refilled in place instead of replaced, so the adapter's
                    // reference stays valid. A null body, as for a non-2xx status, leaves the list
                    // empty.
                    list.clear();
                    if (professions != null) {
                        list.addAll(professions);
                    }
                    adapter.notifyDataSetChanged();
                }
                @Override
                public void onFailure(Call<List<Profession>> call, Throwable t) {
                    progressDialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });
        }
        catch (Exception ex){
            // Reached only if something before enqueue throws, so no callback will run to dismiss
            // the dialog.
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), ex.getMessage(), "Error");
        }
    }

    private void ConfirmDeleteProfession(final int ID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure to delete Profession?")
                .setTitle("Delete Profession");
        // Back or a tap outside dismisses the dialog without deleting. No does the same, because
        // its null listener only closes the dialog.
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener()  {
                    public void onClick(DialogInterface dialog, int id) {
                        DeleteProposal(ID);
                    }
                });
        builder.setNegativeButton(
                "No",
                null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void DeleteProposal(final int ID) {

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Delete Proposal");
        progressDialog.show();

        try {
            ClassConfigSetting configSetting = Tools.GetConfigSetting(getActivity());

            BaseWebService baseWebService = new BaseWebService();

            Call<ApiResultDto> call = baseWebService.iClassProfession.DeleteProfession_CALL(ID, configSetting.UserID);
            call.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {
                    progressDialog.dismiss();
                    ApiResultDto apiResultDto = response.body();
                    // A null body or a false isSuccess leaves the list unchanged and shows no
                    // message.
                    if(apiResultDto != null && apiResultDto.isSuccess){
                        // Only the first entry with a matching id is removed, and the list is not
                        // reloaded from the server. Removing inside the loop is harmless because
                        // the loop stops at once.
                        for(int i=0; i < list.size(); i++){
                            if(list.get(i).id == ID){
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
        }
        catch (Exception ex){
            progressDialog.dismiss();
            Tools.ShowMessage(getActivity(), ex.getMessage(), "Error");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
