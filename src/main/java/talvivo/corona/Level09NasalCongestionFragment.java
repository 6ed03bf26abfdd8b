/*
 * Asks a yes/no nasal congestion question. The layout's switch is read when the next-level text is
 * tapped, and its value goes to the host activity's Persist09NasalCongestion, which stores it and
 * shows the next screen.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level09NasalCongestionFragment extends Fragment {

    public Level09NasalCongestionFragment() {
        // Required empty public constructor
    }

    /**
     * Passes no arguments, so the fragment holds no state of its own beyond the switch in its
     * layout.
     */
    public static Level09NasalCongestionFragment newInstance() {
        Level09NasalCongestionFragment fragment = new Level09NasalCongestionFragment();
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
        return inflater.inflate(R.layout.fragment_level09_nasal_congestion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() already returns the inflated layout here because onCreateView has run; the
        // cast in the click handler needs a host that implements ICoronaActivity.
        TextView NextLevel = getView().findViewById(R.id.NextLevelCommand);
        NextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Switch nasalCongestionSwitch = getView().findViewById(R.id.NasalCongestionSwitch);
                ((ICoronaActivity)getActivity()).Persist09NasalCongestion(nasalCongestionSwitch.isChecked());
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
