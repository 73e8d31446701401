/*
 * Media3 data source that streams one byte range of an HTTPS resource. open builds the connection
 * through connectionFactory, sends a Range header, checks that the server honored it, and records
 * the expected length. read then drains the stream while counting bytesRemaining down, and close
 * releases everything. The connection, stream, uri and bytesRemaining fields carry state between
 * these calls, so open must precede read and close should follow each open.
 */
package app.wallpaper2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.ui.ContextLambda;

public final class HttpRangeDataSource extends androidx.media3.datasource.BaseDataSource {

   /**
    * Called with the URL string in open. Its result is cast to HttpsURLConnection, so it must
    * yield one.
    */
   public final ContextLambda connectionFactory;
   public HttpsURLConnection connection;
   public InputStream inputStream;
   public Uri uri;
   /**
    * -1 means the length is unknown and reads run until the stream ends; otherwise this holds the
    * bytes still expected.
    */
   public long bytesRemaining;


   public HttpRangeDataSource(Context context) {
      // true marks this as a network source for its transfer listeners.
      super(true);
      this.connectionFactory = new ContextLambda(context, 3);
      this.bytesRemaining = -1L;
   }

   @Override
   public final void close() throws IOException {
      try {
         InputStream input = this.inputStream;
         if(input != null) {
            input.close();
         }
      } finally {
         this.inputStream = null;
         HttpURLConnection connection = this.connection;
         if(connection != null) {
            connection.disconnect();
         }

         this.connection = null;
         if(this.uri != null) {
            this.uri = null;
            this.transferEnded();
         }

      }
   }

   @Override
   public final long open(androidx.media3.datasource.DataSpec dataSpec) throws IOException {
      Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
      this.transferInitializing(dataSpec);
      Uri uri = dataSpec.uri;
      String url = uri.toString();
      Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
      HttpsURLConnection connection = (HttpsURLConnection)this.connectionFactory.invoke(url);
      this.connection = connection;

      try {
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(8000);
         // Identity encoding keeps the body uncompressed, so byte offsets and Content-Length refer
         // to the stored bytes.
         connection.setRequestProperty("Accept-Encoding", "identity");
         long position = dataSpec.position;
         long length = dataSpec.length;
         String rangeEnd;
         if(length == -1L) {
            rangeEnd = "";
         } else {
            rangeEnd = String.valueOf(position + length - 1L);
         }

         // Position 1000 with length 500 sends bytes=1000-1499, and position 1000 with unknown
         // length sends bytes=1000-. Position 0 with unknown length sends no Range header and
         // expects a plain 200.
         if(position > 0L || rangeEnd.length() > 0) {
            connection.setRequestProperty("Range", "bytes=" + position + "-" + rangeEnd);
         }

         int responseCode = connection.getResponseCode();
         if(responseCode != 200 && responseCode != 206) {
            throw new IOException("Film HTTP " + responseCode);
         }

         // a full response to a ranged request, or a partial one starting elsewhere, is unusable
         if(responseCode == 200 && position != 0L) {
            throw new IOException("Film server did not return the requested range");
         }

         // A 206 whose Content-Range does not start at the requested position is rejected,
         // including one where the header is missing.
         if(responseCode == 206) {
            String contentRange = connection.getHeaderField("Content-Range");
            if(!kotlin.text.StringsKt.startsWith(contentRange != null ? contentRange : "", "bytes " + position + "-", false)) {
               throw new IOException("Film server did not return the requested range");
            }
         }

         // Content-Length is used only when the request left the length open; a missing or
         // non-numeric value keeps the length unknown.
         if(length == -1L) {
            String contentLength = connection.getHeaderField("Content-Length");
            if(contentLength != null) {
               Long parsed = kotlin.text.StringsKt.toLongOrNull(contentLength);
               if(parsed != null) {
                  length = parsed;
               } else {
                  length = -1L;
               }
            } else {
               length = -1L;
            }
         }

         this.bytesRemaining = length;
         this.inputStream = connection.getInputStream();
         this.uri = uri;
         this.transferStarted(dataSpec);
         return this.bytesRemaining;
      } catch (Exception e) {
         connection.disconnect();
         this.connection = null;
         throw e;
      }
   }

   @Override
   public final Map getResponseHeaders() {
      URLConnection connection = this.connection;
      Map<String, List<String>> headerFields;
      if(connection != null) {
         headerFields = connection.getHeaderFields();
      } else {
         headerFields = null;
      }

      Set<Map.Entry<String, List<String>>> entries;
      if(headerFields != null) {
         entries = headerFields.entrySet();
      } else {
         entries = null;
      }

      Map headers = null;
      if(entries != null) {
         ArrayList<Map.Entry<String, List<String>>> keyedEntries = new ArrayList<>();

         for(Map.Entry<String, List<String>> entry : entries) {
            // the status line is reported under a null key
            if(entry.getKey() != null) {
               keyedEntries.add(entry);
            }
         }

         int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keyedEntries, 10));
         if(capacity < 16) {
            capacity = 16;
         }

         LinkedHashMap map = new LinkedHashMap(capacity);
         int size = keyedEntries.size();

         for(int index = 0; index < size; ++index) {
            Map.Entry<String, List<String>> entry = keyedEntries.get(index);
            map.put(entry.getKey(), entry.getValue());
         }

         headers = map;
      }

      if(headers == null) {
         return kotlin.collections.MapsKt.emptyMap();
      }

      return headers;
   }

   @Override
   public final Uri getUri() {
      return this.uri;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      int read;
      if(length == 0) {
         read = 0;
      } else {
         long remaining = this.bytesRemaining;
         if(remaining == 0L) {
            read = -1;
         } else {
            InputStream input = this.inputStream;
            if(input == null) {
               throw new IllegalArgumentException("Required value was null.");
            }

            int toRead;
            if(remaining >= 0L) {
               toRead = (int)Math.min(remaining, (long)length);
            } else {
               toRead = length;
            }

            read = input.read(buffer, offset, toRead);
            // The stream ending while bytes are still expected means the range was cut short. This
            // is reported as an error rather than treated as a normal end.
            if(read < 0 && this.bytesRemaining > 0L) {
               throw new EOFException("Incomplete film range");
            }

            if(read > 0) {
               remaining = this.bytesRemaining;
               // An unknown length (-1) is never decremented, so reading continues until the
               // stream itself ends.
               if(remaining > 0L) {
                  this.bytesRemaining = remaining - (long)read;
               }

               this.bytesTransferred(read);
            }
         }
      }

      return read;
   }
}
