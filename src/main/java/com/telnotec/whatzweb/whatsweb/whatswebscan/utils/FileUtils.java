/*
 * Copies a whole file's bytes into another file through NIO channels. The source is read from
 * position 0 for its full size, and the destination is created or truncated by FileOutputStream.
 * Both channels are closed in the finally block.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {

    public static void copyFile(File src, File dest) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dest).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }
}
