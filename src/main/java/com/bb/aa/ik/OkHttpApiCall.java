/*
 * Adapts an OkHttp Call to ApiCall and turns each raw response into an ApiResponse through a
 * Converter. Both execute and enqueue route the raw response through parseResponse, which splits
 * it by status. Non-2xx bodies are buffered into an error response, 204 and 205 give a null body,
 * and every other status is converted. Exceptions thrown by the caller's callback are caught and
 * dropped, so they never propagate into OkHttp's callback thread.
 */
package com.bb.aa.ik;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import com.bb.aa.jk.Converter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpApiCall<T> implements ApiCall<T> {

	public static final String TAG = "d";

	public Call call;

	public final Converter<ResponseBody, T> converter;

	public OkHttpApiCall(Call call, Converter<ResponseBody, T> converter) {
		this.call = call;
		this.converter = converter;
	}

	@Override
	public void enqueue(final ApiCallback<T> callback) {
		this.call.enqueue(new Callback() {

			// Network failures and parse failures both end up here, so a converter error reaches
			// the caller as onFailure rather than onResponse.
			public final void notifyFailure(Throwable throwable) {
				try {
					callback.onFailure(OkHttpApiCall.this, throwable);
				} catch (Throwable e) {
					// Exceptions thrown by the callback are ignored.
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				notifyFailure(e);
			}

			@Override
			public void onResponse(Call call, Response rawResponse) {
				ApiResponse<T> response;
				try {
					response = parseResponse(rawResponse, converter);
				} catch (Throwable e) {
					notifyFailure(e);
					return;
				}
				try {
					callback.onResponse(OkHttpApiCall.this, response);
				} catch (Throwable e) {
					// Exceptions thrown by the callback are ignored.
				}
			}
		});
	}

	@Override
	public ApiResponse<T> execute() throws IOException {
		Call call;
		// Only the read of the field is locked; the request itself runs outside the lock and
		// blocks the current thread.
		synchronized (this) {
			call = this.call;
		}
		Response rawResponse = call.execute();
		return parseResponse(rawResponse, converter);
	}

	public final ApiResponse<T> parseResponse(Response rawResponse, Converter<ResponseBody, T> converter) throws IOException {
		ResponseBody rawBody = rawResponse.body();
		// The returned response keeps only the body's metadata; its content is consumed here.
		rawResponse = rawResponse
				.newBuilder()
				.body(new PlaceholderResponseBody(rawBody.contentType(), rawBody.contentLength()))
				.build();
		int code = rawResponse.code();
		// For example, a 404 body is read fully into memory and the original is closed, so the
		// returned errorBody can still be read after the connection is released.
		if (code < 200 || code >= 300) {
			try {
				Buffer buffer = new Buffer();
				rawBody.source().readAll(buffer);
				ResponseBody bufferedRawBody = ResponseBody.create(rawBody.contentType(), rawBody.contentLength(), buffer);
				return ApiResponse.error(bufferedRawBody, rawResponse);
			} finally {
				rawBody.close();
			}
		}
		// These statuses carry no content, so the body is closed unread and the success body is
		// null.
		if (code == 204 || code == 205) {
			rawBody.close();
			return ApiResponse.success(null, rawResponse);
		}
		// The wrapper keeps a read failure that happens inside the converter, so it can be
		// rethrown if the converter surfaces it as a RuntimeException.
		ExceptionCapturingBody captureBody = new ExceptionCapturingBody(rawBody);
		try {
			T body = converter.convert(captureBody);
			return ApiResponse.success(body, rawResponse);
		} catch (RuntimeException e) {
			// Prefer the underlying read failure over the converter's wrapping exception.
			captureBody.throwCapturedException();
			throw e;
		}
	}

	/**
	 * Records the latest IOException raised while reading the delegate and lets it propagate
	 * unchanged.
	 */
	public static final class ExceptionCapturingBody extends ResponseBody {

		public final ResponseBody delegate;

		public IOException ioException;

		public ExceptionCapturingBody(ResponseBody delegate) {
			this.delegate = delegate;
		}

		@Override
		public MediaType contentType() {
			return delegate.contentType();
		}

		@Override
		public long contentLength() {
			return delegate.contentLength();
		}

		@Override
		public BufferedSource source() {
			return Okio.buffer(new ForwardingSource(delegate.source()) {

				@Override
				public long read(Buffer sink, long byteCount) throws IOException {
					try {
						return super.read(sink, byteCount);
					} catch (IOException e) {
						ioException = e;
						throw e;
					}
				}

			});
		}

		@Override
		public void close() {
			delegate.close();
		}

		public void throwCapturedException() throws IOException {
			if (ioException != null) {
				throw ioException;
			}
		}

	}


	/**
	 * Stands in for a consumed body: its type and length can still be queried, but any attempt to
	 * read it fails with IllegalStateException.
	 */
	public static final class PlaceholderResponseBody extends ResponseBody {

		public final MediaType mediaType;

		public final long length;

		public PlaceholderResponseBody(MediaType mediaType, long length) {
			this.mediaType = mediaType;
			this.length = length;
		}

		@Override
		public MediaType contentType() {
			return mediaType;
		}

		@Override
		public long contentLength() {
			return length;
		}

		@Override
		public BufferedSource source() {
			throw new IllegalStateException("Cannot read raw response body of a converted body.");
		}

	}

}
