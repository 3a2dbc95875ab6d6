/*
 * Holds an immutable numeric id and a name, with value-based equality; because of @JsonClass,
 * Moshi reads and writes it through TagJsonAdapter.
 */
package com.garvalix.labs.androidquran.dao;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Tag {
  public final long id;
  public final String name;

  public Tag(long id, String name) {
    // Rejects a null name at construction, so every Tag carries a non-null name.
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.name = name;
  }

  public final long getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Tag)) {
      return false;
    }
    Tag tag = (Tag) other;
    return id == tag.id && Intrinsics.areEqual(name, tag.name);
  }

  @Override
  public int hashCode() {
    // For example, id 2 gives Long.hashCode(2) * 31 = 62, and then the hash of the name is added.
    int hashCode = Long.hashCode(id) * 31;
    String str = name;
    return hashCode + (str != null ? str.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Tag(id=" + id + ", name=" + name + ")";
  }
}
