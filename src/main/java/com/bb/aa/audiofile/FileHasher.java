package com.bb.aa.audiofile;

import java.io.File;

/**
 * Computes a hex-encoded hash of a file's contents.
 */
public interface FileHasher {
    /**
     * Returns the digest of the whole file's contents as a hex string.
     */
    String hash(File file);
}
