/*
 * Retrofit interface for GET Common/Country, returning the JSON array as a list of Country.
 */
package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IClassCountry {

    @GET("Common/Country")
    public Call<List<Country>> GetCountry_CALL();
}
