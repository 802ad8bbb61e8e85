package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IClassUniversity {
    //هدف این فراخوانی دریافت عنوان دانشگاه های دارای رشته های تحصیلی در سامانه می باشد
    @GET("Common/University/{id}")
    Call<List<University>> GetUniversity_CALL(@Path("id") int id);

}
