/*
 * Bundles a data holder, a stream of network states and a retry action into one immutable value
 * with value-style equality. The constructor rejects null arguments, so the three fields are never
 * null once it returns. Equality, hashing and the text form all use the same three fields, so
 * equal objects always give equal hash codes. The retry action has no getter and is read through
 * its public field.
 */
package com.bb.aa.network;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PagedDataState<T> {

    public final MutableLiveData<T> data;
    public final LiveData<NetworkState> networkState;
    public final Function0<Unit> retry;

    /**
     * Each argument is passed to Intrinsics.checkNotNullParameter with its field name before any field is assigned.
     */
    public PagedDataState(MutableLiveData<T> data, LiveData<NetworkState> networkState,
                          Function0<Unit> retry) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        Intrinsics.checkNotNullParameter(retry, "retry");
        this.data = data;
        this.networkState = networkState;
        this.retry = retry;
    }

    public final MutableLiveData<T> getData() {
        return this.data;
    }

    public final LiveData<NetworkState> getNetworkState() {
        return this.networkState;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once; otherwise the object must be a PagedDataState and
        // all three fields must pass Intrinsics.areEqual.
        if (this != object) {
            if (object instanceof PagedDataState) {
                PagedDataState pagedDataState = (PagedDataState) object;
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals,
                // so each field is compared by its own equality.
                if (Intrinsics.areEqual(this.data, pagedDataState.data) && Intrinsics.areEqual(this.networkState, pagedDataState.networkState) && Intrinsics.areEqual(this.retry, pagedDataState.retry)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MutableLiveData<T> data = this.data;
        int i = 0;
        // Hashes fold in field order as ((h(data) * 31) + h(networkState)) * 31 + h(retry), with
        // null counting as 0; hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        LiveData<NetworkState> liveData = this.networkState;
        int hashCode2 = (hashCode + (liveData != null ? liveData.hashCode() : 0)) * 31;
        Function0<Unit> function0 = this.retry;
        if (function0 != null) {
            i = function0.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "PagedDataState(data=" + this.data + ", networkState=" + this.networkState + ", retry=" + this.retry + ")";
    }
}
