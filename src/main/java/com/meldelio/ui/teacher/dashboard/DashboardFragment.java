/*
 * Lists the teachers under the configured supervisor below an advert image slider, and opens an
 * editor for a tapped teacher. When the view is created the advert request runs first; its answer
 * starts the slider loop on the Handler, and then LoadData fetches the teachers into the list the
 * adapter holds. Edit stores the tapped teacher in the static SelectedTeacher, which
 * EditTeacherActivity reads, so it has to be set before that activity starts. An OK result from
 * the editor reloads the list, and onDestroyView clears the Handler so the slider stops with the
 * view.
 */
package com.meldelio.ui.teacher.dashboard;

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
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldelio.ClassConfigSetting;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.Advertise;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.WebService.Teacher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment {

    /**
     * Kept so the editor is started through the fragment, which routes its result back to this
     * fragment's onActivityResult.
     */
    private Fragment fragment = this;
    private View _FragmentView;

    private DashbaordAdapter adapter = null;
    /**
     * Passed to the adapter once and afterwards only cleared and refilled, so the adapter never
     * needs a new list.
     */
    private ArrayList<Teacher> list = new ArrayList<Teacher>();
    private ProgressBar progressBar;
    /**
     * Request code for the editor; onActivityResult does not compare it, so any OK result reloads.
     */
    private int REQUEST_CODE = 1;

    /**
     * Replaced by the advert response body, which may be null; the slider reads it again on every
     * tick.
     */
    private List<Advertise> listAdvertise = new ArrayList<Advertise>();
    /**
     * Bound to the looper of the thread that creates the fragment, so slider ticks run there and
     * can touch views.
     */
    private final Handler handler = new Handler();

    /**
     * Static so EditTeacherActivity can read it; it keeps the last tapped teacher until another
     * tap replaces it.
     */
    public static Teacher SelectedTeacher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getActivity().getWindow();
        }
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this._FragmentView = inflater.inflate(R.layout.fragment_teacher_dashbaord, container, false);

        progressBar = this._FragmentView.findViewById(R.id.progressBar);

        RecyclerView recyclerView = this._FragmentView.findViewById(R.id.Dashboard_RecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        this.adapter = new DashbaordAdapter(list, new DashbaordAdapter.ClickListener() {
            @Override
            public void onClick(Teacher p) {
                Edit(p);
            }
        });

        recyclerView.setAdapter(adapter);

        // Only the advert request starts here. Both its handlers call LoadData, so the teacher
        // list is fetched after that request ends.
        LoadCarouselItem();

        return this._FragmentView;
    }

    private void LoadSlider() {
        try{

            ImageView ImageSlider = this._FragmentView.findViewById(R.id.ImageSlider);
            ImageSlider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tag holds the link of the advert on display, set by the slider loop.
                    Object LinkObj = view.getTag();
                    if (LinkObj != null){
                        String Link = LinkObj.toString();
                        if (Link !=  ""){
                            // Only web links open, and the scheme check ignores case, so an
                            // upper-case scheme matches too; other links are ignored.
                            if (Link.toLowerCase().startsWith("http://") || Link.toLowerCase().startsWith("https://")){
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Link));
                                startActivity(browserIntent);
                            }
                        }
                    }
                }
            });

            // Rotate through the advertise images every 4 seconds
            // The first image shows after 1 second, then a new one every 4 seconds. IndexImage
            // wraps to 0 at the end, so 3 adverts show in the order 0, 1, 2, 0. A null list stops
            // the loop because nothing is reposted. An empty list keeps the loop polling until
            // onDestroyView stops it with the view.
            handler.postDelayed(new Runnable() {
                private int IndexImage = 0;

                @Override
                public void run() {

                    if (listAdvertise != null){

                        try{

                            // An out-of-range index or a failed load is swallowed here, so the
                            // loop still advances and reposts.
                            Advertise imgObj = listAdvertise.get(IndexImage);
                            ImageSlider.setTag(imgObj.link);

                            String url = MainActivity.MainBaseURL + "AdvertiseImages/" + imgObj.picLink;
                            Glide.with(getContext()).load(url).into(ImageSlider);
                        }catch (Exception ex){

                        }

                        IndexImage++;
                        if (listAdvertise.size() <= IndexImage){
                            IndexImage = 0;
                        }
                        handler.postDelayed(this, 4000);
                    }
                }
            }, 1000);

        }catch (Exception ex){
            Tools.ShowMessage(getActivity(),ex.getMessage(),"Error");
        }
    }

    private void Edit(Teacher t){

        try{

            // Must be set before the editor starts, because its Init fills the fields from here.
            SelectedTeacher = t;

            Intent intent = new Intent(getActivity(), EditTeacherActivity.class);
            fragment.startActivityForResult(intent,REQUEST_CODE);

        }catch (Exception ex){
            Tools.ShowMessage(getActivity(),ex.getMessage(),"Error");
        }
    }

    private void LoadData(){

        // Not cancelable, so the screen stays blocked until one of the callbacks or the catch
        // dismisses it.
        ProgressDialog PD = new ProgressDialog(getActivity());
        PD.setCancelable(false);
        PD.setMessage("Load Dashbaord");
        PD.show();

        try{

            ClassConfigSetting CCS = Tools.GetConfigSetting(getActivity());

            BaseWebService wsBase = new BaseWebService();

            // Teachers are looked up by the SupervisorID from the saved config.
            retrofit2.Call<List<Teacher>> CALL = wsBase.iClassSupervisor.GetPersonal_CALL(CCS.SupervisorID);

            CALL.enqueue(new Callback<List<Teacher>>() {
                @Override
                public void onResponse(retrofit2.Call<List<Teacher>> call, Response<List<Teacher>> response) {
                    PD.dismiss();
                    List<Teacher> data = response.body();

                    // A null body leaves the current rows unchanged; only the dialog is dismissed.
                    if (data != null){
                        // Clearing and refilling the same list keeps the adapter's reference
                        // valid.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<List<Teacher>> call, Throwable t) {
                    PD.dismiss();
                    Tools.ShowMessage(getActivity(),t.getMessage(),"Error");
                }
            });

        }catch (Exception ex){
            PD.dismiss();
            Tools.ShowMessage(getActivity(),ex.getMessage(),"Error");
        }
    }

    private void LoadCarouselItem(){
        try {

            ClassConfigSetting CCS = Tools.GetConfigSetting(getActivity());

            BaseWebService wsBase = new BaseWebService();
            retrofit2.Call<List<Advertise>> APICALL = wsBase.iClassSupervisor.GetAdvertise_CALL();

            APICALL.enqueue(new Callback<List<Advertise>>() {
                @Override
                public void onResponse(retrofit2.Call<List<Advertise>> call, Response<List<Advertise>> response) {
                    // An answer that arrives after the user left this screen is dropped.
                    if (!isAdded())
                        return;

                    listAdvertise = response.body();
                    LoadSlider();

                    // The bar covers only the advert request; the dialog in LoadData covers the
                    // teacher request.
                    progressBar.setVisibility(View.GONE);
                    LoadData();
                }

                @Override
                public void onFailure(retrofit2.Call<List<Advertise>> call, Throwable t) {
                    // A failed advert request still loads the teachers, just without the slider.
                    Tools.ShowMessage(getActivity(), t.getMessage(), "Error");
                    progressBar.setVisibility(View.GONE);
                    LoadData();
                }
            });
        } catch (Exception ee) {
            Tools.ShowMessage(getActivity(), ee.getMessage(), "Error");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback, so the repeating slider runnable cannot run
        // against a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK reloads; Cancel in the editor finishes without setting a result, so the
        // list is kept.
        if (resultCode == Activity.RESULT_OK){
            LoadData();
        }
    }
}
