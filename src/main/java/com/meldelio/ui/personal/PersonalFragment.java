/*
 * Shows the personal profile as a list of label and value rows, with an advert image slider above
 * it and an edit button that opens EditPersonalActivity. On view creation it requests the adverts
 * first, then starts the slider, hides the progress bar and loads the profile; the profile load
 * runs again whenever the editor returns RESULT_OK. The loaded profile is kept in the static
 * Personal field, which the editor reads to prefill its form. The slider runs on a Handler that
 * onDestroyView clears.
 */
package com.meldelio.ui.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldelio.ClassConfigSetting;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.Advertise;
import com.meldelio.WebService.ApiPersonalDto;
import com.meldelio.WebService.BaseWebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PersonalFragment extends Fragment {
    /**
     * Used to start the editor so that its result comes back to this fragment's onActivityResult.
     */
    private Fragment fragment = this;
    private View personalFragmentView;
    private ProgressBar progressBar;
    private PersonalAdapter adapter = null;
    /**
     * Shared with the adapter: LoadDashboard clears and refills this same list, then notifies the
     * adapter.
     */
    private ArrayList<ClassDashboard> list = new ArrayList<>();
    /**
     * Passed when opening the editor; onActivityResult reloads on RESULT_OK without comparing it.
     */
    private int REQUEST_CODE = 1;
    /**
     * Replaced by the advert response body, which can be null; the slider runnable reads this
     * field on each run.
     */
    private List<Advertise> listAdvertise = new ArrayList<Advertise>();
    /**
     * Built with no looper argument, so it posts to the thread that created the fragment; the
     * slider reschedules itself on it.
     */
    private final Handler handler = new Handler();
    /**
     * Static and shared with EditPersonalActivity, which reads it in Init; null until the first
     * successful LoadDashboard response.
     */
    public static ApiPersonalDto Personal;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        personalFragmentView = inflater.inflate(R.layout.fragment_personal, container, false);

        progressBar = personalFragmentView.findViewById(R.id.progressBar);



        personalFragmentView.findViewById(R.id.Button_Edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPersonalActivity();
            }
        });


        RecyclerView recyclerView = personalFragmentView.findViewById(R.id.Dashboard_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is bound to the still empty list; rows appear once LoadDashboard fills it.
        adapter = new PersonalAdapter(list);
        recyclerView.setAdapter(adapter);

        // Adverts load first, and the dashboard is requested only after that request ends.
        LoadCarouselItem();

        return personalFragmentView;
    }




    /**
     * Wires the slider's click handler and starts the looping runnable that swaps images; it is
     * called from the advert response.
     */
    private void LoadSlider() {
        try {

            final ImageView ImageSlider = personalFragmentView.findViewById(R.id.ImageSlider);

            ImageSlider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();

                    if (tag != null) {
                        String url = tag.toString();
                        if (url != "")
                            if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            }
                    }
                }
            });

            // The first image appears after 1000 ms, then a new one every 4000 ms. The index
            // wraps, so with 3 adverts the order is 0, 1, 2, 0, and so on. A null advert list
            // stops the loop after its first run, and onDestroyView stops it with the view.
            handler.postDelayed(new Runnable() {
                // Kept across runs because the same runnable object is posted again each time.
                private int IndexImage = 0;

                @Override
                public void run() {
                    if (listAdvertise != null) {
                        try {
                            // With an empty list, get(0) throws and the empty catch swallows it;
                            // the index then wraps back to 0 and the loop keeps running with no
                            // image.
                            Advertise row = listAdvertise.get(IndexImage);
                            ImageSlider.setTag(row.link);
                            // For example, a picLink of banner.jpg loads MainBaseURL followed by
                            // AdvertiseImages/banner.jpg.
                            String imgUrl = MainActivity.MainBaseURL + "AdvertiseImages/" + row.picLink;
                            Glide.with(PersonalFragment.this.getContext()).load(imgUrl).into(ImageSlider);
                        } catch (Exception exception) {

                        }

                        IndexImage++;
                        if (listAdvertise.size() <= IndexImage) {
                            IndexImage = 0;
                        }
                        handler.postDelayed(this, 4000);
                    }
                }
            }, 1000);

        } catch (Exception exception) {
            Tools.ShowMessage(getActivity(), exception.getMessage(), "Error");
        }
    }

    private void EditPersonalActivity() {
        Intent intent = new Intent(getActivity(), EditPersonalActivity.class);
        // Started through the fragment, so RESULT_OK from a save reaches onActivityResult below.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Fetches the profile for the stored UserID behind a non-cancellable dialog, stores it in
     * Personal and rebuilds the twelve dashboard rows in a fixed order; for gender, both
     * citizenships and mother tongue a missing object shows as an empty value.
     */
    private void LoadDashboard() {

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false); // set cancelable to false
        dialog.setMessage("Load Profile"); // set message
        dialog.show();
        try {

            ClassConfigSetting configSetting = Tools.GetConfigSetting(getActivity());

            Call<List<ApiPersonalDto>> restCall = new BaseWebService().iClassPersonal.GetDataPersonal_CALL(configSetting.UserID);

            restCall.enqueue(new Callback<List<ApiPersonalDto>>() {
                @Override
                public void onResponse(Call<List<ApiPersonalDto>> call, Response<List<ApiPersonalDto>> response) {

                    dialog.dismiss();
                    // This local list shadows the field, which is why the rows below are written
                    // through PersonalFragment.this.list.
                    List<ApiPersonalDto> list = response.body();
                    if (list == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Only the first DTO in the response is used. An empty list reads as a blank
                    // profile.
                    Personal = list.isEmpty() ? new ApiPersonalDto() : list.get(0);
                    // Clearing first keeps a repeated load, such as after an edit, from appending
                    // a second set of rows.
                    PersonalFragment.this.list.clear();
                    PersonalFragment.this.list.add(new ClassDashboard("First Name", Personal.firstName));
                    PersonalFragment.this.list.add(new ClassDashboard("Middle Name", Personal.middleName));
                    PersonalFragment.this.list.add(new ClassDashboard("Sure Name", Personal.sureName));
                    PersonalFragment.this.list.add(new ClassDashboard("Email", Personal.email));
                    PersonalFragment.this.list.add(new ClassDashboard("Date of birth", Personal.dateOfBirth));
                    PersonalFragment.this.list.add(new ClassDashboard("Phone Number", Personal.phoneNumber));
                    PersonalFragment.this.list.add(new ClassDashboard("Address", Personal.address));
                    PersonalFragment.this.list.add(new ClassDashboard("Postal Code", Personal.postalCode));
                    PersonalFragment.this.list.add(new ClassDashboard("Gender", Personal.gender != null ? Personal.gender.name : ""));
                    PersonalFragment.this.list.add(new ClassDashboard("Citizenship", Personal.citizenship != null ? Personal.citizenship.name : ""));
                    PersonalFragment.this.list.add(new ClassDashboard("Second Citizenship", Personal.secoundCitizenship != null ? Personal.secoundCitizenship.name : ""));
                    PersonalFragment.this.list.add(new ClassDashboard("Mother Tongue", Personal.motherTangue != null ? Personal.motherTangue.name : ""));

                    adapter.notifyDataSetChanged();


                }

                @Override
                public void onFailure(Call<List<ApiPersonalDto>> call, Throwable t) {
                    dialog.dismiss();
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                }
            });

        } catch (Exception exception) {
            // No callback runs when the request fails before being queued, so the dialog must be
            // dismissed here.
            dialog.dismiss();
            Tools.ShowMessage(getActivity(), exception.getMessage(), "Error");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending post, including the slider runnable, so it stops loading images
        // into a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Requests the advert list and, on success or failure, moves on to LoadDashboard, so the
     * profile loads even when adverts are unavailable.
     */
    private void LoadCarouselItem() {
        try {
            Tools.GetConfigSetting(getActivity());

            Call<List<Advertise>> restCall = new BaseWebService().iClassPersonal.GetAdvertise_CALL();

            restCall.enqueue(new Callback<List<Advertise>>() {
                @Override
                public void onResponse(Call<List<Advertise>> call, Response<List<Advertise>> response) {
                    // An answer that arrives after the user left this screen is dropped.
                    if (!isAdded())
                        return;

                    // A non-success response gives a null body here; the slider then runs once,
                    // sees null and stops.
                    listAdvertise = response.body();

                    // The slider, hiding the progress bar and the dashboard load all wait for
                    // this response. onFailure skips the slider only.
                    LoadSlider();
                    progressBar.setVisibility(View.GONE);

                    LoadDashboard();

                }

                @Override
                public void onFailure(Call<List<Advertise>> call, Throwable t) {
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                    progressBar.setVisibility(View.GONE);
                    LoadDashboard();
                }
            });
        } catch (Exception exception) {
            Tools.ShowMessage(getActivity(), exception.getMessage(), "Error");
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the profile, refreshing both the rows and the static Personal that
        // the editor reads next time.
        if (resultCode == Activity.RESULT_OK)
            LoadDashboard();
    }

}
