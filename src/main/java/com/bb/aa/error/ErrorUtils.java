package com.bb.aa.error;

public final class ErrorUtils {

  /** Return the error held by the provider. */
  public static Throwable extractThrowable(ErrorProvider provider) {
    // Throws NullPointerException when provider is null; no fallback.
    return provider.getThrowable();
  }

}
