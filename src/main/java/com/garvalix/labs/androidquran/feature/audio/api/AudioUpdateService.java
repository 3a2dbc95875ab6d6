package com.garvalix.labs.androidquran.feature.audio.api;

import java.io.IOException;
import java.util.List;

/**
 * Tells which recitation audio files the server changed after a revision.
 */
public interface AudioUpdateService {

    /** The server's current audio revision. */
    int getCurrentRevision() throws IOException;

    /**
     * Paths, relative to the reader audio folder, of the files changed after that revision.
     */
    List<String> getChangedFiles(int revision) throws IOException;
}
