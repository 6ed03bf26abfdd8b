/*
 * Anorexia question screen: a tap on the next-level text reads the anorexia switch and gives its
 * checked state to the activity's Persist12Anorexia, which saves it and moves on to the abdominal
 * pain screen.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level12AnorexiaFragment extends Fragment {

    public Level12AnorexiaFragment() {
        // Required empty public constructor
    }

    public static Level12AnorexiaFragment newInstance() {
        Level12AnorexiaFragment fragment = new Level12AnorexiaFragment();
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
        return inflater.inflate(R.layout.fragment_level12_anorexia, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each tap calls Persist12Anorexia, which replaces this screen with the next one and adds
        // a back-stack entry.
        TextView NextLevel = getView().findViewById(R.id.NextLevelCommand);
        NextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is read on click, so the profile receives the latest toggle.
                Switch anorexiaSwitch = getView().findViewById(R.id.AnorexiaSwitch);
                ((ICoronaActivity)getActivity()).Persist12Anorexia(anorexiaSwitch.isChecked());
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
