/*
 * Holds an immutable page number and timestamp; because of @JsonClass, Moshi looks up
 * RecentPageJsonAdapter to read and write it as a JSON object.
 */
package com.garvalix.labs.androidquran.dao;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RecentPage {
  public final int page;
  public final long timestamp;

  public RecentPage(int page, long timestamp) {
    this.page = page;
    this.timestamp = timestamp;
  }

  public final int getPage() {
    return this.page;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RecentPage)) {
      return false;
    }
    RecentPage recentPage = (RecentPage) other;
    return page == recentPage.page && timestamp == recentPage.timestamp;
  }

  @Override
  public int hashCode() {
    // Mixes both fields so that equal objects hash alike; for example, page 5 with timestamp 0
    // gives 5 * 31 + 0 = 155.
    return page * 31 + Long.hashCode(timestamp);
  }

  @Override
  public String toString() {
    return "RecentPage(page=" + page + ", timestamp=" + timestamp + ")";
  }
}
