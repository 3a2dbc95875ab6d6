/*
 * Immutable value that pairs a download task with its current and total byte offsets. equals,
 * hashCode and toString cover all three fields, so two snapshots of the same task with the same
 * offsets compare equal.
 */
package com.bb.aa.zb;

import com.liulishuo.okdownload.DownloadTask;

import java.util.Objects;

public final class DownloadProgress {
	public final DownloadTask task;
	public final long currentOffset;
	public final long totalOffset;

	public DownloadProgress(DownloadTask task, long currentOffset, long totalOffset) {
		this.task = task;
		this.currentOffset = currentOffset;
		this.totalOffset = totalOffset;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DownloadProgress)) {
			return false;
		}
		DownloadProgress other = (DownloadProgress) o;
		return Objects.equals(task, other.task) && currentOffset == other.currentOffset && totalOffset == other.totalOffset;
	}

	@Override
	public int hashCode() {
		// A null task hashes to 0, which keeps this consistent with the null-tolerant
		// Objects.equals in equals.
		int result = task != null ? task.hashCode() : 0;
		// Folds each long's high 32 bits into its low 32 bits, the same way Long.hashCode does,
		// before mixing with 31.
		result = result * 31 + (int) (currentOffset ^ (currentOffset >>> 32));
		result = result * 31 + (int) (totalOffset ^ (totalOffset >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "DownloadProgress(task=" + task + ", currentOffset=" + currentOffset + ", totalOffset=" + totalOffset + ")";
	}
}
