package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import org.json.JSONObject;

/**
 * Writes the image, checks that it decodes, then writes JSON metadata holding the author and a
 * fixed page. Metadata is written only after both checks pass.
 */
public final class SaveThumbnailTask extends h3.i_2 implements p3.e_2 {

   public final File imageFile;
   public final byte[] imageBytes;
   public final File metadataFile;
   public final String author;


   public SaveThumbnailTask(File imageFile, byte[] imageBytes, File metadataFile, String author, f3.c_2 completion) {
      super(2, completion);
      this.imageFile = imageFile;
      this.imageBytes = imageBytes;
      this.metadataFile = metadataFile;
      this.author = author;
   }

   @Override
   public final Object h(Object scope, Object completion) {
      A3.B_2 coroutineScope = (A3.B_2)scope;
      // Builds a fresh task through l and runs it at once with a3.n_2.a.
      SaveThumbnailTask task = (SaveThumbnailTask)this.l((f3.c_2)completion, coroutineScope);
      a3.n_2 unit = a3.n_2.a;
      task.n(unit);
      return unit;
   }

   @Override
   public final f3.c_2 l(f3.c_2 completion, Object value) {
      File metadataFile = this.metadataFile;
      String author = this.author;
      return new SaveThumbnailTask(this.imageFile, this.imageBytes, metadataFile, author, completion);
   }

   /**
    * When a check fails, the image file stays on disk and no metadata is written.
    */
   @Override
   public final Object n(Object result) {
      try {
         S0.e_2.a0(result);
         byte[] bytes = this.imageBytes;
         File image = this.imageFile;
         m3.l_2.V(image, bytes);
         // the written file must decode as an image
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(image.getPath(), options);
         if(options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         // Bounds alone do not prove the pixels decode, so a full 64x64 decode does. The probe is
         // recycled at once.
         Bitmap probe = BitmapUtils.loadCenterCropped(image, 64, 64);
         if(probe == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         probe.recycle();
         String metadata = (new JSONObject()).put("author", this.author).put("page", "https://gallery.example/").toString();
         q3.j_2.d(metadata, "toString(...)");
         m3.l_2.W(this.metadataFile, metadata);
         return a3.n_2.a;
      } catch (Throwable e) {
         // Rethrows the failure unwrapped, so checked IO errors reach the caller as themselves.
         throw sneakyThrow(e);
      }
   }

   // rethrows checked exceptions without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
