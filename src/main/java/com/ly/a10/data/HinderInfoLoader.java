/*
 * Reads "Data/InfoHinder.data" fully into memory when constructed and parses it into five parallel
 * arrays, one entry per record. The file is a big-endian int count followed by count records of
 * one short and four bytes, six bytes each. So a count of 2 needs 4 + 12 = 16 bytes. getValue
 * returns the third field of the record at index.
 */
package com.ly.a10.data;

import com.badlogic.gdx.g;
import com.badlogic.gdx.utils.c;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class HinderInfoLoader {
    private int count;//数量

    private short[] ids;

    private byte[] typeCodes;

    private byte[] values;

    private byte[] flags;

    private byte[] extras;

    private String filePath;//文件路径

    private byte[] rawData = null;//原始数据

    private c fileHandle = null;//文件句柄

    public HinderInfoLoader() {
        this.filePath = "Data/InfoHinder.data";
        load();
    }

    /**
     * The handle is released and dropped before parsing, since only rawData is read after this
     * point.
     */
    private void load() {
        fileHandle = g.e.b(filePath).m();

        rawData = fileHandle.b();
        fileHandle.a();
        fileHandle = null;

        ByteArrayInputStream byteArrayInputStream
                = new ByteArrayInputStream(rawData);
        DataInputStream dataInputStream
                = new DataInputStream(byteArrayInputStream);

        try {
            this.count = dataInputStream.readInt();
            ids = new short[this.count];
            typeCodes = new byte[this.count];
            values = new byte[this.count];
            flags = new byte[this.count];
            extras = new byte[this.count];
            for (int ii = 0; ii < this.count; ii++) {
                ids[ii] = dataInputStream.readShort();
                typeCodes[ii] = dataInputStream.readByte();
                values[ii] = dataInputStream.readByte();
                flags[ii] = dataInputStream.readByte();
                extras[ii] = dataInputStream.readByte();
            }

        } catch (IOException e) {
            // A short file raises EOFException here and ends the loop early, and the arrays keep
            // zero defaults for records not read.
            e.printStackTrace();

        }

    }

    public final byte getValue(int index) {
        return values[index];
    }
}
