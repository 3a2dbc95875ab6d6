// Part of the stand-in for the app's server and CDN (see StubServer): the files it serves, made on
// request: small pictures, silent sounds and one-table SQLite databases.
package com.smart.religion.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Media {
    /** A 96x96 picture ("png" or "jpg") whose colours follow from its path: a disc on a plain ground. */
    static byte[] image(String path, String format) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color ground = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
        g.setColor(ground);
        g.fillRect(0, 0, 96, 96);
        g.setColor(ground.brighter());
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Silence as MPEG-1 Layer III, mono, 32 kHz, 32 kbit/s: frames of 144 bytes (1152 samples each)
     * whose side information is all zero, so they carry no sound.
     */
    static byte[] silentMp3(int seconds) {
        int frames = Math.max(1, seconds) * 32000 / 1152 + 1;
        byte[] out = new byte[frames * 144];
        for (int i = 0; i < frames; i++) {
            out[i * 144] = (byte) 0xFF;
            out[i * 144 + 1] = (byte) 0xFB;
            out[i * 144 + 2] = (byte) 0x18;
            out[i * 144 + 3] = (byte) 0xC4;
        }
        return out;
    }

    /**
     * A SQLite 3 database file holding one table: page 1 is the schema (sqlite_master), page 2 the
     * table's rows (integers and texts, all on that one 4096-byte page).
     */
    static byte[] sqlite(String table, String createSql, List<Object[]> rows) {
        byte[] db = new byte[8192];
        System.arraycopy("SQLite format 3\0".getBytes(StandardCharsets.US_ASCII), 0, db, 0, 16);
        put(db, 16, 4096, 2);
        db[18] = 1;
        db[19] = 1;
        db[21] = 64;
        db[22] = 32;
        db[23] = 32;
        put(db, 24, 1, 4);
        put(db, 28, 2, 4);
        put(db, 40, 1, 4);
        put(db, 44, 4, 4);
        put(db, 56, 1, 4);
        put(db, 92, 1, 4);
        put(db, 96, 3037000, 4);
        List<byte[]> schema = new ArrayList<>();
        schema.add(record(new Object[]{"table", table, table, 2, createSql}));
        leaf(db, 0, 100, schema);
        List<byte[]> records = new ArrayList<>();
        for (Object[] row : rows) {
            records.add(record(row));
        }
        leaf(db, 4096, 0, records);
        return db;
    }

    /** A table b-tree leaf page: its header at offset header, cells (rowid 1, 2, ...) packed at the page's end. */
    static void leaf(byte[] db, int page, int header, List<byte[]> records) {
        int end = page + 4096;
        db[page + header] = 0x0D;
        put(db, page + header + 3, records.size(), 2);
        for (int i = 0; i < records.size(); i++) {
            byte[] size = varint(records.get(i).length);
            byte[] rowid = varint(i + 1);
            end -= size.length + rowid.length + records.get(i).length;
            System.arraycopy(size, 0, db, end, size.length);
            System.arraycopy(rowid, 0, db, end + size.length, rowid.length);
            System.arraycopy(records.get(i), 0, db, end + size.length + rowid.length, records.get(i).length);
            put(db, page + header + 8 + 2 * i, end - page, 2);
        }
        put(db, page + header + 5, end - page, 2);
    }

    /** A record: the header (its size, then each value's serial type) and the values. */
    static byte[] record(Object[] values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object value : values) {
            if (value instanceof Number) {
                types.write(4);
                int n = ((Number) value).intValue();
                body.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
            } else {
                byte[] text = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
                byte[] type = varint(13 + 2 * text.length);
                types.write(type, 0, type.length);
                body.write(text, 0, text.length);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(types.size() + 1);
        out.write(types.toByteArray(), 0, types.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    /** SQLite's variable-length integer, for values below 16384 (one or two bytes). */
    static byte[] varint(int value) {
        return value < 128 ? new byte[]{(byte) value} : new byte[]{(byte) (0x80 | (value >> 7)), (byte) (value & 0x7F)};
    }

    static void put(byte[] db, int at, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            db[at + i] = (byte) (value >> (8 * (bytes - 1 - i)));
        }
    }
}
