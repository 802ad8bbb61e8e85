/*
 * Lets the user pick a PDF, keeps a copy of it in the app cache, and uploads it with a title as a
 * multipart form. Browse opens the system document picker, and onActivityResult copies the chosen
 * document to a cache file held in fileProposal, which Save reads later. Save first checks the
 * read-storage permission; if it has to ask, the answer comes back through
 * onRequestPermissionsResult, which calls Save again. UploadDocument shows a progress dialog fed
 * by the request body's callbacks, and a result that reports success closes the screen with
 * RESULT_OK.
 */
package com.meldelio.ui.proposal;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.meldelio.ClassConfigSetting;
import com.meldelio.R;
import com.meldelio.Tools;
import com.meldelio.WebService.ApiResultDto;
import com.meldelio.WebService.BaseWebService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class AddProposalActivity extends AppCompatActivity {

    private TextInputEditText ProposalTitle;
    private TextView ProposalFile;
    /**
     * Request code that marks picker results in onActivityResult.
     */
    private static int Document_PDF_RESULT = 1;
    /**
     * Cache copy of the picked document. It is null until a pick succeeds and is reset to null
     * when the copy fails, and a null value makes Save do nothing.
     */
    private File fileProposal = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An error while building the layout or wiring the views is shown as a toast, and the
        // activity stays open.
        try{
            setContentView(R.layout.activity_add_proposal);

            Permission();
            Init();
        }catch (Exception e){
            ShowToast("Error: " + e.getMessage());
        }
    }

    /**
     * Binds the title field and the file-name label and wires the three buttons. Cancel closes the
     * screen without setting a result.
     */
    private void Init(){

        this.ProposalTitle = findViewById(R.id.ProposalTitle);
        this.ProposalFile = findViewById(R.id.ProposalFile);

        Button ButtonBrowse = findViewById(R.id.Button_BrowseProposal);
        ButtonBrowse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BrowseProposal();
            }
        });

        Button ButtonSave = findViewById(R.id.button_save);
        ButtonSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Save();
            }
        });

        Button ButtonCancel = findViewById(R.id.button_cancel);
        ButtonCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Uploads only when the permission is already held and a file has been picked; otherwise it
     * returns quietly. When a permission request has been made, onRequestPermissionsResult calls
     * this method again.
     */
    private void Save() {

        if (isReadStoragePermissionGranted()) {
            if (fileProposal != null)
                UploadDocument(fileProposal);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries Save when the first entry was granted, whatever the request code. A denial
        // leaves the screen as it is.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Save();
        }
    }

    /**
     * On API 23 and later, a missing permission opens the system prompt with request code 3 and
     * returns false, so the caller must wait for onRequestPermissionsResult instead of going on.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    private void BrowseProposal() {

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf"});

        startActivityForResult(intent, Document_PDF_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Ignores results from other requests, cancelled picks and results with no data.
        if (requestCode == Document_PDF_RESULT && resultCode == RESULT_OK && null != data) {
            if (data.getData() != null) {
                try{
                            Uri uriProposal = data.getData();
                            // The label shows the document's display name, but the copy is always
                            // written as Proposal.pdf.
                            String fileName = Tools.getFileName(this, uriProposal);
                            ProposalFile.setText(fileName);

                            // fileProposal is assigned as the output stream is created, so each
                            // pick overwrites the same cache file. Both streams are closed when
                            // the block ends.
                            try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                                 OutputStream output = new FileOutputStream(fileProposal = new File(getCacheDir(), "Proposal.pdf"))) {

                                // Copies in 4 KB chunks until read returns -1 at the end of the
                                // stream.
                                byte[] buffer = new byte[4 * 1024];
                                int read;
                                while ((read = inputStream.read(buffer)) != -1) {
                                    output.write(buffer, 0, read);
                                }
                                output.flush();
                            }

                }catch (Exception ex){
                    // A failure in the name lookup or the copy is shown as a toast and drops the
                    // file, so Save sends nothing. The file name label may already show the new
                    // name.
                    fileProposal = null;
                    Toast.makeText(this, ex.getMessage(),  Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The user cannot dismiss the dialog. It is closed in the response and failure callbacks, or
     * in the catch below.
     */
    private void UploadDocument(File Doc) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Save Proposal");
        progressDialog.setMessage("Sending Proposal ...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 matches the percentage passed to onProgressUpdate.
        progressDialog.setMax(100);
        progressDialog.show();

        try {

            // IsSyncing blocks a second upload while one is in flight, and both callbacks reset
            // it.
            if (!IsSyncing) {
                IsSyncing = true;
                int size = (int) Doc.length();
                byte[] dataByte = new byte[size];

                try {
                    BufferedInputStream buf = new BufferedInputStream(new FileInputStream(Doc));
                    buf.read(dataByte, 0, dataByte.length);
                    buf.close();
                } catch (IOException e) {
                }

                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The file body reports upload progress to the dialog, and onFinish pins the bar
                // at 100.
                ProgressRequestBody fileBody = new ProgressRequestBody(Doc, "application/pdf", new ProgressRequestBody.UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        progressDialog.setProgress(percentage);
                    }

                    @Override
                    public void onError() {
                        ShowToast("onError");
                    }

                    @Override
                    public void onFinish() {
                        progressDialog.setProgress(100);
                    }
                });

                // The form sends the file in the files part under the name test.pdf, the user id
                // from the stored config as stid, and the typed title as subject.
                ClassConfigSetting ccs = Tools.GetConfigSetting(this);
                builder.addFormDataPart("files", "test.pdf", fileBody);
                builder.addFormDataPart("stid", ccs.UserID);
                builder.addFormDataPart("subject", ProposalTitle.getText().toString());

                MultipartBody requestBody = builder.build();
                BaseWebService baseWebService = new BaseWebService();

                // enqueue runs the call in the background and delivers the callbacks later, so
                // this method returns before the upload ends.
                Call<ApiResultDto> call = baseWebService.iClassProposal.UploadFile_CALL(requestBody);
                call.enqueue(new Callback<ApiResultDto>() {
                    @Override
                    public void onResponse(Call<ApiResultDto> call, Response<ApiResultDto> response) {

                        // An error status goes the failure way. A result closes the screen with
                        // RESULT_OK only when it reports success, and its message is shown only
                        // when it is non-empty.
                        IsSyncing = false;
                        // onFailure also dismisses the dialog, so this path returns at once.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        if (response != null && response.body() != null && response.body().message != null && response.body().message.length() != 0) {
                            ShowToast(response.body().message);
                        }

                        progressDialog.dismiss();
                        // When the result reports failure, the screen stays open so the user can
                        // try again.
                        if (response.body().isSuccess) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResultDto> call, Throwable t) {
                        // Shows the throwable's message, for example the HTTP error built from a
                        // missing body.
                        IsSyncing = false;
                        ShowToast(t.getMessage());
                        progressDialog.dismiss();
                    }
                });
            }

        } catch (Exception ex) {
            // An error raised while building the request closes the dialog and shows a message
            // box.
            progressDialog.dismiss();
            Tools.ShowMessage(this, ex.getMessage(), "Error");
        }
    }

    /**
     * Set only in UploadDocument and cleared in its callbacks.
     */
    private boolean IsSyncing = false;

    /**
     * Posts to the UI thread, so callbacks off that thread can also show a toast.
     */
    private void ShowToast(final String message){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AddProposalActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void Permission()
    {
        // Sets a policy that permits all operations, so StrictMode reports nothing for work on
        // this thread, such as the blocking file copy in onActivityResult.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }
}
