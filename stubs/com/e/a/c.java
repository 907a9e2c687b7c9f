// Stand-in for the outside image loader's disk cache (com.e.a.c): pictures fetched from the web,
// one file each in the app's cache folder, named by the digest of their address.
package com.e.a;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class c {

    private final File folder;

    public c(Context context) {
        folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
    }

    /** The file that holds, or will hold, the picture at this address. */
    public File a(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(folder, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a fetched picture; a half-written file never takes the picture's name. */
    public void a(File file, byte[] data) throws IOException {
        folder.mkdirs();
        File part = new File(folder, file.getName() + ".part");
        FileOutputStream out = new FileOutputStream(part);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        if (!part.renameTo(file)) {
            part.delete();
        }
    }
}
