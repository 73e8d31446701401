/*
 * Coroutine body that stores downloaded image bytes and a small JSON metadata file. invoke makes a
 * fresh instance through create and runs invokeSuspend on it directly. That body writes the image
 * and proves it decodes, by checking its bounds and then decoding a 64x64 center crop. Only then
 * does it write the metadata with the author and a fixed page value. Any failure propagates
 * unchanged, and the image file already written stays on disk.
 */
package app.wallpaper2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import org.json.JSONObject;

public final class SaveThumbnailTask extends SuspendLambda implements Function2<Object, Object, Object> {

   public final File imageFile;
   public final byte[] imageBytes;
   public final File metadataFile;
   public final String author;


   public SaveThumbnailTask(File imageFile, byte[] imageBytes, File metadataFile, String author, Continuation completion) {
      super(2, completion);
      this.imageFile = imageFile;
      this.imageBytes = imageBytes;
      this.metadataFile = metadataFile;
      this.author = author;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      // create copies the captured files, bytes and author into a new instance bound to the given
      // completion, so each invoke runs on its own copy.
      SaveThumbnailTask task = (SaveThumbnailTask)this.create(coroutineScope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      File metadataFile = this.metadataFile;
      String author = this.author;
      return new SaveThumbnailTask(this.imageFile, this.imageBytes, metadataFile, author, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         S0.e_2.a0(result);
         byte[] bytes = this.imageBytes;
         File image = this.imageFile;
         kotlin.io.FilesKt.writeBytes(image, bytes);
         // the written file must decode as an image
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(image.getPath(), options);
         if(options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
         }

         // The bounds check does not touch pixel data, so this full decode catches files whose
         // header is readable but whose body is not. The probe bitmap is freed right away.
         Bitmap probe = BitmapUtils.loadCenterCropped(image, 64, 64);
         if(probe == null) {
            throw new IllegalArgumentException("Required value was null.");
         }

         probe.recycle();
         // This line is reached only after both checks pass, so the metadata is never written for
         // an image that failed them.
         String metadata = (new JSONObject()).put("author", this.author).put("page", "https://gallery.example/").toString();
         Intrinsics.checkNotNullExpressionValue(metadata, "toString(...)");
         kotlin.io.FilesKt.writeText(this.metadataFile, metadata, kotlin.text.Charsets.UTF_8);
         return Unit.INSTANCE;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // rethrows checked exceptions without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
