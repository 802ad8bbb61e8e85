/*
 * Lets the user pick a subject and then shows the supervisors chosen as favourites for it, with
 * their count. Tapping the Subjects text loads every subject and offers them in a SpinnerSearch
 * dialog. Choosing one stores its name and id on that text view and starts LoadSupervisors.
 * LoadSupervisors replaces the contents of the list the adapter shows and updates Total. Each
 * request shows a progress dialog that the user cannot dismiss and that closes on response,
 * failure or error.
 */
package com.meldelio.ui.supervisorFavorits;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Subject;
import com.meldelio.ui.tools.ClassSpinnerSearch;
import com.meldelio.ui.tools.SpinnerSearch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SupervisorFavoritsFragment extends Fragment {
    private View fragment_supervisor_favorits;
    private TextView Subjects;
    private TextView Total;
    private SupervisorFavoritsAdapter adapter = null;
    /**
     * Shared with the adapter; it is refilled in place rather than reassigned so the adapter keeps
     * seeing the current data.
     */
    private ArrayList<SupervisorFavorit> list = new ArrayList<SupervisorFavorit>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_supervisor_favorits = inflater.inflate(R.layout.fragment_supervisor_favorits, container, false);

        //Adapter
        RecyclerView dashboard_RecyclerView = fragment_supervisor_favorits.findViewById(R.id.Dashboard_RecyclerView);
        dashboard_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created here, so LoadSupervisors can only refresh it once the view exists.
        adapter = new SupervisorFavoritsAdapter(list);
        dashboard_RecyclerView.setAdapter(adapter);

        Subjects = fragment_supervisor_favorits.findViewById(R.id.Subjects);
        Total = fragment_supervisor_favorits.findViewById(R.id.Total);
        Subjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadSubjects(Subjects);
            }
        });

        return fragment_supervisor_favorits;
    }

    /**
     * Fetches all subjects and turns each into an id and name pair for the search dialog; the
     * chosen item is written into the given view.
     */
    private void LoadSubjects(final TextView view) {
        //loading
        final ProgressDialog pb = new ProgressDialog(getContext());
        pb.setCancelable(false);
        pb.setMessage("Load Subjects");
        pb.show();

        try {
            Tools.GetConfigSetting(getContext());

            //Call api
            BaseWebService mBaseWebService = new BaseWebService();
            Call<List<Subject>> call = mBaseWebService.iClassSubject.GetSubject_CALL();
            call.enqueue(new Callback<List<Subject>>() {
                @Override
                public void onResponse(Call<List<Subject>> call, Response<List<Subject>> response) {
                    //Loading
                    pb.dismiss();

                    List<Subject> subjectList = response.body();
                    // Retrofit leaves the body null on an error status; it is turned into an
                    // HttpException and sent through onFailure, so both paths show the same
                    // message.
                    if (subjectList == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    ArrayList<ClassSpinnerSearch> tagList = new ArrayList<ClassSpinnerSearch>();
                    for (Subject subject : subjectList) {
                        tagList.add(new ClassSpinnerSearch(subject.id, subject.name));
                    }

                    SpinnerSearch dialogSpinner = new SpinnerSearch(getContext(), "Subjects", tagList, new SpinnerSearch.SelectedItemListener() {
                        @Override
                        public void onSelectedItem(ClassSpinnerSearch item) {
                            // Stores the subject name as the label and its id as the tag, then
                            // loads that subject's supervisors, so the two requests always run one
                            // after the other.
                            view.setText(item.name);
                            view.setTag(item.id);
                            LoadSupervisors(item.id);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Subject>> call, Throwable t) {
                    //Loading
                    pb.dismiss();

                    String msg = t.getMessage();
                    Tools.ShowMessage(getContext(), msg, "Error");
                }
            });
        } catch (Exception ex) {
            //Loading
            pb.dismiss();
            String msg = ex.getMessage();
            Tools.ShowMessage(getContext(), msg, "Error");
        }
    }

    /**
     * Fetches the favourite supervisors for one subject id and shows them in the list, replacing
     * any earlier results.
     */
    private void LoadSupervisors(long SubjectID) {
        //loading
        final ProgressDialog pb = new ProgressDialog(getActivity());
        pb.setCancelable(false);
        pb.setMessage("Load Supervisors choose as favorites");
        pb.show();

        try {
            Tools.GetConfigSetting(getActivity());

            //Call api
            BaseWebService mBaseWebService = new BaseWebService();
            Call<List<SupervisorFavorit>> call = mBaseWebService.iClassProposal.GetSupervisorFavorit_CALL(SubjectID);
            call.enqueue(new Callback<List<SupervisorFavorit>>() {
                @Override
                public void onResponse(Call<List<SupervisorFavorit>> call, Response<List<SupervisorFavorit>> response) {
                    //Loading
                    pb.dismiss();

                    List<SupervisorFavorit> supervisorFavoritList = response.body();
                    if (supervisorFavoritList == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Clear and addAll keep the same list object; the refresh follows so the
                    // RecyclerView sees the new size.
                    list.clear();
                    list.addAll(supervisorFavoritList);
                    adapter.notifyDataSetChanged();
                    // Converted to text because setText with an int would be taken as a string
                    // resource id; for example, five entries show "5".
                    Total.setText(String.valueOf(list.size()));
                }

                @Override
                public void onFailure(Call<List<SupervisorFavorit>> call, Throwable t) {
                    //Loading
                    pb.dismiss();

                    String msg = t.getMessage();
                    Tools.ShowMessage(getActivity(), msg, "Error");
                }
            });
        } catch (Exception ex) {
            //Loading
            pb.dismiss();
            String msg = ex.getMessage();
            Tools.ShowMessage(getActivity(), msg, "Error");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
