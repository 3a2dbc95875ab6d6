/*
 * Immutable wrapper for the cause that ended a download. Equality and hashing depend only on that
 * cause, and a null cause hashes to 0.
 */
package com.bb.aa.zb;

import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.Objects;

public final class DownloadResult{
    public final EndCause cause;

    public DownloadResult(EndCause cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadResult)) {
            return false;
        }
        return Objects.equals(cause, ((DownloadResult) o).cause);
    }

    @Override
    public int hashCode() {
        return cause != null ? cause.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DownloadResult(cause=" + cause + ")";
    }
}
