/*
 * Shows the opening screen. Tapping the start text hands control to the hosting activity's Start
 * method. The photo button copies a bundled comparison image from the raw resources onto shared
 * external storage and opens it in an external image viewer. That copy-and-open work sits inside
 * the callback given to the write-permission request. The host must be a MainActivity that also
 * implements ICoronaActivity, or the casts in the click handlers fail.
 */
package talvivo.corona;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

public class StartFragment extends Fragment {

    public StartFragment() {
        // Required empty public constructor
    }

    public static StartFragment newInstance() {
        StartFragment fragment = new StartFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        getView().findViewById(R.id.StartTextView).setOnClickListener(v -> ((ICoronaActivity)getActivity()).Start());

        getView().findViewById(R.id.OpenPhotoButton).setOnClickListener(v ->
        {
            CoronaUtility.RequestWriteExternalStoragePermission((MainActivity)getActivity(), () ->
            {
                File ImageDir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/AcmeSoft/Corona/");
                File TargetFile = new File(ImageDir.getAbsolutePath() + "/corona-flu-cold-compare.jpg");

                // If the directory is missing and cannot be created, the action ends silently and
                // no viewer is launched.
                if (!ImageDir.exists())
                    if (!ImageDir.mkdirs())
                        return;

                // The copy happens only when the file is absent, and an existing file is reused as
                // it is. A later change to the raw resource therefore never reaches a file that is
                // already on disk.
                if (!TargetFile.exists()) {
                    try (InputStream fileInInputStream = getResources().openRawResource(R.raw.table)) {
                        FileUtils.copyToFile(fileInInputStream, TargetFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        FileUtils.deleteQuietly(TargetFile);
                        return;
                    }
                }

                Intent intentShareFile = new Intent();
                intentShareFile.setAction(Intent.ACTION_VIEW);
                // The read grant lets the receiving viewer open the content URI without holding
                // storage permission of its own.
                intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The authority is the package name plus .provider. It must match a FileProvider
                // declared for the app whose path configuration covers this directory, or
                // getUriForFile throws.
                Uri finalUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", TargetFile);
                intentShareFile.putExtra(Intent.EXTRA_STREAM, finalUri);
                intentShareFile.setDataAndType(finalUri, "image/*");
                startActivity(intentShareFile);
            }, false);
        });

        super.onViewCreated(view, savedInstanceState);
    }
}
