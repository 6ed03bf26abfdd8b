/*
 * Cough question screen with a sample-video link. Tapping the video text asks for storage write
 * permission through CoronaUtility. Once granted, the bundled cough video is copied from the app's
 * raw resources to a fixed folder on external storage if it is not already there, then offered to
 * an app that can view video through a FileProvider content URI. The cough switch reveals the
 * dry/wet choice. The next command reports CoughTypes.None, Dry or Wet through Persist04Cough, or
 * shows a toast when the switch is on but no type is chosen.
 */
package talvivo.corona;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

public class Level04CoughFragment extends Fragment {

    public static Level04CoughFragment newInstance() {
        final Level04CoughFragment fragment = new Level04CoughFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_level04_cough,
                                container,
                                false);
    }

    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        final TextView CoughVideoTextView = getView().findViewById(R.id.CoughVideoTextView);
        // The activity is cast to MainActivity because CoronaUtility requires that type.
        // skipRationale is false, so the explanation dialog may appear before the system prompt.
        // The lambda runs only once access is held, either immediately or from the permission
        // result.
        CoughVideoTextView.setOnClickListener(view1 -> CoronaUtility.RequestWriteExternalStoragePermission((MainActivity) getActivity(),
                                                                                                           () -> {
                                                                                                               // The video is stored at a fixed path under external
                                                                                                               // storage: Talvivo/Corona/dry-cough.mp4.
                                                                                                               final File coronaDirectory = new File(Environment.getExternalStorageDirectory()
                                                                                                                                                                .getAbsoluteFile() +
                                                                                                                                                     "/Talvivo/Corona/");

                                                                                                               // The file name is fixed, so every tap after a
                                                                                                               // successful copy reuses the same file.
                                                                                                               final File video = new File(coronaDirectory.getAbsolutePath() +
                                                                                                                                           "/dry-cough.mp4");

                                                                                                               // If the folder is missing and cannot be created,
                                                                                                               // the tap ends here silently.
                                                                                                               if (!coronaDirectory.exists()) {
                                                                                                                   if (!coronaDirectory.mkdirs()) {
                                                                                                                       return;
                                                                                                                   }
                                                                                                               }

                                                                                                               // Copy the bundled video out once so a player can open it
                                                                                                               if (
                                                                                                                       !video.exists()) {

                                                                                                                   // Try-with-resources closes the raw resource stream
                                                                                                                   // whether or not the copy succeeds.
                                                                                                                   try (final InputStream inputStream = getResources().openRawResource(
                                                                                                                           R.raw.cough)) {
                                                                                                                       FileUtils.copyToFile(inputStream,
                                                                                                                                            video);
                                                                                                                   } catch (IOException e) {
                                                                                                                       e.printStackTrace();
                                                                                                                       // A failed copy may leave a partial file. Deleting
                                                                                                                       // it means the existence check above retries the
                                                                                                                       // copy on the next tap instead of offering a
                                                                                                                       // truncated video.
                                                                                                                       FileUtils.deleteQuietly(video);
                                                                                                                       return;
                                                                                                                   }
                                                                                                               }


                                                                                                               final Intent intent = new Intent();
                                                                                                               intent.setAction(Intent.ACTION_VIEW);
                                                                                                               // The read grant lets the receiving app open the
                                                                                                               // content URI without needing storage access of its
                                                                                                               // own.
                                                                                                               intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                                                               // The authority is the package name plus
                                                                                                               // ".provider". It has to equal a FileProvider
                                                                                                               // authority the app registers, and the file must lie
                                                                                                               // under one of that provider's configured paths, or
                                                                                                               // getUriForFile throws.
                                                                                                               final Uri contentUri = FileProvider.getUriForFile(getActivity(),
                                                                                                                                                                 getActivity().getPackageName() +
                                                                                                                                                                 ".provider",
                                                                                                                                                                 video);
                                                                                                               intent.putExtra(Intent.EXTRA_STREAM,
                                                                                                                               contentUri);
                                                                                                               intent.setDataAndType(contentUri,
                                                                                                                                     "video/*");

                                                                                                               startActivity(intent);
                                                                                                           },
                                                                                                           false));

        final Switch CoughSwitch = getView().findViewById(R.id.CoughSwitch);
        // The cough-type section is visible only while the cough switch is on.
        CoughSwitch.setOnCheckedChangeListener((buttonView,
                                                isChecked) -> getView().findViewById(R.id.CoughTypeLinearLayout)
                                                                       .setVisibility(isChecked ?
                                                                                      View.VISIBLE :
                                                                                      View.GONE));

        final TextView NextLevelCommand = getView().findViewById(R.id.NextLevelCommand);
        NextLevelCommand.setOnClickListener(view1 -> {
            // Switch off reports CoughTypes.None regardless of any earlier radio choice.
            if (!CoughSwitch.isChecked()) {
                ((ICoronaActivity) getActivity()).Persist04Cough(CoughTypes.None);
                return;
            }

            RadioGroup CoughTypeRadioGroup = getView().findViewById(R.id.CoughTypeRadioGroup);

            // No selection yields -1 and reaches the toast, so nothing is reported until a type is
            // picked.
            switch (CoughTypeRadioGroup.getCheckedRadioButtonId()) {
                case R.id.DryCoughRadioButton:
                    ((ICoronaActivity) getActivity()).Persist04Cough(CoughTypes.Dry);
                    break;
                case R.id.WetCoughRadioButton:
                    ((ICoronaActivity) getActivity()).Persist04Cough(CoughTypes.Wet);
                    break;
                default:
                    Toast.makeText(getActivity(),
                                   "نوع سرفه را مشخص کنید",
                                   Toast.LENGTH_LONG)
                         .show();
                    break;
            }
        });

        super.onViewCreated(view,
                            savedInstanceState);
    }
}
