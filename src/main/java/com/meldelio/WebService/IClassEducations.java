/*
 * Retrofit interface for education entries: list them by stid, delete one by id, and add one with
 * a JSON body. Deletion is a POST with the id placed in the path, so id 7 and stid "a1" gives
 * Applicant/Education/delete/7?stid=a1.
 */
package com.meldelio.WebService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IClassEducations {

    @GET("Applicant/Education")
    public Call<Educations> GetEducationDto_CALL(@Query("stid") String stid);

    @POST("Applicant/Education/delete/{id}")
    public Call<ApiResultDto> DeleteEducation_CALL(@Path("id") int id, @Query("stid") String stid);

    @POST("Applicant/Education")
    public Call<ApiResultDto> AddEducation_CALL(@Body RequestAddNewEducationServiceDto model);
}
