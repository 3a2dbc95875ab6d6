/*
 * Immutable value holding a start and end position, a HighlightType and an enabled flag, exposed
 * both as public final fields and through getters.
 */
package com.app.download.listener;

import com.bb.aa.cache.HighlightType;
import kotlin.jvm.internal.Intrinsics;

public final class HighlightRange {
   public final int start;
   public final int end;
   public final HighlightType highlightType;
   public final boolean enabled;

   public HighlightRange(int start, int end, HighlightType highlightType, boolean enabled) {
      // Throws if highlightType is null; start and end are stored with no check on their order or
      // range.
      Intrinsics.checkNotNullParameter(highlightType, "highlightType");
        this.start = start;
        this.end = end;
        this.highlightType = highlightType;
        this.enabled = enabled;
   }

   public final int getStart() {
      return this.start;
   }

   public final int getEnd() {
      return this.end;
   }

   public final HighlightType getHighlightType() {
      return this.highlightType;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

}
