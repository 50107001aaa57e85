/*
 * A fragment that shows one layout chosen by resource id. newInstance stores the id in the
 * arguments bundle, onCreate reads it back and onCreateView inflates it. Without that argument,
 * layoutResId stays 0.
 */
package net.sourceforge.beldarel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentIntro extends Fragment {
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";


    private int layoutResId;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public FragmentIntro() { }

    public static FragmentIntro newInstance(int layoutResId) {
        FragmentIntro sampleSlide = new FragmentIntro();


        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        // Arguments are kept across recreation, so the id survives where a plain field would be
        // lost.
        sampleSlide.setArguments(args);


        return sampleSlide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(layoutResId, container, false);
    }
}
