/*
 * Last question screen: the next-level tap sends the diarrhea switch state to Persist15Diarrhea,
 * after which the activity shows the summary built from the collected profile.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level15DiarrheaFragment extends Fragment {

    public Level15DiarrheaFragment() {
        // Required empty public constructor
    }

    public static Level15DiarrheaFragment newInstance() {
        Level15DiarrheaFragment fragment = new Level15DiarrheaFragment();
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
        return inflater.inflate(R.layout.fragment_level15_diarrhea, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Follows the same pattern as the earlier yes/no screens; the host activity must implement
        // ICoronaActivity for the cast in the click handler.
        TextView NextLevel = getView().findViewById(R.id.NextLevelCommand);
        NextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap, so the value persisted is the switch's state at that moment.
                Switch diarrheaSwitch = getView().findViewById(R.id.DiarrheaSwitch);
                ((ICoronaActivity)getActivity()).Persist15Diarrhea(diarrheaSwitch.isChecked());
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
