/*
 * Computes a file's MD5 digest as a hex string by streaming its bytes through an Okio hashing sink
 * that discards them. The shared INSTANCE is the usual entry point, and any failure propagates
 * unchecked.
 */
package com.bb.aa.audiofile;

import java.io.File;

import okio.BufferedSource;
import okio.HashingSink;
import okio.Okio;

public final class DigestFileHasher implements FileHasher {
    public static final DigestFileHasher INSTANCE = new DigestFileHasher();

    @Override
    public String hash(File file) {
        try {
            BufferedSource bufferedSource = Okio.buffer(Okio.source(file));
            String hex;
            try {
                HashingSink hashingSink = HashingSink.md5(Okio.blackhole());
                bufferedSource.readAll(hashingSink);
                hex = hashingSink.hash().hex();
            } catch (Throwable throwable) {
                // Rethrowing inside try/finally closes the source with the original failure passed
                // in, so a close error is added as suppressed instead of hiding it.
                try {
                    throw throwable;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedSource, throwable);
                }
            }
            kotlin.io.CloseableKt.closeFinally(bufferedSource, null);
            return hex;
        } catch (Throwable throwable) {
            // This also catches a missing file from Okio.source and close errors on the normal
            // path; sneakyThrow never returns, so the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
