/*
 * Abdominal pain question screen: the next-level tap sends the abdominal pain switch's checked
 * state to Persist13AbdominalPain on the host activity, which stores it in the profile and shows
 * the nausea screen.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level13AbdominalPainFragment extends Fragment {

    public Level13AbdominalPainFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments are set; the screen's only input is its switch.
     */
    public static Level13AbdominalPainFragment newInstance() {
        Level13AbdominalPainFragment fragment = new Level13AbdominalPainFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_level13_abdominal_pain, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host must implement ICoronaActivity, since the click handler casts getActivity() to
        // it.
        TextView NextLevel = getView().findViewById(R.id.NextLevelCommand);
        NextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read inside onClick rather than cached, so the value reflects the switch at the
                // moment of the tap.
                Switch abdominalPainSwitch = getView().findViewById(R.id.AbdominalPainSwitch);
                ((ICoronaActivity)getActivity()).Persist13AbdominalPain(abdominalPainSwitch.isChecked());
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
