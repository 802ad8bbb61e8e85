package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IClassProfession {
    //هدف این فراخوانی دریافت لیست کل شغل هایی که کاربر با توجه به شناسه کاربری وارد شده انجام داده است می باشد
    @GET("Applicant/Profession")
    Call<List<Profession>> GetProfessionDto_CALL(@Query("stid")String stid);

    //هدف این فراخوانی ثبت شغل جدید کاربر می باشد
    @POST("Applicant/Profession")
    Call<ApiResultDto> AddProfession_CALL(@Body AddNewJobServiceDto newService);

    //هدف این فراخوانی حذف شغل مربوط به شناسه ارایه شده از طریق شناسه کاربری ارایه شده می باشد
    @POST("Applicant/Profession/delete/{id}")
    Call<ApiResultDto> DeleteProfession_CALL(@Path("id") int id,
                                                            @Query("stid")String stid);
}
