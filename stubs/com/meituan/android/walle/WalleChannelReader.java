// Stand-in for the Walle channel reader: reads the "channel" key of the JSON entry (id 0x71777777)
// that the packager writes into the installed APK's signing block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long SIG_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    public static String getChannel(Context context, String defaultChannel) {
        try {
            String channel = new JSONObject(readChannelJson(context.getApplicationInfo().sourceDir))
                    .optString("channel");
            // A JSON entry without a channel key gives defaultChannel here, since optString yields
            // an empty string; Walle itself returns null for it and uses defaultChannel only when
            // no entry can be read.
            return channel.isEmpty() ? defaultChannel : channel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    /** The JSON text of the channel entry; throws when the file, block or entry is missing. */
    private static String readChannelJson(String apkPath) throws Exception {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            // End of central directory: 22 bytes plus a comment of at most 65535 bytes.
            long length = apk.length();
            int tailSize = (int) Math.min(length, 22 + 0xffff);
            ByteBuffer tail = read(apk, length - tailSize, tailSize);
            int eocd = -1;
            for (int i = tailSize - 22; i >= 0; i--) {
                if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xffff) == tailSize - 22 - i) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                throw new IllegalArgumentException("not a zip file");
            }
            long centralDir = tail.getInt(eocd + 16) & 0xffffffffL;
            ByteBuffer footer = read(apk, centralDir - 24, 24);
            if (footer.getLong(8) != SIG_MAGIC_LO || footer.getLong(16) != SIG_MAGIC_HI) {
                throw new IllegalArgumentException("no signing block");
            }
            long blockSize = footer.getLong(0);
            // The pairs lie between the leading size field and the trailing size and magic.
            ByteBuffer pairs = read(apk, centralDir - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (pairLength - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
            throw new IllegalArgumentException("no channel entry");
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
