package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IClassLogin {
    //کار این فراخوانی ثبت نام مربی است
    //Supervisor
    @POST("supervisor/account/register")
    Call<ApiResultDto> RegisterSupervisor_CALL(@Body ApiRegisterDto register);

    //کار این فراخوانی لاگین مربی است
    @GET("supervisor/account")
    Call<List<ApiResultDto>> LoginSupervisor_CALL(@Query("email") String email, @Query("password") String password);

    //Supervisor
    //کار این فراخوانی فراموشی پسورد مربی است
    @POST("supervisor/account/ForgotPassword")
    Call<ApiResultDto> ForgetPasswordSupervisor_CALL(@Body String email);

    //Applicant

    //کار این فراخوانی لاگین دانشجو است
    @GET("applicant/account")
    Call<List<ApiResultDto>> LoginApplicant_CALL(@Query("email") String email, @Query("password") String password);

    //کار این فراخوانی ثبت نام دانشجو است
    @POST("applicant/account/register")
    Call<ApiResultDto> RegisterApplicant_CALL(@Body ApiRegisterDto register);

    //کار این فراخوانی فراموشی پسورد دانشجو است
    @POST("applicant/account/ForgotPassword")
    Call<ApiResultDto> ForgetPasswordApplicant_CALL(@Body String email);

}
