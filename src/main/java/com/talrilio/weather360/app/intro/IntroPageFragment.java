/*
 * A single tutorial page. newInstance stores the image, title and subtitle resource ids in the
 * fragment's arguments. onCreateView inflates the page layout and shows the image named by those
 * arguments.
 */
package com.talrilio.weather360.app.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;

public class IntroPageFragment extends Fragment {

    private static String KEY_IMAGE = "IMAGE";
    private static String KEY_TITLE = "TITLE";
    private static String KEY_SUBTITLE = "SUBTITLE";

    private TextView titleView;
    private TextView subtitleView;
    private View rootView;

    /**
     * The values go into the arguments Bundle, not constructor fields, because arguments survive
     * when the system recreates the fragment. The state-saving pager adapter relies on that.
     */
    public static IntroPageFragment newInstance(int imageRes, int titleRes, int subtitleRes) {
        IntroPageFragment newFragment = new IntroPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_IMAGE, imageRes);
        bundle.putInt(KEY_TITLE, titleRes);
        bundle.putInt(KEY_SUBTITLE, subtitleRes);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.intro_fragment, container, false);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.intro_image);
        imageView.setImageResource(getArguments().getInt(KEY_IMAGE));
        return rootView;
    }
}
