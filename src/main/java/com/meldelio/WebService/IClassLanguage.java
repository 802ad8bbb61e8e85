package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IClassLanguage {
    //هدف این فراخوانی دریافت لیست تمامی زبان های ثبت شده در سایت می باشد
    @GET("Common/Language")
    Call<List<Language>> GetLanguage_CALL();

    //هدف این فراخوایی دریافت لیست زبان های ثبت شده کاربر و جزئیات آنهاست
    @GET("Applicant/Language")
    Call<List<ApiLanguageDto>> GetLanguageDto_CALL(@Query("stid")String stid);

    //ار طریق این فراخوانی جزئیات مربوط به زبان حذف میگردد و باعث خواهد شد که در جدول زبان های این شخص ریکورد مربوط به شناسه ارایه شده حذف شود
    @POST("Applicant/Language/delete/{id}")
    Call<ApiResultDto> DeleteLanguage_CALL(@Path("id") int id,
                                                          @Query("stid")String stid);

    //هدف این فراخوانی ثبت زبان جدید و جزئیات مربوط به آن در جدول زبان های این فرد می باشد
    @POST("Applicant/Language")
    Call<ApiResultDto> AddLanguage_CALL(@Body AddNewLanguageDto newService);

    //در این بخش لیست میزان تسلط زبانی نمایش داده میشود
    @GET("Common/Fluency")
    Call<List<Fluency>> GetFluency_CALL();
}
