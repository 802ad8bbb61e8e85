/*
 * Retrofit interface for GET Common/Gradeofstudy, returning the JSON array as a list of
 * GradeOfStudy.
 */
package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IClassGradeofstudy {

    @GET("Common/Gradeofstudy")
    public Call<List<GradeOfStudy>> GetGradeofstudy_CALL();
}
