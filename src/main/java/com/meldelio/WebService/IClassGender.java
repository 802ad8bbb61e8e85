/*
 * Retrofit interface for GET Common/Gender, returning a list of Gender.
 */
package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IClassGender {
    @GET("Common/Gender")
    public Call<List<Gender>> GetGender_CALL();
}
