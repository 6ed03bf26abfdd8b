/*
 * Wraps the Android runtime-permission flow for the app's main activity.
 * RequestWriteExternalStoragePermission builds two dialogs, one explaining why storage access is
 * wanted and one shown after a refusal, and hands them with the caller's success action to
 * RequestPermission. RequestPermission runs the success action at once if the permission is
 * already held. Otherwise it installs a result handler on the activity and then either asks the
 * system directly or shows the explanation first. The explanation's positive button re-enters the
 * flow with skipRationale set, so that pass goes straight to the system prompt.
 */
package talvivo.corona;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class CoronaUtility {

    /**
     * The shown caller passes false for skipRationale. The explanation dialog's own button passes
     * true, so the second pass skips the explanation instead of showing it again.
     */
    public static void RequestWriteExternalStoragePermission(final MainActivity activity,
                                                             final Action grantedAction,
                                                             final boolean skipRationale) {

        // Explanation dialog: the positive button restarts this method with skipRationale true.
        // The negative button only dismisses the dialog, so grantedAction never runs.
        final Action rationalAction = () -> new AlertDialog.Builder(activity)
                                                           .setMessage("برای نمایش عکس‌ها نیاز به مجوز دسترسی به حافظه داریم")
                                                           .setPositiveButton("اعطای مجوز",
                                                                              (d, w) -> RequestWriteExternalStoragePermission(activity,
                                                                                                                              grantedAction,
                                                                                                                              true))
                                                           .setNegativeButton("دسترسی لازم نیست",
                                                                              null)
                                                           .show();

        // Shown after a refusal. The positive button opens this app's page in system settings so
        // access can be granted by hand; the neutral button just closes the dialog.
        final Action deniedAction = () -> new AlertDialog.Builder(activity)
                                                         .setMessage("شما مجوز فایل را ندادید. در صورتی که دوباره بروی دکمه‌ی عکس کلیک کنید دوباره پنجره‌ی درخواست مجوز فایل را می‌بینید\nدر صورتی که پنجره‌ی درخواست مجوز نمایش داده نشد، باید به صورت دستی مجوز دسترسی به دوربین را بدهید.")
                                                         .setPositiveButton("تغییر تنظیمات",
                                                                            (d, w) -> {
                                                                                final Intent intent = new Intent();

                                                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                // A package-scheme URI carrying this app's package
                                                                                // name tells the settings screen which app's details
                                                                                // to open.
                                                                                intent.setData(Uri.fromParts("package",
                                                                                                             activity.getPackageName(),
                                                                                                             null));

                                                                                activity.startActivity(intent);
                                                                            })
                                                         .setNeutralButton("خب",
                                                                           null)
                                                         .show();

        // The storage-specific dialogs become the explanation and denial callbacks of the generic
        // flow below.
        RequestPermission(activity,
                          Permissions.WriteExternalStorage,
                          rationalAction,
                          skipRationale,
                          grantedAction,
                          deniedAction);
    }

    /**
     * Uses permissions.Name as the Android permission string and permissions.Code as the request
     * code. onCommentNeeded is the explanation callback, run instead of the system prompt when
     * Android reports that a rationale should be shown and skipRationale is false.
     */
    public static void RequestPermission(final MainActivity activity,
                                         final Permissions permissions,
                                         final Action onCommentNeeded,
                                         final boolean skipRationale,
                                         final Action onGranted,
                                         final Action onDenied) {
        // When already granted, no prompt appears and no handler is installed; onGranted runs
        // synchronously in the else branch.
        if (ContextCompat.checkSelfPermission(activity,
                                              permissions.Name) != PackageManager.PERMISSION_GRANTED) {
            // The activity forwards the permission result to this callback
            activity.onPermissionRequestAnswered = (final int requestCode,
                                                    final String[] permissionNames,
                                                    final int[] grantResults) -> {
                // Results carrying another request code are ignored, so answers to other requests
                // never trigger these callbacks.
                if (requestCode == permissions.Code) {
                    // Only one permission is requested below, so success means exactly one result
                    // and it is granted. An empty result array falls through to onDenied.
                    if (grantResults.length == 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // A missing callback becomes a RuntimeException inside the result handler
                        // rather than being ignored.
                        if (onGranted != null) {
                            onGranted.execute();
                        } else {
                            throw new RuntimeException("onGranted is null");
                        }
                    } else {
                        if (onDenied != null) {
                            onDenied.execute();
                        } else {
                            throw new RuntimeException("onDenied is null");
                        }
                    }
                }
            };

            // The system prompt appears directly when the caller skips the explanation or Android
            // says none is needed. In both cases the handler set above receives the answer.
            if (skipRationale || !activity.shouldShowRequestPermissionRationale(permissions.Name)) {
                activity.requestPermissions(new String[]{permissions.Name},
                                            permissions.Code);
            } else {
                if (onCommentNeeded != null) {
                    onCommentNeeded.execute();
                } else {
                    throw new RuntimeException("onCommentNeeded is null");
                }
            }
        } else {
            // On this path neither onDenied nor onCommentNeeded is used.
            onGranted.execute();
        }
    }
}
