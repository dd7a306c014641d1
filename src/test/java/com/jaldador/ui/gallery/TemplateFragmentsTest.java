/*
 * Hosts the gallery and slideshow fragments in a plain FragmentActivity and checks that each shows
 * the text of its view model.
 */
package com.jaldador.ui.gallery;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaldador.R;
import com.jaldador.ui.slideshow.SlideshowFragment;
import com.jaldador.ui.slideshow.SlideshowViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentsTest {

    private static String shown(Fragment fragment, int textId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once into the activity's content frame, so requireView
        // works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return ((TextView) fragment.requireView().findViewById(textId)).getText().toString();
    }

    @Test
    public void galleryAndSlideshowShowTheirViewModelsText() {
        // A fresh view model's value is the expected text for each fragment.
        assertEquals(new GalleryViewModel().getText().getValue(), shown(new GalleryFragment(), R.id.text_gallery));
        assertEquals(new SlideshowViewModel().getText().getValue(), shown(new SlideshowFragment(), R.id.text_slideshow));
    }
}
