/*
 * One HTTP request, run either blocking through execute or asynchronously through enqueue.
 */
package com.bb.aa.ik;

import java.io.IOException;

public interface ApiCall<T> {

	ApiResponse<T> execute() throws IOException;

	void enqueue(ApiCallback<T> callback);

}
