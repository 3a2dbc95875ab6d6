/*
 * Installs itself as the process-wide default uncaught exception handler on construction, keeping
 * whichever handler was set before. On a crash it saves the stack trace, exception class and
 * thread id through the callback, but only when reporting is enabled and some frame in the
 * throwable or one of its causes belongs to a class whose name starts with the prefix. The earlier
 * handler then runs if there was one.
 */
package com.app.core.crash;

import android.util.Log;

import com.vungle.warren.VungleLogger;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
   public String packagePrefix;
   public LogCollector.CrashCallback reporter;
   public final Thread.UncaughtExceptionHandler defaultHandler;

   public CrashReporter(LogCollector.CrashCallback reporter) {
      this.packagePrefix = LogCollector.defaultClassPrefix;
      this.reporter = reporter;
      // Read before the next line replaces it, or the reporter would chain to itself.
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(this);
   }

   public void setPackagePrefix(String packagePrefix) {
      this.packagePrefix = packagePrefix;
   }

   // Reports only crashes whose stack trace passes through a class under the prefix, then hands on to the previous handler.
   @Override
   public void uncaughtException(Thread thread, Throwable throwable) {
      boolean matches = this.reporter.isCrashReportEnabled();
      if (matches && thread != null && throwable != null) {
         matches = false;

         // The break below leaves only the frame loop, so the remaining causes are still scanned.
         for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            StackTraceElement[] stackTrace = cause.getStackTrace();
            int length = stackTrace.length;

            for (int index = 0; index < length; ++index) {
               StackTraceElement element = stackTrace[index];
               if (element.getClassName().startsWith(this.packagePrefix)) {
                  matches = true;
                  break;
               }
            }
         }

         if (matches) {
            String stackTraceString = Log.getStackTraceString(throwable);
            String exceptionClass = throwable.getClass().toString();
            String threadId = String.valueOf(thread.getId());
            this.reporter.saveCrashLog(VungleLogger.LoggerLevel.CRASH, "crash", stackTraceString, exceptionClass, threadId);
         }
      }

      if (this.defaultHandler != null) {
         this.defaultHandler.uncaughtException(thread, throwable);
      }

   }
}
