/*
 * Pairs an OkHttp response with either its converted body or its unconverted error body. The
 * success and error factories check the raw status so that only one of the two is set, whereas the
 * public constructor accepts any combination. The other getters read straight through to the raw
 * response.
 */
package com.bb.aa.ik;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiResponse<T> {

	public final T body;

	public final Response rawResponse;

	public final ResponseBody errorBody;

	public ApiResponse(Response rawResponse, T body, ResponseBody errorBody) {
		this.rawResponse = rawResponse;
		this.body = body;
		this.errorBody = errorBody;
	}

	public static <T> ApiResponse<T> success(T body, Response rawResponse) {
		// isSuccessful holds only for codes 200 to 299, so passing a 404 here throws instead of
		// producing a success.
		if (!rawResponse.isSuccessful()) {
			throw new IllegalArgumentException("rawResponse must be successful response");
		}
		return new ApiResponse<>(rawResponse, body, null);
	}

	public static <T> ApiResponse<T> error(ResponseBody body, Response rawResponse) {
		if (rawResponse.isSuccessful()) {
			throw new IllegalArgumentException("rawResponse should not be successful response");
		}
		return new ApiResponse<>(rawResponse, null, body);
	}

	public T getBody() {
		return body;
	}

	public int getCode() {
		return rawResponse.code();
	}

	public Headers getHeaders() {
		return rawResponse.headers();
	}

	public boolean isSuccessful() {
		return rawResponse.isSuccessful();
	}

	public String getMessage() {
		return rawResponse.message();
	}

	@Override
	public String toString() {
		return rawResponse.toString();
	}

}
