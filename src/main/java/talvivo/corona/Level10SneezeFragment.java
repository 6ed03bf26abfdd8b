/*
 * Sneeze question screen: tapping the next-level text reads the sneeze switch and passes its
 * checked state to the activity's Persist10Sneeze, which records it and advances to the chest pain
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

public class Level10SneezeFragment extends Fragment {

    public Level10SneezeFragment() {
        // Required empty public constructor
    }

    public static Level10SneezeFragment newInstance() {
        Level10SneezeFragment fragment = new Level10SneezeFragment();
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
        return inflater.inflate(R.layout.fragment_level10_sneeze, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The click handler is wired once per created view; a tap before any toggle persists
        // whatever initial state the layout gives the switch.
        TextView NextLevel = getView().findViewById(R.id.NextLevelCommand);
        NextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, so the value sent is the current toggle and not the one
                // at creation.
                Switch sneezeSwitch = getView().findViewById(R.id.SneezeSwitch);
                ((ICoronaActivity)getActivity()).Persist10Sneeze(sneezeSwitch.isChecked());
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
