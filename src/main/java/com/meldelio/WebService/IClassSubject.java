package com.meldelio.WebService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IClassSubject {
    //هدف این فراخوانی دریافت عنوان تمامی رشته های ثبت شده در سامانه می باشد
    @GET("Common/Subject")
    Call<List<Subject>> GetSubject_CALL();
}
