/*
 * Holds the state of one suspended call to AerialWallpaperState.resumeTransform: the job, a resume
 * label and the result. On resumption invokeSuspend stores the result and sets the top bit of
 * resultState, then passes this object back to resumeTransform.
 */
package app.wallpaper2;

import coroutines.ContinuationImpl;

import jobs.Job;

public final class SuspendContinuation extends ContinuationImpl {
   public Job job;
   public int label;
   public Object result;
   public int resultState;
   public final AerialWallpaperState this$0;

   public SuspendContinuation(AerialWallpaperState owner, ContinuationImpl completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.this$0.resumeTransform(this);
   }
}
