/*
 * Robolectric tests of the movie tab and the screens it opens: the tab's four lists and two
 * banners, the per-kind list with paging and refresh, the movie of the day, and search. Data comes
 * over HTTP from the base URL in the system property stk.api.base, a server started once by
 * TestSupport.startServer. Tests swap that URL for a closed port or for a one-off server from
 * answer to cover failed, empty and edge answers, and @After puts back the URL and the RxJava
 * hooks and stops the one-off server. Taps are checked through the next started intent: a
 * BaseWebviewActivity with a page URL.
 */
package flc.ast.movie;

import static flc.ast.TestSupport.idle;
import static flc.ast.TestSupport.idleFor;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import fanx.ispy.ghjk.R;

import flc.ast.HomeActivity;
import flc.ast.TestSupport;
import flc.ast.activity.MovieDayActivity;
import flc.ast.activity.MovieMoreActivity;
import flc.ast.activity.MovieSearchActivity;
import flc.ast.databinding.ActivityMovieDayBinding;
import flc.ast.databinding.FragmentMovieBinding;
import flc.ast.fragment.MovieFragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/** The movie tab and the screens it opens, against the API stand-in server (stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    private static final String CLOSED = "http://127.0.0.1:1"; // nothing listens there
    /**
     * Item names are a prefix plus a number counted from 1; list i of the tab and kind i of the
     * more screen use NAMES[i].
     */
    private static final String[] NAMES = {"Movie ", "Series ", "Classic ", "Short "}; // the four lists' ids' items
    private static String base;
    /**
     * One-off server made by answer; null until a test calls it.
     */
    private HttpServer fake;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
        base = System.getProperty("stk.api.base");
    }

    @After
    public void restore() {
        System.setProperty("stk.api.base", base);
        // Removes the trampoline io scheduler that two tests install.
        RxJavaPlugins.reset();
        if (fake != null) fake.stop(0);
    }

    @Test
    public void movieTabFillsListsSwitchesTabsAndOpensPages() throws Exception {
        HomeActivity home = home();
        FragmentMovieBinding b = fragment(home);
        RecyclerView[] lists = {b.rvMovieList1, b.rvMovieList2, b.rvMovieList3, b.rvMovieList4};
        // Lists and banners fill asynchronously; the test goes on once both banners have adapters
        // and all four lists have rows.
        waitFor("lists and banners", () -> b.myBanner1.getAdapter() != null && b.myBanner2.getAdapter() != null
                && Arrays.stream(lists).allMatch(rv -> rv.getAdapter().getItemCount() > 0));
        // Lists 0 and 3 hold six items and lists 1 and 2 five: i % 3 == 0 holds only for i = 0 and
        // 3.
        for (int i = 0; i < 4; i++) assertEquals(names(NAMES[i], i % 3 == 0 ? 6 : 5), names(lists[i]));
        assertEquals(names("Feature ", 3), names(b.myBanner1));
        assertEquals(names("Highlight ", 3), names(b.myBanner2));
        // At first the day section and tab 1's section show, and tabs 2 and 3 stay hidden.
        assertEquals("++--", sections(b));
        // Each tap is checked at once, because assertOpened reads the started intents in order.
        tap(lists[1], 1);
        assertOpened(home, "f8LQIVRXADP/2");

        // Choosing tab 2 hides the day section too, leaving only tab 2's section.
        b.rlMovieKind2.performClick();
        assertEquals("--+-", sections(b));
        tap(lists[2], 0);
        assertOpened(home, "U6nm3izQRL7/1");
        tap(b.myBanner1);
        assertOpened(home, "pGmXhWW1tPv/1");

        b.rlMovieKind3.performClick();
        assertEquals("---+", sections(b));
        assertEquals(View.GONE, b.tvMovieKind3.getVisibility()); // the chosen tab shows its mark, not its text
        tap(lists[3], 5);
        assertOpened(home, "lE9of5zp62F/6");
        tap(b.myBanner2);
        assertOpened(home, "j11X8GoyeES/1");

        // Returning to tab 1 brings the day section back and shows tab 3's text again.
        b.rlMovieKind1.performClick();
        assertEquals("++--", sections(b));
        assertEquals(View.VISIBLE, b.tvMovieKind3.getVisibility());
        tap(lists[0], 2);
        assertOpened(home, "H8tOPevVc9v/3");
    }

    @Test
    public void failedOrEmptyAnswerLeavesListsAsTheyWere() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // each answer comes before the next step
        HomeActivity home = home();
        // The more screen for kind 3, whose seven items fit on one page.
        fragment(home).ivMovieKind3More.performClick();
        MovieMoreActivity more = next(home, MovieMoreActivity.class);
        RecyclerView rv = more.mDataBinding.rvMovieMoreList4;
        more.mDataBinding.refreshLayout.autoLoadMore(); // page 2 of the 7 items is empty
        // Gives the main looper time to apply the answer.
        idleFor(2000);
        // An empty page 2 adds nothing, and the seven items stay.
        assertEquals(names("Short ", 7), names(rv));
        // With the base on a closed port the refresh fails, and the seven items stay.
        System.setProperty("stk.api.base", CLOSED);
        more.mDataBinding.refreshLayout.autoRefresh();
        idleFor(2000);
        assertEquals(names("Short ", 7), names(rv));

        // A new home against the closed port shows empty lists and no banner adapter; the same
        // holds for an empty data array.
        assertUntouched(fragment(home()));
        answer("[]");
        assertUntouched(fragment(home()));
    }

    @Test
    public void moreShowsTheKindsListRefreshesAndLoadsMore() throws Exception {
        HomeActivity home = home();
        FragmentMovieBinding b = fragment(home);
        // Arrays indexed by kind: the home's more button, the expected title, and how many items
        // the kind's first page shows.
        View[] buttons = {b.ivMovieKind1More1, b.ivMovieKind1More2, b.ivMovieKind2More, b.ivMovieKind3More};
        int[] titles = {R.string.movie_kind1_subtitle1, R.string.movie_kind1_subtitle2, R.string.movie_kind2_subtitle, R.string.movie_kind3_subtitle};
        int[] counts = {12, 12, 6, 7};
        MovieMoreActivity more = null;
        RecyclerView rv = null;
        // Counts from kind 3 down to 0 so the loop ends on kind 0, the only kind with a second
        // page.
        for (int k = 3; k >= 0; k--) {
            buttons[k].performClick();
            more = next(home, MovieMoreActivity.class);
            // Each kind has its own list in the more screen, and the one for kind k must be shown.
            rv = more.findViewById(new int[]{R.id.rvMovieMoreList1, R.id.rvMovieMoreList2, R.id.rvMovieMoreList3, R.id.rvMovieMoreList4}[k]);
            RecyclerView list = rv;
            waitFor("more list " + k, () -> list.getAdapter().getItemCount() > 0);
            assertEquals(more.getString(titles[k]), more.mDataBinding.tvMovieMoreTitle.getText().toString());
            assertEquals(View.VISIBLE, rv.getVisibility());
            assertEquals(names(NAMES[k], counts[k]), names(rv));
        }
        RecyclerView list = rv; // kind 0: 14 items in pages of 12
        // Loading more appends page 2: 12 + 2 = 14 items.
        more.mDataBinding.refreshLayout.autoLoadMore();
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 14);
        assertEquals(names("Movie ", 14), names(rv));
        idleFor(1000);
        // A refresh reloads page 1 only, back to 12 items.
        more.mDataBinding.refreshLayout.autoRefresh();
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 12);
        assertEquals(names("Movie ", 12), names(rv));
    }

    @Test
    public void movieOfTheDayShowsFirstItemAndOpensIt() throws Exception {
        HomeActivity home = home();
        // The day's top section opens the movie of the day.
        fragment(home).rlMovieKind1View.performClick();
        MovieDayActivity day = next(home, MovieDayActivity.class);
        ActivityMovieDayBinding d = day.mDataBinding;
        waitFor("movie of the day", () -> d.tvMovieDayName.getText().length() > 0);
        // item 1 of ad6ZkSfGGoF: score 61/10, tags 1 and 3 of the pool
        assertEquals("Daily Pick 1", d.tvMovieDayName.getText().toString());
        assertEquals("About Daily Pick 1.", d.tvMovieDayDesc.getText().toString());
        assertEquals("Comedy/Family", d.tvMovieDayKind.getText().toString());
        assertEquals("6.1", d.tvMovieDayScore.getText().toString());
        // A score of 6.1 lights three stars.
        assertStars(d, 3);
        d.tvMovieDayLook.performClick();
        // The look button opens the day's item page.
        assertOpened(day, "ad6ZkSfGGoF/1");
    }

    @Test
    public void movieOfTheDayScoreRulesAndNoData() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Single quotes become double quotes in answer, so this is valid JSON; 60 points over 10
        // ratings shows 6.0.
        answer("[{'name':'A','url':'u','tagNameList':['X','Y','Z'],'score_total':60,'score_count':10}]");
        ActivityMovieDayBinding d = day().mDataBinding;
        assertEquals("X/Y/Z", d.tvMovieDayKind.getText().toString());
        assertEquals("6.0", d.tvMovieDayScore.getText().toString());
        assertStars(d, 2); // 6.0 is at 2*3: star 3 stays dim
        // A single tag shows alone, with no slash.
        answer("[{'name':'B','url':'u','tagNameList':['X'],'score_total':0,'score_count':0}]");
        d = day().mDataBinding;
        assertEquals("X", d.tvMovieDayKind.getText().toString());
        assertEquals("5.0", d.tvMovieDayScore.getText().toString()); // no ratings yet
        assertStars(d, 2);

        // When the request fails the screen stays empty, and the look button starts nothing.
        System.setProperty("stk.api.base", CLOSED);
        MovieDayActivity day = day();
        assertEquals("", day.mDataBinding.tvMovieDayName.getText().toString());
        day.mDataBinding.tvMovieDayLook.performClick();
        assertNull(shadowOf(day).getNextStartedActivity());
    }

    @Test
    public void searchCountsMatchesAndOpensThem() throws Exception {
        HomeActivity home = home();
        fragment(home).ivMovieSearch.performClick();
        MovieSearchActivity s = next(home, MovieSearchActivity.class);
        var m = s.mDataBinding;
        // Searching with an empty box only toasts.
        m.tvMovieSearchStart.performClick();
        assertTrue(TestSupport.toasted(R.string.please_input_key_text));

        m.etMovieSearch.setText("ocean");
        m.tvMovieSearchStart.performClick();
        RecyclerView rv = m.rvMovieSearchList;
        waitFor("results", () -> rv.getAdapter().getItemCount() > 0);
        // The result line is the string resource filled with the match count as text, "2".
        assertEquals(s.getString(R.string.search_result_text, "2"), m.tvMovieSearchResult.getText().toString());
        // The lower-case key returns both titles containing Ocean, in this order.
        assertEquals(Arrays.asList("Ocean Story", "Blue Ocean"), names(rv));
        assertEquals(View.GONE, m.ivMovieSearchNoData.getVisibility());
        tap(rv, 1);
        assertOpened(s, "Dd9bghsURDh/5");

        // A key with no match shows the no-data image and hides the list.
        m.etMovieSearch.setText("zzz");
        m.tvMovieSearchStart.performClick();
        waitFor("no data", () -> m.ivMovieSearchNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    private static HomeActivity home() {
        // Switches to the movie tab and idles so the fragment's view exists before its binding is
        // read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvHomeMovie.performClick();
        idle();
        return home;
    }

    private static FragmentMovieBinding fragment(HomeActivity home) {
        // Finds the MovieFragment among the fragments and returns the binding attached to its
        // view; fails if the tab was never added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MovieFragment) return DataBindingUtil.getBinding(f.requireView());
        }
        throw new AssertionError("no movie tab");
    }

    private static MovieDayActivity day() {
        // Built directly, not from home; idling lets the day's request be answered and applied.
        MovieDayActivity day = Robolectric.buildActivity(MovieDayActivity.class).setup().get();
        idle();
        return day;
    }

    /** An API answering every request with this data, for cases the data file has not. */
    private void answer(String data) throws Exception {
        // Stops the previous one-off server so each call replaces it.
        if (fake != null) fake.stop(0);
        // Port 0 lets the system pick a free port, read back below.
        fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Wraps the data in an envelope with code 0, sent for every path; for example "[]" gives
        // {"code":0,"msg":"ok","data":[]}.
        byte[] body = ("{'code':0,'msg':'ok','data':" + data + "}").replace('\'', '"').getBytes("UTF-8");
        fake.createContext("/", ex -> {
            // The body is fixed, so its exact length goes in the header.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fake.start();
        System.setProperty("stk.api.base", "http://127.0.0.1:" + fake.getAddress().getPort());
    }

    /**
     * How the tab looks when no data has arrived: no rows in any list and no adapter on either
     * banner.
     */
    private static void assertUntouched(FragmentMovieBinding b) {
        for (RecyclerView rv : new RecyclerView[]{b.rvMovieList1, b.rvMovieList2, b.rvMovieList3, b.rvMovieList4}) assertEquals(0, rv.getAdapter().getItemCount());
        assertNull(b.myBanner1.getAdapter());
        assertNull(b.myBanner2.getAdapter());
    }

    /** "+" for each shown section: the day's top section and the three tabs' sections. */
    private static String sections(FragmentMovieBinding b) {
        String s = "";
        // Order: day section, then tabs 1, 2 and 3; "--+-" means only tab 2's section shows.
        for (View v : new View[]{b.rlMovieKind1View, b.llMovieKind1View, b.llMovieKind2View, b.llMovieKind3View}) {
            s += v.getVisibility() == View.VISIBLE ? "+" : "-";
        }
        return s;
    }

    /** Stars 1..lit show icon_x2, the rest icon_x1. */
    private static void assertStars(ActivityMovieDayBinding d, int lit) {
        ImageView[] stars = {d.ivMovieDayStar1, d.ivMovieDayStar2, d.ivMovieDayStar3, d.ivMovieDayStar4, d.ivMovieDayStar5};
        for (int n = 0; n < 5; n++) {
            // Reads the drawable resource each star was created from: icon_x2 for lit stars,
            // icon_x1 for the rest.
            assertEquals("star " + (n + 1), n < lit ? R.drawable.icon_x2 : R.drawable.icon_x1, shadowOf(stars[n].getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Expected names: ("Short ", 3) gives Short 1, Short 2, Short 3.
     */
    private static List<String> names(String prefix, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) list.add(prefix + i);
        return list;
    }

    private static List<String> names(RecyclerView rv) {
        List<String> list = new ArrayList<>();
        // Rows must be StkResBean, and their names come out in adapter order.
        for (Object bean : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) list.add(((StkResBean) bean).getName());
        return list;
    }

    private static List<String> names(Banner<?, ?> banner) {
        List<String> list = new ArrayList<>();
        // getRealCount gives the number of the banner's own items, each read through getData.
        for (int i = 0; i < banner.getAdapter().getRealCount(); i++) list.add(((StkResBean) banner.getAdapter().getData(i)).getName());
        return list;
    }

    /** Taps a row as a finger would: lets the list lay out, then clicks the row's view. */
    private static void tap(RecyclerView rv, int position) {
        idleFor(100);
        // By now the row must be laid out, or findViewHolderForAdapterPosition returns null.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the page the banner shows (its first item, as it has not turned yet). */
    private static void tap(Banner<?, ?> banner) {
        // ViewPager2's first child is its inner RecyclerView, so the row at the current page is
        // tapped.
        tap((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem());
    }

    private static void assertOpened(Activity from, String page) {
        // Consumes the next started intent, which must target BaseWebviewActivity and carry the
        // page address as its url extra.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://api.example/page/" + page, intent.getStringExtra("url"));
    }
}
