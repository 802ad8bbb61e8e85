package com.meldelio.WebService;

import com.meldelio.ui.supervisorFavorits.SupervisorFavorit;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IClassProposal {
    //هدف این فراخوان ارسال  موضوع جدید وارسال فایل همانند پایان نامه و پروپوزال برای مربیان مورد نظر می باشد
    @POST("Applicant/Proposal/Subject")
    Call<ApiResultDto> SendSubjectProposal_CALL(@Body AddNewProposalInSubjectDto newService);

    //هدف این فراخوانی ارسال پروپوزال می باشد
    @POST("Applicant/Proposal/Send")
    Call<ApiResultDto> SendProposal_CALL(@Body SendProposalParameter newService);

    //هدف این فراخوانی بارگذاری فایل لیست مشخصات و فایل پایان نامه در سرور می باشد
    @POST("applicant/proposal/uploadfile/fileupload")
    Call<ApiResultDto> UploadFile_CALL(@Body RequestBody body);

    //هدف این فراخوانی دریافت لیست پروپوزال های یک موضوع است
    @GET("Applicant/Proposal/subject")
    Call<List<ProposalInSubjectDto>> GetProposalInSubject_CALL(@Query("stid")String stid,@Query("proposalId")int proposalId);

    //هدف این فراخوانی دریافت لیست موضوعاتی است که درخواست مشاوره یا راهنمایی ارسال شده است
    @GET("Applicant/Proposal/Proposal")
    Call<List<Proposal>> GetProposalDto_CALL(@Query("stid")String stid);

    //هدف این فراخوانی حذف کردن درخواست راهنمایی مربوط به شناسه ارسال شده می باشد
    @POST("applicant/proposal/subject/delete/{id}")
    Call<ApiResultDto> DeleteProposalInSubject_CALL(@Path("id") long id,
                                                                   @Query("stid") String stid);

    //هدف این فراخوانی حذف کردن درخواست مشاوره مربوط به شناسه ارسال شده می باشد
    @POST("applicant/proposal/proposal/delete/{id}")
    Call<ApiResultDto> DeleteProposal_CALL(@Path("id") long id,
                                                          @Query("stid") String stid);

    //هدف این فراخوانی دریافت وضعیت پروپوزال مربوط به شناسه ارسال شده می باشد
    @GET("Applicant/proposal/status/{id}")
    Call<List<ProposalStatus>> GetProposalStatus_CALL(@Path("id") long id,@Query("stid")String stid);

    //هدف این فراخوانی دریافت لیست مربیان اضافه شده توسط کاربر و در پانل مدریت می باشد
    @GET("Applicant/Proposal/supervisorfav")
    Call<List<SupervisorFavorit>> GetSupervisorFavorit_CALL ( @Query("subjectid") long subjectid );

}
