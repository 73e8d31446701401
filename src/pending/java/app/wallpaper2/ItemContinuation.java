/*
 * Continuation object for AerialWallpaperState.resolveItem. n stores the resumed result and sets
 * the top bit of state while keeping its lower bits. It then calls resolveItem again with null
 * arguments and itself as the last one.
 */
package app.wallpaper2;

public final class ItemContinuation extends h3.c_2 {

   public p3.a_2 block;
   public int state;
   public Wallpaper item;
   public String name;
   public long offset;
   public boolean flag;
   public String path;
   public CatalogueEntry source;
   public Object result;
   public final AerialWallpaperState owner;


   public ItemContinuation(AerialWallpaperState owner, h3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // flags the continuation as resumed
      this.state |= Integer.MIN_VALUE;
      return this.owner.resolveItem(null, null, false, null, this);
   }
}
