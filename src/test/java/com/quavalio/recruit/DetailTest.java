/*
 * Drives the job detail and company screens against the ApiServer that AppHelper starts. Each test
 * launches DetailActivity through ListsTest.launch with a JSON busId extra, then runs the main
 * looper until the reply fills the views. Small static helpers read the results back: text for a
 * TextView, stars for how many of the five rating images are lit, and clipboard for the copied
 * contact. The contact tests depend on call order: either login stores a token before the contact
 * button is pressed, or the detail asks for login first and is handed the login result afterwards.
 * One test calls DetailModel.buildContact directly, without any screen.
 */
package com.quavalio.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalio.recruit.activity.CompanyActivity;
import com.quavalio.recruit.activity.DetailActivity;
import com.quavalio.recruit.activity.HistoryActivity;
import com.quavalio.recruit.activity.LoginActivity;
import com.quavalio.recruit.activity.SearchActivity;
import com.quavalio.recruit.items.JobListView;
import com.quavalio.recruit.model.ContactModel;
import com.quavalio.recruit.model.DetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Job detail with its contact, and the company screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppHelper {

    /**
     * A missing id or a view that is not a TextView throws instead of returning empty text, so a
     * wrong id fails loudly.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A star counts as lit whenever its drawable was created from anything other than ic_star_no,
     * so the count ranges from 0 to 5 and a score of 3 gives 3.
     */
    static int stars(Activity activity) {
        int lit = 0;
        for (int id : new int[]{R.id.imgRate1, R.id.imgRate2, R.id.imgRate3, R.id.imgRate4, R.id.imgRate5}) {
            ImageView star = activity.findViewById(id);
            lit += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_no ? 0 : 1;
        }
        return lit;
    }

    /**
     * Because && binds tighter than ||, the wait ends once the title and the company name are both
     * filled, or once textRate reads 6.0.
     */
    static DetailActivity detail(int busId) {
        DetailActivity detail = ListsTest.launch(DetailActivity.class, "detail", "{\"busId\":" + busId + "}");
        await(() -> text(detail, R.id.textDetailTitle).length() > 0
                && !text(detail, R.id.textCompanyName).isEmpty() || text(detail, R.id.textRate).equals("6.0"));
        return detail;
    }

    /**
     * A clip must already be on the clipboard: with nothing copied, getPrimaryClip gives null and
     * this throws rather than returning an empty string.
     */
    static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Checks every header field of busId 1 against the server's data, then waits for the rich
     * content text and for its first image to get a non-zero width.
     */
    @Test
    public void detailShowsTheServersJob() {
        DetailActivity detail = detail(1);
        assertEquals("Java开发工程师", text(detail, R.id.textDetailTitle));
        assertEquals("发布时间: 2026-12-01 09:00:00", text(detail, R.id.textTime));
        assertEquals("青禾科技有限公司", text(detail, R.id.textCompanyName));
        assertEquals("4.0", text(detail, R.id.textRate));
        assertEquals(4, stars(detail));
        assertEquals("王女士", text(detail, R.id.textPoster));
        assertEquals("登录后显示联系方式", text(detail, R.id.textContact));
        TextView content = detail.findViewById(R.id.textContent);
        await(() -> content.getText().toString().contains("岗位职责"));
        // Index 0 requires the content to hold at least one ImageSpan once its text has appeared;
        // with none, this throws.
        ImageSpan image = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class)[0];
        await(() -> image.getDrawable().getBounds().width() > 0);

        ViewGroup tags = detail.findViewById(R.id.layout_tag);
        // The tags are read by child position, and tapping the second tag starts search with that
        // tag's id as a String extra, here "2".
        assertEquals("双休", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        Intent search = awaitStarted(detail, SearchActivity.class);
        assertEquals("2", search.getStringExtra("tag"));
    }

    /**
     * Without a login, the contact button shows an alert whose positive button starts
     * LoginActivity. The test logs in on its own login screen, then reports RESULT_OK to the
     * detail, which then shows, copies and dials the number.
     */
    @Test
    public void contactAsksForLoginThenCallsAndEnrols() {
        DetailActivity detail = detail(1);
        detail.findViewById(R.id.btContact).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent loginIntent = awaitStarted(detail, LoginActivity.class);
        login("13900000003");
        // receiveResult delivers the result for the intent the detail started, as if that login
        // had finished with OK.
        shadowOf(detail).receiveResult(loginIntent, Activity.RESULT_OK, null);

        assertEquals("手机号: 13800000001", text(detail, R.id.textContact));
        assertEquals("13800000001", clipboard(detail));
        assertEquals("联系人电话已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // Dialling follows the copy only after a delay, so the clock is advanced 2000 ms before
        // the dial intent is taken.
        idleFor(2000);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // the contact enrolled the job: history's enrolled list shows it
        HistoryActivity history = ListsTest.launch(HistoryActivity.class);
        // Tapping the title switches history to its other list, where the job contacted above must
        // be the only row.
        history.findViewById(R.id.textSearchTitle).performClick();
        JobListView list = history.findViewById(R.id.listView);
        await(() -> ListsTest.rows(list) == 1 && "Java开发工程师".equals(ListsTest.title(list, 0)));
    }

    /**
     * Each row of cases holds a busId, the text the contact button must copy, and the toast shown
     * last after 2000 ms; busId 2, for example, copies qinghe_hr.
     */
    @Test
    public void contactTypesCopyOrShowTheCode() {
        login("13900000004");
        String[][] cases = {
                {"2", "qinghe_hr", "请检查是否安装了微信"},
                {"3", "10001", "请检查是否安装了qq"},
                {"6", "hr@example.com", "联系方式已复制到剪贴板"},
        };
        for (String[] c : cases) {
            DetailActivity detail = detail(Integer.parseInt(c[0]));
            detail.findViewById(R.id.btContact).performClick();
            assertEquals(c[1], clipboard(detail));
            idleFor(2000);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }

        // QR types show the code; saving stores it in the gallery, named by the company or the job
        String[][] codes = {{"4", "海川物流集团", "请检查是否安装了微信"}, {"5", "tId-5", "请检查是否安装了企业微信"}};
        for (String[] c : codes) {
            DetailActivity detail = detail(Integer.parseInt(c[0]));
            assertEquals("点击查看", text(detail, R.id.textContact));
            detail.findViewById(R.id.btContact).performClick();
            ImageView code = dialogView(R.id.imageView);
            // The dialog's image starts as the ic_baseline_image_24 placeholder, so the wait ends
            // only when another drawable has replaced it.
            await(() -> shadowOf(code.getDrawable()).getCreatedFromResId() != R.drawable.ic_baseline_image_24);
            dialogView(R.id.btSave).performClick();
            // The saved file is looked for under the app's external pictures directory, named c[1]
            // plus .jpg, and the test waits until it exists.
            File saved = new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), c[1] + ".jpg");
            await(saved::exists);
            idleFor(2000);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * When contactType and contactDetail match an entry of contactInfo, buildContact sets isApply
     * and keeps that detail.
     */
    @Test
    public void buildContactKeepsAListedContactAndPicksOtherwise() {
        DetailModel model = new DetailModel();
        model.contactInfo = new ArrayList<>();
        for (String[] c : new String[][]{{"手机号", "1"}, {"微信", "w"}}) {
            ContactModel contact = new ContactModel();
            contact.contactType = c[0];
            contact.contactDetail = c[1];
            model.contactInfo.add(contact);
        }
        model.contactType = "微信";
        model.contactDetail = "w";
        model.buildContact();
        assertTrue(model.isApply);
        assertEquals("w", model.contactDetail);

        // A type that is absent from contactInfo makes buildContact take its detail from the list
        // instead, so either listed detail is accepted.
        model.contactType = "QQ";
        model.contactDetail = "q";
        model.buildContact();
        assertTrue(model.contactDetail.equals("1") || model.contactDetail.equals("w"));
    }

    @Test
    public void companyShowsRegistrationAndIntroduction() {
        DetailActivity detail = detail(1);
        // Tapping the company row starts CompanyActivity; open waits for that intent and builds
        // the activity from it.
        detail.findViewById(R.id.layoutJobCompany).performClick();
        CompanyActivity company = open(detail, CompanyActivity.class);
        assertEquals("青禾科技有限公司", text(company, R.id.textTitle));
        assertEquals("青禾科技有限公司", text(company, R.id.textCompanyName));
        assertEquals("4.0", text(company, R.id.textRate));
        assertEquals(4, stars(company));
        LinearLayout fields = company.findViewById(R.id.layoutDetail);
        // Fields are found by their child index in layoutDetail, so reordering that layout changes
        // which index holds which line.
        assertEquals("成立时间：2016-05", ((TextView) fields.getChildAt(3)).getText().toString());
        assertEquals("注册资本：500万元", ((TextView) fields.getChildAt(2)).getText().toString());
        await(() -> text(company, R.id.textContent).contains("青禾科技专注于企业软件"));
    }

    @Test
    public void starsFollowTheScore() {
        // score 3 lights three, an out-of-range score leaves all five lit; the company screen does the same
        DetailActivity three = detail(3);
        assertEquals(3, stars(three));
        // busId 5 carries the score 6.0, which detail() waits for through its second condition.
        DetailActivity six = detail(5);
        assertEquals("6.0", text(six, R.id.textRate));
        assertEquals(5, stars(six));
        three.findViewById(R.id.layoutJobCompany).performClick();
        assertEquals(3, stars(open(three, CompanyActivity.class)));
    }
}
