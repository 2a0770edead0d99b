/*
 * Checks the flags from the splash dialog's activity. When active, muted and visible all hold and
 * the service is available, it proceeds to main. Otherwise it pushes the current flags into the
 * splash state and schedules the next proceed step.
 */
package unnamed;

import com.evdatia.driver.views.EvdaTiaSplashDialog;

public class SplashCheckRunnable implements Runnable {
   final EvdaTiaSplashDialog dialog;

   public SplashCheckRunnable(EvdaTiaSplashDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void run() {
      FlagSet flags = EvdaTiaSplashDialog.accessActivity(this.dialog).getDriverState();
      if(flags.isActive() && flags.isMuted() && flags.isVisible() && EvdaTiaSplashDialog.accessActivity(this.dialog).isServiceAvailable()) {
         EvdaTiaSplashDialog.accessProceedToMain(this.dialog);
      } else {
         boolean muted;
         // A state that is not pending is always passed as muted. Only a pending state passes its
         // own muted flag.
         if(!flags.isPending()) {
            muted = true;
         } else {
            muted = flags.isMuted();
         }

         boolean visible = flags.isVisible();
         boolean locked = flags.isLocked();
         boolean ready = flags.isReady();
         boolean active = flags.isActive();
         this.dialog.updateSplashState(muted, visible, locked, ready, active);
         EvdaTiaSplashDialog.accessScheduleProceed(this.dialog);
      }

   }
}
