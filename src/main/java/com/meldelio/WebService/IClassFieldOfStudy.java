/*
 * Retrofit interface for GET Common/FieldOfStudy, returning the JSON array as a list of
 * FieldOfStudy.
 */
package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IClassFieldOfStudy {

    @GET("Common/FieldOfStudy")
    public Call<List<FieldOfStudy>> GetFieldOfStudy_CALL();
}
