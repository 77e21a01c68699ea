/*
 * Shows the credits list. It inflates the container layout, gives its RecyclerView a
 * LinearLayoutManager and a new CreditAdapter, and colours the toolbar with ThemeHelper's blue
 * accent before handing it to the base fragment's toolbar setup. The adapter is rebuilt each time
 * the view is created, and all list content comes from CreditAdapter's constructor.
 */
package com.talrilio.weather360.app.credits;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.BaseFragment;
import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.ThemeHelper;

public class CreditFragment extends BaseFragment {
    private final String tag = getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_credit_container, container, false);

        RecyclerView recyclerView = (RecyclerView) view
                .findViewById(R.id.credit_recycle_view);
        // A LinearLayoutManager built with only a context stacks rows vertically in adapter order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ThemeHelper.getBlueAccentColor(context));
        setupToolbar(toolbar);
        setActionBarTitle(getResources().getString(R.string.credits));


        CreditAdapter mAdapter = new CreditAdapter(context);
        recyclerView.setAdapter(mAdapter);

        return view;

    }
}
