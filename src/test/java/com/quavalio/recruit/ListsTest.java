/*
 * Exercises the home, search and history screens and the image loader against ApiServer, which
 * AppHelper starts and resets before each test. The static helpers read JobListView rows through
 * its adapter and view holders, and launch builds any activity from alternating extra key/value
 * pairs. Tests that touch per-user data (collecting, history, paging) log in first, so a token is
 * stored for later requests. Some of these tests also send eventPush or eventPushNew requests
 * through push before the screens open. Waits run the main looper through await, because replies
 * arrive on other threads.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.quavalio.recruit.activity.DetailActivity;
import com.quavalio.recruit.activity.HistoryActivity;
import com.quavalio.recruit.activity.LoginActivity;
import com.quavalio.recruit.activity.MainActivity;
import com.quavalio.recruit.activity.MineActivity;
import com.quavalio.recruit.activity.SearchActivity;
import com.quavalio.recruit.items.BaseItemView;
import com.quavalio.recruit.items.CacheImageView;
import com.quavalio.recruit.items.JobListView;
import com.quavalio.recruit.items.RecruitView;
import com.quavalio.recruit.model.DetailModel;
import com.quavalio.recruit.model.SectionModel;
import com.quavalio.recruit.utils.Config;
import com.quavalio.recruit.utils.HttpClient;
import com.quavalio.recruit.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Home, search and history lists with their images. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppHelper {

    /**
     * Returns 0 when the item at position 0 has view type 0, so such a first row counts as an
     * empty list; any other first row gives the adapter's full item count, for example 10 after
     * page 1.
     */
    static int rows(JobListView list) {
        return list.getAdapter().getItemViewType(0) == 0 ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A holder exists only for positions that have been laid out; for any other position
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    static View row(JobListView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(JobListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.textTitle)).getText().toString();
    }

    /**
     * A row counts as collected only when its collect icon was created from icon_collect_s; any
     * other drawable reads as not collected.
     */
    static boolean collected(JobListView list, int position) {
        ImageView icon = row(list, position).findViewById(R.id.imgCollect);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_collect_s;
    }

    /**
     * Extras are taken two at a time as key and value, so an odd count throws
     * ArrayIndexOutOfBoundsException. A null value, as in "isEnroll", null, still puts the key
     * into the intent.
     */
    static <T extends Activity> T launch(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void homeShowsBannerSectionsAndPagedJobs() {
        MainActivity main = launch(MainActivity.class);
        JobListView list = main.findViewById(R.id.listView);
        // Page 1 brings 10 rows, the banner has 2 pages, and a tile image is filled; each part is
        // awaited separately.
        await(() -> rows(list) == 10);
        assertEquals("Java开发工程师", title(list, 0));
        ViewPager2 pager = (ViewPager2) ((ViewGroup) main.findViewById(R.id.viewBanner)).getChildAt(0);
        await(() -> pager.getAdapter().getItemCount() == 2);
        ImageView tile = main.findViewById(R.id.img3);
        await(() -> tile.getDrawable() != null);

        // load more: page 2 brings the last 2 jobs, and a short page ends loading more
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        NestedScrollView scroll = main.findViewById(R.id.scrollView);
        // The content is scrolled to its end before the upward drag that asks for page 2.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(refresh, true);
        await(() -> rows(list) == 12);
        // Page 2 adds 2 rows, fewer than a full page of 10, so 10 + 2 = 12 and autoLoadMore no
        // longer starts a load.
        assertFalse(refresh.autoLoadMore());
        // pull to refresh starts again from page 1, where more can be loaded
        scroll.scrollTo(0, 0);
        idleFor(500);
        drag(refresh, false);
        await(() -> rows(list) == 10);
        // After the refresh a second of looper time passes, and then autoLoadMore starts a load
        // again, since page 1 has reset the end of paging.
        idleFor(1000);
        assertTrue(refresh.autoLoadMore());

        // the next start shows the cached banner and tiles before any reply
        MainActivity again = launch(MainActivity.class);
        ViewPager2 cached = (ViewPager2) ((ViewGroup) again.findViewById(R.id.viewBanner)).getChildAt(0);
        // Read without awaiting, so the 2 banner pages must come from what the first launch
        // stored.
        assertEquals(2, cached.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.img3).getVisibility());
    }

    @Test
    public void homeCacheReadsBackAsModelsAndIsRemoved() {
        MainActivity main = launch(MainActivity.class);
        // An empty string from getString means the sections are not stored yet.
        await(() -> !Utils.getString(main, "Section").isEmpty());
        // The stored sections read back as SectionModel objects, and removeStorage makes getString
        // return the empty string again.
        ArrayList<SectionModel> sections = Utils.getArrayList(main, "Section", SectionModel.class);
        assertEquals("物流运输", sections.get(1).title);
        Utils.removeStorage(main, "Section");
        assertEquals("", Utils.getString(main, "Section"));
    }

    @Test
    public void rowsHideStaleTagsAndHiddenRows() {
        MainActivity main = launch(MainActivity.class);
        // a holder bound again to a job with fewer tags hides the slots the last job filled
        RecruitView row = RecruitView.getInstance(main);
        Gson gson = new Gson();
        // Gson accepts these keys without quotes and strings in single quotes; the first binding
        // fills two tag slots, the second only one.
        row.bindData(gson.fromJson("{tag:[{tid:1,name:'五险一金'},{tid:5,name:'远程'}]}", DetailModel.class), new ArrayList<>());
        row.bindData(gson.fromJson("{tag:[{tid:2,name:'实习'}]}", DetailModel.class), new ArrayList<>());
        ViewGroup tags = row.itemView.findViewById(R.id.layout_tag);
        assertEquals("实习", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, tags.getChildAt(1).getVisibility());

        // a row its holder hides takes no room, and comes back when shown
        ConstraintLayout parent = new ConstraintLayout(main);
        View item = new View(main);
        parent.addView(item, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        BaseItemView holder = new BaseItemView(item);
        // setVisibility(false) must take away the row's room in the layout, not only hide it, so
        // its laid-out height drops to 0.
        holder.setVisibility(false);
        assertEquals(0, laidOutHeight(parent, item));
        holder.setVisibility(true);
        assertTrue(laidOutHeight(parent, item) > 0);
    }

    /**
     * Measures the parent exactly 400 wide and at most 400 high, lays it out at its measured
     * height, and returns the item's height; a shown 100-high item gives 100.
     */
    static int laidOutHeight(ViewGroup parent, View item) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        parent.layout(0, 0, 400, parent.getMeasuredHeight());
        return item.getHeight();
    }

    /**
     * awaitStarted only peeks at the head of the started-intent queue and consumes the intent it
     * matches. Each tap's intent must therefore be taken before the next tap, or the later wait
     * times out.
     */
    @Test
    public void homeTapsOpenTheirScreens() {
        MainActivity main = launch(MainActivity.class);
        JobListView list = main.findViewById(R.id.listView);
        await(() -> rows(list) == 10);
        row(list, 1).performClick();
        // The second row belongs to busId 2, so its detail extra holds that id.
        assertTrue(awaitStarted(main, DetailActivity.class).getStringExtra("detail").contains("\"busId\":2"));

        ((ViewGroup) row(list, 1).findViewById(R.id.layout_tag)).getChildAt(1).performClick();
        assertEquals("5", awaitStarted(main, SearchActivity.class).getStringExtra("tag"));

        // The tiles start hidden and are only clicked once img2 is visible.
        await(() -> main.findViewById(R.id.img2).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.img2).performClick();
        Intent section = awaitStarted(main, SearchActivity.class);
        assertEquals("物流运输", section.getStringExtra("title"));
        assertEquals("2", section.getStringExtra("section"));

        main.findViewById(R.id.btSearch).performClick();
        awaitStarted(main, SearchActivity.class);

        ViewPager2 pager = (ViewPager2) ((ViewGroup) main.findViewById(R.id.viewBanner)).getChildAt(0);
        // The banner's inner RecyclerView has no children until the pager has laid out its pages,
        // so the first page is awaited before it is tapped.
        await(() -> ((RecyclerView) pager.getChildAt(0)).getChildCount() > 0);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(awaitStarted(main, DetailActivity.class).getStringExtra("detail").contains("\"busId\":1"));

        main.findViewById(R.id.imgNav4).performClick();
        awaitStarted(main, MineActivity.class);
        // Moving to the mine tab also finishes home.
        assertTrue(main.isFinishing());
    }

    @Test
    public void searchFiltersByWordsTagsAndSection() {
        SearchActivity search = launch(SearchActivity.class);
        JobListView list = search.findViewById(R.id.listView);
        LinearLayout tags = search.findViewById(R.id.layoutTag);
        // Ten rows together with six tag chips show that both the job list and the tag list have
        // replied.
        await(() -> rows(list) == 10 && tags.getChildCount() == 6);

        ((SearchView) search.findViewById(R.id.searchView)).setQuery("工程师", false);
        await(() -> rows(list) == 4);
        TextView remote = (TextView) tags.getChildAt(4);
        assertEquals("远程", remote.getText().toString());
        // Selecting a tag turns its text white and narrows the 4 rows to 2; a second tap brings
        // back the tag_bg colour and the 4 rows.
        remote.performClick();
        assertEquals(ContextCompat.getColor(search, R.color.white), remote.getCurrentTextColor());
        await(() -> rows(list) == 2);
        assertEquals("前端开发工程师", title(list, 0));
        remote.performClick();
        assertEquals(ContextCompat.getColor(search, R.color.tag_bg), remote.getCurrentTextColor());
        await(() -> rows(list) == 4);

        // Launched with title and section extras, search shows that title, hides the search box
        // and lists that section's 4 jobs.
        SearchActivity section = launch(SearchActivity.class, "title", "物流运输", "section", "2");
        JobListView sectionList = section.findViewById(R.id.listView);
        assertEquals("物流运输", ((TextView) section.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(View.GONE, section.findViewById(R.id.searchView).getVisibility());
        await(() -> rows(sectionList) == 4);
        assertEquals("仓库管理员", title(sectionList, 0));
    }

    /**
     * Each check launches a new SearchActivity, so the collected state is read from the server's
     * reply and not from the previous screen.
     */
    @Test
    public void collectButtonTogglesCollection() {
        login("13900000001");
        SearchActivity search = launch(SearchActivity.class);
        JobListView list = search.findViewById(R.id.listView);
        await(() -> rows(list) == 10);
        assertFalse(collected(list, 2));
        row(list, 2).findViewById(R.id.imgCollect).performClick();
        await(() -> collected(list, 2));
        // Waits until no loading dialog shows before the next screen asks for the list.
        awaitReply();

        // the server keeps it: a new list shows it collected, and a second tap takes it back
        SearchActivity again = launch(SearchActivity.class);
        JobListView list2 = again.findViewById(R.id.listView);
        await(() -> rows(list2) == 10 && collected(list2, 2));
        row(list2, 2).findViewById(R.id.imgCollect).performClick();
        await(() -> !collected(list2, 2));
        // The uncollect tap gets no awaitReply, only half a second of looper time before the third
        // list is requested.
        idleFor(500);
        SearchActivity third = launch(SearchActivity.class);
        JobListView list3 = third.findViewById(R.id.listView);
        await(() -> rows(list3) == 10);
        assertFalse(collected(list3, 2));
    }

    /**
     * With no token stored, history starts the login screen; a cancelled result makes history
     * start home and finish itself.
     */
    @Test
    public void historyNeedsLoginAndACancelledLoginGoesHome() {
        HistoryActivity history = launch(HistoryActivity.class);
        Intent login = awaitStarted(history, LoginActivity.class);
        shadowOf(history).receiveResult(login, Activity.RESULT_CANCELED, null);
        awaitStarted(history, MainActivity.class);
        assertTrue(history.isFinishing());
    }

    /**
     * Sends a request with the given tag, busId and type through the shared HttpClient. The
     * activity is passed as the listener, so it must implement HttpClient.httpListener or the cast
     * throws; the method then waits until no loading dialog shows.
     */
    private void push(Activity activity, Config.ApiTag tag, int busId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("busId", busId);
        params.put("type", type);
        HttpClient.shareInstance().request(tag, params, (HttpClient.httpListener) activity);
        awaitReply();
    }

    @Test
    public void historyListsCollectedAndEnrolledJobsAndRemovesThem() {
        LoginActivity login = login("13900000002");
        // Two eventPush requests with type 1 (busIds 3 and 4) and one eventPushNew request with
        // type 2 (busId 5) fill history's two lists with 2 rows and 1 row.
        push(login, Config.ApiTag.eventPush, 3, 1);
        push(login, Config.ApiTag.eventPush, 4, 1);
        push(login, Config.ApiTag.eventPushNew, 5, 2);

        HistoryActivity history = launch(HistoryActivity.class);
        JobListView list = history.findViewById(R.id.listView);
        await(() -> rows(list) == 2);
        assertEquals("仓库管理员", title(list, 0));

        // the row's collect button removes the row and tells the server
        row(list, 0).findViewById(R.id.imgCollect).performClick();
        await(() -> rows(list) == 1);
        assertEquals("货车司机", title(list, 0));

        history.findViewById(R.id.textSearchTitle).performClick();
        await(() -> rows(list) == 1 && "餐厅服务员".equals(title(list, 0)));

        // the swipe menu's delete removes the enrolment
        list.smoothOpenLeftMenu(0);
        idleFor(500);
        View menu = row(list, 0);
        while (!(menu instanceof SwipeMenuLayout)) {
            menu = (View) menu.getParent();
        }
        menu.computeScroll();
        ((View) findByText(menu, "删除").getParent()).performClick();
        await(() -> rows(list) == 0);
        awaitReply();

        // The new history opens on the list that now holds only the truck driver row; its toggle
        // shows the other list, which is empty after the delete.
        HistoryActivity again = launch(HistoryActivity.class, "isEnroll", null);
        JobListView list2 = again.findViewById(R.id.listView);
        await(() -> rows(list2) == 1);
        assertEquals("货车司机", title(list2, 0));
        again.findViewById(R.id.textSearchTitle).performClick();
        idleFor(500);
        await(() -> rows(list2) == 0);
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        LoginActivity login = login("13900000005");
        // Eleven type 1 events fill page 1 with 10 rows and leave exactly one for page 2.
        for (int busId = 1; busId <= 11; busId++) {
            push(login, Config.ApiTag.eventPush, busId, 1);
        }
        HistoryActivity history = launch(HistoryActivity.class);
        JobListView list = history.findViewById(R.id.listView);
        await(() -> rows(list) == 10);
        SmartRefreshLayout refresh = history.findViewById(R.id.refreshLayout);
        // The list's grandparent is cast to NestedScrollView; a different nesting makes this
        // throw.
        NestedScrollView scroll = (NestedScrollView) list.getParent().getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        String token = Utils.getString(history, "token");
        // With the token replaced, the page-2 request fails and the list keeps its 10 rows.
        // Restoring the saved token lets the next drag bring the eleventh row, so the failed page
        // is requested again rather than skipped.
        Utils.saveString(history, "token", "expired");
        drag(refresh, true);
        awaitReply();
        idleFor(1000);
        assertEquals(10, rows(list));
        Utils.saveString(history, "token", token);
        drag(refresh, true);
        await(() -> rows(list) == 11);
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order; it returns
     * the first TextView whose text equals the argument, or null when none does.
     */
    static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void imagesAreScaledAndCached() {
        MainActivity main = launch(MainActivity.class);
        String url = "http://127.0.0.1:" + 18080 + "/images/banner1.png";
        // A width of 400 with a height of -1 asks for scaling by width alone; the banner1 image
        // comes back 400x200 after one server hit.
        Bitmap scaled = HttpClient.shareInstance().imageDownloadObservable(main, url, 400, -1, 0).blockingLast();
        assertEquals(400, scaled.getWidth());
        assertEquals(200, scaled.getHeight());
        assertEquals(1, (int) server.imageHits.get("images/banner1.png"));
        // the second request comes from the cache, and a file cache entry was written
        HttpClient.shareInstance().imageDownloadObservable(main, url, 400, -1, 0).blockingLast();
        assertEquals(1, (int) server.imageHits.get("images/banner1.png"));
        assertTrue(new File(main.getExternalCacheDir(), File.separator).list().length > 0);

        CacheImageView view = main.findViewById(R.id.img1);
        await(() -> view.getDrawable() != null);
        // The drawable is cleared so that the wait below only ends once logo2 has been set.
        view.setImageDrawable(null);
        view.setImageUrl("http://127.0.0.1:18080/images/logo2.png", 4);
        await(() -> view.getDrawable() != null);
        assertEquals(1, (int) server.imageHits.get("images/logo2.png"));
        // getPicasso returns the same instance on every call.
        assertSame(Utils.getPicasso(main), Utils.getPicasso(main));
    }

    @Test
    public void imagesFitBothSidesAndRoundTheirCorners() {
        MainActivity main = launch(MainActivity.class);
        String url = "http://127.0.0.1:18080/images/banner2.png";
        // an 800x400 source is scaled to 600x300 though it is under twice that size
        Bitmap fitted = HttpClient.shareInstance().imageDownloadObservable(main, url, 600, 300, 0).blockingLast();
        assertEquals(600, fitted.getWidth());
        // A corner radius of 40 leaves the top-left pixel fully transparent. The centre pixel
        // (200, 100) of the 400x200 rounded image must equal the centre (300, 150) of the 600x300
        // fitted one.
        Bitmap round = HttpClient.shareInstance().imageDownloadObservable(main, url, 400, 200, 40).blockingLast();
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(fitted.getPixel(300, 150), round.getPixel(200, 100));
    }
}
