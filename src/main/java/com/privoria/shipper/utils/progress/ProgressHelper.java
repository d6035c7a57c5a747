/*
 * Wraps each response body in a counting body inside a network interceptor, so reading the body
 * reports progress to the handler set by setProgressHandler. That handler is one static field
 * shared by every client built with addProgress. It is read when each response arrives, so each
 * body reports to whichever handler was current then. Progress is sent only while the body is
 * read, and on the reading thread.
 */
package com.privoria.shipper.utils.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Description :下载进度。addProgress给OkHttp加一个拦截器，读取响应内容时把已读字节数报给当前的ProgressHandler
 */
public class ProgressHelper {
    private static ProgressHandler mProgressHandler;

    // 设置接收进度的handler，之后的下载都报给它
    public static void setProgressHandler(ProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
    }

    /**
     * A null builder is replaced by a new one, and the builder is returned for chaining.
     */
    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        // A network interceptor sees the body as it comes off the network.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Copied once, so a concurrent setProgressHandler cannot change the handler
                // between the null check and the wrap.
                ProgressHandler handler = mProgressHandler;
                // With no handler set, or no body, the response passes through unwrapped.
                if (handler == null || response.body() == null) {
                    return response;
                }
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), handler))
                        .build();
            }
        });
        return builder;
    }

    // 读取时报告进度的ResponseBody
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final ProgressHandler progressHandler;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, ProgressHandler progressHandler) {
            this.responseBody = responseBody;
            this.progressHandler = progressHandler;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wrapped once and cached, so repeated source() calls share the same counter.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Running byte total for this body only.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // -1 marks the end of the body. The total is then left as it is, and one more
                    // bean is sent with done set to true.
                    boolean done = bytesRead == -1;
                    if (!done) {
                        totalBytesRead += bytesRead;
                    }
                    ProgressBean bean = new ProgressBean();
                    bean.setBytesRead(totalBytesRead);
                    // ResponseBody.contentLength() is -1 when the length is unknown. Example:
                    // reads of 8192, 8192 and 1000 bytes followed by the end give totals 8192,
                    // 16384, 17384 and 17384 with done.
                    bean.setContentLength(contentLength());
                    bean.setDone(done);
                    // Called once per read on the thread reading the body, with a new bean each
                    // time.
                    progressHandler.sendMessage(bean);
                    return bytesRead;
                }
            };
        }
    }
}
