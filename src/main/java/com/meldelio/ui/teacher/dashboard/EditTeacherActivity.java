/*
 * Edits the teacher stored in DashboardFragment.SelectedTeacher: its three names and, optionally,
 * its identity-card image. Init fills the fields and shows the current card, and BrowseFile opens
 * an image picker whose result is previewed and copied into a cache file. Save then takes one of
 * two paths: without a new file it sends the names with the current CartLink, and with one it
 * first checks read permission and uploads a multipart form holding the image under a random name.
 * On success either call sets RESULT_OK and finishes, which makes the dashboard reload.
 */
package com.meldelio.ui.teacher.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.ClassConfigSetting;
import com.meldelio.MainActivity;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;
import com.meldelio.ui.proposal.ProgressRequestBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;

public class EditTeacherActivity extends AppCompatActivity {

    private TextInputEditText TextInputEditText_FirstName;
    private TextInputEditText TextInputEditText_MiddleName;
    private TextInputEditText TextInputEditText_Surname;
    private ImageView ImageView_IdentityCard;

    /**
     * Cache copy of the chosen image; null means no new card, and Save chooses its path by this.
     */
    private File file_IdentityCard = null;
    /**
     * Request code matched in onActivityResult to pick out the picker's result.
     */
    private static int Document_IMG_RESULT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{

            this.setContentView(R.layout.activity_edit_teacher);
            // Sets a permit-all StrictMode thread policy before any other work on this thread.
            Permission();

            // Init reads SelectedTeacher directly, so if it is null the exception is caught below
            // and shown as a toast.
            Init();
        }catch (Exception ex) {
            ShowToast("Error: " + ex.getMessage());
        }
    }

    private void Init(){
        TextInputEditText_FirstName = findViewById(R.id.TextInputEditText_FirstName);
        TextInputEditText_MiddleName = findViewById(R.id.TextInputEditText_MiddleName);
        TextInputEditText_Surname = findViewById(R.id.TextInputEditText_Surname);
        ImageView_IdentityCard = findViewById(R.id.ImageView_IdentityCard);

        Button button_save = findViewById(R.id.button_save);
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save();
            }
        });

        Button button_BrowseFile = findViewById(R.id.button_BrowseFile);
        button_BrowseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowseFile();
            }
        });

        Button button_cancel = findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextInputEditText_FirstName.setText(DashboardFragment.SelectedTeacher.FirstName);
        TextInputEditText_MiddleName.setText(DashboardFragment.SelectedTeacher.MiddleName);
        TextInputEditText_Surname.setText(DashboardFragment.SelectedTeacher.SureName);

        String CartLink = DashboardFragment.SelectedTeacher.CartLink;
        if (CartLink != null){
            try{
                // Uses the same image URL pattern as the dashboard rows, so the editor shows the
                // card the list shows.
                Glide.with(ImageView_IdentityCard.getContext()).load(MainActivity.MainBaseURL + "identitycards/" + CartLink).into(ImageView_IdentityCard);
            }catch (Exception ex){
            }
        }
    }

    private void Save(){
        // With no chosen file the plain edit call runs, and no permission is needed.
        if (file_IdentityCard == null){
            SaveTeacherInfo();
        }else{
            // When permission is missing, a request is made and Save returns; the grant result
            // then calls Save again.
            if (isReadStoragePermissionGranted()){
                UploadDocument(file_IdentityCard);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Neither the request code nor the permission is checked; a grant in the first slot
        // retries Save, and a denial leaves the screen as it is.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Save();
        }
    }

    /**
     * Below API 23 the answer is always true; otherwise a missing grant starts a request with code
     * 3 and returns false at once.
     */
    public  boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                //Permission is granted
                return true;
            } else {
                //Permission is revoked
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},3);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Deprecated
    private void BrowseFile() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*"});
        startActivityForResult(intent, Document_IMG_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == Document_IMG_RESULT && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getData() != null) {
                        try {

                            // This first read is only for the preview; decodeStream returns null
                            // on data it cannot decode, which clears the image view.
                            InputStream is = getContentResolver().openInputStream(data.getData());
                            Bitmap bmp = BitmapFactory.decodeStream(is);
                            is.close();

                            this.ImageView_IdentityCard.setImageBitmap(bmp);

                        } catch (FileNotFoundException ee) {
                            Toast.makeText(this, "File not supported!!!", Toast.LENGTH_LONG).show();
                        } catch (IOException ee) {
                            Toast.makeText(this, "Error to opened selected image!", Toast.LENGTH_LONG).show();
                        }

                        // Copy the selected image into the cache so it can be uploaded later
                        try (InputStream is = getContentResolver().openInputStream(data.getData());
                             OutputStream outputStream = new FileOutputStream(file_IdentityCard = new File(getCacheDir(), "IdentityCard.png"))) {
                            // The stream is opened again because decoding used up the first one.
                            // Every pick writes to the same IdentityCard.png, replacing the
                            // previous copy.
                            byte[] buffer = new byte[4096];
                            // Copies in chunks of up to 4096 bytes; a 10,000-byte image needs at
                            // least three writes, for example 4096, 4096 and 1808, before read
                            // returns -1.
                            for (int length; (length = is.read(buffer)) != -1; ) {
                                outputStream.write(buffer, 0, length);
                            }
                            outputStream.flush();
                        } catch (Exception e) {
                            // A failed copy is not uploaded; Save then keeps the card on record.
                            file_IdentityCard = null;
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }catch (Exception ex){
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a name of 16 digits plus ".jpg". nextInt(9) gives digits 0 to 8, and a leading 0
     * becomes 1, so the draws 0, 3, 7 start the name as "137".
     */
    private String RandomNameFile(){
        Random ran = new Random();
        String ranStr = "";
        int digit = 0;
        for (int i=1;i<=16; i++){
            digit = ran.nextInt(9);
            if (i == 1 && digit == 0)
                digit = 1;

            ranStr += String.valueOf(digit);
        }

        ranStr += ".jpg";
        return ranStr;
    }

    private void SaveTeacherInfo(){

        // Not cancelable; every path below dismisses it before it shows a message or finishes.
        ProgressDialog PD = new ProgressDialog(this);
        PD.setCancelable(false);
        PD.setMessage("Save Personal Information");
        PD.show();

        try{

            ClassConfigSetting CCS = Tools.GetConfigSetting(this);

            com.meldelio.WebService.ApiEditTeacherInfo ApiEditTeacherInfoDto = new com.meldelio.WebService.ApiEditTeacherInfo();
            // The id sent is the configured SupervisorID, the same value the dashboard uses to
            // list teachers.
            ApiEditTeacherInfoDto.id = CCS.SupervisorID;
            ApiEditTeacherInfoDto.firstName = TextInputEditText_FirstName.getText().toString();
            ApiEditTeacherInfoDto.middleName = TextInputEditText_MiddleName.getText().toString();
            ApiEditTeacherInfoDto.sureName = TextInputEditText_Surname.getText().toString();
            // The current CartLink is sent back unchanged, so the stored card stays as it was.
            ApiEditTeacherInfoDto.cartLink = DashboardFragment.SelectedTeacher.CartLink;

            BaseWebService WS = new BaseWebService();

            Call<ApiResultDto> CALL = WS.iClassSupervisor.EditTeacherInfo_CALL(ApiEditTeacherInfoDto);
            CALL.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, retrofit2.Response<ApiResultDto> response) {
                    PD.dismiss();

                    ApiResultDto result = response.body();
                    if (result != null){
                        // RESULT_OK tells DashboardFragment to reload its list after this screen
                        // closes.
                        if (result.isSuccess){
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            String Errormsg = result.message;
                            // An unsuccessful result with no message shows nothing and leaves the
                            // screen open.
                            if (Errormsg != null && Errormsg.length() != 0){
                                ShowToast(result.message);
                            }
                        }
                    }else{
                        // A null body is shown as a failure and the screen stays open.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    PD.dismiss();
                    // Names the activity explicitly because inside this callback "this" is the
                    // Callback.
                    Tools.ShowMessage(EditTeacherActivity.this,t.getMessage(),"Error");
                }
            });

        }catch (Exception ex){
            PD.dismiss();

            Tools.ShowMessage(this,ex.getMessage(),"Error");
        }
    }

    private void UploadDocument(File files){

        ProgressDialog PD = new ProgressDialog(this);
        PD.setCancelable(false);
        PD.setTitle("Save Personal Information");
        PD.setMessage("Uploading Identity Card ...");
        // The horizontal style with a maximum of 100 matches the 0 to 100 percentages that
        // onProgressUpdate passes in.
        PD.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        PD.setMax(100);
        PD.show();

        try{
            ClassConfigSetting CCS = Tools.GetConfigSetting(this);

            MultipartBody.Builder img = new MultipartBody.Builder();
            img.setType(MultipartBody.FORM);

            //File object
            final ProgressRequestBody fileBody = new ProgressRequestBody(files, "image", new ProgressRequestBody.UploadCallbacks() {
                @Override
                public void onProgressUpdate(int percentage) {
                    PD.setProgress(percentage);
                }

                @Override
                public void onError() {
                    ShowToast("onError");
                }

                @Override
                public void onFinish() {
                    // Fills the bar even if the last progress report was below 100.
                    PD.setProgress(100);
                }
            });

            // One random name is used both as the uploaded file's name and as cartLink, so the
            // saved record points to the file sent.
            String RndNameFile = RandomNameFile();

            //add the image
            img.addFormDataPart("files",RndNameFile , fileBody);
            // The same fields as the plain edit call are sent as form parts, except that cartLink
            // carries the new name.
            img.addFormDataPart("id",CCS.SupervisorID);
            img.addFormDataPart("firstName",TextInputEditText_FirstName.getText().toString());
            img.addFormDataPart("middleName",TextInputEditText_MiddleName.getText().toString());
            img.addFormDataPart("sureName",TextInputEditText_Surname.getText().toString());
            img.addFormDataPart("cartLink",RndNameFile);
            MultipartBody requestBody = img.build();

            BaseWebService WS = new BaseWebService();

            Call<ApiResultDto> CALL = WS.iClassSupervisor.EditTeacher_CALL(requestBody);

            CALL.enqueue(new Callback<ApiResultDto>() {
                @Override
                public void onResponse(Call<ApiResultDto> call, retrofit2.Response<ApiResultDto> response) {
                    PD.dismiss();

                    ApiResultDto result = response.body();
                    if (result != null){
                        if (result.isSuccess){
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            String Errormsg = result.message;
                            if (Errormsg != null && Errormsg.length() != 0){
                                // Shows the server's message with a prefix; with no message
                                // nothing appears and the screen stays open.
                                ShowToast("Error form Server\n\n" + result.message);
                            }
                        }
                    }else{
                        // A null body is shown as a failure and the screen stays open.
                        onFailure(call, new HttpException(response));
                    }

                }

                @Override
                public void onFailure(Call<ApiResultDto> call, Throwable t) {
                    PD.dismiss();
                    Tools.ShowMessage(EditTeacherActivity.this,t.getMessage(),"onFailure => Error form Server");
                }
            });

        }catch (Exception ex){
            PD.dismiss();
            Tools.ShowMessage(this,ex.getMessage(),"Error");
        }
    }

    private void ShowToast(final String Msg){

        // Posts to the UI thread, so this can be called from callbacks on any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(EditTeacherActivity.this, Msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Permission(){
        // Permits every operation on the calling thread, which here is the thread running
        // onCreate.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
