/*
 * Chest pain question screen: a switch shows or hides the severity choices, and the next-level tap
 * maps the switch and radio selection to a ChestPainLevels value for the activity's
 * Persist11ChestPain. An unchecked switch records None whatever radio button is selected.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class Level11ChestPainFragment extends Fragment {

    public Level11ChestPainFragment() {
        // Required empty public constructor
    }

    public static Level11ChestPainFragment newInstance() {
        Level11ChestPainFragment fragment = new Level11ChestPainFragment();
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
        return inflater.inflate(R.layout.fragment_level11_chest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Switch chestPainSwitch = getView().findViewById(R.id.ChestPainSwitch);
        // Hides the severity layout with GONE rather than INVISIBLE, so it takes no space while
        // the switch is off.
        chestPainSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getView().findViewById(R.id.ChestPainTypeLinearLayout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        TextView NextLevel = getView().findViewById(R.id.NextLevelCommand);
        NextLevel.setOnClickListener(v -> {
            // With the switch off the radio group is ignored, even if a severity was picked
            // earlier, and None is persisted.
            if (!chestPainSwitch.isChecked()) {
                ((ICoronaActivity)getActivity()).Persist11ChestPain(ChestPainLevels.None);
                return;
            }

            RadioGroup chestPainRadioGroup = getView().findViewById(R.id.ChestPainRadioGroup);
            // Each radio button id maps to one level; getCheckedRadioButtonId gives -1 when
            // nothing is selected, which falls to the default branch.
            switch (chestPainRadioGroup.getCheckedRadioButtonId()){
                case R.id.LowChestPainRadioButton:
                    ((ICoronaActivity) getActivity()).Persist11ChestPain(ChestPainLevels.Low);
                    break;
                case R.id.MediumChestPainRadioButton:
                    ((ICoronaActivity) getActivity()).Persist11ChestPain(ChestPainLevels.Medium);
                    break;
                case R.id.HighChestPainRadioButton:
                    ((ICoronaActivity) getActivity()).Persist11ChestPain(ChestPainLevels.High);
                    break;
                    default:
                    // Nothing is persisted on this path, so the screen stays until a severity is
                    // chosen.
                    Toast.makeText(getActivity(), "شدت درد قفسه\u200cی سینه را مشخص کنید", Toast.LENGTH_LONG).show();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}
