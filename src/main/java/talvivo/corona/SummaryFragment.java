/*
 * Shows the result screen for a generated profile and offers the same bundled comparison image as
 * the start screen. The profile can arrive before or after the view exists. setGeneratedProfile
 * stores it and marks a reload as pending, then reloads at once only if the view was already
 * created; otherwise onViewCreated runs the pending reload. Reload asks the profile to detect a
 * condition and shows that condition's name. If nothing is detected, it hides the lead and
 * subtitle and shows a fixed message. The start-over text hands control back to the activity.
 */
package talvivo.corona;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import org.apache.commons.io.FileUtils;

public class SummaryFragment extends Fragment {

    /**
     * Set only through setGeneratedProfile. Reload reads it without a null check, which holds
     * because only that setter ever raises reloadPending.
     */
    private PersonProfile generatedProfile;
    private boolean viewCreated;
    /**
     * True from setGeneratedProfile until Reload completes, so a profile given before the view
     * exists is still shown once onViewCreated runs.
     */
    private boolean reloadPending;

    public SummaryFragment() {
    }

    public static SummaryFragment newInstance() {
        SummaryFragment fragment = new SummaryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_summary, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        viewCreated = true;

        // The pending reload runs before the listeners are attached. The view already exists at
        // this point, so Reload can find its text views.
        if ( reloadPending)
            Reload();

        getView().findViewById(R.id.StartOverTextView).setOnClickListener(v -> ((ICoronaActivity)getActivity()).StartOver());

        getView().findViewById(R.id.OpenPhotoButton).setOnClickListener(v ->
        {
            CoronaUtility.RequestWriteExternalStoragePermission((MainActivity)getActivity(), () ->
            {
                File ImageDir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/AcmeSoft/Corona/");
                File TargetFile = new File(ImageDir.getAbsolutePath() + "/corona-flu-cold-compare.jpg");

                // A directory that cannot be created ends the action without launching a viewer.
                // An image already on disk is reused rather than copied again.
                if (!ImageDir.exists())
                    if (!ImageDir.mkdirs())
                        return;

                // A failed copy is logged and its partial file removed; the viewer is not launched.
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
                intentShareFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The authority must match a FileProvider declared under the package name plus
                // .provider whose paths cover this file, or the call throws.
                Uri finalUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", TargetFile);
                intentShareFile.putExtra(Intent.EXTRA_STREAM, finalUri);
                intentShareFile.setDataAndType(finalUri, "image/*");
                startActivity(intentShareFile);
            }, false);
        });

        super.onViewCreated(view, savedInstanceState);
    }

    public void setGeneratedProfile(PersonProfile generatedProfile) {

        this.generatedProfile = generatedProfile;

        reloadPending = true;

        if ( this.viewCreated)
            Reload();
    }

    private void Reload() {

        // Covers the case where viewCreated is still true but the view has been destroyed. The
        // early return leaves reloadPending true.
        if ( getView() == null)
            return;

        TextView resultText = getView().findViewById(R.id.ResultTextView);
        TextView leadTextView = getView().findViewById(R.id.LeadTextView);
        TextView subtitleTextView = getView().findViewById(R.id.SubtitleTextView);
        // An empty Optional means the profile matched none of the conditions, which selects the
        // else branch and the fixed message.
        Optional<Desis> desis = generatedProfile.Detect();
        if ( desis.isPresent() ) {

            leadTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setVisibility(View.VISIBLE);

            resultText.setText(desis.get().Name);
        } else {
            leadTextView.setVisibility(View.GONE);
            subtitleTextView.setVisibility(View.GONE);

            resultText.setText("شما هیچ‌کدام از شرایط بیماری‌های کرونا، آنفلوآنزا و سرماخوردگی را ندارید");
        }

        // Cleared only after the text views are updated, so any early return above keeps the
        // reload pending for the next onViewCreated.
        reloadPending = false;
    }
}
