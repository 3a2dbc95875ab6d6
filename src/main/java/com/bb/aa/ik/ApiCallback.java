/*
 * Receives the outcome of ApiCall.enqueue: either a parsed response or the throwable that
 * prevented one.
 */
package com.bb.aa.ik;

public interface ApiCallback<T> {

	void onResponse(ApiCall<T> call, ApiResponse<T> response);

	void onFailure(ApiCall<T> call, Throwable throwable);

}
