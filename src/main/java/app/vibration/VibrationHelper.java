/*
 * Plays short haptic feedback for success, warning, error and grab events. getVibrator finds the
 * device vibrator through VibratorManager or through the older vibrator service. vibrate then
 * plays a waveform or a predefined effect on newer SDKs, and a plain duration or pattern on older
 * ones. Every branch does nothing when no vibrator is present.
 */
package app.vibration;

import kotlin.jvm.internal.Intrinsics;

import app.haptics.ErrorCompanion;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.google.crypto.tink.internal.w_2;

public abstract class VibrationHelper {
   /**
    * Each array holds timings in milliseconds that alternate off and on, starting with an off
    * period. For example, ERROR_PATTERN waits 0, vibrates 200, pauses 30, then vibrates 200.
    */
   public static final long[] SUCCESS_PATTERN = new long[]{30L, 30L, 30L, 30L};
   public static final long[] WARNING_PATTERN = new long[]{0, 100, 30, 100};
   public static final long[] ERROR_PATTERN = new long[]{0, 200, 30, 200};


   public static Vibrator getVibrator(Context context) {
      Vibrator vibrator = null;

      if (w_2.r()) {
         Object service = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
         // A service of an unexpected type yields null instead of throwing ClassCastException.
         VibratorManager vibratorManager = (service instanceof VibratorManager) ? (VibratorManager) service : null;

         if (vibratorManager != null) {
            vibrator = vibratorManager.getDefaultVibrator();
         }
      } else {
         Object service = context.getSystemService(Context.VIBRATOR_SERVICE);
         if (service instanceof Vibrator)
            vibrator = (Vibrator) service;
      }
      // Null when neither lookup gives a vibrator, which every caller checks before vibrating.
      return vibrator;
   }

   public static void vibrate(Context context, VibrationType vibrationType) {
      Intrinsics.checkNotNullParameter(vibrationType, "vibrationType");

      // Each case looks up the vibrator again, since nothing is cached between calls.
      switch (vibrationType) {
         case SUCCESS -> {
            Vibrator vibrator = getVibrator(context);

            if (vibrator != null && vibrator.hasVibrator()) {
               // Waveform effects need API 26 (O), so earlier devices fall back to the older
               // duration and pattern overloads.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  // Both arrays have four entries, one int for each timing in SUCCESS_PATTERN.
                  vibrator.vibrate(ErrorCompanion.createWaveform(SUCCESS_PATTERN, new int[]{0, 150, 0, 150}));
               } else {
                  // For older versions, use a single short vibration
                  vibrator.vibrate(50);
               }
            }
         }

         case WARNING -> {
            Vibrator vibrator = getVibrator(context);

            if (vibrator != null && vibrator.hasVibrator()) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  vibrator.vibrate(ErrorCompanion.createWaveform(WARNING_PATTERN, new int[]{0, 150, 0, 150}));
               } else {
                  // Fallback using legacy method
                  vibrator.vibrate(WARNING_PATTERN, -1);
               }
            }
         }

         case ERROR -> {
            Vibrator vibrator = getVibrator(context);

            if (vibrator != null && vibrator.hasVibrator()) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  vibrator.vibrate(ErrorCompanion.createWaveform(ERROR_PATTERN, new int[]{0, 150, 0, 150}));
               } else {
                  // Fallback using legacy method
                  vibrator.vibrate(ERROR_PATTERN, -1);
               }
            }
         }

         case GRAB -> {
            Vibrator vibrator = getVibrator(context);

            if (vibrator != null && vibrator.hasVibrator()) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  vibrator.vibrate(ErrorCompanion.createDefaultEffect());
               } else {
                  // A single 30 ms pulse replaces the predefined effect on devices before O.
                  vibrator.vibrate(30);
               }
            }
         }
      }
   }
}
