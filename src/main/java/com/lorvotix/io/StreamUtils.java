package com.lorvotix.io;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
  /**
   * Reads until end of stream and decodes each chunk as UTF-8. The caller still owns the stream
   * and must close it.
   */
  public static String readStream(InputStream is) throws IOException {
    StringBuilder sb = new StringBuilder();
    byte[] b = new byte[2048];
    for (int n; (n = is.read(b, 0, 2048)) != -1;) {
      sb.append(new String(b, 0, n, "UTF-8"));
    }
    return sb.toString();
  }
}
