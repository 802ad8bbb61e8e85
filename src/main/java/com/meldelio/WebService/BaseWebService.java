/*
 * Builds Retrofit proxies for the app's web service interfaces and exposes them as public fields.
 * The constructor calls RetrofitInstance once per interface, so each of the twelve fields gets its
 * own Retrofit and OkHttp client. All of them point at MainActivity.BaseURL, with 30-second
 * timeouts and a lenient Gson converter. Callers create a BaseWebService, then call a field's
 * method to get a Call to run.
 */
package com.meldelio.WebService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelio.MainActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseWebService {

    public IClassLogin iClassLogin;
    public IClassPersonal iClassPersonal;
    public IClassEducations iClassEducations;
    public IClassProfession iClassProfession;
    public IClassLanguage iClassLanguage;
    public IClassProposal iClassProposal;
    public IClassCountry iClassCountry;
    public IClassSubject iClassSubject;
    public IClassGradeofstudy iClassGradeofstudy;
    public IClassUniversity iClassUniversity;
    public IClassFieldOfStudy iClassFieldOfStudy;
    public IClassSupervisor iClassSupervisor;

    /**
     * BaseURL is read here, so a later change to it affects only instances built afterwards.
     */
    public BaseWebService()
    {
        iClassLogin = RetrofitInstance().create(IClassLogin.class);
        iClassPersonal = RetrofitInstance().create(IClassPersonal.class);
        iClassEducations = RetrofitInstance().create(IClassEducations.class);
        iClassProfession= RetrofitInstance().create(IClassProfession.class);
        iClassLanguage = RetrofitInstance().create(IClassLanguage.class);
        iClassProposal = RetrofitInstance().create(IClassProposal.class);
        iClassCountry = RetrofitInstance().create(IClassCountry.class);
        iClassSubject = RetrofitInstance().create(IClassSubject.class);
        iClassGradeofstudy = RetrofitInstance().create(IClassGradeofstudy.class);
        iClassUniversity = RetrofitInstance().create(IClassUniversity.class);
        iClassFieldOfStudy = RetrofitInstance().create(IClassFieldOfStudy.class);
        iClassSupervisor = RetrofitInstance().create(IClassSupervisor.class);
    }
    public Retrofit RetrofitInstance() {

        // A server slower than 30 seconds to connect, send or answer makes the Call fail with an
        // IOException.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // Lenient parsing lets Gson accept JSON that is not strictly well-formed, such as unquoted
        // names or a bare string reply.
        Gson gson = new GsonBuilder().setLenient().create();

        // Retrofit rejects a base URL that does not end in '/', and resolves relative paths such
        // as "Common/Country" against it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(MainActivity.BaseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        return retrofit;
    }
}
