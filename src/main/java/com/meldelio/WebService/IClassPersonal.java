package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IClassPersonal {
    //در این قسمت مشخصات فردی کاربر دریافت میگردد
    @GET("Applicant/Personal")
    Call<List<ApiPersonalDto>> GetDataPersonal_CALL(@Query("userId") String userId);

    //هدف این فراخوانی ویرایش مثخصات فردی کاربر می باشد
    @POST("Applicant/Personal")
    Call<ApiResultDto> EditPersonal_CALL(@Body ApiPersonalDto info);

    //هدف این فراخوانی دریافت تبلیغات
    @GET("common/advertise/GetAdvertise?owner=Applicant")
    Call<List<Advertise>> GetAdvertise_CALL();
}
