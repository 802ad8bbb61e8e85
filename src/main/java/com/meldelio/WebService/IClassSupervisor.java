package com.meldelio.WebService;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IClassSupervisor {

    //هدف این فراخوانی  پاک کردن لیست سفارشی موضوعات و رشته هایی است که در قسمت مدیریت و در لیست مورد علاقه استفاده میگردد
    @POST("supervisor/interest/remove/{id}")
    Call<ApiResultDto> DeleteInterest_CALL(@Path("id") int id,
                                                          @Query("tid")String tid);

    //هدف این فراخوانی افزودن موضوع یا رشته موارد علاقه مند به لیست سفارشی قسمت مدریت استفاده میگردد
    @POST("supervisor/interest/add")
    Call<ApiResultDto> AddInterest_CALL(@Body AddNewInterestDto newService);

    //هدف این فراخوانی دریافت عنوان موضوعات و رشته های مرتبط به مربی می باشد
    @GET("supervisor/interest/list")
    Call<List<ApiTeacherInSubjectDto>> GetInterest_CALL(@Query("tid")String tid);

    //هدف این فراخوانی دریافت لیست دانشگاه های مربی می باشد
    @GET("Supervisor/University")
    Call<List<ApiTeacherInUnivercityDto>> GetUniversity_CALL(@Query("teacherId") String teacherId);

    //هدف این فراخوانی  پاک کردن دانشگاهی است که در قسمت دانشکاه من استفاده شده
    @POST("supervisor/university/delete/{id}")
    Call<ApiResultDto> DeleteUniversityInTeacher_CALL(@Path("id") int id,
                                                                     @Query("tid") String tid);

    //هدف این فراخوانی افزودن دانشگاه به لیست دانشگاه های مربی است
    @POST("supervisor/university/add")
    Call<ApiResultDto> AddUniversityInTeacher_CALL(@Body AddNewUniversityInTeacherDto newService);

    //هدف این فراخوانی دریافت لیست مشخصات تمام درخواست های دریافتی و قبول شده مربوط به هر مربی ارسال شده به ایشان و وضعیت چرخه ارزیابی است
    @GET("supervisor/applicantinfo/proposalinfo")
    Call<ApiTeacherInProposalDtos> GetProposal_CALL(@Query("tid")String tid);

    //هدف این فراخوانی تغییر وضعیت درخواست ارسال شده به مربی می باشد
    @POST("supervisor/proposal/changestatus")
    Call<ApiResultDto> SetReadProposal_CALL(@Query("tinpid") long tinpid,@Query("status")String status);

    //هدف این فراخوانی دریافت  و نمایش اطلاعات پایه ای دانشجویان و شخصیت های درخواست  کننده راهنمایی و مشاوره از مربی است
    @GET("supervisor/applicantinfo/applicantinfo")
    Call<ProposalInfo> GetApplicantInfo_CALL(@Query("propid")long propid);

    //هدف این فراخوانی دریافت تمام اطلاعات ثبت شده مربی می باشد
    @GET("Supervisor/Personal/getinfo")
    Call<List<Teacher>> GetPersonal_CALL(@Query("tid")String tid);

    //هدف این فراخوانی  ارسال فایل و ویرایش اطلاعات مربی می باشد
    @POST("supervisor/personal/fileupload")
    Call<ApiResultDto> EditTeacher_CALL(@Body RequestBody requestBody);

    //هدف این فراخوانی  ویرایش پروفایل کاربر است
    @POST("supervisor/personal/fileupload")
    Call<ApiResultDto> EditTeacherInfo_CALL(@Body ApiEditTeacherInfo info);

    //هدف این فراخوانی دریافت لیست تبلیغات
    @GET("common/advertise/GetAdvertise?owner=Supervisor")
    Call<List<Advertise>> GetAdvertise_CALL();

}
