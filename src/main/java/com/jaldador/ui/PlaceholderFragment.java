/*
 * Shows a placeholder layout through view binding, inflating it on each onCreateView call and
 * returning its root.
 */
package com.jaldador.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jaldador.databinding.FragmentPlaceholderBinding;

public class PlaceholderFragment extends Fragment {
    FragmentPlaceholderBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentPlaceholderBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
}
