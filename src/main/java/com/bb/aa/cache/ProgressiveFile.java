package com.bb.aa.cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A cache file that is written while it is read. Data is appended to "<name>.download" and the
 * file is renamed to its final name when complete.
 */
public class ProgressiveFile {
    private File file;
    private RandomAccessFile data;

    public ProgressiveFile(File file) throws IOException {
        boolean done = file.exists();
        this.file = done ? file : new File(file.getParentFile(), file.getName() + ".download");
        this.file.getParentFile().mkdirs();
        this.data = new RandomAccessFile(this.file, done ? "r" : "rw");
    }

    public synchronized long length() throws IOException {
        return data.length();
    }

    /**
     * Reads from offset into buffer; -1 once offset is at the end of the data.
     */
    public synchronized int read(long offset, byte[] buffer) throws IOException {
        data.seek(offset);
        return data.read(buffer, 0, buffer.length);
    }

    public synchronized void append(byte[] buffer, int length) throws IOException {
        data.seek(data.length());
        data.write(buffer, 0, length);
    }

    public synchronized boolean isCompleted() {
        return !file.getName().endsWith(".download");
    }

    public synchronized void complete() throws IOException {
        if (isCompleted()) {
            return;
        }
        data.close();
        File completed = new File(file.getParentFile(), file.getName().substring(0, file.getName().length() - ".download".length()));
        if (!file.renameTo(completed)) {
            throw new IOException("Cannot rename " + file + " to " + completed);
        }
        file = completed;
        data = new RandomAccessFile(file, "r");
    }

    /**
     * Closes the open file once its user is done with it.
     */
    public synchronized void close() throws IOException {
        data.close();
    }

    public File getFile() {
        return file;
    }
}
