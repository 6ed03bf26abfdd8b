/*
 * Nausea and vomiting question screen: one switch answers both. The next-level tap passes its
 * checked state to the activity's Persist14NauseaAndVomit, which records it and opens the diarrhea
 * screen.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level14NauseeAndVemitFragment extends Fragment {

    public Level14NauseeAndVemitFragment() {
        // Required empty public constructor
    }

    public static Level14NauseeAndVemitFragment newInstance() {
        Level14NauseeAndVemitFragment fragment = new Level14NauseeAndVemitFragment();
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
        return inflater.inflate(R.layout.fragment_level14_nausea_and_vomit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Wired after inflation, when getView() returns this fragment's layout; going back to this
        // screen recreates its view and runs this code again.
        TextView NextLevel = getView().findViewById(R.id.NextLevelCommand);
        NextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetched at click time, so the last toggle before the tap is what gets persisted.
                Switch nauseaAndVomitSwitch = getView().findViewById(R.id.NauseaAndVomitSwitch);
                ((ICoronaActivity)getActivity()).Persist14NauseaAndVomit(nauseaAndVomitSwitch.isChecked());
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
