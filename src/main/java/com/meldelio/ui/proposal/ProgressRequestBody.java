package com.meldelio.ui.proposal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Streams a file as a request body and reports how much of it was written. OkHttp writes on its
 * own thread, so the callbacks are posted to the main thread, where they may touch views.
 */
public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    private static final int BUFFER_SIZE = 4096;

    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    /**
     * Null when the given type is not a valid MIME type; the part then goes without one.
     */
    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                final int percentage = (int) (100 * sent / total);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgressUpdate(percentage);
                    }
                });
            }
        } catch (IOException ex) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError();
                }
            });
            throw ex;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        });
    }
}
