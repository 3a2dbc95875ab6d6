package com.bb.aa.network;

import androidx.lifecycle.LiveData;

import com.bb.aa.nn.t;
import com.bb.aa.t0.r;
import com.bb.aa.xn.a;
import com.bb.aa.yn.q;

/**
 * Immutable bundle of paged data, a network state stream and a retry callback. Equality and
 * hashing cover all three fields.
 */
public final class PagedDataState<T> {

    public final r<T> data;
    public final LiveData<NetworkState> networkState;
    public final a<t> retry;

    /**
     * Each argument is passed to q.e with its field name before any field is assigned.
     */
    public PagedDataState(r<T> data, LiveData<NetworkState> networkState,
                          a<t> retry) {
        q.e(data, "data");
        q.e(networkState, "networkState");
        q.e(retry, "retry");
        this.data = data;
        this.networkState = networkState;
        this.retry = retry;
    }

    public final r<T> getData() {
        return this.data;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once; otherwise the object must be a PagedDataState and
        // all three fields must pass q.a.
        if (this != object) {
            if (object instanceof PagedDataState) {
                PagedDataState pagedDataState = (PagedDataState) object;
                if (q.a(this.data, pagedDataState.data) && q.a(this.networkState, pagedDataState.networkState) && q.a(this.retry, pagedDataState.retry)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        r<T> data = this.data;
        int i = 0;
        // Result is (h(data)*31 + h(networkState))*31 + h(retry), with null counting as 0. For
        // example, hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        LiveData<NetworkState> liveData = this.networkState;
        int hashCode2 = (hashCode + (liveData != null ? liveData.hashCode() : 0)) * 31;
        a<t> function0 = this.retry;
        if (function0 != null) {
            i = function0.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "Detailing(data=" + this.data + ", networkState=" + this.networkState + ", retry=" + this.retry + ")";
    }
}
