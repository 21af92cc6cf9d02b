package com.lorvotix.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
  /**
   * Reads until end of stream and decodes the whole as UTF-8. The caller still owns the stream
   * and must close it.
   */
  public static String readStream(InputStream is) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] b = new byte[2048];
    for (int n; (n = is.read(b, 0, 2048)) != -1;) {
      out.write(b, 0, n);
    }
    return out.toString("UTF-8");
  }
}
