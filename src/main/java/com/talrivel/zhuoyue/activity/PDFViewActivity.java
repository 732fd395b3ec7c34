/*
 * Shows a PDF fetched from the URL in the intent's "PDF_URL" extra, with the "PDF_NAME" extra as
 * the title. initData starts an asynchronous OkHttp request, streams the response body into a file
 * in the external cache directory, then hands that file to the PDFView on the UI thread. Download
 * errors, stream errors and viewer load errors each show the same short toast. The remaining
 * BaseActivity hooks are left empty.
 */
package com.talrivel.zhuoyue.activity;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.talrivel.zhuoyue.R;
import com.talrivel.zhuoyue.base.BaseActivity;
import com.talrivel.zhuoyue.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFViewActivity extends BaseActivity {
    @BindView(R.id.change_user_title_back)
    ImageView changeUserTitleBack;
    @BindView(R.id.change_user_title_tv)
    TextView changeUserTitleTv;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    public void setAdapter() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_view;
    }


    @Override
    protected void initData() {
        changeUserTitleBack.setOnClickListener(v -> finish());
        // The intent must carry a usable "PDF_URL", because OkHttp's Request.Builder throws on a
        // null or malformed URL before any request is made.
        String pdfUrl = getIntent().getStringExtra("PDF_URL");
        String title = getIntent().getStringExtra("PDF_NAME");
        changeUserTitleTv.setText(title);
        Request request = new Request.Builder()
                .url(pdfUrl)
                .build();

        // Enqueued calls deliver their callbacks on a background thread, so every view or toast
        // update below goes through runOnUiThread.
        OkHttpClient OkHttpClient = new OkHttpClient();
        OkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                // The body is copied in 2048-byte chunks, so a 5000-byte body is written as 2048,
                // 2048 and then 904 bytes.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // download into a timestamped file in the external cache, then show it
                    File file = new File(getExternalCacheDir(), DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".pdf");
                    is = response.body().byteStream();
                    response.body().contentLength();
                    fos = new FileOutputStream(file);

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    // Flushing before the viewer is queued matters because the stream itself is
                    // only closed later, in finally.
                    fos.flush();
                    // fromFile reads the file written above, and the builder options take effect
                    // only when load() is called.
                    runOnUiThread(() -> pdfView.fromFile(file)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .onError(throwable -> ToastUtil.showShort("加载失败"))
                            .enableAnnotationRendering(false)
                            .password(null)
                            .scrollHandle(null)
                            .enableAntialiasing(true)
                            .spacing(0)
                            .load());
                } catch (Exception e) {
                    runOnUiThread(() -> ToastUtil.showShort("加载失败"));
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so a failed close of one still lets
                    // the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtil.showShort("加载失败"));
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String code) {

    }
}
