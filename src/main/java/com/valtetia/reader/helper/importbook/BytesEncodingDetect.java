/*
 * Picks the charset of a text file from at most its first 64 KiB. A UTF-16 byte-order mark decides
 * first, then a strict check of the UTF-8 lead and continuation byte pattern, and anything else
 * falls back to GBK. The returned constant indexes encodingNames, so UTF8 (0) maps to "UTF-8".
 */
package com.valtetia.reader.helper.importbook;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 判断txt文件的编码：有BOM按BOM，能按UTF-8解码则为UTF-8，否则按GBK
 */
public class BytesEncodingDetect {
    public static final int UTF8 = 0;
    public static final int UTF16LE = 1;
    public static final int UTF16BE = 2;
    public static final int GBK = 3;

    public static final String[] encodingNames = {"UTF-8", "UTF-16LE", "UTF-16BE", "GBK"};

    private static final int SAMPLE_SIZE = 64 * 1024;

    public int detectEncoding(File file) {
        byte[] buf = new byte[SAMPLE_SIZE];
        int len = 0;
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while (len < buf.length && (n = in.read(buf, len, buf.length - len)) > 0) {
                len += n;
            }
        } catch (IOException e) {
            // A file that cannot be opened or read is reported as GBK, even if part of it was
            // already read.
            return GBK;
        }
        if (len >= 2 && (buf[0] & 0xff) == 0xff && (buf[1] & 0xff) == 0xfe) {
            return UTF16LE;
        }
        if (len >= 2 && (buf[0] & 0xff) == 0xfe && (buf[1] & 0xff) == 0xff) {
            return UTF16BE;
        }
        // An empty file passes the check and counts as UTF-8. A full buffer means the file may go
        // on past the sample.
        return isUtf8(buf, len, len == buf.length) ? UTF8 : GBK;
    }

    /** A sequence cut off at the end of a partial sample still counts as UTF-8. */
    private boolean isUtf8(byte[] buf, int len, boolean truncated) {
        int i = 0;
        while (i < len) {
            int b = buf[i] & 0xff;
            // Lead bytes C2–DF take one continuation byte, E0–EF take two and F0–F4 take three.
            // Bytes 80–C1 and F5–FF cannot start a sequence.
            int follow = b < 0x80 ? 0 : b >= 0xc2 && b < 0xe0 ? 1 : b >= 0xe0 && b < 0xf0 ? 2 : b >= 0xf0 && b < 0xf5 ? 3 : -1;
            if (follow < 0) {
                return false;
            }
            for (int k = 1; k <= follow; k++) {
                if (i + k >= len) {
                    return truncated;
                }
                // Continuation bytes must be 10xxxxxx. The GBK pair D6 D0 fails because D0 & C0 is
                // C0, while E4 B8 AD passes and moves i on by 3.
                if ((buf[i + k] & 0xc0) != 0x80) {
                    return false;
                }
            }
            i += follow + 1;
        }
        return true;
    }
}
