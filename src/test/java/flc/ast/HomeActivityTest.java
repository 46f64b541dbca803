/*
 * Launches HomeActivity under Robolectric and checks three states. At first the tool grid shows
 * and both tab fragments are hidden. The player tab hides the grid and shows only PlayerFragment.
 * The movie tab shows only MovieFragment, and its first list fills from the local server that is
 * started once per JVM.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import fanx.ispy.ghjk.R;

import flc.ast.fragment.MovieFragment;
import flc.ast.fragment.PlayerFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: HomeActivity launches and each bottom tab shows its page (screenshots in target/screenshots). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Sets the server's base address before any activity is built.
        TestSupport.startServer();
    }

    @Test
    public void startsAndEachTabShowsItsPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs pending main-thread work so both fragments are attached before they are looked up.
        TestSupport.idle();
        Fragment player = fragment(home, PlayerFragment.class);
        Fragment movie = fragment(home, MovieFragment.class);

        assertEquals(View.VISIBLE, home.mDataBinding.glHomeTools.getVisibility());
        assertTrue(player.isHidden() && movie.isHidden());
        TestSupport.screenshot(home, "home-tools");

        home.mDataBinding.tvHomePlayer.performClick();
        assertEquals(View.GONE, home.mDataBinding.glHomeTools.getVisibility());
        assertTrue(player.isVisible() && movie.isHidden());
        TestSupport.screenshot(home, "home-player");

        home.mDataBinding.tvHomeMovie.performClick();
        assertTrue(movie.isVisible() && player.isHidden());
        // The list fills after work on other threads, so the test polls instead of asserting at
        // once.
        TestSupport.waitFor("movie lists", () -> ((RecyclerView) movie.requireView().findViewById(R.id.rvMovieList1)).getAdapter().getItemCount() > 0);
        TestSupport.screenshot(home, "home-movie");
    }

    /**
     * Returns the first attached fragment of class cls; if there is none, the test fails.
     */
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
