/*
 * Tests, under Robolectric, how MainActivity opens its bundled picture and video. A tap on the
 * media view asks for the write-external-storage permission. Once the permission is granted, the
 * raw resource's bytes are expected in a file under external storage, and a view intent carries a
 * content URI from the app's FileProvider. A refusal leads to a dialog whose positive button opens
 * the app's settings page. A rationale dialog, when the system asks for one, comes before the
 * request. A permission result carrying another request code changes nothing.
 */
package talvivo.corona;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talvivo.corona.Taps.answer;
import static talvivo.corona.Taps.tap;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CoronaUtilityTest {
    /**
     * The expected request and the permissions granted both use this array, so the activity must
     * ask for exactly this one permission, in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * FileProvider keeps its roots in a static cache, made from the external storage folder of the
     * first test that used it; Robolectric gives each test another folder.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The field is private to FileProvider and is reached by reflection; if the library has no
        // field of this name, getDeclaredField throws and every test fails before it starts.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The storage permission was asked for, and the system's request screen opened. */
    private static ShadowActivity.PermissionsRequest requested(MainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Permissions.WriteExternalStorage.Code, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Takes the request screen off the started-activity queue, so the next
        // getNextStartedActivity call returns what the activity itself starts afterwards (the
        // viewer or the settings page).
        shadowOf(activity).getNextStartedActivity();
        return request;
    }

    /** The user answers the system's request with the given result. */
    private static void answerRequest(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = requested(activity);
        // The grant goes into the shadow application before the callback, so the permission state
        // the activity can check agrees with the result passed in.
        if (result == PackageManager.PERMISSION_GRANTED)
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // One result entry, matching the single permission requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // Lets work posted by the callback, such as the file copy or a dialog, run before the
        // caller asserts.
        Taps.idle();
    }

    /**
     * The path is relative to the test's external storage folder. The file must match the raw
     * resource byte for byte. The intent must point at a content URI under the app's provider
     * authority, ending in the file's name, with read permission granted.
     */
    private static void assertViewerGets(MainActivity activity, String path, int raw, String type) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        assertArrayEquals(IOUtils.toByteArray(activity.getResources().openRawResource(raw)),
                          FileUtils.readFileToByteArray(file));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(type, intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("talvivo.corona.provider", intent.getData().getAuthority());
        assertEquals(file.getName(), intent.getData().getLastPathSegment());
        // Tested as one bit, because the intent may carry other flags as well.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private static void tapPositive() {
        // Uses the most recent dialog of this test; with no dialog shown this call throws.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Taps.idle();
    }

    @Test
    public void comparisonPictureOpensFromStartAndAtOnceFromSummaryOnceGranted() throws IOException {
        MainActivity activity = Taps.start();
        tap(activity, R.id.OpenPhotoButton);
        answerRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertViewerGets(activity, "AcmeSoft/Corona/corona-flu-cold-compare.jpg", R.raw.table, "image/*");

        // The summary screen also has an OpenPhotoButton. No answerRequest follows, so a second
        // permission request would put its request screen first in the queue, and the intent
        // checks would fail.
        answer(activity, Taps.NOTHING);
        tap(activity, R.id.OpenPhotoButton);
        // The file from the first open still exists, so only the intent checks show that the
        // viewer opened again.
        assertViewerGets(activity, "AcmeSoft/Corona/corona-flu-cold-compare.jpg", R.raw.table, "image/*");
    }

    @Test
    public void coughVideoOpensFromStep04() throws IOException {
        MainActivity activity = Taps.start();
        // Three null rows turn three switches off and move on, which lands on the fourth step,
        // where the cough video view is.
        answer(activity, new int[3][]);
        tap(activity, R.id.CoughVideoTextView);
        answerRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertViewerGets(activity, "Talvivo/Corona/dry-cough.mp4", R.raw.cough, "video/*");
    }

    @Test
    public void refusalOffersTheAppSettingsPage() {
        MainActivity activity = Taps.start();
        tap(activity, R.id.OpenPhotoButton);
        answerRequest(activity, PackageManager.PERMISSION_DENIED);
        // After a denial, the activity shows a dialog whose positive button leads to the settings
        // page.
        tapPositive();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // A package: URI with the app's package tells the settings screen which app's details to
        // show.
        assertEquals("package:talvivo.corona", intent.getData().toString());
    }

    @Test
    public void rationaleComesFirstWhenAskedForAndItsButtonRequestsAgain() {
        MainActivity activity = Taps.start();
        // With the rationale flag set, the tap must show a dialog instead of requesting at once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        tap(activity, R.id.OpenPhotoButton);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // The rationale dialog's positive button makes the real request that answerRequest then
        // answers.
        tapPositive();
        answerRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aResultForAnotherRequestIsIgnored() {
        MainActivity activity = Taps.start();
        tap(activity, R.id.OpenPhotoButton);
        requested(activity);
        // The Camera code differs from the storage code. With STORAGE and a denial, this result
        // would otherwise bring up the settings dialog.
        activity.onRequestPermissionsResult(Permissions.Camera.Code, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Taps.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // requested already took the request screen, so any started activity here would have come
        // from this result.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
