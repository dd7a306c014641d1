/*
 * Robolectric tests of the special-offers screens against a local Backend. The drawer section's
 * two offer buttons and the older activity's sign-up button must each start a view intent for
 * their page. The plan loading must read the user's plan name and keep its list when requests
 * fail.
 */
package com.jaldador.ui.specialoffers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.TestSupport;
import com.jaldador.stubs.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialOffersTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(backend);
    }

    @Test
    public void sectionOfferButtonsOpenTheirPages() {
        NavigationActivity nav = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        nav.setFragment(R.id.nav_special_offers);
        View section = nav.getSupportFragmentManager()
                .findFragmentByTag(nav.getString(R.string.special_offers_text)).getView();
        // The loader must already be hidden right after the fragment is set.
        assertEquals(View.GONE, section.findViewById(R.id.LoaderContainer).getVisibility());
        section.findViewById(R.id.luxeButton).performClick();
        // Robolectric records started activities instead of launching them, so the next started
        // intent is the one the button just sent.
        Intent luxe = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, luxe.getAction());
        assertEquals("https://giveaway.example/50-off", luxe.getDataString());
        section.findViewById(R.id.lmctButton).performClick();
        assertEquals("https://store.example", shadowOf(nav).getNextStartedActivity().getDataString());
    }

    @Test
    public void activitySignUpOpensTheOfferPage() {
        TestSupport.startFirebase();
        TestSupport.logIn("lola@example.com", "loyalpass1");
        SpecialOffersActivity offers = Robolectric.buildActivity(SpecialOffersActivity.class).setup().get();
        assertEquals(View.GONE, offers.findViewById(R.id.LoaderContainer).getVisibility());
        offers.findViewById(R.id.signUpButton).performClick();
        Intent page = shadowOf(offers).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://giveaway.example/50-off", page.getDataString());
    }

    @Test
    public void planNameIsReadWithoutASpaceBeforeItsHyphenAndNoReplyIsLeftAlone() throws Exception {
        // Plan 1 gets a name with no space before its hyphen. The wait below expects only the part
        // before the hyphen, "Gold".
        backend.data().getJSONArray("plans").getJSONObject(1).put("name", "Gold-Monthly"); // Lola's plan
        NavigationActivity nav = TestSupport.openDrawerApp("lola@example.com", "loyalpass1");
        SpecialOffersFragment offers = (SpecialOffersFragment) nav.getSupportFragmentManager()
                .findFragmentByTag(nav.getString(R.string.special_offers_text));
        offers.getPlans();
        TestSupport.waitFor(() -> offers.planName.equals("Gold"));
        // Loops until the backend's call count stays the same across a 300 ms pause, so requests
        // from the other sections are done before requests start failing.
        for (int seen = -1; seen != backend.calls.size(); Thread.sleep(300)) { // the sections settle
            seen = backend.calls.size();
            TestSupport.waitFor(() -> true);
        }
        System.setProperty("jaldador.api", "http://127.0.0.1:1"); // the network fails
        // Both calls now get no reply. The three plans loaded earlier must stay in the list.
        offers.getPlans();
        offers.getCurrentPlan();
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        assertEquals(3, offers.plans.size());
    }
}
