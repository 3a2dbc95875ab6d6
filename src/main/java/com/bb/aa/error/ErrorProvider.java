package com.bb.aa.error;

/**
 * Allow any class for being error holder.
 */
public abstract class ErrorProvider {

  /** Provide contained error */
  public abstract Throwable getThrowable();
}
